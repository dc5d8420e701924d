/*
 * Defines an immutable protobuf message for a gift card, along with its wire codec, two nested
 * enums and a builder. Decoding runs through ProtoAdapter_GiftCard, which fills a Builder field by
 * field from the tag stream and then calls build(), which passes the values to the constructor.
 * newBuilder() goes the other way, so callers and redact can copy a message, change fields and
 * rebuild it. Tags 1 to 6 map to server_id, state, balance_money, pan_suffix, activity and
 * card_type, and the annotations, encode, encodedSize and decode must all agree on them.
 */
package com.squareup.protos.client.giftcards;

import com.google.protobuf.EnumOptions;
import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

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

/**
 * Represents a customer's gift card.
 */
public final class GiftCard extends Message<GiftCard, GiftCard.Builder> {
  /**
   * Schema metadata marking server_id as required for validation; encode and decode below never
   * consult it, so a card without server_id still round-trips.
   */
  public static final FieldOptions FIELD_OPTIONS_SERVER_ID = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_STATE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_PAN_SUFFIX = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Schema metadata tying the activity field to an app version range beginning at 4.78; it is
   * plain data and has no effect on the codec in this class.
   */
  public static final FieldOptions FIELD_OPTIONS_ACTIVITY = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(
            new AppVersionRange.Builder()
                .since("4.78")
                .build(),
            new AppVersionRange.Builder()
                .since("4.78")
                .build()
           ))
          .build())
      .build();

  /**
   * Marks card_type as both required and versioned from 4.79; like the other option constants it
   * is not checked by build(), encode or decode.
   */
  public static final FieldOptions FIELD_OPTIONS_CARD_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(
            new AppVersionRange.Builder()
                .since("4.79")
                .build(),
            new AppVersionRange.Builder()
                .since("4.79")
                .build()
           ))
          .build())
      .build();

  /**
   * One shared codec; the constructor hands it to Message, so every instance serializes through
   * it.
   */
  public static final ProtoAdapter<GiftCard> ADAPTER = new ProtoAdapter_GiftCard();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is applied by build() or decode, so an unset field stays null
   * and readers must treat null as the default themselves.
   */
  public static final String DEFAULT_SERVER_ID = "";

  public static final State DEFAULT_STATE = State.UNKNOWN;

  public static final String DEFAULT_PAN_SUFFIX = "";

  public static final CardType DEFAULT_CARD_TYPE = CardType.SKIPPED;

  /**
   * The tag in each WireField annotation must match the tag used in encode, encodedSize and the
   * decode switch; changing one place alone breaks compatibility with stored or sent data.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance_money;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pan_suffix;

  /**
   * A repeated field: each tag 5 record on the wire becomes one element, in wire order. Although
   * deprecated, it is still encoded, decoded and redacted.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.giftcards.Transaction#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Transaction> activity;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.giftcards.GiftCard$CardType#ADAPTER"
  )
  public final CardType card_type;

  public GiftCard(String server_id, State state, Money balance_money, String pan_suffix,
      List<Transaction> activity, CardType card_type) {
    // Builds a message with no preserved unknown fields.
    this(server_id, state, balance_money, pan_suffix, activity, card_type, ByteString.EMPTY);
  }

  public GiftCard(String server_id, State state, Money balance_money, String pan_suffix,
      List<Transaction> activity, CardType card_type, ByteString unknownFields) {
    // Message keeps the adapter and the unknown field bytes, so unrecognised tags read during
    // decode are written back out by encode.
    super(ADAPTER, unknownFields);
    this.server_id = server_id;
    this.state = state;
    this.balance_money = balance_money;
    this.pan_suffix = pan_suffix;
    // equals, hashCode and toString call methods on activity without a null check, so this field
    // must end up holding a list.
    this.activity = Internal.immutableCopyOf("activity", activity);
    this.card_type = card_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_id = server_id;
    builder.state = state;
    builder.balance_money = balance_money;
    builder.pan_suffix = pan_suffix;
    builder.activity = Internal.copyOf("activity", activity);
    builder.card_type = card_type;
    // Unknown fields are carried over so a rebuilt message still emits them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCard)) return false;
    GiftCard o = (GiftCard) other;
    // Unknown fields take part in equality, so two cards with equal known fields but different
    // unrecognised tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_id, o.server_id)
        && Internal.equals(state, o.state)
        && Internal.equals(balance_money, o.balance_money)
        && Internal.equals(pan_suffix, o.pan_suffix)
        && activity.equals(o.activity)
        && Internal.equals(card_type, o.card_type);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message, where 0 means not yet computed; the fields are
    // final, so the cached value stays valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus its hash, with null counting as 0; for example,
      // starting from 5, a null server_id gives 185.
      result = result * 37 + (server_id != null ? server_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (balance_money != null ? balance_money.hashCode() : 0);
      result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
      result = result * 37 + activity.hashCode();
      result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (server_id != null) builder.append(", server_id=").append(server_id);
    if (state != null) builder.append(", state=").append(state);
    if (balance_money != null) builder.append(", balance_money=").append(balance_money);
    if (pan_suffix != null) builder.append(", pan_suffix=").append(pan_suffix);
    // activity is a list rather than a nullable value, so it is printed only when non-empty.
    if (!activity.isEmpty()) builder.append(", activity=").append(activity);
    if (card_type != null) builder.append(", card_type=").append(card_type);
    // Every part starts with ", ", and this replace swaps the first two characters for
    // "GiftCard{". Example: only server_id "abc" set gives ", server_id=abc", then
    // "GiftCard{server_id=abc}"; with nothing set the end index is clamped to 0 and the result is
    // "GiftCard{}".
    return builder.replace(0, 2, "GiftCard{").append('}').toString();
  }

  /**
   * State of the card.
   */
  public enum State implements WireEnum {
    /**
     * The numbers are the wire values that fromValue and getValue map between; renumbering a
     * constant changes how existing data decodes.
     */
    UNKNOWN(0),

    PENDING(1),

    ACTIVE(2),

    FROZEN(3),

    INACTIVE(4);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number it does not list, for example 7; EnumAdapter turns that into
     * EnumConstantNotFoundException, which decode catches.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return PENDING;
        case 2: return ACTIVE;
        case 3: return FROZEN;
        case 4: return INACTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Codec for State as a varint, delegating the number lookup to State.fromValue.
     */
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
   * Type of gift card.
   */
  public enum CardType implements WireEnum {
    /**
     * Value 0, and the constant named by DEFAULT_CARD_TYPE.
     */
    SKIPPED(0),

    PHYSICAL(1),

    ELECTRONIC(2),

    /**
     * A third party gift card.
     */
    THIRD_PARTY(3);

    public static final ProtoAdapter<CardType> ADAPTER = new ProtoAdapter_CardType();

    /**
     * Enum-level metadata naming a 4.79 app version range; nothing in this class reads it.
     */
    public static final EnumOptions ENUM_OPTIONS = new EnumOptions.Builder()
        .enum_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(
              new AppVersionRange.Builder()
                  .since("4.79")
                  .build(),
              new AppVersionRange.Builder()
                  .since("4.79")
                  .build()
             ))
            .build())
        .build();

    private final int value;

    CardType(int value) {
      this.value = value;
    }

    public static CardType fromValue(int value) {
      switch (value) {
        case 0: return SKIPPED;
        case 1: return PHYSICAL;
        case 2: return ELECTRONIC;
        case 3: return THIRD_PARTY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CardType extends EnumAdapter<CardType> {
      ProtoAdapter_CardType() {
        super(CardType.class);
      }

      @Override
      protected CardType fromValue(int value) {
        return CardType.fromValue(value);
      }
    }
  }

  /**
   * Mutable staging area for a GiftCard; the setters return this for chaining, and build() accepts
   * any combination of unset fields.
   */
  public static final class Builder extends Message.Builder<GiftCard, Builder> {
    public String server_id;

    public State state;

    public Money balance_money;

    public String pan_suffix;

    public List<Transaction> activity;

    public CardType card_type;

    public Builder() {
      // activity starts as an empty mutable list because decode appends to builder.activity
      // directly for each tag 5 record.
      activity = Internal.newMutableList();
    }

    public Builder server_id(String server_id) {
      this.server_id = server_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder balance_money(Money balance_money) {
      this.balance_money = balance_money;
      return this;
    }

    public Builder pan_suffix(String pan_suffix) {
      this.pan_suffix = pan_suffix;
      return this;
    }

    @Deprecated
    public Builder activity(List<Transaction> activity) {
      // Rejects a list with null elements; the given list reference itself is stored until
      // build().
      Internal.checkElementsNotNull(activity);
      this.activity = activity;
      return this;
    }

    public Builder card_type(CardType card_type) {
      this.card_type = card_type;
      return this;
    }

    @Override
    public GiftCard build() {
      // buildUnknownFields gathers whatever addUnknownField or addUnknownFields collected, such as
      // unrecognised tags or enum numbers from decode.
      return new GiftCard(server_id, state, balance_money, pan_suffix, activity, card_type,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftCard extends ProtoAdapter<GiftCard> {
    public ProtoAdapter_GiftCard() {
      // LENGTH_DELIMITED because a GiftCard nested in another message is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, GiftCard.class);
    }

    @Override
    public int encodedSize(GiftCard value) {
      // Must equal exactly the bytes that encode writes. A null field contributes 0, and unknown
      // fields count their raw byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_id)
          + State.ADAPTER.encodedSizeWithTag(2, value.state)
          + Money.ADAPTER.encodedSizeWithTag(3, value.balance_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.pan_suffix)
          + Transaction.ADAPTER.asRepeated().encodedSizeWithTag(5, value.activity)
          + CardType.ADAPTER.encodedSizeWithTag(6, value.card_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftCard value) throws IOException {
      // Writes tags in order 1 to 6, skipping null values, then appends the preserved unknown
      // bytes as they are.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_id);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      Money.ADAPTER.encodeWithTag(writer, 3, value.balance_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pan_suffix);
      // Writes one tag 5 record per Transaction; an empty list writes nothing.
      Transaction.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.activity);
      CardType.ADAPTER.encodeWithTag(writer, 6, value.card_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftCard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop; nextTag returns
      // -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An enum number State does not know raises EnumConstantNotFoundException. It is
              // kept as an unknown varint under tag 2 and state stays null; for example, value 9
              // becomes unknown field (2, VARINT, 9), so re-encoding still emits it.
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.balance_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence appends one decoded Transaction, so repeated records accumulate in
          // wire order.
          case 5: builder.activity.add(Transaction.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              builder.card_type(CardType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unknown tags are read with the raw adapter for their wire encoding and kept, so they
            // round-trip through encode.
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
    public GiftCard redact(GiftCard value) {
      // Works on a builder copy, leaving value itself unchanged; nested messages are redacted
      // through their own adapters, while server_id, state, pan_suffix and card_type pass through
      // as they are.
      Builder builder = value.newBuilder();
      if (builder.balance_money != null) builder.balance_money = Money.ADAPTER.redact(builder.balance_money);
      // Replaces each activity element with the form that Transaction.ADAPTER.redact returns.
      Internal.redactElements(builder.activity, Transaction.ADAPTER);
      // Unknown fields are dropped from the redacted result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
