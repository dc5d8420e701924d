package com.squareup.checkoutflow.emoney

import shadow.com.squareup.workflow.ScreenViewFactory

/** Builds the views of the e-money screens: brand selection and payment processing. */
interface EmoneyScreenViewFactory : ScreenViewFactory
