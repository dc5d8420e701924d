package com.squareup.print

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName

/**
 * What a printout prints: it lays itself out with a [ThermalBitmapBuilder] and names the
 * analytics event recorded when it is printed.
 */
abstract class PrintablePayload {
  /** [isReprint]: the payload was printed before (a payload may mark its copy). */
  abstract fun renderBitmap(thermalBitmapBuilder: ThermalBitmapBuilder, isReprint: Boolean): Bitmap

  abstract fun getAnalyticsName(): RegisterActionName
}
