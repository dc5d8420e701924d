/*
 * Holds one optional string id under field tag 1 as an immutable Wire protobuf message. Instances
 * are built through the constructors or the Builder. ADAPTER turns them into bytes and back, and
 * newBuilder copies an instance's values into a Builder for edits. Fields with other tags found
 * while decoding are kept as unknown-field bytes. Those bytes count in equals and hashCode, are
 * written again on encode, and are dropped by redact.
 */
package com.squareup.api.sync;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ObjectId extends Message<ObjectId, ObjectId.Builder> {
  public static final ProtoAdapter<ObjectId> ADAPTER = new ProtoAdapter_ObjectId();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply this value, so an absent id stays null.
   */
  public static final String DEFAULT_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  public ObjectId(String id) {
    this(id, ByteString.EMPTY);
  }

  public ObjectId(String id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectId)) return false;
    ObjectId o = (ObjectId) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the prefix: id "a" gives ObjectId{id=a}, and a null id gives
    // ObjectId{}.
    return builder.replace(0, 2, "ObjectId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ObjectId, Builder> {
    public String id;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public ObjectId build() {
      return new ObjectId(id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ObjectId extends ProtoAdapter<ObjectId> {
    ProtoAdapter_ObjectId() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectId.class);
    }

    @Override
    public int encodedSize(ObjectId value) {
      // A null id adds no bytes, since Wire skips null fields, and any stored unknown-field bytes
      // are counted as they are.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ObjectId value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ObjectId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up. A repeated tag 1
      // overwrites the earlier value, so the last id wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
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
    public ObjectId redact(ObjectId value) {
      // The id is kept, and only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
