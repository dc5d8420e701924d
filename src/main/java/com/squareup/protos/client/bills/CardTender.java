/*
 * Defines a tree of immutable protobuf messages for a card tender, handled by the Wire runtime.
 * The top-level message optionally holds a card, a brand string, an account type, an entry method,
 * a read-only authorization and chip data, each its own nested message or enum. Every message has
 * a Builder whose public fields mirror it; newBuilder copies an instance back into a Builder for
 * editing and rebuilding. Each adapter writes the known fields by tag and then the kept unknown
 * bytes. Decoding loops over tags and sends unrecognised tags or enum values into unknown fields,
 * and redaction recurses into the nested messages and strips unknown fields.
 */
package com.squareup.protos.client.bills;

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

public final class CardTender extends Message<CardTender, CardTender.Builder> {
  public static final ProtoAdapter<CardTender> ADAPTER = new ProtoAdapter_CardTender();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build() nor decode applies the DEFAULT_ constants; a field that is absent stays null,
   * so code reading a message must fall back to these values itself.
   */
  public static final String DEFAULT_FELICA_BRAND = "";

  /**
   * Names the 0 constant of Card.EntryMethod, the value a proto3-style reader would take an unset
   * entry method to mean.
   */
  public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

  /**
   * The tag numbers in these annotations are each field's identity on the wire; renumbering one
   * makes bytes that are already encoded decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardTender$Card#ADAPTER"
  )
  public final CardTender.Card card;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String felica_brand;

  /**
   * Typed as a nested message with no declared fields, so its content travels only as that
   * message's unknown bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardTender$AccountType#ADAPTER"
  )
  public final CardTender.AccountType account_type;

  /**
   * Reuses the Card.EntryMethod enum, so the same integer codes apply both here and inside card.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
  )
  public final CardTender.Card.EntryMethod entry_method;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.CardTender$ReadOnlyAuthorization#ADAPTER"
  )
  public final CardTender.ReadOnlyAuthorization read_only_authorization;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.CardTender$Emv#ADAPTER"
  )
  public final CardTender.Emv emv;

  /**
   * Shorthand for a tender that has no unknown fields.
   */
  public CardTender(CardTender.Card card, String felica_brand, CardTender.AccountType account_type, CardTender.Card.EntryMethod entry_method, CardTender.ReadOnlyAuthorization read_only_authorization, CardTender.Emv emv) {
    this(card, felica_brand, account_type, entry_method, read_only_authorization, emv, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks and no defaults, so a null argument means
   * the field is absent.
   */
  public CardTender(CardTender.Card card, String felica_brand, CardTender.AccountType account_type, CardTender.Card.EntryMethod entry_method, CardTender.ReadOnlyAuthorization read_only_authorization, CardTender.Emv emv, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card = card;
    this.felica_brand = felica_brand;
    this.account_type = account_type;
    this.entry_method = entry_method;
    this.read_only_authorization = read_only_authorization;
    this.emv = emv;
  }

  @Override
  public Builder newBuilder() {
    // Copies the references only; nested messages are immutable, so the new builder can share them
    // without risk of changing this instance.
    Builder builder = new Builder();
    builder.card = card;
    builder.felica_brand = felica_brand;
    builder.account_type = account_type;
    builder.entry_method = entry_method;
    builder.read_only_authorization = read_only_authorization;
    builder.emv = emv;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardTender)) return false;
    CardTender o = (CardTender) other;
    // Unknown bytes are compared first, so two tenders with equal fields but different extra tags
    // are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card, o.card)
        && Internal.equals(felica_brand, o.felica_brand)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(read_only_authorization, o.read_only_authorization)
        && Internal.equals(emv, o.emv);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Folds each field into the hash with multiplier 37, and a null field adds 0; the result is
      // cached in super.hashCode, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (card != null ? card.hashCode() : 0);
      result = result * 37 + (felica_brand != null ? felica_brand.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (read_only_authorization != null ? read_only_authorization.hashCode() : 0);
      result = result * 37 + (emv != null ? emv.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends ", name=value"; replace(0, 2, …) then overwrites the leading ", "
    // of the first one. For example, with only emv set, ", emv=Emv{…}" becomes
    // "CardTender{emv=Emv{…}}", and with no fields the empty builder becomes "CardTender{}".
    if (card != null) builder.append(", card=").append(card);
    if (felica_brand != null) builder.append(", felica_brand=").append(felica_brand);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (read_only_authorization != null) builder.append(", read_only_authorization=").append(read_only_authorization);
    if (emv != null) builder.append(", emv=").append(emv);
    return builder.replace(0, 2, "CardTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardTender, Builder> {
    /**
     * Public and mutable, so the fields can be set directly or through the chaining setters below;
     * nothing checks them until build().
     */
    public CardTender.Card card;

    public String felica_brand;

    public CardTender.AccountType account_type;

    public CardTender.Card.EntryMethod entry_method;

    public CardTender.ReadOnlyAuthorization read_only_authorization;

    public CardTender.Emv emv;

    public Builder() {
    }

    /**
     * Each setter overwrites its field and returns the same builder for chaining.
     */
    public Builder card(CardTender.Card card) {
      this.card = card;
      return this;
    }

    public Builder felica_brand(String felica_brand) {
      this.felica_brand = felica_brand;
      return this;
    }

    public Builder account_type(CardTender.AccountType account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder read_only_authorization(CardTender.ReadOnlyAuthorization read_only_authorization) {
      this.read_only_authorization = read_only_authorization;
      return this;
    }

    public Builder emv(CardTender.Emv emv) {
      this.emv = emv;
      return this;
    }

    @Override
    public CardTender build() {
      // No field is required, so build() always succeeds; unset fields come out as null.
      return new CardTender(card, felica_brand, account_type, entry_method, read_only_authorization, emv, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardTender extends ProtoAdapter<CardTender> {
    ProtoAdapter_CardTender() {
      super(FieldEncoding.LENGTH_DELIMITED, CardTender.class);
    }

    @Override
    public int encodedSize(CardTender value) {
      // The size must agree byte for byte with what encode writes: a null field adds nothing, a
      // set field adds its tag, its length prefix if any, and its payload, and unknown bytes add
      // their raw size.
      return CardTender.Card.ADAPTER.encodedSizeWithTag(1, value.card)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.felica_brand)
          + CardTender.AccountType.ADAPTER.encodedSizeWithTag(3, value.account_type)
          + CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(4, value.entry_method)
          + CardTender.ReadOnlyAuthorization.ADAPTER.encodedSizeWithTag(5, value.read_only_authorization)
          + CardTender.Emv.ADAPTER.encodedSizeWithTag(6, value.emv)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardTender value) throws IOException {
      // Known fields are written in ascending tag order and unknown bytes last, so a tender
      // decoded and re-encoded may place its unknown tags after the known ones even if they came
      // first in the input.
      CardTender.Card.ADAPTER.encodeWithTag(writer, 1, value.card);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.felica_brand);
      CardTender.AccountType.ADAPTER.encodeWithTag(writer, 3, value.account_type);
      CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 4, value.entry_method);
      CardTender.ReadOnlyAuthorization.ADAPTER.encodeWithTag(writer, 5, value.read_only_authorization);
      CardTender.Emv.ADAPTER.encodeWithTag(writer, 6, value.emv);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds this loop to the current message's bytes and is handed
      // back to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice has its setter called twice, so the later value replaces the earlier
          // one; for message fields this means replacing instead of merging.
          case 1: builder.card(CardTender.Card.ADAPTER.decode(reader)); break;
          case 2: builder.felica_brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.account_type(CardTender.AccountType.ADAPTER.decode(reader)); break;
          // An enum number with no constant raises EnumConstantNotFoundException; the raw number
          // is kept as a VARINT unknown field under the same tag. For example, entry method 9
          // leaves entry_method null and re-encodes as tag 4 with value 9.
          case 4: {
            try {
              builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.read_only_authorization(CardTender.ReadOnlyAuthorization.ADAPTER.decode(reader)); break;
          case 6: builder.emv(CardTender.Emv.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the adapter for its own wire encoding and kept, so
            // re-encoding does not lose it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must come after the loop so the reader moves past this message before build() runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CardTender redact(CardTender value) {
      // Redacts the nested messages through their own adapters and leaves the string and enum
      // fields as they are; account_type, having no declared fields, always redacts to an empty
      // AccountType.
      Builder builder = value.newBuilder();
      if (builder.card != null) builder.card = CardTender.Card.ADAPTER.redact(builder.card);
      if (builder.account_type != null) builder.account_type = CardTender.AccountType.ADAPTER.redact(builder.account_type);
      if (builder.read_only_authorization != null) builder.read_only_authorization = CardTender.ReadOnlyAuthorization.ADAPTER.redact(builder.read_only_authorization);
      if (builder.emv != null) builder.emv = CardTender.Emv.ADAPTER.redact(builder.emv);
      // Clears unknown fields last, so only the known fields of this level reach the result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A message that declares no fields; whatever it carries on the wire is kept only as unknown
   * bytes.
   */
  public static final class AccountType extends Message<AccountType, AccountType.Builder> {
    public static final ProtoAdapter<AccountType> ADAPTER = new ProtoAdapter_AccountType();

    private static final long serialVersionUID = 0L;

    public AccountType() {
      this(ByteString.EMPTY);
    }

    public AccountType(ByteString unknownFields) {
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
      if (!(other instanceof AccountType)) return false;
      // With no declared fields, equality is just equality of the kept unknown bytes.
      return unknownFields().equals(((AccountType) other).unknownFields());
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
      // The empty builder makes replace insert the prefix, giving AccountType{}.
      return builder.replace(0, 2, "AccountType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AccountType, Builder> {
      public Builder() {
      }

      @Override
      public AccountType build() {
        return new AccountType(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_AccountType extends ProtoAdapter<AccountType> {
      ProtoAdapter_AccountType() {
        super(FieldEncoding.LENGTH_DELIMITED, AccountType.class);
      }

      @Override
      public int encodedSize(AccountType value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AccountType value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AccountType decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Every tag falls to the default branch, so each one is kept as an unknown field.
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

      @Override
      public AccountType redact(AccountType value) {
        Builder builder = value.newBuilder();
        // Clearing the unknown fields removes all content, so the redacted value is always empty.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Describes the card itself through three enums and a suffix string, each optional and null when
   * absent.
   */
  public static final class Card extends Message<Card, Card.Builder> {
    public static final ProtoAdapter<Card> ADAPTER = new ProtoAdapter_Card();

    private static final long serialVersionUID = 0L;

    /**
     * As at the top level, these constants are not filled in by build() or decode.
     */
    public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

    /**
     * FelicaBrand has no 0 constant, so this default names its first constant, wire value 1.
     */
    public static final CardTender.Card.FelicaBrand DEFAULT_FELICA_BRAND = CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION;

    public static final CardTender.Card.Brand DEFAULT_BRAND = CardTender.Card.Brand.UNKNOWN_BRAND;

    public static final String DEFAULT_PAN_SUFFIX = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
    )
    public final CardTender.Card.EntryMethod entry_method;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$FelicaBrand#ADAPTER"
    )
    public final CardTender.Card.FelicaBrand felica_brand;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
    )
    public final CardTender.Card.Brand brand;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pan_suffix;

    public Card(CardTender.Card.EntryMethod entry_method, CardTender.Card.FelicaBrand felica_brand, CardTender.Card.Brand brand, String pan_suffix) {
      this(entry_method, felica_brand, brand, pan_suffix, ByteString.EMPTY);
    }

    /**
     * The unknownFields argument keeps any tags this class does not know, so they survive a decode
     * and re-encode.
     */
    public Card(CardTender.Card.EntryMethod entry_method, CardTender.Card.FelicaBrand felica_brand, CardTender.Card.Brand brand, String pan_suffix, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.entry_method = entry_method;
      this.felica_brand = felica_brand;
      this.brand = brand;
      this.pan_suffix = pan_suffix;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.entry_method = entry_method;
      builder.felica_brand = felica_brand;
      builder.brand = brand;
      builder.pan_suffix = pan_suffix;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Card)) return false;
      Card o = (Card) other;
      // Unknown bytes are compared first, then each field, where two nulls count as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(entry_method, o.entry_method)
          && Internal.equals(felica_brand, o.felica_brand)
          && Internal.equals(brand, o.brand)
          && Internal.equals(pan_suffix, o.pan_suffix);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        // Same scheme as CardTender.hashCode: multiplier 37, 0 for null, cached once a non-zero
        // result is found.
        result = unknownFields().hashCode();
        result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
        result = result * 37 + (felica_brand != null ? felica_brand.hashCode() : 0);
        result = result * 37 + (brand != null ? brand.hashCode() : 0);
        result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each set field adds ", name=value", and replace(0, 2, …) overwrites the leading ", "; for
      // example, brand alone gives Card{brand=…}.
      if (entry_method != null) builder.append(", entry_method=").append(entry_method);
      if (felica_brand != null) builder.append(", felica_brand=").append(felica_brand);
      if (brand != null) builder.append(", brand=").append(brand);
      if (pan_suffix != null) builder.append(", pan_suffix=").append(pan_suffix);
      return builder.replace(0, 2, "Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Card, Builder> {
      public CardTender.Card.EntryMethod entry_method;

      public CardTender.Card.FelicaBrand felica_brand;

      public CardTender.Card.Brand brand;

      public String pan_suffix;

      public Builder() {
      }

      public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
        this.entry_method = entry_method;
        return this;
      }

      public Builder felica_brand(CardTender.Card.FelicaBrand felica_brand) {
        this.felica_brand = felica_brand;
        return this;
      }

      public Builder brand(CardTender.Card.Brand brand) {
        this.brand = brand;
        return this;
      }

      public Builder pan_suffix(String pan_suffix) {
        this.pan_suffix = pan_suffix;
        return this;
      }

      @Override
      public Card build() {
        // Nothing is required; absent fields stay null in the built Card.
        return new Card(entry_method, felica_brand, brand, pan_suffix, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Card extends ProtoAdapter<Card> {
      ProtoAdapter_Card() {
        super(FieldEncoding.LENGTH_DELIMITED, Card.class);
      }

      @Override
      public int encodedSize(Card value) {
        // Enum fields are sized from the integer their getValue returns, so the size depends on
        // that number and not on the constant's name.
        return CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(1, value.entry_method)
            + CardTender.Card.FelicaBrand.ADAPTER.encodedSizeWithTag(2, value.felica_brand)
            + CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(3, value.brand)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.pan_suffix)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Card value) throws IOException {
        // Known fields go out in tag order 1 to 4, then the unknown bytes.
        CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 1, value.entry_method);
        CardTender.Card.FelicaBrand.ADAPTER.encodeWithTag(writer, 2, value.felica_brand);
        CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 3, value.brand);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pan_suffix);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Card decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each of the three enum tags is guarded the same way, so an unknown enum number
            // becomes a VARINT unknown field under its own tag instead of failing the whole
            // decode.
            case 1: {
              try {
                builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: {
              try {
                // A 0 here has no FelicaBrand constant, so it ends up as an unknown field and
                // felica_brand stays null.
                builder.felica_brand(CardTender.Card.FelicaBrand.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: {
              try {
                builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 4 replaces the earlier suffix through the setter.
            case 4: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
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
      public Card redact(Card value) {
        // Keeps all four declared fields and removes only the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Constants use the contiguous wire values 0 to 14; each constructor argument must match its
     * case in fromValue or decoding and encoding stop agreeing.
     */
    public enum Brand implements WireEnum {
      UNKNOWN_BRAND(0),
      VISA(1),
      AMERICAN_EXPRESS(2),
      MASTERCARD(3),
      ALIPAY(4),
      CASH_APP(5),
      DISCOVER(6),
      DISCOVER_DINERS(7),
      JCB(8),
      CHINA_UNIONPAY(9),
      SQUARE_GIFT_CARD_V2(10),
      INTERAC(11),
      SQUARE_CAPITAL_CARD(12),
      EFTPOS(13),
      FELICA(14);

      public static final ProtoAdapter<Brand> ADAPTER = new ProtoAdapter_Brand();

      private final int value;

      Brand(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static Brand fromValue(int value) {
        // Numbers outside 0 to 14 return null; for example 15 gives null, and the enum adapter
        // then raises EnumConstantNotFoundException, which Card's decode catches.
        switch (value) {
          case 0: return UNKNOWN_BRAND;
          case 1: return VISA;
          case 2: return AMERICAN_EXPRESS;
          case 3: return MASTERCARD;
          case 4: return ALIPAY;
          case 5: return CASH_APP;
          case 6: return DISCOVER;
          case 7: return DISCOVER_DINERS;
          case 8: return JCB;
          case 9: return CHINA_UNIONPAY;
          case 10: return SQUARE_GIFT_CARD_V2;
          case 11: return INTERAC;
          case 12: return SQUARE_CAPITAL_CARD;
          case 13: return EFTPOS;
          case 14: return FELICA;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        // This integer, not the ordinal, is what the enum adapter writes on the wire.
        return value;
      }

      private static final class ProtoAdapter_Brand extends EnumAdapter<Brand> {
        ProtoAdapter_Brand() {
          super(Brand.class);
        }

        @Override
        protected Brand fromValue(int value) {
          return Brand.fromValue(value);
        }
      }
    }

    /**
     * Only the values 1 and 2 are defined, with no 0 constant.
     */
    public enum ChipCardFallbackIndicator implements WireEnum {
      SCHEME(1),
      TECHNICAL(2);

      public static final ProtoAdapter<ChipCardFallbackIndicator> ADAPTER = new ProtoAdapter_ChipCardFallbackIndicator();

      private final int value;

      ChipCardFallbackIndicator(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static ChipCardFallbackIndicator fromValue(int value) {
        // Any other number, 0 included, returns null.
        switch (value) {
          case 1: return SCHEME;
          case 2: return TECHNICAL;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ChipCardFallbackIndicator extends EnumAdapter<ChipCardFallbackIndicator> {
        ProtoAdapter_ChipCardFallbackIndicator() {
          super(ChipCardFallbackIndicator.class);
        }

        @Override
        protected ChipCardFallbackIndicator fromValue(int value) {
          // Delegates so the static switch stays the only mapping from numbers to constants.
          return ChipCardFallbackIndicator.fromValue(value);
        }
      }
    }

    /**
     * Values 0 to 5, where 0 is the unknown placeholder used by the DEFAULT_ENTRY_METHOD
     * constants.
     */
    public enum EntryMethod implements WireEnum {
      UNKNOWN_ENTRY_METHOD(0),
      EMV(1),
      CONTACTLESS(2),
      KEYED(3),
      SWIPED(4),
      ON_FILE(5);

      public static final ProtoAdapter<EntryMethod> ADAPTER = new ProtoAdapter_EntryMethod();

      private final int value;

      EntryMethod(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static EntryMethod fromValue(int value) {
        // Returns null above 5 or below 0; for example 6 gives null, which top-level and Card
        // decoding turn into an unknown field.
        switch (value) {
          case 0: return UNKNOWN_ENTRY_METHOD;
          case 1: return EMV;
          case 2: return CONTACTLESS;
          case 3: return KEYED;
          case 4: return SWIPED;
          case 5: return ON_FILE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_EntryMethod extends EnumAdapter<EntryMethod> {
        ProtoAdapter_EntryMethod() {
          super(EntryMethod.class);
        }

        @Override
        protected EntryMethod fromValue(int value) {
          return EntryMethod.fromValue(value);
        }
      }
    }

    /**
     * Values start at 1, so the wire value 0 has no constant.
     */
    public enum FelicaBrand implements WireEnum {
      FELICA_TRANSPORTATION(1),
      FELICA_ID(2),
      FELICA_QP(3);

      public static final ProtoAdapter<FelicaBrand> ADAPTER = new ProtoAdapter_FelicaBrand();

      private final int value;

      FelicaBrand(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static FelicaBrand fromValue(int value) {
        // Returns null for any number other than 1, 2 or 3, 0 included.
        switch (value) {
          case 1: return FELICA_TRANSPORTATION;
          case 2: return FELICA_ID;
          case 3: return FELICA_QP;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_FelicaBrand extends EnumAdapter<FelicaBrand> {
        ProtoAdapter_FelicaBrand() {
          super(FelicaBrand.class);
        }

        @Override
        protected FelicaBrand fromValue(int value) {
          return FelicaBrand.fromValue(value);
        }
      }
    }
  }

  /**
   * Chip data held as two optional strings, each null when absent.
   */
  public static final class Emv extends Message<Emv, Emv.Builder> {
    public static final ProtoAdapter<Emv> ADAPTER = new ProtoAdapter_Emv();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_READ_ONLY_CHIP_CARD_APPLICATION_ID = "";

    public static final String DEFAULT_READ_ONLY_APPLICATION_PREFERRED_NAME = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_chip_card_application_id;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_application_preferred_name;

    public Emv(String read_only_chip_card_application_id, String read_only_application_preferred_name) {
      this(read_only_chip_card_application_id, read_only_application_preferred_name, ByteString.EMPTY);
    }

    public Emv(String read_only_chip_card_application_id, String read_only_application_preferred_name, ByteString unknownFields) {
      // Both strings are stored as given, and null means not set.
      super(ADAPTER, unknownFields);
      this.read_only_chip_card_application_id = read_only_chip_card_application_id;
      this.read_only_application_preferred_name = read_only_application_preferred_name;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.read_only_chip_card_application_id = read_only_chip_card_application_id;
      builder.read_only_application_preferred_name = read_only_application_preferred_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Emv)) return false;
      Emv o = (Emv) other;
      // Unknown bytes are compared first, then both strings, where nulls are equal to nulls.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(read_only_chip_card_application_id, o.read_only_chip_card_application_id)
          && Internal.equals(read_only_application_preferred_name, o.read_only_application_preferred_name);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        // Same 37-multiplier scheme, cached in super.hashCode.
        result = unknownFields().hashCode();
        result = result * 37 + (read_only_chip_card_application_id != null ? read_only_chip_card_application_id.hashCode() : 0);
        result = result * 37 + (read_only_application_preferred_name != null ? read_only_application_preferred_name.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The leading ", " of the first present field is overwritten by the Emv{ prefix below.
      if (read_only_chip_card_application_id != null) builder.append(", read_only_chip_card_application_id=").append(read_only_chip_card_application_id);
      if (read_only_application_preferred_name != null) builder.append(", read_only_application_preferred_name=").append(read_only_application_preferred_name);
      return builder.replace(0, 2, "Emv{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Emv, Builder> {
      public String read_only_chip_card_application_id;

      public String read_only_application_preferred_name;

      public Builder() {
      }

      public Builder read_only_chip_card_application_id(String read_only_chip_card_application_id) {
        this.read_only_chip_card_application_id = read_only_chip_card_application_id;
        return this;
      }

      public Builder read_only_application_preferred_name(String read_only_application_preferred_name) {
        this.read_only_application_preferred_name = read_only_application_preferred_name;
        return this;
      }

      @Override
      public Emv build() {
        // Nothing is checked; unset strings stay null.
        return new Emv(read_only_chip_card_application_id, read_only_application_preferred_name, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Emv extends ProtoAdapter<Emv> {
      ProtoAdapter_Emv() {
        super(FieldEncoding.LENGTH_DELIMITED, Emv.class);
      }

      @Override
      public int encodedSize(Emv value) {
        // A null string adds nothing; a set string adds its tag, its length prefix and its UTF-8
        // bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.read_only_chip_card_application_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.read_only_application_preferred_name)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Emv value) throws IOException {
        // Written in tag order, then the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.read_only_chip_card_application_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.read_only_application_preferred_name);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Emv decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag replaces the earlier string through the setter.
            case 1: builder.read_only_chip_card_application_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.read_only_application_preferred_name(ProtoAdapter.STRING.decode(reader)); break;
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
      public Emv redact(Emv value) {
        // Both strings stay as they are; only unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wraps one optional authorization code string.
   */
  public static final class ReadOnlyAuthorization extends Message<ReadOnlyAuthorization, ReadOnlyAuthorization.Builder> {
    public static final ProtoAdapter<ReadOnlyAuthorization> ADAPTER = new ProtoAdapter_ReadOnlyAuthorization();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_AUTHORIZATION_CODE = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String authorization_code;

    public ReadOnlyAuthorization(String authorization_code) {
      this(authorization_code, ByteString.EMPTY);
    }

    public ReadOnlyAuthorization(String authorization_code, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Null means the code is absent.
      this.authorization_code = authorization_code;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.authorization_code = authorization_code;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReadOnlyAuthorization)) return false;
      ReadOnlyAuthorization o = (ReadOnlyAuthorization) other;
      // Equal only when both the unknown bytes and the code match, where two nulls count as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(authorization_code, o.authorization_code);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Cached like the others; a null code adds 0 after the multiplication.
        result = result * 37 + (authorization_code != null ? authorization_code.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // With no code set, the result is ReadOnlyAuthorization{}.
      if (authorization_code != null) builder.append(", authorization_code=").append(authorization_code);
      return builder.replace(0, 2, "ReadOnlyAuthorization{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReadOnlyAuthorization, Builder> {
      public String authorization_code;

      public Builder() {
      }

      public Builder authorization_code(String authorization_code) {
        this.authorization_code = authorization_code;
        return this;
      }

      @Override
      public ReadOnlyAuthorization build() {
        // The code may be null; build() does not check it.
        return new ReadOnlyAuthorization(authorization_code, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReadOnlyAuthorization extends ProtoAdapter<ReadOnlyAuthorization> {
      ProtoAdapter_ReadOnlyAuthorization() {
        super(FieldEncoding.LENGTH_DELIMITED, ReadOnlyAuthorization.class);
      }

      @Override
      public int encodedSize(ReadOnlyAuthorization value) {
        // A null code adds nothing, so an empty instance sizes to just its unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.authorization_code)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReadOnlyAuthorization value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authorization_code);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReadOnlyAuthorization decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A later tag 1 replaces an earlier one through the setter.
            case 1: builder.authorization_code(ProtoAdapter.STRING.decode(reader)); break;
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
      public ReadOnlyAuthorization redact(ReadOnlyAuthorization value) {
        // The code is kept and only unknown bytes are removed, so top-level redaction passes the
        // code through unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
