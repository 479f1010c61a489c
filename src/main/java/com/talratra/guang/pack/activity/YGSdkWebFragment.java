/*
 * Shows a web page inside the fragment. onCreateView inflates the layout; onViewCreated then calls
 * initView, which finds the YGSdkWebView in that layout and loads the URL stored in the arguments
 * under KEY_URL. Nothing loads when the arguments, the URL or the web view is missing.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** The SDK's web page: shows the page its arguments name in a {@link YGSdkWebView}. */
public class YGSdkWebFragment extends Fragment {
    public static final String KEY_URL = StringDecoder.decode("");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.yg_sdk_fragment_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        YGSdkWebView webView = (YGSdkWebView) findViewById(R.id.sign_fuli_webview);
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    public View findViewById(int id) {
        // Before a view has been created, or after it is destroyed, getView() is null, so the
        // lookup returns null.
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }
}
