/*
 * Builds one live list of card-reader states for the payment-device settings screens by merging
 * several sources, keyed by reader address. The sources are the remote-reader connection flag,
 * saved readers, BLE pairing states, live reader infos, firmware-update overrides, a
 * firmware-check tick and internet state. initialize() registers the inner listeners and connects
 * a debounced, replayed combineLatest stream, and destroy() undoes all of it. The inner listeners
 * only write to the relays and to readersWithFwupCheckInProgress, and each write triggers a
 * recompute of the combined stream. startEventOverrideForReader and stopEventOverrideForReader can
 * also be called from outside to force or clear a reader's displayed state.
 */
package com.squareup.ui.settings.paymentdevices;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInfo.SecureSessionState;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.RemoteCardReader;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.cardreader.dipper.FirmwareUpdateListener;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.ui.settings.paymentdevices.pairing.WirelessPairingEventListener;
import com.squareup.util.Clock;
import com.squareup.util.Main;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.subscriptions.Subscriptions;

import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_APPLYING_BLOCKING_FWUP_BUNDLE;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_BATTERY_DEAD;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_BATTERY_LOW;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_BLE_DISCONNECTED;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_BLUETOOTH_DISCONNECTED;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_CHECKING_SERVER_FOR_FWUP;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_COMMS_CONNECTING;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_FWUP_ERROR;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_IS_FWUP_REBOOTING;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_READY;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_ESTABLISHING_SESSION;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_OFFLINE_SWIPE_ONLY;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_SS_SERVER_DENIED;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_STILL_BLE_PAIRING;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_TAMPERED;
import static com.squareup.ui.settings.paymentdevices.ReaderState.Type.READER_TMS_INVALID;

@Singleton
public class CardReaderOracle {

  /**
   * Readers that flip quickly through connecting states would otherwise produce a burst of
   * emissions. The combined stream waits until no new input has arrived for 400 ms and then emits
   * only the latest result.
   */
  private static final int R6_ESTABLISHING_COMMS_DEBOUNCE_INTERVAL = 2 * 200; // 400ms

  /**
   * Holds the addresses whose firmware manifest has been sent but whose server response has not
   * yet arrived. interpretCardReaderInfo reads it inside the combiner, so changes only show after
   * readerFirmwareUpdatesRelay fires.
   */
  private final Set<String> readersWithFwupCheckInProgress = new HashSet<>();

  private final CardReaderHub cardReaderHub;
  private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
  private final ConnectivityMonitor connectivityMonitor;
  private final RemoteCardReader remoteCardReader;
  private final StoredCardReaders storedCardReaders;
  private final Scheduler mainScheduler;
  private final Clock clock;

  private final CardReaderHub.CardReaderAttachListener internalCardReaderAttachListener;
  private final FirmwareUpdateListener internalFirmwareUpdateListener;
  private final WirelessPairingEventListener internalWirelessPairingEventListener;
  private final RemoteCardReader.RemoteReaderConnectionListener internalRemoteReaderConnectionListener;
  private final BehaviorRelay<Boolean> isRemoteReaderConnected;

  /**
   * Holds pairing-time states keyed by address, such as READER_STILL_BLE_PAIRING. Each change
   * replaces the whole map with a new copy, so the previously emitted map is never mutated.
   */
  private final BehaviorRelay<Map<String, ReaderState>> readerBleStatesRelay;
  /**
   * Holds per-address states that are applied last in the combiner, so they are merged in after
   * every other source for that reader.
   */
  private final BehaviorRelay<Map<String, ReaderState>> readerOverrideEventsRelay;
  /**
   * The integer carried here is always 0. Only the act of emitting matters, because it forces
   * combineLatest to recompute after readersWithFwupCheckInProgress changes.
   */
  private final BehaviorRelay<Integer> readerFirmwareUpdatesRelay;

  /**
   * Stays null until initialize() runs, so readerStates() returns null before that.
   */
  private ConnectableObservable<Collection<ReaderState>> readerStates;
  /**
   * The three subscriptions start out already unsubscribed. This lets destroy(), which
   * initialize() calls first, run before any real subscription exists without a null check.
   */
  private Subscription readerStatesSubscription = Subscriptions.unsubscribed();
  private Subscription bleConnectionSuccessSubscription = Subscriptions.unsubscribed();
  private Subscription cardReaderInfosSubscription = Subscriptions.unsubscribed();

  private final CardReaderListeners cardReaderListeners;

