package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Fixed human-readable labels; rewording one changes the string every user of that constant
 * receives.
 */
internal const val USER_CLICKED_RETRY = "User clicked Retry"

internal const val RECEIVED_AUTH_DATA = "Received auth data from reader"

internal const val AUTH_SUCCESS = "Auth Success"

internal const val AUTH_FAILURE = "Auth Failure"

internal const val TMN_WORKFLOW_FINISHED = "TMN Workflow Finished"

internal const val TMN_WORKFLOW_NETWORK_ERROR = "TMN Workflow Network Error"

/** Logs a move of the e-money payment workflow to a new state; [message] names it and why. */
class EmoneyStateTransitionEvent(
  @JvmField val message: String
) : EventStreamEvent(EventStream.Name.ACTION, "EMoney: State Transition")
