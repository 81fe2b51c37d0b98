package com.selrotix.template.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of one API base URL: JSON through Gson, calls as rx Observables.
 * <p>
 * The system property {@value #SERVER_PROPERTY}, when set (for example to
 * "http://127.0.0.1:8080/"), sends every request to that server instead, with the original host
 * as the first path segment: "https://api0.shop.example/user/login" goes to
 * "http://127.0.0.1:8080/api0.shop.example/user/login". It is read at each request.
 */
public class RetrofitFactory {
    public static final String SERVER_PROPERTY = "shop.server";

    public static Retrofit factory(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl.Builder local = HttpUrl.get(server).newBuilder().addPathSegment(url.host());
        for (String segment : url.pathSegments()) {
            local.addPathSegment(segment);
        }
        return request.newBuilder().url(local.encodedQuery(url.encodedQuery()).build()).build();
    }
}
