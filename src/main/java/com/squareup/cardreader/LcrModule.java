/*
 * Binds the card reader features that call into the LCR native layer, along with the native
 * interface objects they call through. Each feature provider gets a Provider<CardReaderPointer>
 * rather than a pointer, and the pointer itself comes from CardReaderFeature.getCardreader, so it
 * is resolved only when get() is called. None of these methods carries a scope annotation, so each
 * injection gets a newly built object, including each native passthrough. The nested Real module
 * adds the timer, log bridge and constants bindings, and two qualifier annotations are declared
 * for use by other bindings.
 */
package com.squareup.cardreader;

import android.app.Application;
import android.content.res.Resources;

import com.squareup.cardreader.dagger.IsReaderSdkAppForDipper;
import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.AudioBackendNativePassthrough;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.BleBackendNativePassthrough;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativePassthrough;
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.CoredumpFeatureNativePassthrough;
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.EventlogFeatureNativePassthrough;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativePassthrough;
import com.squareup.cardreader.lcr.LogNativeInterface;
import com.squareup.cardreader.lcr.LogNativePassthrough;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.PaymentFeatureNativePassthrough;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.PowerFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativePassthrough;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.lcr.SystemFeatureNativePassthrough;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import com.squareup.cardreader.lcr.TamperFeatureNativePassthrough;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import com.squareup.cardreader.lcr.TimerNativePassthrough;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativePassthrough;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.securetouch.TouchReporting;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import javax.inject.Qualifier;

/**
 * Dagger module for classes inside the card reader graph that talk to the LCR
 * native interface.
 */
@Module
public abstract class LcrModule {

  /**
   * Each call builds a new feature around the lazily resolved pointer and the passthrough bound
   * below for its native interface.
   */
  @Provides static CoreDumpFeature provideCoreDumpFeature(
      Provider<CardReaderPointer> cardReader,
      CoredumpFeatureNativeInterface nativeInterface) {
    return new CoreDumpFeature(cardReader, nativeInterface);
  }

  /**
   * Besides the pointer and native interface, the session feature receives the reader info, the
   * ticket, the revocation state and the isReaderSdkAppForDipper flag.
   */
  @Provides static SecureSessionFeature provideSecureSessionFeature(
      Application application,
      Provider<CardReaderPointer> cardReader,
      CardReaderInfo cardReaderInfo,
      MinesweeperTicket minesweeperTicket,
      SecureSessionFeatureNativeInterface nativeInterface,
      SecureSessionRevocationState secureSessionRevocationState,
      @IsReaderSdkAppForDipper boolean isReaderSdkAppForDipper) {
    return new SecureSessionFeature(cardReader, cardReaderInfo, minesweeperTicket, nativeInterface,
        secureSessionRevocationState, isReaderSdkAppForDipper);
  }

  /**
   * Minesweeper is passed as a Provider, so the feature decides when to obtain one; the
   * constructor takes the state before res, the reverse of the parameter order.
   */
  @Provides static SecureSessionRevocationFeature provideSecureSessionRevocationFeature(
      Provider<Minesweeper> provideMinesweeper, Res res, SecureSessionRevocationState state) {
    return new SecureSessionRevocationFeature(provideMinesweeper, state, res);
  }

  /**
   * Without a scope annotation, every injection point gets its own new
   * SecureSessionRevocationState.
   */
  @Provides static SecureSessionRevocationState provideSecureSessionRevocationState() {
    return new SecureSessionRevocationState();
  }

  /**
   * Wraps the application's Resources in Res.RealRes for classes that depend on Res.
   */
  @Provides static Res provideRes(Application application) {
    Resources resources = application.getResources();
    return new Res.RealRes(resources);
  }

  @Provides
  static SecureTouchFeatureInterface provideSecureTouchCardReaderFeature(
      Provider<CardReaderPointer> cardReader,
      SecureTouchFeatureNativeInterface nativeInterface,
      TouchReporting touchReporting,
      ExecutorService executor,
      NativeBinaries nativeBinaries) {
    // The real secure touch feature is built only for the SQUID binary; POS and NONE get the NoOp
    // implementation, so the binding exists on every device type.
    if (nativeBinaries == NativeBinaries.SQUID) {
      // In GlobalCardReaderModule the ExecutorService is the app-scoped single-threaded LCR
      // runner, whose thread tries to raise itself to urgent-audio priority.
      return new SecureTouchFeature(cardReader, nativeInterface, touchReporting, executor);
    }
    return new SecureTouchFeatureInterface.NoOp();
  }

  /**
   * Unlike the simpler features, PaymentFeature also gets CardReaderInfo, CardReaderListeners and
   * Handlers; its constructor takes nativeInterface before handlers.
   */
  @Provides static PaymentFeature providePaymentFeature(Provider<CardReaderPointer> cardReader,
      CardReaderInfo cardReaderInfo, CardReaderListeners cardReaderListeners, Handlers handlers,
      PaymentFeatureNativeInterface nativeInterface) {
    return new PaymentFeature(cardReader, cardReaderInfo, cardReaderListeners, nativeInterface,
        handlers);
  }

