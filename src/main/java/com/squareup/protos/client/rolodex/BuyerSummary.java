/*
 * Defines an immutable protobuf message of three optional Long values and a Money amount, along
 * with its Builder and ProtoAdapter. Builder setters and decode fill the same four fields, and
 * build() passes them with the collected unknown fields to the full constructor. encode and
 * encodedSize walk tags 1 to 4 in order and then the unknown bytes, and redaction keeps every
 * field and removes only unknown fields.
 */
package com.squareup.protos.client.rolodex;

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

/** The customer's purchases at the merchant, summed up. */
public final class BuyerSummary extends Message<BuyerSummary, BuyerSummary.Builder> {
  public static final ProtoAdapter<BuyerSummary> ADAPTER = new ProtoAdapter_BuyerSummary();

  private static final long serialVersionUID = 0L;

  /**
   * A boxed Long, so an absent tag 1 stays null instead of reading as 0; the same holds for the
   * other two Long fields.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long first_visit_ms;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long last_visit_ms;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_count;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_spent;

  public BuyerSummary(Long first_visit_ms, Long last_visit_ms, Long transaction_count, Money total_spent) {
    this(first_visit_ms, last_visit_ms, transaction_count, total_spent, ByteString.EMPTY);
  }

  public BuyerSummary(Long first_visit_ms, Long last_visit_ms, Long transaction_count, Money total_spent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.first_visit_ms = first_visit_ms;
    this.last_visit_ms = last_visit_ms;
    this.transaction_count = transaction_count;
    // Stored as given; no check relates first_visit_ms to last_visit_ms or transaction_count to
    // total_spent.
    this.total_spent = total_spent;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.first_visit_ms = first_visit_ms;
    builder.last_visit_ms = last_visit_ms;
    builder.transaction_count = transaction_count;
    builder.total_spent = total_spent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuyerSummary)) return false;
    BuyerSummary o = (BuyerSummary) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(first_visit_ms, o.first_visit_ms)
        && Internal.equals(last_visit_ms, o.last_visit_ms)
        && Internal.equals(transaction_count, o.transaction_count)
        && Internal.equals(total_spent, o.total_spent);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, so a null field and a field whose hash is 0 (such as Long 0) hash the
      // same; equals still tells them apart through Internal.equals.
      result = result * 37 + (first_visit_ms != null ? first_visit_ms.hashCode() : 0);
      result = result * 37 + (last_visit_ms != null ? last_visit_ms.hashCode() : 0);
      result = result * 37 + (transaction_count != null ? transaction_count.hashCode() : 0);
      result = result * 37 + (total_spent != null ? total_spent.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, so a summary with no fields set prints as BuyerSummary{}.
    if (first_visit_ms != null) builder.append(", first_visit_ms=").append(first_visit_ms);
    if (last_visit_ms != null) builder.append(", last_visit_ms=").append(last_visit_ms);
    if (transaction_count != null) builder.append(", transaction_count=").append(transaction_count);
    if (total_spent != null) builder.append(", total_spent=").append(total_spent);
    return builder.replace(0, 2, "BuyerSummary{").append('}').toString();
  }

  /**
   * Setters store values without checks and return the builder for chaining; build() can be called
   * with any field still null.
   */
  public static final class Builder extends Message.Builder<BuyerSummary, Builder> {
    public Long first_visit_ms;

    public Long last_visit_ms;

    public Long transaction_count;

    public Money total_spent;

    public Builder() {
    }

    public Builder first_visit_ms(Long first_visit_ms) {
      this.first_visit_ms = first_visit_ms;
      return this;
    }

    public Builder last_visit_ms(Long last_visit_ms) {
      this.last_visit_ms = last_visit_ms;
      return this;
    }

    public Builder transaction_count(Long transaction_count) {
      this.transaction_count = transaction_count;
      return this;
    }

    public Builder total_spent(Money total_spent) {
      this.total_spent = total_spent;
      return this;
    }

    @Override
    public BuyerSummary build() {
      return new BuyerSummary(first_visit_ms, last_visit_ms, transaction_count, total_spent, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BuyerSummary extends ProtoAdapter<BuyerSummary> {
    ProtoAdapter_BuyerSummary() {
      super(FieldEncoding.LENGTH_DELIMITED, BuyerSummary.class);
    }

    @Override
    public int encodedSize(BuyerSummary value) {
      // The leading 0 only starts the sum. INT64 values are varints, so a non-negative value under
      // 128 costs 1 tag byte + 1 byte, while any negative value costs 1 + 10 bytes.
      return 0
          + ProtoAdapter.INT64.encodedSizeWithTag(1, value.first_visit_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_visit_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.transaction_count)
          + Money.ADAPTER.encodedSizeWithTag(4, value.total_spent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BuyerSummary value) throws IOException {
      // Fields go out in tag order and null ones are skipped, matching encodedSize term for term.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.first_visit_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_visit_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.transaction_count);
      Money.ADAPTER.encodeWithTag(writer, 4, value.total_spent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BuyerSummary decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each record overwrites the builder's field, so if tag 1 appears twice the later value
          // wins.
          case 1: builder.first_visit_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.last_visit_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.transaction_count(ProtoAdapter.INT64.decode(reader)); break;
          // A second tag-4 record replaces the first Money value rather than merging into it.
          case 4: builder.total_spent(Money.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are read raw by their wire type and kept, so encode writes them
            // back after tag 4.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage with the token from beginMessage marks the end of this message, which lets the
      // same reader carry on with an enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BuyerSummary redact(BuyerSummary value) {
      // The copy keeps all four fields, total_spent included as is, and loses only its unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
