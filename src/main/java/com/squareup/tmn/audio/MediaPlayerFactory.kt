package com.squareup.tmn.audio

import javax.inject.Inject

/**
 * Just a class to provide a [AudioPlayer]
 */
class MediaPlayerFactory @Inject constructor() {
  /**
   * Each call returns a new player, and the caller must release it.
   */
  fun create(): AudioPlayer = RealAudioPlayer()
}
