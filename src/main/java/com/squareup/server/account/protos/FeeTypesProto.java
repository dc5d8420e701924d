/*
 * Holds a protobuf message with no declared fields, so every field read from the wire is kept as
 * unknown bytes and written back unchanged. ProtoAdapter_FeeTypesProto reads the bytes into
 * Builder, and build() wraps the collected unknown fields in an immutable instance. The Parcelable
 * methods pass an instance between Android components by encoding it to a byte array and decoding
 * it again.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FeeTypesProto extends Message<FeeTypesProto, FeeTypesProto.Builder> implements Parcelable, PopulatesDefaults<FeeTypesProto>, OverlaysMessage<FeeTypesProto> {
  public static final ProtoAdapter<FeeTypesProto> ADAPTER = new ProtoAdapter_FeeTypesProto();

  private static final long serialVersionUID = 0L;

  public FeeTypesProto() {
    this(ByteString.EMPTY);
  }

  public FeeTypesProto(ByteString unknownFields) {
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
    if (!(other instanceof FeeTypesProto)) return false;
    // With no declared fields, two instances are equal exactly when their retained unknown-field
    // bytes match.
    return unknownFields().equals(((FeeTypesProto) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call.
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
    // The builder is empty, so replace only inserts the prefix and the result is always
    // FeeTypesProto{}.
    return builder.replace(0, 2, "FeeTypesProto{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel carries only the encoded protobuf bytes, which createFromParcel decodes with the
    // same adapter.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FeeTypesProto> CREATOR = new Parcelable.Creator<FeeTypesProto>() {
    @Override
    public FeeTypesProto createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // createFromParcel declares no checked exception, so bytes that fail to decode surface as
        // a RuntimeException wrapping the IOException.
        throw new RuntimeException(e);
      }
    }

    @Override
    public FeeTypesProto[] newArray(int size) {
      return new FeeTypesProto[size];
    }
  };

  @Override
  public FeeTypesProto populateDefaults() {
    // No field has a default, so the builder stays null and this same instance is returned.
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public FeeTypesProto overlay(FeeTypesProto up) {
    // There are no fields to copy from up, so this instance is returned with its own unknown
    // fields.
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<FeeTypesProto, Builder> {
    public Builder() {
    }

    @Override
    public FeeTypesProto build() {
      return new FeeTypesProto(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeeTypesProto extends ProtoAdapter<FeeTypesProto> {
    ProtoAdapter_FeeTypesProto() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeTypesProto.class);
    }

    @Override
    public int encodedSize(FeeTypesProto value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeTypesProto value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeeTypesProto decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here, and its value is read with the raw adapter for its wire type
            // and stored, so a later encode writes it back.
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
    public FeeTypesProto redact(FeeTypesProto value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves nothing, so the redacted result is always an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
