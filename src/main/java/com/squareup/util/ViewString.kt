package com.squareup.util

import android.content.res.Resources

/** Text for a view, given either as the text itself or as a string resource. */
sealed class ViewString {
  abstract fun getString(resources: Resources): CharSequence

  data class TextString(val text: CharSequence) : ViewString() {
    override fun getString(resources: Resources): CharSequence = text
  }

  data class ResourceString(val resId: Int) : ViewString() {
    override fun getString(resources: Resources): CharSequence = resources.getString(resId)
  }
}
