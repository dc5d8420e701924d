/*
 * Adds a divider decoration to a Recycler and decides, for each adapter position, which edges to
 * draw and what padding the divider gets. attach reads the divider width, color and padding from
 * the spec's style, then passes them with spec.default to a NohoEdgeDecoration. That decoration
 * calls back into Provider. Provider finds the row spec matching the item, or the extra item, at a
 * position through data, which must be set before the decoration first queries it.
 */
package com.squareup.noho.dsl

import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.sdk.reader.api.R
import com.squareup.ui.dsl.Recycler

class EdgesExtension<I : Any>(
  private val spec: EdgesExtensionSpec<I>
) : Recycler.Extension<I> {
  override lateinit var data: Recycler.RecyclerData<I>
  override fun attach(recycler: Recycler<I>) {
    val ctx = recycler.view.context
    // The attributes come only from the default style attribute and resource, since no
    // AttributeSet is passed. If the style omits them, the width falls back to 1 px and the color
    // to the hairline divider color.
    val a = ctx.obtainStyledAttributes(
        null, R.styleable.NohoRecyclerEdges, spec.defStyleAttr, spec.defStyleRes
    )
    try {
      recycler.view.addItemDecoration(
          NohoEdgeDecoration(
              a.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_sqEdgeWidth, 1),
              a.getColor(
                  R.styleable.NohoRecyclerEdges_sqEdgeColor,
                  ContextCompat.getColor(
                      recycler.view.context,
                      R.color.noho_divider_hairline
                  )
              ),
              Provider(
                  spec.default,
                  Rect(
                      a.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingLeft, 0),
                      a.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingTop, 0),
                      a.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingRight, 0),
                      a.getDimensionPixelSize(R.styleable.NohoRecyclerEdges_android_paddingBottom, 0)
                  )
              )
          )
      )
    } finally {
      // Recycled in finally so the TypedArray is released even if one of the reads throws.
      a.recycle()
    }
  }

  inner class Provider(
    private val defaultEdges: Int,
    private val defaultPadding: Rect
  ) : NohoEdgeDecoration.EdgeProvider {
    override fun edges(vh: RecyclerView.ViewHolder?, position: Int): Int {
      // A null row spec yields spec.default. That happens for a position outside the data that is
      // not the extra index, for a missing extra item, or for a matching row that never configured
      // edges.
      val rowSpec = rowSpecAt(position) ?: return defaultEdges
      val recyclerData = data
      return when {
        position == recyclerData.extraItemIndex ->
          if (recyclerData.hasExtraItem) rowSpec.edgesFor(position, recyclerData.extraItem!!) else 0
        position >= 0 && position < recyclerData.data.size ->
          rowSpec.edgesFor(position, recyclerData.data.get(position))
        else -> 0
      }
    }

    /**
     * For a position that is neither the extra index nor inside the data, such as
     * RecyclerView.NO_POSITION, this falls back to defaultPadding.
     */
    override fun dividerPadding(vh: RecyclerView.ViewHolder, padding: Rect) {
      val rowSpec = rowSpecAt(vh.adapterPosition)
      padding.set(rowSpec?.padding(vh.itemView.context, defaultPadding) ?: defaultPadding)
    }

    // Edge settings of the row spec (or extra item spec) matching the item at this position.
    private fun rowSpecAt(position: Int): EdgesExtensionRowSpec<*>? {
      val recyclerData = data
      return if (position == recyclerData.extraItemIndex) {
        if (recyclerData.hasExtraItem) {
          val extraItem = recyclerData.extraItem!!
          // first throws NoSuchElementException if no spec matches the item, while a missing edges
          // extension only yields null.
          recyclerData.config.extraItemSpecs.first { it.matches(extraItem) }
              .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
        } else {
          null
        }
      } else if (position >= 0 && position < recyclerData.data.size) {
        val item = recyclerData.data.get(position)
        recyclerData.config.rowSpecs.first { it.matches(item) }
            .extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?
      } else {
        null
      }
    }
  }
}
