/*
 * Wires the swipe audio pipeline for injection around one app-scoped AudioBackend. That backend is
 * built from the sample rate, output buffer size, player, executor, reader pointer, an event
 * listener and two native bridges. It is then handed out as LcrBackend and SampleProcessor, and in
 * Real also as R4Decoder. SampleFeeder and SquarewaveDecoder both take that SampleProcessor, so
 * audio decoding and reader traffic meet in one backend. Real supplies the native bridges and the
 * EventDataListener binding that provideAudioBackend needs. Events flow from the backend into the
 * app-scoped EventDataForwarder, which passes carrier detection on to a SquarewaveDecoder.
 */
package com.squareup.wavpool.swipe;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.crashnado.Crashnado;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.util.Handlers;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/** Prepare audio decoder dependencies. */
@Module
public abstract class AudioModule {
  // Provide or create dependencies needed by the real reader.
  @Module
  public static abstract class Real {
    /**
     * Unscoped, so each request wraps the native interface in a new bridge of the type
     * AudioBackend's constructor takes.
     */
    @Provides static AudioBackendBridge provideAudioBackendInterface(
        AudioBackendNativeInterface audioBackendNativeInterface) {
      return new AudioBackendBridge.AudioBackendNativeBridge(audioBackendNativeInterface);
    }

    @Provides static CardReaderBridge provideCardReaderInterface(
        CardreaderNativeInterface cardreaderNativeInterface) {
      return new CardReaderBridge.CardReaderNativeBridge(cardreaderNativeInterface);
    }

    /**
     * R4Decoder requests resolve to AudioBackend, which must therefore implement R4Decoder.
     */
    @Binds abstract R4Decoder provideR4Decoder(AudioBackend audioBackend);

    /**
     * Makes the forwarder the listener AudioBackend reports events to; without Real or another
     * binding, provideAudioBackend cannot get an EventDataListener.
     */
    @Binds abstract EventDataListener provideEventDataListener(EventDataForwarder eventDataForwarder);
  }

  /**
   * App-scoped so the forwarder that receives AudioBackend's events is the same object
   * SquarewaveDecoder is given.
   */
  @Provides @SingleIn(AppScope.class)
  static EventDataForwarder provideEventDataForwarder(SwipeEventLogger logger) {
    return new EventDataForwarder(logger);
  }

  @Binds abstract LcrBackend provideLcrBackend(AudioBackend audioBackend);

  /**
   * Scoped, so every request for AudioBackend gets the same instance. That includes requests
   * through the LcrBackend, SampleProcessor and R4Decoder bindings.
   */
  @Provides @SingleIn(AppScope.class) static AudioBackend provideAudioBackend(
      Provider<Integer> sampleRateProvider,
      Integer outputFramesPerBufferOrNegativeIfUnsupported,
      AudioPlayer audioPlayer,
      ExecutorService scheduledExecutorService,
      Provider<CardReaderPointer> cardReaderPointerProvider,
      EventDataListener eventDataListener,
      AudioBackendBridge audioBackendBridge,
      CardReaderBridge cardReaderBridge) {
    return new AudioBackend(sampleRateProvider, outputFramesPerBufferOrNegativeIfUnsupported,
        audioPlayer, scheduledExecutorService, cardReaderPointerProvider, eventDataListener,
        audioBackendBridge, cardReaderBridge);
  }

  /**
   * Unscoped: every injection calls getSession() again on the one shared backend.
   */
  @Provides static AudioBackend.Session provideAudioBackendSession(AudioBackend audioBackend) {
    return audioBackend.getSession();
  }

  /**
   * A new feeder per request, but each wraps the shared AudioBackend through the SampleProcessor
   * binding.
   */
  @Provides static SampleFeeder provideSampleFeeder(SampleProcessor sampleProcessor) {
    return new SampleFeeder(sampleProcessor);
  }

  // Used to bind AudioBackend as squarewave's SampleProcessor.
  @Binds abstract SampleProcessor provideSampleProcessor(AudioBackend sampleProcessor);

  /**
   * Carrier-detected callbacks requested through this listener type go to a SquarewaveDecoder.
   */
  @Binds abstract EventDataForwarder.OnCarrierDetectedListener provideOnCarrierDetectListener(
      SquarewaveDecoder squarewaveDecoder);

  /**
   * Both sampleFeeder and sampleProcessor lead back to the same AudioBackend; headset is a
   * Provider so the state is read when the decoder asks, not at construction.
   */
  @Provides static SquarewaveDecoder provideSquarewaveDecoder(Crashnado crashnado,
      BadEventSink bus,
      SwipeBus swipeBus,
      Handlers handlers,
      SampleFeeder sampleFeeder,
      SignalDecoder signalDecoder,
      ExecutorService signalDecoderExecutor,
      SampleProcessor sampleProcessor,
      EventDataForwarder eventDataForwarder,
      SwipeEventLogger logger,
      CardReaderInfo info,
      Provider<HeadsetConnectionState> headset) {
    return new SquarewaveDecoder(crashnado, bus, swipeBus, handlers, sampleFeeder, signalDecoder,
        signalDecoderExecutor, sampleProcessor, eventDataForwarder, logger, info, headset);
  }
}
