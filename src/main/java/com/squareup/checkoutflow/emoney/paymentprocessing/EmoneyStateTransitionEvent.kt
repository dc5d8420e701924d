package com.squareup.checkoutflow.emoney.paymentprocessing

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
