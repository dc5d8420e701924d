/*
 * Builds Retrofit 2 instances and exposes them as ServiceCreators. The authenticated and
 * unauthenticated creators both go through build() with the same server, receiver and Gson. They
 * differ only in the OkHttpClient: the default one, or the one qualified @RetrofitUnauthenticated.
 * build() installs the StandardResponse call adapter and BodyConverterFactory, which chooses
 * protobuf or JSON for each body type.
 */
package com.squareup.server;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.gson.WireGson;
import com.squareup.http.Server;
import com.squareup.receiving.StandardReceiver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import dagger.Provides;
import shadow.com.google.gson.Gson;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.okhttp3.MediaType;
import shadow.okhttp3.OkHttpClient;
import shadow.okhttp3.RequestBody;
import shadow.okhttp3.ResponseBody;
import shadow.retrofit2.Converter;
import shadow.retrofit2.Retrofit;

/**
 * Retrofit 2 for the server's services. The base URL is the server's ({@link Server}, which the
 * app's settings point at); services return {@link StandardResponse} subclasses; Wire messages
 * travel as protocol buffers and everything else as JSON through the app's Gson.
 */
@dagger.Module
public abstract class RetrofitModule {
  /**
   * These are the content types stamped on outgoing bodies. Responses are decoded by their Java
   * type, not by the content type they arrive with.
   */
  private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  @Provides
  static Retrofit provideRetrofit(Server server, OkHttpClient client, StandardReceiver receiver,
      @WireGson Gson gson) {
    return build(server, client, receiver, gson);
  }

  @Provides @RetrofitAuthenticated
  static ServiceCreator provideAuthenticatedServiceCreator(
      Retrofit retrofit) {
    return retrofit::create;
  }

  @Provides @RetrofitUnauthenticated
  static ServiceCreator provideUnauthenticatedServiceCreator(Server server,
      @RetrofitUnauthenticated OkHttpClient client, StandardReceiver receiver, @WireGson Gson gson) {
    // Builds a separate Retrofit each time this is provided, bound to the unauthenticated client.
    return build(server, client, receiver, gson)::create;
  }

  static Retrofit build(Server server, OkHttpClient client, StandardReceiver receiver, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(server.getUrl())
        .client(client)
        .addCallAdapterFactory(StandardResponse.Factory.callAdapterFactory(receiver))
        .addConverterFactory(new BodyConverterFactory(gson))
        .build();
  }

  /** Wire messages as protocol buffers, any other body as JSON. */
  static final class BodyConverterFactory extends Converter.Factory {
    private final Gson gson;

    BodyConverterFactory(Gson gson) {
      this.gson = gson;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
        Annotation[] annotations, Retrofit retrofit) {
      Class<?> raw = getRawType(type);
      // Any Wire Message subclass is decoded with its own ProtoAdapter. The adapter is looked up
      // once, when the converter is made, not once per response.
      if (Message.class.isAssignableFrom(raw)) {
        ProtoAdapter<?> adapter = ProtoAdapter.get(raw);
        return body -> {
          try {
            return adapter.decode(body.source());
          } finally {
            // Closing in finally releases the body even when decoding throws.
            body.close();
          }
        };
      }
      return body -> {
        try {
          // Any other body is parsed as JSON with the full generic type, so a declared List<Foo>
          // keeps its element type.
          return gson.fromJson(body.charStream(), type);
        } finally {
          body.close();
        }
      };
    }

    @SuppressWarnings("unchecked")
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      Class<?> raw = getRawType(type);
      if (Message.class.isAssignableFrom(raw)) {
        // The message is encoded with the adapter taken from the message itself at send time. The
        // casts only satisfy the generic types.
        return (Converter<Message<?, ?>, RequestBody>) message -> RequestBody.create(PROTOBUF,
            ((ProtoAdapter<Message<?, ?>>) message.adapter()).encode(message));
      }
      // Non-Wire bodies are serialized by Gson using the declared type and sent as UTF-8 JSON.
      return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
  }
}
