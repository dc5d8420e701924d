/*
 * Describes a peripheral linked to a payment device: how it connects plus four descriptive
 * strings. The same Message, Builder and ADAPTER arrangement as the other messages converts
 * instances to and from protobuf bytes. The nested ConnectionType enum maps wire numbers 1 to 6 to
 * constants, and its own adapter decodes field 1. Decode sends tags 1 to 5 to the Builder. It
 * keeps any other tag, and any connection number with no constant, as unknown bytes that encode
 * appends after the known fields.
 */
package com.squareup.protos.common.payment;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ConnectedPeripheral extends Message<ConnectedPeripheral, ConnectedPeripheral.Builder> {
  public static final ProtoAdapter<ConnectedPeripheral> ADAPTER = new ProtoAdapter_ConnectedPeripheral();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the Builder never apply these defaults, so an absent field reads as null.
   */
  public static final ConnectionType DEFAULT_CONNECTION_TYPE = ConnectionType.NETWORK;

  public static final String DEFAULT_DEVICE_TYPE = "";

  public static final String DEFAULT_MANUFACTURER_NAME = "";

  public static final String DEFAULT_MODEL_NAME = "";

  public static final String DEFAULT_UNIQUE_IDENTIFIER = "";

  /**
   * Null both when tag 1 is missing and when its number matched no ConnectionType constant.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.payment.ConnectedPeripheral$ConnectionType#ADAPTER"
  )
  public final ConnectionType connection_type;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_type;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String manufacturer_name;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String model_name;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_identifier;

  /**
   * Every argument may be null to mark that field absent.
   */
  public ConnectedPeripheral(ConnectionType connection_type, String device_type, String manufacturer_name, String model_name, String unique_identifier) {
    this(connection_type, device_type, manufacturer_name, model_name, unique_identifier, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not declare, so a later encode
   * writes them back.
   */
  public ConnectedPeripheral(ConnectionType connection_type, String device_type, String manufacturer_name, String model_name, String unique_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_type = connection_type;
    this.device_type = device_type;
    this.manufacturer_name = manufacturer_name;
    this.model_name = model_name;
    this.unique_identifier = unique_identifier;
  }

  @Override
  public Builder newBuilder() {
    // Copies all five fields and the unknown bytes, so an unmodified builder rebuilds an equal
    // instance.
    Builder builder = new Builder();
    builder.connection_type = connection_type;
    builder.device_type = device_type;
    builder.manufacturer_name = manufacturer_name;
    builder.model_name = model_name;
    builder.unique_identifier = unique_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectedPeripheral)) return false;
    ConnectedPeripheral o = (ConnectedPeripheral) other;
    // Internal.equals tolerates null, so matching absent fields compare equal; unknown bytes must
    // also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_type, o.connection_type)
        && Internal.equals(device_type, o.device_type)
        && Internal.equals(manufacturer_name, o.manufacturer_name)
        && Internal.equals(model_name, o.model_name)
        && Internal.equals(unique_identifier, o.unique_identifier);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so this hash is consistent within one run but not stable
      // across JVM runs; it is cached in super.hashCode once nonzero.
      result = result * 37 + (connection_type != null ? connection_type.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      result = result * 37 + (manufacturer_name != null ? manufacturer_name.hashCode() : 0);
      result = result * 37 + (model_name != null ? model_name.hashCode() : 0);
      result = result * 37 + (unique_identifier != null ? unique_identifier.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (connection_type != null) builder.append(", connection_type=").append(connection_type);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    if (manufacturer_name != null) builder.append(", manufacturer_name=").append(manufacturer_name);
    if (model_name != null) builder.append(", model_name=").append(model_name);
    if (unique_identifier != null) builder.append(", unique_identifier=").append(unique_identifier);
    // Present fields each add ", name=value", and replace swaps the leading ", " for the prefix; a
    // USB link alone prints ConnectedPeripheral{connection_type=USB}.
    return builder.replace(0, 2, "ConnectedPeripheral{").append('}').toString();
  }

  /**
   * Public fields plus chained setters that return this; nothing is validated until build, and
   * build checks nothing either.
   */
  public static final class Builder extends Message.Builder<ConnectedPeripheral, Builder> {
    public ConnectionType connection_type;

    public String device_type;

    public String manufacturer_name;

    public String model_name;

    public String unique_identifier;

    public Builder() {
    }

    public Builder connection_type(ConnectionType connection_type) {
      this.connection_type = connection_type;
      return this;
    }

    public Builder device_type(String device_type) {
      this.device_type = device_type;
      return this;
    }

    public Builder manufacturer_name(String manufacturer_name) {
      this.manufacturer_name = manufacturer_name;
      return this;
    }

    public Builder model_name(String model_name) {
      this.model_name = model_name;
      return this;
    }

    public Builder unique_identifier(String unique_identifier) {
      this.unique_identifier = unique_identifier;
      return this;
    }

    @Override
    public ConnectedPeripheral build() {
      // Fields go to the constructor as set, so build always succeeds and unset fields stay null.
      return new ConnectedPeripheral(connection_type, device_type, manufacturer_name, model_name, unique_identifier, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectedPeripheral extends ProtoAdapter<ConnectedPeripheral> {
    ProtoAdapter_ConnectedPeripheral() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectedPeripheral.class);
    }

    @Override
    public int encodedSize(ConnectedPeripheral value) {
      // Must equal what encode writes; connection type USB costs one tag byte and a one-byte
      // varint of 2, and null fields cost nothing.
      return ConnectionType.ADAPTER.encodedSizeWithTag(1, value.connection_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.manufacturer_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.model_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.unique_identifier)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectedPeripheral value) throws IOException {
      // The enum goes first as its getValue number, then the strings in tag order, then the
      // preserved unknown bytes.
      ConnectionType.ADAPTER.encodeWithTag(writer, 1, value.connection_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.manufacturer_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.unique_identifier);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectedPeripheral decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.connection_type(ConnectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated tag simply overwrites the earlier value through its setter.
          case 2: builder.device_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.manufacturer_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.model_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.unique_identifier(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 5 are read with the raw adapter for their wire encoding and kept
            // under the same tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ConnectedPeripheral redact(ConnectedPeripheral value) {
      // Keeps all five fields and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries the number used on the wire; UNKNOWN is an ordinary constant with number
   * 6 and is not used for numbers that match nothing.
   */
  public enum ConnectionType implements WireEnum {
    NETWORK(1),
    USB(2),
    BLUETOOTH(3),
    BLE(4),
    AUDIO(5),
    UNKNOWN(6);

    public static final ProtoAdapter<ConnectionType> ADAPTER = new ProtoAdapter_ConnectionType();

    private final int value;

    ConnectionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ConnectionType fromValue(int value) {
      // Numbers outside 1 to 6, such as 7, return null rather than a constant.
      switch (value) {
        case 1: return NETWORK;
        case 2: return USB;
        case 3: return BLUETOOTH;
        case 4: return BLE;
        case 5: return AUDIO;
        case 6: return UNKNOWN;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter calls fromValue while decoding and treats a null result as
     * EnumConstantNotFoundException, which the message decoder catches.
     */
    private static final class ProtoAdapter_ConnectionType extends EnumAdapter<ConnectionType> {
      ProtoAdapter_ConnectionType() {
        super(ConnectionType.class);
      }

      @Override
      protected ConnectionType fromValue(int value) {
        return ConnectionType.fromValue(value);
      }
    }
  }
}
