/*
 * Plays tone buffers from the native audio backend through static-mode stereo AudioTrack objects.
 * forwardToReader queues a Tones, and checkAndPlay starts the oldest queued one while audio is
 * running, first stopping a tone that loops. One-shot tracks get a PlaybackCompleteListener
 * through AudioTrackFinisher; its marker releases the track, reports transmission complete to
 * native code and starts the next queued tone. Native notifications are posted to lcrExecutor and
 * skipped when no session exists. The queue, current tone and warning flag are guarded by this
 * object's monitor, which Tones also takes.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.Preconditions;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public class AndroidAudioPlayer implements AudioPlayer {
  /**
   * Samples are interleaved left and right, so one frame is two shorts.
   */
  private static final int NUM_AUDIO_CHANNELS = 2;
  /**
   * createAudioTrack gives up and returns null after this many uninitialized tracks.
   */
  private static final int AUDIO_TRACK_INIT_ATTEMPTS = 5;

  private final Integer outputSampleRate;
  private final Queue<Tones> queuedTones;
  private final ExecutorService lcrExecutor;
  private final Provider<AudioBackend.Session> session;
  private final CardReaderListeners cardReaderListeners;
  private final Handlers handlers;
  private final AudioBackendNativeInterface audioBackendNative;


  /**
   * Last tone started by checkAndPlay; stopSendingToReader stops it and clears it.
   */
  private Tones currentActiveTone;

  /**
   * Limits the track-creation failure log to one event until reset clears the flag.
   */
  private boolean warnedOnError;

  private final Provider<Boolean> audioRunning;

  private final AudioTrackFinisher audioTrackFinisher;

  public AndroidAudioPlayer(Integer outputSampleRate,
      AudioTrackFinisher audioTrackFinisher,
      Provider<Boolean> audioRunning,
      ExecutorService lcrExecutor,
      Provider<AudioBackend.Session> session,
      CardReaderListeners cardReaderListeners,
      Handlers handlers, AudioBackendNativeInterface audioBackendNative) {

    this.outputSampleRate = outputSampleRate;
    this.audioTrackFinisher = audioTrackFinisher;
    this.audioRunning = audioRunning;
    this.lcrExecutor = lcrExecutor;
    this.session = session;
    this.audioBackendNative = audioBackendNative;
    this.queuedTones = new LinkedList<>();
    this.cardReaderListeners = cardReaderListeners;
    this.handlers = handlers;
  }

  @Override public synchronized void reset() {
    queuedTones.clear();
    stopSendingToReader();
    warnedOnError = false;
  }

  public void enableTransmission() {
    lcrExecutor.execute(() -> {
          if(session.get() != null) {
            audioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(session.get().backend);
          }
        }
    );
  }

  /**
   * Generates an output AudioTrack with the provided {@code samples}.
   *
   * @param loop if true, loop the {@code samples} indefinitely. If false, play the {@code samples}
   * once.
   * @param samples short array Holds the array of sound bytes converted to shorts, in the range -1
   * <= n < 1. This array is not touched by the AudioTrack, so you can reuse the buffer.
   */
  public synchronized void forwardToReader(boolean loop, short[] samples) {
    queuedTones.add(new Tones(loop, samples));
    checkAndPlay();
  }

  public void notifyTransmissionComplete() {
    lcrExecutor.execute(() -> {
        if(session.get() == null) {
          return;
        }
        audioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(session.get().backend);
      }
    );
  }

  public synchronized void stopSendingToReader() {
    if (currentActiveTone != null) {
      currentActiveTone.stop();
      currentActiveTone = null;
    }
  }

  //checks to see if there is a pending tone that was requested but not able to be played
  private synchronized void checkAndPlay() {
    // Tones stay queued while audio is stopped and are played by a later forwardToReader call or
    // playback marker.
    if (!audioRunning.get()) {
      return;
    }

    if (queuedTones.isEmpty()) {
      return;
    }

    // A looping tone never ends on its own, so it is stopped before the next tone replaces it.
    if (currentActiveTone != null && currentActiveTone.loop) {
      //Kill the currently playing loop if a new tone has been requested
      currentActiveTone.stop();
    }

    Tones tones = queuedTones.remove();

    tones.play();
    currentActiveTone = tones;
  }

  class PlaybackCompleteListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    @Override public void onMarkerReached(AudioTrack track) {
      track.release();
      notifyTransmissionComplete();
      // Starting the next tone from the marker drains the queue one one-shot tone after another.
      checkAndPlay();
    }

    @Override public void onPeriodicNotification(AudioTrack track) {
      // not needed, because we've registered a marker.
    }
  }

  private AudioTrack buildAudioTrack(boolean loop, short[] samples) {
    short[] blowUpSamples = blowUpSamples(loop, samples);
    int numSamples = blowUpSamples.length;
    // E.g. 4410 interleaved samples make 2205 frames, which serve as both the loop end point and
    // the completion marker.
    int numFrames = numSamples / NUM_AUDIO_CHANNELS;
    AudioTrack audioTrack = createAudioTrack(numSamples);

    if (audioTrack == null) {
      return null;
    }

    int startOffset = 0;

    // write may accept fewer samples than asked, so it is repeated from the returned offset until
    // all are written.
    while (startOffset < numSamples) {
      startOffset += audioTrack.write(blowUpSamples, startOffset, numSamples - startOffset);
    }

    if (loop) {
      // A loop count of -1 repeats frames 0 to numFrames indefinitely; any non-zero status is
      // thrown.
      int setLoopPointsStatus = audioTrack.setLoopPoints(0, numFrames, -1);
      if (setLoopPointsStatus != 0) {
        throw new IllegalStateException("couldn't loop the track: " + setLoopPointsStatus);
      }
    }

    audioTrack.setStereoVolume(1, 1);

    // Looping tracks get no completion listener; they end only through Tones.stop.
    if (!loop) {
      audioTrackFinisher.notifyWhenComplete(numFrames, audioTrack, new PlaybackCompleteListener());
    }
    return audioTrack;
  }

  private AudioTrack createAudioTrack(int numSamples) {
    int bufferSize = numSamples * AudioFormat.ENCODING_PCM_16BIT;

    int tries = 0;

    // Each uninitialized track is released before the next attempt; a null result makes Tones.play
    // report completion without playing.
    while (tries < AUDIO_TRACK_INIT_ATTEMPTS) {
      AudioTrack track = new AudioTrack(
          AudioManager.STREAM_MUSIC, outputSampleRate,
          AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
          AudioTrack.MODE_STATIC);

      if (track.getState() != AudioTrack.STATE_UNINITIALIZED) {
        return track;
      }

      if (!warnedOnError) {
        // The lambda needs an effectively final copy of tries; the log event is sent on the main
        // thread.
        final int tried = tries;
        handlers.executeOnMain(() -> cardReaderListeners.getReaderEventLogger().logAudioEvent(
            AudioEventKt.audiotrackNotCreatedEvent(tried, track.getState(), numSamples)));
        warnedOnError = true;
      }
      track.release();
      tries++;
    }

    return null;
  }

  private short[] blowUpSamples(boolean loop, short[] samples) {
    if (!loop) {
      return samples;
    }

    // Tiles the loop buffer to the largest whole number of copies that fits in one second of
    // output samples: rate 44100 and 1000 samples give remainder 100, a 44000-sample buffer and 44
    // copies. The zero-length check in play runs before this modulo.
    final int remainder = outputSampleRate % samples.length;
    short[] result = new short[outputSampleRate - remainder];
    final int numSamples = samples.length;

    for (int offset = 0; offset < result.length; offset += numSamples) {
      System.arraycopy(samples, 0, result, offset, numSamples);
    }
    return result;
  }

  private class Tones {
    private final boolean loop;
    private final short[] samples;
    private AudioTrack audioTrack;

    Tones(boolean loop, short[] samples) {
      this.loop = loop;
      this.samples = samples;
    }

    /** Plays the tones. */
    public void play() {
      // Locks the player itself so play and stop serialize with the player's synchronized methods.
      synchronized(AndroidAudioPlayer.this) {
        Preconditions.checkState(samples.length != 0, "Cannot play a zero-length sample.");
        audioTrack = buildAudioTrack(loop, samples);
        if(audioTrack == null) {
          // A track that could not be created is still reported to native code as a finished
          // transmission.
          notifyTransmissionComplete();
        } else {
          audioTrack.play();
        }
      }
    }

    /**
     * Stops playing the tones. Does nothing unless the tones were previously told to play with
     * {@link #play()}.
     */
    public void stop() {
      synchronized(AndroidAudioPlayer.this) {
        if(audioTrack == null) {
          return;
        }
        // A track that is not playing is left untouched, so no completion is sent for it.
        if(audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
          return;
        }
        if(audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
          audioTrack.stop();
        }
        // An interrupted tone is reported as complete before its track is released.
        notifyTransmissionComplete();
        audioTrack.release();
        audioTrack = null;
      }
    }
  }
}
