package com.squareup.server;

import com.squareup.api.ServiceCreator;
import com.squareup.gson.WireGson;
import com.squareup.http.Server;
import com.squareup.util.MainThread;

import dagger.Provides;

import java.util.concurrent.Executor;

import shadow.com.google.gson.Gson;
import shadow.retrofit.RestAdapter;
import shadow.retrofit.client.Client;

/**
 * Provides rest adapters and service creators for a Square server.
 */
@dagger.Module
public abstract class RestAdapterCommonModule {
  @Provides static ServiceCreator provideConnectServiceCreator(
      RestAdapter connectRestAdapter) {
    return new RestServiceCreator(connectRestAdapter);
  }

  @Provides static ServiceCreator provideTransactionLedgerServiceCreator(
      RestAdapter transactionLedgerRestAdapter) {
    return new RestServiceCreator(transactionLedgerRestAdapter);
  }

  @Provides
  static RestAdapter provideUnauthenticatedGsonRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor,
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

  /**
   * Built like the Gson adapters above, but sends through the client passed in as
   * authenticatedClient.
   */
  @Provides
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
   * The proto adapters match the Gson ones except that bodies go through Wire2Converter instead of
   * Gson.
   */
  @Provides
  static RestAdapter provideProtoRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  @Provides
  static RestAdapter provideUnauthenticatedProtoRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  @Provides
  static RestAdapter provideCogsProtoRestAdapter(
      Server server, Client client, Executor httpExecutor, MainThread mainExecutor) {
    return new RestAdapter.Builder()
        .setEndpoint(server)
        .setClient(client)
        .setExecutors(httpExecutor, mainExecutor)
        .setConverter(new Wire2Converter())
        .build();
  }

  @Provides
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
