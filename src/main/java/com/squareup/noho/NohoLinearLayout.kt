package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout styled by a theme attribute ([defStyleAttr]), as the SDK's compound views are. */
open class NohoLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
