/*
 * Adds nothing to TorreRixWXEntryActivity; all behaviour is inherited.
 */
package com.solrinex.bbzf.wxapi;

import com.ju.lang.ad.activity.TorreRixWXEntryActivity;

public class WXPayEntryActivity extends TorreRixWXEntryActivity {
}
