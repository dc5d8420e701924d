/*
 * Adapts the platform MediaPlayer to AudioPlayer, inheriting its playback methods and wrapping
 * Kotlin completion lambdas in MediaPlayer listeners.
 */
package com.squareup.tmn.audio

import android.media.MediaPlayer

/**
 * [AudioPlayer] backed by a [MediaPlayer].
 */
class RealAudioPlayer : MediaPlayer(), AudioPlayer {
  override fun setOnCompletionListener(completionListener: () -> Unit) {
    super.setOnCompletionListener(MediaPlayer.OnCompletionListener { completionListener() })
  }

  override fun clearOnCompletionListener() {
    super.setOnCompletionListener(null)
  }
}
