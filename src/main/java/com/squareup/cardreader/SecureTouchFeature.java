/*
 * Connects SPE's secure touch requests with the app's PIN pad UI. The package-private callbacks
 * (disable or enable the touch driver, show the pin pad, pin pad events, keepalive failure) become
 * SecureTouchFeatureNativeListener calls. Keypad layout events from the app become button-location
 * and pinpad-config calls into LCR. initialize must run first, since it stores the listener and
 * creates the native handle that every LCR call passes. isInSecureTouchMode, set by the disable
 * and enable requests, gates each LCR call, which runs on lcrExecutor only if the mode matches
 * both when it is posted and when it executes.
 */
package com.squareup.cardreader;

import android.graphics.Rect;

import com.squareup.cardreader.lcr.CrSecureTouchPinTry;
import com.squareup.cardreader.lcr.CrSecureTouchResult;
import com.squareup.cardreader.lcr.CrsStmDisableSquidTouchDriverResult;
import com.squareup.cardreader.lcr.CrsStmPinPadButtonInfo;
import com.squareup.cardreader.lcr.CrsStmPinPadEventId;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_secure_touch_mode_feature_t;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.crs_stm_pinpad_config_type_t;
import com.squareup.logging.RemoteLog;
import com.squareup.securetouch.CardDisplayData;
import com.squareup.securetouch.KeypadClearPressed;
import com.squareup.securetouch.KeypadDeletePressed;
import com.squareup.securetouch.KeypadDigitPressed;
import com.squareup.securetouch.PinFirstTry;
import com.squareup.securetouch.PinLastTry;
import com.squareup.securetouch.PinRetry;
import com.squareup.securetouch.SecureKey;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchFeatureNativeListener;
import com.squareup.securetouch.SecureTouchFlowFinished;
import com.squareup.securetouch.SecureTouchFlowStarted;
import com.squareup.securetouch.SecureTouchKeypadVisible;
import com.squareup.securetouch.SecureTouchPinEntryState;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchUserCancelled;
import com.squareup.securetouch.SecureTouchUserDone;
import com.squareup.securetouch.TouchReporting;
import com.squareup.securetouch.TouchReportingResult;
import com.squareup.util.Preconditions;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import shadow.timber.log.Timber;

class SecureTouchFeature implements SecureTouchFeatureInterface {
  private final Provider<CardReaderPointer> cardReaderPointerProvider;
  private final SecureTouchFeatureNativeInterface nativeFeature;
  private final ExecutorService lcrExecutor;

  /**
   * Switches the device's own touch input off and on asynchronously; its results trigger the
   * flow-started and flow-finished events.
   */
  private final TouchReporting touchReporting;

  /**
   * Set by initialize; every handler that reports to the app dereferences it.
   */
  private SecureTouchFeatureNativeListener listener;

  /**
   * Native handle returned by secure_touch_initialize; it is non-null once initialized and is
   * passed to every LCR call.
   */
  private SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch;

  /**
   * Holds the touch-reporting subscriptions so reset can cancel callbacks that haven't fired yet.
   */
  private CompositeSubscription subs = new CompositeSubscription();

  /**
   * Whether we are in Secure Touch mode. Messages to LCR are skipped when this doesn't match
   * the state they expect.
   */
  private AtomicBoolean isInSecureTouchMode = new AtomicBoolean(false);

  SecureTouchFeature(Provider<CardReaderPointer> cardReaderPointerProvider,
      SecureTouchFeatureNativeInterface nativeFeature, TouchReporting touchReporting,
      ExecutorService lcrExecutor) {
    this.cardReaderPointerProvider = cardReaderPointerProvider;
    this.nativeFeature = nativeFeature;
    this.touchReporting = touchReporting;
    this.lcrExecutor = lcrExecutor;
  }

  @Override public void initialize(SecureTouchFeatureNativeListener listener) {
    // A second call throws because the handle is already set.
    Preconditions.checkState(secureTouch == null, "SecureTouchFeature already initialized!");
    Timber.d("SecureTouchFeature: initialize");
    this.listener = listener;
    // Passes this object to native code as the callback target, with the reader id the provider
    // gives at this moment.
    secureTouch = nativeFeature.secure_touch_initialize(cardReaderPointerProvider.get().getId(),
        this);
  }

