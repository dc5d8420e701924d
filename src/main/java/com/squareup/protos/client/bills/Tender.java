/*
 * Describes one tender as an immutable protobuf message: a Method, a CardTender, a Type enum and
 * an Amounts message with tip and total Money. It also declares LoyaltyDetails, a message with no
 * modelled fields, and the enums ReasonForNoStars, State and Type, each mapping fixed integers to
 * constants and back. Decoding runs through ProtoAdapter_Tender, which fills a Builder per tag and
 * turns an unmatched Type number into an unknown field. Encoding writes tags 1 to 4 in order and
 * then the saved unknown bytes, with encodedSize mirroring it. Nested messages are read, written
 * and redacted through their own ADAPTER constants.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.common.Money;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Tender extends Message<Tender, Tender.Builder> {
  public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

  private static final long serialVersionUID = 0L;

  /**
   * CASH is published as the default type, but nothing here assigns it: a Tender decoded without
   * tag 3 has type null, not CASH.
   */
  public static final Tender.Type DEFAULT_TYPE = Tender.Type.CASH;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Tender$Method#ADAPTER"
  )
  public final Tender.Method method;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardTender#ADAPTER"
  )
  public final CardTender card_tender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Tender.Type type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Tender$Amounts#ADAPTER"
  )
  public final Tender.Amounts amounts;

  public Tender(Tender.Method method, CardTender card_tender, Tender.Type type, Tender.Amounts amounts) {
    this(method, card_tender, type, amounts, ByteString.EMPTY);
  }

  public Tender(Tender.Method method, CardTender card_tender, Tender.Type type, Tender.Amounts amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.method = method;
    this.card_tender = card_tender;
    this.type = type;
    this.amounts = amounts;
  }

  /**
   * Copies the four fields and the unknown bytes; the nested messages are handed to the builder by
   * reference, not rebuilt.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.method = method;
    builder.card_tender = card_tender;
    builder.type = type;
    builder.amounts = amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * type compares by enum identity through Internal.equals; the unknown bytes must match as well.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tender)) return false;
    Tender o = (Tender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(method, o.method)
        && Internal.equals(card_tender, o.card_tender)
        && Internal.equals(type, o.type)
        && Internal.equals(amounts, o.amounts);
  }

  /**
   * type contributes its enum hashCode, which Java bases on object identity, so this hash can
   * differ between JVM runs even for identical tenders and should not be persisted.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (card_tender != null ? card_tender.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Enum constants print by name: with only type CARD set, ", type=CARD" becomes
   * "Tender{type=CARD}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (method != null) builder.append(", method=").append(method);
    if (card_tender != null) builder.append(", card_tender=").append(card_tender);
    if (type != null) builder.append(", type=").append(type);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    return builder.replace(0, 2, "Tender{").append('}').toString();
  }

  /**
   * No validation; setters assign and return this, so a Tender may be built with every field null.
   */
  public static final class Builder extends Message.Builder<Tender, Builder> {
    public Tender.Method method;

    public CardTender card_tender;

    public Tender.Type type;

    public Tender.Amounts amounts;

    public Builder() {
    }

    public Builder method(Tender.Method method) {
      this.method = method;
      return this;
    }

    public Builder card_tender(CardTender card_tender) {
      this.card_tender = card_tender;
      return this;
    }

    public Builder type(Tender.Type type) {
      this.type = type;
      return this;
    }

    public Builder amounts(Tender.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public Tender build() {
      return new Tender(method, card_tender, type, amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
    ProtoAdapter_Tender() {
      super(FieldEncoding.LENGTH_DELIMITED, Tender.class);
    }

    /**
     * Type's size comes from its EnumAdapter as a tag plus the varint of getValue(): type CARD
     * adds 2 bytes, one key byte for tag 3 with varint encoding (3 << 3 = 24) and one byte for the
     * value 2.
     */
    @Override
    public int encodedSize(Tender value) {
      return Tender.Method.ADAPTER.encodedSizeWithTag(1, value.method)
          + CardTender.ADAPTER.encodedSizeWithTag(2, value.card_tender)
          + Tender.Type.ADAPTER.encodedSizeWithTag(3, value.type)
          + Tender.Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tender value) throws IOException {
      Tender.Method.ADAPTER.encodeWithTag(writer, 1, value.method);
      CardTender.ADAPTER.encodeWithTag(writer, 2, value.card_tender);
      Tender.Type.ADAPTER.encodeWithTag(writer, 3, value.type);
      Tender.Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tag 3 is the only enum field; tags 1, 2 and 4 hand their length-delimited bytes to the
     * nested adapters, and a singular tag seen twice keeps its last value.
     */
    @Override
    public Tender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.method(Tender.Method.ADAPTER.decode(reader)); break;
          case 2: builder.card_tender(CardTender.ADAPTER.decode(reader)); break;
          case 3: {
            // A Type number outside 1 to 3, such as 7, makes the enum adapter throw; the catch
            // keeps 7 as a VARINT unknown field under tag 3, so type stays null while encode still
            // writes 7 back out after tag 4.
            try {
              builder.type(Tender.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.amounts(Tender.Amounts.ADAPTER.decode(reader)); break;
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
     * Redacts method, card_tender and amounts through their adapters and clears the unknown bytes;
     * type is an enum and is copied unchanged.
     */
    @Override
    public Tender redact(Tender value) {
      Builder builder = value.newBuilder();
      if (builder.method != null) builder.method = Tender.Method.ADAPTER.redact(builder.method);
      if (builder.card_tender != null) builder.card_tender = CardTender.ADAPTER.redact(builder.card_tender);
      if (builder.amounts != null) builder.amounts = Tender.Amounts.ADAPTER.redact(builder.amounts);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds tip_money at tag 1 and total_money at tag 2; no check here links the two values, and
   * either may be null.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    public Amounts(Money tip_money, Money total_money) {
      this(tip_money, total_money, ByteString.EMPTY);
    }

    public Amounts(Money tip_money, Money total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tip_money = tip_money;
      this.total_money = total_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tip_money = tip_money;
      builder.total_money = total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money tip_money;

      public Money total_money;

      public Builder() {
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(tip_money, total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      /**
       * Both Money fields go through the same Money.ADAPTER under different tags; a null one adds
       * nothing, so an Amounts with both null sizes to just its unknown bytes.
       */
      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.tip_money)
            + Money.ADAPTER.encodedSizeWithTag(2, value.total_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.total_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * tip and total are told apart only by tag number; the same Money body under tag 2 instead
       * of 1 lands in total_money.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.total_money(Money.ADAPTER.decode(reader)); break;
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
       * Each Money is redacted on its own, so one null amount does not prevent the other from
       * being redacted.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Message with no declared fields: whatever arrives is kept only as unknown bytes, and equals,
   * hashCode, encode and encodedSize all work from those bytes alone.
   */
  public static final class LoyaltyDetails extends Message<LoyaltyDetails, LoyaltyDetails.Builder> {
    public static final ProtoAdapter<LoyaltyDetails> ADAPTER = new ProtoAdapter_LoyaltyDetails();

    private static final long serialVersionUID = 0L;

    public LoyaltyDetails() {
      this(ByteString.EMPTY);
    }

    public LoyaltyDetails(ByteString unknownFields) {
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
      if (!(other instanceof LoyaltyDetails)) return false;
      return unknownFields().equals(((LoyaltyDetails) other).unknownFields());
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

    /**
     * There are no fields to append, so the builder stays empty and replace(0, 2, ...) just
     * inserts the prefix; the result is always "LoyaltyDetails{}", even when unknown bytes are
     * present.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "LoyaltyDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoyaltyDetails, Builder> {
      public Builder() {
      }

      @Override
      public LoyaltyDetails build() {
        return new LoyaltyDetails(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoyaltyDetails extends ProtoAdapter<LoyaltyDetails> {
      ProtoAdapter_LoyaltyDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyDetails.class);
      }

      /**
       * The size is exactly the unknown byte count, matching encode, which writes those bytes and
       * nothing else.
       */
      @Override
      public int encodedSize(LoyaltyDetails value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoyaltyDetails value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      /**
       * The switch has only a default arm, so every tag is kept raw as an unknown field.
       */
      @Override
      public LoyaltyDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
       * Clearing the unknown fields leaves nothing, so the redacted form encodes to zero bytes.
       */
      @Override
      public LoyaltyDetails redact(LoyaltyDetails value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Wire numbers 1 to 3 are taken from the value field, not from the constant's ordinal, so
     * reordering the constants leaves the encoding unchanged while editing a number changes it.
     */
    public enum ReasonForNoStars implements WireEnum {
      OFFLINE_MODE(1),
      CLIENT_DISABLED_LOYALTY(2),
      RETURNED_FROM_RECEIPT_SCREEN(3);

      public static final ProtoAdapter<ReasonForNoStars> ADAPTER = new ProtoAdapter_ReasonForNoStars();

      private final int value;

      ReasonForNoStars(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ReasonForNoStars fromValue(int value) {
        // Any number other than 1, 2 or 3, including 0 and negatives, falls to the default arm;
        // the adapter below reports that null as an unknown constant.
        switch (value) {
          case 1: return OFFLINE_MODE;
          case 2: return CLIENT_DISABLED_LOYALTY;
          case 3: return RETURNED_FROM_RECEIPT_SCREEN;
          default: return null;
        }
      }

      /**
       * The number written on the wire; the enum adapter encodes it as a varint.
       */
      @Override
      public int getValue() {
        return value;
      }

      /**
       * Routes the adapter's number-to-constant lookup to fromValue above, so that switch is the
       * one table used for decoding.
       */
      private static final class ProtoAdapter_ReasonForNoStars extends EnumAdapter<ReasonForNoStars> {
        ProtoAdapter_ReasonForNoStars() {
          super(ReasonForNoStars.class);
        }

        @Override
        protected ReasonForNoStars fromValue(int value) {
          return ReasonForNoStars.fromValue(value);
        }
      }
    }
  }

  /**
   * Wraps a single CardTender at tag 1; Tender reads and writes it through Method.ADAPTER under
   * Tender's own tag 1, and its redact passes the CardTender through CardTender.ADAPTER.
   */
  public static final class Method extends Message<Method, Method.Builder> {
    public static final ProtoAdapter<Method> ADAPTER = new ProtoAdapter_Method();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender#ADAPTER"
    )
    public final CardTender card_tender;

    public Method(CardTender card_tender) {
      this(card_tender, ByteString.EMPTY);
    }

    public Method(CardTender card_tender, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.card_tender = card_tender;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_tender = card_tender;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Method)) return false;
      Method o = (Method) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_tender, o.card_tender);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_tender != null ? card_tender.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_tender != null) builder.append(", card_tender=").append(card_tender);
      return builder.replace(0, 2, "Method{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Method, Builder> {
      public CardTender card_tender;

      public Builder() {
      }

      public Builder card_tender(CardTender card_tender) {
        this.card_tender = card_tender;
        return this;
      }

      @Override
      public Method build() {
        return new Method(card_tender, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Method extends ProtoAdapter<Method> {
      ProtoAdapter_Method() {
        super(FieldEncoding.LENGTH_DELIMITED, Method.class);
      }

      /**
       * When nested in Tender, a Method whose card_tender is null still costs 2 bytes there: key
       * (1 << 3) | 2 = 10 and length 0.
       */
      @Override
      public int encodedSize(Method value) {
        return CardTender.ADAPTER.encodedSizeWithTag(1, value.card_tender)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Method value) throws IOException {
        CardTender.ADAPTER.encodeWithTag(writer, 1, value.card_tender);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Method decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.card_tender(CardTender.ADAPTER.decode(reader)); break;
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
      public Method redact(Method value) {
        Builder builder = value.newBuilder();
        if (builder.card_tender != null) builder.card_tender = CardTender.ADAPTER.redact(builder.card_tender);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Single constant LOST with wire number 1; fromValue maps any other number, 0 included, to null.
   */
  public enum State implements WireEnum {
    LOST(1);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return LOST;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  /**
   * Numbers 1 to 3 map to CASH, CARD and UNKNOWN; any other number read at Tender's tag 3 makes
   * the adapter throw, which Tender's decode catches and keeps as an unknown field.
   */
  public enum Type implements WireEnum {
    CASH(1),
    CARD(2),
    UNKNOWN(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return CASH;
        case 2: return CARD;
        case 3: return UNKNOWN;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
