package com.squareup.librarylist

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.squareup.noho.NohoRow

/**
 * A library list row: the entry's name as the label and a thumbnail, which the entry handler uses
 * as the view an added item or discount flies from.
 */
class LibraryItemListNohoRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NohoRow(context, attrs) {
  val itemThumbnail: ImageView = ImageView(context).also {
    it.id = generateViewId()
    addView(it, LayoutParams(thumbnailSize(), thumbnailSize()))
  }

  private fun thumbnailSize() = (resources.displayMetrics.density * 40).toInt()
}