  @Override public void reset() {
    // Unsubscribes pending touch-reporting results so their callbacks never reach the listener or
    // LCR; the mode flag and native handle are left unchanged.
    subs.clear();
  }

  @Override
  public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event) {
    // Only keypad-visible events are handled; any other application event throws.
    if (event instanceof SecureTouchKeypadVisible) {
      onSecureTouchKeypadVisible((SecureTouchKeypadVisible) event);
    } else {
      throw new IllegalStateException("SecureTouchFeature: No handler for " + event);
    }
  }

  /**
   * Called when SPE asks to disable the touch driver. Enters Secure Touch mode, disables touch
   * reporting and then reports the result to LCR.
   */
  void disableSquidTouchDriver() {
    Timber.d("SecureTouchFeature: SPE says disableSquidTouchDriver");
    // The flag is set before the asynchronous result arrives, so if enableSquidTouchDriver runs in
    // between, the flag flips back and the LCR result below is skipped and logged instead.
    isInSecureTouchMode.set(true);
    subs.add(touchReporting.disableTouchReporting()//
        .subscribe(disableTouchReportingResult -> {
          Timber.d("SecureTouchFeature: disableTouchReporting => %s",
              disableTouchReportingResult);
          // A failed disable throws inside the subscriber, so neither the flow-started event nor
          // the LCR result is sent.
          Preconditions.checkState(disableTouchReportingResult.getResult() == TouchReportingResult.SUCCESS,//
              "Failed to disable touch reporting!");
          listener.secureTouchFeatureEvent(SecureTouchFlowStarted.INSTANCE);
          notifyLcrIfInSecureTouchMode("disable_squid_touch_driver_result", () -> {
            CrsStmDisableSquidTouchDriverResult result = new CrsStmDisableSquidTouchDriverResult();
            // The error code is the SUCCESS constant's swig value narrowed to short.
            result.setError_code((short) CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS
                .swigValue());
            Timber.d("SecureTouchFeature: Calling LCR disable_squid_touch_driver_result");
            nativeFeature.cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
                secureTouch, result);
          });
        }));
  }

  /**
   * Called when SPE asks to enable the touch driver. Leaves Secure Touch mode, enables touch
   * reporting and then tells LCR that the pin pad is hidden.
   */
  void enableSquidTouchDriver() {
    Timber.d("SecureTouchFeature: SPE says enableSquidTouchDriver");
    // The flag is cleared at once, so pin_pad_is_hidden is sent only if no disable request arrived
    // before touch reporting came back on.
    isInSecureTouchMode.set(false);
    subs.add(touchReporting.enableTouchReporting()//
        .subscribe(enableTouchReportingResult -> {
          Timber.d("SecureTouchFeature: enableTouchReporting => %s",
              enableTouchReportingResult);
          Preconditions.checkState(enableTouchReportingResult.getResult() == TouchReportingResult.SUCCESS,//
              "Failed to enable touch reporting!");
          listener.secureTouchFeatureEvent(SecureTouchFlowFinished.INSTANCE);
          notifyLcrIfNotInSecureTouchMode("pin_pad_is_hidden", () -> {
            Timber.d("SecureTouchFeature: Calling LCR pin_pad_is_hidden");
            nativeFeature.cr_secure_touch_mode_pin_pad_is_hidden(secureTouch);
          });
        }));
  }

  /**
   * Called when SPE asks for the pin pad to be shown
   */
  void showSecureTouchPinPad(CardInfo cardInfo, int secureTouchPinTry) {
    CrSecureTouchPinTry pinTry = CrSecureTouchPinTry.swigToEnum(secureTouchPinTry);
    Timber.d("SecureTouchFeature: SPE says showSecureTouchPinPad: %s", pinTry);
    SecureTouchPinEntryState pinEntryState;
    switch (pinTry) {
      case CR_SECURE_TOUCH_MODE_PIN_TRY_NONE:
        Timber.d("Received pin try NONE. Seems strange but non-fatal. Treating it as \'first try\'.");
        pinEntryState = PinFirstTry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_FIRST:
        pinEntryState = PinFirstTry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_RETRY:
        pinEntryState = PinRetry.INSTANCE;
        break;
      case CR_SECURE_TOUCH_MODE_PIN_TRY_FINAL:
        pinEntryState = PinLastTry.INSTANCE;
        break;
      default:
        throw new IllegalArgumentException("Unknown value: " + pinTry);
    }

    // Without card info the UI gets empty brand and last-four fields rather than null.
    if (cardInfo != null) {
      listener.hardwarePinRequested(new SecureTouchPinRequestData(
          new CardDisplayData(cardInfo.brand.getHumanName(), cardInfo.last4), pinEntryState));
    } else {
      listener.hardwarePinRequested(new SecureTouchPinRequestData(
          new CardDisplayData("", ""), pinEntryState));
    }
  }

  void onSecureTouchKeepaliveFailed(int reason) {
    // Every keepalive failure is fatal: the exception propagates out of this callback whatever
    // reason is passed.
    throw new IllegalStateException("Secure Touch native keepalive failed. Let us all die now.");
  }

  void onSecureTouchPinPadEvent(int stm_event) {
    Timber.d("SecureTouchFeature: SPE says pin pad event occurred: %s",
        CrsStmPinPadEventId.swigToEnum(stm_event));
    // Only UnhandledPinPadEvent is caught and logged; the IllegalStateException for accessibility
    // or unexpected events reaches the caller.
    try {
      listener.secureTouchFeatureEvent(
          pinPadEventToKeyPressEvent(CrsStmPinPadEventId.swigToEnum(stm_event)));
    } catch (UnhandledPinPadEvent e) {
      Timber.d(e.getMessage());
    }
  }

  private void onSecureTouchKeypadVisible(SecureTouchKeypadVisible event) {
    final Map<SecureKey, Rect> coordinates = event.getCoordinates();
    Timber.d("SecureTouchFeature: Keypad visible: " + coordinates);
    // Walks swig values from 0 up to, but not including, ACCESSIBILITY; each value is mapped to a
    // SecureKey and sent only if the app supplied a rectangle for that key.
    int max = CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_ACCESSIBILITY.swigValue();
    for (int i = 0; i < max; i++) {
      SecureKey button = forStmButton(CrsStmPinPadEventId.swigToEnum(i));
      if (coordinates.containsKey(button)) {
        Rect location = coordinates.get(button);
        CrsStmPinPadButtonInfo naturalSizeButtonInfo = new CrsStmPinPadButtonInfo();
        // The id sent to LCR is the swig value i, not the SecureKey.
        naturalSizeButtonInfo.setButton_id(i);
        // Top-left corner of the button
        naturalSizeButtonInfo.setX_start((short) location.left);
        naturalSizeButtonInfo.setY_start((short) location.top);
        // Width and height of the button
        naturalSizeButtonInfo.setX_size((short) (location.right - location.left));
        naturalSizeButtonInfo.setY_size((short) (location.bottom - location.top));
        // Each button becomes its own executor task, which captures that button's info object.
        notifyLcrIfInSecureTouchMode("regular_set_button_location",
            () -> nativeFeature.cr_secure_touch_mode_feature_regular_set_button_location(
                secureTouch, naturalSizeButtonInfo));
      }
    }

    // Posted to the executor only after all the button-location tasks have been posted.
    notifyLcrIfInSecureTouchMode("sent_pinpad_configs", () -> {
      Timber.d("SecureTouchFeature: Calling LCR sent_pinpad_configs");
      nativeFeature.cr_secure_touch_mode_feature_sent_pinpad_configs(secureTouch,
          crs_stm_pinpad_config_type_t.CRS_STM_PINPAD_CONFIG_REGULAR);
    });

    Timber.d("SecureTouchFeature: Done sending coordinates");
  }

  private void notifyLcrIfInSecureTouchMode(String callToLcr, Runnable callWithLcr) {
    maybeNotifyLcr(callWithLcr, true, callToLcr);
  }

  private void notifyLcrIfNotInSecureTouchMode(String callToLcr, Runnable callWithLcr) {
    maybeNotifyLcr(callWithLcr, false, callToLcr);
  }

  private void maybeNotifyLcr(Runnable callWithLcr, boolean shouldBeInSecureTouch,
      String callToLcr) {
    // The state is checked both before posting and again on the LCR executor.
    Runnable sendLcrMessage = () -> runIfInCorrectSecureTouchState(callWithLcr,
        shouldBeInSecureTouch, callToLcr);
    Runnable sendToLcrExecutor = () -> lcrExecutor.execute(sendLcrMessage);
    // The first check runs on the calling thread, and nothing is posted if the mode already
    // differs. The check inside the task can still drop the call if the mode flipped after
    // posting, for example when enableSquidTouchDriver runs while button locations are queued.
    runIfInCorrectSecureTouchState(sendToLcrExecutor, shouldBeInSecureTouch, callToLcr);
  }

  private void runIfInCorrectSecureTouchState(Runnable sendLcrMessage,
      boolean shouldBeInSecureTouch, String callToLcr) {
    // A mismatch is not an error: the skipped call is reported as a remote warning and execution
    // continues.
    if (isInSecureTouchMode.get() == shouldBeInSecureTouch) {
      sendLcrMessage.run();
    } else {
      RemoteLog.w(new SkippingNotifyLcrException(callToLcr));
    }
  }

  /**
   * Not thrown; it only carries the skipped call's name into a remote log warning.
   */
  private class SkippingNotifyLcrException extends Exception {
    SkippingNotifyLcrException(String message) {
      super("RA-35999: Skipping message to LCR: " + message);
    }
  }

  private SecureTouchFeatureEvent pinPadEventToKeyPressEvent(CrsStmPinPadEventId event)
      throws UnhandledPinPadEvent {

    switch (event) {
      case CRS_STM_EVENT_BUTTON_GENERIC_NUMBER:
        // Every digit button maps to the same event, so which digit was pressed is not passed to
        // the listener.
        return KeypadDigitPressed.INSTANCE;

      case CRS_STM_EVENT_BUTTON_CANCEL:
        return SecureTouchUserCancelled.INSTANCE;

      case CRS_STM_EVENT_BUTTON_DONE:
        return SecureTouchUserDone.INSTANCE;

      case CRS_STM_EVENT_BUTTON_CLEAR:
        return KeypadClearPressed.INSTANCE;

      case CRS_STM_EVENT_BUTTON_BACKSPACE:
        return KeypadDeletePressed.INSTANCE;

      case CRS_STM_EVENT_BUTTON_ACCESSIBILITY:
        throw new IllegalStateException("Accessibility inaccessible.");

      // These two events throw UnhandledPinPadEvent, which onSecureTouchPinPadEvent logs and
      // drops.
      case CRS_STM_EVENT_ACCESS_OUT_OF_BOUNDS:
        throw new UnhandledPinPadEvent("TODO(RA-37027): Handle pin pad event ACCESS_OUT_OF_BOUNDS");

      case CRS_STM_EVENT_TOUCH_DOWN:
        throw new UnhandledPinPadEvent("TODO(RA-37026): Handle pin pad event TOUCH_DOWN");

      default:
        throw new IllegalStateException("Received unexpected keypad event: " + event);
    }
  }

  private static SecureKey forStmButton(CrsStmPinPadEventId button) {
    // Ordinals 0-9 are the digit buttons, followed by done, cancel, clear and backspace.
    switch (button.ordinal()) {
      case 0:
        return SecureKey.Zero;
      case 1:
        return SecureKey.One;
      case 2:
        return SecureKey.Two;
      case 3:
        return SecureKey.Three;
      case 4:
        return SecureKey.Four;
      case 5:
        return SecureKey.Five;
      case 6:
        return SecureKey.Six;
      case 7:
        return SecureKey.Seven;
      case 8:
        return SecureKey.Eight;
      case 9:
        return SecureKey.Nine;
      case 10:
        return SecureKey.Done;
      case 11:
        return SecureKey.Cancel;
      case 12:
        return SecureKey.Clear;
      case 13:
        return SecureKey.Delete;
      // Any ordinal above 13 has no SecureKey and throws.
      default:
        throw new IllegalStateException("Don't have this button: " + button.toString());
    }
  }
}
