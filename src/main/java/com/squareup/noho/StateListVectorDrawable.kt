package com.squareup.noho

import android.content.res.Resources
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import org.xmlpull.v1.XmlPullParser

/**
 * Inflates a `<selector class="...StateListVectorDrawable">` whose items name vector drawables,
 * which a plain selector cannot load on older platforms: each `<item>`'s states and drawable.
 */
object StateListVectorDrawable {
  private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

  fun StateListDrawable.inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    theme: Resources.Theme
  ) {
    TagVisitor(parser, attrs).run {
      while (parser.nextChildTag()) {
        if (parser.name != "item") continue
        val drawableId = attrs.getAttributeResourceValue(ANDROID_NS, "drawable", 0)
        if (drawableId == 0) continue
        val states = mutableListOf<Int>()
        for (i in 0 until attrs.attributeCount) {
          val nameRes = attrs.getAttributeNameResource(i)
          if (nameRes == 0 || nameRes == android.R.attr.drawable) continue
          // A state given as false is the negated state.
          states += if (attrs.getAttributeBooleanValue(i, false)) nameRes else -nameRes
        }
        val drawable = VectorDrawableCompat.create(resources, drawableId, theme)
            ?: ResourcesCompat.getDrawable(resources, drawableId, theme)
            ?: continue
        addState(states.toIntArray(), drawable)
      }
    }
  }
}
