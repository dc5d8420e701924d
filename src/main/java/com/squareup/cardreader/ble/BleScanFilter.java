package com.squareup.cardreader.ble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * Tells a reader's Bluetooth LE advertisement from any other device's: the advertisement must list
 * the reader's LCR service among its 128-bit service UUIDs, and be long enough to carry the square
 * key flag.
 */
public class BleScanFilter {
  /** Index of the scan record byte that flags square key compatibility. */
  private static final int SQUARE_KEY_OFFSET = 25;
  private static final int AD_INCOMPLETE_128_BIT_UUIDS = 0x06;
  private static final int AD_COMPLETE_128_BIT_UUIDS = 0x07;

  public boolean isCompatibleDevice(byte[] scanRecord) {
    if (scanRecord == null || scanRecord.length <= SQUARE_KEY_OFFSET) {
      return false;
    }
    // The record is a run of [length][type][data...] structures; a length of 0 ends it.
    int i = 0;
    while (i < scanRecord.length) {
      int length = scanRecord[i] & 0xff;
      if (length == 0 || i + 1 + length > scanRecord.length) break;
      int type = scanRecord[i + 1] & 0xff;
      if (type == AD_INCOMPLETE_128_BIT_UUIDS || type == AD_COMPLETE_128_BIT_UUIDS) {
        for (int j = i + 2; j + 16 <= i + 1 + length; j += 16) {
          if (R12Gatt.UUID_LCR_SERVICE.equals(uuidAt(scanRecord, j))) {
            return true;
          }
        }
      }
      i += 1 + length;
    }
    return false;
  }

  /** A 128-bit UUID as advertised: little-endian. */
  private static UUID uuidAt(byte[] record, int offset) {
    ByteBuffer buffer = ByteBuffer.wrap(record, offset, 16).order(ByteOrder.LITTLE_ENDIAN);
    long least = buffer.getLong();
    long most = buffer.getLong();
    return new UUID(most, least);
  }
}
