/*
 * Holds a protocol buffer message that declares no fields, so all of its content is the raw
 * unknown-field bytes kept from decoding. Instances are immutable: a Builder collects unknown
 * fields and build() makes a new message, while newBuilder() turns an existing message back into a
 * Builder. The nested adapter encodes by writing those bytes back as they are, and decodes by
 * keeping every tag it meets as an unknown field, so a decode followed by an encode keeps the
 * content. Parcel support goes through the same adapter and writes the encoded message as one byte
 * array.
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

public final class ProcessingFees extends Message<ProcessingFees, ProcessingFees.Builder> implements Parcelable, PopulatesDefaults<ProcessingFees>, OverlaysMessage<ProcessingFees> {
  public static final ProtoAdapter<ProcessingFees> ADAPTER = new ProtoAdapter_ProcessingFees();

  private static final long serialVersionUID = 0L;

  public ProcessingFees() {
    this(ByteString.EMPTY);
  }

  public ProcessingFees(ByteString unknownFields) {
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
    if (!(other instanceof ProcessingFees)) return false;
    return unknownFields().equals(((ProcessingFees) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a message
    // whose hash really is 0 is recomputed on every call.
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
    // Nothing is appended, so replace(0, 2, ...) on the empty buffer clamps the end index to 0 and
    // the result is exactly ProcessingFees{}.
    return builder.replace(0, 2, "ProcessingFees{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProcessingFees> CREATOR = new Parcelable.Creator<ProcessingFees>() {
    @Override
    public ProcessingFees createFromParcel(Parcel in) {
      try {
        // Creator methods cannot throw checked exceptions, so an IOException from decoding the
        // parcel bytes is rethrown wrapped in a RuntimeException.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ProcessingFees[] newArray(int size) {
      return new ProcessingFees[size];
    }
  };

  @Override
  public ProcessingFees populateDefaults() {
    Builder builder = null;
    // With no fields to fill, builder stays null and the same instance is returned, not a copy.
    return builder == null ? this : builder.build();
  }

  @Override
  public ProcessingFees overlay(ProcessingFees up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ProcessingFees, Builder> {
    public Builder() {
    }

    @Override
    public ProcessingFees build() {
      return new ProcessingFees(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProcessingFees extends ProtoAdapter<ProcessingFees> {
    ProtoAdapter_ProcessingFees() {
      super(FieldEncoding.LENGTH_DELIMITED, ProcessingFees.class);
    }

    @Override
    public int encodedSize(ProcessingFees value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProcessingFees value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProcessingFees decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Every tag falls to the default
      // branch, which keeps its wire encoding so that encode can write the field back unchanged.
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
    public ProcessingFees redact(ProcessingFees value) {
      Builder builder = value.newBuilder();
      // Redaction removes the unknown bytes, which are all this message holds, so the result
      // equals new ProcessingFees().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
