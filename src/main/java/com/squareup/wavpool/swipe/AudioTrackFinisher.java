package com.squareup.wavpool.swipe;

import android.media.AudioTrack;
import com.squareup.squarewave.util.Handlers;
import javax.inject.Provider;

/**
 * Reports on the main thread when a static AudioTrack has played all its frames. The finisher
 * watches the playback head itself, looking again after the time the remaining frames take at the
 * output sample rate, rather than relying on the track's marker callback.
 */
public class AudioTrackFinisher {
  private final Handlers handlers;
  private final Provider<Integer> outputSampleRate;

  public AudioTrackFinisher(Handlers handlers, Provider<Integer> outputSampleRate) {
    this.handlers = handlers;
    this.outputSampleRate = outputSampleRate;
  }

  /**
   * Calls {@code listener.onMarkerReached(track)} once, after {@code numFrames} frames have played.
   * A track stopped or released before then gets no call.
   */
  public void notifyWhenComplete(final int numFrames, final AudioTrack track,
      final AudioTrack.OnPlaybackPositionUpdateListener listener) {
    handlers.executeDelayed(new Runnable() {
      @Override public void run() {
        if (track.getState() != AudioTrack.STATE_INITIALIZED
            || track.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
          return;
        }
        int played = track.getPlaybackHeadPosition();
        if (played >= numFrames) {
          listener.onMarkerReached(track);
        } else {
          handlers.executeDelayed(this, millisFor(numFrames - played));
        }
      }
    }, millisFor(numFrames));
  }

  /** At least 1 ms, so a track that has not started yet is not polled in a busy loop. */
  private long millisFor(int frames) {
    return Math.max(1, frames * 1000L / outputSampleRate.get());
  }
}
