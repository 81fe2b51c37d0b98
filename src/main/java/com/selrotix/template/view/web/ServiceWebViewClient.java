/*
 * Extends the common client so that navigation to an image.html? link becomes a call on the page's
 * jsBridge object, opening the native image preview instead of navigating; all other links fall
 * through to the parent's handling.
 */
package com.selrotix.template.view.web;

import android.webkit.WebView;

public class ServiceWebViewClient extends CommonWebViewClient  {

    //覆盖页面跳转
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //点击图片弹出放大处理
        if (url.contains("/image.html?")) {
            // 转义后再拼入脚本字符串
            String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped so the added escapes stay intact,
            // e.g. it's becomes it\'s inside the single-quoted script string.
            view.loadUrl("javascript:(function() { window.jsBridge.openImage('" + escapedUrl + "');})()");
            return true;
        }
        return super.shouldOverrideUrlLoading(view,url);
    }

    /**
     * 添加图片点击事件
     * @param webView 显示图片的WEBView
     */
    private void addImageClickListener(WebView webView) {
        String js = "javascript:(function(){" +
                        "var objs = document.getElementsByClassName(\"ukefu-media-image\");" +
                        "for(var i=0;i<objs.length;i++){ " +
                            "var a=objs[i].parentNode;" +
                            "a.removeAttribute(\"href\");" +
                            "objs[i].onclick=function() { " +
                                "window.jsBridge.openImage(this.src);" +
                            "} " +
                        "}" +
                    "})()";
        webView.loadUrl(js);
    }

}