  @Inject public CardReaderOracle(CardReaderHub cardReaderHub,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      ConnectivityMonitor connectivityMonitor,
      RemoteCardReader remoteCardReader,
      StoredCardReaders storedCardReaders,
      CardReaderListeners cardReaderListeners,
      Clock clock,
      @Main Scheduler mainScheduler) {
    this.cardReaderHub = cardReaderHub;
    this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
    this.connectivityMonitor = connectivityMonitor;
    this.remoteCardReader = remoteCardReader;
    this.storedCardReaders = storedCardReaders;
    this.mainScheduler = mainScheduler;
    this.internalCardReaderAttachListener = new InternalCardReaderAttachListener();
    this.internalFirmwareUpdateListener = new InternalFirmwareUpdateListener();
    this.internalWirelessPairingEventListener = new InternalWirelessPairingEventListener();
    this.internalRemoteReaderConnectionListener = new InternalRemoteReaderConnectionListener();
    // Each relay is seeded with a default value so that combineLatest only waits on the external
    // streams for its first emission.
    this.isRemoteReaderConnected = BehaviorRelay.create(false);
    this.readerBleStatesRelay = BehaviorRelay.create(Collections.emptyMap());
    this.readerOverrideEventsRelay = BehaviorRelay.create(Collections.emptyMap());
    this.readerFirmwareUpdatesRelay = BehaviorRelay.create(0);
    this.cardReaderListeners = cardReaderListeners;
    this.clock = clock;
  }

  public void initialize() {
    // Tearing down first means that calling initialize() twice does not register listeners twice
    // or leave the old stream connected.
    destroy();

    // Plug codepath callbacks into the FW util and BLE status codepath.
    cardReaderHub.addCardReaderAttachListener(internalCardReaderAttachListener);
    firmwareUpdateDispatcher.addFirmwareUpdateListener(internalFirmwareUpdateListener);
    remoteCardReader.addConnectionListener(internalRemoteReaderConnectionListener);

    // Record the time of each successful BLE connection.
    bleConnectionSuccessSubscription = cardReaderListeners.dipperEvents()
        .ofType(DipperEvent.BleConnectionSuccess.class)
        .subscribe(bleConnectionSuccess -> {
          // Stores the clock time keyed by the device's MAC address. The saved readers then feed
          // lastConnectionSuccessUtcMillis into the disconnected states built further down.
          storedCardReaders.updateLastConnectionSuccess(
              bleConnectionSuccess.getDevice().getMacAddress(),
              clock.getCurrentTimeMillis()
          );
        });

    // Copies each live reader's firmware version and hardware serial into storage, so they are
    // still shown after the reader disconnects.
    cardReaderInfosSubscription = cardReaderHub.cardReaderInfos().subscribe(cardReaderInfos -> {
      for (CardReaderInfo cardReaderInfo : cardReaderInfos) {
        storedCardReaders.updateFirmwareVersionIfDifferent(
            cardReaderInfo.getAddress(),
            cardReaderInfo.getFirmwareVersion());
        storedCardReaders.updateHardwareSerialNumberIfNull(
            cardReaderInfo.getAddress(),
            cardReaderInfo.getHardwareSerialNumber());
      }
    });

    // Glue all the status descriptions together.
    readerStates = Observable.combineLatest(
        isRemoteReaderConnected,
        storedCardReaders.savedCardReaders(),
        readerBleStatesRelay,
        cardReaderHub.cardReaderInfos(),
        readerOverrideEventsRelay,
        readerFirmwareUpdatesRelay,
        connectivityMonitor.internetState(),
        (isConnectedToRemoteReader, storedCardReaders, readerBleStates, cardReaderInfos,
            readerOverrides, readerFirmwareUpdates, internetState) -> {

          // result will be sent to subscribers:
          Map<String, ReaderState> result = new LinkedHashMap<>();

          // Start with what this device believes to be true about reader connection to a remote
          // device
          if (isConnectedToRemoteReader) {
            // The remote reader's info is read at combine time, not carried by the relay. The
            // relay only says whether to include the reader, always as READER_READY.
            CardReaderInfo cardReaderInfo = remoteCardReader.getCardReaderInfo();
            ReaderState readerState = new ReaderState(null, null, cardReaderInfo.getAddress(),
                cardReaderInfo, READER_READY, null,
                cardReaderInfo.getFirmwareVersion(), cardReaderInfo.getHardwareSerialNumber());
            applyReaderState(result, readerState);
          }

          // Add in the readers this device has known to have paired.
          for (SavedCardReader storedReader : storedCardReaders.values()) {
            // A saved reader starts out as disconnected. Its entry is overwritten or merged by
            // later sources only if a live info or another event exists for the same address.
            ReaderState.Type readerType = storedReader.isBluetoothClassic
                ? READER_BLUETOOTH_DISCONNECTED
                : READER_BLE_DISCONNECTED;
            applyReaderState(result, new ReaderState(storedReader.name,
                storedReader.serialNumberLast4,
                storedReader.macAddress,
                null,
                readerType,
                storedReader.lastConnectionSuccessUtcMillis,
                storedReader.firmwareVersion,
                storedReader.hardwareSerialNumber));
          }

          // Other events that might override events from readers.
          for (ReaderState readerBleStatus : readerBleStates.values()) {
            // Sources are applied in a fixed order: remote, saved, BLE states, live infos,
            // overrides. Each later entry for an address is merged into the earlier one. The
            // LinkedHashMap keeps each address at the position where it first appeared.
            applyReaderState(result, readerBleStatus);
          }

          // All the readers this device has known to have established a communications channel.
          for (CardReaderInfo cardReaderInfo : cardReaderInfos) {

            // The state type is chosen by interpretCardReaderInfo from this info and the current
            // internet state.
            ReaderState readerState = new ReaderState(null, null, cardReaderInfo.getAddress(),
                cardReaderInfo, interpretCardReaderInfo(cardReaderInfo, internetState),
                null,
                cardReaderInfo.getFirmwareVersion(),
                cardReaderInfo.getHardwareSerialNumber());

            applyReaderState(result, readerState);
          }

          // Events that can only be derived from states from other streams.
          for (ReaderState readerOverride : readerOverrides.values()) {
            applyReaderState(result, readerOverride);
          }

          // The debounce runs on the main scheduler, so results arrive there. replay(1) gives each
          // new subscriber the most recent list at once.
          return result.values();

        }).debounce(R6_ESTABLISHING_COMMS_DEBOUNCE_INTERVAL, TimeUnit.MILLISECONDS, mainScheduler)
        .replay(1);

    // Connecting here starts the stream straight away. destroy() unsubscribes this handle to
    // disconnect it.
    readerStatesSubscription = readerStates.connect();
  }

