package com.squareup.buyercheckout

import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen

/** Turns a buyer checkout state into its screen. */
interface BuyerCheckoutRenderer : Renderer<BuyerCheckoutState, BuyerCheckoutEvent, Screen<*, *>>
