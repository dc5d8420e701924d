/*
 * Wire protocol-buffer message for one magnetic-stripe swipe, carrying a card and card reader
 * info; both are optional, so build() never throws. newBuilder() copies the fields into a mutable
 * Builder for changes, and the private adapter encodes tags 1 and 3 followed by the retained
 * unknown-field bytes. Decoding stores any other tag, including 2, as an unknown field, so it is
 * written back on re-encode. CREATOR lets the message travel through an Android Parcel using the
 * same adapter.
 */
package com.squareup.comms.protos.buyer;

import android.os.Parcelable;

import com.squareup.comms.protos.common.Card;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MagSwipe extends AndroidMessage<MagSwipe, MagSwipe.Builder> {
  public static final ProtoAdapter<MagSwipe> ADAPTER = new ProtoAdapter_MagSwipe();

  public static final Parcelable.Creator<MagSwipe> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The contents of this magstripe
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.comms.protos.common.Card#ADAPTER"
  )
  public final Card card;

  /**
   * Uses tag 3 and not 2, so a tag-2 record on the wire falls into the unknown fields and is kept
   * there.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.comms.protos.buyer.BuyerCardReaderInfo#ADAPTER"
  )
  public final BuyerCardReaderInfo card_reader_info;

  public MagSwipe(Card card, BuyerCardReaderInfo card_reader_info) {
    this(card, card_reader_info, ByteString.EMPTY);
  }

  public MagSwipe(Card card, BuyerCardReaderInfo card_reader_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card = card;
    this.card_reader_info = card_reader_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card = card;
    builder.card_reader_info = card_reader_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MagSwipe)) return false;
    MagSwipe o = (MagSwipe) other;
    // Internal.equals is used because either field may be null, and it treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card, o.card)
        && Internal.equals(card_reader_info, o.card_reader_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A missing field adds 0, so a null field and an empty hash contribute the same amount.
      result = result * 37 + (card != null ? card.hashCode() : 0);
      result = result * 37 + (card_reader_info != null ? card_reader_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Absent fields are not printed. If both are null the builder is empty, and replace(0, 2, ...)
    // clamps its end to length 0, giving "MagSwipe{}".
    if (card != null) builder.append(", card=").append(card);
    if (card_reader_info != null) builder.append(", card_reader_info=").append(card_reader_info);
    return builder.replace(0, 2, "MagSwipe{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MagSwipe, Builder> {
    public Card card;

    public BuyerCardReaderInfo card_reader_info;

    public Builder() {
    }

    /**
     * The contents of this magstripe
     */
    public Builder card(Card card) {
      this.card = card;
      return this;
    }

    public Builder card_reader_info(BuyerCardReaderInfo card_reader_info) {
      this.card_reader_info = card_reader_info;
      return this;
    }

    @Override
    public MagSwipe build() {
      // Has no required-field check, so a builder with nothing set still builds a message with
      // both fields null.
      return new MagSwipe(card, card_reader_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MagSwipe extends ProtoAdapter<MagSwipe> {
    public ProtoAdapter_MagSwipe() {
      super(FieldEncoding.LENGTH_DELIMITED, MagSwipe.class);
    }

    @Override
    public int encodedSize(MagSwipe value) {
      // A null field adds no bytes, which matches encode() writing nothing for it.
      return Card.ADAPTER.encodedSizeWithTag(1, value.card)
          + BuyerCardReaderInfo.ADAPTER.encodedSizeWithTag(3, value.card_reader_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MagSwipe value) throws IOException {
      Card.ADAPTER.encodeWithTag(writer, 1, value.card);
      BuyerCardReaderInfo.ADAPTER.encodeWithTag(writer, 3, value.card_reader_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MagSwipe decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until the end of this message's bounds; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.card(Card.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.card_reader_info(BuyerCardReaderInfo.ADAPTER.decode(reader));
            break;
          }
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
    public MagSwipe redact(MagSwipe value) {
      Builder builder = value.newBuilder();
      // Nested values are redacted only when present, then unknown fields are dropped so unparsed
      // content cannot pass through.
      if (builder.card != null) builder.card = Card.ADAPTER.redact(builder.card);
      if (builder.card_reader_info != null) builder.card_reader_info = BuyerCardReaderInfo.ADAPTER.redact(builder.card_reader_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
