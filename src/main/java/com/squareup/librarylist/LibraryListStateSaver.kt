package com.squareup.librarylist

import com.squareup.settings.LocalSetting
import com.squareup.util.Device
import javax.inject.Inject

/** Keeps the checkout library's state in a local setting, so it survives restarts. */
class LibraryListStateSaver @Inject constructor(
  private val setting: LocalSetting<CheckoutLibraryListState>,
  private val device: Device
) {
  /** The saved state, or the device's default when nothing was saved. */
  fun load(): CheckoutLibraryListState =
    setting.get(null) ?: CheckoutLibraryListState.getDefaultHolder(device)

  fun save(state: CheckoutLibraryListState) {
    setting.set(state)
  }
}
