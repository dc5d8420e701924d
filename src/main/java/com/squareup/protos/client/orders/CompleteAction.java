/*
 * Records when an order was completed, as an immutable Wire message with one string field, and
 * converts it to and from protobuf bytes through its nested adapter. Values go in through the
 * Builder or the constructors, and newBuilder returns them to a Builder. Decoding fills a Builder
 * tag by tag and keeps unrecognized tags as unknown fields, which encode writes back after field
 * 1.
 */
package com.squareup.protos.client.orders;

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

public final class CompleteAction extends Message<CompleteAction, CompleteAction.Builder> {
  public static final ProtoAdapter<CompleteAction> ADAPTER = new ProtoAdapter_CompleteAction();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COMPLETED_AT = "";

  /**
   * Option flags for tooling that reads field options; nothing in this class checks them, so the
   * constructor stores any string or null.
   */
  public static final FieldOptions FIELD_OPTIONS_COMPLETED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_validation_required(true)
      .build();

  /**
   * The time the order was completed, in RFC3339 format.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String completed_at;

  public CompleteAction(String completed_at) {
    this(completed_at, ByteString.EMPTY);
  }

  /**
   * completed_at is stored as given, so a message decoded without tag 1 holds null here rather
   * than DEFAULT_COMPLETED_AT.
   */
  public CompleteAction(String completed_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.completed_at = completed_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.completed_at = completed_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteAction)) return false;
    CompleteAction o = (CompleteAction) other;
    // Unknown fields count toward equality, and Internal.equals treats two null timestamps as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(completed_at, o.completed_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field, where 0 means not yet computed; a null timestamp
    // adds 0, so the result is then the unknown-field hash times 37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (completed_at != null ? completed_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (completed_at != null) builder.append(", completed_at=").append(completed_at);
    // With completed_at null the buffer stays empty and the output is CompleteAction{}. A time t
    // gives CompleteAction{completed_at=t}, because the leading ", " is replaced by the prefix.
    return builder.replace(0, 2, "CompleteAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CompleteAction, Builder> {
    public String completed_at;

    public Builder() {
    }

    /**
     * The time the order was completed, in RFC3339 format.
     */
    public Builder completed_at(String completed_at) {
      this.completed_at = completed_at;
      return this;
    }

    @Override
    public CompleteAction build() {
      return new CompleteAction(completed_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CompleteAction extends ProtoAdapter<CompleteAction> {
    public ProtoAdapter_CompleteAction() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteAction.class);
    }

    @Override
    public int encodedSize(CompleteAction value) {
      // Must match what encode writes, since this size becomes the length prefix when the message
      // is nested in another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.completed_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteAction value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.completed_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 overwrites the earlier value, so the last timestamp in the bytes wins;
      // other tags become unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.completed_at(ProtoAdapter.STRING.decode(reader)); break;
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
    public CompleteAction redact(CompleteAction value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the timestamp and only drops unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
