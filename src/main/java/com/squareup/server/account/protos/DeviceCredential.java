/*
 * Describes a protobuf message with no declared fields, so everything decoded is kept as unknown
 * fields and written back as it was read. ADAPTER encodes and decodes it, Builder carries only
 * unknown fields, and Parcel transport wraps the same protobuf bytes. Equality, hashing and
 * encoded size all depend only on those retained bytes.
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

public final class DeviceCredential extends Message<DeviceCredential, DeviceCredential.Builder> implements Parcelable, PopulatesDefaults<DeviceCredential>, OverlaysMessage<DeviceCredential> {
  public static final ProtoAdapter<DeviceCredential> ADAPTER = new ProtoAdapter_DeviceCredential();

  private static final long serialVersionUID = 0L;

  public DeviceCredential() {
    this(ByteString.EMPTY);
  }

  public DeviceCredential(ByteString unknownFields) {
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
    if (!(other instanceof DeviceCredential)) return false;
    // With no declared fields, equality is byte equality of the retained unknown fields.
    return unknownFields().equals(((DeviceCredential) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The cache treats 0 as not yet computed, so an unknown-field hash of 0 is recomputed on
      // each call.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is empty, so replace(0, 2, ...) inserts the prefix at position 0 and the
    // result is always "DeviceCredential{}", whatever unknown fields are held.
    return builder.replace(0, 2, "DeviceCredential{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<DeviceCredential> CREATOR = new Parcelable.Creator<DeviceCredential>() {
    @Override
    public DeviceCredential createFromParcel(Parcel in) {
      try {
        // Reads back the byte array that writeToParcel wrote, and wraps a decoding IOException in
        // a RuntimeException because the Creator cannot throw checked exceptions.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public DeviceCredential[] newArray(int size) {
      return new DeviceCredential[size];
    }
  };

  @Override
  public DeviceCredential populateDefaults() {
    Builder builder = null;
    // There are no fields to default and builder is never assigned, so this always returns the
    // same instance.
    return builder == null ? this : builder.build();
  }

  @Override
  public DeviceCredential overlay(DeviceCredential up) {
    Builder builder = null;
    // Nothing is taken from up, not even its unknown fields, so the result is always this message.
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<DeviceCredential, Builder> {
    public Builder() {
    }

    @Override
    public DeviceCredential build() {
      return new DeviceCredential(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceCredential extends ProtoAdapter<DeviceCredential> {
    ProtoAdapter_DeviceCredential() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceCredential.class);
    }

    @Override
    public int encodedSize(DeviceCredential value) {
      // The size is exactly the length of the retained unknown-field bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceCredential value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceCredential decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag falls to the default branch, so each field read is stored as an unknown
          // field under its tag and wire type.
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
    public DeviceCredential redact(DeviceCredential value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so the redacted message encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
