/*
 * Models one chosen modifier option on a bill line as an immutable protocol-buffer message with
 * seven optional fields, one of them a nested Amounts message that holds a Money value. Instances
 * are built through the Builder, either fresh or via newBuilder() to copy an existing message, and
 * build() freezes the builder's fields plus any collected unknown fields into a new instance. The
 * static ADAPTER is the only path to and from bytes. Encode writes tags 1 to 7 and then the
 * preserved unknown bytes, decode reads tags back into a Builder, and redact returns a copy with
 * nested messages redacted and unknown fields removed.
 */
package com.squareup.protos.client.bills;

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

public final class ModifierOptionLineItem extends Message<ModifierOptionLineItem, ModifierOptionLineItem.Builder> {
  /**
   * Created at class initialization and handed to every instance's super constructor, so all
   * serialization of this type runs through this one shared adapter.
   */
  public static final ProtoAdapter<ModifierOptionLineItem> ADAPTER = new ProtoAdapter_ModifierOptionLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are published for callers; neither constructor nor build() substitutes
   * them, so a field left unset stays null rather than becoming 0, "" or false.
   */
  public static final Integer DEFAULT_MODIFIER_LIST_ORDINAL = 0;

  public static final Integer DEFAULT_MODIFIER_OPTION_ORDINAL = 0;

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_MODIFIER_QUANTITY = 0;

