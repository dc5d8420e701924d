package com.squareup.loyalty

/** The loyalty settings of this device. */
interface LoyaltyDeviceSettings {
  /** Whether buyers are shown the loyalty screens after a sale on this device. */
  val isLoyaltyScreensEnabled: Boolean
}
