package com.squareup.checkoutflow.emoney

import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/** Takes an emoney payment: the buyer taps the card, and the tender is added to the bill. */
interface EmoneyPaymentProcessingWorkflow :
    Workflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingResult, Screen<*, *>>
