/*
 * An immutable protobuf message on the Wire runtime. It holds a seller's money figures, deposit
 * details, linked bank account and card, two lists of card data and card activity, and the nested
 * DepositActivity and BalanceInformation messages, which follow the same pattern. Values enter
 * through the Builder or through ADAPTER.decode, which itself fills a Builder. Both paths end in
 * build() calling the full constructor. ADAPTER turns an instance back into bytes through
 * encodedSize and encode, which must cover the same tags, and redact returns a copy with nested
 * messages redacted and unknown fields dropped.
 */
package com.squareup.protos.client.deposits;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.bankaccount.BankAccount;
import com.squareup.protos.client.bizbank.CardActivityEvent;
import com.squareup.protos.client.bizbank.ListCardsResponse;
import com.squareup.protos.client.settlements.SettlementReportWrapper;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Fields are public and final, so changing a value means newBuilder(), then a setter, then
 * build(). The unknown-field bytes take part in equals and hashCode, so two instances with the
 * same known fields but different unknown data are not equal.
 */
public final class GetBalanceSummaryResponse extends Message<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder> {
  /**
   * One shared adapter for this type: the constructor hands it to the base Message, and encoding,
   * decoding and redaction all go through it.
   */
  public static final ProtoAdapter<GetBalanceSummaryResponse> ADAPTER = new ProtoAdapter_GetBalanceSummaryResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Option objects with the validation-required flag set, one each for balance,
   * instant_deposit_details, allow_partial_deposit and balance_information. They are plain
   * constants; the constructors and Builder shown here still take these fields as null.
   */
  public static final FieldOptions FIELD_OPTIONS_BALANCE = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_INSTANT_DEPOSIT_DETAILS = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_ALLOW_PARTIAL_DEPOSIT = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_BALANCE_INFORMATION = new FieldOptions.Builder().squareup_validation_required(true).build();

  /**
   * Value for allow_partial_deposit when it is absent. The field itself stays null after decode or
   * build when not set, so readers who want false must apply this constant themselves.
   */
  public static final Boolean DEFAULT_ALLOW_PARTIAL_DEPOSIT = false;

  /**
   * Money in the seller's balance.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.deposits.InstantDepositDetails#ADAPTER"
  )
  public final InstantDepositDetails instant_deposit_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  public final BankAccount linked_bank_account;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.deposits.CardInfo#ADAPTER"
  )
  public final CardInfo linked_card;

  /**
   * Repeated field: on the wire each element is its own tag-5 entry, and decode appends them in
   * the order read. card_activity on tag 7 works the same way.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bizbank.ListCardsResponse$CardData#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ListCardsResponse.CardData> square_card;

  /**
   * If the seller will be allowed to transfer only some of available balance (true), or the
   * entire of balance (false), to linked bank account.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_partial_deposit;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bizbank.CardActivityEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CardActivityEvent> card_activity;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.deposits.GetBalanceSummaryResponse$DepositActivity#ADAPTER"
  )
  public final DepositActivity deposit_activity;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.deposits.GetBalanceSummaryResponse$BalanceInformation#ADAPTER"
  )
  public final GetBalanceSummaryResponse.BalanceInformation balance_information;

  /**
   * Shorthand for values that carry no unknown fields; passing ByteString.EMPTY means encode
   * appends zero extra bytes after the known fields.
   */
  public GetBalanceSummaryResponse(Money balance, InstantDepositDetails instant_deposit_details,
      BankAccount linked_bank_account, CardInfo linked_card,
      List<ListCardsResponse.CardData> square_card, Boolean allow_partial_deposit,
      List<CardActivityEvent> card_activity, DepositActivity deposit_activity,
      GetBalanceSummaryResponse.BalanceInformation balance_information) {
    this(balance, instant_deposit_details, linked_bank_account, linked_card, square_card, allow_partial_deposit, card_activity, deposit_activity, balance_information, ByteString.EMPTY);
  }

