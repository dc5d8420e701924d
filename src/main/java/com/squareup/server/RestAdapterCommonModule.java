/*
 * Dagger module that builds the Retrofit RestAdapters and ServiceCreators for the server. Each
 * adapter points at the injected Server endpoint, runs requests on the injected Executor and
 * delivers callbacks through MainThread. The adapters differ only in which Client binding they
 * take and whether bodies are converted with Gson or with Wire2Converter. The two ServiceCreator
 * providers wrap the "connect" and "transactionLedger" adapters from this same module, so Dagger
 * builds those adapters first.
 */
package com.squareup.server;

import com.squareup.api.RetrofitUnauthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.gson.WireGson;
import com.squareup.http.Server;
import com.squareup.util.MainThread;

import dagger.Provides;

import java.util.concurrent.Executor;

import shadow.com.google.gson.Gson;
import shadow.retrofit.RestAdapter;
import shadow.retrofit.client.Client;
import javax.inject.Named;

/**
 * Provides rest adapters and service creators for a Square server.
 */
@dagger.Module
public abstract class RestAdapterCommonModule {
  @Provides @Named("connect") static ServiceCreator provideConnectServiceCreator(
      @Named("connect") RestAdapter connectRestAdapter) {
    return new RestServiceCreator(connectRestAdapter);
  }

  @Provides @Named("transactionLedger") static ServiceCreator provideTransactionLedgerServiceCreator(
      @Named("transactionLedger") RestAdapter transactionLedgerRestAdapter) {
    return new RestServiceCreator(transactionLedgerRestAdapter);
  }

  @Provides @RetrofitUnauthenticated
  static RestAdapter provideUnauthenticatedGsonRestAdapter(
      Server server, @RetrofitUnauthenticated Client client, Executor httpExecutor, MainThread mainExecutor,
      @WireGson Gson gson) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new GsonConverter(gson))
        .build();
  }

  @Provides
  static RestAdapter provideGsonRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor,
      @WireGson Gson gson) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new GsonConverter(gson))
        .build();
  }

  @Provides @Named("connect")
  static RestAdapter provideConnectRestAdapter(
      Server server, Client authenticatedClient, Executor executor,
      MainThread mainExecutor, @WireGson Gson gson) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(authenticatedClient)
        .setExecutors(executor, mainExecutor)
        .setConverter(new GsonConverter(gson))
        .build();
  }

  /**
   * Wire2Converter replaces Gson here. The Wire2Converter adapters differ among themselves only in
   * their Client qualifier.
   */
  @Provides @Named("proto")
  static RestAdapter provideProtoRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  @Provides @Named("unauthenticatedProto")
  static RestAdapter provideUnauthenticatedProtoRestAdapter(
      Server server, @RetrofitUnauthenticated Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  @Provides @Named("cogs")
  static RestAdapter provideCogsProtoRestAdapter(
      Server server, @Named("cogs") Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  /**
   * Uses the plain Client with Wire2Converter; the transactionLedger ServiceCreator above is built
   * on this adapter.
   */
  @Provides @Named("transactionLedger")
  static RestAdapter provideTransactionLedgerRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }
}
