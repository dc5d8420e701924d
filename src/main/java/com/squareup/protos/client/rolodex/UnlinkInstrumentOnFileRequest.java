/*
 * A Wire message with three optional string fields: contact_token under tag 1, instrument_token
 * under tag 2 and client_token under tag 3. newBuilder copies all three plus the unknown fields
 * into a mutable Builder, and build() makes a new immutable instance from them. ADAPTER, which is
 * passed to the Message constructor, writes the fields in tag order and then the preserved unknown
 * bytes. Its decode accepts the tags in any order and keeps unrecognised ones. equals, hashCode
 * and toString all cover the three fields plus the unknown fields.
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

public final class UnlinkInstrumentOnFileRequest extends Message<UnlinkInstrumentOnFileRequest, UnlinkInstrumentOnFileRequest.Builder> {
  public static final ProtoAdapter<UnlinkInstrumentOnFileRequest> ADAPTER = new ProtoAdapter_UnlinkInstrumentOnFileRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of the three DEFAULT_ constants is applied by build(), so any token left unset stays null
   * and does not equal its default.
   */
  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_INSTRUMENT_TOKEN = "";

  public static final String DEFAULT_CLIENT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_token;

  public UnlinkInstrumentOnFileRequest(String contact_token, String instrument_token, String client_token) {
    this(contact_token, instrument_token, client_token, ByteString.EMPTY);
  }

  /**
   * The fields are assigned in the same order as their tags, matching the order the builder and
   * adapter use.
   */
  public UnlinkInstrumentOnFileRequest(String contact_token, String instrument_token, String client_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.instrument_token = instrument_token;
    this.client_token = client_token;
  }

  @Override
  public Builder newBuilder() {
    // All three tokens and the unknown fields are copied, so an unchanged builder rebuilds an
    // equal instance.
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.instrument_token = instrument_token;
    builder.client_token = client_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnlinkInstrumentOnFileRequest)) return false;
    UnlinkInstrumentOnFileRequest o = (UnlinkInstrumentOnFileRequest) other;
    // Each field is compared with the null-safe Internal.equals, and the unknown bytes must also
    // match for two instances to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(client_token, o.client_token);
  }

  @Override
  public int hashCode() {
    // The hash folds the unknown-field hash and then each field in tag order, multiplying by 37 at
    // every step; a null field adds 0. For example, hashes 1, 2, 3 and 4 give ((1*37+2)*37+3)*37+4
    // = 53506. The result is cached in super.hashCode, with 0 meaning not computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (client_token != null ? client_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped, so only the fields that are present appear.
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    if (client_token != null) builder.append(", client_token=").append(client_token);
    // replace(0, 2, ...) swaps the first ", " for the class prefix. With contact_token "c",
    // instrument_token null and client_token "k", the output is
    // UnlinkInstrumentOnFileRequest{contact_token=c, client_token=k}.
    return builder.replace(0, 2, "UnlinkInstrumentOnFileRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnlinkInstrumentOnFileRequest, Builder> {
    public String contact_token;

    public String instrument_token;

    public String client_token;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder client_token(String client_token) {
      this.client_token = client_token;
      return this;
    }

    @Override
    public UnlinkInstrumentOnFileRequest build() {
      return new UnlinkInstrumentOnFileRequest(contact_token, instrument_token, client_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnlinkInstrumentOnFileRequest extends ProtoAdapter<UnlinkInstrumentOnFileRequest> {
    ProtoAdapter_UnlinkInstrumentOnFileRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UnlinkInstrumentOnFileRequest.class);
    }

    @Override
    public int encodedSize(UnlinkInstrumentOnFileRequest value) {
      // The sum has to equal the bytes that encode writes: the three tagged strings plus the raw
      // unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.instrument_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnlinkInstrumentOnFileRequest value) throws IOException {
      // Fields are written in tag order 1, 2, 3, and the unknown bytes come last so unrecognised
      // tags pass through unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instrument_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnlinkInstrumentOnFileRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags can arrive in any order, and each case sets only its own field. A repeated tag
      // overwrites its earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are read with the raw adapter for their wire encoding and
            // kept as unknown fields.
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
    public UnlinkInstrumentOnFileRequest redact(UnlinkInstrumentOnFileRequest value) {
      // The three tokens are kept as they are; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
