/*
 * Represents a protocol buffer message with two optional fields, person_token as a string at tag 1
 * and expires_at_ms as a 64-bit integer at tag 2, plus any unknown fields. Values are built
 * through Builder and decoded by ProtoAdapter_TrustedDeviceDetails, which fills a Builder tag by
 * tag before build creates the instance. Encode writes tag 1, then tag 2, then the unknown bytes.
 * Either field may be null; a null field is skipped in encoding, sizing and toString and counts as
 * 0 in hashing.
 */
package com.squareup.protos.multipass.common;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class TrustedDeviceDetails extends Message<TrustedDeviceDetails, TrustedDeviceDetails.Builder> {
  public static final ProtoAdapter<TrustedDeviceDetails> ADAPTER = new ProtoAdapter_TrustedDeviceDetails();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PERSON_TOKEN = "";

  public static final Long DEFAULT_EXPIRES_AT_MS = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expires_at_ms;

  public TrustedDeviceDetails(String person_token, Long expires_at_ms) {
    this(person_token, expires_at_ms, ByteString.EMPTY);
  }

  public TrustedDeviceDetails(String person_token, Long expires_at_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.person_token = person_token;
    this.expires_at_ms = expires_at_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.person_token = person_token;
    builder.expires_at_ms = expires_at_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrustedDeviceDetails)) return false;
    TrustedDeviceDetails o = (TrustedDeviceDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(person_token, o.person_token)
        && Internal.equals(expires_at_ms, o.expires_at_ms);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      // Each field is folded in with multiplier 37; with unknown hash 5, person_token null and
      // expires_at_ms 0L (whose Long hash is 0), the result is (5 * 37 + 0) * 37 + 0 = 6845.
      result = result * 37 + (expires_at_ms != null ? expires_at_ms.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (person_token != null) builder.append(", person_token=").append(person_token);
    if (expires_at_ms != null) builder.append(", expires_at_ms=").append(expires_at_ms);
    // With both fields set the text starts ", person_token=…"; replacing its first two characters
    // yields "TrustedDeviceDetails{person_token=…, expires_at_ms=…}".
    return builder.replace(0, 2, "TrustedDeviceDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrustedDeviceDetails, Builder> {
    public String person_token;

    public Long expires_at_ms;

    public Builder() {
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    public Builder expires_at_ms(Long expires_at_ms) {
      this.expires_at_ms = expires_at_ms;
      return this;
    }

    @Override
    public TrustedDeviceDetails build() {
      return new TrustedDeviceDetails(person_token, expires_at_ms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrustedDeviceDetails extends ProtoAdapter<TrustedDeviceDetails> {
    ProtoAdapter_TrustedDeviceDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, TrustedDeviceDetails.class);
    }

    @Override
    public int encodedSize(TrustedDeviceDetails value) {
      // Standard protobuf sizing: person_token "ab" costs 4 bytes (key, length, two characters)
      // and expires_at_ms 5 costs 2, while a negative expires_at_ms such as -1 costs 11, since
      // INT64 writes negatives as a ten-byte varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.person_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.expires_at_ms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrustedDeviceDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.person_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expires_at_ms);
      // Unknown fields are written after the known ones, so their original position relative to
      // tags 1 and 2 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrustedDeviceDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one through the setter, so the
          // last occurrence on the wire wins.
          case 1: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.expires_at_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Tags 1 and 2 never reach here; every other tag keeps its value under the encoding it
            // arrived in.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage so nested decoding resumes at the parent's limit.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TrustedDeviceDetails redact(TrustedDeviceDetails value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; person_token and expires_at_ms pass through newBuilder
      // and stay in the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
