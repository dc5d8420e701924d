/*
 * Keeps the checkout library list's filter and selected category in a relay that starts from the
 * saved state. Every change is saved and republished through updateHolder. Filter setters,
 * category selection, back navigation and catalog updates all pass their new state through that
 * one method. The placeholder builders use the device shape, account settings and feature flags to
 * choose which shortcuts appear. Rewards and gift card shortcuts go into the category list on
 * narrow tablets and into the all-items list otherwise.
 */
package com.squareup.librarylist

import com.jakewharton.rxrelay.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.giftcardactivation.GiftCardActivationFlow
import com.squareup.librarylist.LibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.ALL_DISCOUNTS
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.ALL_GIFT_CARDS
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.ALL_ITEMS
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.ALL_SERVICES
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.CUSTOM_AMOUNT
import com.squareup.librarylist.LibraryListConfiguration.Placeholder.REWARDS_FLOW
import com.squareup.librarylist.LibraryListState.Filter
import com.squareup.redeemrewardsapi.RedeemRewardsFlow
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.AndroidMainThreadEnforcer
import com.squareup.util.Device
import rx.Observable
import shadow.flow.Flow

class RealLibraryListStateManager(
  private val features: Features,
  private val analytics: Analytics,
  private val device: Device,
  private val settings: AccountStatusSettings,
  private val redeemRewardsFlow: RedeemRewardsFlow,
  private val giftCardActivationFlow: GiftCardActivationFlow,
  private val libraryListConfiguration: LibraryListConfiguration,
  private val stateSaver: LibraryListStateSaver
) : LibraryListStateManager {
  /**
   * Starting from the saved state means subscribers get the last known state at once. Every later
   * value arrives through updateHolder.
   */
  private val holder: BehaviorRelay<CheckoutLibraryListState> =
    BehaviorRelay.create<CheckoutLibraryListState>(
      stateSaver.load())

  /**
   * On a landscape long tablet any filter except SINGLE_CATEGORY counts as top level, while
   * elsewhere only ALL_CATEGORIES does. For example, ALL_ITEMS is top level on a landscape long
   * tablet but not on a phone.
   */
  @Deprecated("Use [#topLevel] instead.")
  override val isTopLevel: Boolean
    get() {
      val libraryFilter = getLibraryFilter()

      if (device.isLandscapeLongTablet) {
        return libraryFilter != Filter.SINGLE_CATEGORY
      }

      return libraryFilter == Filter.ALL_CATEGORIES
    }

  /**
   * @deprecated Use [holder] instead.
   */
  @Deprecated("Use {@link #holder()} instead. ")
  override fun getLibraryFilter(): Filter {
    return holder.value.filter
  }

  override fun setLibraryFilter(filter: Filter) {
    // A single-category state also needs the entry's id, name, abbreviation and color, which only
    // setModeToSingleCategory supplies, so this throws IllegalArgumentException for that filter.
    require(filter != Filter.SINGLE_CATEGORY) { "Call setModeToSingleCategory() instead." }
    updateHolder(CheckoutLibraryListState(filter))
    analytics.logEvent(FilterEvent(filter))
  }

  /**
   * @deprecated Use [holder] instead.
   */
  @Deprecated("Use {@link #holder()} instead.")
  override fun getCurrentCategoryId(): String? {
    return holder.value.currentCategoryId
  }

  /**
   * @deprecated Use [holder] instead.
   */
  @Deprecated("Use {@link #holder()} instead.")
  override fun getCurrentCategoryName(): String {
    return holder.value.currentCategoryName
  }

  private val isNarrowTablet: Boolean
    get() = device.isTablet && !device.isLandscapeLongTablet

  /**
   * Returns true when it handled back by resetting to ALL_CATEGORIES, which also logs a filter
   * event. At top level it returns false and changes nothing.
   */
  override fun goBack(): Boolean {
    if (!isTopLevel) {
      setLibraryFilter(Filter.ALL_CATEGORIES)
      return true
    }
    return false
  }

  override fun holder(): Observable<CheckoutLibraryListState> {
    return holder
  }

  override fun onCogsUpdate(event: CatalogUpdateEvent) {
    AndroidMainThreadEnforcer.checkMainThread()

    // Only a single-category state is checked against catalog changes, so every other filter
    // ignores the event.
    if (holder.value.filter !== Filter.SINGLE_CATEGORY) return

    // With several update batches this skips checking the individual deletions and falls back to
    // the device default state.
    if (event.hasMultipleUpdateBatches()) {
      updateHolder(CheckoutLibraryListState.Companion.getDefaultHolder(device))
      return
    }

    // Resets only when a deleted ITEM_CATEGORY has the same id as the shown category. Other
    // deletions leave the state alone.
    if (event.hasOneOf(CatalogObjectType.ITEM_CATEGORY)) {
      for (deletedObject in event.getDeleted()) {
        if (deletedObject.type === CatalogObjectType.ITEM_CATEGORY
        ) {
          if (deletedObject.id == holder.value.currentCategoryId) {
            // The currently selected category has been deleted, so fall back to the default state.
            updateHolder(CheckoutLibraryListState.Companion.getDefaultHolder(device))
            return
          }
        }
      }
    }
  }

  override fun setModeToSingleCategory(entry: LibraryEntry) {
    updateHolder(
        CheckoutLibraryListState(
            Filter.SINGLE_CATEGORY,
            entry.objectId,
            entry.name,
            entry.abbreviation,
            entry.color))
    analytics.logEvent(
        FilterEvent(Filter.SINGLE_CATEGORY, entry.name))
  }

  override fun buildCategoryPlaceholders(): List<Placeholder> {
    val topLevelPlaceholders = libraryListConfiguration.topLevelPlaceholders

    // The output order is set by the checks below, not by the configuration's list order. Each
    // placeholder is added only if it is configured and, where checked, allowed by account
    // settings or a feature flag.
    val categoryPlaceholders: MutableList<Placeholder> = ArrayList()

    // Narrow tablets are tablets not in landscape long mode, so phones never take this branch. On
    // other devices these two shortcuts come from buildAllItemsPlaceholders instead.
    if (isNarrowTablet) {
      // Add the Rewards Flow and Gift Card placeholders
      if (topLevelPlaceholders.contains(REWARDS_FLOW) && settings.canUseRewards()
      ) {
        categoryPlaceholders.add(REWARDS_FLOW)
      }
      if (topLevelPlaceholders.contains(ALL_GIFT_CARDS) && settings.getGiftCardSettings()
          .canUseGiftCards()
      ) {
        categoryPlaceholders.add(ALL_GIFT_CARDS)
      }
    }

    // Add the All Items, All Services, Custom Amount, All Discounts placeholders
    if (topLevelPlaceholders.contains(ALL_ITEMS)) {
      categoryPlaceholders.add(ALL_ITEMS)
    }
    if (topLevelPlaceholders.contains(ALL_SERVICES) && features.isEnabled(
            Feature.LIBRARY_LIST_SHOW_SERVICES
        )
    ) {
      categoryPlaceholders.add(ALL_SERVICES)
    }
    if (topLevelPlaceholders.contains(CUSTOM_AMOUNT)) {
      categoryPlaceholders.add(CUSTOM_AMOUNT)
    }

    if (topLevelPlaceholders.contains(ALL_DISCOUNTS)) {
      categoryPlaceholders.add(ALL_DISCOUNTS)
    }

    return categoryPlaceholders
  }

  override fun buildAllItemsPlaceholders(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder> {
    val allItemsPlaceholders: MutableList<Placeholder> = ArrayList()
    // This is the opposite of the narrow-tablet branch in buildCategoryPlaceholders, so each
    // shortcut appears in at most one of the two lists. shouldHideRewardsAndGiftCards drops both.
    if (!isNarrowTablet) {
      // Add the Rewards Flow and Gift Card placeholders
      if (libraryListConfiguration.topLevelPlaceholders.contains(REWARDS_FLOW)
          && settings.canUseRewards()
          && !shouldHideRewardsAndGiftCards
      ) {
        allItemsPlaceholders.add(REWARDS_FLOW)
      }
      if (libraryListConfiguration.topLevelPlaceholders.contains(ALL_GIFT_CARDS)
          && settings.getGiftCardSettings().canUseGiftCards()
          && !shouldHideRewardsAndGiftCards
      ) {
        allItemsPlaceholders.add(ALL_GIFT_CARDS)
      }
    }
    return allItemsPlaceholders
  }

  override fun buildGiftCardPlaceholder(shouldHideRewardsAndGiftCards: Boolean): List<Placeholder> {
    // Ignores configuration and account settings, so only the flag decides.
    return if (!shouldHideRewardsAndGiftCards) {
      listOf(ALL_GIFT_CARDS)
    } else {
      emptyList()
    }
  }

  override fun placeholderClicked(
    placeholder: Placeholder,
    flow: Flow
  ) {
    // Filter placeholders change state and log through setLibraryFilter, while gift cards and
    // rewards set a screen on the given flow. Any placeholder without a branch is ignored.
    when (placeholder) {
      ALL_ITEMS -> setLibraryFilter(Filter.ALL_ITEMS)
      ALL_SERVICES -> setLibraryFilter(Filter.ALL_SERVICES)
      ALL_DISCOUNTS -> setLibraryFilter(Filter.ALL_DISCOUNTS)
      ALL_GIFT_CARDS -> flow.set(giftCardActivationFlow.activationScreen())
      REWARDS_FLOW -> flow.set(redeemRewardsFlow.firstScreen)
      // Custom amount has no filter or screen here, so reaching this means the caller did not
      // handle it first.
      CUSTOM_AMOUNT -> throw IllegalStateException("Caller must handle CUSTOM_AMOUNT!")
      else -> {}
    }
  }

  /**
   * Saving before emitting means the stored copy already matches when subscribers react, and a
   * manager created later loads the same state.
   */
  private fun updateHolder(state: CheckoutLibraryListState) {
    stateSaver.save(state)
    holder.call(state)
  }
}