  /**
   * Returns an Observable that emits a collection of reader states that combines multiple
   * event streams from the card reader subsystem.
   */
  public Observable<Collection<ReaderState>> readerStates() {
    return readerStates;
  }

  FirmwareUpdateListener getInternalFirmwareUpdateListener() {
    return internalFirmwareUpdateListener;
  }

  public WirelessPairingEventListener getPairingEventListener() {
    return internalWirelessPairingEventListener;
  }

  RemoteCardReader.RemoteReaderConnectionListener getInternalRemoteReaderConnectionListener() {
    return internalRemoteReaderConnectionListener;
  }

  /**
   * Handles a second entry for an address by handing both to
   * ReaderState.createReaderStateByMergingInfoFrom, with the existing entry first and the input
   * second. Otherwise the input is stored as-is.
   */
  private static void applyReaderState(Map<String, ReaderState> result, ReaderState input) {
    if (!result.containsKey(input.cardReaderAddress)) {
      result.put(input.cardReaderAddress, input);
    } else {
      ReaderState existing = result.get(input.cardReaderAddress);
      result.put(
          input.cardReaderAddress,
          ReaderState.createReaderStateByMergingInfoFrom(existing, input)
      );
    }
  }

  /**
   * Returns the first matching condition in priority order. A reader with no live handle in the
   * hub is disconnected, and a non-smart reader is ready at once, whatever the internet state. For
   * smart readers the checks run in this order: firmware work, tamper, secure session, TMS code,
   * system info, internet, then battery. For example, a tampered reader without a secure session
   * yields READER_TAMPERED, and a fully set-up reader while offline yields
   * READER_SS_OFFLINE_SWIPE_ONLY even if its battery is low.
   */
  private ReaderState.Type interpretCardReaderInfo(CardReaderInfo cardReaderInfo,
      InternetState internetState) {
    if (cardReaderHub.getCardReader(cardReaderInfo.getCardReaderId()) == null) {
      return READER_BLE_DISCONNECTED;
    }
    if (!cardReaderInfo.isSmartReader()) {
      return READER_READY;
    }

    // fwup section
    if (readersWithFwupCheckInProgress.contains(cardReaderInfo.getAddress())) {
      return READER_CHECKING_SERVER_FOR_FWUP;
    }
    if (firmwareUpdateDispatcher.hasRecentRebootAssetCompleted(cardReaderInfo)) {
      return READER_IS_FWUP_REBOOTING;
    }
    if (cardReaderInfo.isFirmwareUpdateBlocking()
        && cardReaderInfo.isFirmwareUpdateInProgress()) {
      return READER_APPLYING_BLOCKING_FWUP_BUNDLE;
    }

    if (cardReaderInfo.getTamperStatus() == CrTamperStatus.CR_TAMPER_STATUS_TAMPERED) {
      return READER_TAMPERED;
    }

    if (cardReaderInfo.getSecureSessionState() == SecureSessionState.DENIED) {
      return READER_SS_SERVER_DENIED;
    }

    if (!cardReaderInfo.hasSecureSession()) {
      return READER_SS_ESTABLISHING_SESSION;
    }

    if (!cardReaderInfo.hasValidTmsCountryCode()) {
      return READER_TMS_INVALID;
    }

    if (!cardReaderInfo.isSystemInfoAcquired()) {
      return READER_COMMS_CONNECTING;
    }

    if (internetState != InternetState.CONNECTED) {
      return READER_SS_OFFLINE_SWIPE_ONLY;
    }

    if (BatteryLevel.isBatteryLow(cardReaderInfo)) {
      return READER_BATTERY_LOW;
    }

    if (cardReaderInfo.isBatteryDead()) {
      return READER_BATTERY_DEAD;
    }

    return READER_READY;
  }

