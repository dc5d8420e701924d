package com.squareup.api.sync;

import com.squareup.api.items.Promo;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ObjectWrapper extends Message<ObjectWrapper, ObjectWrapper.Builder> {
  public static final ProtoAdapter<ObjectWrapper> ADAPTER = new ProtoAdapter_ObjectWrapper();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.Promo#ADAPTER"
  )
  public final Promo promo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId object_id;

  public ObjectWrapper(Promo promo, ObjectId object_id) {
    this(promo, object_id, ByteString.EMPTY);
  }

  public ObjectWrapper(Promo promo, ObjectId object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.promo = promo;
    this.object_id = object_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.promo = promo;
    builder.object_id = object_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectWrapper)) return false;
    ObjectWrapper o = (ObjectWrapper) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(promo, o.promo)
        && Internal.equals(object_id, o.object_id);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (promo != null ? promo.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (promo != null) builder.append(", promo=").append(promo);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    return builder.replace(0, 2, "ObjectWrapper{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ObjectWrapper, Builder> {
    public Promo promo;

    public ObjectId object_id;

    public Builder() {
    }

    public Builder promo(Promo promo) {
      this.promo = promo;
      return this;
    }

    public Builder object_id(ObjectId object_id) {
      this.object_id = object_id;
      return this;
    }

    @Override
    public ObjectWrapper build() {
      return new ObjectWrapper(promo, object_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ObjectWrapper extends ProtoAdapter<ObjectWrapper> {
    ProtoAdapter_ObjectWrapper() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectWrapper.class);
    }

    @Override
    public int encodedSize(ObjectWrapper value) {
      return Promo.ADAPTER.encodedSizeWithTag(1, value.promo)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.object_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ObjectWrapper value) throws IOException {
      Promo.ADAPTER.encodeWithTag(writer, 1, value.promo);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.object_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ObjectWrapper decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.promo(Promo.ADAPTER.decode(reader)); break;
          case 2: builder.object_id(ObjectId.ADAPTER.decode(reader)); break;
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
    public ObjectWrapper redact(ObjectWrapper value) {
      Builder builder = value.newBuilder();
      if (builder.promo != null) builder.promo = Promo.ADAPTER.redact(builder.promo);
      if (builder.object_id != null) builder.object_id = ObjectId.ADAPTER.redact(builder.object_id);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
