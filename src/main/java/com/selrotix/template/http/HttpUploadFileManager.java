/*
 * Sends one picture file to the server's upFile endpoint as a multipart part and emits the parsed
 * upload result. A single lazily made instance owns the Service built from
 * HttpReleaseManager.BASE_URL. Each upFile call returns an Observable that does its work on an io
 * thread and delivers on the Android main thread.
 */
package com.selrotix.template.http;

import com.selrotix.core.http.subscribers.HttpResultFunc;
import com.selrotix.template.develop.order.model.FileUploadModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads one picture and gives back its URL on the server.
 */
public class HttpUploadFileManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile HttpUploadFileManager INSTANCE = null;
    private final Service httpService;

    private HttpUploadFileManager() {
        httpService = RetrofitFactory.factory(HttpReleaseManager.BASE_URL).create(Service.class);
    }

    public static HttpUploadFileManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpUploadFileManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpUploadFileManager();
                }
            }
        }
        return INSTANCE;
    }

    public Observable<FileUploadModel> upFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part picture = MultipartBody.Part.createFormData("picture", file.getName(), body);
        return httpService.upFile(picture).map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
