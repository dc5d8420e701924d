package com.squareup.wavpool.swipe;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import com.squareup.badbus.BadEventSink;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.util.Handlers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.inject.Provider;

import shadow.timber.log.Timber;

import static android.media.AudioFormat.CHANNEL_IN_MONO;
import static android.media.AudioFormat.ENCODING_PCM_16BIT;
import static android.media.MediaRecorder.AudioSource.MIC;
import static android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION;
import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static com.squareup.wavpool.swipe.Recorder.State.BLOCKED;
import static com.squareup.wavpool.swipe.Recorder.State.BLOCKED_NO_READER;
import static com.squareup.wavpool.swipe.Recorder.State.MISROUTED_AUDIO;
import static com.squareup.wavpool.swipe.Recorder.State.READY;
import static com.squareup.wavpool.swipe.Recorder.State.SAMPLE_RATE_UNSET;
import static com.squareup.wavpool.swipe.Recorder.State.STOPPED;

/**
 * Records mono 16-bit PCM on a dedicated thread and feeds it to the AudioFilter. State changes are
 * posted to the bus on the main thread.
 */
public class MicRecorder implements Recorder {
  /** The number of bytes pushed into the queue per process loop. */
  public static final int PROCESS_BUFFER_SIZE_BYTES = 200;

  /** The length of {@link #PROCESS_BUFFER_SIZE_BYTES} milliseconds of audio, in millis. */
  public static final int PROCESS_BUFFER_MILLIS = PROCESS_BUFFER_SIZE_BYTES / 2;

  /** The size of {@link AudioRecord}'s internal buffer, in bytes. */
  private static final int AUDIO_RECORD_BUFFER_SIZE_BYTES = 300 * PROCESS_BUFFER_SIZE_BYTES;

  /** The length of {@link #AUDIO_RECORD_BUFFER_SIZE_BYTES} of audio, in millis. */
  private static final int AUDIO_RECORD_BUFFER_MILLIS = AUDIO_RECORD_BUFFER_SIZE_BYTES / 2;

  /** Time to wait between dispatching background recording events. */
  private static final long REPORTING_RATE_LIMIT_MS = 15 * DateUtils.MINUTE_IN_MILLIS;

  /**
   * If it takes this long to init, someone else is likely using the mic and we should report it.
   */
  private static final long AUDIO_INIT_THRESHOLD_MS = 1000;

  /** Time to wait after reading an empty buffer. */
  private static final long EMPTY_BUFFER_DELAY_MS = 250;

  /**
   * Return values of record(). RESTART makes run() call record() again; STOP_THREAD ends the loop.
   */
  private static final boolean RESTART = true;
  private static final boolean STOP_THREAD = false;

  private final AndroidDeviceParams deviceParams;
  private final Crashnado crashnado;
  private final Provider<AudioFilter> audioFilterProvider;
  private final Provider<Integer> sampleRateProvider;
  private final TelephonyManager telephonyManager;
  private final BackgroundWork backgroundWork;
  private final Handlers mainThread;
  private final BadEventSink bus;
  private final Provider<HeadsetConnectionState> headset;

  /** The state of the recording thread. */
  private volatile boolean running;
  /**
   * Non-null from start() until stop(). start() throws if a thread is still set while not running.
   */
  private volatile HandlerThread recorderThread;

  /** The last time a background recording event was dispatched, in millis. */
  private long backgroundRecordingTimestamp = -1;

  public MicRecorder(Crashnado crashnado,
      Provider<Integer> sampleRateProvider,
      Provider<AudioFilter> audioFilterProvider,
      Provider<HeadsetConnectionState> headset,
      AndroidDeviceParams deviceParams,
      Handlers mainThread,
      TelephonyManager telephonyManager,
      BadEventSink bus) {

    this.crashnado = crashnado;
    this.sampleRateProvider = sampleRateProvider;
    this.deviceParams = deviceParams;
    this.mainThread = mainThread;
    this.telephonyManager = telephonyManager;
    this.headset = headset;
    this.audioFilterProvider = audioFilterProvider;
    this.bus = bus;
    backgroundWork = new BackgroundWork();
  }

  /**
   * A no-op while already running.
   */
  public synchronized void start() {
    Timber.d("MicRecorder#start()");
    if (running) {
      return;
    }

    if (recorderThread != null) {
      throw new IllegalStateException("Improper disposal of recorderThread.");
    }

    //TODO: Verify performance/efficacy of existing mic recording priority (THREAD_PRIORITY_URGENT_AUDIO)
    recorderThread = new HandlerThread("Sq-MicRecorder", Process.THREAD_PRIORITY_URGENT_AUDIO);
    recorderThread.start();

    // Queue up the background work to record forever.
    Handler handler = new Handler(recorderThread.getLooper());
    Timber.d("Posting work to the recording thread...");
    // Set before posting, so the record loop sees true when it first checks.
    running = true;
    handler.removeCallbacks(backgroundWork);
    handler.post(backgroundWork);

    // The first state comes from the call and headset state, before any audio has been read.
    this.setState(getRecordingState());

    Timber.d("Recording started.");
  }

