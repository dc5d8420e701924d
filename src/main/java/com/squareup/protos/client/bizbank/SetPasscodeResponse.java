/*
 * A Wire protobuf message whose one field, tag 1, reports the outcome of setting a passcode as a
 * Result enum, and which keeps unrecognized fields as raw bytes. Result maps its constants to wire
 * numbers 1 through 4, and its nested EnumAdapter turns numbers back into constants through
 * fromValue. The message adapter encodes and decodes the field with that enum adapter. While
 * decoding, it keeps an enum number it does not recognize as an unknown varint field on tag 1
 * rather than failing, so that number is written back out on re-encode.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetPasscodeResponse extends Message<SetPasscodeResponse, SetPasscodeResponse.Builder> {
  public static final ProtoAdapter<SetPasscodeResponse> ADAPTER = new ProtoAdapter_SetPasscodeResponse();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_RESULT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * build() never substitutes this value. A response that has no tag 1, or has an unrecognized
   * number on it, builds with a null result, not SUCCESS.
   */
  public static final Result DEFAULT_RESULT = Result.SUCCESS;

  @WireField(
      adapter = "com.squareup.protos.client.bizbank.SetPasscodeResponse$Result#ADAPTER",
      tag = 1
  )
  public final Result result;

  public SetPasscodeResponse(Result result) {
    this(result, ByteString.EMPTY);
  }

  public SetPasscodeResponse(Result result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetPasscodeResponse)) return false;
    SetPasscodeResponse o = (SetPasscodeResponse) other;
    // Unknown fields count here, so two responses that both have a null result but kept different
    // unrecognized enum numbers compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The local variable shadows the result field, which is why the field is read through
    // this.result below. The value 0 marks the cached hash as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // replace(0, 2, ...) swaps the leading ", " for the prefix. For example, FAILED gives
    // "SetPasscodeResponse{result=FAILED}", and a null result gives "SetPasscodeResponse{}"
    // because replace clamps its end to the empty length.
    return builder.replace(0, 2, "SetPasscodeResponse{").append('}').toString();
  }

  public enum Result implements WireEnum {
    SUCCESS(1),

    FAILED(2),

    INVALID_CARD_TOKEN(3),

    FAILED_WEAK_PASSCODE(4);

    public static final ProtoAdapter<Result> ADAPTER = new ProtoAdapter_Result();

    /**
     * The wire number written for this constant. It is separate from ordinal(), so the order of
     * declaration can change without changing the encoding.
     */
    private final int value;

    Result(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Result fromValue(int value) {
      // Returns null for any number other than 1 to 4, including 0 and negative values. The enum
      // adapter relies on that null to detect a number it cannot map.
      switch (value) {
        case 1: return SUCCESS;
        case 2: return FAILED;
        case 3: return INVALID_CARD_TOKEN;
        case 4: return FAILED_WEAK_PASSCODE;
        default: return null;
      }
    }

    /**
     * @return The value of the enumerated constant.
     */
    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Result extends EnumAdapter<Result> {
      ProtoAdapter_Result() {
        super(Result.class);
      }

      @Override
      protected Result fromValue(int value) {
        // Delegates to the public lookup, so a new constant needs only a new case in
        // Result.fromValue to be decodable.
        return Result.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_SetPasscodeResponse extends ProtoAdapter<SetPasscodeResponse> {
    public ProtoAdapter_SetPasscodeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetPasscodeResponse.class);
    }

    @Override
    public int encodedSize(SetPasscodeResponse value) {
      // A null result adds no bytes. Any non-null constant costs one key byte plus a one-byte
      // varint, because all four numbers are below 128, so 2 bytes plus the unknown-field bytes.
      return Result.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetPasscodeResponse value) throws IOException {
      Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      // Unknown bytes are written after tag 1. A kept unrecognized enum number therefore reappears
      // as a second tag 1 entry, or as the only one if result is null.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetPasscodeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(Result.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are read in their raw wire encoding and kept as they came.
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
    public SetPasscodeResponse redact(SetPasscodeResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed, which also discards any kept unrecognized enum number. A
      // known result is copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetPasscodeResponse, Builder> {
    public Result result;

    public Builder() {
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public SetPasscodeResponse build() {
      return new SetPasscodeResponse(result, super.buildUnknownFields());
    }
  }
}
