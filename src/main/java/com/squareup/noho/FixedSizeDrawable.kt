/*
 * Wraps a drawable and keeps it at its intrinsic size, centered in whatever bounds the view
 * assigns. Inflation reads the android:drawable attribute and loads it through getCustomDrawable
 * as the delegate.
 */
package com.squareup.noho

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.squareup.sdk.reader.api.R
import org.xmlpull.v1.XmlPullParser

/**
 * A [DrawableWrapper] that stops a drawable from being scaled to the size of the view.
 */
class FixedSizeDrawable : DrawableWrapper {
  constructor() : super()
  constructor(delegate: Drawable) : this() {
    setDelegate(delegate)
  }

  override fun inflate(
    resources: Resources,
    parser: XmlPullParser,
    attrs: AttributeSet,
    maybeTheme: Resources.Theme?
  ) {
    // With no theme passed in, a new theme from resources is used, so obtainStyledAttributes
    // always has a theme to read from.
    val theme = maybeTheme ?: resources.newTheme()
    theme.obtainStyledAttributes(attrs, R.styleable.NohoFixedSizeDrawable, 0, 0)
        .run {
          try {
            val drawableId = getResourceId(R.styleable.NohoFixedSizeDrawable_android_drawable, 0)
            val drawable = resources.getCustomDrawable(javaClass.classLoader!!, drawableId, theme)
            setDelegate(drawable)
          } finally {
            recycle()
          }
        }
  }

  override fun setBounds(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.setBounds(left, top, right, bottom)
    // Example: bounds 100 wide and a delegate 24 wide give left = (100 - 24) / 2 = 38, so the
    // delegate spans 38 to 62. A delegate larger than the bounds gets a negative offset and
    // overhangs both sides.
    val delegateLeft = bounds.left + (bounds.width() - delegate.intrinsicWidth) / 2
    val delegateTop = bounds.top + (bounds.height() - delegate.intrinsicHeight) / 2
    delegate.setBounds(
        delegateLeft,
        delegateTop,
        delegateLeft + delegate.intrinsicWidth,
        delegateTop + delegate.intrinsicHeight
    )
  }
}
