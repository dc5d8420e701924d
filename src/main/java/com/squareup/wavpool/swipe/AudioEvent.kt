@file:JvmName("AudioEventKt")

package com.squareup.wavpool.swipe

/** Something that went wrong on the audio path to or from a reader, as the reader log shows it. */
data class AudioEvent(
  val name: String,
  val detail: String
)

/**
 * An AudioTrack for the reader's tones could not be set up: [tries] attempts failed before this
 * one, the track was left in [trackState], and it was to play [numSamples] samples.
 */
fun audiotrackNotCreatedEvent(tries: Int, trackState: Int, numSamples: Int): AudioEvent =
  AudioEvent(
      "AudioTrack not created",
      "attempt ${tries + 1}, track state $trackState, $numSamples samples"
  )
