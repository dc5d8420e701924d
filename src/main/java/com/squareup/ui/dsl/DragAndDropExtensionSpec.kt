package com.squareup.ui.dsl

/**
 * Configures drag and drop: rows are moved by dragging the view given to dragHandle.
 */
@RecyclerApiMarker
class DragAndDropExtensionSpec<I : Any> : Recycler.ExtensionSpec<I> {
  override fun create(): Recycler.Extension<I> = DragAndDropExtension(this)
}
