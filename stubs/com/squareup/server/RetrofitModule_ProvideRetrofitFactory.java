// Stands in for the factory Dagger generates for RetrofitModule.provideRetrofit (the build runs no Dagger code generation).
package com.squareup.server;

import com.squareup.http.Server;
import com.squareup.receiving.StandardReceiver;

import shadow.com.google.gson.Gson;
import shadow.okhttp3.OkHttpClient;
import shadow.retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory {
  private RetrofitModule_ProvideRetrofitFactory() {
  }

  public static Retrofit provideRetrofit(Server server, OkHttpClient client,
      StandardReceiver receiver, Gson gson) {
    return RetrofitModule.provideRetrofit(server, client, receiver, gson);
  }
}
