package com.squareup.ui.main.errors

import javax.inject.Inject

/** Starts the flow that a warning screen's button leads to; handed to its [PaymentTakingWarningWorkflow]. */
class ButtonFlowStarter @Inject constructor()