  public GetBalanceSummaryResponse(Money balance, InstantDepositDetails instant_deposit_details,
      BankAccount linked_bank_account, CardInfo linked_card,
      List<ListCardsResponse.CardData> square_card, Boolean allow_partial_deposit,
      List<CardActivityEvent> card_activity, DepositActivity deposit_activity,
      GetBalanceSummaryResponse.BalanceInformation balance_information, ByteString unknownFields) {
    // Gives the base Message the adapter and the unknown bytes; unknownFields() then feeds equals,
    // hashCode, encode, encodedSize and newBuilder.
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.instant_deposit_details = instant_deposit_details;
    this.linked_bank_account = linked_bank_account;
    this.linked_card = linked_card;
    // Only the two lists pass through Internal.immutableCopyOf, which takes the field name as a
    // label; message and Boolean fields are stored by reference as given.
    this.square_card = Internal.immutableCopyOf("square_card", square_card);
    this.allow_partial_deposit = allow_partial_deposit;
    this.card_activity = Internal.immutableCopyOf("card_activity", card_activity);
    this.deposit_activity = deposit_activity;
    this.balance_information = balance_information;
  }

  /**
   * Returns a Builder preloaded with every field and the unknown bytes, so calling a setter and
   * then build() yields a modified copy while this instance stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance = balance;
    builder.instant_deposit_details = instant_deposit_details;
    builder.linked_bank_account = linked_bank_account;
    builder.linked_card = linked_card;
    builder.square_card = Internal.copyOf("square_card", square_card);
    builder.allow_partial_deposit = allow_partial_deposit;
    builder.card_activity = Internal.copyOf("card_activity", card_activity);
    builder.deposit_activity = deposit_activity;
    builder.balance_information = balance_information;
    // Carrying the unknown bytes over keeps them in any rebuilt message; redact is the one caller
    // here that clears them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBalanceSummaryResponse)) return false;
    GetBalanceSummaryResponse o = (GetBalanceSummaryResponse) other;
    // Compares the unknown bytes first, then each field in tag order; any single difference,
    // including in unknown data, makes the result false.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(instant_deposit_details, o.instant_deposit_details)
        && Internal.equals(linked_bank_account, o.linked_bank_account)
        && Internal.equals(linked_card, o.linked_card)
        && Internal.equals(square_card, o.square_card)
        && Internal.equals(allow_partial_deposit, o.allow_partial_deposit)
        && Internal.equals(card_activity, o.card_activity)
        && Internal.equals(deposit_activity, o.deposit_activity)
        && Internal.equals(balance_information, o.balance_information);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field in the base Message, where 0 means not yet computed, so the sum
    // is built once and stored. A sum that comes out as exactly 0 is rebuilt on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, and an absent
      // single field adds 0. For example, with an unknown-field hash of 5 and a balance hash of 3,
      // the value after this line is 5*37+3 = 188.
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (instant_deposit_details != null ? instant_deposit_details.hashCode() : 0);
      result = result * 37 + (linked_bank_account != null ? linked_bank_account.hashCode() : 0);
      result = result * 37 + (linked_card != null ? linked_card.hashCode() : 0);
      // Lists are hashed with no null check, unlike the single fields. An empty list still adds 1,
      // the List hash for no elements.
      result = result * 37 + square_card.hashCode();
      result = result * 37 + (allow_partial_deposit != null ? allow_partial_deposit.hashCode() : 0);
      result = result * 37 + card_activity.hashCode();
      result = result * 37 + (deposit_activity != null ? deposit_activity.hashCode() : 0);
      result = result * 37 + (balance_information != null ? balance_information.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends ", name=value"; null single fields and empty lists are left out
    // of the text entirely.
    if (balance != null) builder.append(", balance=").append(balance);
    if (instant_deposit_details != null) builder.append(", instant_deposit_details=").append(instant_deposit_details);
    if (linked_bank_account != null) builder.append(", linked_bank_account=").append(linked_bank_account);
    if (linked_card != null) builder.append(", linked_card=").append(linked_card);
    if (!square_card.isEmpty()) builder.append(", square_card=").append(square_card);
    if (allow_partial_deposit != null) builder.append(", allow_partial_deposit=").append(allow_partial_deposit);
    if (!card_activity.isEmpty()) builder.append(", card_activity=").append(card_activity);
    if (deposit_activity != null) builder.append(", deposit_activity=").append(deposit_activity);
    if (balance_information != null) builder.append(", balance_information=").append(balance_information);
    // replace(0, 2, ...) swaps the leading ", " of the first entry for the class name and brace,
    // so ", balance=X" becomes "GetBalanceSummaryResponse{balance=X}". With nothing set the
    // builder is empty, StringBuilder clamps the end index to 0, and the result is
    // "GetBalanceSummaryResponse{}".
    return builder.replace(0, 2, "GetBalanceSummaryResponse{").append('}').toString();
  }

  /**
   * Mutable collector whose fields are public: decode adds to its lists directly, and redact
   * rewrites its fields before calling build().
   */
  public static final class Builder extends Message.Builder<GetBalanceSummaryResponse, Builder> {
    public Money balance;

