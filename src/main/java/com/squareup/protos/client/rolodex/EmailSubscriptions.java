/*
 * Wraps one optional boolean, can_receive_direct_messaging at tag 1, as a Wire message where the
 * field is true, false or null when unset. The adapter reads tag 1 into the Builder and keeps
 * every other tag as raw unknown data, and build() produces the immutable message. encode writes
 * the boolean and then the unknown bytes. newBuilder copies the value and unknown fields back into
 * a Builder, which is how a caller changes the flag on an existing message.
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

/** Which emails the customer agreed to get from the merchant. */
public final class EmailSubscriptions extends Message<EmailSubscriptions, EmailSubscriptions.Builder> {
  public static final ProtoAdapter<EmailSubscriptions> ADAPTER = new ProtoAdapter_EmailSubscriptions();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_receive_direct_messaging;

  public EmailSubscriptions(Boolean can_receive_direct_messaging) {
    this(can_receive_direct_messaging, ByteString.EMPTY);
  }

  public EmailSubscriptions(Boolean can_receive_direct_messaging, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.can_receive_direct_messaging = can_receive_direct_messaging;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_receive_direct_messaging = can_receive_direct_messaging;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmailSubscriptions)) return false;
    EmailSubscriptions o = (EmailSubscriptions) other;
    // Internal.equals compares the nullable Booleans, so an unset flag and an explicit false count
    // as different values.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(can_receive_direct_messaging, o.can_receive_direct_messaging);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null flag adds 0, so an unset message still has a stable hash.
      result = result * 37 + (can_receive_direct_messaging != null ? can_receive_direct_messaging.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An unset flag is left out of the text: EmailSubscriptions{} versus
    // EmailSubscriptions{can_receive_direct_messaging=false}.
    if (can_receive_direct_messaging != null) builder.append(", can_receive_direct_messaging=").append(can_receive_direct_messaging);
    return builder.replace(0, 2, "EmailSubscriptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmailSubscriptions, Builder> {
    public Boolean can_receive_direct_messaging;

    public Builder() {
    }

    public Builder can_receive_direct_messaging(Boolean can_receive_direct_messaging) {
      this.can_receive_direct_messaging = can_receive_direct_messaging;
      return this;
    }

    @Override
    public EmailSubscriptions build() {
      return new EmailSubscriptions(can_receive_direct_messaging, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmailSubscriptions extends ProtoAdapter<EmailSubscriptions> {
    ProtoAdapter_EmailSubscriptions() {
      super(FieldEncoding.LENGTH_DELIMITED, EmailSubscriptions.class);
    }

    @Override
    public int encodedSize(EmailSubscriptions value) {
      // A set flag costs 2 bytes: key byte 8 (tag 1, varint type) plus one value byte. This must
      // sum the same pieces that encode writes.
      return 0
          + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_receive_direct_messaging)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmailSubscriptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_receive_direct_messaging);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmailSubscriptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
          case 1: builder.can_receive_direct_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage(token) closes the scope opened by beginMessage, so an enclosing decoder resumes
      // right after this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EmailSubscriptions redact(EmailSubscriptions value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the flag is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
