/*
 * Holds one optional Money amount under tag 1 describing an invoice tender, together with any
 * unrecognised fields. The nested adapter reads tag 1 through Money.ADAPTER into the Builder and
 * keeps every other tag as an unknown field. encode writes the amount first and then the unknown
 * bytes. equals, hashCode and toString combine amount_money with the unknown bytes, and redact
 * sends the amount through Money's redaction and drops the unknown bytes.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.Money;
import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class InvoiceTenderDetails extends Message<InvoiceTenderDetails, InvoiceTenderDetails.Builder> {
  public static final ProtoAdapter<InvoiceTenderDetails> ADAPTER = new ProtoAdapter_InvoiceTenderDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Null when no tag 1 was decoded or the builder never set it; the null checks elsewhere in this
   * class cover that state.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money amount_money;

  public InvoiceTenderDetails(Money amount_money) {
    this(amount_money, ByteString.EMPTY);
  }

  public InvoiceTenderDetails(Money amount_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount_money = amount_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts from this message's own Money reference, so an untouched builder rebuilds
    // an equal message.
    builder.amount_money = amount_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTenderDetails)) return false;
    InvoiceTenderDetails o = (InvoiceTenderDetails) other;
    // The unknown bytes are checked first and then the amounts, with Internal.equals used for this
    // possibly null field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_money, o.amount_money);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-field hash U and amount hash A the result is U * 37 + A, and with a
      // null amount it is U * 37.
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    // The first appended field begins with ", ", and replace(0, 2, ...) turns that into the
    // prefix: an amount M prints as InvoiceTenderDetails{amount_money=M}, and no amount prints
    // InvoiceTenderDetails{}.
    return builder.replace(0, 2, "InvoiceTenderDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceTenderDetails, Builder> {
    public Money amount_money;

    public Builder() {
    }

    public Builder amount_money(Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    @Override
    public InvoiceTenderDetails build() {
      return new InvoiceTenderDetails(amount_money, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTenderDetails extends ProtoAdapter<InvoiceTenderDetails> {
    ProtoAdapter_InvoiceTenderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTenderDetails.class);
    }

    @Override
    public int encodedSize(InvoiceTenderDetails value) {
      // The size is the tagged amount plus the raw unknown bytes, which must agree with what
      // encode emits, because callers use it to frame the message.
      return Money.ADAPTER.encodedSizeWithTag(1, value.amount_money)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTenderDetails value) throws IOException {
      // The declared field is written before the unknown bytes; encodedSize counts the same two
      // parts.
      Money.ADAPTER.encodeWithTag(writer, 1, value.amount_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTenderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier amount through the setter, so only the last
          // one read is kept.
          case 1: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags are stored with their wire type so that encode can reproduce them.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InvoiceTenderDetails redact(InvoiceTenderDetails value) {
      Builder builder = value.newBuilder();
      // Redacts the nested Money instead of clearing it, and skips that step when no amount is
      // present.
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
