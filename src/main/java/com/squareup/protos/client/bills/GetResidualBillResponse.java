/*
 * Defines a protobuf message that declares no fields of its own, plus a nested ResidualTender
 * message that pairs a Tender with a string token. Each message type has three parts: an immutable
 * value class, a mutable Builder and a private ProtoAdapter. The adapter's decode reads tags into
 * a Builder, and build() turns it into an immutable message. encodedSize and encode write the
 * message back out, and newBuilder() copies a message back into a Builder. Tags the adapter does
 * not recognise are kept as raw unknown fields, so decoding and then re-encoding keeps them.
 * redact() returns a copy that drops those unknown fields.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GetResidualBillResponse extends Message<GetResidualBillResponse, GetResidualBillResponse.Builder> {
  /**
   * One adapter is shared by every instance. Both constructors hand it to Message, so any
   * serialization of this type goes through ProtoAdapter_GetResidualBillResponse below.
   */
  public static final ProtoAdapter<GetResidualBillResponse> ADAPTER = new ProtoAdapter_GetResidualBillResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Builds an instance with no unknown fields. Any two such instances are equal and have the same
   * hash, because unknown fields are the only state this class has.
   */
  public GetResidualBillResponse() {
    this(ByteString.EMPTY);
  }

  public GetResidualBillResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetResidualBillResponse)) return false;
    // There are no declared fields, so equality rests entirely on the unknown-field bytes. Two
    // responses decoded from byte-identical input are equal even if those bytes hold tags this
    // class does not name.
    return unknownFields().equals(((GetResidualBillResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Message.hashCode caches the hash, and 0 means not yet computed. A hash that really works out
    // to 0 is therefore recomputed on every call. Threads that race here each compute and store
    // the same value.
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
    // Nothing is appended, so the StringBuilder is empty. replace(0, 2, ...) clamps its end to the
    // current length of 0, which makes the result exactly "GetResidualBillResponse{}" whatever
    // unknown fields are present.
    return builder.replace(0, 2, "GetResidualBillResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetResidualBillResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetResidualBillResponse build() {
      // Only the unknown fields collected by addUnknownField or addUnknownFields reach the new
      // message. A Builder that was never given any builds an instance equal to new
      // GetResidualBillResponse().
      return new GetResidualBillResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetResidualBillResponse extends ProtoAdapter<GetResidualBillResponse> {
    ProtoAdapter_GetResidualBillResponse() {
      // LENGTH_DELIMITED tells an enclosing message to write this one as a length prefix followed
      // by its bytes. The class literal ties the adapter to this type.
      super(FieldEncoding.LENGTH_DELIMITED, GetResidualBillResponse.class);
    }

    @Override
    public int encodedSize(GetResidualBillResponse value) {
      // This must equal the number of bytes encode writes. Because encode writes only the
      // unknown-field bytes, the size is just their length; for example, 7 unknown bytes give 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetResidualBillResponse value) throws IOException {
      // The unknown fields are already in wire form, so they are copied out unchanged. Tag order
      // from the original input is kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetResidualBillResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this nested message and
      // restore the reader's limit for the enclosing one. The two calls must stay paired around
      // the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop. An
      // empty message skips the loop and decodes to an instance with no unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag falls to default here. The wire encoding of the pending value selects a
            // raw adapter that can read it without knowing its type, for example a varint as a
            // Long or a length-delimited value as bytes. The value is then stored under its tag,
            // so encode can write it back.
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
    public GetResidualBillResponse redact(GetResidualBillResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared and no declared fields left, redaction of any input yields
      // a message equal to new GetResidualBillResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds an optional Tender under tag 1 and an optional string token under tag 2. Either may be
   * null. A null field is left out of the encoding and of toString, and counts as 0 in the hash.
   */
  public static final class ResidualTender extends Message<ResidualTender, ResidualTender.Builder> {
    public static final ProtoAdapter<ResidualTender> ADAPTER = new ProtoAdapter_ResidualTender();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class reads this constant. If tag 2 is absent from the input, decode leaves
     * source_tender_server_token as null, not "".
     */
    public static final String DEFAULT_SOURCE_TENDER_SERVER_TOKEN = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
    )
    public final Tender tender;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tender_server_token;

    public ResidualTender(Tender tender, String source_tender_server_token) {
      this(tender, source_tender_server_token, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, with no null or content checks. A message built with both fields
     * null encodes to just its unknown bytes.
     */
    public ResidualTender(Tender tender, String source_tender_server_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tender = tender;
      this.source_tender_server_token = source_tender_server_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender = tender;
      builder.source_tender_server_token = source_tender_server_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ResidualTender)) return false;
      ResidualTender o = (ResidualTender) other;
      // Unknown fields are compared first and then each field, with null-aware comparison. A null
      // tender equals only another null tender.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender, o.tender)
          && Internal.equals(source_tender_server_token, o.source_tender_server_token);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null.
        // With both fields null and unknown-field hash h, the result is (h*37 + 0)*37 + 0 = 1369h,
        // wrapping on int overflow.
        result = result * 37 + (tender != null ? tender.hashCode() : 0);
        result = result * 37 + (source_tender_server_token != null ? source_tender_server_token.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present field is written with a leading ", ", and replace(0, 2, ...) later swaps the
      // first ", " for the class name. With only the token "t1" set, ",
      // source_tender_server_token=t1" becomes "ResidualTender{source_tender_server_token=t1}".
      if (tender != null) builder.append(", tender=").append(tender);
      if (source_tender_server_token != null) builder.append(", source_tender_server_token=").append(source_tender_server_token);
      return builder.replace(0, 2, "ResidualTender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResidualTender, Builder> {
      public Tender tender;

      public String source_tender_server_token;

      public Builder() {
      }

      public Builder tender(Tender tender) {
        this.tender = tender;
        return this;
      }

      public Builder source_tender_server_token(String source_tender_server_token) {
        this.source_tender_server_token = source_tender_server_token;
        return this;
      }

      @Override
      public ResidualTender build() {
        return new ResidualTender(tender, source_tender_server_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ResidualTender extends ProtoAdapter<ResidualTender> {
      ProtoAdapter_ResidualTender() {
        super(FieldEncoding.LENGTH_DELIMITED, ResidualTender.class);
      }

      @Override
      public int encodedSize(ResidualTender value) {
        // encodedSizeWithTag counts the tag, any length prefix and the value, and gives 0 for a
        // null field. The sum must match what encode writes, or an enclosing message's length
        // prefix would be wrong.
        return Tender.ADAPTER.encodedSizeWithTag(1, value.tender)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tender_server_token)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ResidualTender value) throws IOException {
        // encodeWithTag writes nothing for a null value. Known fields go out in tag order,
        // followed by the kept unknown bytes, so a re-encoded message may order tags differently
        // from the input.
        Tender.ADAPTER.encodeWithTag(writer, 1, value.tender);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tender_server_token);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ResidualTender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 occurs twice, the second decoded Tender replaces the first in the builder
            // rather than being merged with it.
            case 1: builder.tender(Tender.ADAPTER.decode(reader)); break;
            case 2: builder.source_tender_server_token(ProtoAdapter.STRING.decode(reader)); break;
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
      public ResidualTender redact(ResidualTender value) {
        Builder builder = value.newBuilder();
        // The Tender is passed through Tender's own redaction. The token string is kept unchanged,
        // and unknown fields are dropped.
        if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
