/*
 * Adapts the card reader dispatch interface onto a set of feature objects. Every command is queued
 * onto cardReaderExecutor, so no feature call runs on the caller's thread. Callbacks from the
 * features arrive through InternalListener or InternalPaymentListener and are posted to the main
 * thread handler for the public listeners. Four query commands go through OneTimeExecutor, which
 * sends each at most once until reset() clears it. Payment callbacks block the calling thread
 * until the main thread has checked the pendingCancels counter, and they are dropped while a
 * cancel is still queued.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrSecureSessionEventType;
import com.squareup.cardreader.lcr.CrSecureSessionMessageType;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchFeatureNativeListener;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.squarewave.util.Handlers;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import shadow.timber.log.Timber;

/**
 * Holds every feature and listener for one reader. It turns outgoing dispatch calls into executor
 * tasks, and turns incoming feature callbacks into main-thread listener calls. The feature objects
 * never hold the public listeners directly; they only see the two internal listeners built in the
 * constructor.
 */
class CardReaderSwig implements CardReaderDispatch {
  /**
   * Shared callback sink for every non-payment feature. It is passed to each feature's initialize
   * method and to the secure session setup.
   */
  private final InternalListener internalListener;
  /**
   * Callback sink for the payment feature only. Every method in it goes through the cancel-aware
   * synchronous handoff.
   */
  private final InternalPaymentListener internalPaymentListener;

  /**
   * Delivers every listener callback, so public listeners are always invoked on the main thread.
   */
  private final Handlers mainThread;
  /**
   * Runs every feature call, including resets and the one-time requests.
   */
  private final Executor cardReaderExecutor;

  private final CardReaderFeature cardReaderFeature;
  private final CoreDumpFeature coreDumpFeature;
  private final EventLogFeature eventLogFeature;
  private final FirmwareUpdateFeature firmwareUpdateFeature;
  private final PaymentFeature paymentFeature;
  private final PowerFeature powerFeature;
  private final SecureSessionFeature secureSessionFeature;
  private final SecureTouchFeatureInterface secureTouchFeature;
  private final SystemFeature systemFeature;
  private final TamperFeature tamperFeature;
  private final UserInteractionFeature userInteractionFeature;
  private final SecureSessionRevocationFeature secureSessionRevocationFeature;

  private final CardReaderListener cardReaderListener;
  private final FirmwareUpdateListener firmwareUpdateListener;
  private final PaymentListener paymentListener;
  private final NfcPaymentListener nfcPaymentListener;
  private final CompletedPaymentListener completedPaymentListener;
  /**
   * Gates the four OneTimeMessage requests so that repeated calls between resets do not reach the
   * features again.
   */
  private final OneTimeExecutor oneTimeExecutor;

  private final CardReader cardReader;
  private final CardReaderFactory cardReaderFactory;
  private final BluetoothUtils bluetoothUtils;
  private final CardReaderListeners cardReaderListeners;

  /**
   * Counts cancelPayment calls that have been queued but whose executor task has not yet finished.
   * While it is above zero, every payment callback is discarded on the main thread.
   */
  private final AtomicInteger pendingCancels = new AtomicInteger(0);

