/*
 * Represents a protocol buffer message with no declared fields, holding only the unknown fields
 * read from the wire as one byte string. The nested adapter turns each incoming tag into an
 * unknown field on the Builder, build produces the immutable message, and encode writes the stored
 * bytes back unchanged. equals and hashCode compare and hash only those bytes.
 */
package com.squareup.protos.connect.v2;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CardPaymentDetails extends Message<CardPaymentDetails, CardPaymentDetails.Builder> {
  /**
   * Single codec instance for this type, shared by every message through the superclass
   * constructor.
   */
  public static final ProtoAdapter<CardPaymentDetails> ADAPTER = new ProtoAdapter_CardPaymentDetails();

  private static final long serialVersionUID = 0L;

  public CardPaymentDetails() {
    // With no unknown bytes, this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public CardPaymentDetails(ByteString unknownFields) {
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
    if (!(other instanceof CardPaymentDetails)) return false;
    return unknownFields().equals(((CardPaymentDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field; 0 means not yet computed, so the unknown-field hash is taken
    // on first use and reused afterwards.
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
    // The builder is empty, so replace clamps to its length and the result is always
    // "CardPaymentDetails{}".
    return builder.replace(0, 2, "CardPaymentDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardPaymentDetails, Builder> {
    public Builder() {
    }

    @Override
    public CardPaymentDetails build() {
      return new CardPaymentDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardPaymentDetails extends ProtoAdapter<CardPaymentDetails> {
    ProtoAdapter_CardPaymentDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CardPaymentDetails.class);
    }

    @Override
    public int encodedSize(CardPaymentDetails value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardPaymentDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardPaymentDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // All tags take the default branch: the peeked encoding chooses the raw adapter that reads
      // the value, which is then kept as an unknown field; the loop ends when nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the message started by beginMessage; the token has to be the one returned there.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CardPaymentDetails redact(CardPaymentDetails value) {
      Builder builder = value.newBuilder();
      // No declared fields remain after the unknown ones are cleared, so the redacted copy is
      // always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
