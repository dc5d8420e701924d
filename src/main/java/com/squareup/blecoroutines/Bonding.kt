package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED
import android.bluetooth.BluetoothDevice.BOND_BONDED
import android.bluetooth.BluetoothDevice.BOND_NONE
import android.bluetooth.BluetoothDevice.EXTRA_BOND_STATE
import android.bluetooth.BluetoothDevice.EXTRA_DEVICE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Bonds with this device and waits, up to [timeoutMs], until the system reports it bonded.
 * Throws [BleError] with [Event.CREATE_BOND_FAILED] when bonding can't start, fails or times out.
 */
suspend fun BluetoothDevice.createBond(timeoutMs: Long, context: Context) {
  if (bondState == BOND_BONDED) return
  val bonded = awaitBondState(context, timeoutMs, BOND_BONDED) { createBond() }
  if (!bonded) throw BleError(Event.CREATE_BOND_FAILED)
}

/**
 * Drops this device's bond and waits, up to [timeoutMs], until the system reports it gone. The
 * platform's removeBond is hidden, so it is called by name.
 */
suspend fun BluetoothDevice.removeBond(timeoutMs: Long, context: Context) {
  if (bondState == BOND_NONE) return
  awaitBondState(context, timeoutMs, BOND_NONE) {
    try {
      javaClass.getMethod("removeBond").invoke(this) as Boolean
    } catch (e: ReflectiveOperationException) {
      false
    }
  }
}

/**
 * Starts [start] and waits for this device's bond state to become [wanted]. Returns false when
 * [start] fails, the bond falls back to none on the way to bonded, or time runs out.
 */
private suspend fun BluetoothDevice.awaitBondState(
  context: Context,
  timeoutMs: Long,
  wanted: Int,
  start: () -> Boolean
): Boolean {
  val device = this
  val result = CompletableDeferred<Boolean>()
  val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val changed = intent.getParcelableExtra<BluetoothDevice>(EXTRA_DEVICE)
      if (changed?.address != device.address) return
      val state = intent.getIntExtra(EXTRA_BOND_STATE, BOND_NONE)
      if (state == wanted) {
        result.complete(true)
      } else if (state == BOND_NONE) {
        result.complete(false)
      }
    }
  }
  context.registerReceiver(receiver, IntentFilter(ACTION_BOND_STATE_CHANGED))
  try {
    if (!start()) return false
    return withTimeout(timeoutMs) { result.await() }
  } catch (e: TimeoutCancellationException) {
    return false
  } finally {
    context.unregisterReceiver(receiver)
  }
}
