package com.squareup.server.api

import com.squareup.server.AcceptedResponse
import shadow.retrofit2.http.GET
import shadow.retrofit2.http.Path

/** The settings an API client registered, by its client id. */
interface ConnectService {
  @GET("/v2/mobile/client-settings/{client_id}")
  fun getClientSettings(@Path("client_id") clientId: String): AcceptedResponse<ClientSettings>
}
