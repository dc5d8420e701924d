/*
 * Models an invoice reminder instance message with no declared fields, so an instance holds only
 * the unknownFields bytes collected while decoding. Decode passes every tag to the Builder as an
 * unknown field, and encode writes those bytes back verbatim, so fields unknown here are carried
 * through unchanged. equals, hashCode and toString look only at those bytes, and redact returns an
 * instance with none of them.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class InvoiceReminderInstance extends Message<InvoiceReminderInstance, InvoiceReminderInstance.Builder> {
  public static final ProtoAdapter<InvoiceReminderInstance> ADAPTER = new ProtoAdapter_InvoiceReminderInstance();

  private static final long serialVersionUID = 0L;

  public InvoiceReminderInstance() {
    this(ByteString.EMPTY);
  }

  public InvoiceReminderInstance(ByteString unknownFields) {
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
    if (!(other instanceof InvoiceReminderInstance)) return false;
    // With no declared fields, the unknown-field bytes decide equality; instances without such
    // bytes are equal to one another.
    return unknownFields().equals(((InvoiceReminderInstance) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, and 0 stands for not yet computed, so a true hash of 0
    // is recomputed each time it is requested.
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
    // replace(0, 2, ...) on the empty builder clamps its end to length 0 and just inserts the
    // prefix, so the text is always InvoiceReminderInstance{}.
    return builder.replace(0, 2, "InvoiceReminderInstance{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderInstance, Builder> {
    public Builder() {
    }

    @Override
    public InvoiceReminderInstance build() {
      return new InvoiceReminderInstance(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceReminderInstance extends ProtoAdapter<InvoiceReminderInstance> {
    ProtoAdapter_InvoiceReminderInstance() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceReminderInstance.class);
    }

    @Override
    public int encodedSize(InvoiceReminderInstance value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderInstance value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderInstance decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each iteration consumes one field; -1 from nextTag ends the loop at this message's
      // boundary.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // The tag and wire type are stored with the value so that encode can write the field
            // back in the same form.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InvoiceReminderInstance redact(InvoiceReminderInstance value) {
      Builder builder = value.newBuilder();
      // The redacted copy carries no data at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
