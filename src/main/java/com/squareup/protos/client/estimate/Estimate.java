/*
 * Defines a protobuf message pairing an optional cart (tag 1) with an optional payer contact (tag
 * 2), both nested messages handled by their own adapters. Decode fills a Builder field by field,
 * build creates the immutable instance, and encode writes both fields followed by the unknown
 * fields. Redaction recurses into both nested messages through their adapters and drops the
 * unknown fields.
 */
package com.squareup.protos.client.estimate;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.InvoiceContact;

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

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER"
  )
  public final InvoiceContact payer;

  public Estimate(Cart cart, InvoiceContact payer) {
    this(cart, payer, ByteString.EMPTY);
  }

  public Estimate(Cart cart, InvoiceContact payer, ByteString unknownFields) {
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
    // Compares unknown fields first, then both nested messages through Internal.equals, which is
    // used because either field may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cart, o.cart)
        && Internal.equals(payer, o.payer);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An unset nested message adds 0 and a present one adds its own hashCode, combined by
      // multiplying by 37 in tag order; the total is cached in super.hashCode unless it comes out
      // 0.
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only present fields are printed; an Estimate with neither gives Estimate{}, because replace
    // on the empty builder removes nothing before inserting the prefix.
    if (cart != null) builder.append(", cart=").append(cart);
    if (payer != null) builder.append(", payer=").append(payer);
    return builder.replace(0, 2, "Estimate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Estimate, Builder> {
    public Cart cart;

    public InvoiceContact payer;

    public Builder() {
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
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
      // Size is each nested message with its tag and length plus the raw unknown bytes; keep it
      // matched to encode, which writes the same parts in the same order.
      return Cart.ADAPTER.encodedSizeWithTag(1, value.cart)
          + InvoiceContact.ADAPTER.encodedSizeWithTag(2, value.payer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Estimate value) throws IOException {
      Cart.ADAPTER.encodeWithTag(writer, 1, value.cart);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 2, value.payer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Estimate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 replaces the earlier value with the later one rather than
          // merging the two nested messages.
          case 1: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 2: builder.payer(InvoiceContact.ADAPTER.decode(reader)); break;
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
      // The null checks keep redact from being called on an absent field; present nested messages
      // are swapped for their redacted versions before the unknown fields are cleared.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.payer != null) builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
