/*
 * Wire protobuf message with no declared fields, whose only content is the unknownFields byte
 * string. The adapter collects every decoded tag into that string and writes it back unchanged on
 * encode. newBuilder and Builder.build carry the bytes between builder and message. equals and
 * hashCode compare only those bytes.
 */
package com.squareup.comms.protos.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class PostTransactionAction extends Message<PostTransactionAction, PostTransactionAction.Builder> {
  /**
   * Single adapter handed to every instance through the superclass constructor and used for
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<PostTransactionAction> ADAPTER = new ProtoAdapter_PostTransactionAction();

  private static final long serialVersionUID = 0L;

  public PostTransactionAction() {
    this(ByteString.EMPTY);
  }

  public PostTransactionAction(ByteString unknownFields) {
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
    if (!(other instanceof PostTransactionAction)) return false;
    return unknownFields().equals(((PostTransactionAction) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Lazily cached hash. Because 0 marks an empty cache, a message whose hash really is 0 is
    // rehashed on each call.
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
    // replace on an empty builder only inserts the prefix, which gives "PostTransactionAction{}".
    return builder.replace(0, 2, "PostTransactionAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostTransactionAction, Builder> {
    public Builder() {
    }

    @Override
    public PostTransactionAction build() {
      return new PostTransactionAction(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostTransactionAction extends ProtoAdapter<PostTransactionAction> {
    ProtoAdapter_PostTransactionAction() {
      super(FieldEncoding.LENGTH_DELIMITED, PostTransactionAction.class);
    }

    @Override
    public int encodedSize(PostTransactionAction value) {
      // Since no field is declared, the encoded size is exactly the length of the retained unknown
      // bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostTransactionAction value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostTransactionAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch and is kept with its wire encoding. Re-encoding
      // therefore reproduces the fields even though this type does not interpret them.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Finishes the message that beginMessage opened; the token pairs the two calls.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PostTransactionAction redact(PostTransactionAction value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing remains, so redaction always returns an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
