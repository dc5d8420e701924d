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

public final class ManagerModeRestrictions extends Message<ManagerModeRestrictions, ManagerModeRestrictions.Builder> implements Parcelable, PopulatesDefaults<ManagerModeRestrictions>, OverlaysMessage<ManagerModeRestrictions> {
  public static final ProtoAdapter<ManagerModeRestrictions> ADAPTER = new ProtoAdapter_ManagerModeRestrictions();

  private static final long serialVersionUID = 0L;

  public ManagerModeRestrictions() {
    this(ByteString.EMPTY);
  }

  public ManagerModeRestrictions(ByteString unknownFields) {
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
    if (!(other instanceof ManagerModeRestrictions)) return false;
    return unknownFields().equals(((ManagerModeRestrictions) other).unknownFields());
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
    return builder.replace(0, 2, "ManagerModeRestrictions{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ManagerModeRestrictions> CREATOR = new Parcelable.Creator<ManagerModeRestrictions>() {
    @Override
    public ManagerModeRestrictions createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ManagerModeRestrictions[] newArray(int size) {
      return new ManagerModeRestrictions[size];
    }
  };

  @Override
  public ManagerModeRestrictions populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  @Override
  public ManagerModeRestrictions overlay(ManagerModeRestrictions up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ManagerModeRestrictions, Builder> {
    public Builder() {
    }

    @Override
    public ManagerModeRestrictions build() {
      return new ManagerModeRestrictions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ManagerModeRestrictions extends ProtoAdapter<ManagerModeRestrictions> {
    ProtoAdapter_ManagerModeRestrictions() {
      super(FieldEncoding.LENGTH_DELIMITED, ManagerModeRestrictions.class);
    }

    @Override
    public int encodedSize(ManagerModeRestrictions value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ManagerModeRestrictions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ManagerModeRestrictions decode(ProtoReader reader) throws IOException {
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
    public ManagerModeRestrictions redact(ManagerModeRestrictions value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
