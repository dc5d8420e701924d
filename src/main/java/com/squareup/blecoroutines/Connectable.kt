package com.squareup.blecoroutines

import android.content.Context

/** A Bluetooth LE device that a GATT connection can be made to. */
interface Connectable {
  /** Connects and suspends until the device is connected. */
  suspend fun connectGatt(context: Context, autoConnect: Boolean): Connection

  /** Disconnects and waits up to [timeoutMs] for the device to confirm it; then closes the GATT. */
  suspend fun disconnectWithTimeout(timeoutMs: Long)
}
