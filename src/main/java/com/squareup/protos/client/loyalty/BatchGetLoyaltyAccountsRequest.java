/*
 * Immutable protocol buffer message on the Wire runtime, carrying a repeated string field at tag
 * 1, an optional nested LoyaltyOptions message at tag 2, and any unknown fields read from the
 * wire. Instances come from the nested Builder or from the private adapter's decode, which fills a
 * fresh Builder tag by tag and then calls build. The adapter's encodedSize and encode walk the
 * same fields in the same tag order and both end with the raw unknown-field bytes, so the two must
 * be changed together. Equality and hashing include the unknown bytes, and toString prints only
 * the fields that are set.
 */
package com.squareup.protos.client.loyalty;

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

public final class BatchGetLoyaltyAccountsRequest extends Message<BatchGetLoyaltyAccountsRequest, BatchGetLoyaltyAccountsRequest.Builder> {
  /**
   * Single shared adapter that does sizing, encoding, decoding and redaction; the constructors
   * also hand it to the superclass.
   */
  public static final ProtoAdapter<BatchGetLoyaltyAccountsRequest> ADAPTER = new ProtoAdapter_BatchGetLoyaltyAccountsRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OPTIONS = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> loyalty_account_tokens;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyOptions#ADAPTER"
  )
  public final LoyaltyOptions options;

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens, LoyaltyOptions options) {
    this(loyalty_account_tokens, options, ByteString.EMPTY);
  }

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens, LoyaltyOptions options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The token list goes through Internal.immutableCopyOf, while options is stored exactly as
    // given and may be null, meaning not set.
    this.loyalty_account_tokens = Internal.immutableCopyOf("loyalty_account_tokens", loyalty_account_tokens);
    this.options = options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list from Internal.copyOf rather than this message's field, so edits
    // made on the builder work on the builder's own list.
    builder.loyalty_account_tokens = Internal.copyOf("loyalty_account_tokens", loyalty_account_tokens);
    builder.options = options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetLoyaltyAccountsRequest)) return false;
    BatchGetLoyaltyAccountsRequest o = (BatchGetLoyaltyAccountsRequest) other;
    // Unknown bytes are compared too, so two requests with the same tokens and options but
    // different unknown fields are not equal; Internal.equals lets options be null on either side.
    return unknownFields().equals(o.unknownFields())
        && loyalty_account_tokens.equals(o.loyalty_account_tokens)
        && Internal.equals(options, o.options);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on each call; fields are mixed with the factor 37
    // in the order unknown fields, tokens, then options, where a null options adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + loyalty_account_tokens.hashCode();
      result = result * 37 + (options != null ? options.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty token list counts as unset and is left out of the text.
    if (!loyalty_account_tokens.isEmpty()) builder.append(", loyalty_account_tokens=").append(loyalty_account_tokens);
    if (options != null) builder.append(", options=").append(options);
    // Each printed field starts with ", ", and replace(0, 2, ...) overwrites the first separator
    // with the class name and brace; tokens [a, b] with no options give
    // BatchGetLoyaltyAccountsRequest{loyalty_account_tokens=[a, b]}, and with nothing set the
    // result is BatchGetLoyaltyAccountsRequest{}.
    return builder.replace(0, 2, "BatchGetLoyaltyAccountsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetLoyaltyAccountsRequest, Builder> {
    public List<String> loyalty_account_tokens;

    public LoyaltyOptions options;

    public Builder() {
      // Starts with an empty mutable list so decode can append tokens directly without calling the
      // setter.
      loyalty_account_tokens = Internal.newMutableList();
    }

    public Builder loyalty_account_tokens(List<String> loyalty_account_tokens) {
      // After Internal.checkElementsNotNull runs, the caller's list object itself is kept, so
      // changes made to that list before build are seen by build.
      Internal.checkElementsNotNull(loyalty_account_tokens);
      this.loyalty_account_tokens = loyalty_account_tokens;
      return this;
    }

    public Builder options(LoyaltyOptions options) {
      this.options = options;
      return this;
    }

    @Override
    public BatchGetLoyaltyAccountsRequest build() {
      return new BatchGetLoyaltyAccountsRequest(loyalty_account_tokens, options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetLoyaltyAccountsRequest extends ProtoAdapter<BatchGetLoyaltyAccountsRequest> {
    ProtoAdapter_BatchGetLoyaltyAccountsRequest() {
      // LENGTH_DELIMITED is the wire encoding this message uses when it appears as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetLoyaltyAccountsRequest.class);
    }

    @Override
    public int encodedSize(BatchGetLoyaltyAccountsRequest value) {
      // The total is the tagged size of every token, plus the tagged size of options, plus the
      // length of the unknown bytes; it has to match exactly what encode writes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.loyalty_account_tokens)
          + LoyaltyOptions.ADAPTER.encodedSizeWithTag(2, value.options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetLoyaltyAccountsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.loyalty_account_tokens);
      LoyaltyOptions.ADAPTER.encodeWithTag(writer, 2, value.options);
      // Unknown fields are written last and unchanged, so fields this code does not define survive
      // a decode followed by a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetLoyaltyAccountsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends one token, so tokens keep their wire order and
          // duplicates are kept.
          case 1: builder.loyalty_account_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          // A later tag 2 replaces any options decoded earlier; the two are not merged.
          case 2: builder.options(LoyaltyOptions.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire encoding and stored as an unknown
            // field so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token returned by beginMessage and must run only after the loop has
      // consumed every tag.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BatchGetLoyaltyAccountsRequest redact(BatchGetLoyaltyAccountsRequest value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into options through its own adapter and drops all unknown fields; the
      // token strings pass through unchanged.
      if (builder.options != null) builder.options = LoyaltyOptions.ADAPTER.redact(builder.options);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