  public synchronized void stop() {
    Timber.d("MicRecorder#stop()");
    // Clearing this makes the read loop exit on its next check.
    running = false;
    setState(State.STOPPED);

    if (recorderThread != null) {
      // quit() does not interrupt the running BackgroundWork. The thread ends once record()
      // returns.
      recorderThread.quit();
      recorderThread = null;
    }
  }

  //TODO: Move to a check-when-needed model rather than background polling.
  public State getRecordingState() {
    // Any non-idle call state, ringing or off-hook, counts as blocked.
    if (telephonyManager.getCallState() != CALL_STATE_IDLE) {
      return BLOCKED;
    }
    return headset.get().hasMicInput ? READY : MISROUTED_AUDIO;
  }

  private volatile State state = STOPPED;

  /** True while running and called on the current recorder thread. */
  private boolean isActiveThread() {
    return running && Thread.currentThread() == recorderThread;
  }

  private synchronized void setState(State newState) {
    // Once stopped, only STOPPED is posted.
    if (newState != STOPPED && !running) {
      return;
    }
    // BLOCKED is reported as BLOCKED_NO_READER when the headset is disconnected or has no mic
    // input.
    if (newState == BLOCKED) {
      HeadsetConnectionState headsetState = headset.get();
      if (!headsetState.connected || !headsetState.hasMicInput) {
        newState = BLOCKED_NO_READER;
      }
    }

    // Only changes are posted, so repeated states are suppressed.
    if (state == newState) {
      return;
    }
    state = newState;
    // A copy is needed because the lambda needs an effectively final value and newState may be
    // reassigned.
    final State finalState = newState;
    mainThread.executeOnMain(() -> bus.post(finalState));
  }

  /**
   * Loop that constantly reads off the microphone and feeds the audio into the decoder.
   */
  private class BackgroundWork implements Runnable {
    public void run() {
      crashnado.prepareStack();
      reportRecordingEvent("started_recording_mic");

      // Keep recording for as long as record() asks to be restarted.
      boolean restart = STOP_THREAD;

      // The finally block logs even if record() throws. "done_recording_mic" is reported only on a
      // normal return.
      try {
        do {
          // The first attempt gets STOP_THREAD. Later attempts get RESTART, which enables the
          // BLOCKED report after empty reads.
          restart = record(restart);
        } while (restart);
      } finally {
        Timber.d("Record thread terminated.");
      }

      reportRecordingEvent("done_recording_mic");
    }

    private boolean record(boolean restart) {
      // TODO: Use the call state to wait for the end of a call, rather than giving up.
      if (telephonyManager.getCallState() != CALL_STATE_IDLE) {
        setState(BLOCKED);
        return STOP_THREAD;
      }

      AudioRecord audioRecord = null;
      // Whether the audio filter was started and needs to be finished.
      boolean filterStarted = false;

      try {

        int sampleRate = sampleRateProvider.get();
        // -1 means the rate is unset.
        if (-1 == sampleRate) {
          setState(SAMPLE_RATE_UNSET);
          return STOP_THREAD;
        }
        Timber.d("Recording at %dHz", sampleRate);

        int initCount = 0;
        // Retries every 100 ms. It exits on a successful init, or when stopped after a failed
        // init.
        while (true) {
          // Create
          long waitStart = System.currentTimeMillis();
          try {
            audioRecord = new AudioRecord(audioSource(), sampleRate, CHANNEL_IN_MONO,
                ENCODING_PCM_16BIT, AUDIO_RECORD_BUFFER_SIZE_BYTES);
          } catch (IllegalArgumentException e) {
            // Java throws a lazy IAE on AudioRecord's constructor instead of returning an
            // error code.
            Timber.i(e, "sampleRate: %d", sampleRate);
          }

          // Check for success
          if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
              break;
            }

            // Recording may have already been stopped, give up.
            if (!isActiveThread()) {
              return STOP_THREAD;
            }

            audioRecord.release();

            // Measures only this attempt, not the total time spent retrying.
            long elapsedTime = System.currentTimeMillis() - waitStart;
            // If we've tried several times or it's taking too long to initialize...
            if (initCount > 4 || elapsedTime > AUDIO_INIT_THRESHOLD_MS) {
              // Triggers after more than five attempts, or when one attempt exceeds 1000 ms. This
              // reports (rate limited) and sets BLOCKED, but the retries continue.
              backgroundRecordingEvent("evt_background_recording_init");
              setState(BLOCKED);
            }
          } else if (!isActiveThread()) {
            return STOP_THREAD;
          }

          initCount++;
          Thread.sleep(100);
        }

