package com.squareup.server.instantdeposits

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.server.AcceptedResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.POST

/**
 * Links the debit card that instant deposits go to. The caller reads the state in each answer, so
 * every 2xx answer is accepted.
 */
interface InstantDepositsService {
  @POST("/1.0/instant-deposits/link-card")
  fun linkCard(@Body request: LinkCardRequest): AcceptedResponse<LinkCardResponse>

  @POST("/1.0/instant-deposits/resend-verification-email")
  fun resendVerificationEmail(
    @Body request: ResendVerificationEmailRequest
  ): AcceptedResponse<ResendVerificationEmailResponse>
}
