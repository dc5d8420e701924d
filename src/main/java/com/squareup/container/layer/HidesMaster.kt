package com.squareup.container.layer

/** A detail screen that, when [hideMaster], takes the master's space as well. */
interface HidesMaster {
  val hideMaster: Boolean
}