        // Start recording
        audioFilterProvider.get().start(sampleRate);
        // Set only after start() returns, so finish() runs only for a filter that was started.
        filterStarted = true;
        audioRecord.startRecording();

        Timber.d("Recording started.");

        int emptyBufferCount = 0;
        boolean receivedData = false;
        while (isActiveThread()) {
          int read = 0;
          ByteBuffer byteBuffer = null;
          try {
            // 200 bytes holds 100 16-bit samples. A fresh direct buffer is allocated for each
            // read.
            byteBuffer = ByteBuffer.allocateDirect(PROCESS_BUFFER_SIZE_BYTES);

            // Set endianness to little endian.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

            // Returns the number of bytes read, which may be less than capacity. Zero or a
            // negative error code is handled as an empty read.
            read = audioRecord.read(byteBuffer, byteBuffer.capacity());
          } catch (Exception e) {
            // On failure read stays 0, so this counts as an empty read.
            RemoteLog.w(e, "Unable to allocateDirect while recording");
          }

          if (read > 0) {
            emptyBufferCount = 0;

            AudioFilter audioFilter = audioFilterProvider.get();
            // Only the first `read` bytes are valid.
            audioFilter.process(byteBuffer, read);
            // This is the first successful read with real data, restart the recording state
            // detector.
            if (!receivedData) {
              // The state is recomputed once per record() attempt, on the first data received.
              receivedData = true;
              setState(getRecordingState());
            }
          } else {
            // If you feed empty data into the decoder it stops searching. So instead, wait
            // and see if the buffer starts filling again. If another app is recording audio
            // when we're in the background, we could be returning 0 here.
            emptyBufferCount++;
            // Five consecutive empty reads (about 1250 ms of sleeps) release the recorder and
            // retry with restart set.
            Thread.sleep(EMPTY_BUFFER_DELAY_MS);
            if (emptyBufferCount > 4) {
              // BLOCKED is reported only when empty reads repeat on a restarted attempt.
              if (restart) {
                backgroundRecordingEvent("evt_background_recording");
                setState(BLOCKED);
              }

              audioRecord.release();
              // Nulled so the finally block does not release it a second time.
              audioRecord = null;
              // TODO: should we really be swapping out buffers while recording?
              return RESTART;
            }
          }
        }
      } catch (Throwable t) {
        // Checked exceptions, such as InterruptedException from sleep, are wrapped. The finally
        // block still releases resources.
        if (t instanceof RuntimeException) {
          throw (RuntimeException) t;
        }
        throw new RuntimeException(t);
      } finally {
        if (audioRecord != null) {
          try {
            audioRecord.release();
          } catch (Throwable throwable) {
            // Logged and not rethrown, so the filter is still finished.
            RemoteLog.w(throwable, "Ignoring exception from AudioRecord.release()");
          }
        }

        if (filterStarted) {
          audioFilterProvider.get().finish();
        }
      }
      // Reached when running turns false, or this thread is replaced, during the read loop.
      return STOP_THREAD;
    }

    /**
     * If the Android device can handle it, this method chooses
     * {@link android.media.MediaRecorder.AudioSource#VOICE_RECOGNITION} because it disables all
     * input "clean-up" and is the best suited audio source for getting the purest captured signal.
     * <p/>
     * If the Android device cannot handle it,
     * {@link android.media.MediaRecorder.AudioSource#MIC} is chosen.
     */
    private int audioSource() {
      return deviceParams.useVoiceRecognition ? VOICE_RECOGNITION : MIC;
    }

    /**
     * Post a {@link SwipeEvents.RecordingEvent} to the bus if enough time has passed since
     * the last post.
     *
     * @param event the name of the recording event.
     */
    private void backgroundRecordingEvent(String event) {
      long currentTime = System.currentTimeMillis();
      // The first call always reports. After that, a report needs more than 15 minutes since the
      // last one; after a report at t ms, the next comes at t + 900001 at the earliest.
      if (backgroundRecordingTimestamp < 0
          || backgroundRecordingTimestamp + REPORTING_RATE_LIMIT_MS < currentTime) {
        // Updated only when an event is actually reported.
        backgroundRecordingTimestamp = currentTime;
        Timber.d("Another application (%s) is recording in the background.", event);
        reportRecordingEvent(event);
      }
    }

    private void reportRecordingEvent(final String event) {
      // Recording events reach the bus on the main thread, the same as state changes.
      mainThread.executeOnMain(() -> bus.post(new SwipeEvents.RecordingEvent(event)));
    }
  }
}
