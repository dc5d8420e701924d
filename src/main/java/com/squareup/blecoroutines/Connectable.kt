package com.squareup.blecoroutines

import android.content.Context

/** A Bluetooth LE device that a GATT connection can be made to. */
interface Connectable {
  /** Connects and suspends until the device is connected. */
  suspend fun connectGatt(context: Context, autoConnect: Boolean): Connection

  /**
   * Disconnects and waits up to [timeoutMs] for the device to confirm it, then closes the GATT and
   * returns the GATT status of the disconnection. Throws a timeout cancellation when the device
   * does not confirm in time.
   */
  suspend fun disconnectWithTimeout(timeoutMs: Long): Int

  /** The connected link's signal strength in dBm, or null when it can't be read. */
  suspend fun readRssi(): Int?
}