  /**
   * Power, system, tamper, user interaction and event log features all follow the same shape: a
   * new feature built from the pointer provider and its own passthrough.
   */
  @Provides static PowerFeature providePowerFeature(Provider<CardReaderPointer> cardReader,
                                                    PowerFeatureNativeInterface nativeInterface) {
    return new PowerFeature(cardReader, nativeInterface);
  }

  @Provides
  static SystemFeature provideSystemFeature(Provider<CardReaderPointer> cardReader,
      SystemFeatureNativeInterface nativeInterface) {
    return new SystemFeature(cardReader, nativeInterface);
  }

  @Provides static TamperFeature provideTamperFeature(Provider<CardReaderPointer> cardReader,
                                                      TamperFeatureNativeInterface nativeInterface) {
    return new TamperFeature(cardReader, nativeInterface);
  }

  @Provides
  static UserInteractionFeature provideUserInteractionFeature(
      Provider<CardReaderPointer> pointer,
      UserInteractionFeatureNativeInterface nativeInterface) {
    return new UserInteractionFeature(pointer, nativeInterface);
  }

  @Provides static EventLogFeature provideEventLogFeature(
      Provider<CardReaderPointer> pointer,
      EventlogFeatureNativeInterface nativeInterface) {
    return new EventLogFeature(pointer, nativeInterface);
  }

  /**
   * Unscoped, so every Provider<CardReaderPointer>.get() above asks CardReaderFeature for its
   * current pointer again.
   */
  @Provides static CardReaderPointer provideCardReaderPointer(CardReaderFeature service) {
    return service.getCardreader();
  }

  // Native interfaces
  @Provides
  static CardreaderNativeInterface provideCardreaderNative() {
    return new CardreaderNativePassthrough();
  }

  @Provides
  static AudioBackendNativeInterface provideAudioBackendNative() {
    return new AudioBackendNativePassthrough();
  }

  @Provides
  static SystemFeatureNativeInterface provideSystemFeatureNative() {
    return new SystemFeatureNativePassthrough();
  }

  @Provides
  static TamperFeatureNativeInterface provideTamperFeatureNative() {
    return new TamperFeatureNativePassthrough();
  }

  @Provides
  static LogNativeInterface provideLogNative() {
    return new LogNativePassthrough();
  }

  @Provides
  static FirmwareUpdateFeatureNativeInterface provideFirmwareUpdateFeatureNative() {
    return new FirmwareUpdateFeatureNativePassthrough();
  }

  @Provides
  static CoredumpFeatureNativeInterface provideCoredumpFeatureNative() {
    return new CoredumpFeatureNativePassthrough();
  }

  @Provides
  static PowerFeatureNativeInterface providePowerFeatureNative() {
    return new PowerFeatureNativePassthrough();
  }

  @Provides
  static EventlogFeatureNativeInterface provideEventlogFeatureNative() {
    return new EventlogFeatureNativePassthrough();
  }

  @Provides
  static PaymentFeatureNativeInterface providePaymentFeatureNative() {
    return new PaymentFeatureNativePassthrough();
  }

  @Provides
  static SecureSessionFeatureNativeInterface provideSecureSessionFeatureNative() {
    return new SecureSessionFeatureNativePassthrough();
  }

  @Provides
  static SecureTouchFeatureNativeInterface provideSecureTouchFeatureNativeInterface() {
    return new SecureTouchFeatureNativePassthrough();
  }

  @Provides
  static UserInteractionFeatureNativeInterface provideUserInteractionnFeatureNative() {
    return new UserInteractionFeatureNativePassthrough();
  }

  /**
   * The BLE backend and timer passthroughs are bound alongside the feature-specific ones; TimerApi
   * in Real consumes the timer one.
   */
  @Provides
  static BleBackendNativeInterface provideBleBackendNative() {
    return new BleBackendNativePassthrough();
  }

  @Provides
  static TimerNativeInterface provideTimerNative() {
    return new TimerNativePassthrough();
  }

  /**
   * Kept separate from the outer module, it supplies the native-backed timer, log bridge and
   * constants for graphs that include it.
   */
  @Module public abstract static class Real {
    @Provides
    static TimerApi provideTimerApi(ExecutorService executor,
          TimerNativeInterface nativeInterface) {
      // TimerApi shares the ExecutorService that the secure touch feature receives.
      return new TimerApi(executor, nativeInterface);
    }

    @Provides
    static CardReaderLogBridge provideCardReaderLoggerInterface(LogNativeInterface nativeInterface) {
      // Logging is routed to the native log interface through the nested CardReaderNativeLogBridge
      // implementation.
      return new CardReaderLogBridge.CardReaderNativeLogBridge(nativeInterface);
    }

    @Binds
    abstract CardReaderConstants provideCardReaderConstants(NativeCardReaderConstants constants);
  }

  /** Qualifier for LCR bindings. */
  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
  public @interface LCR {}

  /** Indicates whether logging to the native layer is enabled. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME)
  public @interface NativeLoggingEnabled {}
}
