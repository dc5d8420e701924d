package com.squareup.cardreader.ble

import io.reactivex.Single

/** Connects to one Bluetooth LE reader and carries LCR's traffic to and from it. */
interface StateMachineV2 {
  /** What happens on the connection; published on the main thread. */
  val events: RealConnectionEvents

  fun connect()

  fun disconnect()

  fun writeData(data: ByteArray)

  fun readAckVector(): Single<Int>

  fun readMtu(): Single<Int>

  fun forgetBond()
}
