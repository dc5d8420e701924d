package com.squareup.cardreader.ble;

import com.squareup.cardreader.CardReaderFactory;

/**
 * Connects a Bluetooth reader when its graph is built and disconnects it when the graph is torn
 * down, through the first state machine ({@link BleConnectionStateMachine}) or, with the V2 flag,
 * through {@link BleBackendListenerV2}.
 */
public class BleCardReaderGraphInitializer implements CardReaderFactory.CardReaderGraphInitializer {
  private final BleConnectionStateMachine bleConnectionStateMachine;
  private final BleBackendListenerV2 bleBackendListenerV2;
  private final BleConnectType bleConnectType;
  private final boolean useV2NewStateMachine;

  public BleCardReaderGraphInitializer(BleConnectionStateMachine bleConnectionStateMachine,
      BleBackendListenerV2 bleBackendListenerV2, BleConnectType bleConnectType,
      boolean useV2NewStateMachine) {
    this.bleConnectionStateMachine = bleConnectionStateMachine;
    this.bleBackendListenerV2 = bleBackendListenerV2;
    this.bleConnectType = bleConnectType;
    this.useV2NewStateMachine = useV2NewStateMachine;
  }

  @Override public void initialize() {
    if (useV2NewStateMachine) {
      bleBackendListenerV2.connect();
    } else {
      bleConnectionStateMachine.connect(bleConnectType.isAutoConnect());
    }
  }

  @Override public void destroy() {
    if (useV2NewStateMachine) {
      bleBackendListenerV2.disconnect();
    } else {
      bleConnectionStateMachine.disconnect();
    }
  }
}
