/*
 * A Wire protobuf message that names a transaction by a string token on tag 1 and flags it as
 * personal or not with an optional Boolean on tag 2, and keeps unrecognized fields as raw bytes.
 * Because the flag is a boxed Boolean, it has three states: absent as null, true, or false. Each
 * state survives encoding, since the BOOL adapter writes false as well and skips only null.
 * Messages are immutable and are changed through newBuilder() and Builder.build(). The nested
 * adapter reads tags into a Builder and writes the known fields followed by the kept unknown
 * bytes.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetTransactionCategoryRequest extends Message<SetTransactionCategoryRequest, SetTransactionCategoryRequest.Builder> {
  public static final ProtoAdapter<SetTransactionCategoryRequest> ADAPTER = new ProtoAdapter_SetTransactionCategoryRequest();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_TRANSACTION_TOKEN = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final String DEFAULT_TRANSACTION_TOKEN = "";

  public static final FieldOptions FIELD_OPTIONS_IS_PERSONAL_EXPENSE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * build() never substitutes this value. When tag 2 is missing from the input,
   * is_personal_expense stays null, and callers must tell null apart from false.
   */
  public static final Boolean DEFAULT_IS_PERSONAL_EXPENSE = false;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String transaction_token;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      tag = 2
  )
  public final Boolean is_personal_expense;

  public SetTransactionCategoryRequest(String transaction_token, Boolean is_personal_expense) {
    // Creates the message with no unknown fields. Decoding goes through the Builder and the
    // three-argument constructor instead, so that unrecognized bytes are kept.
    this(transaction_token, is_personal_expense, ByteString.EMPTY);
  }

  public SetTransactionCategoryRequest(String transaction_token, Boolean is_personal_expense,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_token = transaction_token;
    this.is_personal_expense = is_personal_expense;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_token = transaction_token;
    builder.is_personal_expense = is_personal_expense;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionCategoryRequest)) return false;
    SetTransactionCategoryRequest o = (SetTransactionCategoryRequest) other;
    // Internal.equals compares possibly-null values, so null equals null, but null never equals
    // Boolean.FALSE. Unknown bytes are compared as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_token, o.transaction_token)
        && Internal.equals(is_personal_expense, o.is_personal_expense);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not computed. A null flag adds 0
    // to the hash, while false adds Boolean.FALSE's hash, so the two usually hash differently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transaction_token != null ? transaction_token.hashCode() : 0);
      result = result * 37 + (is_personal_expense != null ? is_personal_expense.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transaction_token != null) builder.append(", transaction_token=").append(transaction_token);
    if (is_personal_expense != null) builder.append(", is_personal_expense=").append(is_personal_expense);
    // replace(0, 2, ...) drops the first ", ". For example, token "t1" with false gives
    // "SetTransactionCategoryRequest{transaction_token=t1, is_personal_expense=false}", and with
    // both fields null the result is "SetTransactionCategoryRequest{}".
    return builder.replace(0, 2, "SetTransactionCategoryRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SetTransactionCategoryRequest extends ProtoAdapter<SetTransactionCategoryRequest> {
    public ProtoAdapter_SetTransactionCategoryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionCategoryRequest.class);
    }

    @Override
    public int encodedSize(SetTransactionCategoryRequest value) {
      // Each null field adds 0 bytes. A non-null flag always adds 2 bytes, one for the key and one
      // for the value, even when it is false. For example, token "t1" plus false comes to 4 + 2 =
      // 6 bytes before any unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.transaction_token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_personal_expense)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionCategoryRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transaction_token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_personal_expense);
      // Unknown bytes always follow the known tags, so their original position relative to tags 1
      // and 2 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionCategoryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice overwrites the
      // builder's value, so the later one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transaction_token(ProtoAdapter.STRING.decode(reader)); break;
          // The BOOL adapter reads a varint and maps 0 to false and 1 to true. Any other varint
          // makes it throw, and decoding stops.
          case 2: builder.is_personal_expense(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are kept in their raw wire encoding, so they are written
            // back on re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage, so that the reader pops exactly this message's
      // length limit.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetTransactionCategoryRequest redact(SetTransactionCategoryRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared. The transaction token and the flag, including a null
      // flag, are copied into the redacted copy as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetTransactionCategoryRequest, Builder> {
    public String transaction_token;

    public Boolean is_personal_expense;

    public Builder() {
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
    public SetTransactionCategoryRequest build() {
      // Passes the fields through unchanged, so nulls stay null. buildUnknownFields supplies the
      // bytes gathered by addUnknownField or copied by newBuilder.
      return new SetTransactionCategoryRequest(transaction_token, is_personal_expense, super.buildUnknownFields());
    }
  }
}
