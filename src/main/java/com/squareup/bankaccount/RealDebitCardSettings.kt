/*
 * Sends instant-deposit card-linking and verification-email-resend requests and turns each reply
 * into a DebitCardSettings.State. Both requests pass through successOrFailure, which splits the
 * outcome into HandleSuccess and ShowFailure. On success the server state maps onto a
 * LinkCardState or ResendEmailState. On failure a FailureMessage is built and flags are set from
 * any rejected response. Each outcome also records analytics, and the card-link events carry
 * whether the account already has a linked card according to the account status settings.
 */
package com.squareup.bankaccount

import com.squareup.bankaccount.DebitCardSettings.State
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.LinkCardResponse.State.CLIENT_UPGRADE_REQUIRED
import com.squareup.protos.client.instantdeposits.LinkCardResponse.State.UNSUPPORTED
import com.squareup.protos.client.instantdeposits.LinkCardResponse.State.VERIFICATION_PENDING
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse.VerificationEmailState.SENT
import com.squareup.receiving.FailureMessage.Parts
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.StandardReceiver.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.server.instantdeposits.InstantDepositsService
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import javax.inject.Inject

class RealDebitCardSettings @Inject internal constructor(
  private val settings: AccountStatusSettings,
  private val instantDepositsService: InstantDepositsService,
  private val messageFactory: FailureMessageFactory,
  private val analytics: InstantDepositAnalytics
) : DebitCardSettings {
  override fun linkCard(linkCardRequest: LinkCardRequest): Single<DebitCardSettings.State> =
      onLinkCard(linkCardRequest)

  override fun resendEmail(): Single<DebitCardSettings.State> = onResendEmail()

  /**
   * The success branch casts the response to LinkCardResponse, and the failure branch casts to a
   * typed ShowFailure without a generic check.
   */
  private fun onLinkCard(linkCardRequest: LinkCardRequest): Single<DebitCardSettings.State>  =
      instantDepositsService.linkCard(linkCardRequest)
          .successOrFailure()
          .map {
            when (it) {
              is HandleSuccess -> onLinkCardSuccess((it.response as LinkCardResponse).state)
              is ShowFailure<*> -> onLinkCardFailure(it as ShowFailure<LinkCardResponse>)
            }
          }

  private fun onResendEmail(): Single<DebitCardSettings.State> =
      instantDepositsService.resendVerificationEmail(ResendVerificationEmailRequest())
          .successOrFailure()
          .map {
            when (it) {
              is HandleSuccess -> onResendEmailSuccess(
                  (it.response as ResendVerificationEmailResponse).state)
              is ShowFailure<*> -> onResendEmailFailure(
                  it as ShowFailure<ResendVerificationEmailResponse>)
            }
          }

  /**
   * tryToLinkCard gets true as its second argument here, while onLinkCardFailure passes whether
   * the server rejected the request.
   */
  private fun onLinkCardSuccess(state: LinkCardResponse.State): DebitCardSettings.State {
    analytics.tryToLinkCard(hasLinkedCard(), true)
    analytics.cardLinkSuccess(hasLinkedCard())

    return State(
        linkCardState = if (state == VERIFICATION_PENDING) {
          DebitCardSettings.LinkCardState.PENDING
        } else {
          DebitCardSettings.LinkCardState.SUCCESS
        })
  }

  private fun onLinkCardFailure(
    failure: ShowFailure<LinkCardResponse>
  ): DebitCardSettings.State {
    // The lambda reads the title and body from the response's localized status; the
    // card_linking_failed string is handed to the factory with it.
    val message = messageFactory.get(failure, R.string.card_linking_failed) {
      Parts()
          .withTitle(it.status.localized_title)
          .withBody(it.status.localized_description)
    }
    // Only an Okay.Rejected result carries a response to inspect, so any other failure leaves
    // isUnsupportedCard, isClientUpgradeRequired and isIssue all false. For example, a rejection
    // with state UNSUPPORTED gives isUnsupportedCard true, isClientUpgradeRequired false and
    // isIssue true.
    val received = failure.received
    val isUnsupported = received is Okay.Rejected && received.response.state == UNSUPPORTED
    val isClientUpgradeRequired =
      received is Okay.Rejected && received.response.state == CLIENT_UPGRADE_REQUIRED
    analytics.tryToLinkCard(hasLinkedCard(), received is Okay.Rejected)
    analytics.cardLinkFailure(hasLinkedCard(), message.title, message.body)

    return State(linkCardState = DebitCardSettings.LinkCardState.FAILURE,
        errorMessage = message,
        isUnsupportedCard = isUnsupported,
        isClientUpgradeRequired = isClientUpgradeRequired,
        isIssue = received is Okay.Rejected)
  }

  private fun onResendEmailSuccess(state: ResendVerificationEmailResponse.VerificationEmailState):
      DebitCardSettings.State {
    analytics.resendEmailSuccess()
    // SENT maps to SENT; any other verification email state is reported as ALREADY_VERIFIED.
    return State(resendEmailState = if (state == SENT) {
      DebitCardSettings.ResendEmailState.SENT
    }
    else {
      DebitCardSettings.ResendEmailState.ALREADY_VERIFIED
    })
  }

  private fun onResendEmailFailure(
    failure: ShowFailure<ResendVerificationEmailResponse>
  ): DebitCardSettings.State {
    // An empty Parts takes no title or body from the response, unlike the card-linking failure.
    val message = messageFactory.get(failure, R.string.email_resending_failed) { Parts() }
    analytics.resendEmailFailure(message.title, message.body)

    return State(
        resendEmailState = DebitCardSettings.ResendEmailState.FAILURE,
        errorMessage = message)
  }

  /**
   * Read from the current settings at each call and not cached, so the two analytics calls in each
   * link handler each take a fresh value.
   */
  private fun hasLinkedCard() = settings.instantDepositsSettings.hasLinkedCard()
}
