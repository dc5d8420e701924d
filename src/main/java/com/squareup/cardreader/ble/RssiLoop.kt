package com.squareup.cardreader.ble

import kotlinx.coroutines.delay

/**
 * Reads the link's signal strength every [Timeouts.rssiIntervalMs] and publishes each reading,
 * until cancelled. Readings that fail (no connection yet) are skipped.
 */
internal suspend fun BleConnectionStateMachineV2.readRssiLoop() {
  while (true) {
    delay(executionEnv.rssiIntervalMs)
    connectable.readRssi()?.let { events.publishRssi(it) }
  }
}
