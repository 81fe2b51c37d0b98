/*
 * Exposes an openImage call to page JavaScript that opens the native image previewer for one image
 * URL; the constructor sets up the shared preview image loader before any preview can start.
 */
package com.selrotix.template.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.selrotix.template.develop.product.model.PhotobrowseModel;
import com.selrotix.template.utils.PreViewImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JSBridge {

    private Activity activity;

    /**
     * 初始化图片预览加载器
     * @param activity
     */
    public JSBridge(Activity activity) {
        this.activity = activity;
        ZoomMediaLoader.getInstance().init(new PreViewImageLoader());
    }


    /**
     * Callable from page script; the list holds just the given image, so the preview starts at
     * index 0.
     */
    @JavascriptInterface
    public void openImage(String uri) {
        List imgList = new ArrayList<>();
        imgList.add(new PhotobrowseModel(uri));
        GPreviewBuilder.from(activity)
                .setData(imgList)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();

    }
}
