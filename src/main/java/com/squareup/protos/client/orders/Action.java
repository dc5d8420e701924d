/*
 * Two Wire protobuf messages, Action and its nested Type, neither of which declares any field.
 * Each one keeps whatever it was built or decoded with as unknown-field bytes. Its adapter's
 * decode sends every tag to a Builder as an unknown field, encode writes those bytes back, and
 * equals and hashCode compare only them. The two types share no state: Type has its own ADAPTER,
 * Builder and adapter class, and Action holds no Type value.
 */
package com.squareup.protos.client.orders;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class Action extends Message<Action, Action.Builder> {
  /**
   * Shared codec. It is LENGTH_DELIMITED because a message embedded in another message is written
   * as length-prefixed bytes.
   */
  public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();

  private static final long serialVersionUID = 0L;

  public Action() {
    this(ByteString.EMPTY);
  }

  public Action(ByteString unknownFields) {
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
    if (!(other instanceof Action)) return false;
    // Equal exactly when the unknown bytes are equal, so any two Actions without unknown fields
    // are equal.
    return unknownFields().equals(((Action) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 in the inherited field means not yet computed. A true hash of 0 is recomputed on each
    // call.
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
    // Nothing is appended, so replace on the empty builder only inserts the prefix, giving
    // "Action{}".
    return builder.replace(0, 2, "Action{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Action, Builder> {
    public Builder() {
    }

    @Override
    public Action build() {
      return new Action(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Action extends ProtoAdapter<Action> {
    ProtoAdapter_Action() {
      super(FieldEncoding.LENGTH_DELIMITED, Action.class);
    }

    @Override
    public int encodedSize(Action value) {
      // The size is just the unknown bytes, so an empty Action encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Action value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Action decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Only default exists, so every field, whatever its tag, is kept as an unknown field.
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Uses the token from beginMessage to close this message's bounds in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Action redact(Action value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction yields an Action equal to new Action().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with the same fieldless shape as Action. It is encoded and decoded only through
   * its own Type.ADAPTER.
   */
  public static final class Type extends Message<Type, Type.Builder> {
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private static final long serialVersionUID = 0L;

    public Type() {
      this(ByteString.EMPTY);
    }

    public Type(ByteString unknownFields) {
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
      if (!(other instanceof Type)) return false;
      // Compares only the unknown bytes of the two Type values.
      return unknownFields().equals(((Type) other).unknownFields());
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
      // Yields "Type{}", since the empty builder only receives the prefix.
      return builder.replace(0, 2, "Type{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Type, Builder> {
      public Builder() {
      }

      @Override
      public Type build() {
        return new Type(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Type extends ProtoAdapter<Type> {
      ProtoAdapter_Type() {
        super(FieldEncoding.LENGTH_DELIMITED, Type.class);
      }

      @Override
      public int encodedSize(Type value) {
        // Equals the unknown-byte count, which is zero for new Type().
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Type value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Type decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // Every tag reaches default and is stored unchanged, with its wire type, as an unknown
          // field.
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
      public Type redact(Type value) {
        Builder builder = value.newBuilder();
        // Leaves an empty Type, because unknown fields are its only content.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
