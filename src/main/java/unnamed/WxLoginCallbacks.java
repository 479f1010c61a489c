/*
 * Holds two IWxCallback dispatchers for WeChat login and hands one out by type. Each takes an
 * authorization result, finishes server login through LoginService when the account was not bound
 * before, then gives the final result to its listeners and clears the listener list. The chain
 * variant also calls a single primary callback before the list. onResp forwards raw responses to
 * the same listeners without clearing them.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Wechat login interactive processing
 */
public class WxLoginCallbacks {
    private final IWxCallback listCallback;
    private final IWxCallback chainCallback;


    /**
     * The second list feeds the list dispatcher, while the first list and the single callback feed
     * the chain. Lists are stored as passed and later cleared, so they must be mutable and will be
     * emptied.
     */
    public WxLoginCallbacks(List<IWxCallback> callbacks, List<IWxCallback> callbacks2, IWxCallback callback) {
        listCallback = new WxLoginListCallback(callbacks2);
        chainCallback = new WxLoginCallbackChain(callback, callbacks);
    }

    /**
     * Example: getCallback(2) gives the chain; 1, 0 or 7 all give the list dispatcher.
     */
    public IWxCallback getCallback(int type) {
        long rt_start = System.currentTimeMillis();
        if (type == 1) {
            IWxCallback back = listCallback;
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882421L) {
                System.out.println((rt_end - rt_start) + "");
            }
            return back;
        } else if (type == 2) {
            IWxCallback back = chainCallback;
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882421L) {
                System.out.println((rt_end - rt_start) + "");
            }
            return back;
        }

        IWxCallback back = listCallback;
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191882421L) {
            System.out.println((rt_end - rt_start) + "");
        }
        return back;
    }


    public final static class WxLoginCallbackChain implements IWxCallback {
        private final List<IWxCallback> callbacks;
        /**
         * Primary callback, may be null; unlike the list it is never cleared, so it receives every
         * later result too.
         */
        private IWxCallback callback;

        public WxLoginCallbackChain(IWxCallback callback, List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
            this.callback = callback;
        }

        /**
         * Calls the primary callback first, then each non-null listener, then empties the list so
         * those listeners hear one outcome for this login.
         */
        private void notifyCallbacks(WxLoginResult result) {
            long rt_start = System.currentTimeMillis();
            if (callback != null) {
                callback.onWxLoginAuthorizeResult(result);
            }

            for (IWxCallback ca : callbacks) {
                if (ca != null) {
                    ca.onWxLoginAuthorizeResult(result);
                }
            }
            callbacks.clear();
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        /**
         * The user info is only logged; listeners get the original authorization result, not
         * server user data.
         */
        private void handleUserInfo(WxLoginResult result, UserInfo userInfo) {
            long rt_start = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode("") + userInfo);
            notifyCallbacks(result);
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        /**
         * A YGServerError keeps its own code; any other Volley error maps to -1. The message is
         * the exception's and may be null.
         */
        private void handleError(VolleyError e) {
            long rt_start = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (e instanceof YGServerError) {
                result.setResultCode(((YGServerError) e).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(e.getMessage());
            notifyCallbacks(result);
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }

        }

        @Override
        public void loginCallback(UserInfo userInfo) {
            long rt_start = System.currentTimeMillis();
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long rt_start = System.currentTimeMillis();
            if (callback != null) {
                callback.onResp(resp);
            }

            for (IWxCallback ca : callbacks) {
                if (ca != null) {
                    ca.onResp(resp);
                }
            }
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            long rt_start = System.currentTimeMillis();
            // Three paths: success with an earlier binding notifies at once; success without one
            // starts server login and notifies from its success or error lambda; a failure or null
            // notifies at once, with null replaced by a -1 result.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyCallbacks(result);
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191882420L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                    return;
                }
                // The parameter is reassigned below, so this effectively final copy is what the
                // lambdas capture.
                WxLoginResult authorizedResult = result;
                // Listeners wait for LoginService to call back; until then the list stays
                // uncleared.
                ServiceLocator2.get(LoginService.class).loginWx(result,
                        userInfo -> handleUserInfo(authorizedResult, userInfo),
                        e -> handleError(e));
            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }
                notifyCallbacks(result);
            }
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }
    }

    public final static class WxLoginListCallback implements IWxCallback {
        /**
         * Same flow as the chain but with no primary callback, so only this list is notified and
         * cleared.
         */
        private final List<IWxCallback> callbacks;

        public WxLoginListCallback(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        private void notifyCallbacks(WxLoginResult result) {
            long rt_start = System.currentTimeMillis();
            for (IWxCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }
            callbacks.clear();
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        /**
         * As in the chain, userInfo is logged and the authorization result is what listeners
         * receive.
         */
        private void handleUserInfo(WxLoginResult result, UserInfo userInfo) {
            long rt_start = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode("") + userInfo);
            notifyCallbacks(result);
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        /**
         * Errors map the same way: server code when available, otherwise -1.
         */
        private void handleError(VolleyError e) {
            long rt_start = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (e instanceof YGServerError) {
                result.setResultCode(((YGServerError) e).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(e.getMessage());
            notifyCallbacks(result);
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        @Override
        public void loginCallback(UserInfo userInfo) {
            long rt_start = System.currentTimeMillis();
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long rt_start = System.currentTimeMillis();
            for (IWxCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            long rt_start = System.currentTimeMillis();
            // Same three paths as the chain: bound success notifies now, unbound success waits on
            // server login, failure or null notifies now.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyCallbacks(result);
                    long rt_end = System.currentTimeMillis();
                    if (rt_end - rt_start > 1758191882420L) {
                        System.out.println((rt_end - rt_start) + "");
                    }
                    return;
                }
                WxLoginResult authorizedResult = result;
                ServiceLocator2.get(LoginService.class).loginWx(result,
                        userInfo -> handleUserInfo(authorizedResult, userInfo),
                        e -> handleError(e));
            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }
                notifyCallbacks(result);
            }
            long rt_end = System.currentTimeMillis();
            if (rt_end - rt_start > 1758191882420L) {
                System.out.println((rt_end - rt_start) + "");
            }
        }
    }
}
