/*
 * Declares Retrofit calls for the v2 checkouts flow: listing a device's checkouts filtered by
 * status, then cancelling or acknowledging one by id. Each returns a ConnectResponse, so success
 * means the reply carries no errors, and each asks for JSON.
 */
package com.squareup.server.checkouts

import com.squareup.protos.connect.v2.AckCheckoutRequest
import com.squareup.protos.connect.v2.AckCheckoutResponse
import com.squareup.protos.connect.v2.CancelCheckoutRequest
import com.squareup.protos.connect.v2.CancelCheckoutResponse
import com.squareup.protos.connect.v2.ListCheckoutsResponse
import com.squareup.server.api.ConnectResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.GET
import shadow.retrofit2.http.Headers
import shadow.retrofit2.http.POST
import shadow.retrofit2.http.Path
import shadow.retrofit2.http.Query

interface CheckoutsService {
  /**
   * device_id and status travel as query parameters, and status is a plain string passed through
   * as given.
   */
  @GET("/v2/checkouts") @Headers("Accept: application/json; charset=utf-8")
  fun pendingCheckouts(
      @Query("device_id") deviceId: String,
      @Query("status") status: String
  ): ConnectResponse<ListCheckoutsResponse>

  @POST("/v2/checkouts/{checkout_id}/cancel") @Headers("Accept: application/json; charset=utf-8")
  fun cancelCheckout(
      @Path("checkout_id") checkoutId: String,
      @Body request: CancelCheckoutRequest
  ): ConnectResponse<CancelCheckoutResponse>

  /**
   * The checkout id goes in the path and the request proto in the body, as with cancel.
   */
  @POST("/v2/checkouts/{checkout_id}/ack") @Headers("Accept: application/json; charset=utf-8")
  fun ackCheckout(
      @Path("checkout_id") checkoutId: String,
      @Body request: AckCheckoutRequest
  ): ConnectResponse<AckCheckoutResponse>
}
