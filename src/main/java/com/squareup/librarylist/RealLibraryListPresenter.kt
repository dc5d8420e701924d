/*
 * Shows the catalog library list. Result snapshots from the list manager are loaded into an
 * adapter, which then picks the list, no-results or empty-library screen. View clicks become
 * navigation or entry-handler calls. Results are subscribed once for the Mortar scope in
 * onEnterScope, while view actions are subscribed per view in onLoad and paired with the latest
 * results so clicks can pass the current search text. The adapter asks this presenter, through its
 * disabled controller, which entries are enabled.
 */
package com.squareup.librarylist

import android.os.Bundle
import android.view.View
import com.squareup.api.items.Item.Type
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_GIFT_CARD
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_STACK
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_TAG
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.CUSTOM_AMOUNT
import com.squareup.librarylist.LibraryListView.Action.LibraryItemClicked
import com.squareup.librarylist.LibraryListView.Action.LibraryItemLongClicked
import com.squareup.librarylist.LibraryListView.Action.OpenItemsApplet
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.models.CatalogObjectType.DISCOUNT
import com.squareup.shared.catalog.models.CatalogObjectType.ITEM
import com.squareup.shared.catalog.models.CatalogObjectType.ITEM_CATEGORY
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Rx2Tuples.toPair
import com.squareup.util.subscribeWith
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

