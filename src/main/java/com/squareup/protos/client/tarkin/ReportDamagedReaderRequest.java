/*
 * Defines the immutable request message for reporting a damaged reader, made of a tamper-data byte
 * string, a reader type and a merchant token, together with its Wire adapter. Builders produce
 * instances, while ADAPTER.decode fills a Builder tag by tag and stores unrecognised tags or enum
 * numbers as unknown bytes. Encode writes tags 1 to 3 followed by those bytes, so they survive a
 * round trip. The field option constants are descriptor data that no code here reads.
 */
package com.squareup.protos.client.tarkin;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Request message for ReportDamagedReader.
 */
public final class ReportDamagedReaderRequest extends Message<ReportDamagedReaderRequest, ReportDamagedReaderRequest.Builder> {
  public static final ProtoAdapter<ReportDamagedReaderRequest> ADAPTER = new ProtoAdapter_ReportDamagedReaderRequest();

  /**
   * All three fields carry the validation-required flag, yet neither the constructor nor build()
   * checks it, so any field can still be null.
   */
  public static final FieldOptions FIELD_OPTIONS_TAMPER_DATA_MESSAGE_BYTES = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_READER_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_TOKEN = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * Default values that the builder and decoder never apply; an unset field is null, not one of
   * these.
   */
  public static final ByteString DEFAULT_TAMPER_DATA_MESSAGE_BYTES = ByteString.EMPTY;

  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.UNKNOWN;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  /**
   * Tag 1; held and encoded as raw bytes and never parsed by this class.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString tamper_data_message_bytes;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Delegates with empty unknown fields, for callers building a request directly rather than
   * decoding one.
   */
  public ReportDamagedReaderRequest(ByteString tamper_data_message_bytes, ReaderType reader_type, String merchant_token) {
    this(tamper_data_message_bytes, reader_type, merchant_token, ByteString.EMPTY);
  }

  public ReportDamagedReaderRequest(ByteString tamper_data_message_bytes, ReaderType reader_type, String merchant_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tamper_data_message_bytes = tamper_data_message_bytes;
    this.reader_type = reader_type;
    this.merchant_token = merchant_token;
  }

  /**
   * Copies the three references and the unknown bytes, so building from an unchanged copy gives an
   * equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tamper_data_message_bytes = tamper_data_message_bytes;
    builder.reader_type = reader_type;
    builder.merchant_token = merchant_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part in equality, so requests with matching fields but different
   * unrecognised data are not equal; two nulls in the same field count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDamagedReaderRequest)) return false;
    ReportDamagedReaderRequest o = (ReportDamagedReaderRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tamper_data_message_bytes, o.tamper_data_message_bytes)
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(merchant_token, o.merchant_token);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed; for example, an
   * unknown hash of 0, tamper bytes hashing to 2 and the other fields null gives 2, then 74, then
   * 2738.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tamper_data_message_bytes != null ? tamper_data_message_bytes.hashCode() : 0);
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With all fields null the result is ReportDamagedReaderRequest{}, because replace clamps its
   * end to the empty builder's length.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tamper_data_message_bytes != null) builder.append(", tamper_data_message_bytes=").append(tamper_data_message_bytes);
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    return builder.replace(0, 2, "ReportDamagedReaderRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ReportDamagedReaderRequest extends ProtoAdapter<ReportDamagedReaderRequest> {
    public ProtoAdapter_ReportDamagedReaderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportDamagedReaderRequest.class);
    }

    /**
     * Must equal the number of bytes encode writes: null fields add 0, and the unknown bytes count
     * at their stored size.
     */
    @Override
    public int encodedSize(ReportDamagedReaderRequest value) {
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.tamper_data_message_bytes)
          + ReaderType.ADAPTER.encodedSizeWithTag(2, value.reader_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + value.unknownFields().size();
    }

    /**
     * Writes tags in ascending order, with null fields skipped, and then appends the kept unknown
     * bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, ReportDamagedReaderRequest value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.tamper_data_message_bytes);
      ReaderType.ADAPTER.encodeWithTag(writer, 2, value.reader_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag gives -1, and a repeated tag keeps its last value. An unrecognised
     * ReaderType number is kept as a VARINT unknown field under tag 2, and any other tag is stored
     * raw according to its peeked encoding.
     */
    @Override
    public ReportDamagedReaderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tamper_data_message_bytes(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: {
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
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
     * Returns a copy with only the unknown fields removed; tamper data and merchant token stay as
     * they were.
     */
    @Override
    public ReportDamagedReaderRequest redact(ReportDamagedReaderRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Every field starts null, and the setters accept any value and return this for chaining.
   */
  public static final class Builder extends Message.Builder<ReportDamagedReaderRequest, Builder> {
    public ByteString tamper_data_message_bytes;

    public ReaderType reader_type;

    public String merchant_token;

    public Builder tamper_data_message_bytes(ByteString tamper_data_message_bytes) {
      this.tamper_data_message_bytes = tamper_data_message_bytes;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * Unset fields pass through as null; buildUnknownFields gathers the bytes recorded during
     * decode or carried over by newBuilder.
     */
    @Override
    public ReportDamagedReaderRequest build() {
      return new ReportDamagedReaderRequest(tamper_data_message_bytes, reader_type, merchant_token, super.buildUnknownFields());
    }
  }
}
