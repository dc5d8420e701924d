/*
 * Metadata is one key/value pair of strings, with key as protobuf field 1 and value as field 2;
 * either may be null. ADAPTER turns it into wire bytes and back. Other tags met while decoding are
 * kept as unknown fields and written after key and value. The class is immutable: newBuilder()
 * copies both strings and the unknown fields into a Builder, whose build() makes a new instance.
 */
package com.squareup.orders.model;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Metadata extends Message<Metadata, Metadata.Builder> {
  public static final ProtoAdapter<Metadata> ADAPTER = new ProtoAdapter_Metadata();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors or by decode: a field absent from the bytes
   * stays null.
   */
  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public Metadata(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  public Metadata(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Metadata)) return false;
    Metadata o = (Metadata) other;
    // Two pairs are equal only when key, value and unknown fields all match, with null equal to
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(this.value, o.value);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with zero meaning not yet computed. Example: key "a"
    // and value null give (u*37 + 97)*37, u being the unknown fields' hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(key);
    if (this.value != null) builder.append(", value=").append(this.value);
    // Each present field adds a part starting with ", ", which replace swaps for the prefix. Key
    // "k" with value null gives Metadata{key=k}.
    return builder.replace(0, 2, "Metadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Metadata, Builder> {
    public String key;

    public String value;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Metadata build() {
      return new Metadata(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Metadata extends ProtoAdapter<Metadata> {
    ProtoAdapter_Metadata() {
      super(FieldEncoding.LENGTH_DELIMITED, Metadata.class);
    }

    @Override
    public int encodedSize(Metadata value) {
      // Must equal the bytes encode writes (field 1, field 2, then the unknown fields), since a
      // length prefix is sized from it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Metadata value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Metadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A tag seen twice overwrites the earlier string, so the last one wins.
        switch (tag) {
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The local named value here is the raw field content, not the message's value field.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Metadata redact(Metadata value) {
      // Keeps key and value; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
