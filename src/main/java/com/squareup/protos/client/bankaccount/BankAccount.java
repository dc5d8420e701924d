/*
 * Holds one bank account record as an immutable protocol-buffer message and converts it to and
 * from the wire format. Values are gathered in the nested Builder, and build() turns them into a
 * message; newBuilder() copies a message back into a Builder for edits. ADAPTER sizes, encodes,
 * decodes and redacts messages. Decoding reads tags into a Builder and keeps unrecognized tags and
 * unknown enum numbers as unknown fields, so they survive a later re-encode. The static
 * FieldOptions constants record per-field validation, redaction and version-range metadata and are
 * built once in the static initializer.
 */
package com.squareup.protos.client.bankaccount;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Represents a bank account.
 */
public final class BankAccount extends Message<BankAccount, BankAccount.Builder> {
  /**
   * Single shared adapter. Both constructors pass it to the Message superclass, and it is the
   * codec used for every encode, decode and redact of this type.
   */
  public static final ProtoAdapter<BankAccount> ADAPTER = new ProtoAdapter_BankAccount();

  private static final long serialVersionUID = 0L;

  /**
   * The FIELD_OPTIONS_* constants are metadata only. They are assigned once in the static block,
   * and no method in this class reads them when encoding, decoding or building.
   */
  public static final FieldOptions FIELD_OPTIONS_VERIFICATION_STATE;

  public static final FieldOptions FIELD_OPTIONS_BANK_NAME;

  public static final FieldOptions FIELD_OPTIONS_ACCOUNT_TYPE;

  public static final FieldOptions FIELD_OPTIONS_ACCOUNT_NAME;

  public static final FieldOptions FIELD_OPTIONS_ACCOUNT_NUMBER_SUFFIX;

  public static final FieldOptions FIELD_OPTIONS_PRIMARY_INSTITUTION_NUMBER;

  public static final FieldOptions FIELD_OPTIONS_SECONDARY_INSTITUTION_NUMBER;

  public static final FieldOptions FIELD_OPTIONS_SUPPORTS_INSTANT_DEPOSIT;

  public static final FieldOptions FIELD_OPTIONS_BANK_ACCOUNT_TOKEN;

  /**
   * The DEFAULT_* values are never applied by the constructors, the Builder or decode. A field
   * that is never set stays null, so new Builder().build().bank_name is null, not
   * DEFAULT_BANK_NAME.
   */
  public static final BankAccountVerificationState DEFAULT_VERIFICATION_STATE = BankAccountVerificationState.BANK_ACCOUNT_VERIFICATION_STATE_DO_NOT_USE;

  public static final String DEFAULT_BANK_NAME = "";

  public static final BankAccountType DEFAULT_ACCOUNT_TYPE = BankAccountType.BANK_ACCOUNT_TYPE_DO_NOT_USE;

  public static final String DEFAULT_ACCOUNT_NAME = "";

  public static final String DEFAULT_ACCOUNT_NUMBER_SUFFIX = "";

  public static final String DEFAULT_ROUTING_NUMBER = "";

  public static final String DEFAULT_PRIMARY_INSTITUTION_NUMBER = "";

  public static final String DEFAULT_SECONDARY_INSTITUTION_NUMBER = "";

  /**
   * Boxed, like the field it matches, so null ("unset") stays distinct from false.
   */
  public static final Boolean DEFAULT_SUPPORTS_INSTANT_DEPOSIT = false;

  public static final String DEFAULT_BANK_ACCOUNT_TOKEN = "";

