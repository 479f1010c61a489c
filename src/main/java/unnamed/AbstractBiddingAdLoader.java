/*
 * Base loader for bidding ads that turns a win price into an eCPM, adds cached bid info to request
 * parameters, and reports bid wins and losses back to the ad SDK objects. applyBidPrice works only
 * when the load status is 5. It decrypts the price with a key looked up by source name, then
 * parsePrice converts cents to yuan and stores the result in the price field, which getPriceStatus
 * later reads to label loss reports. onBiddingSuccess and onBiddingFail take the subclass's ad
 * object from getAdObject, build a parameter map with buildBaseParams or buildExtendedParams, and
 * pass it to the matching SDK type. fillAdInfo copies app and download details into adDetail by
 * reflecting over getAdInfoObject, which returns null here, so subclasses must override it for the
 * details to be filled.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Subclasses supply getAdObject and may override getAdInfoObject; isBidding always returns true,
 * so every subclass takes part in bidding and shows up as a bidder when another loader inspects
 * it.
 */
public abstract class AbstractBiddingAdLoader extends AdLoader {

    public AbstractBiddingAdLoader(final Context context, final AbstractPrivacyController abstractPrivacyController,
            final PositionConfigBean.PositionConfigItem adPositionItem, final AdListener adListener,
            final AdSlotState adSlotState, final String appId) {
        // Passes every argument unchanged to AdLoader; this class adds no state of its own beyond
        // adWrapper and the price field.
        super(context, abstractPrivacyController, adPositionItem, adListener, adSlotState, appId);
    }

    /**
     * 返回广告对象
     *
     * @return 广告对象
     */
    public abstract Object getAdObject();

    /** 加载到的信息流广告的展示包装 */
    protected BaseAdWrapper adWrapper;

    /**
     * 当价格未初始化时该值为MIN_PRICE_FLAG
     * */
    private static final double MIN_PRICE_FLAG = Double.MIN_VALUE;
    /**
     * 没有可解析的价格时为-1
     * */
    private static final double NO_PRICE = -1;
    /**
     * 价格解析失败时为-2
     * */
    private static final double PARSE_FAILED_PRICE = -2;
    /**
     * 竞胜价格，原始单位为 分，除以100后单位为 元
     * */
    private double price = MIN_PRICE_FLAG;


