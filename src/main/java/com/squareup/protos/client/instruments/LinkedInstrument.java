/*
 * An immutable message wrapping a single CardData field at tag 1. It comes with a Builder for
 * construction and a private Wire ProtoAdapter that sizes, encodes, decodes and redacts it. In
 * each direction the adapter passes the card_data bytes to CardData's own ADAPTER. Unrecognized
 * tags are kept as unknown fields and written back after tag 1.
 */
package com.squareup.protos.client.instruments;

import java.io.IOException;

import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bizbank.ListCardsResponse;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LinkedInstrument extends Message<LinkedInstrument, LinkedInstrument.Builder> {
  public static final ProtoAdapter<LinkedInstrument> ADAPTER = new ProtoAdapter_LinkedInstrument();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData card_data;

  public LinkedInstrument(CardData card_data) {
    this(card_data, ByteString.EMPTY);
  }

  public LinkedInstrument(CardData card_data, ByteString unknownFields) {
    // card_data is stored as given and may be null.
    super(ADAPTER, unknownFields);
    this.card_data = card_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_data = card_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkedInstrument)) return false;
    LinkedInstrument o = (LinkedInstrument) other;
    // Equal only when both the unknown bytes and card_data match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_data, o.card_data);
  }

  @Override
  public int hashCode() {
    // The cached hash starts from the unknown bytes' hash and adds card_data's hash with
    // multiplier 37 (0 when card_data is null).
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_data != null) builder.append(", card_data=").append(card_data);
    // ", card_data=..." has its first two characters replaced by "LinkedInstrument{". An empty
    // buffer gives "LinkedInstrument{}".
    return builder.replace(0, 2, "LinkedInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkedInstrument, Builder> {
    public CardData card_data;

    public Builder() {
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    @Override
    public LinkedInstrument build() {
      return new LinkedInstrument(card_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkedInstrument extends ProtoAdapter<LinkedInstrument> {
    ProtoAdapter_LinkedInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkedInstrument.class);
    }

    @Override
    public int encodedSize(LinkedInstrument value) {
      // Must match encode(): card_data's tagged size plus the unknown bytes' length.
      return CardData.ADAPTER.encodedSizeWithTag(1, value.card_data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkedInstrument value) throws IOException {
      CardData.ADAPTER.encodeWithTag(writer, 1, value.card_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkedInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1. A second tag 1 replaces the earlier card_data.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_data(CardData.ADAPTER.decode(reader)); break;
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
    public LinkedInstrument redact(LinkedInstrument value) {
      Builder builder = value.newBuilder();
      // card_data is swapped for CardData's redacted copy. Other tags are then removed by clearing
      // the unknown fields.
      if (builder.card_data != null) builder.card_data = CardData.ADAPTER.redact(builder.card_data);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