    public InstantDepositDetails instant_deposit_details;

    public BankAccount linked_bank_account;

    public CardInfo linked_card;

    public List<ListCardsResponse.CardData> square_card;

    public Boolean allow_partial_deposit;

    public List<CardActivityEvent> card_activity;

    public DepositActivity deposit_activity;

    public GetBalanceSummaryResponse.BalanceInformation balance_information;

    /**
     * Both lists start out as fresh mutable lists so decode can add elements one tag at a time
     * without calling the list setters.
     */
    public Builder() {
      square_card = Internal.newMutableList();
      card_activity = Internal.newMutableList();
    }

    /**
     * Money in the seller's balance.
     */
    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    public Builder instant_deposit_details(InstantDepositDetails instant_deposit_details) {
      this.instant_deposit_details = instant_deposit_details;
      return this;
    }

    public Builder linked_bank_account(BankAccount linked_bank_account) {
      this.linked_bank_account = linked_bank_account;
      return this;
    }

    public Builder linked_card(CardInfo linked_card) {
      this.linked_card = linked_card;
      return this;
    }

    /**
     * Replaces the whole list rather than appending to it. The list passed in becomes the
     * Builder's own list once its elements pass the check.
     */
    public Builder square_card(List<ListCardsResponse.CardData> square_card) {
      Internal.checkElementsNotNull(square_card);
      this.square_card = square_card;
      return this;
    }

    /**
     * If the seller will be allowed to transfer only some of available balance (true), or the
     * entire of balance (false), to linked bank account.
     */
    public Builder allow_partial_deposit(Boolean allow_partial_deposit) {
      this.allow_partial_deposit = allow_partial_deposit;
      return this;
    }

    public Builder card_activity(List<CardActivityEvent> card_activity) {
      Internal.checkElementsNotNull(card_activity);
      this.card_activity = card_activity;
      return this;
    }

    public Builder deposit_activity(DepositActivity deposit_activity) {
      this.deposit_activity = deposit_activity;
      return this;
    }

    public Builder balance_information(GetBalanceSummaryResponse.BalanceInformation balance_information) {
      this.balance_information = balance_information;
      return this;
    }

    @Override
    public GetBalanceSummaryResponse build() {
      // Passes the collected values, plus the unknown bytes gathered through addUnknownField or
      // addUnknownFields, to the full constructor, where the lists are turned into immutable
      // copies.
      return new GetBalanceSummaryResponse(balance, instant_deposit_details, linked_bank_account, linked_card, square_card, allow_partial_deposit, card_activity, deposit_activity, balance_information, super.buildUnknownFields());
    }
  }

