/*
 * Turns headset-plug and becoming-noisy broadcasts into a stream of HeadsetConnectionState values,
 * logging each intent's raw extras before mapping them.
 */
package com.squareup.wavpool.swipe

import android.app.Application
import android.media.AudioManager

import com.squareup.util.registerForIntents

import javax.inject.Inject

import rx.Observable

import shadow.timber.log.Timber

class AndroidHeadsetConnectionListener @Inject constructor(
  private val application: Application
) {
  /**
   * Notifies subscribers whenever audio headset state change (either plugged, unplugged, or
   * microphone state changes).
   */
  fun onHeadsetStateChanged(): Observable<HeadsetConnectionState> {
    return application.registerForIntents(
        AudioManager.ACTION_HEADSET_PLUG,
        AudioManager.ACTION_AUDIO_BECOMING_NOISY
    )
        .map { intent ->
          val extraState = intent.getIntExtra("state", 0)
          // An extra missing from an intent defaults to 0, so that intent is reported as
          // disconnected with no mic.
          val extraMic = intent.getIntExtra("microphone", 0)
          log(intent.action, extraState, extraMic)
          val connected = extraState != 0
          // A mic is reported only while connected, even if the microphone extra is nonzero.
          val mic = connected && extraMic != 0
          HeadsetConnectionState(connected, mic)
        }
  }

  private fun log(action: String?, state: Int, microphone: Int) {
    Timber.d("HeadsetReceiver action=$action, state=$state, microphone=$microphone")
  }

}
