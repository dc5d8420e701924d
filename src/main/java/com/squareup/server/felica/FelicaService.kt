/*
 * Declares Retrofit calls to the felica proxy: one forwards a message, the other sets a
 * transaction status. Both POST a request body and send the transaction id in the X-Affinity-Id
 * header, and each wraps its reply in a StandardResponse with its own success rule.
 */
package com.squareup.server.felica

import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.SetTransactionStatusResponse
import com.squareup.server.StandardResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.Header
import shadow.retrofit2.http.POST

interface FelicaService {
  class ProxyMessageStandardResponse(
      factory: StandardResponse.Factory<ProxyMessageResponse>
  ) : StandardResponse<ProxyMessageResponse>(factory) {

    /**
     * Success needs no error, packet data present and a non-empty connection id; a null connection
     * id gives null == true, which is false.
     */
    override fun isSuccessful(response: ProxyMessageResponse) =
        response.error == null && response.packet_data != null &&
            response.connection_id?.isNotEmpty() == true
  }

  class SetTransactionStatusStandardResponse(
      factory: StandardResponse.Factory<com.squareup.protos.client.felica.SetTransactionStatusResponse>
  ) : StandardResponse<SetTransactionStatusResponse>(factory) {

    /**
     * Here only the absence of an error decides success.
     */
    override fun isSuccessful(response: SetTransactionStatusResponse) = response.error == null
  }

  @POST("/1.0/felica-proxy/proxy-message")
  fun proxyMessage(
      @Body request: ProxyMessageRequest,
      @Header(X_AFFINITY_HEADER) transactionId: String
  ): ProxyMessageStandardResponse

  @POST("/1.0/felica-proxy/set-transaction-status")
  fun setTransactionStatus(
      @Body request: SetTransactionStatusRequest,
      @Header(X_AFFINITY_HEADER) transactionId: String
  ): SetTransactionStatusStandardResponse

  companion object {
    const val X_AFFINITY_HEADER = "X-Affinity-Id"
  }
}
