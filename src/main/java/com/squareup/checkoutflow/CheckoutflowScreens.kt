@file:JvmName("CheckoutflowScreens")

package com.squareup.checkoutflow

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.ui.buyer.BuyerScope

/**
 * Whether [screen] belongs to a checkout under way: a screen of the checkout's workflows, or one
 * of the buyer flow that taking the payment leads to. Any other screen ends the checkout.
 */
internal fun allowedInCheckoutflow(screen: ContainerTreeKey): Boolean =
  screen is WorkflowTreeKey || screen.isInScopeOf(BuyerScope::class.java)
