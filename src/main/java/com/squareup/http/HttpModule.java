/*
 * Supplies the Dagger bindings for the HTTP stack: a singleton OkHttp client that carries the
 * session-token interceptor, a second singleton client built without it, and Retrofit Client
 * adapters around each. The "cogs" and "transactionLedger" clients are derived from the
 * authenticated client through newBuilder, so they keep its interceptor and connection setup and
 * change only timeouts. The "diagnostics" Client wraps the authenticated client unchanged. Two
 * @Binds entries map the download-manager and header interfaces to their concrete classes.
 */
package com.squareup.http;

import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.http.interceptor.AuthHttpInterceptor;
import com.squareup.http.interceptor.RealSquareHeaders;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import shadow.com.jakewharton.retrofit.Ok3Client;
import shadow.okhttp3.OkHttpClient;
import shadow.retrofit.client.Client;
import javax.inject.Named;
import javax.inject.Singleton;

@Module
abstract class HttpModule {
  /**
   * Timeout overrides in seconds, applied by the named variants below; every timeout not set here
   * is inherited from the authenticated client.
   */
  private static final long COGS_READ_TIMEOUT_SECONDS = 60L;
  private static final long TRANSACTION_LEDGER_CONNECT_TIMEOUT_SECONDS = 30L;
  private static final long TRANSACTION_LEDGER_WRITE_TIMEOUT_SECONDS = 60L;

  @Provides @Singleton
  static OkHttpClient provideOkHttpClient(
      OkHttpClient.Builder builder, AuthHttpInterceptor httpInterceptor) {
    // Singleton scope means every consumer of the unqualified client shares this one instance, and
    // any client derived from it also sends the Authorization header.
    return builder.addInterceptor(httpInterceptor)
        .build();
  }

  @Provides @Singleton @RetrofitUnauthenticated
  static OkHttpClient provideUnauthenticatedClient(
      OkHttpClient.Builder builder) {
    // No interceptor is added, so requests through this client go out without an Authorization
    // header.
    return builder.build();
  }

  @Provides
  static Client provideRetrofitClient(
      OkHttpClient okHttpClient) {
    // Unscoped, so each injection gets a new Ok3Client adapter, but all of them share the
    // singleton OkHttp client.
    return new Ok3Client(okHttpClient);
  }

  @Provides @RetrofitUnauthenticated
  static Client provideUnauthenticatedRetrofitClient(
      @RetrofitUnauthenticated OkHttpClient okHttpClient) {
    return new Ok3Client(okHttpClient);
  }

  @Provides @Named("cogs")
  static Client provideCogsRetrofitClient(@Named("cogs") OkHttpClient okHttpClient) {
    return new Ok3Client(okHttpClient);
  }

  @Provides @Named("cogs")
  static OkHttpClient provideCogsOkHttpClient(OkHttpClient apiClient) {
    // newBuilder copies the shared client's settings and interceptors, so this differs only in its
    // 60-second read timeout; a new client is built on each injection.
    return apiClient.newBuilder()
        .readTimeout(COGS_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  @Provides @Named("diagnostics")
  static Client provideDiagnosticsRetrofitClient(OkHttpClient apiClient) {
    return new Ok3Client(apiClient);
  }

  @Provides @Named("transactionLedger")
  static OkHttpClient provideTransactionLedgerOkHttpClient(OkHttpClient apiClient) {
    // Connect and write timeouts are raised to 30 and 60 seconds; the read timeout stays as
    // inherited.
    return apiClient.newBuilder()
        .connectTimeout(TRANSACTION_LEDGER_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TRANSACTION_LEDGER_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  @Binds
  abstract SquareDownloadManager bindSquareDownloadManager(
      AuthenticatedSquareDownloadManager downloadManager);

  @Binds
  abstract SquareHeaders bindSquareHeaders(RealSquareHeaders headers);
}
