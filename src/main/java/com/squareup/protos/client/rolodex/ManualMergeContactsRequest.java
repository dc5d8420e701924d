/*
 * Describes a request to merge a set of contacts by hand, carrying the contact set, a request
 * token and a loyalty account mapping, and converts it to and from the protobuf wire format. The
 * fields are final. newBuilder moves them into a mutable Builder, and build creates a new message.
 * The nested adapter handles encoding, sizing, decoding and redaction. Decoding fills the Builder
 * field by field and keeps unrecognised tags as unknown fields, which encoding writes back after
 * tags 1 to 3. Redaction delegates to the nested messages' own adapters and leaves the token as it
 * is.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ManualMergeContactsRequest extends Message<ManualMergeContactsRequest, ManualMergeContactsRequest.Builder> {
  public static final ProtoAdapter<ManualMergeContactsRequest> ADAPTER = new ProtoAdapter_ManualMergeContactsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for request_token. No constructor or decode path substitutes it for null, so an
   * unset token stays null.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  /**
   * Nested message written length-delimited under tag 1 through ContactSet.ADAPTER; null means the
   * field is absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  public final ContactSet contact_set;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  /**
   * Nested message under tag 3, encoded with LoyaltyAccountMapping.ADAPTER; when null, nothing is
   * written for it.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping#ADAPTER"
  )
  public final LoyaltyAccountMapping loyaltyAccountMapping;

  public ManualMergeContactsRequest(ContactSet contact_set, String request_token, LoyaltyAccountMapping loyaltyAccountMapping) {
    this(contact_set, request_token, loyaltyAccountMapping, ByteString.EMPTY);
  }

  public ManualMergeContactsRequest(ContactSet contact_set, String request_token, LoyaltyAccountMapping loyaltyAccountMapping, ByteString unknownFields) {
    // The base class keeps the unknown-field bytes. The three-argument constructor passes
    // ByteString.EMPTY, meaning no unknown fields.
    super(ADAPTER, unknownFields);
    this.contact_set = contact_set;
    this.request_token = request_token;
    this.loyaltyAccountMapping = loyaltyAccountMapping;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Nested messages are assigned by reference, so the builder and this message point at the same
    // ContactSet and mapping objects.
    builder.contact_set = contact_set;
    builder.request_token = request_token;
    builder.loyaltyAccountMapping = loyaltyAccountMapping;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ManualMergeContactsRequest)) return false;
    ManualMergeContactsRequest o = (ManualMergeContactsRequest) other;
    // Unknown fields are compared first. A request decoded with extra unrecognised tags is
    // therefore not equal to one built directly with the same three fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_set, o.contact_set)
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(loyaltyAccountMapping, o.loyaltyAccountMapping);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + hash, with 0 standing in for null. The order
      // contact_set, request_token, loyaltyAccountMapping matters, because swapping two values
      // changes the result.
      result = result * 37 + (contact_set != null ? contact_set.hashCode() : 0);
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (loyaltyAccountMapping != null ? loyaltyAccountMapping.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_set != null) builder.append(", contact_set=").append(contact_set);
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (loyaltyAccountMapping != null) builder.append(", loyaltyAccountMapping=").append(loyaltyAccountMapping);
    // Only non-null fields appear. A request with just request_token "t" prints
    // "ManualMergeContactsRequest{request_token=t}" once the leading ", " is replaced.
    return builder.replace(0, 2, "ManualMergeContactsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ManualMergeContactsRequest, Builder> {
    public ContactSet contact_set;

    public String request_token;

    public LoyaltyAccountMapping loyaltyAccountMapping;

    public Builder() {
    }

    public Builder contact_set(ContactSet contact_set) {
      this.contact_set = contact_set;
      return this;
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder loyaltyAccountMapping(LoyaltyAccountMapping loyaltyAccountMapping) {
      this.loyaltyAccountMapping = loyaltyAccountMapping;
      return this;
    }

    @Override
    public ManualMergeContactsRequest build() {
      return new ManualMergeContactsRequest(contact_set, request_token, loyaltyAccountMapping, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ManualMergeContactsRequest extends ProtoAdapter<ManualMergeContactsRequest> {
    ProtoAdapter_ManualMergeContactsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ManualMergeContactsRequest.class);
    }

    @Override
    public int encodedSize(ManualMergeContactsRequest value) {
      return ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
          + LoyaltyAccountMapping.ADAPTER.encodedSizeWithTag(3, value.loyaltyAccountMapping)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ManualMergeContactsRequest value) throws IOException {
      // Fields are written in tag order 1, 2, 3 and then the raw unknown bytes. encodedSize adds
      // the same four parts, so a length prefix computed from it matches the bytes written here.
      ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token);
      LoyaltyAccountMapping.ADAPTER.encodeWithTag(writer, 3, value.loyaltyAccountMapping);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ManualMergeContactsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag 1 that appears twice replaces the earlier contact set instead of merging with
          // it, since the setter simply overwrites.
          case 1: builder.contact_set(ContactSet.ADAPTER.decode(reader)); break;
          case 2: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.loyaltyAccountMapping(LoyaltyAccountMapping.ADAPTER.decode(reader)); break;
          // Unrecognised tags are kept with their wire encoding so a re-encode reproduces them.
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
    public ManualMergeContactsRequest redact(ManualMergeContactsRequest value) {
      Builder builder = value.newBuilder();
      // Each present nested message is passed through its own adapter's redact. Null fields are
      // skipped because there is nothing to redact, and request_token is kept as it is.
      if (builder.contact_set != null) builder.contact_set = ContactSet.ADAPTER.redact(builder.contact_set);
      if (builder.loyaltyAccountMapping != null) builder.loyaltyAccountMapping = LoyaltyAccountMapping.ADAPTER.redact(builder.loyaltyAccountMapping);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
