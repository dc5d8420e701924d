package com.squareup.ui

import android.app.Activity

/** Something that follows the main activity's life: told when it is created and destroyed. */
interface ActivityDelegate {
  fun onCreate(activity: Activity)

  fun onDestroy(activity: Activity)
}
