/*
 * Models the three phases of a BLE reader link and the data that each phase hands to whoever
 * observes it.
 */
package com.squareup.cardreader.ble

import com.squareup.blecoroutines.BleError

sealed class ConnectionState {

    data class Connecting(val autoconnect: Boolean) : ConnectionState()

    data class Connected(val connInterval: Int, val commsVersion: ByteArray) : ConnectionState()

    data class Disconnected(
        val errorBeforeConnection: Boolean,
        val bleError: BleError?,
        val connectionError: ConnectionError?,
        val disconnectStatus: Int?,
        val loggingStateAtDisconnection: R12State?
    ) : ConnectionState() {
        /**
         * True only when no disconnect status was supplied, that is, when disconnectStatus is
         * null.
         */
        val timedOutDisconnecting = disconnectStatus == null
    }

}
