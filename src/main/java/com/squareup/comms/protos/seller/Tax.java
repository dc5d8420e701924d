/*
 * Defines an immutable tax message with a string name under tag 1 and a string amount under tag 2,
 * plus unrecognized fields kept as raw bytes. The Builder gathers the two values, decode fills it
 * tag by tag, and build creates the message, while newBuilder copies a message back for editing.
 * The single ADAPTER sizes, encodes, decodes and redacts these messages, writing known fields
 * first and unknown bytes last.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Tax extends Message<Tax, Tax.Builder> {
  public static final ProtoAdapter<Tax> ADAPTER = new ProtoAdapter_Tax();

  private static final long serialVersionUID = 0L;

  /**
   * Neither decode nor build applies these defaults, so a missing name or amount stays null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_AMOUNT = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * amount is a plain string on the wire, and this code does not parse or check it as a number.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String amount;

  public Tax(String name, String amount) {
    this(name, amount, ByteString.EMPTY);
  }

  public Tax(String name, String amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.amount = amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.amount = amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tax)) return false;
    Tax o = (Tax) other;
    // Unknown bytes take part in equality, so two taxes with the same name and amount can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with name A (String hash 65) and amount null, the result is (u * 37 + 65) *
      // 37, where u is the unknown-field hash; int overflow wraps.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For name VAT and amount 1.00 the buffer holds ", name=VAT, amount=1.00", and the replace
    // below turns it into Tax{name=VAT, amount=1.00}.
    if (name != null) builder.append(", name=").append(name);
    if (amount != null) builder.append(", amount=").append(amount);
    return builder.replace(0, 2, "Tax{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Tax, Builder> {
    public String name;

    public String amount;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder amount(String amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public Tax build() {
      return new Tax(name, amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tax extends ProtoAdapter<Tax> {
    ProtoAdapter_Tax() {
      super(FieldEncoding.LENGTH_DELIMITED, Tax.class);
    }

    @Override
    public int encodedSize(Tax value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tax value) throws IOException {
      // The known fields are written in tag order and then the saved unknown bytes, the same three
      // parts that encodedSize adds up.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tax decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one; tags other than 1 and 2
          // fall to the default branch and are kept.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.amount(ProtoAdapter.STRING.decode(reader)); break;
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
    public Tax redact(Tax value) {
      // Neither field is redacted; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
