package com.squareup.ui

import android.app.Activity
import javax.inject.Inject

/** What a back press in the location activity does. */
interface LocationActivityBackHandler {
  fun onLocationActivityBackPressed(activity: Activity)

  /** Back cancels: the location activity finishes with RESULT_CANCELED. */
  class CancelActivityOnBackPressed @Inject constructor() : LocationActivityBackHandler {
    override fun onLocationActivityBackPressed(activity: Activity) {
      activity.setResult(Activity.RESULT_CANCELED)
      activity.finish()
    }
  }
}