  static {
    // Both enum fields, verification_state here and account_type below, carry the
    // squareup_validation_required flag.
    FIELD_OPTIONS_VERIFICATION_STATE = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
    FIELD_OPTIONS_BANK_NAME = new FieldOptions.Builder()
        .not_empty(true)
        .build();
    FIELD_OPTIONS_ACCOUNT_TYPE = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
    // The redacted flag here agrees with redacted = true on the account_name field, with the
    // masking in toString and with the nulling in redact.
    FIELD_OPTIONS_ACCOUNT_NAME = new FieldOptions.Builder()
        .not_empty(true)
        .redacted(true)
        .build();
    FIELD_OPTIONS_ACCOUNT_NUMBER_SUFFIX = new FieldOptions.Builder()
        .not_empty(true)
        .build();
    // Pairs not_empty with a version-range list whose single range starts at "4.75b"; the
    // secondary number below has the same range but no not_empty flag.
    FIELD_OPTIONS_PRIMARY_INSTITUTION_NUMBER = new FieldOptions.Builder()
        .not_empty(true)
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.75b").build()))
            .build())
        .build();
    FIELD_OPTIONS_SECONDARY_INSTITUTION_NUMBER = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.75b").build()))
            .build())
        .build();
    FIELD_OPTIONS_SUPPORTS_INSTANT_DEPOSIT = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder().since("4.94").build()))
            .build())
        .build();
    // field_versions takes a list of AppVersionRange values; this list holds two entries, both
    // built with since "5.2".
    FIELD_OPTIONS_BANK_ACCOUNT_TOKEN = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(
                new AppVersionRange.Builder().since("5.2").build(),
                new AppVersionRange.Builder().since("5.2").build()))
            .build())
        .build();
  }

  /**
   * Verification state of the bank account.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountVerificationState#ADAPTER"
  )
  public final BankAccountVerificationState verification_state;

  /**
   * What the bank is named.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_name;

  /**
   * What kind of account it is.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bankaccount.BankAccountType#ADAPTER"
  )
  public final BankAccountType account_type;

  /**
   * The business or account name associated with the bank account
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String account_name;

  /**
   * The suffix of the bank account number.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_number_suffix;

  /**
   * A routing number of the bank.
   */
  @Deprecated
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String routing_number;

  /**
   * When this verification state was last updated.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime verified_by;

  /**
   * Primary institution number of the bank.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_institution_number;

  /**
   * Secondary institution number of the bank.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String secondary_institution_number;

  /**
   * Business supports instant deposits or not.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_instant_deposit;

  /**
   * Token identifying the bank account.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_account_token;

  /**
   * Convenience form that starts with no unknown fields (ByteString.EMPTY).
   */
  public BankAccount(BankAccountVerificationState verification_state, String bank_name,
      BankAccountType account_type, String account_name, String account_number_suffix,
      String routing_number, DateTime verified_by, String primary_institution_number,
      String secondary_institution_number, Boolean supports_instant_deposit,
      String bank_account_token) {
    this(verification_state, bank_name, account_type, account_name, account_number_suffix, routing_number, verified_by, primary_institution_number, secondary_institution_number, supports_instant_deposit, bank_account_token, ByteString.EMPTY);
  }

  /**
   * Stores each argument by reference, with no null checks or validation. A null field means
   * "absent", and equals, hashCode, toString and the adapter all treat null as that.
   */
  public BankAccount(BankAccountVerificationState verification_state, String bank_name,
      BankAccountType account_type, String account_name, String account_number_suffix,
      String routing_number, DateTime verified_by, String primary_institution_number,
      String secondary_institution_number, Boolean supports_instant_deposit,
      String bank_account_token, ByteString unknownFields) {
    // Hands the adapter and the unknown-field bytes to Message, which returns those bytes from
    // unknownFields() in equals, hashCode, encode and encodedSize.
    super(ADAPTER, unknownFields);
    this.verification_state = verification_state;
    this.bank_name = bank_name;
    this.account_type = account_type;
    this.account_name = account_name;
    this.account_number_suffix = account_number_suffix;
    this.routing_number = routing_number;
    this.verified_by = verified_by;
    this.primary_institution_number = primary_institution_number;
    this.secondary_institution_number = secondary_institution_number;
    this.supports_instant_deposit = supports_instant_deposit;
    this.bank_account_token = bank_account_token;
  }

  /**
   * Copies all eleven fields and the unknown fields, so newBuilder().build() on an untouched
   * builder gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verification_state = verification_state;
    builder.bank_name = bank_name;
    builder.account_type = account_type;
    builder.account_name = account_name;
    builder.account_number_suffix = account_number_suffix;
    builder.routing_number = routing_number;
    builder.verified_by = verified_by;
    builder.primary_institution_number = primary_institution_number;
    builder.secondary_institution_number = secondary_institution_number;
    builder.supports_instant_deposit = supports_instant_deposit;
    builder.bank_account_token = bank_account_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their retained unknown-field bytes also match. Two copies with
   * identical known fields but different unknown tags compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BankAccount)) return false;
    BankAccount o = (BankAccount) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verification_state, o.verification_state)
        && Internal.equals(bank_name, o.bank_name)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(account_number_suffix, o.account_number_suffix)
        && Internal.equals(routing_number, o.routing_number)
        && Internal.equals(verified_by, o.verified_by)
        && Internal.equals(primary_institution_number, o.primary_institution_number)
        && Internal.equals(secondary_institution_number, o.secondary_institution_number)
        && Internal.equals(supports_instant_deposit, o.supports_instant_deposit)
        && Internal.equals(bank_account_token, o.bank_account_token);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means "not yet computed". A hash
   * that really works out to 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and then folds each field in tag order as result * 37 +
      // fieldHash, with null counting as 0 and int overflow wrapping. With every field null and an
      // unknown-field hash h, the result is h * 37^11 modulo 2^32.
      result = unknownFields().hashCode();
      result = result * 37 + (verification_state != null ? verification_state.hashCode() : 0);
      result = result * 37 + (bank_name != null ? bank_name.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (account_number_suffix != null ? account_number_suffix.hashCode() : 0);
      result = result * 37 + (routing_number != null ? routing_number.hashCode() : 0);
      result = result * 37 + (verified_by != null ? verified_by.hashCode() : 0);
      result = result * 37 + (primary_institution_number != null ? primary_institution_number.hashCode() : 0);
      result = result * 37 + (secondary_institution_number != null ? secondary_institution_number.hashCode() : 0);
      result = result * 37 + (supports_instant_deposit != null ? supports_instant_deposit.hashCode() : 0);
      result = result * 37 + (bank_account_token != null ? bank_account_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each non-null field adds a leading ", name=value". The replace(0, 2, ...) then swaps the first
   * ", " for "BankAccount{". With only bank_name "X" set, ", bank_name=X" becomes
   * "BankAccount{bank_name=X}". With nothing set, the empty buffer still becomes "BankAccount{}",
   * because replace clamps its end to the length.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (verification_state != null) builder.append(", verification_state=").append(verification_state);
    if (bank_name != null) builder.append(", bank_name=").append(bank_name);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    // Only marks that account_name is present; a fixed block placeholder is printed in place of
    // the value.
    if (account_name != null) builder.append(", account_name=\u2588\u2588");
    if (account_number_suffix != null) builder.append(", account_number_suffix=").append(account_number_suffix);
    if (routing_number != null) builder.append(", routing_number=").append(routing_number);
    if (verified_by != null) builder.append(", verified_by=").append(verified_by);
    if (primary_institution_number != null) builder.append(", primary_institution_number=").append(primary_institution_number);
    if (secondary_institution_number != null) builder.append(", secondary_institution_number=").append(secondary_institution_number);
    if (supports_instant_deposit != null) builder.append(", supports_instant_deposit=").append(supports_instant_deposit);
    if (bank_account_token != null) builder.append(", bank_account_token=").append(bank_account_token);
    return builder.replace(0, 2, "BankAccount{").append('}').toString();
  }

  /**
   * Mutable, unchecked holder. Fields are public and can be set directly, each setter returns this
   * for chaining, and build() does not check any validation flags.
   */
  public static final class Builder extends Message.Builder<BankAccount, Builder> {
    public BankAccountVerificationState verification_state;

    public String bank_name;

    public BankAccountType account_type;

    public String account_name;

    public String account_number_suffix;

    public String routing_number;

    public DateTime verified_by;

    public String primary_institution_number;

    public String secondary_institution_number;

    public Boolean supports_instant_deposit;

    public String bank_account_token;

    public Builder() {
    }

    /**
     * Verification state of the bank account.
     */
    public Builder verification_state(BankAccountVerificationState verification_state) {
      this.verification_state = verification_state;
      return this;
    }

    /**
     * What the bank is named.
     */
    public Builder bank_name(String bank_name) {
      this.bank_name = bank_name;
      return this;
    }

    /**
     * What kind of account it is.
     */
    public Builder account_type(BankAccountType account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * The business or account name associated with the bank account
     */
    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    /**
     * The suffix of the bank account number.
     */
    public Builder account_number_suffix(String account_number_suffix) {
      this.account_number_suffix = account_number_suffix;
      return this;
    }

    /**
     * A routing number of the bank.
     */
    @Deprecated
    public Builder routing_number(String routing_number) {
      this.routing_number = routing_number;
      return this;
    }

    /**
     * When this verification state was last updated.
     */
    public Builder verified_by(DateTime verified_by) {
      this.verified_by = verified_by;
      return this;
    }

    /**
     * Primary institution number of the bank.
     */
    public Builder primary_institution_number(String primary_institution_number) {
      this.primary_institution_number = primary_institution_number;
      return this;
    }

    /**
     * Secondary institution number of the bank.
     */
    public Builder secondary_institution_number(String secondary_institution_number) {
      this.secondary_institution_number = secondary_institution_number;
      return this;
    }

    /**
     * Business supports instant deposits or not.
     */
    public Builder supports_instant_deposit(Boolean supports_instant_deposit) {
      this.supports_instant_deposit = supports_instant_deposit;
      return this;
    }

    /**
     * Token identifying the bank account.
     */
    public Builder bank_account_token(String bank_account_token) {
      this.bank_account_token = bank_account_token;
      return this;
    }

    /**
     * Takes unknown fields collected through addUnknownField or addUnknownFields, so tags kept by
     * decode or copied by newBuilder reach the new message.
     */
    @Override
    public BankAccount build() {
      return new BankAccount(verification_state, bank_name, account_type, account_name, account_number_suffix, routing_number, verified_by, primary_institution_number, secondary_institution_number, supports_instant_deposit, bank_account_token, super.buildUnknownFields());
    }
  }

  /**
   * The adapter is LENGTH_DELIMITED because a BankAccount nested in another message is written as
   * a length-prefixed byte block.
   */
  private static final class ProtoAdapter_BankAccount extends ProtoAdapter<BankAccount> {
    public ProtoAdapter_BankAccount() {
      super(FieldEncoding.LENGTH_DELIMITED, BankAccount.class);
    }

    /**
     * Sum of each field's tagged size plus the raw unknown-field byte count. Wire's tagged helpers
     * count a null value as 0 bytes, so absent fields cost nothing. This must stay in step with
     * encode, since the writer relies on this size for the length prefix.
     */
    @Override
    public int encodedSize(BankAccount value) {
      return BankAccountVerificationState.ADAPTER.encodedSizeWithTag(1, value.verification_state)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bank_name)
          + BankAccountType.ADAPTER.encodedSizeWithTag(3, value.account_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_number_suffix)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.routing_number)
          + DateTime.ADAPTER.encodedSizeWithTag(7, value.verified_by)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.primary_institution_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.secondary_institution_number)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.supports_instant_deposit)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.bank_account_token)
          + value.unknownFields().size();
    }

    /**
     * Writes known fields in tag order 1 to 11 and then appends the unknown bytes. Unknown tags
     * are therefore re-emitted after all known ones, even if they were interleaved in the input.
     */
    @Override
    public void encode(ProtoWriter writer, BankAccount value) throws IOException {
      BankAccountVerificationState.ADAPTER.encodeWithTag(writer, 1, value.verification_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bank_name);
      BankAccountType.ADAPTER.encodeWithTag(writer, 3, value.account_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_number_suffix);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.routing_number);
      DateTime.ADAPTER.encodeWithTag(writer, 7, value.verified_by);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.primary_institution_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.secondary_institution_number);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.supports_instant_deposit);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.bank_account_token);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag() returns -1 at the end of this message. The token from
     * beginMessage must be handed back to endMessage so the reader returns to the enclosing
     * message's bounds.
     */
    @Override
    public BankAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An enum number this build does not know raises EnumConstantNotFoundException carrying
          // that number. The number is kept as a VARINT unknown field under the same tag, so
          // re-encoding writes it back. The typed field keeps its earlier value, which is null if
          // this tag was never decoded before.
          case 1: {
            try {
              builder.verification_state(BankAccountVerificationState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag appears more than once, each setter call replaces the previous value, so the
          // last occurrence wins.
          case 2: builder.bank_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.account_type(BankAccountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.account_number_suffix(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.routing_number(ProtoAdapter.STRING.decode(reader)); break;
          // verified_by is a nested message, decoded with DateTime's own adapter from its
          // length-delimited block.
          case 7: builder.verified_by(DateTime.ADAPTER.decode(reader)); break;
          case 8: builder.primary_institution_number(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.secondary_institution_number(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.supports_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.bank_account_token(ProtoAdapter.STRING.decode(reader)); break;
          // For unrecognized tags, peekFieldEncoding picks the raw adapter for the wire type. The
          // decoded value is stored with that tag and encoding so encode can write the same bytes
          // back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run after the loop so the reader leaves this message's bounds before build() is
      // called.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy with account_name set to null and verified_by passed through DateTime's
     * redact. The other fields, including account_number_suffix and bank_account_token, keep their
     * values.
     */
    @Override
    public BankAccount redact(BankAccount value) {
      Builder builder = value.newBuilder();
      builder.account_name = null;
      if (builder.verified_by != null) {
        builder.verified_by = DateTime.ADAPTER.redact(builder.verified_by);
      }
      // Unknown fields are dropped, so the redacted copy carries only the known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
