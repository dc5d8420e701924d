/*
 * Declares a field-less protocol buffer message plus two wire enums, LinkType and ReaderType, that
 * have no constants. The message's adapter stores every decoded tag as an unknown field, builds a
 * SignalFound around those bytes and writes them back on encode; it never calls either enum
 * adapter. Each enum's fromValue scans values() for a matching wire value, and with no constants
 * that array is empty, so the lookup returns null for any input.
 */
package com.squareup.protos.logging.events.swipe_experience;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.okio.ByteString;

public final class SignalFound extends Message<SignalFound, SignalFound.Builder> {
  public static final ProtoAdapter<SignalFound> ADAPTER = new ProtoAdapter_SignalFound();

  private static final long serialVersionUID = 0L;

  public SignalFound() {
    this(ByteString.EMPTY);
  }

  public SignalFound(ByteString unknownFields) {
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
    if (!(other instanceof SignalFound)) return false;
    return unknownFields().equals(((SignalFound) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class; 0 means it has not been worked out yet.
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
    // Gives "SignalFound{}" because the builder is empty when the prefix is inserted.
    return builder.replace(0, 2, "SignalFound{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignalFound, Builder> {
    public Builder() {
    }

    @Override
    public SignalFound build() {
      return new SignalFound(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignalFound extends ProtoAdapter<SignalFound> {
    ProtoAdapter_SignalFound() {
      super(FieldEncoding.LENGTH_DELIMITED, SignalFound.class);
    }

    @Override
    public int encodedSize(SignalFound value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignalFound value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignalFound decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads fields until nextTag returns -1; none is known, so each one goes to the default
      // branch.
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
    public SignalFound redact(SignalFound value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown fields, which is all a SignalFound holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The kind of link a swipe signal was found on. The tree names no constant of it: values come
   * from the reader library and go back to it by their wire value.
   */
  public enum LinkType implements WireEnum {
    /**
     * The lone semicolon ends an empty constant list, so values() returns an empty array.
     */
    ;

    /**
     * Wire's EnumAdapter maps a decoded integer through this fromValue; a null result makes it
     * throw EnumConstantNotFoundException, which for this empty enum happens for every value.
     */
    public static final ProtoAdapter<LinkType> ADAPTER = new EnumAdapter<LinkType>(LinkType.class) {
      @Override protected LinkType fromValue(int value) {
        return LinkType.fromValue(value);
      }
    };

    private final int value;

    LinkType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static LinkType fromValue(int value) {
      // A linear scan over values(); for n constants it checks at most n entries, here none.
      for (LinkType linkType : values()) {
        if (linkType.value == value) return linkType;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * The kind of older audio reader a signal came from. The tree names no constant of it: values
   * come from the reader library and go back to it by their wire value.
   */
  public enum ReaderType implements WireEnum {
    /**
     * No constants are declared, so ReaderType.values() is empty.
     */
    ;

    public static final ProtoAdapter<ReaderType> ADAPTER =
        new EnumAdapter<ReaderType>(ReaderType.class) {
          // Delegates to the static lookup, which finds nothing while the constant list is empty.
          @Override protected ReaderType fromValue(int value) {
            return ReaderType.fromValue(value);
          }
        };

    private final int value;

    ReaderType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ReaderType fromValue(int value) {
      // Returns the first constant whose wire value matches, or null when none does, as for every
      // input while no constants exist.
      for (ReaderType readerType : values()) {
        if (readerType.value == value) return readerType;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
