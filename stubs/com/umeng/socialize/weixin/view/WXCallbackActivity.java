// Stand-in for the Umeng share/login SDK's WeChat callback page (com.umeng.socialize): WeChat opens
// <package>.wxapi.WXEntryActivity with its answer; the stand-in SDK answers logins itself, so the page
// has nothing to hand on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
