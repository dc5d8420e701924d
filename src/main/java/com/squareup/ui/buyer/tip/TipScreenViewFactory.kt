package com.squareup.ui.buyer.tip

import shadow.com.squareup.workflow.ScreenViewFactory

/** Builds the views of the buyer's tip screens. */
interface TipScreenViewFactory : ScreenViewFactory
