package com.squareup.swiperefresh

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Wrapper class for [androidx.swiperefreshlayout.widget.SwipeRefreshLayout] to work around a crash
 * resulting from an NPE when it detaches from window.
 */
class SwipeToRefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
  override fun onDetachedFromWindow() {
    try {
      // Only NullPointerException is swallowed; any other exception from detaching still
      // propagates.
      super.onDetachedFromWindow()
    } catch (e: NullPointerException) {
      // SwipeRefreshLayout can throw an NPE in onDetachedFromWindow; ignore it.
    }
  }
}
