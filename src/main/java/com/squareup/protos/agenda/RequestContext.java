/*
 * Defines an immutable protocol-buffer message carrying four string identifiers, business_id,
 * unit_token, merchant_token and person_token, on tags 1 to 4, with its Builder and wire adapter.
 * Unlike the other messages in this package it has no repeated or nested fields, so its Builder
 * starts empty and each value is set by a plain setter. Decoding passes each tag to the matching
 * Builder setter and builds the message. Encoding writes the four strings in tag order, then the
 * unknown fields kept from decoding. No field is marked redacted, so redaction only strips unknown
 * fields.
 */
package com.squareup.protos.agenda;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class RequestContext extends Message<RequestContext, RequestContext.Builder> {
  public static final ProtoAdapter<RequestContext> ADAPTER = new ProtoAdapter_RequestContext();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are not applied by the constructors or the Builder shown here; a
   * field that is never set stays null.
   */
  public static final String DEFAULT_BUSINESS_ID = "";

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_PERSON_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  /**
   * Convenience form for building a message in code; it carries no unknown fields.
   */
  public RequestContext(String business_id, String unit_token, String merchant_token,
      String person_token) {
    this(business_id, unit_token, merchant_token, person_token, ByteString.EMPTY);
  }

  /**
   * All four values are stored exactly as given, including null, and null fields are skipped by
   * toString and count as 0 in hashCode.
   */
  public RequestContext(String business_id, String unit_token, String merchant_token,
      String person_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.business_id = business_id;
    this.unit_token = unit_token;
    this.merchant_token = merchant_token;
    this.person_token = person_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.business_id = business_id;
    builder.unit_token = unit_token;
    builder.merchant_token = merchant_token;
    builder.person_token = person_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestContext)) return false;
    RequestContext o = (RequestContext) other;
    // Unknown fields count toward equality, and each string uses a null-tolerant comparison, so
    // two null tokens compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(business_id, o.business_id)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(person_token, o.person_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. With all four
    // tokens null, the result is the unknown-field hash times 37 four times, that is h * 1874161,
    // wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (business_id != null ? business_id.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (business_id != null) builder.append(", business_id=").append(business_id);
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (person_token != null) builder.append(", person_token=").append(person_token);
    // For unit_token "u1" and person_token "p1", the appended text ", unit_token=u1,
    // person_token=p1" becomes RequestContext{unit_token=u1, person_token=p1} once the leading ",
    // " is replaced.
    return builder.replace(0, 2, "RequestContext{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RequestContext, Builder> {
    public String business_id;

    public String unit_token;

    public String merchant_token;

    public String person_token;

    /**
     * Starts with all four fields null, and build() requires none of them to be set.
     */
    public Builder() {
    }

    public Builder business_id(String business_id) {
      this.business_id = business_id;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    @Override
    public RequestContext build() {
      // Passes the Builder's values, along with any unknown fields gathered by decode or
      // newBuilder, to the full constructor.
      return new RequestContext(business_id, unit_token, merchant_token, person_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RequestContext extends ProtoAdapter<RequestContext> {
    public ProtoAdapter_RequestContext() {
      // Length-delimited, so when this message is nested inside another it is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, RequestContext.class);
    }

    @Override
    public int encodedSize(RequestContext value) {
      // Must match encode exactly. For example, only business_id "b1" set gives 1 key byte, 1
      // length byte and 2 data bytes, for 4 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.business_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.person_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RequestContext value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.business_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.person_token);
      // Unknown fields are written after tags 1 to 4, whatever their position when decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RequestContext decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; the token from beginMessage
      // closes it in endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so if a tag repeats, the last value read wins.
          case 1: builder.business_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 4 are read with their own wire encoding and kept as unknown
          // fields rather than lost.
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
    public RequestContext redact(RequestContext value) {
      // Because no field is marked redacted, the only change is that unknown fields are cleared;
      // all four tokens are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