  CardReaderSwig(final Handlers mainThread, //
      Executor cardReaderExecutor, //
      CardReaderFeature cardReaderFeature, //
      CoreDumpFeature coreDumpFeature, //
      PaymentFeature paymentFeature, //
      EventLogFeature eventLogFeature, //
      FirmwareUpdateFeature firmwareUpdateFeature, //
      PowerFeature powerFeature, //
      SecureSessionFeature secureSessionFeature, //
      SecureTouchFeatureInterface secureTouchFeature, //
      SystemFeature systemFeature, //
      TamperFeature tamperFeature, //
      UserInteractionFeature userInteractionFeature, //
      CardReaderListener cardReaderListener, //
      FirmwareUpdateListener firmwareUpdateListener, //
      PaymentListener paymentListener, //
      NfcPaymentListener nfcPaymentListener, //
      CompletedPaymentListener completedPaymentListener, //
      SecureSessionRevocationFeature secureSessionRevocationFeature, //
      CardReader cardReader, //
      CardReaderFactory cardReaderFactory, //
      BluetoothUtils bluetoothUtils, //
      CardReaderListeners cardReaderListeners //
  ) {
    this.mainThread = mainThread;
    this.cardReaderExecutor = cardReaderExecutor;

    this.cardReaderFeature = cardReaderFeature;
    this.coreDumpFeature = coreDumpFeature;
    this.eventLogFeature = eventLogFeature;
    this.firmwareUpdateFeature = firmwareUpdateFeature;
    this.paymentFeature = paymentFeature;
    this.powerFeature = powerFeature;
    this.secureSessionFeature = secureSessionFeature;
    this.secureTouchFeature = secureTouchFeature;
    this.systemFeature = systemFeature;
    this.tamperFeature = tamperFeature;
    this.userInteractionFeature = userInteractionFeature;

    this.cardReaderListener = cardReaderListener;
    this.firmwareUpdateListener = firmwareUpdateListener;
    this.paymentListener = paymentListener;
    this.nfcPaymentListener = nfcPaymentListener;
    this.completedPaymentListener = completedPaymentListener;
    this.secureSessionRevocationFeature = secureSessionRevocationFeature;

    this.cardReader = cardReader;
    this.cardReaderFactory = cardReaderFactory;
    this.bluetoothUtils = bluetoothUtils;
    this.cardReaderListeners = cardReaderListeners;

    // The listeners are inner classes, so they read the outer fields (mainThread, the public
    // listeners, pendingCancels) at call time. They must be created after those fields are
    // assigned.
    internalListener = new InternalListener();
    internalPaymentListener = new InternalPaymentListener();
    oneTimeExecutor = new OneTimeExecutor();
  }

  /**
   * Initializes the native reader on the executor. Only once that call returns is the
   * backend-initialized notice posted to the main thread, so listeners never see it before
   * initialization has finished.
   */
  @Override public void initializeCardReader() {
    cardReaderExecutor.execute(() -> {
      cardReaderFeature.initializeCardreader(internalListener);
      mainThread.executeOnMain(cardReaderListener::onCardReaderBackendInitialized);
    });
  }

  /**
   * Must follow initializeCardReader. When getCardreader() returns null, the task logs a message
   * and skips every feature initialization below.
   */
  @Override public void initializeFeatures(int featureFlags, int paymentFlags) {
    cardReaderExecutor.execute(() -> {
      if (cardReaderFeature.getCardreader() == null) {
        Timber.d("This CardReader instance is beginning tear down, ignoring");
        return;
      }
      // Each feature receives internalListener except two: userInteractionFeature takes no
      // listener, and the payment feature receives internalPaymentListener plus both flag sets.
      // The secure session features are not started here; initializeSecureSession does that
      // separately.
      coreDumpFeature.initialize(internalListener);
      eventLogFeature.initialize(internalListener);
      firmwareUpdateFeature.initialize(internalListener);
      powerFeature.initialize(internalListener);
      systemFeature.initialize(internalListener);
      tamperFeature.initialize(internalListener);
      userInteractionFeature.initialize();
      paymentFeature.initializePayment(internalPaymentListener, featureFlags, paymentFlags);
      secureTouchFeature.initialize(internalListener);
    });
  }

  /**
   * Queues resets for every feature, with the card reader feature last, after everything that
   * depends on it.
   */
  @Override public void reset() {
    cardReaderExecutor.execute(() -> {
      coreDumpFeature.resetCoreDumpFeature();
      paymentFeature.resetEmvFeature();
      eventLogFeature.resetEventLogFeature();
      firmwareUpdateFeature.resetFirmwareFeature();
      powerFeature.resetPowerFeature();
      systemFeature.resetSystemFeature();
      tamperFeature.resetTamperFeature();
      userInteractionFeature.resetUserInteractionFeature();
      secureSessionRevocationFeature.reset();
      secureSessionFeature.resetSecureSession();
      secureTouchFeature.reset();
      cardReaderFeature.resetCardreader();
    });
    // Cleared synchronously on the calling thread rather than queued. The four one-time requests
    // become sendable again as soon as reset() returns, even though the feature resets may not
    // have run yet.
    oneTimeExecutor.reset();
  }

  /**
   * The revocation feature is initialized before the secure session, and both receive
   * internalListener. Revocation callbacks therefore reach onSecureSessionRevoked through the same
   * listener.
   */
  @Override public void initializeSecureSession() {
    cardReaderExecutor.execute(() -> {
      secureSessionRevocationFeature.initializeFeature(internalListener);
      secureSessionFeature.initializeSecureSession(internalListener);
    });
  }

