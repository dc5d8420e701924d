package com.squareup.protos.client.estimate;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Estimate extends Message<Estimate, Estimate.Builder> {
  public static final ProtoAdapter<Estimate> ADAPTER = new ProtoAdapter_Estimate();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CART = "";

  public static final String DEFAULT_PAYER = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cart;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payer;

  public Estimate(String cart, String payer) {
    this(cart, payer, ByteString.EMPTY);
  }

  public Estimate(String cart, String payer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cart = cart;
    this.payer = payer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cart = cart;
    builder.payer = payer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Estimate)) return false;
    Estimate o = (Estimate) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cart, o.cart)
        && Internal.equals(payer, o.payer);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cart != null) builder.append(", cart=").append(cart);
    if (payer != null) builder.append(", payer=").append(payer);
    return builder.replace(0, 2, "Estimate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Estimate, Builder> {
    public String cart;

    public String payer;

    public Builder() {
    }

    public Builder cart(String cart) {
      this.cart = cart;
      return this;
    }

    public Builder payer(String payer) {
      this.payer = payer;
      return this;
    }

    @Override
    public Estimate build() {
      return new Estimate(cart, payer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Estimate extends ProtoAdapter<Estimate> {
    ProtoAdapter_Estimate() {
      super(FieldEncoding.LENGTH_DELIMITED, Estimate.class);
    }

    @Override
    public int encodedSize(Estimate value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cart)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.payer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Estimate value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cart);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Estimate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cart(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.payer(ProtoAdapter.STRING.decode(reader)); break;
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
    public Estimate redact(Estimate value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
