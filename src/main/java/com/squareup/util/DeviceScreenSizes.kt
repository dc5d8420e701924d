package com.squareup.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.squareup.sdk.reader.api.R

/** Android O's default maximum aspect ratio; a taller screen there runs apps letterboxed. */
private const val ANDROID_O_MAX_ASPECT_RATIO = 1.86f

/**
 * The screen as the current configuration describes it: the tablet flags come from the
 * size-qualified resources (sq_is_tablet, sq_is_tablet_10inch), the rest from the configuration.
 */
fun Context.deviceScreenSizeInfo(): DeviceScreenSizeInfo {
  val configuration = resources.configuration
  val isTablet = resources.getBoolean(R.bool.sq_is_tablet)
  val width = configuration.screenWidthDp
  val height = configuration.screenHeightDp
  val isPortrait = if (configuration.orientation == Configuration.ORIENTATION_UNDEFINED) {
    height >= width
  } else {
    configuration.orientation == Configuration.ORIENTATION_PORTRAIT
  }
  val longSide = maxOf(width, height).toFloat()
  val shortSide = minOf(width, height).coerceAtLeast(1).toFloat()
  val isAndroidO = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
      Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
  return DeviceScreenSizeInfo(
      isPortrait = isPortrait,
      isTablet = isTablet,
      isTabletAtLeast10Inches = isTablet && resources.getBoolean(R.bool.sq_is_tablet_10inch),
      isWidescreen = configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK ==
          Configuration.SCREENLAYOUT_LONG_YES,
      isAndroidOWithBadAspectRatio = isAndroidO && longSide / shortSide > ANDROID_O_MAX_ASPECT_RATIO
  )
}
