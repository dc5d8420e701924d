package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.protos.client.bills.CardData;

/**
 * What is known about one reader: how it is connected, what it reported about itself, and where it
 * stands in payments, secure session and firmware updates. The reader's callbacks update it.
 */
public class CardReaderInfo {
  /** How the reader is attached to this device. */
  public enum ConnectionType {
    AUDIO,
    BLE,
    RPC
  }

  /** Where the reader's secure session with the server stands. */
  public enum SecureSessionState {
    NOT_STARTED,
    VALID,
    INVALID,
    DENIED,
    ABORTED
  }

  private final CardReader.Id cardReaderId;
  private final ConnectionType connectionType;
  private final String address;

  private CardData.ReaderType readerType = CardData.ReaderType.UNKNOWN;
  private String firmwareVersion;
  private String hardwareSerialNumber;
  private String tmsCountryCode;
  private boolean systemInfoAcquired;
  private SecureSessionState secureSessionState = SecureSessionState.NOT_STARTED;
  private CrTamperStatus tamperStatus;
  private CardReaderBatteryInfo batteryInfo;
  private boolean inPayment;
  private boolean cardPresent;
  private boolean firmwareUpdateInProgress;
  private boolean readerRequiresFirmwareUpdate;
  private boolean serverRequiresFirmwareUpdate;
  private int bleMtu;
  private int bleConnectionInterval;

  public CardReaderInfo(CardReader.Id cardReaderId, ConnectionType connectionType,
      String address) {
    this.cardReaderId = cardReaderId;
    this.connectionType = connectionType;
    this.address = address;
  }

  public CardReader.Id getCardReaderId() {
    return cardReaderId;
  }

  public ConnectionType getConnectionType() {
    return connectionType;
  }

  /** The reader's address: a MAC address for Bluetooth readers, a fixed name otherwise. */
  public String getAddress() {
    return address;
  }

  /** The Bluetooth link's maximum transmission unit in bytes; 0 until the reader reports it. */
  public int getBleMtu() {
    return bleMtu;
  }

  void setBleMtu(int bleMtu) {
    this.bleMtu = bleMtu;
  }

  /** The Bluetooth link's connection interval; 0 until the reader reports it. */
  public int getBleConnectionInterval() {
    return bleConnectionInterval;
  }

  void setBleConnectionInterval(int bleConnectionInterval) {
    this.bleConnectionInterval = bleConnectionInterval;
  }

  public CardData.ReaderType getReaderType() {
    return readerType;
  }

  public void setReaderType(CardData.ReaderType readerType) {
    this.readerType = readerType;
  }

  /** Readers that take chip cards (and contactless), as opposed to swipe-only readers. */
  public boolean isSmartReader() {
    switch (readerType) {
      case R6:
      case R12:
      case X2:
      case T2:
        return true;
      default:
        return false;
    }
  }

  /** A dipped chip card must stay in a smart reader until the payment is over. */
  public boolean isCardPresenceRequired() {
    return isSmartReader();
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public String getHardwareSerialNumber() {
    return hardwareSerialNumber;
  }

  /** Called when the reader reports its system info. */
  public void setSystemInfo(String firmwareVersion, String hardwareSerialNumber) {
    this.firmwareVersion = firmwareVersion;
    this.hardwareSerialNumber = hardwareSerialNumber;
    this.systemInfoAcquired = true;
  }

  public boolean isSystemInfoAcquired() {
    return systemInfoAcquired;
  }

  public void setTmsCountryCode(String tmsCountryCode) {
    this.tmsCountryCode = tmsCountryCode;
  }

  public boolean hasValidTmsCountryCode() {
    return tmsCountryCode != null && !tmsCountryCode.isEmpty();
  }

  public SecureSessionState getSecureSessionState() {
    return secureSessionState;
  }

  public void setSecureSessionState(SecureSessionState secureSessionState) {
    this.secureSessionState = secureSessionState;
  }

  public boolean hasSecureSession() {
    return secureSessionState == SecureSessionState.VALID;
  }

  public CrTamperStatus getTamperStatus() {
    return tamperStatus;
  }

  public void setTamperStatus(CrTamperStatus tamperStatus) {
    this.tamperStatus = tamperStatus;
  }

  /** The last battery report, or null before the first. */
  public CardReaderBatteryInfo getBatteryInfo() {
    return batteryInfo;
  }

  public void setBatteryInfo(CardReaderBatteryInfo batteryInfo) {
    this.batteryInfo = batteryInfo;
  }

  /** Only readers that reported their battery can be dead. */
  public boolean isBatteryDead() {
    return batteryInfo != null && batteryInfo.isCriticallyLow();
  }

  public boolean isInPayment() {
    return inPayment;
  }

  public void setInPayment() {
    inPayment = true;
  }

  public void setNotInPayment() {
    inPayment = false;
  }

  public boolean isCardPresent() {
    return cardPresent;
  }

  public void setCardPresent(boolean cardPresent) {
    this.cardPresent = cardPresent;
  }

  public boolean isFirmwareUpdateInProgress() {
    return firmwareUpdateInProgress;
  }

  public void setFirmwareUpdateInProgress(boolean firmwareUpdateInProgress) {
    this.firmwareUpdateInProgress = firmwareUpdateInProgress;
  }

  public void setReaderRequiresFirmwareUpdate(boolean required) {
    this.readerRequiresFirmwareUpdate = required;
  }

  public void setServerRequiresFirmwareUpdate(boolean required) {
    this.serverRequiresFirmwareUpdate = required;
  }

  /** A blocking update is pending when either the reader or the server says one is needed. */
  public boolean isFirmwareUpdateBlocking() {
    return readerRequiresFirmwareUpdate || serverRequiresFirmwareUpdate;
  }

  /** All updates are applied: nothing is in progress and nothing is required any more. */
  public void setFirmwareUpdatesComplete() {
    firmwareUpdateInProgress = false;
    readerRequiresFirmwareUpdate = false;
    serverRequiresFirmwareUpdate = false;
  }

  /** The built-in reader of a Square device takes its firmware from the device's image. */
  public boolean supportsFirmwareUpdateFromSquidImage() {
    return connectionType == ConnectionType.RPC;
  }

  @Override public String toString() {
    return "CardReaderInfo{" + cardReaderId + ", " + connectionType + ", " + readerType + "}";
  }
}
