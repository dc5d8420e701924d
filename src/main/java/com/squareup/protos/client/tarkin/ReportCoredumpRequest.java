/*
 * Defines an immutable request message that holds a reader coredump as two byte strings, plus
 * reader, merchant, chip and client details, together with the Wire adapter that turns it into
 * protobuf bytes and back. Callers either fill a Builder and call build(), or decode bytes through
 * ADAPTER, whose decode loop feeds each recognised tag into the same Builder. Encoding writes tags
 * 1 to 7 in order and then appends the unknown-field bytes kept from decoding, so fields this
 * class does not know survive a decode-encode round trip. The option constants only describe the
 * schema; no code here reads them when building, encoding or decoding.
 */
package com.squareup.protos.client.tarkin;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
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

/**
 * Request message carrying a reader coredump. The coredump data is sent in a single request.
 */
public final class ReportCoredumpRequest extends Message<ReportCoredumpRequest, ReportCoredumpRequest.Builder> {
  /**
   * Shared codec handed to every instance through super(ADAPTER, ...); sizing, encoding, decoding
   * and redaction all go through this one object.
   */
  public static final ProtoAdapter<ReportCoredumpRequest> ADAPTER = new ProtoAdapter_ReportCoredumpRequest();

  /**
   * Message-level version ranges, given as two AppVersionRange entries that each set only a since
   * value; they are descriptor data and nothing is checked against them at construction.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(
                      new AppVersionRange.Builder()
                              .since("4.24")
                              .build(),
                      new AppVersionRange.Builder()
                              .since("4.27")
                              .build()))
              .build())
      .build();

  /**
   * Each of the seven field option constants sets the validation-required flag, but this class
   * never enforces it, so a built message can still hold null in any of these fields.
   */
  public static final FieldOptions FIELD_OPTIONS_COREDUMP_KEY = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_COREDUMP_DATA = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_READER_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * From here on each option also carries field_versions: serial number and merchant token repeat
   * the message's ranges, while chip type and user agent use later since values.
   */
  public static final FieldOptions FIELD_OPTIONS_READER_SERIAL_NUMBER = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(
                      new AppVersionRange.Builder()
                              .since("4.24")
                              .build(),
                      new AppVersionRange.Builder()
                              .since("4.27")
                              .build()))
              .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_MERCHANT_TOKEN = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(
                      new AppVersionRange.Builder()
                              .since("4.24")
                              .build(),
                      new AppVersionRange.Builder()
                              .since("4.27")
                              .build()))
              .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_CHIP_TYPE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(
                      new AppVersionRange.Builder()
                              .since("4.31")
                              .build(),
                      new AppVersionRange.Builder()
                              .since("4.33")
                              .build()))
              .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_USER_AGENT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .field_versions(new AppVersionRanges.Builder()
              .value(Arrays.asList(
                      new AppVersionRange.Builder()
                              .since("4.31")
                              .build(),
                      new AppVersionRange.Builder()
                              .since("4.33")
                              .build()))
              .build())
      .build();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for each field; build() and decode never substitute them, so an absent field reads as
   * null rather than as one of these values.
   */
  public static final ByteString DEFAULT_COREDUMP_KEY = ByteString.EMPTY;

  public static final ByteString DEFAULT_COREDUMP_DATA = ByteString.EMPTY;

  public static final ReaderType DEFAULT_READER_TYPE = ReaderType.UNKNOWN;

  public static final String DEFAULT_READER_SERIAL_NUMBER = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final ChipType DEFAULT_CHIP_TYPE = ChipType.UNKNOWN_CHIP;

  public static final String DEFAULT_USER_AGENT = "";

  /**
   * Identifier for the coredump.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_key;

  /**
   * Coredump file contents.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString coredump_data;

  /**
   * Device that generated the coredump.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  /**
   * Serial number of the reader that generated the coredump.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reader_serial_number;

  /**
   * Token identifying the merchant that's associated with the reader.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Chip type of the build.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.tarkin.ChipType#ADAPTER"
  )
  public final ChipType chip_type;

  /**
   * User agent of tarkin client that sent the coredump.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  /**
   * Convenience constructor for callers with no unrecognised data; it delegates with
   * ByteString.EMPTY as the unknown fields.
   */
  public ReportCoredumpRequest(ByteString coredump_key, ByteString coredump_data, ReaderType reader_type, String reader_serial_number, String merchant_token, ChipType chip_type, String user_agent) {
    this(coredump_key, coredump_data, reader_type, reader_serial_number, merchant_token, chip_type, user_agent, ByteString.EMPTY);
  }

  /**
   * Stores each argument exactly as given, with no null check or default substitution;
   * unknownFields holds the raw encoded bytes of tags this class does not recognise, and the
   * superclass keeps them for re-encoding.
   */
  public ReportCoredumpRequest(ByteString coredump_key, ByteString coredump_data, ReaderType reader_type, String reader_serial_number, String merchant_token, ChipType chip_type, String user_agent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coredump_key = coredump_key;
    this.coredump_data = coredump_data;
    this.reader_type = reader_type;
    this.reader_serial_number = reader_serial_number;
    this.merchant_token = merchant_token;
    this.chip_type = chip_type;
    this.user_agent = user_agent;
  }

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so calling build() on
   * an unchanged builder yields an equal message; the builder shares the same ByteString and
   * String objects.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coredump_key = coredump_key;
    builder.coredump_data = coredump_data;
    builder.reader_type = reader_type;
    builder.reader_serial_number = reader_serial_number;
    builder.merchant_token = merchant_token;
    builder.chip_type = chip_type;
    builder.user_agent = user_agent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, so two requests with identical declared fields but different
   * unrecognised data are not equal; Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportCoredumpRequest)) return false;
    ReportCoredumpRequest o = (ReportCoredumpRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coredump_key, o.coredump_key)
        && Internal.equals(coredump_data, o.coredump_data)
        && Internal.equals(reader_type, o.reader_type)
        && Internal.equals(reader_serial_number, o.reader_serial_number)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(chip_type, o.chip_type)
        && Internal.equals(user_agent, o.user_agent);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
   * whose hash really comes out as 0 is therefore recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: with an unknown-field hash of 0 and only coredump_key set, to a value
      // hashing to 5, the steps give 0*37+5=5, then 5*37=185, then 6845, and each later null field
      // multiplies by 37 and adds 0, so field order affects the result.
      result = unknownFields().hashCode();
      result = result * 37 + (coredump_key != null ? coredump_key.hashCode() : 0);
      result = result * 37 + (coredump_data != null ? coredump_data.hashCode() : 0);
      result = result * 37 + (reader_type != null ? reader_type.hashCode() : 0);
      result = result * 37 + (reader_serial_number != null ? reader_serial_number.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (chip_type != null ? chip_type.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading comma and space, and replace(0, 2, ...) then
   * swaps that first prefix for the class name and brace; with every field null the builder is
   * empty, replace clamps its end to length 0, and the result is ReportCoredumpRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coredump_key != null) builder.append(", coredump_key=").append(coredump_key);
    if (coredump_data != null) builder.append(", coredump_data=").append(coredump_data);
    if (reader_type != null) builder.append(", reader_type=").append(reader_type);
    if (reader_serial_number != null) builder.append(", reader_serial_number=").append(reader_serial_number);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (chip_type != null) builder.append(", chip_type=").append(chip_type);
    if (user_agent != null) builder.append(", user_agent=").append(user_agent);
    return builder.replace(0, 2, "ReportCoredumpRequest{").append('}').toString();
  }

  /**
   * Codec for this message; LENGTH_DELIMITED is the wire type used when this message is nested
   * inside another.
   */
  private static final class ProtoAdapter_ReportCoredumpRequest extends ProtoAdapter<ReportCoredumpRequest> {
    public ProtoAdapter_ReportCoredumpRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportCoredumpRequest.class);
    }

    /**
     * Must agree byte for byte with encode: it sums each field's tag plus payload, with null
     * fields sized as 0 by the Wire adapters, and then adds the raw unknown bytes at their stored
     * length.
     */
    @Override
    public int encodedSize(ReportCoredumpRequest value) {
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.coredump_key)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.coredump_data)
          + ReaderType.ADAPTER.encodedSizeWithTag(3, value.reader_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.reader_serial_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.merchant_token)
          + ChipType.ADAPTER.encodedSizeWithTag(6, value.chip_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_agent)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 7 in ascending order, with encodeWithTag skipping null fields, and appends
     * the kept unknown bytes last and unchanged; a re-encoded message can therefore order its tags
     * differently from the bytes it was decoded from.
     */
    @Override
    public void encode(ProtoWriter writer, ReportCoredumpRequest value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.coredump_key);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.coredump_data);
      ReaderType.ADAPTER.encodeWithTag(writer, 3, value.reader_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reader_serial_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.merchant_token);
      ChipType.ADAPTER.encodeWithTag(writer, 6, value.chip_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_agent);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message, and a tag seen twice keeps
     * its last value because each setter overwrites; beginMessage and endMessage bracket the read
     * and must be paired through the returned token.
     */
    @Override
    public ReportCoredumpRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coredump_key(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.coredump_data(ProtoAdapter.BYTES.decode(reader)); break;
          // A ReaderType number this code does not know raises EnumConstantNotFoundException; the
          // number is kept as a VARINT unknown field under tag 3 so it is re-encoded rather than
          // lost, and reader_type keeps whatever it held before (null if never set).
          case 3: {
            try {
              builder.reader_type(ReaderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.reader_serial_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 6: {
            try {
              builder.chip_type(ChipType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its peeked wire encoding and stored
          // verbatim as an unknown field, so input carrying extra tags still decodes.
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
     * Keeps every declared field as it is, including coredump data and merchant token, and drops
     * only the unknown fields.
     */
    @Override
    public ReportCoredumpRequest redact(ReportCoredumpRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Every field starts null and is public, so it can be set directly or through the chaining
   * setters below.
   */
  public static final class Builder extends Message.Builder<ReportCoredumpRequest, Builder> {
    public ByteString coredump_key;

    public ByteString coredump_data;

    public ReaderType reader_type;

    public String reader_serial_number;

    public String merchant_token;

    public ChipType chip_type;

    public String user_agent;

    /**
     * The setters accept null, do no validation, and each returns this for chaining.
     */
    public Builder coredump_key(ByteString coredump_key) {
      this.coredump_key = coredump_key;
      return this;
    }

    public Builder coredump_data(ByteString coredump_data) {
      this.coredump_data = coredump_data;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder reader_serial_number(String reader_serial_number) {
      this.reader_serial_number = reader_serial_number;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder chip_type(ChipType chip_type) {
      this.chip_type = chip_type;
      return this;
    }

    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    /**
     * buildUnknownFields collects the bytes added by addUnknownField during decode or copied in by
     * newBuilder; any field left unset reaches the message as null.
     */
    @Override
    public ReportCoredumpRequest build() {
      return new ReportCoredumpRequest(coredump_key, coredump_data, reader_type, reader_serial_number, merchant_token, chip_type, user_agent, super.buildUnknownFields());
    }
  }
}
