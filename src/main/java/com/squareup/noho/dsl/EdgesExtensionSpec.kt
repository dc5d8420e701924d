/*
 * Holds the style and default edges for the extension, and create builds an EdgesExtension that
 * reads this spec.
 */
package com.squareup.noho.dsl

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.dsl.Recycler

class EdgesExtensionSpec<T : Any> : Recycler.ExtensionSpec<T> {
  @AttrRes
  var defStyleAttr = R.attr.sqRecyclerEdgesStyle
  @StyleRes
  var defStyleRes = R.style.Widget_Noho_RecyclerEdges

  /**
   * Edges for rows without an edges setting.
   */
  var default: Int = 0

  override fun create(): Recycler.Extension<T> {
    return EdgesExtension(this)
  }
}
