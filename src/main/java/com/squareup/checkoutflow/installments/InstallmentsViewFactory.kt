package com.squareup.checkoutflow.installments

import shadow.com.squareup.workflow.ScreenViewFactory

/** Binds the installments flow's screens to their views. */
interface InstallmentsViewFactory : ScreenViewFactory
