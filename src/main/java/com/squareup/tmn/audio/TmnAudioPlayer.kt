package com.squareup.tmn.audio

import android.app.Application
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.logging.RemoteLog
import com.squareup.util.AudioThread
import com.squareup.util.SerialExecutor
import java.io.IOException
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Plays queued TMN audio messages using an [AudioPlayer].
 * This class is responsible for playing messages provided.
 */

class TmnAudioPlayer @Inject constructor(
  private val context: Application,
  @AudioThread private val audioExecutor: SerialExecutor,
  val tmnAudioSettingsController: TmnAudioSettingsController,
  val mediaPlayerFactory: MediaPlayerFactory
) {
  companion object {
    /**
     * Asset file names, opened through the application's AssetManager.
     */
    private var ID_SUCCESS = "id_success.wav"
    private var QP_SUCCESS = "qp_success.wav"
    private var SUICA_SUCCESS = "suica_success.wav"
    private var SUICA_SUCCESS2 = "suica_success2.wav"
    private var ERROR = "error.wav"
    private var RETOUCH_WITH_VOICE = "retouch_with_voice.wav"
  }

  private lateinit var player: AudioPlayer
  private val tmnAudioMessageQueue = mutableListOf<CrsTmnAudio>()

  /**
   * Runs on background thread:
   *
   * Creates an [AudioPlayer] with [mediaPlayerFactory].
   * Adds a function to the [AudioPlayer.setOnCompletionListener] that will start the
   * next audio track if available.
   */
  fun initialize() = audioExecutor.execute {
    // The player is lateinit. Work queued before this on the serial executor would fail because
    // the player isn't set yet.
    player = mediaPlayerFactory.create()

    // Chains playback: each finished track starts the oldest queued message, so messages play in
    // arrival order.
    player.setOnCompletionListener {
      if (tmnAudioMessageQueue.isNotEmpty()) {
        playTmnAudioMessage(tmnAudioMessageQueue.removeAt(0))
      }
    }
  }

  /**
   * Runs on background thread:
   *
   * Adds the audio message provided to the queue.
   * If [player] is not playing audio
   * the next queued audio message will be played.
   */
  fun enqueueTmnAudioMessage(tmnAudioMessage: CrsTmnAudio) {
    audioExecutor.execute {
      tmnAudioMessageQueue.add(tmnAudioMessage)
      // While a track plays, the message waits for the completion listener. Otherwise the oldest
      // queued message starts now.
      if (!player.isPlaying()) {
        playTmnAudioMessage(tmnAudioMessageQueue.removeAt(0))
      }
    }
  }

  /**
   * Runs on background thread:
   *
   * Removes any pending audio messages from [tmnAudioMessageQueue],
   * resets audio to previous state and then releases [player].
   */
  fun shutDown() {
    audioExecutor.execute {
      // The queue is cleared first so nothing further is started. Volume is restored even if the
      // player was never created.
      tmnAudioMessageQueue.clear()
      tmnAudioSettingsController.restoreDefaultAudioSettings()
      if (!this::player.isInitialized) return@execute
      player.clearOnCompletionListener()
      player.release()
    }
  }

  /**
   * Audio values not listed here play nothing.
   */
  private fun playTmnAudioMessage(tmnAudioMessage: CrsTmnAudio) {
    Timber.d("TMN playing audio $tmnAudioMessage")
    when (tmnAudioMessage) {
      CrsTmnAudio.TMN_AUDIO_QP_SUCCESS -> playAudio(QP_SUCCESS)
      CrsTmnAudio.TMN_AUDIO_ID_SUCCESS -> playAudio(ID_SUCCESS)
      CrsTmnAudio.TMN_AUDIO_SUICA_SUCCESS -> playAudio(SUICA_SUCCESS)
      CrsTmnAudio.TMN_AUDIO_SUICA_SUCCESS_2 -> playAudio(SUICA_SUCCESS2)
      CrsTmnAudio.TMN_AUDIO_FAILURE -> playAudio(ERROR)
      CrsTmnAudio.TMN_AUDIO_RE_TOUCH_LOOP -> playAudio(RETOUCH_WITH_VOICE)
      else -> return
    }
  }

  private fun playAudio(filePath: String) {
    try {
      // Resets the player to idle so a new data source can be set after the previous track.
      player.reset()
      // The stream type must be set before prepare. It is the stream whose volume the settings
      // controller raises.
      player.setAudioStreamType(TmnAudioSettingsController.STREAM_TYPE)
      // The descriptor covers the whole package file, so the start offset and length pick out the
      // asset.
      val afd = context.assets.openFd(filePath)
      afd.use {
        player.setDataSource(
            afd.fileDescriptor,
            afd.startOffset, afd.length
        )
      }
      player.prepare()
      player.start()
    } catch (e: IOException) {
      RemoteLog.w(e, "Failed to play tmn audio for $filePath")
    }
  }
}
