package com.brileno.royalpossquare.webservices;

import android.content.Context;

import com.brileno.royalpossquare.model.M;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the Retrofit services for the calls made once an outlet is logged in. Several of these
 * calls send no outlet fields of their own (suppliers, units, customers, taxes, cash-flow
 * categories, FOC orders...), so every request carries the stored login as headers:
 * restaurant_id, rest_unique_id, brand_id and user_id (the staff member), each left out when
 * nothing is stored. Base URL and callbacks as in APIServiceN.
 */
public class APIServiceHeader {

    public static <S> S createService(Context context, Class<S> serviceClass) {
        return APIServiceN.retrofit(withLogin(APIServiceN.client.newBuilder(), context).build()).create(serviceClass);
    }

    /**
     * For uploads (the item CSV): the same, with a few minutes' time to send and answer.
     */
    public static <S> S createService1(Context context, Class<S> serviceClass) {
        OkHttpClient.Builder builder = APIServiceN.client.newBuilder()
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES);
        return APIServiceN.retrofit(withLogin(builder, context).build()).create(serviceClass);
    }

    /**
     * The values are read here, on the caller's thread, because M shares one preferences field
     * between its getters.
     */
    private static OkHttpClient.Builder withLogin(OkHttpClient.Builder builder, Context context) {
        final Map<String, String> headers = new LinkedHashMap<>();
        headers.put("restaurant_id", M.getRestID(context));
        headers.put("rest_unique_id", M.getRestUniqueID(context));
        headers.put("brand_id", M.getBrandId(context));
        headers.put("user_id", M.getWaiterid(context));
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getValue() != null && header.getValue().trim().length() > 0) {
                        request.header(header.getKey(), header.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        });
    }
}
