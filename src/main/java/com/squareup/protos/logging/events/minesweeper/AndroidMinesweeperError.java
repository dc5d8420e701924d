/*
 * Defines a protocol buffer message with no declared fields and, nested inside it, a second
 * field-less message, ErrorType, built the same way. For each, a private adapter reads every tag
 * as an unknown field into that type's Builder, build wraps the collected bytes in a new instance,
 * and encode writes the bytes back out. Each type has its own ADAPTER and neither refers to the
 * other when encoding or decoding, so each round-trips its own bytes independently.
 */
package com.squareup.protos.logging.events.minesweeper;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class AndroidMinesweeperError extends Message<AndroidMinesweeperError, AndroidMinesweeperError.Builder> {
  public static final ProtoAdapter<AndroidMinesweeperError> ADAPTER = new ProtoAdapter_AndroidMinesweeperError();

  private static final long serialVersionUID = 0L;

  public AndroidMinesweeperError() {
    this(ByteString.EMPTY);
  }

  public AndroidMinesweeperError(ByteString unknownFields) {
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
    if (!(other instanceof AndroidMinesweeperError)) return false;
    return unknownFields().equals(((AndroidMinesweeperError) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class's hashCode field serves as a cache where 0 means unset, so the value is
    // computed from the unknown bytes once and then reused.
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
    // The string builder is empty, so the prefix replaces nothing and the output is
    // "AndroidMinesweeperError{}".
    return builder.replace(0, 2, "AndroidMinesweeperError{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AndroidMinesweeperError, Builder> {
    public Builder() {
    }

    @Override
    public AndroidMinesweeperError build() {
      return new AndroidMinesweeperError(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AndroidMinesweeperError extends ProtoAdapter<AndroidMinesweeperError> {
    ProtoAdapter_AndroidMinesweeperError() {
      super(FieldEncoding.LENGTH_DELIMITED, AndroidMinesweeperError.class);
    }

    @Override
    public int encodedSize(AndroidMinesweeperError value) {
      // The size equals the stored unknown bytes alone; an instance made with the no-argument
      // constructor reports 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AndroidMinesweeperError value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AndroidMinesweeperError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each pass reads one field until nextTag returns -1 at the end of this message; every tag,
      // including repeats of the same number, is added as a further unknown field rather than
      // replacing an earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public AndroidMinesweeperError redact(AndroidMinesweeperError value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields empties the message entirely, since it has no other content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Field-less message nested in AndroidMinesweeperError; it has its own ADAPTER and Builder, is
   * encoded and decoded apart from the outer type, and keeps every field it reads as unknown
   * bytes.
   */
  public static final class ErrorType extends Message<ErrorType, ErrorType.Builder> {
    public static final ProtoAdapter<ErrorType> ADAPTER = new ProtoAdapter_ErrorType();

    private static final long serialVersionUID = 0L;

    public ErrorType() {
      this(ByteString.EMPTY);
    }

    public ErrorType(ByteString unknownFields) {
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
      if (!(other instanceof ErrorType)) return false;
      // Only unknown bytes are compared, so two ErrorType values decoded from the same fields in
      // the same order are equal.
      return unknownFields().equals(((ErrorType) other).unknownFields());
    }

    @Override
    public int hashCode() {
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
      // Always yields "ErrorType{}" because nothing is appended before the prefix is inserted.
      return builder.replace(0, 2, "ErrorType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ErrorType, Builder> {
      public Builder() {
      }

      @Override
      public ErrorType build() {
        return new ErrorType(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ErrorType extends ProtoAdapter<ErrorType> {
      ProtoAdapter_ErrorType() {
        super(FieldEncoding.LENGTH_DELIMITED, ErrorType.class);
      }

      @Override
      public int encodedSize(ErrorType value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ErrorType value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ErrorType decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // The raw adapter chosen from the peeked encoding reads exactly one value, which
              // keeps the reader in step for the next tag.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ErrorType redact(ErrorType value) {
        Builder builder = value.newBuilder();
        // The result of redaction is an empty ErrorType with encodedSize 0.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
