/*
 * Models a protobuf response with two repeated nested-message fields, conflicting contacts and
 * mapping errors, plus three strings and a nested Status, serialised with the Wire library under
 * tags 1 to 6. The nested MappingError type is its own small message with one string field and
 * follows the same builder and adapter pattern. On decode the adapter starts a Builder with empty
 * mutable lists, appends one element per repeated record, sets scalars through setters and keeps
 * unknown tags; build then creates the immutable response. Encoding writes the fields in tag order
 * followed by the unknown bytes. redact redacts the contacts, errors and status through their own
 * adapters and drops unknown fields.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.rolodex.Contact;
import java.io.IOException;
import java.util.List;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** The mapping updated; when the phone already belongs to other customers, those customers and the
 * mappings that were refused. */
public final class UpdateLoyaltyAccountMappingResponse extends Message<UpdateLoyaltyAccountMappingResponse, UpdateLoyaltyAccountMappingResponse.Builder> {
  /**
   * Used for every size, encode, decode and redact call on this response.
   */
  public static final ProtoAdapter<UpdateLoyaltyAccountMappingResponse> ADAPTER = new ProtoAdapter_UpdateLoyaltyAccountMappingResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated field: each Contact is written as its own tag-1 record; equals, hashCode and toString
   * use this list without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Contact> conflicting_contacts;

  /**
   * Repeated field of MappingError records under tag 2, handled the same way as the contacts.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse$MappingError#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MappingError> errors;

  /**
   * Null when absent; tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon;

  /**
   * Nested Status message under tag 4; null when absent.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * A plain string under tag 5, unlike the Contact messages in conflicting_contacts.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact;

  /**
   * Null when absent; tag 6.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice;

  /**
   * For responses with no unknown fields to carry.
   */
  public UpdateLoyaltyAccountMappingResponse(List<Contact> conflicting_contacts, List<MappingError> errors, String coupon, Status status, String contact, String invoice) {
    this(conflicting_contacts, errors, coupon, status, contact, invoice, ByteString.EMPTY);
  }

