package com.squareup.debounce

import android.view.View

/** Sets a click listener behind the shared tap gate of [DebouncedOnClickListener]. */
fun View.onClickDebounced(block: (View) -> Unit) {
  setOnClickListener(object : DebouncedOnClickListener() {
    override fun doClick(view: View) = block(view)
  })
}
