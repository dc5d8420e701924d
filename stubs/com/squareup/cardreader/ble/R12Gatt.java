// Stand-in for the Bluetooth reader's GATT profile (a device): no reader connects. The UUIDs are
// name-based placeholders that no device advertises, except the standard client characteristic
// configuration descriptor.
package com.squareup.cardreader.ble;

import java.nio.charset.Charset;
import java.util.UUID;

public final class R12Gatt {
  private R12Gatt() {
  }

  private static UUID placeholder(String name) {
    return UUID.nameUUIDFromBytes(("r12." + name).getBytes(Charset.forName("UTF-8")));
  }

  public static final UUID UUID_LCR_SERVICE = placeholder("lcr_service");
  public static final UUID UUID_CHARACTERISTIC_WRITE_DATA = placeholder("write_data");
  public static final UUID UUID_CHARACTERISTIC_READ_ACK_VECTOR = placeholder("read_ack_vector");
  public static final UUID UUID_CHARACTERISTIC_READ_MTU = placeholder("read_mtu");
  public static final UUID UUID_CHARACTERISTIC_READ_CONN_INTERVAL =
      placeholder("read_conn_interval");
  public static final UUID UUID_CHARACTERISTIC_CONNECTION_CONTROL =
      placeholder("connection_control");
  public static final UUID UUID_CHARACTERISTIC_SERVICE_VERSION = placeholder("service_version");
  public static final UUID UUID_CHARACTERISTIC_SERIAL_NUMBER = placeholder("serial_number");
  public static final UUID UUID_CHARACTERISTIC_BOND_STATUS = placeholder("bond_status");
  public static final UUID UUID_CHARACTERISTIC_COMMS_VERSION = placeholder("comms_version");
  public static final UUID UUID_CHARACTERISTIC_READ_DATA = placeholder("read_data");
  /** The Bluetooth SIG's client characteristic configuration descriptor. */
  public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR =
      UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  /** What the reader says about its bond with the device it is connected to. */
  public enum BondStatus {
    NOT_BONDED,
    BONDED_TO_CONNECTED_PEER,
    BONDING_FAILED
  }

  /** Commands written to the connection control characteristic. */
  public enum ConnectionControlCommands {
    FORGET_BOND((byte) 1);

    private final byte command;

    ConnectionControlCommands(byte command) {
      this.command = command;
    }

    public byte[] value() {
      return new byte[] { command };
    }
  }
}
