package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.CardReaderInfo;
import java.util.Objects;

/**
 * What the settings show of one card reader, keyed by its {@link #cardReaderAddress}: the saved
 * name and serial, the live {@link #cardReaderInfo} if it is connected, and the {@link Type} of
 * state it is in. {@link CardReaderOracle} builds one from each source it hears from and merges
 * those of one address: see {@link #createReaderStateByMergingInfoFrom}.
 */
public class ReaderState {

  public enum Type {
    READER_READY,
    READER_BLE_DISCONNECTED,
    READER_BLUETOOTH_DISCONNECTED,
    READER_STILL_BLE_PAIRING,
    READER_COMMS_CONNECTING,
    READER_CHECKING_SERVER_FOR_FWUP,
    READER_IS_FWUP_REBOOTING,
    READER_APPLYING_BLOCKING_FWUP_BUNDLE,
    READER_APPLYING_BLOCKING_AND_REBOOTING_FWUP_BUNDLE,
    READER_FWUP_ERROR,
    READER_TAMPERED,
    READER_SS_SERVER_DENIED,
    READER_SS_ESTABLISHING_SESSION,
    READER_SS_OFFLINE_SWIPE_ONLY,
    READER_TMS_INVALID,
    READER_BATTERY_LOW,
    READER_BATTERY_DEAD
  }

  public final String name;
  public final String serialNumberLast4;
  public final String cardReaderAddress;
  /** Null when the reader isn't connected. */
  public final CardReaderInfo cardReaderInfo;
  public final Type type;
  public final Long lastConnectionSuccessUtcMillis;
  public final String firmwareVersion;
  public final String hardwareSerialNumber;

  public ReaderState(String name, String serialNumberLast4, String cardReaderAddress,
      CardReaderInfo cardReaderInfo, Type type, Long lastConnectionSuccessUtcMillis,
      String firmwareVersion, String hardwareSerialNumber) {
    this.name = name;
    this.serialNumberLast4 = serialNumberLast4;
    this.cardReaderAddress = cardReaderAddress;
    this.cardReaderInfo = cardReaderInfo;
    this.type = type;
    this.lastConnectionSuccessUtcMillis = lastConnectionSuccessUtcMillis;
    this.firmwareVersion = firmwareVersion;
    this.hardwareSerialNumber = hardwareSerialNumber;
  }

  /**
   * The state of a reader of one address as two sources tell it, {@code newer} applied over
   * {@code older}: the newer type (and firmware progress, if it has one) wins, and each other
   * field is the newer one unless that is null.
   */
  public static ReaderState createReaderStateByMergingInfoFrom(ReaderState older,
      ReaderState newer) {
    String name = pick(newer.name, older.name);
    String serialNumberLast4 = pick(newer.serialNumberLast4, older.serialNumberLast4);
    String address = pick(newer.cardReaderAddress, older.cardReaderAddress);
    CardReaderInfo info = pick(newer.cardReaderInfo, older.cardReaderInfo);
    Long lastConnection =
        pick(newer.lastConnectionSuccessUtcMillis, older.lastConnectionSuccessUtcMillis);
    String firmwareVersion = pick(newer.firmwareVersion, older.firmwareVersion);
    String hardwareSerialNumber = pick(newer.hardwareSerialNumber, older.hardwareSerialNumber);
    if (newer instanceof ForFwupProgress) {
      ForFwupProgress progress = (ForFwupProgress) newer;
      return new ForFwupProgress(name, serialNumberLast4, address, info, newer.type,
          lastConnection, firmwareVersion, hardwareSerialNumber, progress.progress,
          progress.total);
    }
    return new ReaderState(name, serialNumberLast4, address, info, newer.type, lastConnection,
        firmwareVersion, hardwareSerialNumber);
  }

  private static <T> T pick(T newer, T older) {
    return newer != null ? newer : older;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ReaderState that = (ReaderState) o;
    return Objects.equals(name, that.name)
        && Objects.equals(serialNumberLast4, that.serialNumberLast4)
        && Objects.equals(cardReaderAddress, that.cardReaderAddress)
        && Objects.equals(cardReaderInfo, that.cardReaderInfo)
        && type == that.type
        && Objects.equals(lastConnectionSuccessUtcMillis, that.lastConnectionSuccessUtcMillis)
        && Objects.equals(firmwareVersion, that.firmwareVersion)
        && Objects.equals(hardwareSerialNumber, that.hardwareSerialNumber);
  }

  @Override public int hashCode() {
    return Objects.hash(name, serialNumberLast4, cardReaderAddress, cardReaderInfo, type,
        lastConnectionSuccessUtcMillis, firmwareVersion, hardwareSerialNumber);
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{" + cardReaderAddress + ", " + type + ", name=" + name
        + "}";
  }

  /** A reader taking a blocking firmware update: part {@link #progress} of {@link #total}. */
  public static class ForFwupProgress extends ReaderState {
    public final int progress;
    public final int total;

    public ForFwupProgress(String name, String serialNumberLast4, String cardReaderAddress,
        CardReaderInfo cardReaderInfo, Type type, Long lastConnectionSuccessUtcMillis,
        String firmwareVersion, String hardwareSerialNumber, int progress, int total) {
      super(name, serialNumberLast4, cardReaderAddress, cardReaderInfo, type,
          lastConnectionSuccessUtcMillis, firmwareVersion, hardwareSerialNumber);
      this.progress = progress;
      this.total = total;
    }

    @Override public boolean equals(Object o) {
      return super.equals(o) && progress == ((ForFwupProgress) o).progress
          && total == ((ForFwupProgress) o).total;
    }

    @Override public int hashCode() {
      return 31 * (31 * super.hashCode() + progress) + total;
    }
  }
}
