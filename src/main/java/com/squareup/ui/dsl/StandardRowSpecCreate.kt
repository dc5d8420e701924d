/*
 * Inflates a row layout without a parent, stores it as the creator's view, then runs the
 * configuration block on the creator.
 */
package com.squareup.ui.dsl

import android.content.Context
import android.view.View
import com.squareup.ui.dsl.Recycler.StandardRowSpec

internal class StandardRowSpecCreate<I : Any, S : I, V : View>(
  private val layoutId: Int,
  private val block: StandardRowSpec.Creator<I, S, V>.() -> Unit
) : (StandardRowSpec.Creator<I, S, V>, Context) -> Unit {

  override fun invoke(creator: StandardRowSpec.Creator<I, S, V>, context: Context) {
    // The cast is unchecked, so a mismatched V fails only where the view is later used as V.
    @Suppress("UNCHECKED_CAST")
    creator.view = View.inflate(context, layoutId, null) as V
    // Runs after view is set, so the block can use it.
    creator.block()
  }
}
