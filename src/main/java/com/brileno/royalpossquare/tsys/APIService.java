package com.brileno.royalpossquare.tsys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brileno.royalpossquare.model.M;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services for the card terminal (TSYS Genius) on the local network. The terminal is
 * reached at the IP the user set in the printer settings (M.key_tsys_ip), on the port and path of
 * TSYS.url. Callbacks run on the main thread.
 */
public class APIService {

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    // The terminal answers once the customer has dealt with the card, so reads may take long.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build();

    public static <S> S createService(Context context, Class<S> serviceClass) {
        String ip = M.retriveVal(M.key_tsys_ip, context);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(TSYS.url.replace("{ip}", "" + ip))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
        return retrofit.create(serviceClass);
    }
}
