package com.squareup.scales

import io.reactivex.Observable

/**
 * Represents a connected scale
 */
interface Scale {
  /**
   * Observable of the events read from this scale
   */
  val scaleEvents: Observable<ScaleEvent>
}
