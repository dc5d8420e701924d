/*
 * Tracks whether the Bluetooth radio is on by listening, once initialize registers it, for adapter
 * state-change broadcasts and logging every state it sees. Only real transitions between enabled
 * and disabled reach listeners. On a disable it first destroys all Bluetooth readers through the
 * factory and then notifies each added listener.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;

import java.util.LinkedHashSet;
import java.util.Set;

import static android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED;
import static android.bluetooth.BluetoothAdapter.STATE_OFF;
import static android.bluetooth.BluetoothAdapter.STATE_ON;
import static android.bluetooth.BluetoothAdapter.STATE_TURNING_OFF;
import static android.bluetooth.BluetoothAdapter.STATE_TURNING_ON;

/**
 * Receives updates about the state of the Bluetooth radio over radio state
 */
public class BluetoothStatusReceiver extends BroadcastReceiver {

  private final CardReaderFactory cardReaderFactory;
  private final CardReaderListeners cardReaderListeners;
  /**
   * Insertion-ordered, so listeners are called in the order added, and adding the same listener
   * twice has no effect.
   */
  private final Set<BluetoothStatusListener> externalListeners;
  private final BluetoothUtils bluetoothUtils;

  /**
   * Last state acted on. initialize seeds it from bluetoothUtils, so the first broadcast is
   * compared with the real starting state.
   */
  private boolean stateEnabled = false;

  public BluetoothStatusReceiver(CardReaderFactory cardReaderFactory,
      CardReaderListeners cardReaderListeners,
      BluetoothUtils bluetoothUtils) {
    this.cardReaderFactory = cardReaderFactory;
    this.cardReaderListeners = cardReaderListeners;
    this.externalListeners = new LinkedHashSet<>();
    this.bluetoothUtils = bluetoothUtils;
  }

  public void initialize(Context context) {
    stateEnabled = bluetoothUtils.isEnabled();
    IntentFilter filter = new IntentFilter(ACTION_STATE_CHANGED);
    // destroy must be paired with this, because unregisterReceiver throws IllegalArgumentException
    // for a receiver that is not registered.
    context.registerReceiver(this, filter);
    logBluetoothState(stateEnabled ? STATE_ON : STATE_OFF);
  }

  public void destroy(Context context) {
    context.unregisterReceiver(this);
  }

  @Override public void onReceive(Context ignored, Intent intent) {
    // A broadcast without the extra yields -1, which is logged as Unknown and changes nothing.
    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
    logBluetoothState(state);
    // STATE_TURNING_OFF already counts as off. STATE_TURNING_ON is logged but ignored, so enabled
    // is reported only at STATE_ON.
    switch (state) {
      case STATE_OFF:
      case STATE_TURNING_OFF:
        handleNewState(false);
        break;
      case STATE_ON:
        handleNewState(true);
        break;
    }
  }

  private void handleNewState(boolean newState) {
    // Example: TURNING_OFF followed by OFF sets the state to false on the first broadcast and
    // returns here on the second, so listeners hear one onBluetoothDisabled.
    if (newState == stateEnabled) {
      return;
    }

    stateEnabled = newState;
    if (stateEnabled) {
      for (BluetoothStatusListener externalListener : externalListeners) {
        externalListener.onBluetoothEnabled();
      }
    } else {
      // Readers are torn down before any listener learns of the change.
      cardReaderFactory.destroyAllBluetoothReaders();
      for (BluetoothStatusListener externalListener : externalListeners) {
        externalListener.onBluetoothDisabled();
      }
    }
  }

  private void logBluetoothState(int state) {
    String stateString;
    switch (state) {
      case STATE_OFF:
        stateString = "Off";
        break;
      case STATE_ON:
        stateString = "On";
        break;
      case STATE_TURNING_OFF:
        stateString = "Turning Off";
        break;
      case STATE_TURNING_ON:
        stateString = "Turning On";
        break;
      default:
        stateString = "Unknown";
        break;
    }
    // Each log entry also records the device's Bluetooth and BLE capability flags next to the
    // state name.
    cardReaderListeners.getReaderEventLogger()
        .logBluetoothStatusChanged(stateString, bluetoothUtils.isMultipleAdvertisementSupported(),
            bluetoothUtils.suppliesBleAdvertiser(), bluetoothUtils.supportsBle(),
            bluetoothUtils.supportsBluetooth());
  }

  public void addBluetoothStatusListener(BluetoothStatusListener listener) {
    externalListeners.add(listener);
  }

  public void removeBluetoothStatusListener(BluetoothStatusListener listener) {
    externalListeners.remove(listener);
  }
}
