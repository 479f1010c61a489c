/*
 * Wraps an in-app purchase service from SdkFacade behind Kotlin lambdas for these actions: binding
 * a phone, listing products or commodities, paying, creating an order, checking order status,
 * reading credit info and listing purchase records. Each public method fetches the service anew
 * and hands it the request data plus small adapter objects. One adapter passes the raw result
 * through or repacks it into a nested data class. The other, where one is passed, flattens an
 * ErrorResponse into one string. No state is kept between calls, so the methods carry no required
 * call order.
 */
package unnamed

import android.app.Activity
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONArray

class PurchaseGateway {
    
    /**
     * 用户信息
     */
    data class UserInfo2(
        val userId: Long,
        val phone: String?
    )
    
    /**
     * 商品订单信息
     */
    data class CommodityOrder(
        val commodityID: String?,
        val commodityNum: Int,
        val extra: String?
    )
    
    /**
     * 订单号
     */
    data class OrderId(
        val orderId: String?
    )
    
    /**
     * 订单状态结果
     */
    data class OrderStatusResult(
        val status: Int,
        val desc: String?
    )
    
    // 常量定义
    object Constants {
        @JvmField
        val firstText = StringDecoder.decode("")
        @JvmField
        val secondText = StringDecoder.decode("")
        @JvmField
        val thirdText = StringDecoder.decode("")
        @JvmField
        val fourthText = StringDecoder.decode("")
    }
    
