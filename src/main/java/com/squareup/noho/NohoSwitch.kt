/*
 * Wraps the platform Switch so that its default style comes from the nohoSwitchStyle theme
 * attribute.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.squareup.sdk.reader.api.R

class NohoSwitch @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoSwitchStyle
) : Switch(context, attrs, defStyleAttr)
