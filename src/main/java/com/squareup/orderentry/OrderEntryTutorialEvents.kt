/*
 * Names the tutorial-trigger events as compile-time string constants, so any code that records an
 * event and any code that matches it can share one spelling. Many come in shown/dismissed,
 * opened/closed or started/ended pairs around one screen or action, but nothing here links or
 * orders them.
 */
package com.squareup.orderentry

/**
 * Contains constants that define events that are recorded to trigger the tutorials.
 */
object OrderEntryTutorialEvents {
  /**
   * Because these are const val, Kotlin inlines each string into every caller, so changing a value
   * needs those callers recompiled too.
   */
  const val ON_HOME_READY_TO_ACCEPT_CARD = "On OrderEntryScreen and ready for card"

  /**
   * The value text names a different screen than the constant does, and anything reading the
   * recorded event sees only the value.
   */
  const val OPEN_TICKETS_HOME_SHOWN = "Shown MasterDetailTicketScreen"

  const val SHOWN = "Shown OrderEntryScreen"

  const val ITEMS_APPLET_SECTION_TAPPED = "Items Applet Section Tapped"

  const val ITEMS_APPLET_LOADED = "Items Applet Loaded"

  const val FAVORITES_GRID_TILES_LOADED = "Favorites Grid Tiles Loaded"

  const val FAVORITES_GRID_EMPTY_TILE_SELECTED = "Favorites Grid Empty Tile Selected"

  const val FAVORITES_GRID_DRAG_AND_DROP_ITEM = "Favorites Grid Drag and Drop Item"

  const val FAVORITES_GRID_DONE_EDITING_TAPPED = "Favorites Grid Done Editing Tapped"

  const val PAYMENT_PAD_DISPLAYED = "Payment Pad Displayed"

  const val APPLETS_DRAWER_OPENED = "Applets Drawer Opened"

  const val APPLETS_DRAWER_CLOSED = "Applets Drawer Closed"

  const val SECTION_LIST_SEARCH_ENDED = "Items Section List Search Ended"

  const val SECTION_LIST_SEARCH_STARTED = "Items Section List Search Started"

  const val SECTION_LIST_ADD_BUTTON_SHOWN = "Items Section List Add Button Shown"

  const val SECTION_LIST_ADD_BUTTON_TAPPED = "Items Section List Add Button Tapped"

  const val ITEM_CREATE_CLICKED = "Item Create Clicked"

  const val ITEM_LIST_SCREEN_SHOWN = "Item List Screen Shown"

  const val ITEM_LIST_SCREEN_DISMISSED = "Item List Screen Dismissed"

  const val ITEM_VARIATION_SCREEN_SHOWN = "Item Variation Screen Shown"

  const val ITEM_VARIATION_SCREEN_DISMISSED = "Item Variation Screen Dismissed"

  const val EDIT_DISCOUNT_SCREEN_SHOWN = "Edit Discount Shown"

  const val EDIT_DISCOUNT_SCREEN_DISMISSED = "Edit Discount Dismissed"

  const val PRICE_ENTRY_SCREEN_SHOWN = "Price Entry Screen Shown"

  const val PRICE_ENTRY_SCREEN_DISMISSED = "Price Entry Screen Dismissed"

  const val ITEM_CHANGES_DISCARDED = "Item Changes Discarded"

  const val ALL_ITEMS_SCREEN_SHOWN = "All Items Screen Shown"

  const val EDIT_ITEM_LABEL_SCREEN_SHOWN = "Edit Item Label Screen Shown"

  const val EDIT_ITEM_LABEL_SCREEN_DISMISSED = "Edit Item Label Screen Dismissed"

  /**
   * The value reads as a plain screen-shown event although the constant name mentions a button.
   */
  const val EDIT_CATEGORY_SCREEN_NEW_CATEGORY_BUTTON_SHOWN = "Edit Category Screen Shown"

  const val EDIT_CATEGORY_SCREEN_DISMISSED = "Edit Category Screen Dismissed"

  const val ADJUST_INVENTORY_SCREEN_SHOWN = "Adjust Inventory Screen Shown"

  const val ADJUST_INVENTORY_SCREEN_DISMISSED = "Adjust Inventory Screen Dismissed"

  const val ON_EDIT_MODE = "On home edit mode"

  /**
   * Two constants with the same value could not be told apart once recorded, so a new value must
   * differ from all the others.
   */
  const val FAVORITES_TAB_SELECTED = "Favorites Tab Selected"
}