    /**
     * 绑定手机号
     */
    fun bindPhone(
        phone: String?,
        callback: (String) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // If getInnerBuyService returns null, the ?. call skips bindCode entirely, so neither
        // callback runs and the caller gets no signal; every method below behaves the same way.
        val buyService = SdkFacade.getInnerBuyService()
        buyService?.bindCode(
            phone,
            BindPhoneCallback(callback),
            BindPhoneErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 查询商品列表
     */
    fun queryProducts(
        successCallBack: (JSONArray) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        val buyService = SdkFacade.getInnerBuyService()
        buyService?.queryDefaultItems(
            ProductsCallback(successCallBack),
            ProductsErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 使用订单配置发起支付。
     * @param activity 发起订单的页面
     * @param payMode 支付方式
     * @param orderConfig 订单配置
     */
    fun pay(
        activity: Activity,
        payMode: Int,
        orderConfig: CommodityOrder,
        successCallBack: (OrderId) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        // PayParams takes only the product ID and the quantity from the order, and pay and
        // createOrder build it the same way.
        val innerOrder = FunctionInnerBuy.PayParams()
        innerOrder.setProductId(orderConfig.commodityID)
        innerOrder.setOrderParam(orderConfig.commodityNum)
        
        val buyService = SdkFacade.getInnerBuyService()
        // The Activity and payMode go unchanged to buyItem; on success PayCallback keeps only the
        // order ID from the PayResult.
        buyService?.buyItem(
            activity,
            payMode,
            innerOrder,
            PayCallback(successCallBack),
            PayErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 查询支付结果。
     */
    fun queryOrderStatus(
        orderId: String?,
        successCallBack: (OrderStatusResult) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        val buyService = SdkFacade.getInnerBuyService()
        // The order ID, which may be null, is forwarded as given, and the reply's status and
        // description are copied into OrderStatusResult.
        buyService?.queryOrderStatus(
            orderId,
            OrderStatusCallback(successCallBack),
            OrderStatusErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 查询用户账户信息
     */
    fun queryUserInfo(callback: (UserInfo2) -> Unit) {
        val buyService = SdkFacade.getInnerBuyService()
        // No error adapter is passed here, so unlike the other methods the caller supplies no
        // failure handler.
        buyService?.queryCredit(UserInfoCallback(callback))
    }
    
    /**
     * 按商品类型查询商品列表
     * @param commodityType 商品类型
     */
    fun queryCommodities(
        commodityType: String?,
        successCallBack: (JSONArray) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        val buyService = SdkFacade.getInnerBuyService()
        // commodityType is forwarded unchanged, null included, and the resulting JSONArray reaches
        // the caller without being parsed.
        buyService?.queryItems(
            commodityType,
            CommodityListCallback(successCallBack),
            CommodityErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 查询用户购买记录列表
     */
    fun queryPurchaseRecords(
        successCallBack: (JSONArray) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        val buyService = SdkFacade.getInnerBuyService()
        // queryUserItems takes no filter arguments, so the caller receives whatever array the
        // service returns.
        buyService?.queryUserItems(
            PurchaseRecordsCallback(successCallBack),
            PurchaseRecordsErrorCallback(errorCallBack)
        )
    }
    
    /**
     * 通过配置生成订单号。
     */
    fun createOrder(
        orderConfig: CommodityOrder,
        successCallBack: (OrderId) -> Unit,
        errorCallBack: (String) -> Unit
    ) {
        val innerOrder = FunctionInnerBuy.PayParams()
        innerOrder.setProductId(orderConfig.commodityID)
        innerOrder.setOrderParam(orderConfig.commodityNum)
        
        val buyService = SdkFacade.getInnerBuyService()
        // Unlike pay, preparePayment receives no Activity or payMode, and its PayResult is reduced
        // to an OrderId just as in pay.
        buyService?.preparePayment(
            innerOrder,
            CreateOrderCallback(successCallBack),
            CreateOrderErrorCallback(errorCallBack)
        )
    }
    
    // 内部回调类
    
    class BindPhoneCallback(private val callback: (String) -> Unit) : BoolCallback<String> {
        override fun onSuccess(result: String) {
            // The result string is handed on unchanged.
            callback(result)
        }
    }
    
    class BindPhoneErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            // The error text is the numeric code, then a decoded separator, then the message. For
            // example, code 1001 with message "timeout" yields "1001", the separator and "timeout"
            // joined into one string. Every error adapter in this class builds it the same way,
            // decoding the separator on each call.
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class ProductsCallback(private val callback: (JSONArray) -> Unit) : BoolCallback<JSONArray> {
        override fun onSuccess(result: JSONArray) {
            callback(result)
        }
    }
    
    class ProductsErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class PayCallback(private val callback: (OrderId) -> Unit) : BoolCallback<FunctionInnerBuy.PayResult> {
        override fun onSuccess(result: FunctionInnerBuy.PayResult) {
            // OrderId accepts a null ID, so a PayResult without an order ID still reaches the
            // caller as OrderId(null).
            callback(OrderId(result.getOrderId()))
        }
    }
    
    class PayErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class OrderStatusCallback(private val callback: (OrderStatusResult) -> Unit) : BoolCallback<FunctionInnerBuy.OrderStatus> {
        override fun onSuccess(result: FunctionInnerBuy.OrderStatus) {
            // The integer status passes through unchanged; this class does not interpret its
            // values.
            callback(OrderStatusResult(result.getStatus(), result.getDesc()))
        }
    }
    
    class OrderStatusErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class UserInfoCallback(private val callback: (UserInfo2) -> Unit) : BoolCallback<FunctionInnerBuy.CreditInfo> {
        override fun onSuccess(result: FunctionInnerBuy.CreditInfo) {
            // getAmount is stored as userId and getAccount as phone when building UserInfo2.
            callback(UserInfo2(result.getAmount(), result.getAccount()))
        }
    }
    
    class CommodityListCallback(private val callback: (JSONArray) -> Unit) : BoolCallback<JSONArray> {
        override fun onSuccess(result: JSONArray) {
            callback(result)
        }
    }
    
    class CommodityErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class PurchaseRecordsCallback(private val callback: (JSONArray) -> Unit) : BoolCallback<JSONArray> {
        override fun onSuccess(result: JSONArray) {
            callback(result)
        }
    }
    
    class PurchaseRecordsErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
    
    class CreateOrderCallback(private val callback: (OrderId) -> Unit) : BoolCallback<FunctionInnerBuy.PayResult> {
        override fun onSuccess(result: FunctionInnerBuy.PayResult) {
            // Same mapping as PayCallback, applied to the result of preparePayment.
            callback(OrderId(result.getOrderId()))
        }
    }
    
    class CreateOrderErrorCallback(private val callback: (String) -> Unit) : ErrorListener {
        override fun onError(error: ErrorResponse) {
            // Same code, separator and message format as the other error adapters, so callers can
            // treat failures from every method alike.
            callback(error.code.toString() + StringDecoder.decode("fQ==") + error.message)
        }
    }
}
