/*
 * Publishes reader connection events to observers as Rx streams. The internal publish methods hand
 * each value to MainThread.execute before accepting it into a BehaviorRelay. Each relay replays
 * its latest value to every new subscriber.
 */
package com.squareup.cardreader.ble

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.util.MainThread
import io.reactivex.Observable
import shadow.timber.log.Timber

class RealConnectionEvents(val mainThread: MainThread) : ConnectionEvents {
    private val connectionStateRelay = BehaviorRelay.create<ConnectionState>()
    private val dataRelay = BehaviorRelay.create<ByteArray>()
    private val mtuRelay = BehaviorRelay.create<Int>()
    private val loggingStateRelay = BehaviorRelay.create<R12State>()
    private val deviceInfoRelay = BehaviorRelay.create<DeviceInfo>()
    private val rssiRelay = BehaviorRelay.create<Int>()

    /**
     * This is set on the caller's thread before the main-thread post. It can therefore hold the
     * newest logging state even before the loggingState stream emits it.
     */
    internal var lastLoggingState: R12State? = null

    /**
     * Each relay is exposed only with the Observable type, so callers can subscribe through these
     * properties but cannot push values.
     */
    override val connectionState: Observable<ConnectionState> = connectionStateRelay

    override val data: Observable<ByteArray> = dataRelay

    override val mtu: Observable<Int> = mtuRelay

    override val loggingState: Observable<R12State> = loggingStateRelay

    override val deviceInfo: Observable<DeviceInfo> = deviceInfoRelay

    override val rssi: Observable<Int> = rssiRelay

    internal fun publishState(state: ConnectionState) = mainThread.execute { connectionStateRelay.accept(state) }
    internal fun publishData(data: ByteArray) = mainThread.execute { dataRelay.accept(data) }
    internal fun publishMtu(mtu: Int) = mainThread.execute { mtuRelay.accept(mtu) }
    internal fun publishLoggingState(state: R12State) {
        Timber.d("state: $state")
        lastLoggingState = state
        mainThread.execute { loggingStateRelay.accept(state) }
    }

    internal fun publishDeviceInfo(info: DeviceInfo) = mainThread.execute { deviceInfoRelay.accept(info) }
    internal fun publishRssi(rssi: Int) = mainThread.execute { rssiRelay.accept(rssi) }
}
