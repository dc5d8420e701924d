/*
 * Holds one row's edge settings: a fixed edges value or a per-item lambda, plus an optional style
 * for divider padding. The padding is resolved lazily on the first call and then cached.
 */
package com.squareup.noho.dsl

import android.content.Context
import android.graphics.Rect
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R

class EdgesExtensionRowSpec<S : Any> {
  var edges: Int = 0
  @AttrRes var defStyleAttr: Int = 0
  @StyleRes var defStyleRes: Int = 0
  private var padding: Rect? = null

  /**
   * Reads edges each time it runs, so later assignments to edges still apply until edges(block)
   * replaces this lambda.
   */
  private var edgesLambda: (position: Int, item: S) -> Int = { _, _ -> edges }

  fun edges(block: (position: Int, item: S) -> Int) {
    edgesLambda = block
  }

  internal fun edgesFor(position: Int, item: Any): Int {
    // S is erased, so this cast is not checked here.
    @Suppress("UNCHECKED_CAST")
    return edgesLambda(position, item as S)
  }

  internal fun padding(context: Context, defaultPadding: Rect): Rect {
    // Only a set style is read. A side the style omits keeps the matching side of defaultPadding,
    // so a style with only paddingLeft 16 gives Rect(16, top, right, bottom). Once cached, the
    // result ignores later style or default changes.
    if (padding == null && (defStyleAttr != 0 || defStyleRes != 0)) {
      val a = context.obtainStyledAttributes(
          null, R.styleable.NohoRecyclerEdgesRow, defStyleAttr, defStyleRes
      )
      try {
        padding = Rect(
            a.getDimensionPixelSize(
                R.styleable.NohoRecyclerEdgesRow_android_paddingLeft, defaultPadding.left
            ),
            a.getDimensionPixelSize(
                R.styleable.NohoRecyclerEdgesRow_android_paddingTop, defaultPadding.top
            ),
            a.getDimensionPixelSize(
                R.styleable.NohoRecyclerEdgesRow_android_paddingRight, defaultPadding.right
            ),
            a.getDimensionPixelSize(
                R.styleable.NohoRecyclerEdgesRow_android_paddingBottom, defaultPadding.bottom
            )
        )
      } finally {
        a.recycle()
      }
    }
    // Without a style, padding stays null and each call returns defaultPadding.
    return padding ?: defaultPadding
  }
}
