package com.squareup.wavpool.swipe

/** What is plugged into the headset jack. */
interface HeadsetConnection {
  /** True only when what is plugged in can be an audio card reader. */
  val isReaderConnected: Boolean
}
