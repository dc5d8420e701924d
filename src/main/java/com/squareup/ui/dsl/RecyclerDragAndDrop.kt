/*
 * Wires a drag and drop extension into the Recycler DSL, reads its swap state, and attaches drag
 * handles to row views.
 */
package com.squareup.ui.dsl

import android.view.View
import com.squareup.ui.dsl.Recycler.DataSource
import com.squareup.ui.dsl.Recycler.StandardRowSpec.Creator

/**
 * Configures a drag and drop extension for this recycler.
 */
inline fun <I : Any> Recycler.Config<I>.dragAndDrop(block: DragAndDropExtensionSpec<I>.() -> Unit) {

  val spec = DragAndDropExtensionSpec<I>()
  // The block runs before extension(spec), so the spec is fully set when registered.
  spec.block()
  extension(spec)
}

fun <I : Any> Recycler<I>.getCurrentSwaps(): SwapMap {
  val dragAndDropExtension: DragAndDropExtension<I>? = extension(
    DragAndDropExtension::class.java
  )
  val data = dragAndDropExtension?.data
  // With no extension or null data, a new SwapMap() is returned.
  return data?.copySwapMap() ?: SwapMap()
}

/** Returns a copy of the current data as a [DataSource]. */
fun <I : Any> Recycler<I>.getSwappedData(): DataSource<I> {
  val data = data
  // A fresh ArrayList, so later replacement of the recycler's data does not change the result.
  val list = ArrayList<I>()
  list.addAll(
    0.until(data.size)
        .asSequence()
        .map {
          data[it]
        }
  )
  return list.toDataSource()
}

fun <I : Any, S : I, V : View> Creator<I, S, V>.dragHandle(view: View) {
  // Throws unless dragAndDrop was called on the config, so configure the extension first.
  val dragAndDropExtension = creatorContext.recycler.extension(
    DragAndDropExtension::class.java
  ) ?: throw IllegalArgumentException("Drag and drop extension was not configured for the Recycler.")

  dragAndDropExtension.setUpDragHandle(view)
}
