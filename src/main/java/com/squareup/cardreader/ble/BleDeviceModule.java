/*
 * Dagger module that builds the BLE-specific part of a card reader graph on top of
 * LocalCardReaderModule. The device, address and name come from one WirelessConnection, and the
 * connect type's auto-connect flag feeds both the V2 listener and the V2 state machine.
 * useV2NewStateMachine picks which object BleBackend sends its outbound calls to,
 * BleBackendListenerV2 or BleSender, and is also handed to the graph initializer. BleBackend, its
 * Listener and the V2 listener depend on each other, and Provider injection breaks that cycle.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.squareup.blecoroutines.RealConnectable;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderContext;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.LocalCardReaderModule;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.BuckProofAndroidCoroutineDispatcher;
import com.squareup.util.Executors;
import com.squareup.util.Main;
import com.squareup.util.MainThread;
import com.squareup.util.ThreadEnforcer;

import dagger.Provides;
import dagger.Reusable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Using {@link LocalCardReaderModule} as a basis, this module provides the Bluetooth LE specific
 * pieces of a card reader graph: the LCR backend, its listener, the connection state machines and
 * the receiver and sender that move data between LCR and the reader.
 */
@dagger.Module(includes = LocalCardReaderModule.class)
public class BleDeviceModule {
    /**
     * Supplies device, address and name; each provider method asks it again rather than caching
     * the result.
     */
    private final WirelessConnection wirelessConnection;
    private final BleConnectType bleConnectType;
    /**
     * True routes BleBackend's outbound calls to BleBackendListenerV2, false routes them to
     * BleSender.
     */
    private final boolean useV2NewStateMachine;

    public BleDeviceModule(
            final WirelessConnection wirelessConnection,
            final BleConnectType bleConnectType,
            final boolean useV2NewStateMachine) {
        this.wirelessConnection = wirelessConnection;
        this.bleConnectType = bleConnectType;
        this.useV2NewStateMachine = useV2NewStateMachine;
    }

