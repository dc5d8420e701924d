/*
 * Registers sticky headers on a recycler config: the block configures a new StickyHeadersSpec,
 * which is then passed to extension.
 */
package com.squareup.noho.dsl

import android.view.View
import android.widget.LinearLayout
import com.squareup.ui.dsl.Recycler.Config
import com.squareup.ui.dsl.RecyclerApiMarker

@RecyclerApiMarker
fun <I : Any, H : Any, V : View> Config<I>.stickyHeaders(
  block: StickyHeadersSpec<I, H, V>.() -> Unit
) {
  // apply runs the whole block before registration, so the spec is fully set up when extension
  // receives it.
  extension(StickyHeadersSpec<I, H, V>().apply(block))
}

/**
 * Ensure all row views fill the full width.
 */
internal val RECYCLER_ITEM_LAYOUT =
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
