/*
 * Adds an Authorization header built from the current session token to each outgoing OkHttp
 * request, and passes the request on unchanged when the token is blank.
 */
package com.squareup.http.interceptor;

import com.squareup.server.account.AuthorizationHeaders;
import com.squareup.util.Strings;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import shadow.okhttp3.Interceptor;
import shadow.okhttp3.Request;
import shadow.okhttp3.Response;

/** Adds the session token, when there is one, to requests. */
public class AuthHttpInterceptor implements Interceptor {

  private final Provider<String> sessionTokenProvider;

  @Inject AuthHttpInterceptor(@Named("sessionToken") Provider<String> sessionTokenProvider) {
    this.sessionTokenProvider = sessionTokenProvider;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // The provider is asked on every request, so the header follows whatever token it returns at
    // that moment.
    String sessionToken = sessionTokenProvider.get();
    if (!Strings.isBlank(sessionToken)) {
      Request.Builder builder = request.newBuilder();
      // header() replaces any Authorization value already on the request instead of adding a
      // second one.
      builder.header("Authorization", AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken));
      request = builder.build();
    }
    return chain.proceed(request);
  }
}
