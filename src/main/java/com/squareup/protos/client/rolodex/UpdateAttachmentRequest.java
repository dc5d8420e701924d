/*
 * Represents a request carrying one optional Attachment under tag 1, plus any unrecognized fields
 * kept as raw bytes. Messages are immutable: newBuilder copies the field and the unknown bytes
 * into a mutable Builder, and build creates a new message. ADAPTER converts between messages and
 * protobuf wire bytes. Its size, encode and decode methods must use the same tag and the same
 * Attachment adapter.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpdateAttachmentRequest extends Message<UpdateAttachmentRequest, UpdateAttachmentRequest.Builder> {
  public static final ProtoAdapter<UpdateAttachmentRequest> ADAPTER = new ProtoAdapter_UpdateAttachmentRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Attachment#ADAPTER"
  )
  public final Attachment attachment;

  public UpdateAttachmentRequest(Attachment attachment) {
    this(attachment, ByteString.EMPTY);
  }

  public UpdateAttachmentRequest(Attachment attachment, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attachment = attachment;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attachment = attachment;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateAttachmentRequest)) return false;
    UpdateAttachmentRequest o = (UpdateAttachmentRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(attachment, o.attachment);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a hash that
    // truly equals 0 is recomputed on each call. For example, unknown-field hash 1 and attachment
    // hash 5 give 1 * 37 + 5 = 42.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attachment != null ? attachment.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attachment != null) builder.append(", attachment=").append(attachment);
    // Each present field adds a leading ", " that replace(0, 2, ...) swaps for the class name and
    // brace, giving UpdateAttachmentRequest{attachment=X}. With no fields set, the empty builder
    // simply yields UpdateAttachmentRequest{}.
    return builder.replace(0, 2, "UpdateAttachmentRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateAttachmentRequest, Builder> {
    public Attachment attachment;

    public Builder() {
    }

    public Builder attachment(Attachment attachment) {
      this.attachment = attachment;
      return this;
    }

    @Override
    public UpdateAttachmentRequest build() {
      return new UpdateAttachmentRequest(attachment, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateAttachmentRequest extends ProtoAdapter<UpdateAttachmentRequest> {
    ProtoAdapter_UpdateAttachmentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateAttachmentRequest.class);
    }

    @Override
    public int encodedSize(UpdateAttachmentRequest value) {
      return Attachment.ADAPTER.encodedSizeWithTag(1, value.attachment)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateAttachmentRequest value) throws IOException {
      Attachment.ADAPTER.encodeWithTag(writer, 1, value.attachment);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateAttachmentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at this message's end. A second tag 1 replaces the earlier
      // attachment instead of combining with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.attachment(Attachment.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire encoding and kept as unknown fields, so
            // encode writes them back after the attachment.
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
    public UpdateAttachmentRequest redact(UpdateAttachmentRequest value) {
      // Redacts the nested attachment and discards every unknown field. The original message is
      // left untouched because all changes go to a separate builder.
      Builder builder = value.newBuilder();
      if (builder.attachment != null) builder.attachment = Attachment.ADAPTER.redact(builder.attachment);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
