package com.squareup.text

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

object Fonts {
  /**
   * String [textId] with each line break turned into a section break: an empty line
   * [spacingId] (a dimension) high between the sections.
   */
  @JvmStatic fun addSectionBreaks(
    res: Resources,
    textId: Int,
    spacingId: Int
  ): CharSequence {
    val text = SpannableStringBuilder(res.getText(textId))
    val spacing = res.getDimensionPixelSize(spacingId)
    var i = text.length - 1
    while (i >= 0) {
      if (text[i] == '\n') {
        // The inserted break is the empty line; its size span sets that line's height.
        text.insert(i + 1, "\n")
        text.setSpan(AbsoluteSizeSpan(spacing), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      i--
    }
    return text
  }
}
