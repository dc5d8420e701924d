/*
 * Connects the Java audio path to the native card reader library. initialize allocates a native
 * audio backend, initializes it with the sample rates, the timer and this object, and then
 * initializes the card reader, so native code can call back into the private methods that forward
 * to AudioPlayer, the event listener or the feature listener. Sample feeding and legacy reader
 * type changes are posted to lcrExecutor and run under this object's lock, the same lock
 * resetBackend holds while freeing the backend. Calls that need the reader use the injected
 * session provider and return early when it yields null.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderFeature;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.ReaderEventLogger;
import com.squareup.cardreader.TimerApi;
import com.squareup.cardreader.lcr.CrCommsRate;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.gum.EventData;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.gum.StatsAndMaybePacket;
import com.squareup.squarewave.m1.R4Decoder;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * Implements the CardreaderBackend api by bridging calls to underlying shared code libraries
 */
public class AudioBackend implements SampleProcessor, R4Decoder, LcrBackend {

  private final Provider<Integer> inputSampleRate;
  private final Integer outputSampleRate;
  /**
   * Card reader pointer used for plugged notices and R4 decoding; separate from audioBackend,
   * which holds the native audio backend handle.
   */
  private final Provider<CardReaderPointer> session;
  private final AudioBackendBridge audioBackendBridge;
  private final CardReaderBridge cardReaderBridge;
  private final EventDataListener eventDataListener;
  private CardReaderFeature.CardReaderFeatureListener featureListener;
  private final ExecutorService lcrExecutor;
  private final AudioPlayer audioPlayer;
  /**
   * Null before initialize and after resetBackend; initialize throws if it is already set.
   */
  private Session audioBackend;

  public class Session {
    public Session(SWIGTYPE_p_cr_comms_backend_audio_t backend) {
      this.backend = backend;
    }

    public final SWIGTYPE_p_cr_comms_backend_audio_t backend;
  }

  public AudioBackend(Provider<Integer> inputSampleRate,
      Integer outputSampleRate,
      AudioPlayer audioPlayer,
      ExecutorService lcrExecutor,
      Provider<CardReaderPointer> session,
      EventDataListener eventDataListener,
      AudioBackendBridge audioBackendBridge,
      CardReaderBridge cardReaderBridge) {

    this.inputSampleRate = inputSampleRate;
    this.outputSampleRate = outputSampleRate;
    this.audioPlayer = audioPlayer;
    this.lcrExecutor = lcrExecutor;
    this.session = session;
    this.eventDataListener = eventDataListener;
    this.audioBackendBridge = audioBackendBridge;
    this.cardReaderBridge = cardReaderBridge;
  }

  public Session getSession() {
    return audioBackend;
  }

  @Override
  public CardReaderPointer initialize(TimerApi.TimerConfig timerConfig,
      CardReaderFeature.CardReaderFeatureListener featureListener, CardReaderFeature cardReaderFeature) {
    // The listener is stored even when the check below throws.
    this.featureListener = featureListener;
    if(this.audioBackend != null) {
      throw new IllegalStateException("Audio backend already exists!");
    }

    this.audioBackend = new Session(audioBackendBridge.cr_comms_backend_audio_alloc());
    // Passing this lets native code invoke the callback methods below.
    LcrBackend.BackendSession backendSession = new LcrBackend.BackendSession(audioBackendBridge.initialize_backend_audio(
        inputSampleRate.get(), outputSampleRate, audioBackend.backend, timerConfig.timer, this));

    return new CardReaderPointer(
        cardReaderBridge.cardreader_initialize(backendSession.api, timerConfig.timer, cardReaderFeature));
  }

  @Override
  public void cardReaderInitialized() {
    lcrExecutor.execute(() -> {
          if(session.get() == null) {
            return;
          }
          cardReaderBridge.cr_cardreader_notify_reader_plugged(session.get().getId());
        }
    );
  }

