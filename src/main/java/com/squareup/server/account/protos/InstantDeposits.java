/*
 * A protobuf message holding two fee structures and a linked card, each an optional nested
 * message, with FeeStructure and LinkedCard defined inside it. Each class pairs an immutable
 * message with a mutable Builder and a private adapter. decode fills a Builder tag by tag and
 * builds once the message ends. encode writes known tags in ascending order and then the retained
 * unknown bytes. populateDefaults and overlay start from a null builder and copy the message
 * through requireBuilder only when a field changes, so a call that changes nothing returns the
 * same instance.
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

public final class InstantDeposits extends Message<InstantDeposits, InstantDeposits.Builder> implements Parcelable, PopulatesDefaults<InstantDeposits>, OverlaysMessage<InstantDeposits> {
  public static final ProtoAdapter<InstantDeposits> ADAPTER = new ProtoAdapter_InstantDeposits();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 and 2 share the FeeStructure adapter, so only the tag number tells the two fees apart
   * on the wire; swapping tags in decode or encode would silently exchange them.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.protos.InstantDeposits$FeeStructure#ADAPTER"
  )
  public final InstantDeposits.FeeStructure instant_deposit_fee;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.protos.InstantDeposits$FeeStructure#ADAPTER"
  )
  public final InstantDeposits.FeeStructure same_day_deposit_fee;

  /**
   * When present this is a LinkedCard with no declared fields, so everything it carries lives in
   * its unknown bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.protos.InstantDeposits$LinkedCard#ADAPTER"
  )
  public final InstantDeposits.LinkedCard linked_card;

  /**
   * A null argument means the field is absent: it is skipped when encoding and left out of
   * toString.
   */
  public InstantDeposits(InstantDeposits.FeeStructure instant_deposit_fee, InstantDeposits.FeeStructure same_day_deposit_fee, InstantDeposits.LinkedCard linked_card) {
    this(instant_deposit_fee, same_day_deposit_fee, linked_card, ByteString.EMPTY);
  }

  public InstantDeposits(InstantDeposits.FeeStructure instant_deposit_fee, InstantDeposits.FeeStructure same_day_deposit_fee, InstantDeposits.LinkedCard linked_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instant_deposit_fee = instant_deposit_fee;
    this.same_day_deposit_fee = same_day_deposit_fee;
    this.linked_card = linked_card;
  }

  /**
   * The builder starts with every field and the unknown bytes of this message, so changing one
   * field and calling build keeps the rest.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instant_deposit_fee = instant_deposit_fee;
    builder.same_day_deposit_fee = same_day_deposit_fee;
    builder.linked_card = linked_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first. Each nested field is then compared with Internal.equals,
   * which treats two nulls as equal and otherwise uses the nested message's equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstantDeposits)) return false;
    InstantDeposits o = (InstantDeposits) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instant_deposit_fee, o.instant_deposit_fee)
        && Internal.equals(same_day_deposit_fee, o.same_day_deposit_fee)
        && Internal.equals(linked_card, o.linked_card);
  }

  /**
   * The hash is ((u*37 + a)*37 + b)*37 + c, where u is the unknown-fields hash and a, b, c are the
   * field hashes, or 0 for null; int overflow wraps. It is cached in the inherited slot, where 0
   * means not yet computed.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instant_deposit_fee != null ? instant_deposit_fee.hashCode() : 0);
      result = result * 37 + (same_day_deposit_fee != null ? same_day_deposit_fee.hashCode() : 0);
      result = result * 37 + (linked_card != null ? linked_card.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each present field appends ", name=value", and the final replace swaps the leading ", " for
   * the class prefix. Example: with only linked_card set the result is
   * "InstantDeposits{linked_card=LinkedCard{}}"; with nothing set the prefix is inserted into the
   * empty builder, giving "InstantDeposits{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instant_deposit_fee != null) builder.append(", instant_deposit_fee=").append(instant_deposit_fee);
    if (same_day_deposit_fee != null) builder.append(", same_day_deposit_fee=").append(same_day_deposit_fee);
    if (linked_card != null) builder.append(", linked_card=").append(linked_card);
    return builder.replace(0, 2, "InstantDeposits{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android reads this static CREATOR to unparcel. It reverses writeToParcel by decoding the byte
   * array and wraps IOException in RuntimeException, since the interface cannot throw checked
   * exceptions.
   */
  public static final Parcelable.Creator<InstantDeposits> CREATOR = new Parcelable.Creator<InstantDeposits>() {
    @Override
    public InstantDeposits createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public InstantDeposits[] newArray(int size) {
      return new InstantDeposits[size];
    }
  };

  /**
   * Defaults are pushed only into nested messages that are present; absent ones stay null and are
   * not created. Each child result is compared by identity, so a child with nothing to fill
   * returns itself and leaves the parent untouched. Example: if instant_deposit_fee has a null
   * fee_basis_points, its populateDefaults returns a new FeeStructure holding 0, and this method
   * copies itself and replaces that one field.
   */
  @Override
  public InstantDeposits populateDefaults() {
    Builder builder = null;
    if (this.instant_deposit_fee != null) {
      InstantDeposits.FeeStructure _instant_deposit_fee = this.instant_deposit_fee.populateDefaults();
      if (_instant_deposit_fee != this.instant_deposit_fee) builder = requireBuilder(builder).instant_deposit_fee(_instant_deposit_fee);
    }
    if (this.same_day_deposit_fee != null) {
      InstantDeposits.FeeStructure _same_day_deposit_fee = this.same_day_deposit_fee.populateDefaults();
      if (_same_day_deposit_fee != this.same_day_deposit_fee) builder = requireBuilder(builder).same_day_deposit_fee(_same_day_deposit_fee);
    }
    if (this.linked_card != null) {
      InstantDeposits.LinkedCard _linked_card = this.linked_card.populateDefaults();
      if (_linked_card != this.linked_card) builder = requireBuilder(builder).linked_card(_linked_card);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * up must not be null, because its fields are read directly. Each non-null field of up replaces
   * the whole field here, with no merge inside the nested message, and null fields of up keep this
   * message's value. The result keeps this message's unknown fields and drops up's. Example: this
   * has both fees and up has only linked_card, so the result has both fees and up's card.
   */
  @Override
  public InstantDeposits overlay(InstantDeposits up) {
    Builder builder = null;
    if (up.instant_deposit_fee != null) builder = requireBuilder(builder).instant_deposit_fee(up.instant_deposit_fee);
    if (up.same_day_deposit_fee != null) builder = requireBuilder(builder).same_day_deposit_fee(up.same_day_deposit_fee);
    if (up.linked_card != null) builder = requireBuilder(builder).linked_card(up.linked_card);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy on the first change and returns the same builder afterwards, so several
   * changed fields collect in one builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * The mutable form used by decode, populateDefaults, overlay and redact; its fields are public
   * so those callers set them directly.
   */
  public static final class Builder extends Message.Builder<InstantDeposits, Builder> {
    public InstantDeposits.FeeStructure instant_deposit_fee;

    public InstantDeposits.FeeStructure same_day_deposit_fee;

    public InstantDeposits.LinkedCard linked_card;

    public Builder() {
    }

    public Builder instant_deposit_fee(InstantDeposits.FeeStructure instant_deposit_fee) {
      this.instant_deposit_fee = instant_deposit_fee;
      return this;
    }

    public Builder same_day_deposit_fee(InstantDeposits.FeeStructure same_day_deposit_fee) {
      this.same_day_deposit_fee = same_day_deposit_fee;
      return this;
    }

    public Builder linked_card(InstantDeposits.LinkedCard linked_card) {
      this.linked_card = linked_card;
      return this;
    }

    /**
     * Unknown fields added to this builder become the unknown bytes of the new message.
     */
    @Override
    public InstantDeposits build() {
      return new InstantDeposits(instant_deposit_fee, same_day_deposit_fee, linked_card, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED makes Wire write this message with a length prefix when it is nested inside
   * another message.
   */
  private static final class ProtoAdapter_InstantDeposits extends ProtoAdapter<InstantDeposits> {
    ProtoAdapter_InstantDeposits() {
      super(FieldEncoding.LENGTH_DELIMITED, InstantDeposits.class);
    }

    /**
     * This must match encode byte for byte. Null fields add 0 through encodedSizeWithTag, and the
     * unknown bytes are counted raw because encode writes them with no extra tag or length.
     */
    @Override
    public int encodedSize(InstantDeposits value) {
      return InstantDeposits.FeeStructure.ADAPTER.encodedSizeWithTag(1, value.instant_deposit_fee)
          + InstantDeposits.FeeStructure.ADAPTER.encodedSizeWithTag(2, value.same_day_deposit_fee)
          + InstantDeposits.LinkedCard.ADAPTER.encodedSizeWithTag(3, value.linked_card)
          + value.unknownFields().size();
    }

    /**
     * Known fields go out in tag order, then the retained unknown bytes are appended as they are.
     * Unrecognized tags survive a decode and encode round trip, though they end up after the known
     * ones.
     */
    @Override
    public void encode(ProtoWriter writer, InstantDeposits value) throws IOException {
      InstantDeposits.FeeStructure.ADAPTER.encodeWithTag(writer, 1, value.instant_deposit_fee);
      InstantDeposits.FeeStructure.ADAPTER.encodeWithTag(writer, 2, value.same_day_deposit_fee);
      InstantDeposits.LinkedCard.ADAPTER.encodeWithTag(writer, 3, value.linked_card);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage returns a token that marks this message's bounds, and endMessage(token) returns
     * the reader to the enclosing message. If a tag appears twice in the input, the later value
     * wins, because the builder setters only assign.
     */
    @Override
    public InstantDeposits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instant_deposit_fee(InstantDeposits.FeeStructure.ADAPTER.decode(reader)); break;
          case 2: builder.same_day_deposit_fee(InstantDeposits.FeeStructure.ADAPTER.decode(reader)); break;
          case 3: builder.linked_card(InstantDeposits.LinkedCard.ADAPTER.decode(reader)); break;
          // For an unrecognized tag, the peeked wire encoding picks the raw adapter that consumes
          // exactly that field, which keeps the reader aligned on the next tag.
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

    /**
     * Each present nested message is redacted by its own adapter, then this level's unknown fields
     * are cleared, so unknown data is removed at every depth.
     */
    @Override
    public InstantDeposits redact(InstantDeposits value) {
      Builder builder = value.newBuilder();
      if (builder.instant_deposit_fee != null) builder.instant_deposit_fee = InstantDeposits.FeeStructure.ADAPTER.redact(builder.instant_deposit_fee);
      if (builder.same_day_deposit_fee != null) builder.same_day_deposit_fee = InstantDeposits.FeeStructure.ADAPTER.redact(builder.same_day_deposit_fee);
      if (builder.linked_card != null) builder.linked_card = InstantDeposits.LinkedCard.ADAPTER.redact(builder.linked_card);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message of one 32-bit integer and three Money amounts; only fee_basis_points has a
   * default.
   */
  public static final class FeeStructure extends Message<FeeStructure, FeeStructure.Builder> implements Parcelable, PopulatesDefaults<FeeStructure>, OverlaysMessage<FeeStructure> {
    public static final ProtoAdapter<FeeStructure> ADAPTER = new ProtoAdapter_FeeStructure();

    private static final long serialVersionUID = 0L;

    /**
     * The value populateDefaults supplies when fee_basis_points is absent.
     */
    public static final Integer DEFAULT_FEE_BASIS_POINTS = 0;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer fee_basis_points;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money fee_amount;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_fee_amount;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money minimum_fee_deposit_limit;

    public FeeStructure(Integer fee_basis_points, Money fee_amount, Money minimum_fee_amount, Money minimum_fee_deposit_limit) {
      this(fee_basis_points, fee_amount, minimum_fee_amount, minimum_fee_deposit_limit, ByteString.EMPTY);
    }

    public FeeStructure(Integer fee_basis_points, Money fee_amount, Money minimum_fee_amount, Money minimum_fee_deposit_limit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fee_basis_points = fee_basis_points;
      this.fee_amount = fee_amount;
      this.minimum_fee_amount = minimum_fee_amount;
      this.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.fee_basis_points = fee_basis_points;
      builder.fee_amount = fee_amount;
      builder.minimum_fee_amount = minimum_fee_amount;
      builder.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeeStructure)) return false;
      FeeStructure o = (FeeStructure) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(fee_basis_points, o.fee_basis_points)
          && Internal.equals(fee_amount, o.fee_amount)
          && Internal.equals(minimum_fee_amount, o.minimum_fee_amount)
          && Internal.equals(minimum_fee_deposit_limit, o.minimum_fee_deposit_limit);
    }

    /**
     * Same scheme as the outer hash, over four fields: ((((u*37 + a)*37 + b)*37 + c)*37 + d), with
     * 0 for any null field.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (fee_basis_points != null ? fee_basis_points.hashCode() : 0);
        result = result * 37 + (fee_amount != null ? fee_amount.hashCode() : 0);
        result = result * 37 + (minimum_fee_amount != null ? minimum_fee_amount.hashCode() : 0);
        result = result * 37 + (minimum_fee_deposit_limit != null ? minimum_fee_deposit_limit.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (fee_basis_points != null) builder.append(", fee_basis_points=").append(fee_basis_points);
      if (fee_amount != null) builder.append(", fee_amount=").append(fee_amount);
      if (minimum_fee_amount != null) builder.append(", minimum_fee_amount=").append(minimum_fee_amount);
      if (minimum_fee_deposit_limit != null) builder.append(", minimum_fee_deposit_limit=").append(minimum_fee_deposit_limit);
      return builder.replace(0, 2, "FeeStructure{").append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Parcelable.Creator<FeeStructure> CREATOR = new Parcelable.Creator<FeeStructure>() {
      @Override
      public FeeStructure createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public FeeStructure[] newArray(int size) {
        return new FeeStructure[size];
      }
    };

    /**
     * Only fee_basis_points is filled; the Money fields stay null. Example: FeeStructure(null, m,
     * null, null) becomes (0, m, null, null) with the same unknown fields, while a message that
     * already has 150 returns this.
     */
    @Override
    public FeeStructure populateDefaults() {
      Builder builder = null;
      if (this.fee_basis_points == null) builder = requireBuilder(builder).fee_basis_points(DEFAULT_FEE_BASIS_POINTS);
      return builder == null ? this : builder.build();
    }

    /**
     * The rules match the outer overlay: up must be non-null, and each non-null field of up wins.
     * Example: this (150, a, b, c) overlaid with up (null, x, null, null) gives (150, x, b, c).
     */
    @Override
    public FeeStructure overlay(FeeStructure up) {
      Builder builder = null;
      if (up.fee_basis_points != null) builder = requireBuilder(builder).fee_basis_points(up.fee_basis_points);
      if (up.fee_amount != null) builder = requireBuilder(builder).fee_amount(up.fee_amount);
      if (up.minimum_fee_amount != null) builder = requireBuilder(builder).minimum_fee_amount(up.minimum_fee_amount);
      if (up.minimum_fee_deposit_limit != null) builder = requireBuilder(builder).minimum_fee_deposit_limit(up.minimum_fee_deposit_limit);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<FeeStructure, Builder> {
      public Integer fee_basis_points;

      public Money fee_amount;

      public Money minimum_fee_amount;

      public Money minimum_fee_deposit_limit;

      public Builder() {
      }

      public Builder fee_basis_points(Integer fee_basis_points) {
        this.fee_basis_points = fee_basis_points;
        return this;
      }

      public Builder fee_amount(Money fee_amount) {
        this.fee_amount = fee_amount;
        return this;
      }

      public Builder minimum_fee_amount(Money minimum_fee_amount) {
        this.minimum_fee_amount = minimum_fee_amount;
        return this;
      }

      public Builder minimum_fee_deposit_limit(Money minimum_fee_deposit_limit) {
        this.minimum_fee_deposit_limit = minimum_fee_deposit_limit;
        return this;
      }

      @Override
      public FeeStructure build() {
        return new FeeStructure(fee_basis_points, fee_amount, minimum_fee_amount, minimum_fee_deposit_limit, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FeeStructure extends ProtoAdapter<FeeStructure> {
      ProtoAdapter_FeeStructure() {
        super(FieldEncoding.LENGTH_DELIMITED, FeeStructure.class);
      }

      @Override
      public int encodedSize(FeeStructure value) {
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.fee_basis_points)
            + Money.ADAPTER.encodedSizeWithTag(2, value.fee_amount)
            + Money.ADAPTER.encodedSizeWithTag(3, value.minimum_fee_amount)
            + Money.ADAPTER.encodedSizeWithTag(4, value.minimum_fee_deposit_limit)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeeStructure value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fee_basis_points);
        Money.ADAPTER.encodeWithTag(writer, 2, value.fee_amount);
        Money.ADAPTER.encodeWithTag(writer, 3, value.minimum_fee_amount);
        Money.ADAPTER.encodeWithTag(writer, 4, value.minimum_fee_deposit_limit);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeeStructure decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 is read with the INT32 adapter and tags 2 to 4 with Money's adapter; mixing
            // the two up would misread the bytes.
            case 1: builder.fee_basis_points(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.fee_amount(Money.ADAPTER.decode(reader)); break;
            case 3: builder.minimum_fee_amount(Money.ADAPTER.decode(reader)); break;
            case 4: builder.minimum_fee_deposit_limit(Money.ADAPTER.decode(reader)); break;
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

      /**
       * fee_basis_points is kept unchanged, each present Money value goes through Money's adapter
       * redact, and the unknown fields are cleared.
       */
      @Override
      public FeeStructure redact(FeeStructure value) {
        Builder builder = value.newBuilder();
        if (builder.fee_amount != null) builder.fee_amount = Money.ADAPTER.redact(builder.fee_amount);
        if (builder.minimum_fee_amount != null) builder.minimum_fee_amount = Money.ADAPTER.redact(builder.minimum_fee_amount);
        if (builder.minimum_fee_deposit_limit != null) builder.minimum_fee_deposit_limit = Money.ADAPTER.redact(builder.minimum_fee_deposit_limit);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A nested message with no declared fields: every tag it reads is kept as unknown bytes and
   * re-encoded verbatim.
   */
  public static final class LinkedCard extends Message<LinkedCard, LinkedCard.Builder> implements Parcelable, PopulatesDefaults<LinkedCard>, OverlaysMessage<LinkedCard> {
    public static final ProtoAdapter<LinkedCard> ADAPTER = new ProtoAdapter_LinkedCard();

    private static final long serialVersionUID = 0L;

    public LinkedCard() {
      this(ByteString.EMPTY);
    }

    public LinkedCard(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LinkedCard)) return false;
      return unknownFields().equals(((LinkedCard) other).unknownFields());
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "LinkedCard{").append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Parcelable.Creator<LinkedCard> CREATOR = new Parcelable.Creator<LinkedCard>() {
      @Override
      public LinkedCard createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public LinkedCard[] newArray(int size) {
        return new LinkedCard[size];
      }
    };

    /**
     * There is nothing to default, so this instance is always returned.
     */
    @Override
    public LinkedCard populateDefaults() {
      Builder builder = null;
      return builder == null ? this : builder.build();
    }

    /**
     * up is ignored and this instance is always returned, so overlaying one LinkedCard onto
     * another keeps the original's unknown fields.
     */
    @Override
    public LinkedCard overlay(LinkedCard up) {
      Builder builder = null;
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<LinkedCard, Builder> {
      public Builder() {
      }

      @Override
      public LinkedCard build() {
        return new LinkedCard(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LinkedCard extends ProtoAdapter<LinkedCard> {
      ProtoAdapter_LinkedCard() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkedCard.class);
      }

      @Override
      public int encodedSize(LinkedCard value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LinkedCard value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LinkedCard decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Every tag takes the default branch, so the whole body of the card ends up in the
        // builder's unknown fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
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

      /**
       * Clearing the unknown fields leaves an empty message, so a redacted card encodes to zero
       * bytes and prints as "LinkedCard{}".
       */
      @Override
      public LinkedCard redact(LinkedCard value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
