package com.squareup.container

import shadow.com.squareup.workflow.ScreenViewFactory

/** A key whose screen wants the orientation locked while it shows, per device class. */
interface LocksOrientation {
  val orientationForPhone: ScreenViewFactory.Orientation
  val orientationForTablet: ScreenViewFactory.Orientation
}
