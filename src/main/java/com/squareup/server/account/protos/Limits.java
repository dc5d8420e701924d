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

public final class Limits extends Message<Limits, Limits.Builder> implements Parcelable, PopulatesDefaults<Limits>, OverlaysMessage<Limits> {
  public static final ProtoAdapter<Limits> ADAPTER = new ProtoAdapter_Limits();

  private static final long serialVersionUID = 0L;

  public Limits() {
    this(ByteString.EMPTY);
  }

  public Limits(ByteString unknownFields) {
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
    if (!(other instanceof Limits)) return false;
    return unknownFields().equals(((Limits) other).unknownFields());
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
    return builder.replace(0, 2, "Limits{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Limits> CREATOR = new Parcelable.Creator<Limits>() {
    @Override
    public Limits createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Limits[] newArray(int size) {
      return new Limits[size];
    }
  };

  @Override
  public Limits populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public Limits overlay(Limits up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Limits, Builder> {
    public Builder() {
    }

    @Override
    public Limits build() {
      return new Limits(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Limits extends ProtoAdapter<Limits> {
    ProtoAdapter_Limits() {
      super(FieldEncoding.LENGTH_DELIMITED, Limits.class);
    }

    @Override
    public int encodedSize(Limits value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Limits value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Limits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public Limits redact(Limits value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