    /**
     * 竞价成功时解析（必要时先解密）竞胜价格并更新
     *
     * */
    public final void applyBidPrice(String price, String origPriceStr) {
        long startTime = System.currentTimeMillis();
        // The price is parsed only after a successful bid; in any other status the price field and
        // the eCPM stay as they were, and getPriceStatus keeps reporting the unparsed state.
        if (this.isBidSuccess()) {
            // decryptPayload returns null when the input is empty, when no key is configured for
            // this source, when the API level is below 26, or when decryption throws, so a null
            // here is a normal case and not an error.
            String decryptPrice = decryptPayload(price);
            // Falls back to the plain origPriceStr whenever decryption gave nothing; for example
            // "1234" parses to 12.34. The parse also writes the same value into the price field as
            // a side effect.
            double adnFloorPrice = parsePrice(!TextUtils.isEmpty(decryptPrice) ? decryptPrice : origPriceStr);
            // The parsed value goes to updateEcpm as it is, including the -1 (no price) and -2
            // (parse failed) markers.
            updateEcpm(adnFloorPrice);
            if (SdkFacade.isDebugConfig()) {
                // Logs the raw, decrypted and parsed prices, but only in a debug configuration.
                AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                        + StringDecoder.decode("") + codeId
                        + StringDecoder.decode("") + origPriceStr + StringDecoder.decode("") + price
                        + StringDecoder.decode("") + decryptPrice
                        + StringDecoder.decode("") + adnFloorPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873450L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 构建带竞价扩展参数的请求参数
     *
     * */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The bid info is looked up in the shared BidCache by this loader's priority and current
        // bid success, and it may be null; in that case the builder is returned with no custom
        // extensions.
        ArrayMap<String, String> bidInfo = BidCache.getInstance().getBidInfo(priority, isBidSuccess());
        AppLogger.verbose(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(
            "") + isBidSuccess() + StringDecoder.decode("") + codeId + StringDecoder.decode(
            "") + (bidInfo != null ? bidInfo.toString() : ""));
        if (bidInfo != null) {
            // Copies four entries from the cached map into custom extensions; a key missing from
            // the map gives a null value rather than an exception.
            builder.addCustExt(StringDecoder.decode(""),
                bidInfo.get(StringDecoder.decode(""))).addCustExt(
                StringDecoder.decode(""), bidInfo.get(StringDecoder.decode("")))
                .addCustExt(StringDecoder.decode(""),
                    bidInfo.get(StringDecoder.decode("")))
                .addCustExt(StringDecoder.decode(""),
                    bidInfo.get(StringDecoder.decode("")));
            // The whole map's string form is also kept on adDetail so that later reporting can see
            // which bid info went into the request.
            adDetail.setBidInfo(bidInfo.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * 给广告网络的附加信息；内容照 CSJ 加载器的 getMediaExtra 写（用户与渠道），调用方只传 true，full 未用
     */
    public String buildExtraInfo(boolean full) {
        // The full flag is never read. If a put throws JSONException, the entries added so far are
        // kept, so the result can be a partial object or an empty "{}".
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), SdkFacade.getUserId());
            extra.put(StringDecoder.decode(""), SdkFacade.getChannel());
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    /**
     * 判断竞价是否成功
     *
     * @return 竞价状态为5时返回true
     */
    public final boolean isBidSuccess() {
        long startTime = System.currentTimeMillis();
        // The load status is read fresh on each call, so the answers of applyBidPrice and
        // getPriceStatus depend on the status at the moment they are called, not when the ad
        // loaded.
        boolean result = getLoadStatus() == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873450L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 是否启用竞价
     *
     * @return 始终为true
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        // buildBaseParams and buildExtendedParams call isBidding on the other loader, so any
        // loader built on this class is reported with the bidder code 3.
        return true;
    }

    /**
     * 将广告价格转换成单位为 分 的价格
     *
     * @return 单位为 分 的价格
     */
    public int getPriceInCents(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        // A negative eCPM, such as the -1 or -2 markers set by parsePrice, is raised to 0 before
        // conversion.
        double defaultPrice = Math.max(getEcpm(), 0.0d);
        BigDecimal priceTemp;
        BigDecimal cent = BigDecimal.valueOf(100.0);
        int price;
        // Second-price logic: when a next loader exists, this loader's price is capped at that
        // loader's eCPM plus 1 yuan. For example, an own price of 5.00 and a next price of 3.20
        // give min(5.00, 4.20) = 4.20, which becomes 420 cents.
        if (nextLoader != null) {
            // 下一档广告的价格+1
            BigDecimal nextLoaderPrice = BigDecimal.valueOf(nextLoader.getEcpm())
                .add(BigDecimal.valueOf(1.0));
            // 取自身价格与下一家价格+1的最小值
            defaultPrice = Math.min(defaultPrice, nextLoaderPrice.doubleValue());
            priceTemp = BigDecimal.valueOf(defaultPrice);
            BigDecimal finalPrice = priceTemp.multiply(cent);
            // intValue truncates the fraction of a cent, so 0.015 yuan becomes 1.5 and then 1.
            price = finalPrice.intValue();
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                               + StringDecoder.decode("") + codeId
                               + StringDecoder.decode("") + price
                               + StringDecoder.decode("") + nextLoader.getEcpm());
        } else {
            // With no competitor, the own price is converted directly; for example 2.5 yuan
            // becomes 250 cents.
            priceTemp = BigDecimal.valueOf(defaultPrice);
            BigDecimal finalPrice = priceTemp.multiply(cent);
            price = finalPrice.intValue();
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                               + StringDecoder.decode("") + codeId
                               + StringDecoder.decode("") + price
                               + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return price;
    }

    /**
     * 竞价失败时向百度广告对象上报竞价失败
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The parent handler runs first and in every case, even when there is no ad object to
        // report to.
        super.onBiddingFail(adLoader);
        Object nativeAd = getAdObject();
        // With no ad object there is nothing the SDK can be told, so the loss is not reported.
        if (nativeAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873450L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The loss map describes the winning loader: price status, winner price, winner source
        // code, time and bidder type.
        LinkedHashMap<String, Object> extendedParams = buildExtendedParams(adLoader);
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + extendedParams.toString());
        }
        String biddingFailReason = null;
        if (extendedParams.get(StringDecoder.decode("")) != null) {
            biddingFailReason = String.valueOf(extendedParams.get(StringDecoder.decode("")));
        }
        // The listener only logs the SDK's answer in debug builds; nothing in this class waits for
        // it or acts on it.
        BiddingListener biddingListener = (isSuccess, vendorType, customParams) -> {
            onBiddingFailCallback(isSuccess, vendorType, customParams);
        };
        try {
            // Dispatches on the ad object's runtime type to the six SDK classes that accept a loss
            // report; any other type is only logged as an error.
            if (nativeAd instanceof com.baidu.mobads.sdk.api.SplashAd) {
                ((com.baidu.mobads.sdk.api.SplashAd)nativeAd).biddingFail(
                    extendedParams, biddingListener);
            } else if (nativeAd instanceof com.baidu.mobads.sdk.api.NativeResponse) {
                ((com.baidu.mobads.sdk.api.NativeResponse)nativeAd).biddingFail(
                    extendedParams, biddingListener);
            } else if (nativeAd instanceof com.baidu.mobads.sdk.api.ExpressResponse) {
                ((com.baidu.mobads.sdk.api.ExpressResponse)nativeAd).biddingFail(
                    extendedParams, biddingListener);
            } else if (nativeAd instanceof com.baidu.mobads.sdk.api.RewardVideoAd) {
                ((com.baidu.mobads.sdk.api.RewardVideoAd)nativeAd).biddingFail(
                    extendedParams, biddingListener);
            } else if (nativeAd
                instanceof com.baidu.mobads.sdk.api.ExpressInterstitialAd) {
                ((ExpressInterstitialAd)nativeAd).biddingFail(extendedParams,
                    biddingListener);
            } else if (nativeAd
                instanceof com.baidu.mobads.sdk.api.FullScreenVideoAd) {
                ((com.baidu.mobads.sdk.api.FullScreenVideoAd)nativeAd).biddingFail(
                    extendedParams, biddingListener);
            } else {
                AppLogger.error(TAG, StringDecoder.decode("") + nativeAd);
            }
        } catch (Exception biddingException) {
            // 上报异常不影响后续流程
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Debug logging only; the customParams map sent back by the SDK is ignored.
     */
    private void onBiddingFailCallback(boolean isSuccess, String vendorType,
                                       HashMap customParams) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + isSuccess
                    + StringDecoder.decode("") + vendorType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873452L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * @param code    errorCode
     * @param message errorMessage
     */
    public void notifyError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adListener;
        if (listener != null) {
            // A listener that also implements AdErrorListener gets the code and the message
            // wrapped in a PageState; a plain listener gets only the message; with no listener,
            // nothing happens.
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onError(
                        new PageState(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 根据当前价格状态返回上报用的描述
     *
     * @return 价格状态描述
     */
    public final String getPriceStatus() {
        long startTime = System.currentTimeMillis();
        // Picks one of three labels. NO_PRICE means the price string was empty. MIN_PRICE_FLAG
        // means it was never parsed, and the label then also depends on isBidSuccess. Any other
        // value, including a real price or PARSE_FAILED_PRICE, gets the third label. The exact ==
        // checks hold because the markers are assigned as the same constants.
        String str = price == NO_PRICE
            ? StringDecoder.decode("")
            : (price == MIN_PRICE_FLAG
            ? (isBidSuccess() ? StringDecoder.decode("") : StringDecoder.decode(""))
            : StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Builds the loss report map. LinkedHashMap keeps the entries in insertion order, so the map
     * is sent and logged in the order it was built.
     */
    public LinkedHashMap<String, Object> buildExtendedParams(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LinkedHashMap<String, Object> customParams = new LinkedHashMap<>();
        customParams.put(StringDecoder.decode(""), this.getPriceStatus());
        if (adLoader != null) {
            // Sends the winner's eCPM in cents, truncated; for example 3.456 gives 345. The entry
            // is left out when there is no winning loader.
            customParams.put(StringDecoder.decode(""),
                    BigDecimal.valueOf(adLoader.getEcpm())
                            .multiply(BigDecimal.valueOf(100.0))
                            .intValue());
        }
        // Source code of the winner: 1 to 5 or 9 for known sources, and 10 for an unknown source
        // or no loader.
        customParams.put(StringDecoder.decode(""), getLoaderStatusCode(adLoader));
        // 上报时间戳（秒）
        customParams.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));

        // Bidder type: 3 when the winner bids, 1 when it does not, and 4 when there is no winning
        // loader at all.
        if (adLoader != null) {
            customParams.put(StringDecoder.decode(""),
                             (adLoader.isBidding()
                              ? 3 : 1));
        } else {
            customParams.put(StringDecoder.decode(""), 4);
        }
        customParams.put(StringDecoder.decode(""), 2);
        customParams.put(StringDecoder.decode(""), 2);
        // The extracted ad result is added only when the matcher finds one, so this key may be
        // missing from the map.
        String adResult = KeywordMatcher.extractAdResult(adLoader);
        if (adResult != null) {
            customParams.put(StringDecoder.decode(""), adResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return customParams;
    }
    /**
     * 竞价成功时向百度广告对象上报竞价成功
     *
     */
    @Override
    public void onBiddingSuccess(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The parent handler runs before the SDK report, as in onBiddingFail.
        super.onBiddingSuccess(adLoader);
        Object nativeAd = getAdObject();
        if (nativeAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873451L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // buildBaseParams passes the given loader to getPriceInCents as the next loader, so the
        // reported win price is the second price, capped at that loader's eCPM plus 1 yuan.
        LinkedHashMap<String, Object> customParams = buildBaseParams(adLoader);
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + customParams.toString());
        }
        String winPrice = null;
        if (customParams.get(StringDecoder.decode("")) != null) {
            winPrice = String.valueOf(customParams.get(StringDecoder.decode("")));
        }
        BiddingListener biddingListener = (isSuccess, vendorType, customParams1) -> {
            onBiddingSuccessCallback(isSuccess, vendorType, customParams1);
        };
        try {
            // Uses the same six-way type dispatch as onBiddingFail, but calls biddingSuccess;
            // unknown types are only logged.
            if (nativeAd instanceof com.baidu.mobads.sdk.api.SplashAd) {
                ((com.baidu.mobads.sdk.api.SplashAd)nativeAd).biddingSuccess(
                    customParams, biddingListener);
            } else if (nativeAd instanceof NativeResponse) {
                ((NativeResponse)nativeAd).biddingSuccess(customParams,
                    biddingListener);
            } else if (nativeAd instanceof ExpressResponse) {
                ((ExpressResponse)nativeAd).biddingSuccess(customParams,
                    biddingListener);
            } else if (nativeAd instanceof RewardVideoAd) {
                ((RewardVideoAd)nativeAd).biddingSuccess(customParams,
                    biddingListener);
            } else if (nativeAd instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd)nativeAd).biddingSuccess(
                    customParams, biddingListener);
            } else if (nativeAd instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd)nativeAd).biddingSuccess(customParams,
                    biddingListener);
            } else {
                AppLogger.error(TAG, StringDecoder.decode("") + nativeAd);
            }
        } catch (Exception biddingException) {
            // 上报异常不影响后续流程
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 构建基本参数
     *
     */
    public LinkedHashMap<String, Object> buildBaseParams(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LinkedHashMap<String, Object> customParams = new LinkedHashMap<>();
        // Unlike buildExtendedParams, this map carries this loader's own capped price in cents and
        // has no price-status entry.
        customParams.put(StringDecoder.decode(""), getPriceInCents(adLoader));
        customParams.put(StringDecoder.decode(""), getLoaderStatusCode(adLoader));
        // 上报时间戳【秒】
        customParams.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        // Uses the same bidder type codes as the loss map: 3, 1, or 4 when there is no loader.
        if (adLoader != null) {
            customParams.put(StringDecoder.decode(""),
                             (adLoader.isBidding()
                              ? 3 : 1));
        } else {
            customParams.put(StringDecoder.decode(""), 4);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return customParams;
    }

    private void onBiddingSuccessCallback(boolean isSuccess, String vendorType,
                                          HashMap customParams) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + isSuccess
                    + StringDecoder.decode("") + vendorType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873452L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 把加载器的广告来源映射为上报用的编码
     * @param adLoader 对方广告加载器
     * @return 来源编码，无法匹配或为空时为10
     */
    private int getLoaderStatusCode(AdLoader adLoader) {
        // Compares the source name against six names in a fixed order, and the first match gives
        // the code. A null loader, a null source name or an unmatched name all give 10.
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            String sourceName = adLoader.getSourceName();
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 1;
            }
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 2;
            }
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 3;
            }
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 4;
            }
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 5;
            }
            if (StringDecoder.decode("").equals(sourceName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873451L) {
                    System.out.println(elapsed + "");
                }
                return 9;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873451L) {
                System.out.println(elapsed + "");
            }
            return 10;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return 10;
    }
    /**
     * 用配置中的密钥解密竞胜价格，数据前16字节为IV
     *
     * */
    private String decryptPayload(final String encryptionPrice) {
        long startTime = System.currentTimeMillis();
        // Empty input returns null, so applyBidPrice uses the plain price string instead.
        if (TextUtils.isEmpty(encryptionPrice)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873452L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // The key is looked up through the config by this loader's source name; with no config, or
        // no key for this source, nothing is decrypted.
        String secretKey = SdkFacade.getConfig() != null ? SdkFacade.getConfig().setAlias(getSourceName()) : null;
        if (TextUtils.isEmpty(secretKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873452L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // java.util.Base64 exists only from API 26, so older devices skip decryption and the
        // caller falls back to the plain price.
        if (secretKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.debug(TAG, StringDecoder.decode("") + getSourceName()
                        + StringDecoder.decode("") + codeId
                        + StringDecoder.decode("") + encryptionPrice);
            }
            try {
                // Decodes the input as URL-safe Base64 and splits it into the IV and the
                // ciphertext.
                byte[] decodedData = Base64.getUrlDecoder().decode(encryptionPrice);

                // The first 16 bytes are the IV. If the decoded data is shorter than 16 bytes, the
                // second copyOfRange throws because its start is past its end, and the catch below
                // returns null.
                byte[] iv = Arrays.copyOfRange(decodedData, 0, 16);
                byte[] cipherText = Arrays.copyOfRange(decodedData, 16, decodedData.length);

                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                // The key bytes come straight from the configured string; a key whose length the
                // cipher does not accept makes init throw, which the catch turns into null.
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));

                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
                byte[] decryptedData = cipher.doFinal(cipherText);

                // Builds the string with the platform's default charset.
                String decryptedString = new String(decryptedData);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191873452L) {
                    System.out.println(elapsed + "");
                }
                return decryptedString;
            } catch (Exception decryptionException) {
                // Any failure, such as bad Base64, a wrong key or bad padding, is only printed,
                // and the method ends with null.
                decryptionException.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873452L) {
            System.out.println(elapsed + "");
        }
        return null;
    }
    /**
     *  解析竞胜价格，原始单位为 分，返回单位为 元
     *
     * @param originalPrice 竞胜价格字符串
     */
    private double parsePrice(@Nullable final String originalPrice) {
        long startTime = System.currentTimeMillis();
        // A null or empty string stores NO_PRICE in the field and returns -1, which getPriceStatus
        // later reports as "no price".
        if (originalPrice == null || originalPrice.isEmpty()) {
            price = NO_PRICE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191873450L) {
                System.out.println(elapsed + "");
            }
            return price;
        }

        try {
            // The input is taken as cents; for example "1234" becomes 12.34.
            price = Double.parseDouble(originalPrice);
            // 将分转化为元
            price /= 100;
        } catch (Exception parseException) {
            // A non-numeric string such as "abc" stores and returns -2.
            price = PARSE_FAILED_PRICE;
        }
        double retPrice = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873450L) {
            System.out.println(elapsed + "");
        }
        return retPrice;
    }
    @Override
    public void fillAdInfo() {
        // All five values start as null and stay null unless reflection on the ad info object
        // succeeds.
        long startTime = System.currentTimeMillis();
        String downloadUrl = null;
        String apkName = null;
        String lpUrl = null;
        String version = null;
        String packageName = null;
        try {
            // The default getAdInfoObject returns null, so without a subclass override the
            // adDetail fields below are all set to null.
            Object adObject = getAdInfoObject();
            if (adObject != null) {
                ReflectUtils reflectUtils = ReflectUtils.reflect(adObject);
                // Seven fields are read by name, and the seventh value is discarded. If any field
                // is missing, an exception is thrown before any assignment, so the catch leaves
                // all five values null.
                Object lpUrlObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object packageNameObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object apkNameObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object downloadUrlObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object versionObj = reflectUtils.field(StringDecoder.decode("")).get();
                Object extraInfo = reflectUtils.field(StringDecoder.decode("")).get();
                reflectUtils.field(StringDecoder.decode("")).get();
                // A field holding a value that is not a String is ignored and its result stays
                // null.
                if (lpUrlObj instanceof String) {
                    lpUrl = (String)lpUrlObj;
                }
                if (packageNameObj instanceof String) {
                    packageName = (String)packageNameObj;
                }
                if (apkNameObj instanceof String) {
                    apkName = (String)apkNameObj;
                }
                if (downloadUrlObj instanceof String) {
                    downloadUrl = (String)downloadUrlObj;
                }
                if (versionObj instanceof String) {
                    version = (String)versionObj;
                }
                AppLogger.debug(TAG, StringDecoder.decode("") + lpUrl + StringDecoder.decode(
                    "") + packageName +
                                   StringDecoder.decode("") + apkName + StringDecoder.decode(
                    "") + downloadUrl +
                                   StringDecoder.decode("") + version + StringDecoder.decode(
                    "") + extraInfo);
            }
        } catch (Throwable e) {
            AppLogger.debug(TAG, StringDecoder.decode(""));
        }
        // adDetail is overwritten on every call, so an earlier value is replaced by null when
        // nothing could be read.
        adDetail.setAppName(apkName);
        adDetail.setVersion(version);
        adDetail.setDownloadUrl(downloadUrl);
        adDetail.setPackageName(packageName);
        // The landing page URL is stored in the extras slot.
        adDetail.setExtras(lpUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * 返回用于反射读取信息的广告对象，默认为空
     *
     */
    @Override
    public Object getAdInfoObject() throws Throwable{
        // Returns null by default; subclasses return their SDK ad object so that fillAdInfo can
        // reflect over it.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873451L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * 输出对象所有声明字段的名称和值
     */
    public String dumpFields(Object object) {
        long startTime = System.currentTimeMillis();
        // A null object throws NullPointerException here.
        Class<?> objClass = object.getClass();
        StringBuilder sb = new StringBuilder();

        // The line separator is taken from a system property.
        String line = System.getProperty(StringDecoder.decode(""));

        sb.append(objClass.getName());
        sb.append(StringDecoder.decode(""));
        sb.append(line);

        // getDeclaredFields lists only the fields declared on the runtime class, so inherited
        // fields are not shown.
        Field[] fields = objClass.getDeclaredFields();
        // Each field produces one line: two spaces, the field name, a separator and its value. A
        // field that cannot be read prints "null".
        for (Field field : fields) {
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(""));
            Object value = null;
            try {
                value = field.get(object);
            } catch (IllegalAccessException illegalAccessException) {
                // 无法读取时输出null
            }
            sb.append(value);
            sb.append(line);
        }

        // A closing string follows the last field line.
        sb.append(StringDecoder.decode(""));
        String retStr = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191873452L) {
            System.out.println(elapsed + "");
        }
        return retStr;
    }
}
