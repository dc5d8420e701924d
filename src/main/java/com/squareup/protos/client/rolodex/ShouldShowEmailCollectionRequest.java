/*
 * A Wire protocol-buffer message with one optional string field, tender_server_id, under tag 1.
 * Instances are immutable; to change one, call newBuilder(), which copies the field and the
 * unknown fields into a mutable Builder, and then build() a new instance. The nested adapter is
 * published as ADAPTER and passed to the Message constructor, and it sizes, writes, reads and
 * redacts instances. decode fills a Builder one tag at a time and keeps unrecognised tags as
 * unknown fields, so they survive a decode and re-encode. equals and hashCode cover both the field
 * and those unknown bytes.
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

public final class ShouldShowEmailCollectionRequest extends Message<ShouldShowEmailCollectionRequest, ShouldShowEmailCollectionRequest.Builder> {
  public static final ProtoAdapter<ShouldShowEmailCollectionRequest> ADAPTER = new ProtoAdapter_ShouldShowEmailCollectionRequest();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not substitute this constant, so an unset field stays null, and equals treats
   * null and this default as different values.
   */
  public static final String DEFAULT_TENDER_SERVER_ID = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_server_id;

  public ShouldShowEmailCollectionRequest(String tender_server_id) {
    this(tender_server_id, ByteString.EMPTY);
  }

  public ShouldShowEmailCollectionRequest(String tender_server_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_server_id = tender_server_id;
  }

  @Override
  public Builder newBuilder() {
    // The copy includes unknown fields, so a message rebuilt from this builder re-encodes any tags
    // it did not recognise.
    Builder builder = new Builder();
    builder.tender_server_id = tender_server_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShouldShowEmailCollectionRequest)) return false;
    ShouldShowEmailCollectionRequest o = (ShouldShowEmailCollectionRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_server_id, o.tender_server_id);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that is truly 0
    // is recomputed on every call. For example, an unknown-field hash of 5 and a field hash of 7
    // give 5*37+7 = 192; int overflow simply wraps.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_server_id != null ? tender_server_id.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_server_id != null) builder.append(", tender_server_id=").append(tender_server_id);
    // Each field appends with a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // class prefix: tender_server_id "t1" gives
    // ShouldShowEmailCollectionRequest{tender_server_id=t1}. If the field is null, the empty
    // builder's end is clamped to 0 and the prefix is just inserted.
    return builder.replace(0, 2, "ShouldShowEmailCollectionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShouldShowEmailCollectionRequest, Builder> {
    public String tender_server_id;

    public Builder() {
    }

    public Builder tender_server_id(String tender_server_id) {
      this.tender_server_id = tender_server_id;
      return this;
    }

    @Override
    public ShouldShowEmailCollectionRequest build() {
      return new ShouldShowEmailCollectionRequest(tender_server_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShouldShowEmailCollectionRequest extends ProtoAdapter<ShouldShowEmailCollectionRequest> {
    ProtoAdapter_ShouldShowEmailCollectionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ShouldShowEmailCollectionRequest.class);
    }

    @Override
    public int encodedSize(ShouldShowEmailCollectionRequest value) {
      // Callers use this to size the encoded form, so it has to count exactly the bytes that
      // encode writes: the tagged field plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tender_server_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShouldShowEmailCollectionRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tender_server_id);
      // Unknown fields are already in wire form and go after the known field, so tags that decode
      // kept but did not understand are written back unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShouldShowEmailCollectionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes run out. If tag 1 appears twice, the setter
      // overwrites the first value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_server_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For any other tag, the value is read with the raw adapter for its wire encoding and
            // stored on the builder rather than discarded.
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
    public ShouldShowEmailCollectionRequest redact(ShouldShowEmailCollectionRequest value) {
      // Redaction keeps tender_server_id as it is and only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
