/*
 * Holds one protobuf message with three optional string fields, a repeated list of
 * ConnectedPeripheral messages, and any unrecognised fields kept as raw bytes. Instances come from
 * the constructors, from Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag
 * and then builds it. encodedSize and encode walk tags 1 to 4 in the same order and then append
 * the unknown bytes, so they must change together whenever a field is added or removed. equals,
 * hashCode and toString cover the same four fields.
 */
package com.squareup.protos.common.payment;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class PeripheralMetadata extends Message<PeripheralMetadata, PeripheralMetadata.Builder> {
  /**
   * Shared adapter passed to Message by every constructor; WireField annotations name adapters in
   * this "Class#ADAPTER" form, as tag 4 does for ConnectedPeripheral.
   */
  public static final ProtoAdapter<PeripheralMetadata> ADAPTER = new ProtoAdapter_PeripheralMetadata();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_APP_RELEASE = "";

  public static final String DEFAULT_APP_VERSION = "";

  public static final String DEFAULT_SOURCE_DEVICE_INSTALLATION_ID = "";


  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_release;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_version;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_device_installation_id;

  /**
   * equals, hashCode and toString call methods on this list with no null check, so they rely on it
   * being set; the Builder starts it as an empty list.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.payment.ConnectedPeripheral#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ConnectedPeripheral> connected_peripherals;

  public PeripheralMetadata(String app_release, String app_version, String source_device_installation_id, List<ConnectedPeripheral> connected_peripherals) {
    // For callers with no unrecognised fields: passes ByteString.EMPTY so unknownFields() is an
    // empty ByteString rather than null.
    this(app_release, app_version, source_device_installation_id, connected_peripherals, ByteString.EMPTY);
  }

  public PeripheralMetadata(String app_release, String app_version, String source_device_installation_id, List<ConnectedPeripheral> connected_peripherals, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_release = app_release;
    this.app_version = app_version;
    this.source_device_installation_id = source_device_installation_id;
    this.connected_peripherals = Internal.immutableCopyOf("connected_peripherals", connected_peripherals);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_release = app_release;
    builder.app_version = app_version;
    builder.source_device_installation_id = source_device_installation_id;
    builder.connected_peripherals = Internal.copyOf("connected_peripherals", connected_peripherals);
    // Unrecognised fields carry over, so a message rebuilt from this builder re-encodes the bytes
    // it was decoded with for tags it does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PeripheralMetadata)) return false;
    PeripheralMetadata o = (PeripheralMetadata) other;
    // Unknown bytes are compared first, so two messages with equal known fields but different
    // unrecognised tags are not equal; Internal.equals handles the null strings.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_release, o.app_release)
        && Internal.equals(app_version, o.app_version)
        && Internal.equals(source_device_installation_id, o.source_device_installation_id)
        && connected_peripherals.equals(o.connected_peripherals);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
    // works out to exactly 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_release != null ? app_release.hashCode() : 0);
      result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
      result = result * 37 + (source_device_installation_id != null ? source_device_installation_id.hashCode() : 0);
      result = result * 37 + connected_peripherals.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_release != null) builder.append(", app_release=").append(app_release);
    if (app_version != null) builder.append(", app_version=").append(app_version);
    if (source_device_installation_id != null) builder.append(", source_device_installation_id=").append(source_device_installation_id);
    if (!connected_peripherals.isEmpty()) builder.append(", connected_peripherals=").append(connected_peripherals);
    // replace(0, 2, ...) swaps the leading ", " of the first present field for the class name and
    // brace: only app_version "7" gives ", app_version=7", then
    // "PeripheralMetadata{app_version=7}". With nothing set the buffer is empty, StringBuilder
    // clamps the end index, and the result is "PeripheralMetadata{}".
    return builder.replace(0, 2, "PeripheralMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PeripheralMetadata, Builder> {
    public String app_release;

    public String app_version;

    public String source_device_installation_id;

    public List<ConnectedPeripheral> connected_peripherals;

    public Builder() {
      // Starts as an empty list so decode can append tag 4 entries straight onto it.
      connected_peripherals = Internal.newMutableList();
    }

    public Builder app_release(String app_release) {
      this.app_release = app_release;
      return this;
    }

    public Builder app_version(String app_version) {
      this.app_version = app_version;
      return this;
    }

    public Builder source_device_installation_id(String source_device_installation_id) {
      this.source_device_installation_id = source_device_installation_id;
      return this;
    }

    public Builder connected_peripherals(List<ConnectedPeripheral> connected_peripherals) {
      // Rejects a list holding a null element; the list is then kept by reference, so changes the
      // caller makes to it before build are seen by build.
      Internal.checkElementsNotNull(connected_peripherals);
      this.connected_peripherals = connected_peripherals;
      return this;
    }

    @Override
    public PeripheralMetadata build() {
      // buildUnknownFields joins what addUnknownField and addUnknownFields gathered into the
      // single ByteString the message keeps.
      return new PeripheralMetadata(app_release, app_version, source_device_installation_id, connected_peripherals, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PeripheralMetadata extends ProtoAdapter<PeripheralMetadata> {
    ProtoAdapter_PeripheralMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, PeripheralMetadata.class);
    }

    @Override
    public int encodedSize(PeripheralMetadata value) {
      // Must equal the bytes encode writes: per present field one tag plus its value, plus the raw
      // unknown bytes. For example, app_release "ab" alone costs 1 tag byte, 1 length byte and 2
      // data bytes, 4 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_release)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_device_installation_id)
          + ConnectedPeripheral.ADAPTER.asRepeated().encodedSizeWithTag(4, value.connected_peripherals)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PeripheralMetadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_release);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_device_installation_id);
      // Each peripheral is written as its own tag 4 entry with its own length prefix, in list
      // order.
      ConnectedPeripheral.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.connected_peripherals);
      // Unrecognised fields always go last, after the known tags, wherever they first appeared.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PeripheralMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; the token from beginMessage must be
      // handed back to endMessage after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A string tag seen twice keeps the last value because the setter overwrites, while tag
          // 4 appends, so repeated entries accumulate in order.
          case 1: builder.app_release(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.source_device_installation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.connected_peripherals.add(ConnectedPeripheral.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // encoding the result writes it back.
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
    public PeripheralMetadata redact(PeripheralMetadata value) {
      Builder builder = value.newBuilder();
      // Each connected peripheral goes through ConnectedPeripheral's own redact and unrecognised
      // fields are dropped; the three strings are left as they are.
      Internal.redactElements(builder.connected_peripherals, ConnectedPeripheral.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
