package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.ISO8601Date;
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

/**
 * A record of an event involving a card hardware resource, such as a card being used at an ATM or
 * PoS terminal.
 */
public final class CardActivityEvent extends Message<CardActivityEvent, CardActivityEvent.Builder> {
  /**
   * Unset fields stay null. The DEFAULT_ constants are never applied by the constructor or
   * builder, so a reader wanting a default has to fall back to them itself.
   */
  public static final ProtoAdapter<CardActivityEvent> ADAPTER = new ProtoAdapter_CardActivityEvent();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_TOKEN;

  public static final String DEFAULT_TOKEN = "";

  static {
    // These options only describe the field. Nothing in this class enforces them, so a null or
    // empty token is accepted.
    FIELD_OPTIONS_TOKEN = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  /**
   * The token is a unique identifier for this resource as well as associated with all actions (i.e.
   * authorizations, presentments) pertaining to this resource and its underlying transaction)
   * within the system. Note this is different than Jenius_Transaction token, where a
   * Jenius_Transaction has multiple associated resources (e.g. disputes, chargebacks, etc.). This
   * is identical to the Marqeta token for a transaction with a null combinerCardToken.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public static final FieldOptions FIELD_OPTIONS_OCCURRED_AT;

  static {
    FIELD_OPTIONS_OCCURRED_AT = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * The date this transaction occurred. This value comes from the snapshot's occurred_at field,
   * i.e. the MCom transaction creation time for the first transaction in the Jenius_Transaction.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date occurred_at;

  public static final FieldOptions FIELD_OPTIONS_DESCRIPTION;

  public static final String DEFAULT_DESCRIPTION = "";

  static {
    FIELD_OPTIONS_DESCRIPTION = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  /**
   * The name of the Merchant that an end customer of an organization was involved in an exchange
   * with.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public static final FieldOptions FIELD_OPTIONS_AMOUNT;

  static {
    FIELD_OPTIONS_AMOUNT = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * The amount that was debited from the end customer's account.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money amount;

  /**
   * DO_NOT_USE is number 0. This constant is only a value for readers to fall back on, and an
   * absent activity_type still reads as null.
   */
  public static final ActivityType DEFAULT_ACTIVITY_TYPE = ActivityType.DO_NOT_USE;

  /**
   * The type of consumer action that this CardActivityEvent represents.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bizbank.CardActivityEvent$ActivityType#ADAPTER"
  )
  public final ActivityType activity_type;

  /**
   * TransactionState has no number 0, so its default is PENDING (1). A 0 on the wire maps to no
   * constant and is kept as an unknown field instead.
   */
  public static final TransactionState DEFAULT_TRANSACTION_STATE = TransactionState.PENDING;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bizbank.CardActivityEvent$TransactionState#ADAPTER"
  )
  public final TransactionState transaction_state;

  /**
   * Boolean rather than boolean keeps absent (null) apart from false, and equals treats the two as
   * different.
   */
  public static final Boolean DEFAULT_IS_PERSONAL_EXPENSE = false;

