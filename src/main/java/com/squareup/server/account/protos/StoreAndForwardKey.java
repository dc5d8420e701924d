/*
 * Defines a protocol buffer message with no declared fields, so whatever it carries is held in its
 * unknown-field bytes. A Builder gathers those bytes and build() creates an immutable instance,
 * and newBuilder() starts a Builder from an existing instance. The nested adapter writes the
 * stored bytes back as they are and, when decoding, keeps every tag it reads, so encoding a
 * decoded instance gives back the same fields. The Parcelable methods send the adapter's encoded
 * bytes as one byte array and decode them on the other side.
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

public final class StoreAndForwardKey extends Message<StoreAndForwardKey, StoreAndForwardKey.Builder> implements Parcelable, PopulatesDefaults<StoreAndForwardKey>, OverlaysMessage<StoreAndForwardKey> {
  public static final ProtoAdapter<StoreAndForwardKey> ADAPTER = new ProtoAdapter_StoreAndForwardKey();

  private static final long serialVersionUID = 0L;

  public StoreAndForwardKey() {
    this(ByteString.EMPTY);
  }

  public StoreAndForwardKey(ByteString unknownFields) {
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
    if (!(other instanceof StoreAndForwardKey)) return false;
    return unknownFields().equals(((StoreAndForwardKey) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, with 0 as the not-yet-computed marker. A hash that is
    // truly 0 is therefore computed again on each call.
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
    // The buffer is empty, so replace(0, 2, ...) clamps to the buffer length and the output is
    // StoreAndForwardKey{} whatever unknown bytes are held.
    return builder.replace(0, 2, "StoreAndForwardKey{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoreAndForwardKey> CREATOR = new Parcelable.Creator<StoreAndForwardKey>() {
    @Override
    public StoreAndForwardKey createFromParcel(Parcel in) {
      try {
        // An IOException from decoding is wrapped in a RuntimeException, since createFromParcel
        // cannot declare checked exceptions.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public StoreAndForwardKey[] newArray(int size) {
      return new StoreAndForwardKey[size];
    }
  };

  @Override
  public StoreAndForwardKey populateDefaults() {
    Builder builder = null;
    // There is no field to default, so builder stays null and this same instance is returned.
    return builder == null ? this : builder.build();
  }

  @Override
  public StoreAndForwardKey overlay(StoreAndForwardKey up) {
    Builder builder = null;
    // Nothing is read from up, so the result is always this instance and up's unknown bytes are
    // not merged in.
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<StoreAndForwardKey, Builder> {
    public Builder() {
    }

    @Override
    public StoreAndForwardKey build() {
      return new StoreAndForwardKey(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardKey extends ProtoAdapter<StoreAndForwardKey> {
    ProtoAdapter_StoreAndForwardKey() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardKey.class);
    }

    @Override
    public int encodedSize(StoreAndForwardKey value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardKey value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardKey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until nextTag returns -1. Each tag, whatever its number, is stored
      // with its wire encoding as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from the matching beginMessage call so the reader
      // returns to the enclosing message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StoreAndForwardKey redact(StoreAndForwardKey value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing behind, so any redacted instance equals new
      // StoreAndForwardKey().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
