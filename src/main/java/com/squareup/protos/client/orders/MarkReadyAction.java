/*
 * Records when an order becomes ready for pickup, as an immutable message with one RFC3339
 * timestamp string. Values go through the nested Builder into build(), and newBuilder() copies
 * them out again. The nested adapter fills a Builder from tag 1 and keeps any other tags as
 * unknown fields. It encodes the timestamp and then those unknown bytes, and its encodedSize()
 * counts the same pieces.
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

public final class MarkReadyAction extends Message<MarkReadyAction, MarkReadyAction.Builder> {
  public static final ProtoAdapter<MarkReadyAction> ADAPTER = new ProtoAdapter_MarkReadyAction();

  /**
   * Option metadata marking ready_at as a required RFC3339 date-time; build() and decode() do not
   * consult it.
   */
  public static final FieldOptions FIELD_OPTIONS_READY_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_READY_AT = "";

  /**
   * The time that the order becomes ready for pickup. Format: RFC3339
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ready_at;

  /**
   * Gives a message with no unknown fields by delegating with ByteString.EMPTY.
   */
  public MarkReadyAction(String ready_at) {
    this(ready_at, ByteString.EMPTY);
  }

  public MarkReadyAction(String ready_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ready_at = ready_at;
  }

  @Override
  @SuppressWarnings("deprecation")
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the timestamp and the unknown fields, so rebuilding without changes yields an equal
    // message.
    builder.ready_at = ready_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MarkReadyAction)) return false;
    MarkReadyAction o = (MarkReadyAction) other;
    // Unknown fields are part of equality, so two messages with the same ready_at can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ready_at, o.ready_at);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed; the result is unknown*37
    // + ready_at, using each part's hash, with 0 for a null ready_at.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ready_at != null ? ready_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The ", " prefix is overwritten by the class name, giving "MarkReadyAction{ready_at=...}", or
    // "MarkReadyAction{}" when ready_at is null.
    if (ready_at != null) builder.append(", ready_at=").append(ready_at);
    return builder.replace(0, 2, "MarkReadyAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MarkReadyAction, Builder> {
    public String ready_at;

    public Builder() {
    }

    /**
     * The time that the order becomes ready for pickup. Format: RFC3339
     */
    public Builder ready_at(String ready_at) {
      this.ready_at = ready_at;
      return this;
    }

    @Override
    public MarkReadyAction build() {
      // No check is made on ready_at; null or any text is carried into the message as given.
      return new MarkReadyAction(ready_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MarkReadyAction extends ProtoAdapter<MarkReadyAction> {
    public ProtoAdapter_MarkReadyAction() {
      super(FieldEncoding.LENGTH_DELIMITED, MarkReadyAction.class);
    }

    @Override
    public int encodedSize(MarkReadyAction value) {
      // Must equal the bytes encode() writes: the tagged timestamp plus the raw unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ready_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MarkReadyAction value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ready_at);
      // Writing the kept unknown bytes last preserves tags this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MarkReadyAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1, then closes the message with the token taken from
      // beginMessage().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ready_at(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and kept on
            // the builder.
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
    public MarkReadyAction redact(MarkReadyAction value) {
      // Keeps ready_at unchanged and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
