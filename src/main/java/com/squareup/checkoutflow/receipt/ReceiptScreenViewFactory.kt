package com.squareup.checkoutflow.receipt

import shadow.com.squareup.workflow.ScreenViewFactory

/** Builds the views of the receipt screens shown once a payment is taken. */
interface ReceiptScreenViewFactory : ScreenViewFactory
