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

public final class Delegation extends Message<Delegation, Delegation.Builder> implements Parcelable, PopulatesDefaults<Delegation>, OverlaysMessage<Delegation> {
  public static final ProtoAdapter<Delegation> ADAPTER = new ProtoAdapter_Delegation();

  private static final long serialVersionUID = 0L;

  public Delegation() {
    this(ByteString.EMPTY);
  }

  public Delegation(ByteString unknownFields) {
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
    if (!(other instanceof Delegation)) return false;
    return unknownFields().equals(((Delegation) other).unknownFields());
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
    return builder.replace(0, 2, "Delegation{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Delegation> CREATOR = new Parcelable.Creator<Delegation>() {
    @Override
    public Delegation createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Delegation[] newArray(int size) {
      return new Delegation[size];
    }
  };

  @Override
  public Delegation populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public Delegation overlay(Delegation up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Delegation, Builder> {
    public Builder() {
    }

    @Override
    public Delegation build() {
      return new Delegation(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Delegation extends ProtoAdapter<Delegation> {
    ProtoAdapter_Delegation() {
      super(FieldEncoding.LENGTH_DELIMITED, Delegation.class);
    }

    @Override
    public int encodedSize(Delegation value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Delegation value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Delegation decode(ProtoReader reader) throws IOException {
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
    public Delegation redact(Delegation value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
