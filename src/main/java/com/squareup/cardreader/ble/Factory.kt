/*
 * Builds BleConnectionStateMachineV2 instances behind the StateMachineV2 type. Each instance is
 * wired to a new RealConnectionEvents that posts its events through the given MainThread.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.squareup.blecoroutines.Connectable
import com.squareup.util.MainThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Factory {

    @JvmStatic
    fun create(
        context: Context,
        device: BluetoothDevice,
        autoConnect: Boolean,
        mainThread: MainThread,
        mainDispatcher: CoroutineDispatcher,
        backgroundDispatcher: CoroutineDispatcher,
        connectable: Connectable
    ): StateMachineV2 {
        // No Timeouts argument is passed here, so the constructor runs without caller-supplied
        // timeouts, and background work goes to the injected dispatcher.
        return BleConnectionStateMachineV2(
            context,
            device,
            RealConnectionEvents(mainThread),
            autoConnect,
            backgroundDispatcher,
            connectable
        )
    }

    @JvmStatic
    fun createForTests(
        context: Context,
        device: BluetoothDevice,
        autoConnect: Boolean,
        mainThread: MainThread,
        timeouts: Timeouts,
        connectable: Connectable
    ): StateMachineV2 {
        // Uses the same wiring as create, but takes caller-supplied timeouts and fixes the
        // dispatcher to Dispatchers.Default instead of an injected one.
        return BleConnectionStateMachineV2(
            context,
            device,
            RealConnectionEvents(mainThread),
            autoConnect,
            Dispatchers.Default,
            connectable,
            timeouts
        )
    }
}
