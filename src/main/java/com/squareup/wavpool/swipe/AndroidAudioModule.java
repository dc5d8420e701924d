/*
 * Dagger module wiring the headphone-jack reader's audio stack: it binds Recorder to MicRecorder,
 * reports the connection type as AUDIO, and builds the start/stop controller, track finisher,
 * player and graph initializer, with sample rates and volume supplied by the included modules.
 * Collaborators taken as Provider are read on each get(), while plain parameters are fixed when
 * the object is built.
 */
package com.squareup.wavpool.swipe;

import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.R6CardReaderAwakener;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.crashnado.Crashnado;
import com.squareup.squarewave.AudioFilter;
import com.squareup.squarewave.util.Handlers;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Provides Android audio r4 dependencies.
 */
@dagger.Module(
    includes = {
        AndroidDeviceParamsModule.class, AsyncDecoderModule.class, AudioModule.class,
        AudioModule.Real.class
    }
)
public abstract class AndroidAudioModule {
  // Any Recorder request is served by the MicRecorder that provideMicRecorder builds.
  @Binds abstract Recorder provideRecorder(MicRecorder micRecorder);

  @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
    return CardReaderInfo.ConnectionType.AUDIO;
  }

  // The CardReaderInfo argument named cardReaderListeners and the CardReaderListeners instance are
  // separate values, and the constructor takes running before badBus, so its argument order
  // differs from the parameter order here.
  @Provides static AudioStartAndStopper provideAudioStartAndStopper(BadBus badBus,
      @CardReaderPauseAndResumer.Running Provider<Boolean> running, AudioManager audioManager,
      CardReaderInfo cardReaderListeners, Provider<HeadsetConnectionState> headsetConnectionStateManager,
      Provider<Recorder> recorder, LibraryLoader libraryLoader,
      Provider<LcrBackend> backend, R6CardReaderAwakener cardReaderAwakener, float audioVolume,
      CardReaderListeners cardReaderListenersInstance) {
    return new AudioStartAndStopper(running, badBus, audioManager,
        cardReaderListeners, libraryLoader, recorder, headsetConnectionStateManager,
        backend, cardReaderAwakener, audioVolume, cardReaderListenersInstance);
  }

  @Provides static AudioTrackFinisher provideAudioTrackFinisher(
      Handlers handlers, Provider<Integer> outputSampleRate) {
    return new AudioTrackFinisher(handlers, outputSampleRate);
  }

  @Provides static MicRecorder provideMicRecorder(Crashnado crashnado,
      Provider<Integer> inputSampleRate, AndroidDeviceParams androidDeviceParams,
      Handlers handlers, TelephonyManager telephonyManager,
      Provider<HeadsetConnectionState> headsetConnectionStateProvider, BadEventSink bus,
      Provider<AudioFilter> audioFilterProvider) {
    return new MicRecorder(
        crashnado,
        inputSampleRate,
        audioFilterProvider,
        headsetConnectionStateProvider, androidDeviceParams, handlers, telephonyManager, bus);
  }

  // The sample rate is injected once as a value, while the running flag and the backend session
  // stay Providers, so the player sees their current values at each use.
  @Provides static AudioPlayer provideAudioPlayer(
      ExecutorService lcrExecutor,
      Integer outputSampleRate,
      Provider<Boolean> audioRunning,
      AudioTrackFinisher audioTrackFinisher, Provider<AudioBackend.Session> audioBackend,
      CardReaderListeners cardReaderListeners, Handlers handlers,
      AudioBackendNativeInterface audioBackendBridge) {
    return new AndroidAudioPlayer(outputSampleRate,audioTrackFinisher, audioRunning, lcrExecutor, audioBackend,
        cardReaderListeners, handlers, audioBackendBridge);
  }

  // True only when the headset state reports a connected reader, audio is running or a firmware
  // update is in progress, and touch exploration is off; e.g. reader connected, not running,
  // firmware updating and no touch exploration gives true, but turning touch exploration on gives
  // false.
  @Provides static boolean provideCanPlayAudio(Provider<HeadsetConnectionState> headsetConnectionState,
      CardReaderInfo cardReaderInfo, @CardReaderPauseAndResumer.Running Provider<Boolean> audioRunning,
      AccessibilityManager accessibilityManager) {
    return (headsetConnectionState.get().isReaderConnected() && (audioRunning.get() || cardReaderInfo.isFirmwareUpdateInProgress()))
    && !accessibilityManager.isTouchExplorationEnabled();
  }

  @Provides static AudioGraphInitializer provideAudioGraphInitiailizer(
      CardReaderPauseAndResumer readerPauseAndResumer, AudioStartAndStopper startAndStopAudio) {
    return new AudioGraphInitializer(readerPauseAndResumer, startAndStopAudio);
  }

  // Both named strings are null for this connection, so consumers of cardReaderName and
  // cardReaderAddress must accept null.
  @Provides @Named("cardReaderName") static String provideCardReaderName() {
    return null;
  }

  @Provides @Named("cardReaderAddress") static String provideCardReaderAddress() {
    return null;
  }
}
