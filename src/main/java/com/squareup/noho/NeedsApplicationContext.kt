package com.squareup.noho

import android.content.Context

/** A drawable that needs the application context after it is inflated (to read its theme). */
interface NeedsApplicationContext {
  fun setApplicationContext(context: Context)
}
