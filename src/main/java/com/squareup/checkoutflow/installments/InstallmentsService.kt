package com.squareup.checkoutflow.installments

import com.squareup.protos.capital.consumer.service.GenerateInstallmentsQRCodeRequest
import com.squareup.protos.capital.consumer.service.GenerateInstallmentsQRCodeResponse
import com.squareup.protos.capital.consumer.service.SendInstallmentsSMSRequest
import com.squareup.protos.capital.consumer.service.SendInstallmentsSMSResponse
import com.squareup.server.AcceptedResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.Headers
import shadow.retrofit2.http.POST

/**
 * Service for Square Installments.
 */
internal interface InstallmentsService {

  /**
   * Sends a request for a Square Installments QR Code.
   */
  @JvmSuppressWildcards
  @Headers("Accept: application/x-protobuf")
  @POST("/capital/consumer/api/v1/installments/get-qr-code")
  fun generateQr(
    @Body request: GenerateInstallmentsQRCodeRequest
  ): AcceptedResponse<GenerateInstallmentsQRCodeResponse>

  /**
   * Sends a Square Installments SMS.
   */
  @JvmSuppressWildcards
  @Headers("Accept: application/x-protobuf")
  @POST("/capital/consumer/api/v1/installments/send-sms")
  fun sendSms(@Body request: SendInstallmentsSMSRequest): AcceptedResponse<SendInstallmentsSMSResponse>
}
