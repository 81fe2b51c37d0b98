/*
 * Shows a web page in a WebView with JavaScript enabled, a JSBridge object exposed to page scripts
 * and a custom page client, and lets the page pick images through the system chooser. The base
 * class calls initView, which runs initWeb to configure the view and load the page. When the page
 * asks for files, onShowFileChooser stores the page's callback and starts a chooser.
 * onActivityResult later hands the chosen URIs to that callback and clears it, so only one pending
 * request is held at a time.
 */
package com.selrotix.template.develop.customerservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.web.JSBridge;
import com.selrotix.template.view.web.ServiceWebViewClient;

public class ServiceActivity extends HttpActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Request code that ties the chooser result in onActivityResult back to the pending WebView
     * file request.
     */
    private static final int FILECHOOSER_RESULTCODE = 101;
    /**
     * Callback from the latest file request. It is set in onShowFileChooser, then answered and
     * nulled in onActivityResultAboveL. A newer request overwrites one that has not been answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    String url = "http://203.0.113.10:8035/im/text/00wjy4.html";

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ServiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        initWeb();
    }

    private void initWeb() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the JSBridge object under the name jsBridge.
        webView.addJavascriptInterface(new JSBridge(this), "jsBridge");               //把js注册
        webView.setWebViewClient(new ServiceWebViewClient());
        //兼容滚动
        webView.setScrollContainer(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept until the chooser returns, because the page receives nothing until
                // onReceiveValue is called on this callback.
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                // Returning true claims the request, so the stored callback has to be answered
                // later, even with null.
                return true;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadCallbackAboveL == null)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Builds the array for the page. It is null when the user cancels or no intent comes back.
     * Otherwise it holds one URI per clip item, replaced by a single URI parsed from the data
     * string when that string is present. For example, two clip items plus a data string give a
     * one-element array.
     */
    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null)
            return;

        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Null is passed on cancel too, so every request gets an answer. Clearing the field
        // afterwards stops the same callback from being answered twice.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
}
