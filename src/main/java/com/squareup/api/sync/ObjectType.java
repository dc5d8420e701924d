/*
 * Wraps one optional Type enum value under field tag 1 as an immutable Wire protobuf message. The
 * constructors or the Builder make instances, ADAPTER encodes and decodes them, and newBuilder
 * copies an instance's values into a Builder. Enum numbers that Type does not know, and any other
 * tags, survive decoding as unknown-field bytes, so re-encoding writes them back out.
 */
package com.squareup.api.sync;

import com.squareup.api.items.Type;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ObjectType extends Message<ObjectType, ObjectType.Builder> {
  public static final ProtoAdapter<ObjectType> ADAPTER = new ProtoAdapter_ObjectType();

  private static final long serialVersionUID = 0L;

  /**
   * This is only published as a default: a missing type decodes to null, not to PROMO.
   */
  public static final Type DEFAULT_TYPE = Type.PROMO;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.Type#ADAPTER"
  )
  public final Type type;

  public ObjectType(Type type) {
    this(type, ByteString.EMPTY);
  }

  public ObjectType(Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectType)) return false;
    ObjectType o = (ObjectType) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's field, with 0 meaning not yet computed, so a hash of
    // exactly 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With a null type the separator swap below leaves just ObjectType{}.
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "ObjectType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ObjectType, Builder> {
    public Type type;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public ObjectType build() {
      return new ObjectType(type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ObjectType extends ProtoAdapter<ObjectType> {
    ProtoAdapter_ObjectType() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectType.class);
    }

    @Override
    public int encodedSize(ObjectType value) {
      // A null type adds no bytes, so an empty message sizes to its unknown fields alone.
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ObjectType value) throws IOException {
      // The field is written first and the preserved unknown bytes after it, in the same order
      // that encodedSize counts them.
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ObjectType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unknown number, say 99, makes the enum adapter throw. The catch stores 99 as a
              // varint unknown field under tag 1 and type stays null, so encoding later writes tag
              // 1 with 99 back out.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // peekFieldEncoding reports the wire type of the unrecognized field, so its raw value
            // can be read and stored under the same tag and encoding.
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
    public ObjectType redact(ObjectType value) {
      // The type stays. Only the unknown fields are cleared, including any unrecognized type
      // number kept there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
