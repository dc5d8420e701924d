/*
 * Ties a Mortar presenter to an activity's lifecycle: onCreate takes the activity as the view and
 * onDestroy drops it, with saved state from the activity's own BundleService.
 */
package com.squareup.ui

import android.app.Activity
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService

abstract class MortarActivityDelegate : Presenter<Activity>(), ActivityDelegate {
  override fun extractBundleService(view: Activity): BundleService = BundleService.getBundleService(view)

  override fun onCreate(activity: Activity) {
    takeView(activity)
  }

  override fun onDestroy(activity: Activity) {
    dropView(activity)
  }
}
