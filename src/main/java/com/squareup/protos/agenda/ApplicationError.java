/*
 * Defines an immutable protocol-buffer message that pairs an error kind with a text description,
 * along with the Wire adapter that sizes, writes, reads and redacts it. Instances come from the
 * constructors or from Builder.build. Decode fills a Builder tag by tag and builds it at the end.
 * Tags the class does not know, and enum numbers outside ErrorType, are kept as unknown-field
 * bytes, so encode writes them back out.
 */
package com.squareup.protos.agenda;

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

import squareup.objc.PropertyOptions;

public final class ApplicationError extends Message<ApplicationError, ApplicationError.Builder> {
  /**
   * A single adapter handed to every instance through super(ADAPTER, ...); size, encode, decode
   * and redact for this type all run through it.
   */
  public static final ProtoAdapter<ApplicationError> ADAPTER = new ProtoAdapter_ApplicationError();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_ERROR_TYPE = new FieldOptions.Builder()
      .property_options(new PropertyOptions.Builder()
          .as_primitive(true)
          .build())
      .build();

  /**
   * Neither the constructors nor build apply this value, so an unset error_type stays null and
   * encode writes nothing for tag 1.
   */
  public static final ErrorType DEFAULT_ERROR_TYPE = ErrorType.UNKNOWN_ERROR;

  public static final String DEFAULT_DESCRIPTION = "";

  /**
   * Tag 1 on the wire, read and written as a varint number through ErrorType.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.ApplicationError$ErrorType#ADAPTER"
  )
  public final ErrorType error_type;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  public ApplicationError(ErrorType error_type, String description) {
    this(error_type, description, ByteString.EMPTY);
  }

  public ApplicationError(ErrorType error_type, String description, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_type = error_type;
    this.description = description;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_type = error_type;
    builder.description = description;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplicationError)) return false;
    ApplicationError o = (ApplicationError) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(error_type, o.error_type)
        && Internal.equals(description, o.description);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet, so it is built once and cached in the
    // inherited field. A message whose real hash is zero just recomputes the same value on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_type != null ? error_type.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and the replace below overwrites those
    // two characters with the class name. For example, a description of "late" alone gives
    // "ApplicationError{description=late}", and with both fields null the result is
    // "ApplicationError{}".
    if (error_type != null) builder.append(", error_type=").append(error_type);
    if (description != null) builder.append(", description=").append(description);
    return builder.replace(0, 2, "ApplicationError{").append('}').toString();
  }

  public enum ErrorType implements WireEnum {
    UNKNOWN_ERROR(0),

    PAYMENT_ERROR(1);

    public static final ProtoAdapter<ErrorType> ADAPTER = new ProtoAdapter_ErrorType();

    private final int value;

    ErrorType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number other than 0 or 1; the enum adapter turns that null into
     * EnumConstantNotFoundException, which decode catches.
     */
    public static ErrorType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_ERROR;
        case 1: return PAYMENT_ERROR;
        default: return null;
      }
    }

    private static final class ProtoAdapter_ErrorType extends EnumAdapter<ErrorType> {
      ProtoAdapter_ErrorType() {
        super(ErrorType.class);
      }

      @Override
      protected ErrorType fromValue(int value) {
        return ErrorType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ApplicationError extends ProtoAdapter<ApplicationError> {
    public ProtoAdapter_ApplicationError() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplicationError.class);
    }

    @Override
    public int encodedSize(ApplicationError value) {
      // Must equal the byte count that encode writes: a null field adds nothing, and unknown-field
      // bytes are counted as they are.
      return ErrorType.ADAPTER.encodedSizeWithTag(1, value.error_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplicationError value) throws IOException {
      ErrorType.ADAPTER.encodeWithTag(writer, 1, value.error_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplicationError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessage after the loop; nextTag returns -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.error_type(ErrorType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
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
    public ApplicationError redact(ApplicationError value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ApplicationError, Builder> {
    public ErrorType error_type;

    public String description;

    public Builder() {
    }

    public Builder error_type(ErrorType error_type) {
      this.error_type = error_type;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public ApplicationError build() {
      return new ApplicationError(error_type, description, super.buildUnknownFields());
    }
  }
}
