/*
 * Owns the lifecycle of one native card reader session. initializeCardreader must run once, with a
 * non-null listener, before the session exists: it enables native logging, prepares the crash
 * stack and initializes timers. Then it obtains the session pointer from the backend.
 * resetCardreader tears the native reader down, resets the backend and cancels timers under the
 * timerApi lock, after which initializeCardreader can run again. The private methods at the bottom
 * are native callbacks that turn raw ints into enums and protocol messages before forwarding them
 * to featureListener.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.ble.BleBackend;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import shadow.timber.log.Timber;

/**
 * Sets up and tears down the native card reader session through the {@link LcrBackend}.
 */
public class CardReaderFeature {

    private final TimerApi timerApi;
    private final ExecutorService lcrExecutor;
    private final Crashnado crashnado;
    private final LcrBackend backend;
    private final Boolean loggingEnabled;
    private final CardReaderLogBridge cardReaderLogBridge;
    private final CardReaderConstants cardReaderConstants;
    private final CardreaderNativeInterface cardreaderNative;

    /**
     * Null before initializeCardreader and again after resetCardreader, so getCardreader returns
     * null in both states.
     */
    private CardReaderPointer session;

    private CardReaderFeatureListener featureListener;

    @Inject
    CardReaderFeature(@NativeLoggingEnabled Boolean loggingEnabled, Crashnado crashnado,
                      LcrBackend backend, TimerApi timerApi, ExecutorService lcrExecutor,
                      CardReaderLogBridge cardReaderLogBridge, CardReaderConstants cardReaderConstants,
                      CardreaderNativeInterface cardreaderNative) {
        this.loggingEnabled = loggingEnabled;
        this.crashnado = crashnado;
        this.backend = backend;
        this.timerApi = timerApi;
        this.lcrExecutor = lcrExecutor;
        this.cardReaderLogBridge = cardReaderLogBridge;
        this.cardReaderConstants = cardReaderConstants;
        this.cardreaderNative = cardreaderNative;

        session = null;
        featureListener = null;
    }

    public CardReaderPointer getCardreader() {
        return session;
    }

    public void initializeCardreader(CardReaderFeatureListener listener) {
        // Calling this twice without a reset in between throws, so at most one native session is
        // alive per instance.
        if (session != null) {
            throw new IllegalStateException("CardReaderFeature already initialized!");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        featureListener = listener;
        // Set up logging before the native session is created.
        cardReaderLogBridge.setLoggingEnabled(loggingEnabled);
        crashnado.prepareStack();
        // Timers are set up first because their hooks are handed to the backend when it creates
        // the session.
        TimerApi.TimerConfig timerHooks = timerApi.initialize();
        // Passes this feature to the backend together with the timer hooks and the listener, then
        // reports the backend as initialized.
        session = backend.initialize(timerHooks, featureListener, this);
        backend.cardReaderInitialized();
        Timber.d("Application protocol version: %s", getLcrCommsProtocolVersion());
    }

    public void resetCardreader() {
        // The same lock that guards the timer hooks, so teardown does not interleave with timer
        // work synchronized on timerApi.
        synchronized (timerApi) {
            if (session != null) {
                featureListener = null;
                // Unplug is signalled, then the reader is terminated and freed; the session id is
                // no longer valid after the free, so the field is nulled right after.
                cardreaderNative.cr_cardreader_notify_reader_unplugged(session.getId());
                cardreaderNative.cr_cardreader_term(session.getId());
                cardreaderNative.cr_cardreader_free(session.getId());
                session = null;
                backend.resetBackend();
                // Done while holding the timerApi lock so no new timers are
                // added after the reader is freed.
                timerApi.cancelTimers();
            }
        }
    }

    /**
     * Built from the local constants; it serves as the startup log line and as "our" version
     * passed to onCommsVersionAcquired.
     */
    public AssetUpdateRequest.CommsProtocolVersion getLcrCommsProtocolVersion() {
        return new AssetUpdateRequest.CommsProtocolVersion.Builder()
                .transport(cardReaderConstants.transportProtocolVersion())
                .app(cardReaderConstants.appProtocolVersion())
                .ep(cardReaderConstants.epProtocolVersion()).build();
    }

    public void powerOnReader() {
        backend.powerOnReader();
    }

    public void forgetCardReader() {
        // Forgetting applies only to BLE backends; for any other backend this does nothing.
        if (backend instanceof BleBackend) {
            ((BleBackend) backend).forgetReader();
        }
    }

    public interface CardReaderFeatureListener {
        void onCommsVersionAcquired(CrCommsVersionResult crCommsVersionResult, AssetUpdateRequest.CommsProtocolVersion ourCommsProtocolVersion, AssetUpdateRequest.CommsProtocolVersion readerCommsProtocolVersion);

        void onReaderReady(CrCardreaderType cardreaderType);

        void onAudioConnectionTimeout();

        void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate);
    }

    // The private callbacks below are invoked from native code.
    private void onReaderReady(int type) {
        // Native code passes the reader type as an int, and swigToEnum maps it back to the Java
        // enum.
        CrCardreaderType cardreaderType = CrCardreaderType.swigToEnum(type);
        Timber.d("Reader is Ready " + cardreaderType);
        featureListener.onReaderReady(cardreaderType);
    }


    private void onReaderError() {
        Timber.d("Got ReaderError - Don't know what to do w/ it!");
    }

    private void onCommsVersionAcquired(int phase, int transport, int app, int ep) {
        CrCommsVersionResult result = CrCommsVersionResult.swigToEnum(phase);
        Timber.d("LCR CommsVersion: %s tp=%d app=%d ep=%d", result, transport, app, ep);
        // The listener gets both sides: our version from the constants, and the reader's version
        // built from the three ints it reported, e.g. transport, app and ep values 3, 5 and 2.
        featureListener.onCommsVersionAcquired(result, getLcrCommsProtocolVersion(), new AssetUpdateRequest.CommsProtocolVersion.Builder()
                .transport(transport).app(app).ep(ep).build());
    }

    private void reportError(int level, String msg) {
        // Logged remotely as a warning, wrapped in a new RuntimeException so a stack trace comes
        // with it.
        String message = String.format(Locale.getDefault(), "Error from endpoint %d: %s ", level, msg);
        RemoteLog.w(new RuntimeException(message), message);
    }

    private void onRpcCallbackRecvd() {
        // The native callback only schedules the work, so process_rpc_callback runs on lcrExecutor
        // rather than on the calling thread.
        lcrExecutor.execute(cardreaderNative::process_rpc_callback);
    }
}
