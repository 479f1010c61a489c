/*
 * Contract for one provider's login, payment and URL opening, with results returned through its
 * callbacks; setApplication hands it the Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

public interface AliLoginApi {

    void login(Activity activity, boolean fromPay, IAliCallback callback);

    void pay(Activity activity, String orderInfo, String orderId, IAliPayCallBack callBack);

    void openUrl(Context context, String url);

    void setApplication(Application application);
}