class RealLibraryListPresenter @Inject constructor(
  private val device: Device,
  private val res: Res,
  private val settings: AccountStatusSettings,
  private val libraryListManager: LibraryListManager,
  private val libraryListAssistant: LibraryListAssistant,
  private val entryHandler: LibraryListEntryHandler,
  private val configuration: LibraryListConfiguration,
  libraryListAdapterFactory: LibraryListAdapter.Factory
) : ViewPresenter<LibraryListView>(), LibraryListPresenter {

  /**
   * Built once per presenter. The controller inverts isLibraryEntryEnabled, so null entries
   * (placeholder rows) and categories are never disabled.
   */
  private val adapter: LibraryListAdapter = libraryListAdapterFactory.build(
      object : LibraryListAdapter.ItemDisabledController {
        override fun isItemDisabled(entry: LibraryEntry?): Boolean {
          return !isLibraryEntryEnabled(entry)
        }
      })

  override fun onEnterScope(scope: MortarScope) {
    // Tied to the scope rather than the view, so every results emission reaches updateAdapter for
    // as long as the scope lives.
    libraryListManager.results.subscribeWith(scope, this::updateAdapter)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    view.setListAdapter(adapter)

    // withLatestFrom drops any action emitted before results has produced a value. Each later
    // action is paired with the most recent results, so the search text passed on is the query
    // current at click time.
    view.action
        .withLatestFrom(libraryListManager.results, toPair())
        .subscribeWith(view) { (action, results) ->
          when (action) {
            is OpenItemsApplet -> libraryListAssistant.openItemsApplet()
            is LibraryItemClicked ->
              libraryListItemClicked(
                  action.view, action.position, results.currentState.searchQuery.searchText
              )
            is LibraryItemLongClicked ->
              libraryListItemLongClicked(
                  action.view, action.position, results.currentState.searchQuery.searchText
              )
          }
        }
  }

  /**
   * The adapter is updated first so that isEmpty reflects the new cursor and placeholders. For
   * example, an empty adapter with a blank query shows the filter-specific empty screen, while an
   * empty adapter with the query "tea" shows no results.
   */
  fun updateAdapter(result: LibraryListResults) {
    adapter.update(result.cursor, result.placeholders)

    if (adapter.isEmpty) {
      if (result.currentState.searchQuery.isBlank) {
        showEmptyLibrary(result.currentState)
      } else {
        view.showNoResults()
      }
    } else {
      view.setListAdapter(adapter)
      view.showLibrary()
    }
  }

  private fun libraryListItemClicked(view: View?, position: Int, searchFilter: String) {
    // Logged before the enabled check, so taps on disabled rows are still counted.
    libraryListAssistant.logLibraryListItemClicked()

    if (!adapter.isEnabled(position)) {
      return
    }

    // The cast runs before any branching, so every enabled row, placeholder rows included, must be
    // a LibraryItemListNohoRow.
    val itemView = view as LibraryItemListNohoRow
    val itemAtPosition = adapter.getItem(position)

    // A null item means the position holds a placeholder. CUSTOM_AMOUNT goes to the entry handler,
    // and any other placeholder is opened through the manager.
    if (itemAtPosition == null) {
      val placeholder = adapter.getPlaceholder(position)
      if (placeholder === CUSTOM_AMOUNT) {
        entryHandler.customAmountClicked()
      } else {
        libraryListManager.viewPlaceholder(placeholder)
      }
    } else if (itemAtPosition.type == ITEM_CATEGORY) {
      // Categories navigate into the category and leave the keyboard up. Entry types other than
      // category, discount and item do nothing.
      libraryListManager.viewCategory(itemAtPosition)
    } else if (itemAtPosition.type == DISCOUNT) {
      // Discounts get a true flag and no search text, unlike items.
      entryHandler.discountClicked(itemView.itemThumbnail, itemAtPosition, true)
      this.view.hideKeyboard()
    } else if (itemAtPosition.type == ITEM) {
      entryHandler.itemClicked(itemView.itemThumbnail, itemAtPosition, searchFilter)
      this.view.hideKeyboard()
    }
  }

  private fun libraryListItemLongClicked(
    view: View?,
    position: Int,
    searchFilter: String
  ) {
    libraryListAssistant.logLibraryListItemLongClicked()
    // When long clicks are disabled, nothing else happens, not even the regular-click fallback,
    // though the long click is still logged.
    if (!configuration.canLongClickOnItem) return

    val longClickedEntry = adapter.getItem(position)

    // Gift cards and non-item entries fall back to a regular click.
    if (longClickedEntry != null &&
        longClickedEntry.type == ITEM &&
        longClickedEntry.itemType !== Type.GIFT_CARD
    ) {
      val itemView = view as LibraryItemListNohoRow
      entryHandler.itemLongClicked(itemView.itemThumbnail, longClickedEntry, searchFilter)
      this.view.hideKeyboard()
    } else {
      // A long press on a gift card, category, discount or placeholder behaves exactly like a tap,
      // including the enabled check.
      libraryListItemClicked(view, position, searchFilter)
    }
  }

  private fun showEmptyLibrary(state: LibraryListState) {
    // Picks the glyph and text by filter and device. For example, ALL_ITEMS on a phone goes
    // through showNoContent, while on other tablets it shows CIRCLE_STACK with the items title
    // only.
    when (state.filter) {
      LibraryListState.Filter.ALL_GIFT_CARDS -> view.showEmptyLibraryView(
          CIRCLE_GIFT_CARD,
          res.getString(R.string.item_library_empty_gift_cards_note_title)
      )
      LibraryListState.Filter.ALL_DISCOUNTS -> view.showEmptyLibraryView(
          CIRCLE_TAG,
          res.getString(R.string.item_library_empty_discounts_note_title)
      )
      LibraryListState.Filter.ALL_CATEGORIES -> {
        if (device.isLandscapeLongTablet) {
          view.showEmptyLibraryView(
              CIRCLE_STACK,
              res.getString(R.string.item_library_empty_categories)
          )
        } else {
          showNoContent(
              res.getString(R.string.item_library_empty_note_title),
              res.getString(R.string.item_library_empty_note_message_items_applet)
          )
        }
      }
      // The current category name fills the phrase's category_name key.
      LibraryListState.Filter.SINGLE_CATEGORY -> view.showEmptyLibraryView(
          CIRCLE_STACK,
          res.phrase(R.string.item_library_empty_category_note_title)
              .put("category_name", state.currentCategoryName)
              .format()
              .toString()
      )
      LibraryListState.Filter.ALL_ITEMS -> {
        if (device.isPhone || device.isLandscapeLongTablet) {
          showNoContent(
              res.getString(R.string.item_library_empty_note_title),
              res.getString(R.string.item_library_empty_note_message_items_applet)
          )
        } else {
          view.showEmptyLibraryView(
              CIRCLE_STACK,
              res.getString(R.string.item_library_empty_items_title)
          )
        }
      }
      LibraryListState.Filter.ALL_SERVICES -> {
        if (device.isPhone || device.isLandscapeLongTablet) {
          showNoContent(
              res.getString(R.string.item_library_empty_note_services_title),
              res.getString(R.string.item_library_empty_note_services_message_items_applet)
          )
        } else {
          view.showEmptyLibraryView(
              CIRCLE_STACK,
              res.getString(R.string.item_library_empty_services_title)
          )
        }
      }
    }
  }

  private fun showNoContent(
    title: String,
    message: String
  ) {
    // Delegates see only the title. The message is dropped and the edit button is hidden, whatever
    // the configuration allows.
    val isDelegate = settings.delegationSettings.isDelegate
    val messageToShow = if (isDelegate) null else message
    val shouldShowEditItemsButton = !isDelegate && configuration.canShowEditItemsButton
    view.showEmptyLibraryView(CIRCLE_STACK, title, messageToShow, shouldShowEditItemsButton)
  }

  /**
   * Placeholders (null) and categories are always enabled. Every other entry defers to the entry
   * handler, using its type and object id.
   */
  private fun isLibraryEntryEnabled(entry: LibraryEntry?) = when {
    entry == null -> true
    entry.type == ITEM_CATEGORY -> true
    else -> entryHandler.isEntryEnabled(entry.type, entry.objectId)
  }

}
