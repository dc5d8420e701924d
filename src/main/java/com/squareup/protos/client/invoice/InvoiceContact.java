/*
 * Holds a buyer's contact details for an invoice as a Wire protobuf message: five optional string
 * fields and a nested GlobalAddress billing address. All fields are final. To edit, newBuilder
 * loads every field and the unknown fields into a Builder, and build makes a new message. The
 * ProtoAdapter writes tags 1 to 6 in order followed by any unknown bytes, and reads them back into
 * a Builder in whatever order they arrive. It keeps unrecognised tags as unknown fields so they
 * survive a round trip.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.location.GlobalAddress;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class InvoiceContact extends Message<InvoiceContact, InvoiceContact.Builder> {
  /**
   * The codec that the constructor passes to Message. WireField adapter strings elsewhere find it
   * by the name ADAPTER.
   */
  public static final ProtoAdapter<InvoiceContact> ADAPTER = new ProtoAdapter_InvoiceContact();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BUYER_EMAIL = "";

  public static final String DEFAULT_BUYER_NAME = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_BUYER_COMPANY_NAME = "";

  public static final String DEFAULT_BUYER_PHONE_NUMBER = "";

  /**
   * Null when tag 1 is absent. Neither the constructor nor decode puts DEFAULT_BUYER_EMAIL in its
   * place, and the same holds for every string field here.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_email;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_name;

  /**
   * A plain string with no checks on format or length.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_company_name;

  /**
   * The only nested message here, and the only field that redact changes, through GlobalAddress's
   * own adapter.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress buyer_billing_address;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_phone_number;

  public InvoiceContact(String buyer_email, String buyer_name, String contact_token, String buyer_company_name, GlobalAddress buyer_billing_address, String buyer_phone_number) {
    this(buyer_email, buyer_name, contact_token, buyer_company_name, buyer_billing_address, buyer_phone_number, ByteString.EMPTY);
  }

  /**
   * Every field is stored as given, including null. unknownFields holds the bytes of tags decode
   * did not recognise, so encode can write them back.
   */
  public InvoiceContact(String buyer_email, String buyer_name, String contact_token, String buyer_company_name, GlobalAddress buyer_billing_address, String buyer_phone_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.buyer_email = buyer_email;
    this.buyer_name = buyer_name;
    this.contact_token = contact_token;
    this.buyer_company_name = buyer_company_name;
    this.buyer_billing_address = buyer_billing_address;
    this.buyer_phone_number = buyer_phone_number;
  }

  /**
   * Loads all six fields and the unknown fields, so calling build on an untouched builder gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.buyer_email = buyer_email;
    builder.buyer_name = buyer_name;
    builder.contact_token = contact_token;
    builder.buyer_company_name = buyer_company_name;
    builder.buyer_billing_address = buyer_billing_address;
    builder.buyer_phone_number = buyer_phone_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown fields and all six fields match. Internal.equals compares each
   * nullable field.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceContact)) return false;
    InvoiceContact o = (InvoiceContact) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buyer_email, o.buyer_email)
        && Internal.equals(buyer_name, o.buyer_name)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(buyer_company_name, o.buyer_company_name)
        && Internal.equals(buyer_billing_address, o.buyer_billing_address)
        && Internal.equals(buyer_phone_number, o.buyer_phone_number);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not computed. With all six fields null,
   * each step multiplies by 37 and adds 0, so the result is unknownFields().hashCode() times 37 to
   * the sixth power, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (buyer_email != null ? buyer_email.hashCode() : 0);
      result = result * 37 + (buyer_name != null ? buyer_name.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (buyer_company_name != null ? buyer_company_name.hashCode() : 0);
      result = result * 37 + (buyer_billing_address != null ? buyer_billing_address.hashCode() : 0);
      result = result * 37 + (buyer_phone_number != null ? buyer_phone_number.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Skips null fields and swaps the first ", " for the class name. With only buyer_name set to A,
   * it prints InvoiceContact{buyer_name=A}. With nothing set, it prints InvoiceContact{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (buyer_email != null) builder.append(", buyer_email=").append(buyer_email);
    if (buyer_name != null) builder.append(", buyer_name=").append(buyer_name);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (buyer_company_name != null) builder.append(", buyer_company_name=").append(buyer_company_name);
    if (buyer_billing_address != null) builder.append(", buyer_billing_address=").append(buyer_billing_address);
    if (buyer_phone_number != null) builder.append(", buyer_phone_number=").append(buyer_phone_number);
    return builder.replace(0, 2, "InvoiceContact{").append('}').toString();
  }

  /**
   * The mutable counterpart used by newBuilder and decode. Its fields are public and the setters
   * only assign, so nothing is checked before build.
   */
  public static final class Builder extends Message.Builder<InvoiceContact, Builder> {
    public String buyer_email;

    public String buyer_name;

    public String contact_token;

    public String buyer_company_name;

    public GlobalAddress buyer_billing_address;

    public String buyer_phone_number;

    public Builder() {
    }

    public Builder buyer_email(String buyer_email) {
      this.buyer_email = buyer_email;
      return this;
    }

    public Builder buyer_name(String buyer_name) {
      this.buyer_name = buyer_name;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder buyer_company_name(String buyer_company_name) {
      this.buyer_company_name = buyer_company_name;
      return this;
    }

    public Builder buyer_billing_address(GlobalAddress buyer_billing_address) {
      this.buyer_billing_address = buyer_billing_address;
      return this;
    }

    public Builder buyer_phone_number(String buyer_phone_number) {
      this.buyer_phone_number = buyer_phone_number;
      return this;
    }

    /**
     * Passes the collected unknown fields along so they are kept in the message.
     */
    @Override
    public InvoiceContact build() {
      return new InvoiceContact(buyer_email, buyer_name, contact_token, buyer_company_name, buyer_billing_address, buyer_phone_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceContact extends ProtoAdapter<InvoiceContact> {
    ProtoAdapter_InvoiceContact() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceContact.class);
    }

    /**
     * Must add up exactly what encode writes, tag for tag. A writer embedding this contact uses
     * this size as its length prefix.
     */
    @Override
    public int encodedSize(InvoiceContact value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.buyer_email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyer_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_company_name)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(5, value.buyer_billing_address)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.buyer_phone_number)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 6 in order, the billing address through its own adapter, then the saved
     * unknown bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, InvoiceContact value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buyer_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyer_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_company_name);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 5, value.buyer_billing_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.buyer_phone_number);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The token from beginMessage must be handed to endMessage, and nextTag returns -1 when the
     * message ends. A string tag sent twice keeps the last value read.
     */
    @Override
    public InvoiceContact decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.buyer_email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.buyer_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.buyer_company_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.buyer_billing_address(GlobalAddress.ADAPTER.decode(reader)); break;
          case 6: builder.buyer_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field.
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

    /**
     * Only the billing address is passed to its adapter's redact, when present. The five string
     * fields are carried over as they are, and unknown fields are dropped.
     */
    @Override
    public InvoiceContact redact(InvoiceContact value) {
      Builder builder = value.newBuilder();
      if (builder.buyer_billing_address != null) builder.buyer_billing_address = GlobalAddress.ADAPTER.redact(builder.buyer_billing_address);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
