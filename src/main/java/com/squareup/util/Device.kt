package com.squareup.util

import io.reactivex.Observable

/**
 * Every deprecated flag reads one snapshot from currentScreenSize, so it will not follow a later
 * rotation; subscribe to screenSize for changes.
 */
interface Device {
  @Deprecated("Use reactive screenSize property instead.")
  val isTablet: Boolean get() = currentScreenSize.isTablet
  @Deprecated("Use reactive screenSize property instead.")
  val isLongTablet: Boolean get() = currentScreenSize.isLongTablet
  @Deprecated("Use reactive screenSize property instead.")
  val isLandscape: Boolean get() = currentScreenSize.isLandscape
  @Deprecated("Use reactive screenSize property instead.")
  val isPortrait: Boolean get() = currentScreenSize.isPortrait
  @Deprecated("Use reactive screenSize property instead.")
  val isPhone: Boolean get() = currentScreenSize.isPhone
  @Deprecated("Use reactive screenSize property instead.")
  val isLandscapeLongTablet: Boolean get() = currentScreenSize.isLandscapeLongTablet
  @Deprecated("Use reactive screenSize property instead.")
  val isAndroidOWithBadAspectRatio: Boolean get() = currentScreenSize.isAndroidOWithBadAspectRatio
  @Deprecated("Use reactive screenSize property instead.")
  val isTabletAtLeast10Inches: Boolean get() = currentScreenSize.isTabletAtLeast10Inches

  /**
   * Return true if the device is a tablet with a screen diagonal dimension of less than 10 inches.
   */
  @Deprecated("Use reactive screenSize property instead.")
  val isTabletLessThan10Inches: Boolean get() = currentScreenSize.isTabletLessThan10Inches

  /**
   * Return true if the device is either a phone or a tablet that's less than 10 inches and currently
   * displaying in portrait mode.
   */
  @Deprecated("Use reactive screenSize property instead.")
  val isPhoneOrPortraitLessThan10Inches: Boolean
    get() = currentScreenSize.isPhoneOrPortraitLessThan10Inches

  /**
   * Provides an update whenever screen size information changes.
   */
  val screenSize: Observable<DeviceScreenSizeInfo>

  /**
   * Value at the moment of the call; nothing notifies the caller when it changes.
   */
  @Deprecated("Use reactive screenSize property instead.")
  val currentScreenSize: DeviceScreenSizeInfo
}