  public static final Boolean DEFAULT_HIDE_FROM_CUSTOMER = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem$Amounts#ADAPTER"
  )
  public final ModifierOptionLineItem.Amounts amounts;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer modifier_list_ordinal;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer modifier_option_ordinal;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money price_money;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer modifier_quantity;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_from_customer;

  /**
   * For messages created in code: no unknown fields are carried along.
   */
  public ModifierOptionLineItem(ModifierOptionLineItem.Amounts amounts, Integer modifier_list_ordinal, Integer modifier_option_ordinal, String name, Money price_money, Integer modifier_quantity, Boolean hide_from_customer) {
    this(amounts, modifier_list_ordinal, modifier_option_ordinal, name, price_money, modifier_quantity, hide_from_customer, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, with no null checks or defaulting; unknownFields holds the
   * raw bytes of tags this class does not recognise, so they survive a decode followed by a
   * re-encode.
   */
  public ModifierOptionLineItem(ModifierOptionLineItem.Amounts amounts, Integer modifier_list_ordinal, Integer modifier_option_ordinal, String name, Money price_money, Integer modifier_quantity, Boolean hide_from_customer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
    this.modifier_list_ordinal = modifier_list_ordinal;
    this.modifier_option_ordinal = modifier_option_ordinal;
    this.name = name;
    this.price_money = price_money;
    this.modifier_quantity = modifier_quantity;
    this.hide_from_customer = hide_from_customer;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so build() on an unchanged builder yields a
    // message equal to this one; the nested Amounts and Money references are shared, not
    // deep-copied.
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.modifier_list_ordinal = modifier_list_ordinal;
    builder.modifier_option_ordinal = modifier_option_ordinal;
    builder.name = name;
    builder.price_money = price_money;
    builder.modifier_quantity = modifier_quantity;
    builder.hide_from_customer = hide_from_customer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity is a fast path; the instanceof test also returns false for null.
    if (other == this) return true;
    if (!(other instanceof ModifierOptionLineItem)) return false;
    ModifierOptionLineItem o = (ModifierOptionLineItem) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes compare unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(modifier_list_ordinal, o.modifier_list_ordinal)
        && Internal.equals(modifier_option_ordinal, o.modifier_option_ordinal)
        && Internal.equals(name, o.name)
        && Internal.equals(price_money, o.price_money)
        && Internal.equals(modifier_quantity, o.modifier_quantity)
        && Internal.equals(hide_from_customer, o.hide_from_customer);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and zero means not yet computed; a message whose
    // hash really works out to zero is recomputed on each call, which gives the same answer
    // because every field is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // adding 0; int overflow just wraps, and the order of these lines fixes the resulting
      // values.
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (modifier_list_ordinal != null ? modifier_list_ordinal.hashCode() : 0);
      result = result * 37 + (modifier_option_ordinal != null ? modifier_option_ordinal.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (price_money != null ? price_money.hashCode() : 0);
      result = result * 37 + (modifier_quantity != null ? modifier_quantity.hashCode() : 0);
      result = result * 37 + (hide_from_customer != null ? hide_from_customer.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended after a ", " separator and null fields are skipped entirely.
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (modifier_list_ordinal != null) builder.append(", modifier_list_ordinal=").append(modifier_list_ordinal);
    if (modifier_option_ordinal != null) builder.append(", modifier_option_ordinal=").append(modifier_option_ordinal);
    if (name != null) builder.append(", name=").append(name);
    if (price_money != null) builder.append(", price_money=").append(price_money);
    if (modifier_quantity != null) builder.append(", modifier_quantity=").append(modifier_quantity);
    if (hide_from_customer != null) builder.append(", hide_from_customer=").append(hide_from_customer);
    // replace(0, 2, ...) overwrites the first separator with the class name: with only name
    // "Bacon" set, ", name=Bacon" becomes "ModifierOptionLineItem{name=Bacon}", and with no fields
    // the empty buffer becomes "ModifierOptionLineItem{}".
    return builder.replace(0, 2, "ModifierOptionLineItem{").append('}').toString();
  }

  /**
   * Fields are public and can be set directly or through the chaining setters; nothing is checked
   * before build(), and build() itself accepts null in every field.
   */
  public static final class Builder extends Message.Builder<ModifierOptionLineItem, Builder> {
    public ModifierOptionLineItem.Amounts amounts;

    public Integer modifier_list_ordinal;

    public Integer modifier_option_ordinal;

    public String name;

    public Money price_money;

    public Integer modifier_quantity;

    public Boolean hide_from_customer;

    public Builder() {
    }

    public Builder amounts(ModifierOptionLineItem.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder modifier_list_ordinal(Integer modifier_list_ordinal) {
      this.modifier_list_ordinal = modifier_list_ordinal;
      return this;
    }

    public Builder modifier_option_ordinal(Integer modifier_option_ordinal) {
      this.modifier_option_ordinal = modifier_option_ordinal;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder price_money(Money price_money) {
      this.price_money = price_money;
      return this;
    }

    public Builder modifier_quantity(Integer modifier_quantity) {
      this.modifier_quantity = modifier_quantity;
      return this;
    }

    public Builder hide_from_customer(Boolean hide_from_customer) {
      this.hide_from_customer = hide_from_customer;
      return this;
    }

    @Override
    public ModifierOptionLineItem build() {
      // buildUnknownFields() turns whatever addUnknownField or addUnknownFields collected into the
      // byte string stored on the new message.
      return new ModifierOptionLineItem(amounts, modifier_list_ordinal, modifier_option_ordinal, name, price_money, modifier_quantity, hide_from_customer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ModifierOptionLineItem extends ProtoAdapter<ModifierOptionLineItem> {
    ProtoAdapter_ModifierOptionLineItem() {
      // LENGTH_DELIMITED makes Wire write this message as a length-prefixed value when it is
      // nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, ModifierOptionLineItem.class);
    }

    @Override
    public int encodedSize(ModifierOptionLineItem value) {
      // Sums each field's tagged size, with null fields adding nothing, plus the raw unknown
      // bytes, which encode writes verbatim; this must stay in step with encode or the length
      // prefix of an enclosing message will be wrong.
      return ModifierOptionLineItem.Amounts.ADAPTER.encodedSizeWithTag(1, value.amounts)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.modifier_list_ordinal)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.modifier_option_ordinal)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + Money.ADAPTER.encodedSizeWithTag(5, value.price_money)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.modifier_quantity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.hide_from_customer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModifierOptionLineItem value) throws IOException {
      // Known fields go out in tag order with nulls skipped, then the preserved unknown bytes are
      // appended unchanged.
      ModifierOptionLineItem.Amounts.ADAPTER.encodeWithTag(writer, 1, value.amounts);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.modifier_list_ordinal);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.modifier_option_ordinal);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      Money.ADAPTER.encodeWithTag(writer, 5, value.price_money);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.modifier_quantity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.hide_from_customer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModifierOptionLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the current message's bounds; the same token must be passed to endMessage
      // after the loop so the reader returns to the enclosing message.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out; if a tag appears twice, the later
      // value wins because each case just overwrites the builder field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amounts(ModifierOptionLineItem.Amounts.ADAPTER.decode(reader)); break;
          case 2: builder.modifier_list_ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.modifier_option_ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.price_money(Money.ADAPTER.decode(reader)); break;
          case 6: builder.modifier_quantity(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.hide_from_customer(ProtoAdapter.BOOL.decode(reader)); break;
          // An unrecognised tag is read by its wire encoding and stored as an unknown field, so
          // extra fields from a newer sender are kept and written back on re-encode.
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
    public ModifierOptionLineItem redact(ModifierOptionLineItem value) {
      // Starts from a full copy, so scalar fields such as name, ordinals, quantity and
      // hide_from_customer pass through untouched; only the nested messages are replaced by their
      // adapters' redacted forms, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.amounts != null) builder.amounts = ModifierOptionLineItem.Amounts.ADAPTER.redact(builder.amounts);
      if (builder.price_money != null) builder.price_money = Money.ADAPTER.redact(builder.price_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message holding a single Money at tag 1; it follows the same builder, equality, hashing
   * and adapter scheme as the outer class, and the outer adapter delegates tag 1 to its ADAPTER.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money modifier_option_money;

    public Amounts(Money modifier_option_money) {
      this(modifier_option_money, ByteString.EMPTY);
    }

    public Amounts(Money modifier_option_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.modifier_option_money = modifier_option_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.modifier_option_money = modifier_option_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(modifier_option_money, o.modifier_option_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With one field the result is the unknown-fields hash times 37 plus the Money hash, or
        // plus 0 when the money is absent.
        result = result * 37 + (modifier_option_money != null ? modifier_option_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (modifier_option_money != null) builder.append(", modifier_option_money=").append(modifier_option_money);
      // With no money set, the empty buffer yields "Amounts{}".
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money modifier_option_money;

      public Builder() {
      }

      public Builder modifier_option_money(Money modifier_option_money) {
        this.modifier_option_money = modifier_option_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(modifier_option_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        // The Money field's tagged size, or 0 when it is null, plus the unknown byte count; this
        // must match what encode writes.
        return Money.ADAPTER.encodedSizeWithTag(1, value.modifier_option_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.modifier_option_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tag 1 is handed to Money's adapter; any other tag falls through to be kept as an
            // unknown field.
            case 1: builder.modifier_option_money(Money.ADAPTER.decode(reader)); break;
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
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // The money is replaced by whatever Money.ADAPTER.redact returns, so what gets hidden is
        // decided there, not here.
        if (builder.modifier_option_money != null) builder.modifier_option_money = Money.ADAPTER.redact(builder.modifier_option_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
