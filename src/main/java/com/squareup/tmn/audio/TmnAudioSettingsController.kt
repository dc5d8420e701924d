/*
 * Raises the alarm stream to three quarters of its maximum volume and can later put back the
 * volume it saw before raising it. turnUpAudioSettings records the current volume before changing
 * it, and restoreDefaultAudioSettings does nothing until that record exists.
 */
package com.squareup.tmn.audio

import android.media.AudioManager
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Stores the system audio settings to eventually restore them after we play audio messages.
 * Also turns up the volume so the audio messages can be heard by the user.
 */
class TmnAudioSettingsController @Inject constructor(private val audioManager: AudioManager) {
  private lateinit var defaultAudioState: DefaultAudioSettings

  fun turnUpAudioSettings() {
    val maxVolume = getMaxVolume()
    // The volume is saved on every call, so a second turn-up without a restore in between
    // overwrites the saved volume with the raised one.
    saveDefaultAudioSettings()
    setVolume(maxVolume)

    Timber.d(
      "Turning up audio mode: volume - $maxVolume mode - $STREAM_TYPE")
  }

  fun restoreDefaultAudioSettings() {
    if (!this::defaultAudioState.isInitialized) return

    Timber.d("Restoring audio mode: volume ${defaultAudioState.volume}")
    audioManager.setStreamVolume(STREAM_TYPE, defaultAudioState.volume, 0)
  }

  private fun saveDefaultAudioSettings() {
    defaultAudioState = DefaultAudioSettings(audioManager.getStreamVolume(STREAM_TYPE))
  }

  private fun setVolume(volume: Int) {
    if (audioManager.isVolumeFixed) {
      Timber.d("TMN: Unable to set volume - device has fixed volume.")
      return
    }
    audioManager.setStreamVolume(STREAM_TYPE, volume, 0)
  }

  fun getMaxVolume(): Int {
    val deviceMaxVolume = audioManager.getStreamMaxVolume(STREAM_TYPE)
    // The result is cut toward zero: a device maximum of 7 gives 5.25, so 5.
    return (deviceMaxVolume * volumeAdjustment).toInt()
  }

  private data class DefaultAudioSettings(
    val volume: Int
  )

  companion object {
    const val STREAM_TYPE = AudioManager.STREAM_ALARM

    private const val volumeAdjustment = .75f
  }
}
