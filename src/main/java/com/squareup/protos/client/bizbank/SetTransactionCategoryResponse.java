/*
 * Immutable three-field message holding a Status, a transaction token string and a
 * personal-expense flag, with a Builder to assemble it and a nested Wire ProtoAdapter to turn it
 * into and out of protocol buffer bytes. The adapter's decode fills a Builder tag by tag and then
 * calls build. Its encode writes tags 1 to 3 and then the retained unknown-field bytes, and
 * encodedSize adds up the same pieces so the two agree. newBuilder copies every field and the
 * unknown bytes back into a Builder, and both redact and callers use it to make altered copies.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.Status;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetTransactionCategoryResponse extends Message<SetTransactionCategoryResponse, SetTransactionCategoryResponse.Builder> {
  /**
   * Single shared adapter, passed to the superclass constructor so that every instance encodes,
   * decodes and redacts through it.
   */
  public static final ProtoAdapter<SetTransactionCategoryResponse> ADAPTER = new ProtoAdapter_SetTransactionCategoryResponse();

  /**
   * Option object, built once at class load, that sets squareup_validation_required to true for
   * the status field.
   */
  public static final FieldOptions FIELD_OPTIONS_STATUS = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final FieldOptions FIELD_OPTIONS_TRANSACTION_TOKEN = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults exposed for callers. The constructors and build keep a null field as null and do not
   * substitute these.
   */
  public static final String DEFAULT_TRANSACTION_TOKEN = "";

  public static final Boolean DEFAULT_IS_PERSONAL_EXPENSE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_personal_expense;

  public SetTransactionCategoryResponse(Status status, String transaction_token, Boolean is_personal_expense) {
    this(status, transaction_token, is_personal_expense, ByteString.EMPTY);
  }

  /**
   * Primary constructor. unknownFields holds the bytes for tags this class does not model, so they
   * survive a decode and re-encode. The shorter constructor passes ByteString.EMPTY.
   */
  public SetTransactionCategoryResponse(Status status, String transaction_token, Boolean is_personal_expense, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.transaction_token = transaction_token;
    this.is_personal_expense = is_personal_expense;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.transaction_token = transaction_token;
    builder.is_personal_expense = is_personal_expense;
    // Carrying the unknown bytes over means that build() on an unchanged builder returns a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionCategoryResponse)) return false;
    SetTransactionCategoryResponse o = (SetTransactionCategoryResponse) other;
    // Unknown fields count toward equality, so two messages with the same three fields but
    // different unrecognized bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(transaction_token, o.transaction_token)
        && Internal.equals(is_personal_expense, o.is_personal_expense);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message, where zero means not yet computed, so a result that
    // itself comes out as zero is recomputed on every call. Example: with all three fields null,
    // the result is the unknown-field hash times 37 cubed (times 50653), wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (transaction_token != null ? transaction_token.hashCode() : 0);
      result = result * 37 + (is_personal_expense != null ? is_personal_expense.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (transaction_token != null) builder.append(", transaction_token=").append(transaction_token);
    if (is_personal_expense != null) builder.append(", is_personal_expense=").append(is_personal_expense);
    // Each field appends a leading comma and space, and replacing the first two characters swaps
    // that separator for the class name. With every field null the builder is empty, the end of
    // the replace is clamped to zero, and the output is SetTransactionCategoryResponse{}.
    return builder.replace(0, 2, "SetTransactionCategoryResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_SetTransactionCategoryResponse extends ProtoAdapter<SetTransactionCategoryResponse> {
    public ProtoAdapter_SetTransactionCategoryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionCategoryResponse.class);
    }

    @Override
    public int encodedSize(SetTransactionCategoryResponse value) {
      // Must add up the same tags and adapters that encode writes, plus the raw unknown bytes, or
      // the computed size and the written bytes disagree.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_personal_expense)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionCategoryResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_personal_expense);
      // Unknown fields are written raw after the known tags, which re-emits whatever decode
      // captured.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionCategoryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessage after the loop, pairing
      // the two calls for this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice goes through its
      // setter again, so the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.transaction_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.is_personal_expense(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and stored
            // with that encoding, so encode can write them back unchanged.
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
    public SetTransactionCategoryResponse redact(SetTransactionCategoryResponse value) {
      Builder builder = value.newBuilder();
      // Only status goes through its own redaction. transaction_token and is_personal_expense are
      // kept as they are, and the unknown fields are dropped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields. newBuilder and redact set the fields directly, while
   * decode uses the chained setters.
   */
  public static final class Builder extends Message.Builder<SetTransactionCategoryResponse, Builder> {
    public Status status;

    public String transaction_token;

    public Boolean is_personal_expense;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder transaction_token(String transaction_token) {
      this.transaction_token = transaction_token;
      return this;
    }

    public Builder is_personal_expense(Boolean is_personal_expense) {
      this.is_personal_expense = is_personal_expense;
      return this;
    }

    @Override
    public SetTransactionCategoryResponse build() {
      // Unset fields stay null. buildUnknownFields supplies whatever addUnknownField or
      // addUnknownFields collected.
      return new SetTransactionCategoryResponse(status, transaction_token, is_personal_expense, super.buildUnknownFields());
    }
  }
}
