/*
 * Bridges the native LCR BLE comms backend and the Java side of a BLE reader connection.
 * initialize allocates a native session and registers this object, so LCR can call the private
 * write and read methods at the bottom, which forward to the Listener. Incoming characteristic
 * data, ack vectors and MTU values flow the other way through the on...Received methods, which
 * queue native calls on the LCR executor. The single Session field is the shared state: initialize
 * requires it to be null, resetBackend frees it and sets it back to null, and queued tasks check
 * it before touching native code.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFeature;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderInfoExposer;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.TimerApi;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_ble_t;
import com.squareup.squarewave.util.Handlers;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * LCR backend for BLE readers: passes data, ack vector and MTU values between LCR and the
 * reader's characteristics.
 */
public class BleBackend implements LcrBackend {

    /**
     * Receives the outbound operations LCR requests through the private callbacks below, plus
     * forgetBond from forgetReader.
     */
    public interface Listener {
        void writeData(final byte[] command);

        void readMtu();

        void readAckVector();

        void forgetBond();
    }

    /**
     * Holds the native backend handle; a null Session field in BleBackend means no backend is
     * allocated.
     */
    public class Session {
        public final SWIGTYPE_p_cr_comms_backend_ble_t backend;

        public Session(SWIGTYPE_p_cr_comms_backend_ble_t backend) {
            this.backend = backend;
        }
    }

    /**
     * Each Provider is dereferenced at the moment of use rather than at construction, so these
     * objects need not exist yet when BleBackend is built.
     */
    private final Provider<Listener> listener;
    private final CardReaderInfo cardReaderInfo;
    private final Provider<CardReaderConnector> cardReaderConnector;
    private final Provider<CardReaderDispatch> cardReaderDispatch;
    private final Provider<CardReaderPointer> cardReaderPointer;

    private final ExecutorService lcrExecutor;
    private final Handlers handlers;

    private final BleBackendNativeInterface bleBackendNative;
    private final CardreaderNativeInterface cardreaderNative;

    /**
     * Non-null only between initialize and resetBackend.
     */
    private Session bleBackend;
    /**
     * Read once by initialize; assigning a new value afterwards does not reach an already created
     * backend, so setCommsVersion has to run first.
     */
    private byte[] commsVersion;

    public BleBackend(final Provider<Listener> listener, final CardReaderInfo cardReaderInfo,
            final Provider<CardReaderConnector> cardReaderConnector,
            final Provider<CardReaderDispatch> cardReaderDispatch,
            final Provider<CardReaderPointer> cardReaderPointer, final ExecutorService lcrExecutor,
            final Handlers handlers, final BleBackendNativeInterface bleBackendNative,
            final CardreaderNativeInterface cardreaderNative) {
        this.listener = listener;
        this.cardReaderInfo = cardReaderInfo;
        this.cardReaderConnector = cardReaderConnector;
        this.cardReaderDispatch = cardReaderDispatch;
        this.cardReaderPointer = cardReaderPointer;
        this.lcrExecutor = lcrExecutor;
        this.handlers = handlers;
        this.bleBackendNative = bleBackendNative;
        this.cardreaderNative = cardreaderNative;
    }

    public void setCommsVersion(byte[] commsVersion) {
        this.commsVersion = commsVersion;
    }

    public void forgetReader() {
        listener.get().forgetBond();
    }

    public void initializeCardReader() {
        cardReaderDispatch.get().initializeCardReader();
        this.cardReaderConnector.get().onCardReaderConnected();
    }

