package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ModifierOptionLineItem extends Message<ModifierOptionLineItem, ModifierOptionLineItem.Builder> {
  public static final ProtoAdapter<ModifierOptionLineItem> ADAPTER = new ProtoAdapter_ModifierOptionLineItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AMOUNTS = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String amounts;

  public ModifierOptionLineItem(String amounts) {
    this(amounts, ByteString.EMPTY);
  }

  public ModifierOptionLineItem(String amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifierOptionLineItem)) return false;
    ModifierOptionLineItem o = (ModifierOptionLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amounts != null) builder.append(", amounts=").append(amounts);
    return builder.replace(0, 2, "ModifierOptionLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ModifierOptionLineItem, Builder> {
    public String amounts;

    public Builder() {
    }

    public Builder amounts(String amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public ModifierOptionLineItem build() {
      return new ModifierOptionLineItem(amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ModifierOptionLineItem extends ProtoAdapter<ModifierOptionLineItem> {
    ProtoAdapter_ModifierOptionLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ModifierOptionLineItem.class);
    }

    @Override
    public int encodedSize(ModifierOptionLineItem value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModifierOptionLineItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.amounts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModifierOptionLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amounts(ProtoAdapter.STRING.decode(reader)); break;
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
    public ModifierOptionLineItem redact(ModifierOptionLineItem value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