    /**
     * Static because it depends on no module state; every graph built with this module reports a
     * BLE connection.
     */
    @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
        return CardReaderInfo.ConnectionType.BLE;
    }

    @Provides BluetoothDevice provideBluetoothDevice() {
        return wirelessConnection.getBluetoothDevice();
    }

    @Provides static BleSender provideBleSender(
            final CardReaderPauseAndResumer cardReaderPauseAndResumer, final Handlers handlers,
            final CardReaderListeners cardReaderListeners) {
        return new BleSender(cardReaderPauseAndResumer, handlers, cardReaderListeners);
    }

    @Provides @Named("cardReaderAddress") String provideCardReaderAddress() {
        return wirelessConnection.getAddress();
    }

    @Provides @Named("cardReaderName") String provideCardReaderName() {
        return wirelessConnection.getName();
    }

    /**
     * Built from the V2 state machine and the BleBackend, with autoConnect copied from the connect
     * type when the listener is created.
     */
    @Provides BleBackendListenerV2 provideBleBackendListenerV2(
            final StateMachineV2 stateMachine,
            final BleBackend bleBackend,
            final RealCardReaderListeners cardReaderListeners,
            final CardReaderFactory cardReaderFactory,
            final CardReader.Id cardReaderId,
            final BluetoothUtils bluetoothUtils) {
        return new BleBackendListenerV2(
                stateMachine,
                bleBackend,
                cardReaderListeners,
                wirelessConnection,
                cardReaderFactory,
                cardReaderId,
                bluetoothUtils,
                bleConnectType.isAutoConnect());
    }

    @Provides BleBackend.Listener provideBleBackendListener(
            final BleSender bleSender, final BleBackendListenerV2 bleBackendListenerV2) {
        // Both candidates are obtained as dependencies before this check runs, because Dagger
        // resolves plain parameters before calling the method; only the chosen one is returned.
        if (useV2NewStateMachine) {
            return bleBackendListenerV2;
        }
        return bleSender;
    }

    /**
     * Listener arrives as a Provider because the V2 listener itself needs a BleBackend; a direct
     * Listener parameter would form a dependency cycle, which Dagger rejects unless a Provider or
     * Lazy sits in it.
     */
    @Provides static BleBackend provideBleBackend(
            final Provider<BleBackend.Listener> listener, final CardReaderInfo cardReaderInfo,
            final Provider<CardReaderConnector> cardReaderConnector,
            final Provider<CardReaderDispatch> cardReaderDispatch,
            final Provider<CardReaderPointer> cardReaderPointer, final ExecutorService lcrExecutor,
            final Handlers handlers, final BleBackendNativeInterface bleBackendNative,
            final CardreaderNativeInterface cardreaderNative) {
        return new BleBackend(listener, cardReaderInfo, cardReaderConnector,
                cardReaderDispatch, cardReaderPointer, lcrExecutor, handlers, bleBackendNative,
                cardreaderNative);
    }

    @Provides static BleReceiverFactory provideBleReceiverFactory(
            BleBackend bleBackend, BleSender bleSender, CardReaderInfo cardReaderInfo,
            RealCardReaderListeners realCardReaderListeners, Handlers handlers) {
        // The receiver factory takes the address from CardReaderInfo rather than from
        // WirelessConnection.
        return new BleReceiverFactory(bleBackend, bleSender, cardReaderInfo.getAddress(),
                realCardReaderListeners, handlers);
    }

    /**
     * Built even when the V2 flag is set, because BleCardReaderGraphInitializer always takes it as
     * a parameter.
     */
    @Provides static BleConnectionStateMachine provideBleConnectionStateMachine(Application application,
                                                                                BleBackend bleBackend,
                                                                                BleBondingBroadcastReceiver bleBondingBroadcastReceiver,
                                                                                BluetoothUtils bluetoothUtils,
                                                                                Handler handler,
                                                                                BleReceiverFactory bleReceiverFactory,
                                                                                BleSender bleSender,
                                                                                BluetoothDevice bluetoothDevice,
                                                                                CardReaderFactory cardReaderFactory,
                                                                                CardReader.Id cardReaderId,
                                                                                RealCardReaderListeners cardReaderListeners,
                                                                                Handlers handlers,
                                                                                ThreadEnforcer threadEnforcer) {
        return new BleConnectionStateMachine(application, bleBackend,
                bleBondingBroadcastReceiver, bluetoothUtils,
                handler, bleReceiverFactory, bleSender,
                bluetoothDevice, cardReaderFactory,
                cardReaderId, cardReaderListeners,
                handlers, threadEnforcer);
    }

    @Provides MainThread provideMainThread() {
        return Executors.androidMainThread();
    }

    @Main @Reusable @Provides static CoroutineDispatcher provideMainCoroutineDispatcher() {
        return BuckProofAndroidCoroutineDispatcher.getInstance();
    }

    @Provides static CoroutineDispatcher provideComputationCoroutineDispatcher() {
        return Dispatchers.getDefault();
    }

    @Provides StateMachineV2 provideBleConnectionStateMachineV2(
            final Application app,
            final MainThread mainThread,
            @Main final CoroutineDispatcher mainDispatcher,
            final CoroutineDispatcher computationDispatcher) {
        // The device is read from WirelessConnection twice, once for the state machine and once
        // for the RealConnectable, which runs on the main dispatcher.
        return Factory.create(
                app,
                wirelessConnection.getBluetoothDevice(),
                bleConnectType.isAutoConnect(),
                mainThread,
                mainDispatcher,
                computationDispatcher,
                new RealConnectable(mainDispatcher, wirelessConnection.getBluetoothDevice()));
    }

    @Provides BleCardReaderGraphInitializer provideBleCardReaderGraphInitializer(
            final BleConnectionStateMachine bleConnectionStateMachine,
            final BleBackendListenerV2 bleBackendListenerV2) {
        // Gets the legacy state machine, the V2 listener, the connect type and the V2 flag
        // together.
        return new BleCardReaderGraphInitializer(bleConnectionStateMachine, bleBackendListenerV2,
                bleConnectType, useV2NewStateMachine);
    }

    @Provides static CardReaderConnector provideCardReaderConnector(
            CardReaderContext cardReaderContext, CardReaderHub cardReaderHub, Handlers handlers) {
        return new CardReaderConnector(cardReaderContext, cardReaderHub, handlers);
    }

    /**
     * Exposes the BleBackend binding under the generic LcrBackend interface for code that depends
     * only on LcrBackend.
     */
    @Provides static LcrBackend provideLcrBackend(final BleBackend bleBackend) {
        return  bleBackend;
    }

    /**
     * Qualifier allowed on fields, parameters and methods to tell BLE-specific bindings apart from
     * others of the same type.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD}) @Qualifier
    public @interface BLE {
    }
}
