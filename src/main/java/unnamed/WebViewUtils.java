/*
 * Static helpers for Android WebViews: building script strings by inserting values at a marker,
 * configuring and tearing down views, posting JSON bodies and events, probing page functions, and
 * routing URLs to other apps. setupWebView registers each configured view in a weak-reference
 * registry through addWebView, and setBlockNetworkImage later walks that registry; both lock on
 * the class object. Every method takes a start time and prints the elapsed milliseconds only when
 * they exceed a fixed threshold. Markers, prefixes, keys and interface names all come from
 * StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Registry of configured views. Weak references let views be collected, and cleared entries
     * are pruned on the next add or image-blocking pass. It stays null until the first addWebView
     * and is only touched while holding the WebViewUtils class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 在标记字符之后插入参数，字符串参数会被包裹
     */
    public static String insertAtMarker(String text, Object value) {
		long t = System.currentTimeMillis();
		String result;
        // Null or blank text, or a null value, skips insertion and returns the text unchanged.
        if (text != null && !TextUtils.isEmpty(text.trim()) && value != null) {
			int selectedIndex = text.indexOf(StringDecoder.decode(""));
            if (selectedIndex != -1) {
                StringBuffer buffer = new StringBuffer();
				// Keeps everything up to and including the character at the marker's index, so the
				// value lands right after that character and the rest of the text follows it.
				buffer.append(text.substring(0, selectedIndex + 1));
				// String values are wrapped between two decoded delimiters; any other object is
				// appended through its toString.
				Object data = value instanceof String
                              ? StringDecoder.decode("") + value
                              + StringDecoder.decode("")
                              : value;
                buffer.append(data);
				buffer.append(text.substring(selectedIndex + 1,
							  text.length()));
                result = buffer.toString();
            } else {
				result = text;
			}
        } else {
			result = text;
		}
		long k = System.currentTimeMillis() - t;
		if (k > 1758191877983L)
			System.out.println(k + "");
		return result;
    }

    public static void removeJavascriptInterfaces(WebView webView) {
		long t = System.currentTimeMillis();
		try {
        // Only acts below API 17; on newer versions the view is left unchanged.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    public static void evaluateScript(DWebView webView, String script) {
		long t = System.currentTimeMillis();
		try {
        // A null view or blank script is a no-op; evaluation errors are printed, not thrown.
        if (webView != null && script != null
            && !TextUtils.isEmpty(script.trim())) {
            try {
				webView.evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    public static void setBlockNetworkImage(boolean blockNetworkImage) {
		long t = System.currentTimeMillis();
		try {
        synchronized (WebViewUtils.class) {
                // No view has been registered yet, so there is nothing to update.
                if (webViews == null) {
					return;
                }
                // Dead entries are collected in a separate list and removed after the loop,
                // because removing during the for-each would throw
                // ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> emptyWebView
						= new ArrayList<WeakReference<WebView>>();
                for (WeakReference<WebView> webView : webViews) {
                    if (webView == null) {
                        emptyWebView.add(webView);
                        continue;
                    }
                    WebView v = webView.get();
                    if (v == null) {
                        emptyWebView.add(webView);
                        continue;
                    }
                    WebSettings webSettings = v.getSettings();
                    // A view without settings is skipped but kept in the registry.
                    if (webSettings == null) {
                        continue;
                    }
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
                webViews.removeAll(emptyWebView);
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    /**
     * 配置webview的设置
     *
     * @param context      context
     * @param view         webview
     * @param isTestServer 是否打开WebView的javascript调试模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView view, boolean isTestServer) {
		long t = System.currentTimeMillis();
		try {
        // With no view or context, nothing is configured and the view is not registered.
        if (view == null || context == null) {
			return;
        }

        // The application context supplies the database directory, so the path does not depend on
        // the calling activity.
        Context appContext = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is process-wide and affects every WebView, not just this one.
            WebView.setWebContentsDebuggingEnabled(isTestServer);
        }

        view.setWebChromeClient(new WebChromeClient());
        WebSettings settings = view.getSettings();
        // Returning here also skips registration, so setBlockNetworkImage will never reach this
        // view.
        if (settings == null) {
			return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        settings.setAllowFileAccess(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed, and its path becomes the database
        // location.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(""),
												   Context.MODE_PRIVATE).getPath());

        settings.setGeolocationEnabled(true);

        settings.setTextZoom(100);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // Registering here lets later setBlockNetworkImage calls toggle image loading on this
        // view.
        addWebView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Runs last, on the fully configured view; it only acts below API 17.
        removeJavascriptInterfaces(view);
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877982L)
				System.out.println(k + "");
		}
    }

    public static void postEvent(int message, String data) {
		long t = System.currentTimeMillis();
		try {
        // Null data is dropped and no event is posted.
        if(data == null){
			return;
        }

        EventMessage2 eventMessage = new EventMessage2(message, data);
        EventPoster.post(eventMessage);
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
		long t = System.currentTimeMillis();
		try {
        // The body wraps jsonObject under one key, next to two other keys set to 0. If a put
        // fails, the error is printed and the body is sent with whatever keys were already added.
        JSONObject postBody = new JSONObject();
        try {
            postBody.put(StringDecoder.decode(""), 0);
            postBody.put(StringDecoder.decode(""), 0);
            postBody.put(StringDecoder.decode(""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes uses the platform default charset.
        byte[] data = postBody.toString().getBytes();
        // The hook call receives the same view, URL and bytes before the view's own postUrl runs.
        JSHookAop.postUrl(webView, url, data);
        webView.postUrl(url, data);
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    public static void addWebView(WebView view) {
		long t = System.currentTimeMillis();
		try {
        synchronized (WebViewUtils.class) {
			// Null is ignored; the registry is created lazily on the first real add.
			if (view == null) {
				return;
            }
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> emptyWebView
					= new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> webView : webViews) {
                if (webView == null) {
                    emptyWebView.add(webView);
                    continue;
                }
                if (webView.get() == null) {
                    emptyWebView.add(webView);
                    continue;
                }
				// Comparison is by identity. A view that is already registered returns at once,
				// which also skips pruning of any dead entries found so far.
				if (webView.get() == view) {
					return;
                }
            }
            webViews.removeAll(emptyWebView);
            // Only a view not yet present reaches here, so each live view appears at most once.
            webViews.add(new WeakReference<WebView>(view));
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }


    /**
     * 判断是否特殊的scheme
     */
    private static boolean isSpecialScheme(String url) {
		long t = System.currentTimeMillis();
		try {
        // A null URL counts as special.
        if (url == null) {
			return true;
        }
        // Checks four decoded prefixes in turn, and the first match returns true.
        if (url.startsWith(StringDecoder.decode(""))) {
			return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
			return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
			return true;
        }
        return url.startsWith(StringDecoder.decode(""));
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    /**
     * 填充占位符
     *
     * @param script       占位符
     * @param placeHolders 数值
     * @return 填充之后的字符串
     */
    public static String fillPlaceholders(String script, Object... placeHolders) {
		long t = System.currentTimeMillis();
		String result;
        // A null or blank script, or a null array, returns the script unchanged.
        if (script != null && !TextUtils.isEmpty(script.trim()) && placeHolders != null) {
            int selectedIndex = script.indexOf(StringDecoder.decode(""));
            if (selectedIndex != -1) {
                StringBuffer buffer = new StringBuffer();
                // As in insertAtMarker, values go right after the character at the marker's index.
                buffer.append(script.substring(0, selectedIndex + 1));
                int count = 0;
                for (Object placeHolder : placeHolders) {
                    // Null values are skipped and not counted, so no separator is written for
                    // them.
                    if (placeHolder == null) {
                        continue;
                    }
                    Object data = placeHolder instanceof String
                                  ? StringDecoder.decode("") + placeHolder
                                  + StringDecoder.decode("") : placeHolder;
                    // A separator goes before every value except the first one written. For ("a",
                    // null, 5) the output is the wrapped a, one separator, then 5. If every value
                    // is null, nothing is inserted.
                    if (count == 0) {
                        buffer.append(data);
                    } else {
                        buffer.append(StringDecoder.decode(""));
                        buffer.append(data);
                    }
                    count++;
                }
                buffer.append(script.substring(selectedIndex + 1,
                        script.length()));
                result = buffer.toString();
            } else {
				result = script;
			}
        } else {
			result = script;
		}
		long k = System.currentTimeMillis() - t;
		if (k > 1758191877983L)
			System.out.println(k + "");
		return result;
    }

    /**
     * 检查javascript 方法是否存在
     *
     * @param webView  webView
     * @param method   方法名
     * @param callback 判断结果
     */
    public static void checkJsFunction(WebView webView, String method, final ValueCallback<Boolean> callback) {
		long t = System.currentTimeMillis();
		try {
        // An empty or null method name reports false without touching the page.
        if (TextUtils.isEmpty(method)) {
            if (callback != null) {
                callback.onReceiveValue(false);
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Both decoded patterns are stripped from the name before it is substituted twice
                // into the probe script.
                method = method.replaceAll(StringDecoder.decode(""), "")
                         .replaceAll(StringDecoder.decode(""), "");
                webView.evaluateJavascript(String.format(
                        StringDecoder.decode(""),
                        method,
                        method), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
						long t = System.currentTimeMillis();
						try {
                        if (callback != null) {
                            // The function is reported present only when the script result equals
                            // the decoded constant.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(""), value));
                        }
						} finally {
							long k = System.currentTimeMillis() - t;
							if (k > 1758191877983L)
								System.out.println(k + "");
						}
                    }
                });
            } catch (Exception e) {
                // If evaluation throws, the function is assumed to exist.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            // Below KitKat the result-returning evaluateJavascript is unavailable, so the function
            // is assumed to exist.
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    public static void destroyWebView(WebView webView) {
		long t = System.currentTimeMillis();
		try {
        if (webView != null) {
            // Detaching from the parent only happens on API 15 and above, and comes first;
            // removeAllViews and destroy run on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup container = (ViewGroup) webView.getParent();
                if (container != null) {
                    container.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

    /**
     * 用外部应用打开url
     *
     * @return true:表示拦截处理url链接
     */
    public static boolean openExternalUrl(Context activity, String url) {
		long t = System.currentTimeMillis();
		try {
        boolean result;
        // URLs with either of two decoded prefixes return false, meaning the URL is not
        // intercepted.
        if (url.startsWith(StringDecoder.decode(""))
            || url.startsWith(StringDecoder.decode(""))) {
			result = false;
        } else if (isSpecialScheme(url)) {
			result = true;
        } else {
            try {
                    // The intent uses a decoded action and the parsed URL. If starting it fails,
                    // the exception is swallowed and the URL still counts as intercepted.
                    Intent i2 = new Intent(StringDecoder.decode(""), Uri.parse(url));
                    activity.startActivity(i2);
            } catch (Exception e) {
            }
            result = true;
        }
		return result;
		} finally {
			long k = System.currentTimeMillis() - t;
			if (k > 1758191877983L)
				System.out.println(k + "");
		}
    }

}
