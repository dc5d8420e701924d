/*
 * Holds an immutable pair of optional strings, device_name (tag 1) and device_id (tag 2), and
 * converts it to and from the protobuf wire format through the shared ADAPTER. Instances come from
 * the constructors or Builder, decode fills a Builder tag by tag, and newBuilder copies an
 * instance back into one for edits. Tags the adapter doesn't know are kept as raw unknown-field
 * bytes, so decode followed by encode carries them through, while redact strips them.
 */
package com.squareup.protos.client.cashdrawers;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
  public static final ProtoAdapter<DeviceInfo> ADAPTER = new ProtoAdapter_DeviceInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_DEVICE_NAME = "";

  /**
   * Metadata only: the constructors and Builder store whatever device_id they are given, null or
   * empty included.
   */
  public static final FieldOptions FIELD_OPTIONS_DEVICE_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
  public final String device_name;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 2)
  public final String device_id;

  public DeviceInfo(String device_name, String device_id) {
    this(device_name, device_id, ByteString.EMPTY);
  }

  /**
   * Both constructors end here; the shorter one passes ByteString.EMPTY, meaning no unknown
   * fields.
   */
  public DeviceInfo(String device_name, String device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_name = device_name;
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_name = device_name;
    builder.device_id = device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceInfo)) return false;
    DeviceInfo o = (DeviceInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(device_name, o.device_name)
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on each call. Each field is mixed in as
    // result * 37 plus its hash, or plus 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_name != null ? device_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_name != null) builder.append(", device_name=").append(device_name);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    // Each present field adds a leading ", " and replacing the first two characters swaps that for
    // the class prefix. Example: device_name "A" and device_id null build ", device_name=A", which
    // becomes DeviceInfo{device_name=A}; with both null the empty buffer becomes DeviceInfo{}.
    return builder.replace(0, 2, "DeviceInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_DeviceInfo extends ProtoAdapter<DeviceInfo> {
    public ProtoAdapter_DeviceInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class);
    }

    @Override
    public int encodedSize(DeviceInfo value) {
      // Must count exactly what encode writes, with the same fields and tags; unknown fields add
      // their raw byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; a repeated tag overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token from that call must be passed back
      // here.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeviceInfo redact(DeviceInfo value) {
      // Both fields are kept; redaction here only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DeviceInfo, Builder> {
    public String device_name;

    public String device_id;

    public Builder() {
    }

    public Builder device_name(String device_name) {
      this.device_name = device_name;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public DeviceInfo build() {
      // Missing fields stay null; unknown fields collected on the builder are attached to the new
      // message.
      return new DeviceInfo(device_name, device_id, super.buildUnknownFields());
    }
  }
}
