package com.squareup.wavpool.swipe

/** Plugged-in headset information, including plug state. Implements [HeadsetConnection]. */
data class HeadsetConnectionState(
  @JvmField val connected: Boolean,
  @JvmField val hasMicInput: Boolean
) : HeadsetConnection {
  /**
   * Plugged-in headphones without microphone input do not count as a reader.
   */
  override val isReaderConnected: Boolean
    get() = connected && hasMicInput
}
