/*
 * Represents a protocol buffer message with no known fields, so it keeps only the raw bytes of any
 * fields it receives. The message is immutable: a Builder collects unknown fields, build() creates
 * an instance, and newBuilder() copies an instance's bytes into a fresh Builder. The nested
 * adapter stores every decoded tag as an unknown field and writes those bytes back when encoding,
 * so content passes through unchanged. Parceling encodes through the adapter into a single byte
 * array and decodes it back.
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

public final class Tipping extends Message<Tipping, Tipping.Builder> implements Parcelable, PopulatesDefaults<Tipping>, OverlaysMessage<Tipping> {
  public static final ProtoAdapter<Tipping> ADAPTER = new ProtoAdapter_Tipping();

  private static final long serialVersionUID = 0L;

  public Tipping() {
    this(ByteString.EMPTY);
  }

  public Tipping(ByteString unknownFields) {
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
    if (!(other instanceof Tipping)) return false;
    return unknownFields().equals(((Tipping) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the computed value, with 0 meaning it has not been computed. A message
    // whose hash is 0 is hashed again each time.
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
    // With nothing appended, replace(0, 2, ...) on the empty buffer yields Tipping{}.
    return builder.replace(0, 2, "Tipping{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Tipping> CREATOR = new Parcelable.Creator<Tipping>() {
    @Override
    public Tipping createFromParcel(Parcel in) {
      try {
        // Decoding failures come out as an unchecked RuntimeException that wraps the IOException.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Tipping[] newArray(int size) {
      return new Tipping[size];
    }
  };

  @Override
  public Tipping populateDefaults() {
    Builder builder = null;
    // There is nothing to default, so the same instance is returned.
    return builder == null ? this : builder.build();
  }

  @Override
  public Tipping overlay(Tipping up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Tipping, Builder> {
    public Builder() {
    }

    @Override
    public Tipping build() {
      return new Tipping(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tipping extends ProtoAdapter<Tipping> {
    ProtoAdapter_Tipping() {
      super(FieldEncoding.LENGTH_DELIMITED, Tipping.class);
    }

    @Override
    public int encodedSize(Tipping value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tipping value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tipping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag read before nextTag returns -1 is kept together with its wire encoding, so
      // encode can write it out again.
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
    public Tipping redact(Tipping value) {
      Builder builder = value.newBuilder();
      // Redaction clears the unknown bytes, which leaves an instance equal to new Tipping().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
