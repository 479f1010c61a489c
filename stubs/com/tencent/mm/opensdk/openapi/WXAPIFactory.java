// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in and payment service that no
// registry serves. With the WeChat app installed, a request is answered the way WeChat answers: it opens
// the app's <package>.wxapi entry page with the response. A login is granted with a code made from the
// request; a payment is never made and answers as not paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Keeps the app id from creation, replaced by registerApp and mixed into each login code;
 * registering, the support level and sending first ask the package manager whether WeChat is
 * installed.
 */
public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int SUPPORTED_API = 0x27000D00;

    /**
     * Ignores checkSignature, which the WeChat SDK uses to decide whether to check the WeChat
     * app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return isInstalled();
        }

        private boolean isInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public int getWXAppSupportAPI() {
            // Gives one fixed level for any installed WeChat; the SDK reports what the installed
            // app supports.
            return isInstalled() ? SUPPORTED_API : 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isInstalled()) {
                return false;
            }
            BaseResp resp;
            String entry;
            if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.errCode = BaseResp.ErrCode.ERR_COMM;
                pay.errStr = "not paid";
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                SendAuth.Req authReq = (SendAuth.Req) req;
                auth.state = authReq.state;
                auth.code = UUID.nameUUIDFromBytes((appId + "/" + authReq.scope + "/" + authReq.state).getBytes()).toString();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                resp = auth;
                entry = ".wxapi.WXEntryActivity";
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent().setClassName(context, context.getPackageName() + entry)
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            int type = extras.getInt("_wxapi_command_type");
            BaseResp resp = type == PayReq.TYPE ? new PayResp() : type == SendAuth.TYPE ? new SendAuth.Resp() : null;
            if (resp == null) {
                return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