  /**
   * Requires an initialized backend: shutdown, then free, then null the field so later executor
   * tasks see null and return; finally the player drops its queued tones.
   */
  public synchronized void resetBackend() {
    audioBackendBridge.cr_comms_backend_audio_shutdown(audioBackend.backend);
    audioBackendBridge.cr_comms_backend_audio_free(audioBackend.backend);
    audioBackend = null;
    audioPlayer.reset();
  }

  @Override
  public void powerOnReader() {
    // Both calls go through the player, which posts them to lcrExecutor.
    enableTransmission();
    notifyTransmissionComplete();
  }

  public void onResume() {
    notifyTransmissionComplete();
  }

  @Override
  public void feedSamples(ByteBuffer byteBuffer, int sampleCount) {
    lcrExecutor.execute(() -> {
          synchronized (AudioBackend.this) {
            // Holds the lock resetBackend takes, so the backend cannot be freed during the call.
            Session backend = audioBackend;
            if (backend == null) {
              return;
            }
            audioBackendBridge.feed_audio_samples(backend.backend, byteBuffer, 0, sampleCount);
          }
        }
    );
  }

  /**
   * Public path into the same handler native code uses for carrier detection.
   */
  public void triggerOnCarrierDetectEvent(EventData eventData) {
    onCarrierDetectEvent(eventData);
  }

  /** Called from native code. */
  private void enableTransmission() {
    audioPlayer.enableTransmission();
  }

  /** Called from native code. */
  private void notifyTransmissionComplete() {
    audioPlayer.notifyTransmissionComplete();
  }

  /** Called from native code. */
  private void stopSendingToReader() {
    audioPlayer.stopSendingToReader();
  }

  /** Called from native code. */
  private void onCarrierDetectEvent(EventData eventData) {
    if(eventDataListener == null) {
      return;
    }
    eventDataListener.onReceiveEventData(eventData);
  }

  /** Called from native code. */
  private void sendToReader(boolean loop, short[] samples) {
    audioPlayer.forwardToReader(loop, samples);
  }

  /** Called from native code. */
  private void onConnectionTimeout() {
    Timber.d("Reader connection timeout");
    // featureListener is set only by initialize, so this expects initialize to have run.
    featureListener.onAudioConnectionTimeout();
  }

  /** Called from native code. */
  private void onCommsRateUpdated(int rxRateSwig, String rxChannelName, int txRateSwig,
                                         String txChannelName) {
    // The native rates arrive as SWIG integers and are mapped to CrCommsRate values.
    ReaderEventLogger.CommsRate commsRate = new ReaderEventLogger.CommsRate(CrCommsRate.swigToEnum(rxRateSwig), rxChannelName,
        CrCommsRate.swigToEnum(txRateSwig), txChannelName);
    featureListener.onCommsRateUpdated(commsRate);
  }

  @Override
  public StatsAndMaybePacket decodeR4Packet(SignalFound.LinkType linkType, short[] buffer) {
    // With no reader pointer, returns no packet and an INCOMPLETE demodulation result.
    if(session.get() == null) {
      return new StatsAndMaybePacket(null, new SqLinkDemodInfo.Builder().result(SqLinkDemodInfo.DemodResult.INCOMPLETE).build());
    }

    return (StatsAndMaybePacket) audioBackendBridge.decode_r4_packet(session.get().getId(), Mapping.linkTypeToLcrLinkType(linkType), buffer);
  }

  @Override
  public void setLegacyReaderType(SignalFound.ReaderType readerType) {
    lcrExecutor.execute(() -> {
          synchronized (AudioBackend.this) {
            // Same guard as feedSamples: reads the backend under the lock and skips the call once
            // reset.
            Session backend = audioBackend;
            if (backend == null) {
              return;
            }
            audioBackendBridge.set_legacy_reader_type(backend.backend, Mapping.readerTypeToLcrReaderType(readerType));
          }
        }
    );
  }
}
