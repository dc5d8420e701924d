package com.squareup.util

/**
 * Information about the physical characteristics of the device's screen.
 *
 * @param isPortrait true if the screen is rotated to be visually taller than it is wide. equivalent to ! [isLandscape]
 * @param isTablet true if the screen is large enough to be considered a tablet, false otherwise
 * @param isTabletAtLeast10Inches if [isTablet], true if the screen has a diagonal dimension of at least 10 inches.
 *   Must be false if [isTablet] is false.
 * @param isWidescreen true if the screen is considered widescreen.
 * @param isAndroidOWithBadAspectRatio true if this is an Android O device with a bad aspect ratio.
 */
data class DeviceScreenSizeInfo(
  val isPortrait: Boolean,
  val isTablet: Boolean,
  val isTabletAtLeast10Inches: Boolean,
  val isWidescreen: Boolean,
  val isAndroidOWithBadAspectRatio: Boolean
) {
  init {
    // A 10-inch flag without a tablet is rejected, so constructing with isTablet false and
    // isTabletAtLeast10Inches true throws IllegalArgumentException.
    require(isTablet || isTabletAtLeast10Inches.not()) {
      "isTablet==false, expected isTabletAtLeast10Inches to also be false."
    }
  }

  /**
   * There is no square state: every screen is exactly one of portrait or landscape.
   */
  val isLandscape get() = isPortrait.not()

  // Colloquial terms
  val isPhone get() = isTablet.not()
  val isLongTablet get() = isTablet && isWidescreen
  val isLandscapeLongTablet get() = isLandscape && isLongTablet
  val isTabletLessThan10Inches get() = isTablet && isTabletAtLeast10Inches.not()
  /**
   * An 8-inch tablet gives true in portrait, false in landscape; a 10-inch tablet is always false.
   */
  val isPhoneOrPortraitLessThan10Inches get() = isPhone || (isPortrait && isTabletLessThan10Inches)
}
