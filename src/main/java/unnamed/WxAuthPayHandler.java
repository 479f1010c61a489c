/*
 * Runs WeChat login and WeChat payment through the WeChat open SDK and hands each result back to
 * the caller's callback. login files the callback in one of two lists according to from. If WeChat
 * is already bound and user info is cached, it answers at once; if the WeChat app is missing, it
 * reports failure; otherwise it sends an auth request and stores from in WXEntryActivity.tempFrom.
 * pay parses a JSON order and keeps its callback in mPayCallBack until onWxResponse receives a pay
 * response. onWxResponse maps that response to a result code and then clears the callback. Every
 * other response, and every login result, is passed to whatever callback callbackRouter returns
 * for a from value.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxAuthPayHandler extends ApplicationHolder implements WxService {
  /**
   * 微信登录的callback
   */
  private final List<IWxCallback> defaultLoginCallbacks = new ArrayList<>();
  /**
   * Holds callbacks registered by login when from is 1. defaultLoginCallbacks holds the callbacks
   * for every other from value.
   */
  private final List<IWxCallback> tempLoginCallbacks = new ArrayList<>();
  private WxCallbackHolder callbackRegistry = new WxCallbackHolder();
  /**
   * The router is built with the same two list objects and the same registry, so callbacks that
   * login adds later can be found through it.
   */
  private final WxLoginCallbacks callbackRouter = new WxLoginCallbacks(defaultLoginCallbacks, tempLoginCallbacks, callbackRegistry);
  /**
   * 微信支付的callback
   */
  private IWXPayCallBack mPayCallBack;

  /**
   * Builds a successful result from the cached user info, with code 0 and hasBindBefore set, and
   * delivers it through onLoginResult without contacting WeChat.
   */
  private void loginWithUserInfo(int from, UserInfo info) {
    long s1 = System.currentTimeMillis();
    WxLoginResult result = new WxLoginResult();
    result.setResultCode(0);
    WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
    userInfo.setSex(info.getSex());
    userInfo.setIconUrl(info.getHeadImgUrl());
    userInfo.setNickName(info.getWeixinName());
    result.setUserInfo(userInfo);
    result.setAccessToken(info.getAccessToken());
    result.setUnionId(info.getWeixinUnionId());
    result.setOpenId(info.getWeixinOpenId());
    result.setHasBindBefore(true);
    /**
     * 已登录 直接返回缓存的信息
     */
    AppLogger.warn(null, StringDecoder.decode(""));
    onLoginResult(from, result);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }

  /**
   * Example: 1 maps to 1, while 0, 2 or -3 all map to 2.
   */
  public static int normalizeFrom(int from) {
    long s1 = System.currentTimeMillis();
    // 1 保持为 1，其余一律为 2
    int form1 = from != 1 ? 2 : 1;
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
    return form1;
  }

  @Override
  public void pay(Context ctx, String payPack, IWXPayCallBack callBack) {
    long s1 = System.currentTimeMillis();
    // The JSON order is parsed before the install check, so a malformed pack fails here before any
    // callback is called.
    AppWXPayBean wxPayBean = JSON.parseObject(payPack, AppWXPayBean.class);
    // If the WeChat package is missing, payment fails with code 2 and the callback is never
    // stored.
    if (!AppInfoUtil.isPackageInstalled(ctx, StringDecoder.decode(""))) {
      callBack.payFail(2, StringDecoder.decode(""));
      long s2 = System.currentTimeMillis();
      if((s2 - s1) > 1758191882415L){
        System.out.println((s2 - s1)+"");
      }
      return;
    }
    IWXAPI wxapi = WXAPIFactory.createWXAPI(ctx, wxPayBean.appid, false);
    // Payment proceeds only when the installed WeChat reports an API support level at or above
    // this constant. Otherwise the else branch fails with code 2.
    if (wxapi.getWXAppSupportAPI() >= 570425345) {
      // The callback is stored before sendReq so that onWxResponse can find it when the pay
      // response arrives.
      mPayCallBack = callBack;
      PayReq request = new PayReq();
      request.appId = wxPayBean.appid;
      request.partnerId = wxPayBean.partnerId;
      request.prepayId = wxPayBean.prepayId;
      // The SDK's packageValue is filled from the bean's replacePackage field.
      request.packageValue = wxPayBean.replacePackage;
      request.nonceStr = wxPayBean.nonceStr;
      request.timeStamp = wxPayBean.timestamp;
      request.sign = wxPayBean.sign;
      // If sendReq returns false, the failure is reported with code 3 and the field is cleared, so
      // no later response reaches this callback.
      if (!wxapi.sendReq(request)) {
        //开启微信失败
        mPayCallBack.payFail(3, StringDecoder.decode(""));
        mPayCallBack = null;
      }
    } else {
      //微信版本太低
      callBack.payFail(2, StringDecoder.decode(""));
    }
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }

  @Override
  public void onWxResponse(int wxEntryFrom, BaseResp resp) {
    long s1 = System.currentTimeMillis();
    // 5 为支付响应
    if (resp.getType() == 5 && mPayCallBack != null) {
      // Result codes: ERR_OK gives 0 (success), user cancel gives 1, ERR_COMM gives 2, and every
      // other errCode keeps the default of 3. For other codes the message is resp.errStr when that
      // is non-empty.
      int checkCode = 3;
      String errMsg = StringDecoder.decode("");
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
          //支付成功
          checkCode = 0;
          break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          //用户取消
          checkCode = 1;
          errMsg = StringDecoder.decode("");
          break;
        case BaseResp.ErrCode.ERR_COMM:
          checkCode = 2;
          errMsg = StringDecoder.decode("");
          break;
        default:
          if (resp.errStr != null && !"".equals(resp.errStr)) {
            errMsg = resp.errStr;
          } else {
            errMsg = StringDecoder.decode("");
          }
          break;
      }
      if (checkCode == 0) {
        //成功
        mPayCallBack.paySuccess();
      } else {
        //失败的回调
        mPayCallBack.payFail(checkCode, errMsg);
      }
      //回调之后置空，下次支付不再使用旧的回调
      mPayCallBack = null;
      long s2 = System.currentTimeMillis();
      if((s2 - s1) > 1758191882415L){
        System.out.println((s2 - s1)+"");
      }
      return;
    }
    // The callback for non-pay responses is chosen by the from value that the entry point passes
    // in.
    IWxCallback callback = callbackRouter.getCallback(wxEntryFrom);
    callback.onResp(resp);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }

  @Override
  public void registerCallback(IWxCallback callback) {
    long s1 = System.currentTimeMillis();
    // Replaces the callback held in the registry that the router was built with.
    callbackRegistry.setCallback(callback);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }

  @Override
  public void login(Context ctx, int from, IWxCallback callback) {
    long s1 = System.currentTimeMillis();
    // The callback is stored before any branch runs, so the early returns below can find it
    // through the router.
    if (from == 1) {
      tempLoginCallbacks.add(callback);
    } else {
      defaultLoginCallbacks.add(callback);
    }
    //如果此时已经登录 直接返回登录成功
    LoginService service = ServiceLocator2.getService(LoginService.class);
    // The cached path is taken only if WeChat is bound and getUserInfo returns non-null. A bound
    // account without cached info goes on to a full authorization.
    if (service.isWxBound()) {
      UserInfo userInfo = service.getUserInfo();
      if (userInfo != null) {
        loginWithUserInfo(from, userInfo);
        long s2 = System.currentTimeMillis();
        if((s2 - s1) > 1758191882415L){
          System.out.println((s2 - s1)+"");
        }
        return;
      }
    }
    // With WeChat missing, the caller gets result code -1, and the message is also logged as a
    // warning.
    if (!AppInfoUtil.isPackageInstalled(ctx, StringDecoder.decode(""))) {
      WxLoginResult result = new WxLoginResult();
      result.setResultCode(-1);
      result.setErrMsg(StringDecoder.decode(""));
      AppLogger.warn(null, result.getErrMsg());
      onLoginResult(from, result);
      long s2 = System.currentTimeMillis();
      if((s2 - s1) > 1758191882415L){
        System.out.println((s2 - s1)+"");
      }
      return;
    }
    // The auth API is created with the app id from the SDK config, with the signature check turned
    // on.
    IWXAPI wxApi = WXAPIFactory.createWXAPI(ctx, SdkFacade.getConfig().getWxAppId(), true);
    SendAuth.Req req = new SendAuth.Req();
    req.scope = StringDecoder.decode("");
    req.state = StringDecoder.decode("");
    wxApi.sendReq(req);
    // This is set after sendReq returns, so the static field still holds the previous value while
    // sendReq runs.
    WXEntryActivity.tempFrom = from;
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }

  @Override
  public void onLoginResult(int from, WxLoginResult result) {
    long s1 = System.currentTimeMillis();
    // A null result becomes a -1 failure, so callbacks are never handed null.
    if (result == null) {
      result = new WxLoginResult();
      result.setResultCode(-1);
      result.setErrMsg(StringDecoder.decode(""));
    }
    IWxCallback wxCallback = callbackRouter.getCallback(from);
    wxCallback.onWxLoginAuthorizeResult(result);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191882415L){
      System.out.println((s2 - s1)+"");
    }
  }
}
