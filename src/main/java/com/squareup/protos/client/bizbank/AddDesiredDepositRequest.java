/*
 * Immutable Wire protobuf message carrying an idempotence key string (tag 1) and a Money amount
 * (tag 2). The Builder collects field values, and build() creates the message with any buffered
 * unknown fields; newBuilder() copies everything back into a Builder for edits. The nested adapter
 * sizes, writes and reads the wire form tag by tag, and it keeps unrecognized tags as unknown
 * fields so they survive a decode and re-encode. redact() drops those unknown fields and redacts
 * the amount.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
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

public final class AddDesiredDepositRequest extends Message<AddDesiredDepositRequest, AddDesiredDepositRequest.Builder> {
  public static final ProtoAdapter<AddDesiredDepositRequest> ADAPTER = new ProtoAdapter_AddDesiredDepositRequest();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_IDEMPOTENCE_KEY;

  public static final String DEFAULT_IDEMPOTENCE_KEY = "";

  static {
    // The not_empty option is only metadata here; nothing in this class checks it, so a null or
    // empty key still builds and encodes.
    FIELD_OPTIONS_IDEMPOTENCE_KEY = new FieldOptions.Builder()
        .not_empty(true)
        .build();
  }

  /**
   * The key used to restrict the idempotence of this operation.
   * This may not change between retries of the same desired deposit request.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  public static final FieldOptions FIELD_OPTIONS_AMOUNT;

  static {
    // Like the key's option, this required marker is not enforced by this class, so amount may be
    // null.
    FIELD_OPTIONS_AMOUNT = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();
  }

  /**
   * How much money to move into the deposit account.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money amount;

  public AddDesiredDepositRequest(String idempotence_key, Money amount) {
    // Delegates with ByteString.EMPTY, giving a message that has no unknown fields.
    this(idempotence_key, amount, ByteString.EMPTY);
  }

  public AddDesiredDepositRequest(String idempotence_key, Money amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.amount = amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.amount = amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddDesiredDepositRequest)) return false;
    AddDesiredDepositRequest o = (AddDesiredDepositRequest) other;
    // Unknown fields take part in equality, so two requests with the same key and amount but
    // different unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(amount, o.amount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really is 0 is simply recomputed each call, which gives the same result because the
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37, and a null field adds 0; for example, with
      // both fields null the result is unknownFields().hashCode() * 37 * 37.
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotence_key != null) builder.append(", idempotence_key=").append(idempotence_key);
    if (amount != null) builder.append(", amount=").append(amount);
    // Every appended part starts with ", ", so replacing the first two characters puts the class
    // prefix in their place; with both fields null the builder is empty and the result is
    // "AddDesiredDepositRequest{}".
    return builder.replace(0, 2, "AddDesiredDepositRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddDesiredDepositRequest, Builder> {
    public String idempotence_key;

    public Money amount;

    public Builder() {
    }

    /**
     * The key used to restrict the idempotence of this operation.
     * This may not change between retries of the same desired deposit request.
     */
    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    /**
     * How much money to move into the deposit account.
     */
    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public AddDesiredDepositRequest build() {
      // buildUnknownFields() supplies the tags gathered by addUnknownField during decoding or
      // copied in by newBuilder().
      return new AddDesiredDepositRequest(idempotence_key, amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddDesiredDepositRequest extends ProtoAdapter<AddDesiredDepositRequest> {
    public ProtoAdapter_AddDesiredDepositRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddDesiredDepositRequest.class);
    }

    @Override
    public int encodedSize(AddDesiredDepositRequest value) {
      // A null field contributes 0 bytes, so this total must follow the same fields as encode()
      // for the length prefix to match the written bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
          + Money.ADAPTER.encodedSizeWithTag(2, value.amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddDesiredDepositRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      Money.ADAPTER.encodeWithTag(writer, 2, value.amount);
      // Unknown fields are written last as raw bytes, which keeps tags this class does not know
      // across a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddDesiredDepositRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this nested message;
      // nextTag() returns -1 once its bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one.
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.amount(Money.ADAPTER.decode(reader)); break;
          default: {
            // The peeked wire type selects a raw adapter, so the unknown value is consumed
            // correctly and then stored under its tag.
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
    public AddDesiredDepositRequest redact(AddDesiredDepositRequest value) {
      Builder builder = value.newBuilder();
      // Only the amount goes through Money's redaction, and idempotence_key is kept unchanged.
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
