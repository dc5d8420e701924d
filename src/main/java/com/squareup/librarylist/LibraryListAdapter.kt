package com.squareup.librarylist

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.squareup.librarylist.LibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import javax.inject.Inject

/**
 * The rows of a library list: the placeholder rows first, then one row per catalog entry of the
 * cursor. Rows whose entry the [ItemDisabledController] disables can't be tapped.
 */
class LibraryListAdapter(
  private val itemDisabledController: ItemDisabledController
) : BaseAdapter() {

  interface ItemDisabledController {
    fun isItemDisabled(entry: LibraryEntry?): Boolean
  }

  class Factory @Inject constructor() {
    fun build(itemDisabledController: ItemDisabledController) =
      LibraryListAdapter(itemDisabledController)
  }

  private var placeholders: List<Placeholder> = emptyList()
  private var entries: List<LibraryEntry> = emptyList()

  /** Shows [placeholders] and the cursor's entries (read once; a null cursor has none). */
  fun update(
    cursor: LibraryCursor?,
    placeholders: List<Placeholder>
  ) {
    val read = ArrayList<LibraryEntry>()
    if (cursor != null && cursor.moveToFirst()) {
      do {
        read.add(cursor.libraryEntry)
      } while (cursor.moveToNext())
    }
    this.placeholders = placeholders
    this.entries = read
    notifyDataSetChanged()
  }

  override fun getCount(): Int = placeholders.size + entries.size

  /** The entry at [position], or null for a placeholder row. */
  override fun getItem(position: Int): LibraryEntry? =
    if (position < placeholders.size) null else entries[position - placeholders.size]

  /** The placeholder at [position]; only for placeholder rows. */
  fun getPlaceholder(position: Int): Placeholder = placeholders[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun areAllItemsEnabled(): Boolean = false

  override fun isEnabled(position: Int): Boolean =
    !itemDisabledController.isItemDisabled(getItem(position))

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val row = convertView as? LibraryItemListNohoRow ?: LibraryItemListNohoRow(parent.context)
    val entry = getItem(position)
    row.label = entry?.name ?: placeholderLabel(getPlaceholder(position))
    row.isEnabled = isEnabled(position)
    return row
  }

  private fun placeholderLabel(placeholder: Placeholder): String =
    placeholder.name.split('_')
        .joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }
}