  /**
   * Whether the transaction was categorized by the cardholder as a personal expense or not.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_personal_expense;

  public static final String DEFAULT_TRANSACTION_TOKEN = "";

  /**
   * This token uniquely identifies the transaction associated with this event.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_token;

  public CardActivityEvent(String token, ISO8601Date occurred_at, String description, Money amount,
      ActivityType activity_type, TransactionState transaction_state, Boolean is_personal_expense,
      String transaction_token) {
    this(token, occurred_at, description, amount, activity_type, transaction_state, is_personal_expense, transaction_token, ByteString.EMPTY);
  }

  /**
   * unknownFields carries unrecognised tags and enum numbers from decode, so re-encoding writes
   * them back unchanged.
   */
  public CardActivityEvent(String token, ISO8601Date occurred_at, String description, Money amount,
      ActivityType activity_type, TransactionState transaction_state, Boolean is_personal_expense,
      String transaction_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.occurred_at = occurred_at;
    this.description = description;
    this.amount = amount;
    this.activity_type = activity_type;
    this.transaction_state = transaction_state;
    this.is_personal_expense = is_personal_expense;
    this.transaction_token = transaction_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.occurred_at = occurred_at;
    builder.description = description;
    builder.amount = amount;
    builder.activity_type = activity_type;
    builder.transaction_state = transaction_state;
    builder.is_personal_expense = is_personal_expense;
    builder.transaction_token = transaction_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardActivityEvent)) return false;
    CardActivityEvent o = (CardActivityEvent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(occurred_at, o.occurred_at)
        && Internal.equals(description, o.description)
        && Internal.equals(amount, o.amount)
        && Internal.equals(activity_type, o.activity_type)
        && Internal.equals(transaction_state, o.transaction_state)
        && Internal.equals(is_personal_expense, o.is_personal_expense)
        && Internal.equals(transaction_token, o.transaction_token);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed. The enum fields hash by identity, so this value can
    // differ between JVM runs and must not be stored or compared across processes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (activity_type != null ? activity_type.hashCode() : 0);
      result = result * 37 + (transaction_state != null ? transaction_state.hashCode() : 0);
      result = result * 37 + (is_personal_expense != null ? is_personal_expense.hashCode() : 0);
      result = result * 37 + (transaction_token != null ? transaction_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    if (description != null) builder.append(", description=").append(description);
    if (amount != null) builder.append(", amount=").append(amount);
    if (activity_type != null) builder.append(", activity_type=").append(activity_type);
    if (transaction_state != null) builder.append(", transaction_state=").append(transaction_state);
    if (is_personal_expense != null) builder.append(", is_personal_expense=").append(is_personal_expense);
    if (transaction_token != null) builder.append(", transaction_token=").append(transaction_token);
    // Each present field adds a leading ", ", and the replace swaps the first two characters for
    // the class name. With nothing set the result is "CardActivityEvent{}".
    return builder.replace(0, 2, "CardActivityEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardActivityEvent, Builder> {
    public String token;

    public ISO8601Date occurred_at;

    public String description;

    public Money amount;

    public ActivityType activity_type;

    public TransactionState transaction_state;

    public Boolean is_personal_expense;

    public String transaction_token;

    public Builder() {
    }

    /**
     * The token is a unique identifier for this resource as well as associated with all actions (i.e.
     * authorizations, presentments) pertaining to this resource and its underlying transaction)
     * within the system. Note this is different than Jenius_Transaction token, where a
     * Jenius_Transaction has multiple associated resources (e.g. disputes, chargebacks, etc.). This
     * is identical to the Marqeta token for a transaction with a null combinerCardToken.
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * The date this transaction occurred. This value comes from the snapshot's occurred_at field,
     * i.e. the MCom transaction creation time for the first transaction in the Jenius_Transaction.
     */
    public Builder occurred_at(ISO8601Date occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    /**
     * The name of the Merchant that an end customer of an organization was involved in an exchange
     * with.
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * The amount that was debited from the end customer's account.
     */
    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    /**
     * The type of consumer action that this CardActivityEvent represents.
     */
    public Builder activity_type(ActivityType activity_type) {
      this.activity_type = activity_type;
      return this;
    }

    public Builder transaction_state(TransactionState transaction_state) {
      this.transaction_state = transaction_state;
      return this;
    }

    /**
     * Whether the transaction was categorized by the cardholder as a personal expense or not.
     */
    public Builder is_personal_expense(Boolean is_personal_expense) {
      this.is_personal_expense = is_personal_expense;
      return this;
    }

    /**
     * This token uniquely identifies the transaction associated with this event.
     */
    public Builder transaction_token(String transaction_token) {
      this.transaction_token = transaction_token;
      return this;
    }

    @Override
    public CardActivityEvent build() {
      return new CardActivityEvent(token, occurred_at, description, amount, activity_type, transaction_state, is_personal_expense, transaction_token, super.buildUnknownFields());
    }
  }

  public enum ActivityType implements WireEnum {
    DO_NOT_USE(0),

    /**
     * PoS, purchase
     */
    CARD_PAYMENT(1),

    /**
     * Automatic Clearing House (ACH) deposit
     */
    DEPOSIT(2),

    /**
     * Push to debit card deposit
     */
    INSTANT_DEPOSIT(3),

    /**
     * The fee associated with receiving an instant deposit to a debit card
     */
    INSTANT_DEPOSIT_FEE(4),

    /**
     * ATM, withdrawal
     */
    ATM_WITHDRAWAL(5),

    /**
     * The fee associated with an ATM withdrawal
     */
    ATM_WITHDRAWAL_FEE(6),

    /**
     * This is to represent the cash reward received for making a transaction
     */
    CARD_PAYMENT_REWARD(7);

    /**
     * The adapter encodes the number given to each constant, not its position. Constants may be
     * reordered, but a number must never change or be reused.
     */
    public static final ProtoAdapter<ActivityType> ADAPTER = new ProtoAdapter_ActivityType();

    private final int value;

    ActivityType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ActivityType fromValue(int value) {
      // Any number not listed gives null. The adapter turns that into
      // EnumConstantNotFoundException, which decode catches.
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return CARD_PAYMENT;
        case 2: return DEPOSIT;
        case 3: return INSTANT_DEPOSIT;
        case 4: return INSTANT_DEPOSIT_FEE;
        case 5: return ATM_WITHDRAWAL;
        case 6: return ATM_WITHDRAWAL_FEE;
        case 7: return CARD_PAYMENT_REWARD;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ActivityType extends EnumAdapter<ActivityType> {
      ProtoAdapter_ActivityType() {
        super(ActivityType.class);
      }

      @Override
      protected ActivityType fromValue(int value) {
        return ActivityType.fromValue(value);
      }
    }
  }

  /**
   * Numbering starts at 1. The adapter therefore rejects a 0 on the wire, and decode keeps it as
   * an unknown field.
   */
  public enum TransactionState implements WireEnum {
    /**
     * aka pre-auth
     */
    PENDING(1),

    /**
     * aka posted
     */
    SETTLED(2),

    VOIDED(3),

    DECLINED(4),

    REFUNDED(5),

    REVERSED(6),

    DISPUTED(7),

    DISPUTE_REVERSED(8),

    DISPUTE_WON(9),

    IN_REVIEW(10),

    IN_REVERSAL(11),

    /**
     * used for biguat callbacks when callback is received in late stage of the transaction
     */
    WAITING_ON_EXTERNAL(12);

    public static final ProtoAdapter<TransactionState> ADAPTER = new ProtoAdapter_TransactionState();

    private final int value;

    TransactionState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TransactionState fromValue(int value) {
      // Only 1 to 12 map to constants. Anything else, including 0, gives null.
      switch (value) {
        case 1: return PENDING;
        case 2: return SETTLED;
        case 3: return VOIDED;
        case 4: return DECLINED;
        case 5: return REFUNDED;
        case 6: return REVERSED;
        case 7: return DISPUTED;
        case 8: return DISPUTE_REVERSED;
        case 9: return DISPUTE_WON;
        case 10: return IN_REVIEW;
        case 11: return IN_REVERSAL;
        case 12: return WAITING_ON_EXTERNAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TransactionState extends EnumAdapter<TransactionState> {
      ProtoAdapter_TransactionState() {
        super(TransactionState.class);
      }

      @Override
      protected TransactionState fromValue(int value) {
        return TransactionState.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_CardActivityEvent extends ProtoAdapter<CardActivityEvent> {
    public ProtoAdapter_CardActivityEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, CardActivityEvent.class);
    }

    @Override
    public int encodedSize(CardActivityEvent value) {
      // This must match what encode writes byte for byte. When the message is nested, the length
      // prefix comes from this size, so a mismatch corrupts the enclosing message.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.occurred_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
          + Money.ADAPTER.encodedSizeWithTag(4, value.amount)
          + ActivityType.ADAPTER.encodedSizeWithTag(5, value.activity_type)
          + TransactionState.ADAPTER.encodedSizeWithTag(6, value.transaction_state)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_personal_expense)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.transaction_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardActivityEvent value) throws IOException {
      // Fields are written in tag order and unknown fields last. A null field writes nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.occurred_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
      Money.ADAPTER.encodeWithTag(writer, 4, value.amount);
      ActivityType.ADAPTER.encodeWithTag(writer, 5, value.activity_type);
      TransactionState.ADAPTER.encodeWithTag(writer, 6, value.transaction_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_personal_expense);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.transaction_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardActivityEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token is the reader's message marker and is unrelated to the token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.occurred_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.amount(Money.ADAPTER.decode(reader)); break;
          // An enum number this build doesn't know is kept as a varint unknown field so it
          // survives re-encoding. activity_type keeps its earlier value, which is null unless the
          // tag appeared before.
          case 5: {
            try {
              builder.activity_type(ActivityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // As with activity_type, an unknown number, including 0, goes to the unknown fields and
          // leaves transaction_state unchanged.
          case 6: {
            try {
              builder.transaction_state(TransactionState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.is_personal_expense(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.transaction_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are stored with their wire encoding so encode can write them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the value from beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CardActivityEvent redact(CardActivityEvent value) {
      // The token, description and transaction_token strings pass through unchanged. Only the
      // nested date and amount go through their own redact, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.occurred_at != null) builder.occurred_at = ISO8601Date.ADAPTER.redact(builder.occurred_at);
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
