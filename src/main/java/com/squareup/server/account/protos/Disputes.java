/*
 * Describes a protobuf message with no declared fields: decode keeps every field it reads as an
 * unknown field, and encode writes those bytes back unchanged. Builder only collects unknown
 * fields, and Parcel transport carries the same encoded bytes. equals, hashCode and encodedSize
 * therefore all depend only on the retained unknown-field bytes.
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

public final class Disputes extends Message<Disputes, Disputes.Builder> implements Parcelable, PopulatesDefaults<Disputes>, OverlaysMessage<Disputes> {
  public static final ProtoAdapter<Disputes> ADAPTER = new ProtoAdapter_Disputes();

  private static final long serialVersionUID = 0L;

  public Disputes() {
    this(ByteString.EMPTY);
  }

  public Disputes(ByteString unknownFields) {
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
    if (!(other instanceof Disputes)) return false;
    // Two instances are equal exactly when their retained unknown-field bytes are equal.
    return unknownFields().equals(((Disputes) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // The unknown-field hash is cached in super.hashCode, and 0 there means not yet computed.
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so the text is always "Disputes{}", however many unknown fields
    // are held.
    return builder.replace(0, 2, "Disputes{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Disputes> CREATOR = new Parcelable.Creator<Disputes>() {
    @Override
    public Disputes createFromParcel(Parcel in) {
      try {
        // Decodes the byte array written by writeToParcel, and rethrows a malformed-input
        // IOException unchecked.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Disputes[] newArray(int size) {
      return new Disputes[size];
    }
  };

  @Override
  public Disputes populateDefaults() {
    Builder builder = null;
    // With no fields to default, this always returns the same instance.
    return builder == null ? this : builder.build();
  }

  @Override
  public Disputes overlay(Disputes up) {
    Builder builder = null;
    // up is never read, so the result is always this message with its own unknown fields.
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Disputes, Builder> {
    public Builder() {
    }

    @Override
    public Disputes build() {
      return new Disputes(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Disputes extends ProtoAdapter<Disputes> {
    ProtoAdapter_Disputes() {
      super(FieldEncoding.LENGTH_DELIMITED, Disputes.class);
    }

    @Override
    public int encodedSize(Disputes value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Disputes value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Disputes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag before that is kept as an unknown
      // field under its wire type, since no case is declared.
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
    public Disputes redact(Disputes value) {
      Builder builder = value.newBuilder();
      // With its unknown fields cleared, the redacted message has no content and encodes to zero
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
