package com.squareup.tmn.audio

import java.io.FileDescriptor

/**
 * Separates the actual MediaPlayer from TmnAudioPlayer.
 */
interface AudioPlayer {
  /** For more info see [MediaPlayer.setAudioStreamType]. */
  fun setAudioStreamType(streamType: Int)

  /** For more info see [MediaPlayer.setDataSource]. */
  fun setDataSource(fd: FileDescriptor, offset: Long, length: Long)

  /** For more info see [MediaPlayer.prepare]. */
  fun prepare()

  /** For more info see [MediaPlayer.start]. */
  fun start()

  /**
   * Takes a plain lambda so callers don't depend on MediaPlayer's listener type. A later call
   * replaces the earlier listener.
   */
  fun setOnCompletionListener(completionListener: () -> Unit)

  /**
   * Called before release so no queued message starts afterwards.
   */
  fun clearOnCompletionListener()

  /** For more info see [MediaPlayer.isPlaying]. */
  fun isPlaying(): Boolean

  /** For more info see [MediaPlayer.reset]. */
  fun reset()

  /** For more info see [MediaPlayer.release]. */
  fun release()
}
