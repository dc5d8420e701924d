package com.squareup.bankaccount

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.receiving.FailureMessage
import io.reactivex.Single

/** Links a debit card for instant deposits, and resends the email that verifies it. */
interface DebitCardSettings {
  fun linkCard(linkCardRequest: LinkCardRequest): Single<State>

  fun resendEmail(): Single<State>

  /** Where linking a card and resending its verification email stand after a request. */
  data class State(
    val linkCardState: LinkCardState = LinkCardState.NOT_REQUESTED,
    val resendEmailState: ResendEmailState = ResendEmailState.NOT_REQUESTED,
    val errorMessage: FailureMessage? = null,
    val isUnsupportedCard: Boolean = false,
    val isClientUpgradeRequired: Boolean = false,
    /** Whether the server turned the request down (rather than it failing on the way). */
    val isIssue: Boolean = false
  )

  enum class LinkCardState {
    NOT_REQUESTED,
    /** Linked, waiting for the seller to verify the card by email. */
    PENDING,
    SUCCESS,
    FAILURE
  }

  enum class ResendEmailState {
    NOT_REQUESTED,
    SENT,
    ALREADY_VERIFIED,
    FAILURE
  }
}
