package com.squareup.wavpool.swipe;

import android.media.AudioManager;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.loader.LibraryLoader;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * Starts the audio reader's audio when the reader graph resumes and stops it when it pauses.
 * Starting needs the native library loaded and a reader in the headset jack; it turns the music
 * stream up to {@code audioVolume} of its maximum (the reader is powered by the tones), starts
 * recording and wakes the reader. Stopping ends the recording and gives the stream its volume
 * back.
 */
public class AudioStartAndStopper implements CardReaderPauseAndResumer.StartsAndStops {
  private final Provider<Boolean> running;
  private final BadBus badBus;
  private final AudioManager audioManager;
  private final CardReaderInfo cardReaderInfo;
  private final LibraryLoader libraryLoader;
  private final Provider<Recorder> recorder;
  private final Provider<HeadsetConnectionState> headsetConnectionState;
  private final Provider<LcrBackend> backend;
  private final R6CardReaderAwakener cardReaderAwakener;
  private final float audioVolume;
  private final CardReaderListeners cardReaderListeners;

  private boolean started;
  /** The music stream's volume before starting; -1 when it was not changed. */
  private int savedVolume = -1;

  public AudioStartAndStopper(Provider<Boolean> running, BadBus badBus, AudioManager audioManager,
      CardReaderInfo cardReaderInfo, LibraryLoader libraryLoader, Provider<Recorder> recorder,
      Provider<HeadsetConnectionState> headsetConnectionState, Provider<LcrBackend> backend,
      R6CardReaderAwakener cardReaderAwakener, float audioVolume,
      CardReaderListeners cardReaderListeners) {
    this.running = running;
    this.badBus = badBus;
    this.audioManager = audioManager;
    this.cardReaderInfo = cardReaderInfo;
    this.libraryLoader = libraryLoader;
    this.recorder = recorder;
    this.headsetConnectionState = headsetConnectionState;
    this.backend = backend;
    this.cardReaderAwakener = cardReaderAwakener;
    this.audioVolume = audioVolume;
    this.cardReaderListeners = cardReaderListeners;
  }

  @Override public void onStart() {
    if (started || !running.get()) {
      return;
    }
    if (!libraryLoader.isLoaded()) {
      Timber.d("Audio for %s not started: native library not loaded", cardReaderInfo);
      return;
    }
    if (!headsetConnectionState.get().isReaderConnected()) {
      Timber.d("Audio for %s not started: no reader in the headset jack", cardReaderInfo);
      return;
    }
    started = true;
    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(maxVolume * audioVolume),
        0);
    recorder.get().start();
    cardReaderAwakener.wake(backend.get());
  }

  @Override public void onStop() {
    if (!started) {
      return;
    }
    started = false;
    recorder.get().stop();
    if (savedVolume >= 0) {
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
      savedVolume = -1;
    }
  }
}
