package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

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

/**
 * Top-level flags message. Each nested group is an optional field, so an absent group stays null
 * rather than becoming an empty message.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Field number 140 on the wire. Changing it breaks decoding of data already encoded with this
   * number.
   */
  @WireField( adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Giftcard#ADAPTER", tag = 140)
  public final Giftcard giftcard;

  public static final class Giftcard extends Message<Giftcard, Giftcard.Builder> implements Parcelable, PopulatesDefaults<Giftcard>, OverlaysMessage<Giftcard> {
    /**
     * Fixed at 0 so Java serialization stays compatible as long as the fields keep their shape.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Giftcard> ADAPTER = new ProtoAdapter_Giftcard();

    // Parcels carry the message in its protobuf encoding.
    public static final Parcelable.Creator<Giftcard> CREATOR = new Parcelable.Creator<Giftcard>() {
      @Override
      public Giftcard createFromParcel(Parcel source) {
        try {
          // Must read exactly what writeToParcel writes, a single byte array holding the protobuf
          // encoding. A decode IOException is rethrown unchecked because createFromParcel cannot
          // throw checked exceptions.
          return Giftcard.ADAPTER.decode(source.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public Giftcard[] newArray(int size) {
        return new Giftcard[size];
      }
    };

    /**
     * All Giftcard defaults are chained off this one, so every one of them is false. Changing this
     * value changes all of them unless the chain is broken.
     */
    public static final Boolean DEFAULT_GIFT_CARD_ON_FILE = false;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean gift_card_on_file;

    public static final Boolean DEFAULT_ANDROID_THIRD_PARTY_GC_SUPPORT = Giftcard.DEFAULT_GIFT_CARD_ON_FILE;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean android_third_party_gc_support;

    public static final Boolean DEFAULT_SHOW_PLASTIC_GIFT_CARDS = Giftcard.DEFAULT_ANDROID_THIRD_PARTY_GC_SUPPORT;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean show_plastic_gift_cards;

    public static final Boolean DEFAULT_CAN_USE_CASHOUT_REASON = Giftcard.DEFAULT_SHOW_PLASTIC_GIFT_CARDS;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean can_use_cashout_reason;

    public static final Boolean DEFAULT_REFUND_TO_GIFT_CARD_ANDROID = Giftcard.DEFAULT_CAN_USE_CASHOUT_REASON;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean refund_to_gift_card_android;

    public static final Boolean DEFAULT_SELL_EGIFT_ON_POS = Giftcard.DEFAULT_REFUND_TO_GIFT_CARD_ANDROID;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean sell_egift_on_pos;

    public static final Boolean DEFAULT_CONFIGURE_EGIFT_ON_POS = Giftcard.DEFAULT_SELL_EGIFT_ON_POS;

    @WireField( adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean configure_egift_on_pos;

    public Giftcard(Boolean gift_card_on_file, Boolean android_third_party_gc_support,
        Boolean show_plastic_gift_cards, Boolean can_use_cashout_reason,
        Boolean refund_to_gift_card_android, Boolean sell_egift_on_pos,
        Boolean configure_egift_on_pos) {
      // Starts with no unknown fields.
      this(gift_card_on_file, android_third_party_gc_support, show_plastic_gift_cards, can_use_cashout_reason, refund_to_gift_card_android, sell_egift_on_pos, configure_egift_on_pos, ByteString.EMPTY);
    }

    public Giftcard(Boolean gift_card_on_file, Boolean android_third_party_gc_support,
        Boolean show_plastic_gift_cards, Boolean can_use_cashout_reason,
        Boolean refund_to_gift_card_android, Boolean sell_egift_on_pos,
        Boolean configure_egift_on_pos, ByteString unknownFields) {
      // The adapter is handed to the base class together with any unknown fields kept from
      // decoding.
      super(ADAPTER, unknownFields);
      this.gift_card_on_file = gift_card_on_file;
      this.android_third_party_gc_support = android_third_party_gc_support;
      this.show_plastic_gift_cards = show_plastic_gift_cards;
      this.can_use_cashout_reason = can_use_cashout_reason;
      this.refund_to_gift_card_android = refund_to_gift_card_android;
      this.sell_egift_on_pos = sell_egift_on_pos;
      this.configure_egift_on_pos = configure_egift_on_pos;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.gift_card_on_file = gift_card_on_file;
      builder.android_third_party_gc_support = android_third_party_gc_support;
      builder.show_plastic_gift_cards = show_plastic_gift_cards;
      builder.can_use_cashout_reason = can_use_cashout_reason;
      builder.refund_to_gift_card_android = refund_to_gift_card_android;
      builder.sell_egift_on_pos = sell_egift_on_pos;
      builder.configure_egift_on_pos = configure_egift_on_pos;
      // Unknown fields are carried over, so a message rebuilt from this builder still re-encodes
      // tags this class does not know.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Giftcard)) return false;
      Giftcard o = (Giftcard) other;
      // Unknown fields take part in equality. Two messages with the same known fields but
      // different unknown bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(gift_card_on_file, o.gift_card_on_file)
          && Internal.equals(android_third_party_gc_support, o.android_third_party_gc_support)
          && Internal.equals(show_plastic_gift_cards, o.show_plastic_gift_cards)
          && Internal.equals(can_use_cashout_reason, o.can_use_cashout_reason)
          && Internal.equals(refund_to_gift_card_android, o.refund_to_gift_card_android)
          && Internal.equals(sell_egift_on_pos, o.sell_egift_on_pos)
          && Internal.equals(configure_egift_on_pos, o.configure_egift_on_pos);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. This
      // is valid only because every field is final. A hash that happens to equal 0 is simply
      // recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0. Field order matters, because each step multiplies the running
        // result by 37.
        result = result * 37 + (gift_card_on_file != null ? gift_card_on_file.hashCode() : 0);
        result = result * 37 + (android_third_party_gc_support != null ? android_third_party_gc_support.hashCode() : 0);
        result = result * 37 + (show_plastic_gift_cards != null ? show_plastic_gift_cards.hashCode() : 0);
        result = result * 37 + (can_use_cashout_reason != null ? can_use_cashout_reason.hashCode() : 0);
        result = result * 37 + (refund_to_gift_card_android != null ? refund_to_gift_card_android.hashCode() : 0);
        result = result * 37 + (sell_egift_on_pos != null ? sell_egift_on_pos.hashCode() : 0);
        result = result * 37 + (configure_egift_on_pos != null ? configure_egift_on_pos.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
      // No file descriptors are written, so there are no special contents to report.
      return 0;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gift_card_on_file != null) builder.append(", gift_card_on_file=").append(gift_card_on_file);
      if (android_third_party_gc_support != null) builder.append(", android_third_party_gc_support=").append(android_third_party_gc_support);
      if (show_plastic_gift_cards != null) builder.append(", show_plastic_gift_cards=").append(show_plastic_gift_cards);
      if (can_use_cashout_reason != null) builder.append(", can_use_cashout_reason=").append(can_use_cashout_reason);
      if (refund_to_gift_card_android != null) builder.append(", refund_to_gift_card_android=").append(refund_to_gift_card_android);
      if (sell_egift_on_pos != null) builder.append(", sell_egift_on_pos=").append(sell_egift_on_pos);
      if (configure_egift_on_pos != null) builder.append(", configure_egift_on_pos=").append(configure_egift_on_pos);
      // Every present field appends a leading ", ", and the first two characters are replaced with
      // the prefix. For example, only gift_card_on_file=true gives
      // "Giftcard{gift_card_on_file=true}". With no fields set the buffer is empty, replace clamps
      // the end to the length, and the result is "Giftcard{}".
      return builder.replace(0, 2, "Giftcard{").append('}').toString();
    }

    /**
     * Fills each null field with its default, which is always false. Returns this unchanged when
     * no field is null, so no copy is made.
     */
    public Giftcard populateDefaults() {
      Builder builder = null;
      if (gift_card_on_file == null) builder = requireBuilder(builder).gift_card_on_file(DEFAULT_GIFT_CARD_ON_FILE);
      if (android_third_party_gc_support == null) builder = requireBuilder(builder).android_third_party_gc_support(DEFAULT_ANDROID_THIRD_PARTY_GC_SUPPORT);
      if (show_plastic_gift_cards == null) builder = requireBuilder(builder).show_plastic_gift_cards(DEFAULT_SHOW_PLASTIC_GIFT_CARDS);
      if (can_use_cashout_reason == null) builder = requireBuilder(builder).can_use_cashout_reason(DEFAULT_CAN_USE_CASHOUT_REASON);
      if (refund_to_gift_card_android == null) builder = requireBuilder(builder).refund_to_gift_card_android(DEFAULT_REFUND_TO_GIFT_CARD_ANDROID);
      if (sell_egift_on_pos == null) builder = requireBuilder(builder).sell_egift_on_pos(DEFAULT_SELL_EGIFT_ON_POS);
      if (configure_egift_on_pos == null) builder = requireBuilder(builder).configure_egift_on_pos(DEFAULT_CONFIGURE_EGIFT_ON_POS);
      return builder == null ? this : builder.build();
    }

    /**
     * Each field set in overlay replaces the value here, and fields null in overlay keep this
     * message's value. Unknown fields come from this message only. Returns this when overlay sets
     * nothing. A null overlay throws NullPointerException.
     */
    public Giftcard overlay(Giftcard overlay) {
      Builder builder = null;
      if (overlay.gift_card_on_file != null) builder = requireBuilder(builder).gift_card_on_file(overlay.gift_card_on_file);
      if (overlay.android_third_party_gc_support != null) builder = requireBuilder(builder).android_third_party_gc_support(overlay.android_third_party_gc_support);
      if (overlay.show_plastic_gift_cards != null) builder = requireBuilder(builder).show_plastic_gift_cards(overlay.show_plastic_gift_cards);
      if (overlay.can_use_cashout_reason != null) builder = requireBuilder(builder).can_use_cashout_reason(overlay.can_use_cashout_reason);
      if (overlay.refund_to_gift_card_android != null) builder = requireBuilder(builder).refund_to_gift_card_android(overlay.refund_to_gift_card_android);
      if (overlay.sell_egift_on_pos != null) builder = requireBuilder(builder).sell_egift_on_pos(overlay.sell_egift_on_pos);
      if (overlay.configure_egift_on_pos != null) builder = requireBuilder(builder).configure_egift_on_pos(overlay.configure_egift_on_pos);
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only on the first field that needs changing, so calls that change
     * nothing allocate nothing.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Giftcard, Builder> {
      public Boolean gift_card_on_file;

      public Boolean android_third_party_gc_support;

      public Boolean show_plastic_gift_cards;

      public Boolean can_use_cashout_reason;

      public Boolean refund_to_gift_card_android;

      public Boolean sell_egift_on_pos;

      public Boolean configure_egift_on_pos;

      public Builder() {
      }

      public Builder gift_card_on_file(Boolean gift_card_on_file) {
        this.gift_card_on_file = gift_card_on_file;
        return this;
      }

      public Builder android_third_party_gc_support(Boolean android_third_party_gc_support) {
        this.android_third_party_gc_support = android_third_party_gc_support;
        return this;
      }

      public Builder show_plastic_gift_cards(Boolean show_plastic_gift_cards) {
        this.show_plastic_gift_cards = show_plastic_gift_cards;
        return this;
      }

      public Builder can_use_cashout_reason(Boolean can_use_cashout_reason) {
        this.can_use_cashout_reason = can_use_cashout_reason;
        return this;
      }

      public Builder refund_to_gift_card_android(Boolean refund_to_gift_card_android) {
        this.refund_to_gift_card_android = refund_to_gift_card_android;
        return this;
      }

      public Builder sell_egift_on_pos(Boolean sell_egift_on_pos) {
        this.sell_egift_on_pos = sell_egift_on_pos;
        return this;
      }

      public Builder configure_egift_on_pos(Boolean configure_egift_on_pos) {
        this.configure_egift_on_pos = configure_egift_on_pos;
        return this;
      }

      @Override
      public Giftcard build() {
        // Unknown fields collected during decode or copied by newBuilder are kept in the built
        // message.
        return new Giftcard(gift_card_on_file, android_third_party_gc_support, show_plastic_gift_cards, can_use_cashout_reason, refund_to_gift_card_android, sell_egift_on_pos, configure_egift_on_pos, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Giftcard extends ProtoAdapter<Giftcard> {
      ProtoAdapter_Giftcard() {
        // Nested messages travel length-delimited inside their parent.
        super(FieldEncoding.LENGTH_DELIMITED, Giftcard.class);
      }

      @Override
      public int encodedSize(Giftcard value) {
        // Must agree byte for byte with encode. Null fields take no bytes, and unknown fields
        // count at their raw size.
        return (value.gift_card_on_file != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.gift_card_on_file) : 0)
            + (value.android_third_party_gc_support != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.android_third_party_gc_support) : 0)
            + (value.show_plastic_gift_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_plastic_gift_cards) : 0)
            + (value.can_use_cashout_reason != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_use_cashout_reason) : 0)
            + (value.refund_to_gift_card_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.refund_to_gift_card_android) : 0)
            + (value.sell_egift_on_pos != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.sell_egift_on_pos) : 0)
            + (value.configure_egift_on_pos != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.configure_egift_on_pos) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Giftcard value) throws IOException {
        // Null fields are skipped, so absence survives a round trip instead of turning into false.
        // Known tags are 1, 4, 6, 7, 8, 9 and 10.
        if (value.gift_card_on_file != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.gift_card_on_file);
        if (value.android_third_party_gc_support != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.android_third_party_gc_support);
        if (value.show_plastic_gift_cards != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_plastic_gift_cards);
        if (value.can_use_cashout_reason != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_use_cashout_reason);
        if (value.refund_to_gift_card_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.refund_to_gift_card_android);
        if (value.sell_egift_on_pos != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.sell_egift_on_pos);
        if (value.configure_egift_on_pos != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.configure_egift_on_pos);
        // Unknown fields are written after the known ones so they are passed on unchanged.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Giftcard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token returned here must be passed to endMessage after the loop, or the reader will
        // not leave this message's bounds correctly.
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // If a tag repeats, the last value read wins.
              builder.gift_card_on_file(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 4: {
              builder.android_third_party_gc_support(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 6: {
              builder.show_plastic_gift_cards(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 7: {
              builder.can_use_cashout_reason(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 8: {
              builder.refund_to_gift_card_android(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 9: {
              builder.sell_egift_on_pos(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 10: {
              builder.configure_egift_on_pos(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            // Any other tag, including the numbers 2, 3 and 5 not used above, is decoded by its
            // wire type and kept as an unknown field rather than dropped.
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
      public Giftcard redact(Giftcard value) {
        // Only unknown fields are removed. Every known flag keeps its value.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Deposits flags message, following the same pattern as Giftcard.
   */
  public static final class Deposits extends Message<Deposits, Deposits.Builder> implements Parcelable, PopulatesDefaults<Deposits>, OverlaysMessage<Deposits> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Deposits> ADAPTER = new ProtoAdapter_Deposits();

    /**
     * Every Deposits default below is chained off this one, so all of them are false.
     */
    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT = false;

    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_DETAIL = Deposits.DEFAULT_USE_DEPOSITS_REPORT;

    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS = Deposits.DEFAULT_USE_DEPOSITS_REPORT_DETAIL;

    public static final Boolean DEFAULT_VIEW_BANK_ACCOUNT = Deposits.DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS;

    public static final Boolean DEFAULT_USE_INSTANT_DEPOSIT = Deposits.DEFAULT_VIEW_BANK_ACCOUNT;

    public static final Boolean DEFAULT_INSTANT_DEPOSIT_REQUIRES_LINKED_CARD = Deposits.DEFAULT_USE_INSTANT_DEPOSIT;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING = Deposits.DEFAULT_INSTANT_DEPOSIT_REQUIRES_LINKED_CARD;

    public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE = Deposits.DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING;

    public static final Boolean DEFAULT_USE_SAME_DAY_DEPOSIT = Deposits.DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE;

    public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_IN_DEPOSITS_APPLET = Deposits.DEFAULT_USE_SAME_DAY_DEPOSIT;

    public static final Boolean DEFAULT_BANK_LINK_POST_SIGNUP = Deposits.DEFAULT_USE_DEPOSITS_REPORT_IN_DEPOSITS_APPLET;

    public static final Boolean DEFAULT_BANK_LINK_IN_APP = Deposits.DEFAULT_BANK_LINK_POST_SIGNUP;

    public static final Boolean DEFAULT_BANK_RESEND_EMAIL = Deposits.DEFAULT_BANK_LINK_IN_APP;

    public static final Boolean DEFAULT_DEPRECATE_DEPOSIT_REPORTS_IN_REPORTS_APPLET = Deposits.DEFAULT_BANK_RESEND_EMAIL;
  }
}
