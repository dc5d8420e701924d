/*
 * Stacks the list, the no-results note and the empty-library panel in one frame, each filling it,
 * and show() keeps exactly one of them visible. The owner picks a state with showLibrary,
 * showNoResults or showEmptyLibraryView and supplies rows through setListAdapter. Row clicks, long
 * clicks and the edit-items button all come out as Action values on the single action stream.
 */
package com.squareup.librarylist

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.glyph.SquareGlyphView
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import io.reactivex.Observable

/**
 * The library list: the rows of the current filter, or, when there are none, either a "no
 * results" note (a search found nothing) or an empty-library panel with a glyph, a title, an
 * optional message and an optional button to the items applet.
 */
class LibraryListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  sealed class Action {
    object OpenItemsApplet : Action()
    data class LibraryItemClicked(val view: View?, val position: Int) : Action()
    data class LibraryItemLongClicked(val view: View?, val position: Int) : Action()
  }

  /**
   * The click listeners push into this relay. Callers see it only as the Observable action, which
   * has no method for pushing.
   */
  private val actions = PublishRelay.create<Action>()
  val action: Observable<Action> = actions

  private val listView = ListView(context)
  private val noResults = TextView(context).apply {
    gravity = Gravity.CENTER
    setText(R.string.item_library_no_search_results)
  }
  private val emptyGlyph = SquareGlyphView(context)
  private val emptyTitle = TextView(context).apply { gravity = Gravity.CENTER }
  private val emptyMessage = TextView(context).apply { gravity = Gravity.CENTER }
  private val editItemsButton = Button(context).apply {
    setText(R.string.item_library_edit_items)
    setOnClickListener { actions.accept(Action.OpenItemsApplet) }
  }
  private val emptyLibrary = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    gravity = Gravity.CENTER
    addView(emptyGlyph)
    addView(emptyTitle)
    addView(emptyMessage)
    addView(editItemsButton)
  }

  init {
    addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    addView(noResults, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    addView(emptyLibrary, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    listView.onItemClickListener = AdapterView.OnItemClickListener { _, row, position, _ ->
      actions.accept(Action.LibraryItemClicked(row, position))
    }
    listView.onItemLongClickListener = AdapterView.OnItemLongClickListener { _, row, position, _ ->
      actions.accept(Action.LibraryItemLongClicked(row, position))
      // Returning true consumes the long press, so the same touch does not also fire the item
      // click listener.
      true
    }
    // Without this call, all three children would start visible and overlap. The list is the
    // starting state.
    showLibrary()
  }

  fun setListAdapter(adapter: ListAdapter) {
    // Setting the same adapter again would rebuild the list and lose its scroll position, so only
    // a different instance is set.
    if (listView.adapter !== adapter) listView.adapter = adapter
  }

  fun showLibrary() {
    show(listView)
  }

  fun showNoResults() {
    show(noResults)
  }

  fun showEmptyLibraryView(
    glyph: Glyph,
    title: String,
    message: String? = null,
    showEditItemsButton: Boolean = false
  ) {
    emptyGlyph.setGlyph(glyph)
    emptyTitle.text = title
    emptyMessage.text = message
    // A null message collapses its line. With the defaults, showEmptyLibraryView(glyph, title)
    // shows only the glyph and the title.
    emptyMessage.visibility = if (message == null) View.GONE else View.VISIBLE
    editItemsButton.visibility = if (showEditItemsButton) View.VISIBLE else View.GONE
    show(emptyLibrary)
  }

  fun hideKeyboard() {
    Views.hideSoftKeyboard(this)
  }

  private fun show(shown: View) {
    // Each change walks all three children, so whatever was visible before is hidden without the
    // caller having to hide it.
    for (child in listOf(listView, noResults, emptyLibrary)) {
      child.visibility = if (child === shown) View.VISIBLE else View.GONE
    }
  }
}