  /**
   * Reinitializes only the secure session feature, leaving the revocation feature as it was.
   */
  @Override public void reinitializeSecureSession() {
    cardReaderExecutor.execute(() -> {
      secureSessionFeature.reinitialize(internalListener);
    });
  }

  /**
   * Gives package code access to the same listener instance the features call, so it can trigger
   * callbacks such as onSecureSessionRevokedWorkload directly.
   */
  InternalListener getInternalListener() {
    return internalListener;
  }

  /**
   * The Asset reference is captured by the lambda and handed to the firmware feature when the task
   * runs.
   */
  @Override public void updateFirmware(final Asset firmware) {
    cardReaderExecutor.execute(() -> firmwareUpdateFeature.update(firmware));
  }

  @Override public void pauseFirmwareUpdate() {
    cardReaderExecutor.execute(() -> firmwareUpdateFeature.pauseUpdates());
  }

  @Override public void requestPowerStatus() {
    cardReaderExecutor.execute(() -> powerFeature.requestPowerStatus());
  }

  @Override public void forgetReader() {
    cardReaderExecutor.execute(() -> cardReaderFeature.forgetCardReader());
  }

  @Override public void powerOff() {
    cardReaderExecutor.execute(() -> powerFeature.powerOff());
  }

  @Override public void powerOn() {
    cardReaderExecutor.execute(() -> cardReaderFeature.powerOnReader());
  }

