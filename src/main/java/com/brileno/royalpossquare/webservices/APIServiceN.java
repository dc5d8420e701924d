package com.brileno.royalpossquare.webservices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services for the calls made before anyone is logged in (login, device code,
 * sign-up, quotes): no outlet headers. APIServiceHeader builds the others.
 *
 * The server address is the system property "royalpos.base_url", read each time a service is
 * built; it defaults to the backend on this machine, http://127.0.0.1:8080/. Callbacks run on the
 * main thread.
 */
public class APIServiceN {

    static final String BASE_URL_PROPERTY = "royalpos.base_url";
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * One client for the whole app, so every service shares its connection pool and threads.
     */
    static final OkHttpClient client = new OkHttpClient();

    public static <S> S createService(Context context, Class<S> serviceClass) {
        return retrofit(client).create(serviceClass);
    }

    static Retrofit retrofit(OkHttpClient httpClient) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (!baseUrl.endsWith("/"))
            baseUrl = baseUrl + "/";
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
