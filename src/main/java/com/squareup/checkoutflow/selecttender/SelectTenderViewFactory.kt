/*
 * A screen view factory that can also report whether a given screen key belongs to it.
 */
package com.squareup.checkoutflow.selecttender

import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.com.squareup.workflow.legacy.Screen

interface SelectTenderViewFactory : ScreenViewFactory {
  fun isInScreen(screenKey: Screen.Key<*, *>): Boolean
}