  @Override public void requestTamperStatus() {
    // Sent at most once until reset(). A second call before reset is dropped silently, with no
    // callback.
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_TAMPER_STATUS,
        () -> tamperFeature.requestTamperStatus());
  }

  @Override public void requestTamperData() {
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_TAMPER_DATA,
        () -> tamperFeature.requestTamperData());
  }

  /**
   * Not gated by OneTimeExecutor, so every call queues a clear.
   */
  @Override public void clearFlaggedTamperStatus() {
    cardReaderExecutor.execute(() -> tamperFeature.clearFlaggedStatus());
  }

  @Override public void triggerCoreDump() {
    cardReaderExecutor.execute(() -> coreDumpFeature.triggerCoreDump());
  }

  @Override public void requestCoreDump() {
    cardReaderExecutor.execute(() -> coreDumpFeature.checkForCoreDump());
  }

  @Override public void retrieveCoreDump() {
    cardReaderExecutor.execute(() -> coreDumpFeature.retrieveCoreDump());
  }

  @Override public void eraseCoreDump() {
    cardReaderExecutor.execute(() -> coreDumpFeature.eraseCoreDump());
  }

  @Override public void requestSystemInfo() {
    // Gated like the tamper requests. Only the first call after construction or reset reaches
    // systemFeature.
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_SYSTEM_INFO,
        () -> systemFeature.requestSystemInfo());
  }

  @Override public void checkCardPresence() {
    cardReaderExecutor.execute(() -> paymentFeature.checkCardPresence());
  }

  /**
   * enabled is captured by value, so the queued task uses the flag as it was at call time.
   */
  @Override public void enableSwipePassthrough(final boolean enabled) {
    cardReaderExecutor.execute(() -> paymentFeature.enableSwipePassthrough(enabled));
  }

  @Override public void requestFirmwareManifest() {
    // Gated by OneTimeExecutor. The manifest reply arrives through
    // InternalListener.onManifestReceived and goes to firmwareUpdateListener.
    oneTimeExecutor.execute(OneTimeMessage.REQUEST_FIRMWARE_MANIFEST,
        () -> firmwareUpdateFeature.requestManifest());
  }

  /**
   * The array reference is captured, not the contents. The executor task reads the array as it is
   * when the task runs.
   */
  @Override
  public void processSecureSessionMessageFromServer(final byte[] messageFromServer) {
    cardReaderExecutor.execute(() -> {
      secureSessionFeature.processServerMessage(messageFromServer);
    });
  }

  @Override public void startPaymentInteraction(final PaymentInteraction paymentInteraction) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.startPaymentInteraction(paymentInteraction);
    });
  }

  @Override public void sendReaderPowerupHint(final int hint) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.sendReaderPowerupHint(hint);
    });
  }

  /**
   * Forwarded as-is. Replies come back through onTmnDataToTmn and related payment callbacks, which
   * are gated by pendingCancels.
   */
  @Override public void sendTmnDataToReader(final byte[] tmnBytes) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.sendTmnBytesToReader(tmnBytes);
    });
  }

  @Override public void ackTmnWriteNotify() {
    cardReaderExecutor.execute(() -> paymentFeature.ackTmnWriteNotify());
  }

  @Override public void cancelTmnRequest() {
    cardReaderExecutor.execute(() -> paymentFeature.cancelTmnRequest());
  }

  @Override public void startTmnMiryo(final CrsTmnBrandId brandId, final String securityToken) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.startTmnMiryo(brandId, securityToken);
    });
  }

  /**
   * The counter is raised before queueing, so any payment callback posted from now on sees a
   * pending cancel. It is lowered only after paymentFeature.cancelPayment returns, so callbacks
   * fired during the cancel itself are discarded too. Example: two quick calls raise it to 2;
   * callbacks resume only after both tasks finish and it returns to 0.
   */
  @Override public void cancelPayment() {
    pendingCancels.incrementAndGet();
    cardReaderExecutor.execute(() -> {
      paymentFeature.cancelPayment();
      pendingCancels.decrementAndGet();
    });
  }

  @Override public void selectApplication(final EmvApplication application) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.selectApplication(application);
    });
  }

  @Override public void selectAccountType(final CrPaymentAccountType accountType) {
    cardReaderExecutor.execute(() -> {
      paymentFeature.selectAccountType(accountType);
    });
  }

  /**
   * PIN pad actions go to the secure session feature, not the payment feature.
   */
  @Override public void onPinPadReset() {
    cardReaderExecutor.execute(() -> secureSessionFeature.onPinPadReset());
  }

  @Override public void onPinDigitEntered(final int digit) {
    cardReaderExecutor.execute(() -> secureSessionFeature.onPinDigitEntered(digit));
  }

  @Override public void onPinBypass() {
    cardReaderExecutor.execute(() -> secureSessionFeature.onPinBypass());
  }

  @Override public void submitPinBlock() {
    cardReaderExecutor.execute(() -> secureSessionFeature.submitPinBlock());
  }

  @Override public void onSecureTouchApplicationEvent(final SecureTouchApplicationEvent event) {
    cardReaderExecutor.execute(() -> secureTouchFeature.onSecureTouchApplicationEvent(event));
  }

  @Override public void processARPC(final byte[] arpc) {
    cardReaderExecutor.execute(() -> paymentFeature.processARPC(arpc));
  }

  @Override public void setReaderFeatureFlags(final ReaderProtos.ReaderFeatureFlags flags) {
    cardReaderExecutor.execute(() -> systemFeature.setReaderFeatureFlags(flags));
  }

  @Override public void identify() {
    cardReaderExecutor.execute(() -> userInteractionFeature.identify());
  }

  /**
   * The requests OneTimeExecutor deduplicates. Adding a value here has no effect unless a dispatch
   * method passes it to oneTimeExecutor.execute.
   */
  enum OneTimeMessage {
    REQUEST_TAMPER_STATUS, REQUEST_TAMPER_DATA, REQUEST_FIRMWARE_MANIFEST, REQUEST_SYSTEM_INFO
  }

  /**
   * Tracks which one-time requests have been queued. Membership is the only thing used; a message
   * stays recorded until reset() empties the set.
   */
  private class OneTimeExecutor {
    private final Set<OneTimeMessage> sentOneTimeMessages = new LinkedHashSet<>();

    void reset() {
      sentOneTimeMessages.clear();
    }

    /**
     * Set.add returns false when msg is already present, and then nothing is queued. Example:
     * requestSystemInfo twice. The first add returns true and the task is queued; the second
     * returns false and is ignored. After reset(), the next call queues again.
     */
    void execute(final OneTimeMessage msg, final Runnable r) {
      if (sentOneTimeMessages.add(msg)) {
        cardReaderExecutor.execute(r);
      }
    }
  }

  /**
   * Receives callbacks from every non-payment feature and reposts each one to the main thread
   * without waiting. The exception is onPinRequested, which uses the blocking, cancel-aware
   * handoff shared with the payment listener.
   */
  class InternalListener
      implements CardReaderFeature.CardReaderFeatureListener,
      CoreDumpFeature.CoreDumpFeatureListener, EventLogFeature.EventLogFeatureListener,
      FirmwareUpdateListener, PowerFeature.PowerListener,
      SecureSessionFeature.SecureSessionListener, SecureTouchFeatureNativeListener,
      SystemFeature.SystemFeatureListener, TamperFeature.TamperListener {

    @Override public void onCommsVersionAcquired(final CrCommsVersionResult result, final
    AssetUpdateRequest.CommsProtocolVersion serverVersion,
        final AssetUpdateRequest.CommsProtocolVersion mccVersion) {
      mainThread.executeOnMain(() -> {
        cardReaderListener.onCommsVersionAcquired(result, serverVersion, mccVersion);
      });
    }

    @Override public void onCommsRateUpdated(final ReaderEventLogger.CommsRate commsRate) {
      mainThread.executeOnMain(() -> cardReaderListener.onCommsRateUpdated(commsRate));
    }

    @Override public void onReaderReady(final CrCardreaderType cardreaderType) {
      mainThread.executeOnMain(() -> cardReaderListener.onReaderReady(cardreaderType));
    }

    /**
     * A feature-level timeout is reported to the public listener as a failure to connect the audio
     * reader.
     */
    @Override public void onAudioConnectionTimeout() {
      mainThread.executeOnMain(() -> cardReaderListener.onAudioReaderFailedToConnect());
    }

    @Override public void onPowerReceived(final CardReaderBatteryInfo cardReaderBatteryInfo) {
      mainThread.executeOnMain(() -> cardReaderListener.onPowerStatus(cardReaderBatteryInfo));
    }

    @Override public void onCoreDumpTriggered(final boolean present) {
      mainThread.executeOnMain(() -> cardReaderListener.onCoreDumpTriggered(present));
    }

    @Override public void onCoreDumpExists(final boolean present) {
      mainThread.executeOnMain(() -> cardReaderListener.onCoreDumpExists(present));
    }

    @Override public void onCoreDumpProgress(final int bytesReceived, final int bytesMax,
        final int percent) {
      mainThread.executeOnMain(
          () -> cardReaderListener.onCoreDumpProgress(bytesReceived, bytesMax, percent));
    }

    @Override public void onCoreDumpReceived(final byte[] metadata, final byte[] data) {
      mainThread.executeOnMain(() -> cardReaderListener.onCoreDumpReceived(metadata, data));
    }

    @Override public void onCoreDumpErased() {
      mainThread.executeOnMain(() -> cardReaderListener.onCoreDumpErased());
    }

    /**
     * messageType is not forwarded; only the raw bytes reach cardReaderListener.
     */
    @Override
    public void onSecureSessionSendToServer(CrSecureSessionMessageType messageType,
        byte[] bytesToServer) {
      mainThread.executeOnMain(() -> {
        cardReaderListener.onSecureSessionSendToServer(bytesToServer);
      });
    }

    /**
     * Only the SESSION_VALID event type maps to onSecureSessionValid. Every other event type is
     * reported as invalid.
     */
    @Override
    public void onSecureSessionEvent(SecureSessionFeature.SecureSessionData data,
        CrSecureSessionEventType eventType) {
      mainThread.executeOnMain(() -> {
        if (eventType == CrSecureSessionEventType.CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID) {
          cardReaderListener.onSecureSessionValid();
        } else {
          cardReaderListener.onSecureSessionInvalid();
        }
      });
    }

    @Override
    public void onSecureSessionDenied(String errorCode, String errorMessage,
        CrSecureSessionUxHint uxHint) {
      mainThread.executeOnMain(() -> {
        cardReaderListener.onSecureSessionDenied(errorCode, errorMessage, uxHint);
      });
    }

    /**
     * Posts the revocation handling to the main thread, so the workload below always runs there
     * when it arrives through this path.
     */
    public void onSecureSessionRevoked(String errorCode, String errorMessage,
        CrSecureSessionUxHint uxHint) {
      mainThread.executeOnMain(() -> {
        onSecureSessionRevokedWorkload(errorCode, errorMessage, uxHint);
      });
    }

    /**
     * Reports the revocation to the listener as a denial with the same code, message and hint. It
     * then logs it with the reader info read before forget() runs.
     */
    void onSecureSessionRevokedWorkload(String errorCode, String errorMessage,
        CrSecureSessionUxHint uxHint) {
      cardReaderListener.onSecureSessionDenied(errorCode, errorMessage, uxHint);
      cardReaderListeners.getReaderEventLogger()
          .logSecureSessionRevoked(cardReader.getCardReaderInfo(),
              errorCode, errorMessage, uxHint);

      // A revoked reader is forgotten, destroyed and unpaired.
      cardReader.forget();
      // The reader is destroyed by id, and the Bluetooth address used for unpairing is read from
      // cardReader after forget() and destroy have run.
      cardReaderFactory.destroy(cardReader.getId());
      bluetoothUtils.unpairDevice(cardReader.getCardReaderInfo().getAddress());
    }

    @Override
    public void onSecureSessionError(CrSecureSessionResult error) {
      mainThread.executeOnMain(() -> {
        cardReaderListener.onSecureSessionError(error);
      });
    }

    @Override public void onTamperStatusReceived(final CrTamperStatus tamperStatus) {
      mainThread.executeOnMain(() -> cardReaderListener.onTamperStatus(tamperStatus));
    }

    @Override public void onTamperDataReceived(final byte[] tamperData) {
      mainThread.executeOnMain(() -> cardReaderListener.onTamperData(tamperData));
    }

    /**
     * Manifest replies go to firmwareUpdateListener rather than cardReaderListener, like the other
     * firmware update callbacks below.
     */
    @Override public void onManifestReceived(final byte[] manifest, final boolean needsBodyjet,
        final AssetUpdateRequest.CommsProtocolVersion commsVersion) {
      mainThread.executeOnMain(() -> {
        firmwareUpdateListener.onManifestReceived(manifest, needsBodyjet, commsVersion);
      });
    }

    @Override public void onFirmwareUpdateProgress(final int progress) {
      mainThread.executeOnMain(() -> {
        firmwareUpdateListener.onFirmwareUpdateProgress(progress);
      });
    }

    @Override public void onFirmwareUpdateSuccess() {
      mainThread.executeOnMain(() -> firmwareUpdateListener.onFirmwareUpdateSuccess());
    }

    @Override public void onFirmwareUpdateError(final CrsFirmwareUpdateResult error) {
      mainThread.executeOnMain(() -> {
        firmwareUpdateListener.onFirmwareUpdateError(error);
      });
    }

    @Override public void onVersionInfo(final FirmwareAssetVersionInfo[] versions) {
      mainThread.executeOnMain(() -> cardReaderListener.onVersionInfo(versions));
    }

    @Override public void onTmsCountryCode(final String countryCode) {
      mainThread.executeOnMain(() -> cardReaderListener.onTmsCountryCode(countryCode));
    }

    @Override public void onFirmwareVersionReceived(final String firmwareVersion) {
      mainThread.executeOnMain(() -> cardReaderListener.onFirmwareVersionReceived(firmwareVersion));
    }

    @Override public void onHardwareSerialNumberReceived(final String serialNumber) {
      mainThread.executeOnMain(
          () -> cardReaderListener.onHardwareSerialNumberReceived(serialNumber));
    }

    @Override public void onChargeCycleCountReceived(final int cycleCount) {
      mainThread.executeOnMain(() -> cardReaderListener.onChargeCycleCountReceived(cycleCount));
    }

    @Override public void onCapabilitiesReceived(final boolean areSupported,
        final List<CrsCapability> crsCapabilities) {
      mainThread.executeOnMain(() -> {
        cardReaderListener.onCapabilitiesReceived(areSupported, crsCapabilities);
      });
    }

    @Override public void onReaderError(final CrsReaderError error) {
      mainThread.executeOnMain(() -> cardReaderListener.onReaderError(error));
    }

    /**
     * Firmware event logs reach the public listener through logEvent.
     */
    @Override
    public void onEventLogReceived(final ReaderEventLogger.FirmwareEventLog firmwareEventLog) {
      mainThread.executeOnMain(() -> cardReaderListener.logEvent(firmwareEventLog));
    }

    @Override public void onPinRequested(final PinRequestData pinRequestData) {
      // Unlike the hardware PIN and secure touch events below, a software PIN request is dropped
      // if a cancel is pending. It also blocks the calling thread until the main thread has
      // checked.
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onSoftwarePinRequested(
          pinRequestData));
    }

    @Override public void hardwarePinRequested(final SecureTouchPinRequestData data) {
      // Posted without the cancel check, so this callback arrives even while a cancel is queued.
      mainThread.executeOnMain(() -> paymentListener.onHardwarePinRequested(data));
    }

    @Override public void secureTouchFeatureEvent(final SecureTouchFeatureEvent event) {
      mainThread.executeOnMain(() -> paymentListener.onSecureTouchPinPadEvent(event));
    }
  }

  /**
   * Forwards payment feature callbacks to the main thread, unless a cancel is pending.
   */
  class InternalPaymentListener implements PaymentFeature.PaymentFeatureListener {

    @Override public void onUseChipCard() {
      executeOnMainSyncIfNoPendingCancel(paymentListener::onUseChipCard);
    }

    /**
     * Card presence goes to cardReaderListener, not paymentListener, but is still suppressed while
     * a cancel is pending.
     */
    @Override public void onCardPresenceChange(final boolean present) {
      executeOnMainSyncIfNoPendingCancel(() -> cardReaderListener.onCardPresenceChange(present));
    }

    @Override public void onCardRemovedDuringPayment() {
      executeOnMainSyncIfNoPendingCancel(paymentListener::onCardRemovedDuringPayment);
    }

    @Override public void onCardError() {
      executeOnMainSyncIfNoPendingCancel(paymentListener::onCardError);
    }

    @Override public void onListApplications(final EmvApplication[] emvApplications) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        paymentListener.onListApplications(emvApplications);
      });
    }

    @Override
    public void onAccountSelectionRequired(final List<CrPaymentAccountType> accountTypes,
        final List<String> last4Digits, final String freeFormText) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        paymentListener.onAccountSelectionRequired(accountTypes, last4Digits, freeFormText);
      });
    }

    @Override public void onTmnDataToTmn(final String requestId, final byte[] tmnData) {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onTmnDataToTmn(requestId, tmnData));
    }

    @Override public void onTmnTransactionComplete(TmnTransactionResult result,
        final PaymentTimings timings) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.onTmnTransactionComplete(result, timings));
    }

    @Override public void onTmnWriteNotify() {
      executeOnMainSyncIfNoPendingCancel(paymentListener::onTmnWriteNotify);
    }

    @Override
    public void onDisplayRequest(final CrsTmnMessage message, final String firstLine,
        final String secondLine) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        paymentListener.onDisplayRequest(message, firstLine, secondLine);
      });
    }

    @Override public void onAudioRequest(final CrsTmnAudio crsTmnAudio) {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onAudioRequest(crsTmnAudio));
    }

    @Override
    public void onSendAuthorization(final byte[] tenderData, final boolean isSignatureRequired,
        final CardInfo cardInfo) {
      // The authorization request is delivered only if no cancel is pending at the moment the main
      // thread runs it.
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.sendAuthorization(tenderData, isSignatureRequired, cardInfo));
    }

    @Override public void onSendContactlessAuthorization(final byte[] tenderData,
        CardInfo cardInfo) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.sendContactlessAuthorization(tenderData, cardInfo));
    }

    @Override public void onSendTmnAuthorization(final byte[] tenderData) {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.sendTmnAuthorization(tenderData));
    }

    @Override public void onSigRequested() {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onSigRequested());
    }

    /**
     * Final payment outcomes go to completedPaymentListener. Like every other method in this
     * class, they are discarded if a cancel is pending when the main thread runs.
     */
    @Override public void onICCApproved(final CardReaderInfo cardReaderInfo,
        final byte[] arqcData, final CrPaymentStandardMessage standardMessage,
        final boolean signatureRequired, final PaymentTimings paymentTimings) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        completedPaymentListener
            .onSmartPaymentApproved(cardReaderInfo, arqcData, standardMessage, signatureRequired,
                paymentTimings);
      });
    }

    @Override public void onICCReversed(CardReaderInfo cardReaderInfo, byte[] arqcData,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        completedPaymentListener
            .onSmartPaymentReversed(cardReaderInfo, arqcData, standardMessage, paymentTimings);
      });
    }

    @Override public void onICCDeclined(final CardReaderInfo cardReaderInfo,
        final byte[] arqcData, final CrPaymentStandardMessage standardMessage,
        final PaymentTimings paymentTimings) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        completedPaymentListener
            .onSmartPaymentDeclined(cardReaderInfo, arqcData, standardMessage, paymentTimings);
      });
    }

    @Override public void onPaymentTerminated(final CardReaderInfo cardReaderInfo,
        final CrPaymentStandardMessage standardMessage, final PaymentTimings paymentTimings) {
      executeOnMainSyncIfNoPendingCancel(() -> {
        completedPaymentListener
            .onSmartPaymentTerminated(cardReaderInfo, standardMessage, paymentTimings);
      });
    }

    @Override public void onMagSwipePassthrough(SwipeEvents.SuccessfulSwipe successfulSwipe) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.onMagSwipePassthrough(successfulSwipe));
    }

    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.onCardholderNameReceived(cardInfo));
    }

    @Override public void onMagswipeSuccess(SwipeEvents.SuccessfulSwipe successfulSwipe) {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onMagSwipeSuccess(successfulSwipe));
    }

    @Override public void onMagswipeFailure(SwipeEvents.FailedSwipe failedSwipe) {
      executeOnMainSyncIfNoPendingCancel(() -> paymentListener.onMagSwipeFailed(failedSwipe));
    }

    @Override
    public void onSwipeForFallback(
        CardTender.Card.ChipCardFallbackIndicator chipCardFallbackIndicator) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener.onSwipeForFallback(chipCardFallbackIndicator));
    }

    @Override
    public void onMagswipeFallbackSuccess(
        CardTender.Card.ChipCardFallbackIndicator chipCardFallbackIndicator,
        SwipeEvents.SuccessfulSwipe successfulSwipe, CrPaymentStandardMessage standardMessage) {
      executeOnMainSyncIfNoPendingCancel(
          () -> paymentListener
              .onMagswipeFallbackSuccess(chipCardFallbackIndicator, successfulSwipe,
                  standardMessage));
    }

    /**
     * NFC-specific outcomes are routed to nfcPaymentListener. The rest of the payment callbacks go
     * to paymentListener.
     */
    @Override public void onPaymentNfcTimedOut(final PaymentTimings paymentTimings) {
      executeOnMainSyncIfNoPendingCancel(() -> nfcPaymentListener.onPaymentNfcTimedOut(
          paymentTimings));
    }

    @Override public void onNfcInterfaceUnavailable() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcInterfaceUnavailable);
    }

    @Override public void onNfcTryAnotherCard() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcTryAnotherCard);
    }

    @Override public void onNfcTryAgain() {
      // The feature's try-again event is delivered as a request to present the card again.
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcPresentCardAgain);
    }

    @Override public void onNfcSeePaymentDeviceForInstructions() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcSeePaymentDeviceForInstructions);
    }

    @Override public void onNfcUnlockPaymentDevice() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcUnlockPaymentDevice);
    }

    @Override public void onNfcCollision() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcCollision);
    }

    @Override public void onNfcLimitExceededTryAnotherCard() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcLimitExceededTryAnotherCard);
    }

    @Override public void onNfcLimitExceededInsertCard() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onNfcLimitExceededInsertCard);
    }

    @Override public void onRequestTapCard() {
      executeOnMainSyncIfNoPendingCancel(nfcPaymentListener::onRequestTapCard);
    }
  }

  /**
   * The calling thread blocks on a one-count latch until the main thread has read pendingCancels,
   * not until r finishes. The latch is released before r runs, so a slow listener never holds up
   * the caller. Example: with pendingCancels at 1, the check yields false, the latch opens, r is
   * skipped and the caller resumes.
   */
  private void executeOnMainSyncIfNoPendingCancel(final Runnable r) {
    CountDownLatch latch = new CountDownLatch(1);
    mainThread.executeOnMain(() -> {
      // Read when the main-thread task runs, not when it is posted. A cancelPayment issued between
      // posting and running therefore still suppresses r.
      boolean notCanceled = pendingCancels.get() == 0;
      // Decrement the latch so the cardReaderExecutor can continue even if we no longer want to
      // run the runnable.
      latch.countDown();

      if (notCanceled) {
        r.run();
      }
    });
    try {
      // Waiting keeps each payment callback from returning before the main thread has decided
      // whether to deliver it.
      latch.await();
    } catch (InterruptedException e) {
      // Clears the interrupt status and rethrows unchecked. The posted task is not withdrawn, so r
      // may still run later on the main thread.
      Thread.interrupted();
      throw new RuntimeException(e);
    }
  }
}