    @Override public CardReaderPointer initialize(TimerApi.TimerConfig timerConfig,
            CardReaderFeature.CardReaderFeatureListener listener,
            final CardReaderFeature features) {
        // Only one native backend may exist at a time; resetBackend must run before initializing
        // again.
        if (bleBackend != null) {
            throw new IllegalStateException("BLE backend already exists!");
        }

        bleBackend = new Session(bleBackendNative.cr_comms_backend_ble_alloc());
        // Passing this registers the object whose private methods native code calls back;
        // commsVersion is whatever setCommsVersion last stored, possibly null.
        final BackendSession backendSession = new BackendSession(
                bleBackendNative.initialize_backend_ble(bleBackend.backend, commsVersion, this));

        // The returned pointer wraps the card reader LCR creates on top of the backend's API and
        // the supplied timer.
        return new CardReaderPointer(
                cardreaderNative.cardreader_initialize(backendSession.api, timerConfig.timer,
                        features));
    }

    @Override public synchronized void cardReaderInitialized() {
        // Runs on the LCR executor like the other native calls, using the id of the pointer
        // produced during initialization.
        lcrExecutor.execute(() -> cardreaderNative.cr_cardreader_notify_reader_plugged(
                cardReaderPointer.get().getId()));
    }

    @Override public synchronized void resetBackend() {
        // The backend is shut down and then freed; clearing the field lets initialize run again
        // and makes tasks still queued on the executor return without touching native code.
        bleBackendNative.cr_comms_backend_ble_shutdown(bleBackend.backend);
        bleBackendNative.cr_comms_backend_ble_free(bleBackend.backend);
        bleBackend = null;
    }

    /**
     * BLE readers have no power-on or resume step in this backend, so calling either is treated as
     * a programming error.
     */
    @Override public void powerOnReader() {
        throw new IllegalStateException("Don't need to call powerOn on a BLE reader");
    }

    @Override public void onResume() {
        throw new IllegalStateException("Don't need to call resume on a BLE reader");
    }

    public void onDataReceived(final byte[] data) {
        Timber.d("Received data: %s", Arrays.toString(data));
        lcrExecutor.execute(() -> {
            // Reading the field once means the null check and the native call use the same Session
            // even if resetBackend clears the field in between.
            final Session session = bleBackend;
            if (session == null || session.backend == null) {
                return;
            }
            // Native code receives its own array rather than the caller's.
            final byte[] dataCopy = new byte[data.length];
            System.arraycopy(data, 0, dataCopy, 0, data.length);
            bleBackendNative.ble_received_data_from_characteristic_data(session.backend,
                    dataCopy);
        });
    }

    public void onAckVectorReceived(final Integer ackVector) {
        lcrExecutor.execute(() -> {
            final Session session = bleBackend;
            if (session == null || session.backend == null) {
                return;
            }
            bleBackendNative.ble_received_data_from_characteristic_ack_vector(session.backend,
                    ackVector);
        });
    }

    public void onMtuReceived(final Integer mtu) {
        // The MTU goes to CardReaderInfoExposer before the executor task is queued, so it is
        // recorded even when no session exists and LCR never receives it.
        CardReaderInfoExposer.bleMtuUpdated(handlers, cardReaderInfo, mtu);
        lcrExecutor.execute(() -> {
            final Session session = bleBackend;
            if (session == null || session.backend == null) {
                return;
            }
            bleBackendNative.ble_received_data_from_characteristic_mtu(session.backend, mtu);
        });
    }

    public void onConnectionIntervalReceived(final int connectionInterval) {
        // Connection interval only updates reader info; it is not passed to LCR.
        CardReaderInfoExposer.bleConnectionIntervalUpdated(handlers, cardReaderInfo,
                connectionInterval);
    }

    // The following are invoked from native code via the backend registered in initialize().

    private void writeToCharacteristic(final byte[] data) {
        Timber.d("LCR is telling us to write something: %s", Arrays.toString(data));
        listener.get().writeData(data);
    }

    private void readFromCharacteristicAckVector() {
        Timber.d("LCR is telling us to read from the ackVector");
        listener.get().readAckVector();
    }

    private void readFromCharacteristicMTU() {
        Timber.d("LCR is telling us to read the MTU");
        listener.get().readMtu();
    }
}
