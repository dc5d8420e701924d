/*
 * Adds a clickable clear icon to the end side of a NohoEditRow. attach must run before onClick,
 * because it stores the row whose text a click empties.
 */
package com.squareup.noho

import android.content.Context
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R

/** Shows a clear button */
internal class ClearPlugin(context: Context) : IconPlugin(
    context, NohoEditRow.Side.END, R.drawable.icon_x, R.dimen.noho_edit_default_margin
) {

  private lateinit var editText: NohoEditRow
  private val description = Phrase.from(context, R.string.noho_editrow_plugin_clear)

  override fun attach(editText: NohoEditRow) {
    super.attach(editText)
    this.editText = editText
  }

  override val isClickable: Boolean get() = true

  override fun onClick() {
    editText.text?.clear()
  }

  /**
   * Fills the "edit" placeholder of the clear string with the row's own description.
   */
  override fun description(editDescription: CharSequence): String =
      description.put("edit", editDescription).format()
          .toString()
}
