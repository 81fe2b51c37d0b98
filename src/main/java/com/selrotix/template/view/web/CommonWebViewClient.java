/*
 * Keeps http and https navigation inside the WebView, swallows links with other schemes, and
 * cancels page loads whose SSL certificate check fails.
 */
package com.selrotix.template.view.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebViewClient extends WebViewClient {


    //在加载页面中又出现跳转页面
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url==null){
            return false;
        }
        try {
            if(url.startsWith("http:")||url.startsWith("https:")){
                view.loadUrl(url);
                return true;
            }

        }catch (Exception e){
            return false;
        }
        // Any other scheme, e.g. "mailto:x", is reported as handled, so nothing loads.
        return true;
    }

    //https请求验证
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel(); //证书无效时取消加载
    }
}
