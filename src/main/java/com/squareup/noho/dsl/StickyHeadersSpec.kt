package com.squareup.noho.dsl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.squareup.ui.dsl.Recycler.Extension
import com.squareup.ui.dsl.Recycler.ExtensionSpec
import com.squareup.ui.dsl.RecyclerApiMarker

/**
 * Configures a [Extension] that sticks headers for groups of items.
 *
 * @param [I] The type of data items in the [RecyclerView].
 * @param [H] The type of items which represents headers for groups of [I].
 * @param [V] The type of views that represent header rows.
 */
@RecyclerApiMarker
class StickyHeadersSpec<I : Any, H : Any, V : View> : ExtensionSpec<I> {
  /**
   * Set only through create(); createViewHolder reads it, and an unset lateinit throws there.
   */
  private lateinit var createBlock: (Creator<H, V>, Context) -> Unit

  /**
   * Returns a group item key for a given [I] item. Items which have the same group key are part
   * of the same group.
   */
  internal lateinit var groupByBlock: (I) -> H

  /** Returns a group item key for a given [I] item. */
  fun groupBy(block: (I) -> H) {
    this.groupByBlock = block
  }

  /**
   * Creates a new view to display the header for a group of [I] items.
   */
  fun create(block: Creator<H, V>.(Context) -> Unit) {
    createBlock = block
  }

  /** Inflate a view and configure a [Creator] on it. */
  fun create(
    @LayoutRes layoutResId: Int,
    parent: ViewGroup? = null,
    block: Creator<H, V>.() -> Unit
  ) {
    create { context ->
      @Suppress("UNCHECKED_CAST")
      view = LayoutInflater.from(context).inflate(layoutResId, parent, false) as V
      block()
    }
  }

  @RecyclerApiMarker
  class Creator<H, V : View> {
    lateinit var view: V
    internal lateinit var bindBlock: (H) -> Unit

    fun bind(block: (H) -> Unit) {
      bindBlock = block
    }
  }

  /** An instance of a header-row view created by this spec. */
  class ViewHolder<H : Any, V : View>(
    val view: V,
    val bindBlock: (H) -> Unit
  ) : RecyclerView.ViewHolder(view) {

    fun bind(headerData: H) = with(bindBlock) { invoke(headerData) }
  }

  /** Create an instance of the [RecyclerView.ViewHolder] that can render [H] headers. */
  fun createViewHolder(context: Context): ViewHolder<H, V> {
    val creator = Creator<H, V>()
    // The create block must assign view and call bind, or the lateinit reads below throw.
    this.createBlock(creator, context)
    // Replaces any inflated layout params so every header row fills the full width.
    creator.view.layoutParams = RECYCLER_ITEM_LAYOUT
    return ViewHolder(creator.view, creator.bindBlock)
  }

  override fun create(): Extension<I> {
    return StickyHeadersExtension(this)
  }
}
