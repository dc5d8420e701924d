package com.squareup.ui.dsl

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows be dragged to another place by their drag handle. A move swaps the rows in [data],
 * which keeps the swaps made so far (see getCurrentSwaps).
 */
class DragAndDropExtension<I : Any>(
  @Suppress("unused") private val spec: DragAndDropExtensionSpec<I>
) : Recycler.Extension<I> {
  override var data: Recycler.RecyclerData<I> = Recycler.RecyclerData.empty()

  private lateinit var recyclerView: RecyclerView
  private lateinit var touchHelper: ItemTouchHelper

  override fun attach(recycler: Recycler<I>) {
    recyclerView = recycler.view
    touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
      override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
      ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val size = data.data.size
        // Only data rows move; the extra item stays last.
        if (from !in 0 until size || to !in 0 until size) return false
        data.swap(from, to)
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

      // Dragging starts from the handle only.
      override fun isLongPressDragEnabled(): Boolean = false
    })
    touchHelper.attachToRecyclerView(recyclerView)
  }

  /** Touching [view] (inside a row) starts dragging its row. */
  @SuppressLint("ClickableViewAccessibility")
  fun setUpDragHandle(view: View) {
    view.setOnTouchListener { v, event ->
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        val holder = recyclerView.findContainingViewHolder(v)
        if (holder != null) {
          touchHelper.startDrag(holder)
          return@setOnTouchListener true
        }
      }
      false
    }
  }
}