  public void startEventOverrideForReader(CardReaderInfo cardReaderInfo,
      ReaderState.Type readerStateType) {
    // Works on a copy of the current map and emits the copy, so subscribers holding the old map
    // never see it change. An existing override for the same address is replaced, not merged.
    Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
        readerOverrideEventsRelay.getValue());
    currentEvents.put(cardReaderInfo.getAddress(), new ReaderState(null, null,
        cardReaderInfo.getAddress(), cardReaderInfo, readerStateType, null, null, null
    ));
    readerOverrideEventsRelay.call(currentEvents);
  }

  private void startEventOverrideForReaderForFwupProgress(CardReaderInfo cardReaderInfo,
      ReaderState.Type readerStateType, int progress, int total) {
    Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
        readerOverrideEventsRelay.getValue());
    // Carries the part counters alongside the state type. For example, progress 3 with total 10
    // describes the third of ten firmware parts.
    ReaderState.ForFwupProgress readerState = new ReaderState.ForFwupProgress(null, null,
        cardReaderInfo.getAddress(), cardReaderInfo, readerStateType,
        null, null, null, progress, total);
    currentEvents.put(cardReaderInfo.getAddress(), readerState);
    readerOverrideEventsRelay.call(currentEvents);
  }

  public void stopEventOverrideForReader(CardReaderInfo cardReaderInfo) {
    Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
        readerOverrideEventsRelay.getValue());
    // Emits even when the address had no override. This still triggers a recompute, which then
    // produces the same list.
    currentEvents.remove(cardReaderInfo.getAddress());
    readerOverrideEventsRelay.call(currentEvents);
  }

  public void destroy() {
    // The listener removals below run whether or not they were ever added, so destroy() also works
    // as the reset step at the start of initialize().
    readerStatesSubscription.unsubscribe();
    bleConnectionSuccessSubscription.unsubscribe();
    cardReaderInfosSubscription.unsubscribe();
    cardReaderHub.removeCardReaderAttachListener(internalCardReaderAttachListener);
    firmwareUpdateDispatcher.removeFirmwareUpdateListener(internalFirmwareUpdateListener);
    remoteCardReader.removeConnectionListener(internalRemoteReaderConnectionListener);
  }

  private class InternalCardReaderAttachListener
      implements CardReaderHub.CardReaderAttachListener {

    @Override public void onCardReaderRemoved(CardReader cardReader) {
      // A removed reader with no info has no address to clear, so nothing is emitted.
      CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
      if (cardReaderInfo == null) {
        return;
      }
      Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
          readerBleStatesRelay.getValue());

      // check current action state
      if (currentEvents.remove(cardReaderInfo.getAddress()) != null) {
        // A reader observed by this BLE subsystem is being pulled
        readerBleStatesRelay.call(currentEvents);
      }

      // Clearing the override stops a stale firmware or error state from staying attached to that
      // address.
      stopEventOverrideForReader(cardReaderInfo);
    }

    @Override public void onCardReaderAdded(CardReader cardReader) {

    }
  }

  private class InternalFirmwareUpdateListener
      implements FirmwareUpdateListener {

    @Override public void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo) {
      // Emitting on the tick relay makes the combiner re-run, so the reader shows
      // READER_CHECKING_SERVER_FOR_FWUP.
      readersWithFwupCheckInProgress.add(cardReaderInfo.getAddress());
      readerFirmwareUpdatesRelay.call(0);
    }

    @Override public void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo) {
      // Success and failure both end the check in the same way. The reader then falls through to
      // its other checks on the next recompute.
      readersWithFwupCheckInProgress.remove(cardReaderInfo.getAddress());
      readerFirmwareUpdatesRelay.call(0);
    }

    @Override public void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo) {
      readersWithFwupCheckInProgress.remove(cardReaderInfo.getAddress());
      readerFirmwareUpdatesRelay.call(0);
    }

    @Override
    public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo, boolean blocking) {
      // Non-blocking updates are left out of the displayed state, so the reader keeps showing what
      // interpretCardReaderInfo derives.
      if (!blocking) {
        return;
      }

      startEventOverrideForReader(cardReaderInfo, READER_APPLYING_BLOCKING_FWUP_BUNDLE);

    }

    @Override
    public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo, boolean blocking,
        int totalParts, int currPart, boolean isRebooting) {
      if (!blocking) {
        return;
      }

      // The isRebooting flag picks between the two blocking-bundle states. The progress override
      // replaces any plain override set when the update started.
      ReaderState.Type readerStateType = isRebooting
          ? READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE
          : READER_APPLYING_BLOCKING_FWUP_BUNDLE;
      startEventOverrideForReaderForFwupProgress(cardReaderInfo, readerStateType, currPart,
          totalParts);
    }

    @Override
    public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo, boolean blocking) {
      // When a reboot asset has just completed, the reader is shown as rebooting instead of having
      // its override cleared.
      if (firmwareUpdateDispatcher.hasRecentRebootAssetCompleted(cardReaderInfo)) {
        startEventOverrideForReader(cardReaderInfo, READER_IS_FWUP_REBOOTING);
      } else {
        stopEventOverrideForReader(cardReaderInfo);
      }
    }

    @Override
    public void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo, boolean blocking) {
      stopEventOverrideForReader(cardReaderInfo);
    }

    @Override public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean fwupBlocks,
        CrsFirmwareUpdateResult updateResult) {
      // A blocking error stays displayed as READER_FWUP_ERROR until something clears it, such as
      // stopEventOverrideForReader or the reader being removed. A non-blocking error just drops
      // the override.
      if (!fwupBlocks) {
        stopEventOverrideForReader(cardReaderInfo);
      } else {
        startEventOverrideForReader(cardReaderInfo, READER_FWUP_ERROR);
      }
    }

    @Override public void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo) {
      stopEventOverrideForReader(cardReaderInfo);
    }
  }

  private class InternalWirelessPairingEventListener implements WirelessPairingEventListener {

    @Override
    public void startedPairing(CardData.ReaderType readerType, WirelessConnection wirelessConnection) {
      // Saves the reader before the pairing outcome is known. failedPairing removes it again.
      storedCardReaders.addOrUpdateStoredWirelessReader(wirelessConnection);

      Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
          readerBleStatesRelay.getValue());
      // applyReaderState is used so that an existing entry for this address is merged with the
      // pairing state instead of being replaced.
      applyReaderState(currentEvents, new ReaderState(null, null, wirelessConnection.getAddress(),
          null, READER_STILL_BLE_PAIRING, null, null, null));
      readerBleStatesRelay.call(currentEvents);
    }

    @Override
    public void succeededPairing(CardReaderInfo cardReaderInfo) {
      storedCardReaders.addOrUpdateStoredReader(cardReaderInfo);
      Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
          readerBleStatesRelay.getValue());
      // Dropping the pairing entry lets the saved reader and live info decide the displayed state.
      // Nothing is emitted if there was no entry.
      if (currentEvents.remove(cardReaderInfo.getAddress()) != null) {
        readerBleStatesRelay.call(currentEvents);
      }
    }

    @Override public void failedPairing(String macAddress) {
      // A failed pairing discards both the stored reader saved in startedPairing and any pending
      // pairing state.
      removeReader(macAddress);
    }

    private void removeReader(String macAddress) {
      storedCardReaders.removeStoredReader(macAddress);
      Map<String, ReaderState> currentEvents = new LinkedHashMap<>(
          readerBleStatesRelay.getValue());
      if (currentEvents.remove(macAddress) != null) {
        readerBleStatesRelay.call(currentEvents);
      }
    }
  }

  private class InternalRemoteReaderConnectionListener
      implements RemoteCardReader.RemoteReaderConnectionListener {

    @Override public void onRemoteReaderConnected() {
      // Flipping this relay adds or removes the remote reader's READER_READY entry on the next
      // combine.
      isRemoteReaderConnected.call(true);
    }

    @Override public void onRemoteReaderDisconnected() {
      isRemoteReaderConnected.call(false);
    }
  }
}
