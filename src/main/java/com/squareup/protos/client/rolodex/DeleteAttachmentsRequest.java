/*
 * Carries a repeated list of attachment tokens as a protobuf message, with Builder for putting one
 * together and a private adapter for the wire format. Decoding fills a fresh builder tag by tag
 * and then calls build(). Encoding writes tag 1 and then the unknown bytes, and encodedSize must
 * add up to exactly what encode writes. Tags other than 1 survive a decode followed by a re-encode
 * as unknown fields.
 */
package com.squareup.protos.client.rolodex;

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

public final class DeleteAttachmentsRequest extends Message<DeleteAttachmentsRequest, DeleteAttachmentsRequest.Builder> {
  public static final ProtoAdapter<DeleteAttachmentsRequest> ADAPTER = new ProtoAdapter_DeleteAttachmentsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * toString, equals and hashCode call methods on this list directly, and toString prints it only
   * when it has elements.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> attachment_tokens;

  public DeleteAttachmentsRequest(List<String> attachment_tokens) {
    this(attachment_tokens, ByteString.EMPTY);
  }

  public DeleteAttachmentsRequest(List<String> attachment_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attachment_tokens = Internal.immutableCopyOf("attachment_tokens", attachment_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The message's list goes through Internal.copyOf before the builder gets it, so the builder
    // does not share the message's list as is.
    builder.attachment_tokens = Internal.copyOf("attachment_tokens", attachment_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteAttachmentsRequest)) return false;
    DeleteAttachmentsRequest o = (DeleteAttachmentsRequest) other;
    // Unknown fields take part in equality, along with the token list compared in order.
    return unknownFields().equals(o.unknownFields())
        && attachment_tokens.equals(o.attachment_tokens);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is the hash of unknownFields times 37 plus the hash of the list, cached in
      // Message's hashCode field after the first call that gives a nonzero result.
      result = result * 37 + attachment_tokens.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!attachment_tokens.isEmpty()) builder.append(", attachment_tokens=").append(attachment_tokens);
    // Two tokens t1 and t2 print as DeleteAttachmentsRequest{attachment_tokens=[t1, t2]}, and no
    // tokens print as DeleteAttachmentsRequest{}.
    return builder.replace(0, 2, "DeleteAttachmentsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteAttachmentsRequest, Builder> {
    public List<String> attachment_tokens;

    public Builder() {
      // The list starts empty so decode can add each tag-1 value straight to it.
      attachment_tokens = Internal.newMutableList();
    }

    public Builder attachment_tokens(List<String> attachment_tokens) {
      Internal.checkElementsNotNull(attachment_tokens);
      this.attachment_tokens = attachment_tokens;
      return this;
    }

    @Override
    public DeleteAttachmentsRequest build() {
      return new DeleteAttachmentsRequest(attachment_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteAttachmentsRequest extends ProtoAdapter<DeleteAttachmentsRequest> {
    ProtoAdapter_DeleteAttachmentsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteAttachmentsRequest.class);
    }

    @Override
    public int encodedSize(DeleteAttachmentsRequest value) {
      // This must match encode byte for byte: tag 1 is counted once for each token, plus the raw
      // length of the unknown fields.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.attachment_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteAttachmentsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.attachment_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteAttachmentsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 repeats once for each token, so each value is added to the list rather than set.
          case 1: builder.attachment_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Tags other than 1 are kept raw with their encoding, so encode writes them back after
            // the tokens.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeleteAttachmentsRequest redact(DeleteAttachmentsRequest value) {
      Builder builder = value.newBuilder();
      // The tokens are kept, and redaction here only removes unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
