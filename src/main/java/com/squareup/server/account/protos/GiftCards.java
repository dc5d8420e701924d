/*
 * Carries gift card settings as a protobuf message: an optional Money transaction minimum at tag 1
 * and an optional refund flag at tag 2, plus any unrecognized fields kept as raw bytes.
 * ProtoAdapter_GiftCards reads the wire format into Builder, and build() creates the immutable
 * message. populateDefaults and overlay create a builder through requireBuilder only when a field
 * must change, so a call that changes nothing returns the same instance. Parceling uses the
 * adapter's byte encoding.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.protos.common.Money;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class GiftCards extends Message<GiftCards, GiftCards.Builder> implements Parcelable, PopulatesDefaults<GiftCards>, OverlaysMessage<GiftCards> {
  public static final ProtoAdapter<GiftCards> ADAPTER = new ProtoAdapter_GiftCards();

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults fills in this value when the refund flag is absent, and transaction_minimum
   * has no default.
   */
  public static final Boolean DEFAULT_REFUND_TO_ANY_GIFT_CARD = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money transaction_minimum;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean refund_to_any_gift_card;

  public GiftCards(Money transaction_minimum, Boolean refund_to_any_gift_card) {
    this(transaction_minimum, refund_to_any_gift_card, ByteString.EMPTY);
  }

  public GiftCards(Money transaction_minimum, Boolean refund_to_any_gift_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_minimum = transaction_minimum;
    this.refund_to_any_gift_card = refund_to_any_gift_card;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_minimum = transaction_minimum;
    builder.refund_to_any_gift_card = refund_to_any_gift_card;
    // Unknown fields are copied too, so a message rebuilt from this builder still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCards)) return false;
    GiftCards o = (GiftCards) other;
    // Internal.equals compares the fields null-safely, so two unset fields count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_minimum, o.transaction_minimum)
        && Internal.equals(refund_to_any_gift_card, o.refund_to_any_gift_card);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, with null adding 0, so field
      // order changes the result; the value is cached with 0 meaning not yet computed.
      result = result * 37 + (transaction_minimum != null ? transaction_minimum.hashCode() : 0);
      result = result * 37 + (refund_to_any_gift_card != null ? refund_to_any_gift_card.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is prefixed by a comma and space, and replace swaps the first two characters
    // for the class prefix, so (null, true) prints GiftCards{refund_to_any_gift_card=true}.
    if (transaction_minimum != null) builder.append(", transaction_minimum=").append(transaction_minimum);
    if (refund_to_any_gift_card != null) builder.append(", refund_to_any_gift_card=").append(refund_to_any_gift_card);
    return builder.replace(0, 2, "GiftCards{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GiftCards> CREATOR = new Parcelable.Creator<GiftCards>() {
    @Override
    public GiftCards createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public GiftCards[] newArray(int size) {
      return new GiftCards[size];
    }
  };

  @Override
  public GiftCards populateDefaults() {
    Builder builder = null;
    // Only the refund flag gets a default: GiftCards(null, null) becomes GiftCards(null, false),
    // and an instance whose flag is already set is returned unchanged.
    if (this.refund_to_any_gift_card == null) builder = requireBuilder(builder).refund_to_any_gift_card(DEFAULT_REFUND_TO_ANY_GIFT_CARD);
    return builder == null ? this : builder.build();
  }

  @Override
  public GiftCards overlay(GiftCards up) {
    Builder builder = null;
    // Each field set in up replaces this one's value, and unset fields keep this one's; for
    // example, this (M, true) overlaid with (null, false) gives (M, false). Unknown fields come
    // from this instance only, through newBuilder.
    if (up.transaction_minimum != null) builder = requireBuilder(builder).transaction_minimum(up.transaction_minimum);
    if (up.refund_to_any_gift_card != null) builder = requireBuilder(builder).refund_to_any_gift_card(up.refund_to_any_gift_card);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<GiftCards, Builder> {
    public Money transaction_minimum;

    public Boolean refund_to_any_gift_card;

    public Builder() {
    }

    public Builder transaction_minimum(Money transaction_minimum) {
      this.transaction_minimum = transaction_minimum;
      return this;
    }

    public Builder refund_to_any_gift_card(Boolean refund_to_any_gift_card) {
      this.refund_to_any_gift_card = refund_to_any_gift_card;
      return this;
    }

    @Override
    public GiftCards build() {
      return new GiftCards(transaction_minimum, refund_to_any_gift_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftCards extends ProtoAdapter<GiftCards> {
    ProtoAdapter_GiftCards() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftCards.class);
    }

    @Override
    public int encodedSize(GiftCards value) {
      // The sum has to cover the same parts that encode writes; in Wire the tagged size of a null
      // value is zero, so an unset field adds nothing.
      return com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.transaction_minimum)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.refund_to_any_gift_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftCards value) throws IOException {
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.transaction_minimum);
      // Known fields are written first in tag order, then the preserved unknown bytes; a null
      // field writes nothing.
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.refund_to_any_gift_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftCards decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites, so the last decoded value
          // wins.
          case 1: builder.transaction_minimum(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 2: builder.refund_to_any_gift_card(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are kept with their wire type so that encode writes them back.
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
    public GiftCards redact(GiftCards value) {
      Builder builder = value.newBuilder();
      // The nested Money is redacted with its own adapter, the refund flag is kept as is, and
      // unknown fields are dropped.
      if (builder.transaction_minimum != null) builder.transaction_minimum = com.squareup.protos.common.Money.ADAPTER.redact(builder.transaction_minimum);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
