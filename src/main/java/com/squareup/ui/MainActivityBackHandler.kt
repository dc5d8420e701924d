package com.squareup.ui

import android.app.Activity
import javax.inject.Inject

/** What a back press that leaves the main activity's history does. */
interface MainActivityBackHandler {
  fun onMainActivityBackPressed(activity: Activity)

  /** For hosts where the history never empties: reaching this is a fault. */
  class ThrowOnBack @Inject constructor() : MainActivityBackHandler {
    override fun onMainActivityBackPressed(activity: Activity) {
      throw IllegalStateException("Back pressed out of the main activity's history")
    }
  }
}
