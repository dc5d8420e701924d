package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import com.squareup.widgets.CheckableGroup

/** A [CheckableGroup] of [NohoCheckableRow]s; single choice, as radio rows. */
open class NohoCheckableGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : CheckableGroup(context, attrs) {
  class LayoutParams(width: Int, height: Int) : CheckableGroup.LayoutParams(width, height)
}