  public UpdateLoyaltyAccountMappingResponse(List<Contact> conflicting_contacts, List<MappingError> errors, String coupon, Status status, String contact, String invoice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The lists pass through Internal.immutableCopyOf, whose first argument names the field; the
    // later methods rely on these fields not being null.
    this.conflicting_contacts = Internal.immutableCopyOf("conflicting_contacts", conflicting_contacts);
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.coupon = coupon;
    this.status = status;
    this.contact = contact;
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // List fields go through Internal.copyOf while the strings and the Status message are handed
    // over as the same objects.
    builder.conflicting_contacts = Internal.copyOf("conflicting_contacts", conflicting_contacts);
    builder.errors = Internal.copyOf("errors", errors);
    builder.coupon = coupon;
    builder.status = status;
    builder.contact = contact;
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateLoyaltyAccountMappingResponse)) return false;
    UpdateLoyaltyAccountMappingResponse o = (UpdateLoyaltyAccountMappingResponse) other;
    // List equality is element by element and in order, so the same contacts in a different order
    // make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && conflicting_contacts.equals(o.conflicting_contacts)
        && errors.equals(o.errors)
        && Internal.equals(coupon, o.coupon)
        && Internal.equals(status, o.status)
        && Internal.equals(contact, o.contact)
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The lists need no null check; an empty list adds its List hash of 1 before the next
      // multiply by 37.
      result = result * 37 + conflicting_contacts.hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (contact != null ? contact.hashCode() : 0);
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are skipped just as null scalars are, so only coupon "X" set gives
    // "UpdateLoyaltyAccountMappingResponse{coupon=X}".
    if (!conflicting_contacts.isEmpty()) builder.append(", conflicting_contacts=").append(conflicting_contacts);
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    if (coupon != null) builder.append(", coupon=").append(coupon);
    if (status != null) builder.append(", status=").append(status);
    if (contact != null) builder.append(", contact=").append(contact);
    if (invoice != null) builder.append(", invoice=").append(invoice);
    return builder.replace(0, 2, "UpdateLoyaltyAccountMappingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateLoyaltyAccountMappingResponse, Builder> {
    public List<Contact> conflicting_contacts;

    public List<MappingError> errors;

    public String coupon;

    public Status status;

    public String contact;

    public String invoice;

    public Builder() {
      // Starting both lists empty and mutable lets decode append each repeated record with add
      // without any null check.
      conflicting_contacts = Internal.newMutableList();
      errors = Internal.newMutableList();
    }

    public Builder conflicting_contacts(List<Contact> conflicting_contacts) {
      // A list holding a null element is rejected; otherwise the list itself is stored, so later
      // changes the caller makes to it are seen by build.
      Internal.checkElementsNotNull(conflicting_contacts);
      this.conflicting_contacts = conflicting_contacts;
      return this;
    }

    public Builder errors(List<MappingError> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder coupon(String coupon) {
      this.coupon = coupon;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder contact(String contact) {
      this.contact = contact;
      return this;
    }

    public Builder invoice(String invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse build() {
      // Build does not reset the builder, so each call makes a new response from its current
      // state.
      return new UpdateLoyaltyAccountMappingResponse(conflicting_contacts, errors, coupon, status, contact, invoice, super.buildUnknownFields());
    }
  }

  /** A mapping that could not be saved: the value as sent. */
  public static final class MappingError extends Message<MappingError, MappingError.Builder> {
    /**
     * Shared by the outer adapter for every error record.
     */
    public static final ProtoAdapter<MappingError> ADAPTER = new ProtoAdapter_MappingError();

    private static final long serialVersionUID = 0L;

    /**
     * Null when absent; tag 1 inside each error record.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String raw_value;

    /**
     * For errors with no unknown fields to carry.
     */
    public MappingError(String raw_value) {
      this(raw_value, ByteString.EMPTY);
    }

    public MappingError(String raw_value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.raw_value = raw_value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.raw_value = raw_value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MappingError)) return false;
      MappingError o = (MappingError) other;
      // Two errors are equal only when both the value and the unknown bytes match; Internal.equals
      // lets two nulls match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(raw_value, o.raw_value);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With raw_value null the hash is the unknown-field hash times 37.
        result = result * 37 + (raw_value != null ? raw_value.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (raw_value != null) builder.append(", raw_value=").append(raw_value);
      // A value "abc" prints as "MappingError{raw_value=abc}"; with none set it is
      // "MappingError{}".
      return builder.replace(0, 2, "MappingError{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MappingError, Builder> {
      public String raw_value;

      public Builder() {

      }

      public Builder raw_value(String raw_value) {
        this.raw_value = raw_value;
        return this;
      }

      @Override
      public MappingError build() {
        return new MappingError(raw_value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MappingError extends ProtoAdapter<MappingError> {
      ProtoAdapter_MappingError() {
        super(FieldEncoding.LENGTH_DELIMITED, MappingError.class);
      }

      @Override
      public int encodedSize(MappingError value) {
        // Must equal encode's output, since the outer adapter uses it as each error record's
        // length prefix.
        return 0
            + ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MappingError value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MappingError decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 overwrites, so the last value wins; other tags are kept as unknown
            // fields.
            case 1: builder.raw_value(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Restores the reader to the outer message before the error is built.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public MappingError redact(MappingError value) {
        Builder builder = value.newBuilder();

        // The raw value is kept; only the unknown fields go.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_UpdateLoyaltyAccountMappingResponse extends ProtoAdapter<UpdateLoyaltyAccountMappingResponse> {
    ProtoAdapter_UpdateLoyaltyAccountMappingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateLoyaltyAccountMappingResponse.class);
    }

    @Override
    public int encodedSize(UpdateLoyaltyAccountMappingResponse value) {
      // asRepeated adds one tag, length and body per element, so two contacts of 10 bytes each add
      // 2 × (1 + 1 + 10) = 24; empty lists and null scalars add 0.
      return 0
          + Contact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conflicting_contacts)
          + MappingError.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.coupon)
          + Status.ADAPTER.encodedSizeWithTag(4, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.contact)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.invoice)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateLoyaltyAccountMappingResponse value) throws IOException {
      // Each element becomes its own tag-1 record in list order; an empty list writes nothing.
      Contact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conflicting_contacts);
      MappingError.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coupon);
      Status.ADAPTER.encodeWithTag(writer, 4, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.contact);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order and repeated records may be interleaved with others.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Appends one element per record, so list order follows arrival order.
          case 1: builder.conflicting_contacts.add(Contact.ADAPTER.decode(reader)); break;
          case 2: builder.errors.add(MappingError.ADAPTER.decode(reader)); break;
          case 3: builder.coupon(ProtoAdapter.STRING.decode(reader)); break;
          // Setters overwrite, so for a repeated scalar or Status tag the last one wins.
          case 4: builder.status(Status.ADAPTER.decode(reader)); break;
          case 5: builder.contact(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.invoice(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read by wire type and stored for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must follow the loop to restore the enclosing reader's limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateLoyaltyAccountMappingResponse redact(UpdateLoyaltyAccountMappingResponse value) {
      Builder builder = value.newBuilder();
      // Replaces each list element with its redacted form inside the builder's list, leaving the
      // message passed in untouched.
      Internal.redactElements(builder.conflicting_contacts, Contact.ADAPTER);
      Internal.redactElements(builder.errors, MappingError.ADAPTER);
      // Status is redacted only when present; coupon, contact and invoice pass through unchanged.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
