package com.squareup.util

import android.content.Context
import android.os.Build
import androidx.appcompat.widget.TintContextWrapper

/**
 * Views that inflate vector drawables from attributes need a context that can read them. From
 * Lollipop the platform can; before it, AppCompat's tinting wrapper does.
 */
object VectorFriendly {
  @JvmStatic fun ensureContext(context: Context): Context =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) context
    else TintContextWrapper.wrap(context)
}
