/*
 * Immutable protobuf message with two redacted strings (email, phone_number) and two non-redacted
 * id strings (email_id, phone_number_id), all optional. The nested adapter writes the four string
 * tags in order, followed by preserved unknown bytes. It decodes by feeding tags into a Builder
 * whose build creates the instance. newBuilder goes the other way, so a decoded message can be
 * edited and re-encoded without losing unrecognized tags. Redaction masks tags 1 and 2 in toString
 * and removes them, together with unknown fields, in redact. The static FieldOptions record schema
 * options, including an app version range on the two id fields.
 */
package com.squareup.protos.client;

import com.google.protobuf.FieldOptions;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ReceiptOption extends Message<ReceiptOption, ReceiptOption.Builder> {
  /**
   * Shared adapter handed to the base Message by both constructors.
   */
  public static final ProtoAdapter<ReceiptOption> ADAPTER = new ProtoAdapter_ReceiptOption();

  public static final FieldOptions FIELD_OPTIONS_EMAIL;
  public static final FieldOptions FIELD_OPTIONS_PHONE_NUMBER;
  public static final FieldOptions FIELD_OPTIONS_EMAIL_ID;
  public static final FieldOptions FIELD_OPTIONS_PHONE_NUMBER_ID;

  private static final long serialVersionUID = 0L;

  /**
   * The empty-string defaults are constants only; a field that was never set is null, not "".
   */
  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_EMAIL_ID = "";

  public static final String DEFAULT_PHONE_NUMBER_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_id;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number_id;

  public ReceiptOption(String email, String phone_number, String email_id,
      String phone_number_id) {
    this(email, phone_number, email_id, phone_number_id, ByteString.EMPTY);
  }

  public ReceiptOption(String email, String phone_number, String email_id,
      String phone_number_id, ByteString unknownFields) {
    // The four-string constructor delegates here with ByteString.EMPTY; build and decode pass in
    // the unrecognized tags they collected.
    super(ADAPTER, unknownFields);
    this.email = email;
    this.phone_number = phone_number;
    this.email_id = email_id;
    this.phone_number_id = phone_number_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.phone_number = phone_number;
    builder.email_id = email_id;
    builder.phone_number_id = phone_number_id;
    // Carrying unknown fields into the Builder lets edit-and-rebuild keep tags this class does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiptOption)) return false;
    ReceiptOption o = (ReceiptOption) other;
    // Equality also compares unknown fields, so a message decoded with an extra tag is not equal
    // to one built with the same four strings alone.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(email_id, o.email_id)
        && Internal.equals(phone_number_id, o.phone_number_id);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 37 and then adds the next field's hash, so order matters: the same
    // string in email or in email_id gives different hashes. A cached 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (email_id != null ? email_id.hashCode() : 0);
      result = result * 37 + (phone_number_id != null ? phone_number_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // email and phone_number print a fixed mask when set; the id fields print their real values.
    if (email != null) builder.append(", email=").append("██");
    if (phone_number != null) builder.append(", phone_number=").append("██");
    if (email_id != null) builder.append(", email_id=").append(email_id);
    if (phone_number_id != null) builder.append(", phone_number_id=").append(phone_number_id);
    // Example: with only email_id = "a", the builder holds ", email_id=a", and replacing its first
    // two characters gives "ReceiptOption{email_id=a}".
    return builder.replace(0, 2, "ReceiptOption{").append('}').toString();
  }

  private static final class ProtoAdapter_ReceiptOption extends ProtoAdapter<ReceiptOption> {
    public ProtoAdapter_ReceiptOption() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiptOption.class);
    }

    @Override
    public int encodedSize(ReceiptOption value) {
      // Must agree with encode: it sums the same four tags with the same adapter plus the
      // unknown-field byte count, so changing one without the other makes the size disagree with
      // the bytes written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiptOption value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number_id);
      // Unknown fields go last as raw bytes that already include their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiptOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.email_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.phone_number_id(ProtoAdapter.STRING.decode(reader)); break;
          // A tag outside 1 to 4 is decoded by its wire encoding and kept on the Builder instead
          // of being skipped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReceiptOption redact(ReceiptOption value) {
      Builder builder = value.newBuilder();
      builder.email = null;
      builder.phone_number = null;
      // Only email and phone_number are cleared; both ids are kept, and unknown fields are
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ReceiptOption, Builder> {
    public String email;

    public String phone_number;

    public String email_id;

    public String phone_number_id;

    public Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder email_id(String email_id) {
      this.email_id = email_id;
      return this;
    }

    public Builder phone_number_id(String phone_number_id) {
      this.phone_number_id = phone_number_id;
      return this;
    }

    @Override
    public ReceiptOption build() {
      // buildUnknownFields packs the collected unknown tags into the new message's bytes.
      return new ReceiptOption(email, phone_number, email_id, phone_number_id, super.buildUnknownFields());
    }
  }

  static {
    FIELD_OPTIONS_EMAIL = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_PHONE_NUMBER = new FieldOptions.Builder().redacted(true).build();
    // Each id field gets a field_versions option: a list holding one AppVersionRange with only its
    // since bound set.
    FIELD_OPTIONS_EMAIL_ID = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.13").build())).build()).build();
    FIELD_OPTIONS_PHONE_NUMBER_ID = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.13").build())).build()).build();
  }
}
