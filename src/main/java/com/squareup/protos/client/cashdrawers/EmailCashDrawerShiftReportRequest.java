/*
 * Carries five optional fields, client_unique_key, merchant_id, client_cash_drawer_shift_id,
 * email_address and a nested CashDrawerShiftReportRenderingOptions, under tags 1 to 5. ADAPTER
 * sizes, writes and reads them field by field, hands tag 5 to the nested type's own adapter, and
 * keeps unrecognized tags as unknown-field bytes. email_address is flagged redacted: toString
 * masks it and redact clears it, and redact also recurses into the nested options. Builder is the
 * mutable side; newBuilder copies an instance into one and build freezes it back.
 */
package com.squareup.protos.client.cashdrawers;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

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

public final class EmailCashDrawerShiftReportRequest
    extends Message<EmailCashDrawerShiftReportRequest, EmailCashDrawerShiftReportRequest.Builder> {
  public static final ProtoAdapter<EmailCashDrawerShiftReportRequest> ADAPTER = new ProtoAdapter_EmailCashDrawerShiftReportRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_CLIENT_UNIQUE_KEY = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  /**
   * These four not_empty options, and redacted on the email one, are metadata; the constructors
   * and Builder store any value, null or empty included.
   */
  public static final FieldOptions FIELD_OPTIONS_CLIENT_UNIQUE_KEY = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_CLIENT_CASH_DRAWER_SHIFT_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_EMAIL_ADDRESS = new FieldOptions.Builder()
      .not_empty(true)
      .redacted(true)
      .build();

  /**
   * Attaches a version range to rendering_options with only a since bound and no upper bound; it
   * doesn't change how this class encodes the field.
   */
  public static final FieldOptions FIELD_OPTIONS_RENDERING_OPTIONS = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
      .value(Arrays.asList(new AppVersionRange.Builder()
          .since("4.29")
          .build()))
      .build())
      .build();

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
  public final String client_unique_key;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 2)
  public final String merchant_id;

  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 3)
  public final String client_cash_drawer_shift_id;

  /**
   * redacted = true marks the field that toString masks and redact clears.
   */
  @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", redacted = true, tag = 4)
  public final String email_address;

  /**
   * Nested message whose own ADAPTER sizes, writes, reads and redacts it, so changes to that type
   * change this message's bytes.
   */
  @WireField(adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftReportRenderingOptions#ADAPTER", tag = 5)
  public final CashDrawerShiftReportRenderingOptions rendering_options;

  public EmailCashDrawerShiftReportRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String email_address,
      CashDrawerShiftReportRenderingOptions rendering_options) {
    this(client_unique_key, merchant_id, client_cash_drawer_shift_id, email_address, rendering_options, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, without checks; unknownFields becomes the preserved extra bytes
   * that encode appends after the known fields.
   */
  public EmailCashDrawerShiftReportRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String email_address,
      CashDrawerShiftReportRenderingOptions rendering_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.email_address = email_address;
    this.rendering_options = rendering_options;
  }

  @Override
  public Builder newBuilder() {
    // Copies all five fields plus the unknown fields, so build on an untouched builder gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.email_address = email_address;
    builder.rendering_options = rendering_options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmailCashDrawerShiftReportRequest)) return false;
    EmailCashDrawerShiftReportRequest o = (EmailCashDrawerShiftReportRequest) other;
    // Unknown fields take part in equality, so two messages with the same five fields but
    // different extra bytes are unequal; rendering_options is compared by its own equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(rendering_options, o.rendering_options);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result of exactly 0 is recomputed each call. Fields are folded in order as result * 37 plus
    // their hash, 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (rendering_options != null ? rendering_options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_unique_key != null) builder.append(", client_unique_key=").append(client_unique_key);
    if (merchant_id != null) builder.append(", merchant_id=").append(merchant_id);
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(client_cash_drawer_shift_id);
    // The address itself is not printed here; only a fixed placeholder shows that one is set.
    if (email_address != null) builder.append(", email_address=").append("██");
    if (rendering_options != null) builder.append(", rendering_options=").append(rendering_options);
    // Each field adds a leading ", " that is swapped for the class prefix. Example: only
    // client_unique_key "k" set gives EmailCashDrawerShiftReportRequest{client_unique_key=k};
    // nothing set gives EmailCashDrawerShiftReportRequest{}.
    return builder.replace(0, 2, "EmailCashDrawerShiftReportRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_EmailCashDrawerShiftReportRequest extends ProtoAdapter<EmailCashDrawerShiftReportRequest> {
    public ProtoAdapter_EmailCashDrawerShiftReportRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EmailCashDrawerShiftReportRequest.class);
    }

    @Override
    public int encodedSize(EmailCashDrawerShiftReportRequest value) {
      // Must match encode field for field and tag for tag, or the length written for this message
      // will disagree with its bytes; the nested options are sized by their own adapter, unknown
      // fields by their byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.email_address)
          + CashDrawerShiftReportRenderingOptions.ADAPTER.encodedSizeWithTag(5, value.rendering_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmailCashDrawerShiftReportRequest value) throws IOException {
      // Known fields go out in tag order 1 to 5, and the raw unknown-field bytes follow them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email_address);
      CashDrawerShiftReportRenderingOptions.ADAPTER.encodeWithTag(writer, 5, value.rendering_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmailCashDrawerShiftReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          // The nested message is decoded whole by its adapter; a second tag 5 replaces the first
          // value on the builder.
          case 5: builder.rendering_options(CashDrawerShiftReportRenderingOptions.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are read raw by their wire encoding and stored on the builder, so
            // re-encoding keeps them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token from that call must be passed back
      // here.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EmailCashDrawerShiftReportRequest redact(EmailCashDrawerShiftReportRequest value) {
      Builder builder = value.newBuilder();
      // Only the copy in the builder is cleared; the message passed in keeps its address.
      builder.email_address = null;
      // The null check is needed because the nested adapter's redact is handed the value directly;
      // whatever that type marks redacted is cleared inside it.
      if (builder.rendering_options != null) builder.rendering_options = CashDrawerShiftReportRenderingOptions.ADAPTER.redact(builder.rendering_options);
      // Unknown fields are dropped as well, so the redacted copy holds at most the three plain
      // strings and the redacted options.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area; its fields are public and can be set directly or through the chaining
   * setters before build.
   */
  public static final class Builder extends Message.Builder<EmailCashDrawerShiftReportRequest, Builder> {
    public String client_unique_key;

    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public String email_address;

    public CashDrawerShiftReportRenderingOptions rendering_options;

    public Builder() {
    }

    public Builder client_unique_key(String client_unique_key) {
      this.client_unique_key = client_unique_key;
      return this;
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder client_cash_drawer_shift_id(String client_cash_drawer_shift_id) {
      this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
      return this;
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    public Builder rendering_options(CashDrawerShiftReportRenderingOptions rendering_options) {
      this.rendering_options = rendering_options;
      return this;
    }

    @Override
    public EmailCashDrawerShiftReportRequest build() {
      // No validation happens: unset fields stay null and the not_empty options are not checked;
      // unknown fields added to the builder are collected by buildUnknownFields.
      return new EmailCashDrawerShiftReportRequest(client_unique_key, merchant_id, client_cash_drawer_shift_id, email_address, rendering_options, super.buildUnknownFields());
    }
  }
}