  /**
   * Serializer for the outer message. It is length-delimited because a message nested in another
   * is written as a run of bytes preceded by its length.
   */
  private static final class ProtoAdapter_GetBalanceSummaryResponse extends ProtoAdapter<GetBalanceSummaryResponse> {
    public ProtoAdapter_GetBalanceSummaryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBalanceSummaryResponse.class);
    }

    @Override
    public int encodedSize(GetBalanceSummaryResponse value) {
      // The total is each field's tagged size plus the raw unknown bytes. It must stay in step
      // with encode, because a nested message's length prefix comes from this size.
      return Money.ADAPTER.encodedSizeWithTag(1, value.balance)
          + InstantDepositDetails.ADAPTER.encodedSizeWithTag(2, value.instant_deposit_details)
          + BankAccount.ADAPTER.encodedSizeWithTag(3, value.linked_bank_account)
          + CardInfo.ADAPTER.encodedSizeWithTag(4, value.linked_card)
          + ListCardsResponse.CardData.ADAPTER.asRepeated().encodedSizeWithTag(5, value.square_card)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_partial_deposit)
          + CardActivityEvent.ADAPTER.asRepeated().encodedSizeWithTag(7, value.card_activity)
          + DepositActivity.ADAPTER.encodedSizeWithTag(8, value.deposit_activity)
          + GetBalanceSummaryResponse.BalanceInformation.ADAPTER.encodedSizeWithTag(9, value.balance_information)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBalanceSummaryResponse value) throws IOException {
      // Fields are written in tag order, 1 to 9. Repeated fields use asRepeated, so each element
      // gets its own tag.
      Money.ADAPTER.encodeWithTag(writer, 1, value.balance);
      InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details);
      BankAccount.ADAPTER.encodeWithTag(writer, 3, value.linked_bank_account);
      CardInfo.ADAPTER.encodeWithTag(writer, 4, value.linked_card);
      ListCardsResponse.CardData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.square_card);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_partial_deposit);
      CardActivityEvent.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.card_activity);
      DepositActivity.ADAPTER.encodeWithTag(writer, 8, value.deposit_activity);
      GetBalanceSummaryResponse.BalanceInformation.ADAPTER.encodeWithTag(writer, 9, value.balance_information);
      // Unknown fields are written last as raw bytes that already hold their tags, so data this
      // class does not know re-encodes as it was read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBalanceSummaryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage marks the start of this message's bytes and returns a token that endMessage
      // must receive. nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single fields the setter overwrites, so if a tag repeats the last occurrence wins.
          // For example, two tag-1 entries leave the second balance.
          case 1: builder.balance(Money.ADAPTER.decode(reader)); break;
          case 2: builder.instant_deposit_details(InstantDepositDetails.ADAPTER.decode(reader)); break;
          case 3: builder.linked_bank_account(BankAccount.ADAPTER.decode(reader)); break;
          case 4: builder.linked_card(CardInfo.ADAPTER.decode(reader)); break;
          // Repeated tags append straight to the Builder's list, which keeps the wire order.
          case 5: builder.square_card.add(ListCardsResponse.CardData.ADAPTER.decode(reader)); break;
          case 6: builder.allow_partial_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.card_activity.add(CardActivityEvent.ADAPTER.decode(reader)); break;
          case 8: builder.deposit_activity(DepositActivity.ADAPTER.decode(reader)); break;
          case 9: builder.balance_information(GetBalanceSummaryResponse.BalanceInformation.ADAPTER.decode(reader)); break;
          // For an unrecognised tag, its encoding is peeked to choose a raw adapter, and the value
          // is read so the reader moves past it. The value is then stored so encode writes it
          // back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage to close this message's scope before
      // build() runs.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Produces a copy safe to log or show: nested messages are replaced by their redacted forms.
     */
    @Override
    public GetBalanceSummaryResponse redact(GetBalanceSummaryResponse value) {
      // Works on a builder from newBuilder, so the value passed in is left unchanged.
      Builder builder = value.newBuilder();
      // Each present nested message is replaced with its own adapter's redacted form.
      // allow_partial_deposit, a plain Boolean, is kept as is.
      if (builder.balance != null) builder.balance = Money.ADAPTER.redact(builder.balance);
      if (builder.instant_deposit_details != null) builder.instant_deposit_details = InstantDepositDetails.ADAPTER.redact(builder.instant_deposit_details);
      if (builder.linked_bank_account != null) builder.linked_bank_account = BankAccount.ADAPTER.redact(builder.linked_bank_account);
      if (builder.linked_card != null) builder.linked_card = CardInfo.ADAPTER.redact(builder.linked_card);
      // Redacts each element of the Builder's lists through the element type's adapter.
      Internal.redactElements(builder.square_card, ListCardsResponse.CardData.ADAPTER);
      Internal.redactElements(builder.card_activity, CardActivityEvent.ADAPTER);
      if (builder.deposit_activity != null) builder.deposit_activity = DepositActivity.ADAPTER.redact(builder.deposit_activity);
      if (builder.balance_information != null) builder.balance_information = GetBalanceSummaryResponse.BalanceInformation.ADAPTER.redact(builder.balance_information);
      // Unknown fields are dropped because their contents cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with one optional settlement report wrapper on tag 1 and a repeated list of
   * them on tag 2. Its constructor, builder, adapter and equality follow the same rules as the
   * outer message.
   */
  public static final class DepositActivity extends Message<DepositActivity, DepositActivity.Builder> {
    public static final ProtoAdapter<DepositActivity> ADAPTER = new ProtoAdapter_DepositActivity();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER"
    )
    public final SettlementReportWrapper total_daily_sales;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<SettlementReportWrapper> pending_deposit;

    public DepositActivity(SettlementReportWrapper total_daily_sales,
        List<SettlementReportWrapper> pending_deposit) {
      // Shorthand with no unknown fields, passing ByteString.EMPTY.
      this(total_daily_sales, pending_deposit, ByteString.EMPTY);
    }

    public DepositActivity(SettlementReportWrapper total_daily_sales,
        List<SettlementReportWrapper> pending_deposit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_daily_sales = total_daily_sales;
      // Only the list goes through immutableCopyOf; total_daily_sales is stored by reference.
      this.pending_deposit = Internal.immutableCopyOf("pending_deposit", pending_deposit);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_daily_sales = total_daily_sales;
      builder.pending_deposit = Internal.copyOf("pending_deposit", pending_deposit);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DepositActivity)) return false;
      DepositActivity o = (DepositActivity) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(total_daily_sales, o.total_daily_sales)
          && Internal.equals(pending_deposit, o.pending_deposit);
    }

    @Override
    public int hashCode() {
      // Same caching as the outer hashCode: 0 means not yet computed. For example, an unknown hash
      // of 2, a report hash of 4 and an empty list give (2*37+4)*37+1 = 2887.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_daily_sales != null ? total_daily_sales.hashCode() : 0);
        result = result * 37 + pending_deposit.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_daily_sales != null) builder.append(", total_daily_sales=").append(total_daily_sales);
      if (!pending_deposit.isEmpty()) builder.append(", pending_deposit=").append(pending_deposit);
      // An instance with no report and an empty list prints "DepositActivity{}", because replace
      // clamps its end index on the empty builder.
      return builder.replace(0, 2, "DepositActivity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DepositActivity, Builder> {
      public SettlementReportWrapper total_daily_sales;

      public List<SettlementReportWrapper> pending_deposit;

      public Builder() {
        // Starts the list as mutable so decode can add tag-2 entries one at a time.
        pending_deposit = Internal.newMutableList();
      }

      public Builder total_daily_sales(SettlementReportWrapper total_daily_sales) {
        this.total_daily_sales = total_daily_sales;
        return this;
      }

      /**
       * Replaces the whole list after checking its elements; it does not merge with entries added
       * earlier.
       */
      public Builder pending_deposit(List<SettlementReportWrapper> pending_deposit) {
        Internal.checkElementsNotNull(pending_deposit);
        this.pending_deposit = pending_deposit;
        return this;
      }

      @Override
      public DepositActivity build() {
        return new DepositActivity(total_daily_sales, pending_deposit, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DepositActivity extends ProtoAdapter<DepositActivity> {
      public ProtoAdapter_DepositActivity() {
        super(FieldEncoding.LENGTH_DELIMITED, DepositActivity.class);
      }

      @Override
      public int encodedSize(DepositActivity value) {
        // Must match encode: the report on tag 1, each list element on tag 2, then the unknown
        // bytes.
        return SettlementReportWrapper.ADAPTER.encodedSizeWithTag(1, value.total_daily_sales)
            + SettlementReportWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pending_deposit)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DepositActivity value) throws IOException {
        SettlementReportWrapper.ADAPTER.encodeWithTag(writer, 1, value.total_daily_sales);
        SettlementReportWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pending_deposit);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DepositActivity decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites the earlier report, so the last one read wins.
            case 1: builder.total_daily_sales(SettlementReportWrapper.ADAPTER.decode(reader)); break;
            // Each tag-2 entry is decoded as a full report wrapper and appended in wire order.
            case 2: builder.pending_deposit.add(SettlementReportWrapper.ADAPTER.decode(reader)); break;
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
      public DepositActivity redact(DepositActivity value) {
        Builder builder = value.newBuilder();
        if (builder.total_daily_sales != null) builder.total_daily_sales = SettlementReportWrapper.ADAPTER.redact(builder.total_daily_sales);
        // Redacts the report and every list element through the wrapper's adapter, then drops
        // unknown fields as the outer redact does.
        Internal.redactElements(builder.pending_deposit, SettlementReportWrapper.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message of three Money amounts on tags 1 to 3, with no lists. Its Builder needs no
   * setup, and hashCode and toString check every field for null.
   */
  public static final class BalanceInformation extends Message<BalanceInformation, BalanceInformation.Builder> {
    public static final ProtoAdapter<BalanceInformation> ADAPTER = new ProtoAdapter_BalanceInformation();

    private static final long serialVersionUID = 0L;

    /**
     * Option object with the validation-required flag set for total_balance; the constructor still
     * accepts null for it.
     */
    public static final FieldOptions FIELD_OPTIONS_TOTAL_BALANCE = new FieldOptions.Builder().squareup_validation_required(true).build();

    /**
     * Total balance of the seller.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_balance;

    /**
     * Available balance of the seller.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money available_balance;

    /**
     * Pending balance of the seller.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money pending_balance;

    public BalanceInformation(Money total_balance, Money available_balance, Money pending_balance) {
      // Shorthand with no unknown fields, passing ByteString.EMPTY.
      this(total_balance, available_balance, pending_balance, ByteString.EMPTY);
    }

    public BalanceInformation(Money total_balance, Money available_balance, Money pending_balance,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_balance = total_balance;
      this.available_balance = available_balance;
      this.pending_balance = pending_balance;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_balance = total_balance;
      builder.available_balance = available_balance;
      builder.pending_balance = pending_balance;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BalanceInformation)) return false;
      BalanceInformation o = (BalanceInformation) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(total_balance, o.total_balance)
          && Internal.equals(available_balance, o.available_balance)
          && Internal.equals(pending_balance, o.pending_balance);
    }

    @Override
    public int hashCode() {
      // Cached like the other hashCode methods. For example, an unknown hash of 1 with only
      // total_balance set to hash 7 gives ((1*37+7)*37+0)*37+0 = 60236.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_balance != null ? total_balance.hashCode() : 0);
        result = result * 37 + (available_balance != null ? available_balance.hashCode() : 0);
        result = result * 37 + (pending_balance != null ? pending_balance.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_balance != null) builder.append(", total_balance=").append(total_balance);
      if (available_balance != null) builder.append(", available_balance=").append(available_balance);
      if (pending_balance != null) builder.append(", pending_balance=").append(pending_balance);
      // With only available_balance set, ", available_balance=X" becomes
      // "BalanceInformation{available_balance=X}".
      return builder.replace(0, 2, "BalanceInformation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BalanceInformation, Builder> {
      public Money total_balance;

      public Money available_balance;

      public Money pending_balance;

      /**
       * Nothing to initialise: all three fields are single Money values that stay null until set.
       */
      public Builder() {
      }

      /**
       * Total balance of the seller.
       */
      public Builder total_balance(Money total_balance) {
        this.total_balance = total_balance;
        return this;
      }

      /**
       * Available balance of the seller.
       */
      public Builder available_balance(Money available_balance) {
        this.available_balance = available_balance;
        return this;
      }

      /**
       * Pending balance of the seller.
       */
      public Builder pending_balance(Money pending_balance) {
        this.pending_balance = pending_balance;
        return this;
      }

      @Override
      public BalanceInformation build() {
        return new BalanceInformation(total_balance, available_balance, pending_balance, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BalanceInformation extends ProtoAdapter<BalanceInformation> {
      public ProtoAdapter_BalanceInformation() {
        super(FieldEncoding.LENGTH_DELIMITED, BalanceInformation.class);
      }

      @Override
      public int encodedSize(BalanceInformation value) {
        // The three Money fields share one adapter and differ only by tag; the sum must match what
        // encode writes.
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_balance)
            + Money.ADAPTER.encodedSizeWithTag(2, value.available_balance)
            + Money.ADAPTER.encodedSizeWithTag(3, value.pending_balance)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BalanceInformation value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_balance);
        Money.ADAPTER.encodeWithTag(writer, 2, value.available_balance);
        Money.ADAPTER.encodeWithTag(writer, 3, value.pending_balance);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BalanceInformation decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier amount through the setter, so the last one
            // read wins.
            case 1: builder.total_balance(Money.ADAPTER.decode(reader)); break;
            case 2: builder.available_balance(Money.ADAPTER.decode(reader)); break;
            case 3: builder.pending_balance(Money.ADAPTER.decode(reader)); break;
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
      public BalanceInformation redact(BalanceInformation value) {
        // Each present amount is replaced by Money.ADAPTER's redacted form before unknown fields
        // are cleared and a new instance is built.
        Builder builder = value.newBuilder();
        if (builder.total_balance != null) builder.total_balance = Money.ADAPTER.redact(builder.total_balance);
        if (builder.available_balance != null) builder.available_balance = Money.ADAPTER.redact(builder.available_balance);
        if (builder.pending_balance != null) builder.pending_balance = Money.ADAPTER.redact(builder.pending_balance);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
