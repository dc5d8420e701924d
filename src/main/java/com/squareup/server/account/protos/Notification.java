/*
 * Wraps one optional lock_out flag in an immutable protobuf message and moves it to and from the
 * wire format through the nested adapter in ADAPTER, with Builder as the mutable way to make or
 * copy instances. populateDefaults and overlay share requireBuilder, so a copy is made only when
 * lock_out actually changes. Parcel support sends the encoded bytes as one byte array.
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
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class Notification extends Message<Notification, Notification.Builder> implements Parcelable, PopulatesDefaults<Notification>, OverlaysMessage<Notification> {
  public static final ProtoAdapter<Notification> ADAPTER = new ProtoAdapter_Notification();

  private static final long serialVersionUID = 0L;

  /**
   * Used only by populateDefaults; the constructors and decode leave an absent lock_out as null.
   */
  public static final Boolean DEFAULT_LOCK_OUT = false;

  /**
   * Tag 1 must match the adapter's encode and decode cases.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean lock_out;

  public Notification(Boolean lock_out) {
    this(lock_out, ByteString.EMPTY);
  }

  public Notification(Boolean lock_out, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.lock_out = lock_out;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.lock_out = lock_out;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Notification)) return false;
    Notification o = (Notification) other;
    // Unknown-field bytes count toward equality, so equal lock_out values alone are not enough.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(lock_out, o.lock_out);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed; e.g. lock_out=true adds
    // Boolean.TRUE's hash, 1231, to 37 times the unknown-field hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (lock_out != null ? lock_out.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (lock_out != null) builder.append(", lock_out=").append(lock_out);
    // Drops the leading ", "; with lock_out=true the result is "Notification{lock_out=true}", and
    // with null it is "Notification{}".
    return builder.replace(0, 2, "Notification{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel holds the encoded message as a single byte array, which CREATOR reads back.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
    @Override
    public Notification createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Decode failures become an unchecked RuntimeException, since createFromParcel cannot
        // throw IOException.
        throw new RuntimeException(e);
      }
    }

    @Override
    public Notification[] newArray(int size) {
      return new Notification[size];
    }
  };

  @Override
  public Notification populateDefaults() {
    Builder builder = null;
    // Returns this unchanged when lock_out is already set, including when it is false.
    if (this.lock_out == null) builder = requireBuilder(builder).lock_out(DEFAULT_LOCK_OUT);
    return builder == null ? this : builder.build();
  }

  @Override
  public Notification overlay(Notification up) {
    Builder builder = null;
    // Only a non-null up.lock_out replaces this value; unknown fields stay those of this message,
    // and a null up throws NullPointerException.
    if (up.lock_out != null) builder = requireBuilder(builder).lock_out(up.lock_out);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Notification, Builder> {
    public Boolean lock_out;

    public Builder() {
    }

    public Builder lock_out(Boolean lock_out) {
      this.lock_out = lock_out;
      return this;
    }

    @Override
    public Notification build() {
      return new Notification(lock_out, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Notification extends ProtoAdapter<Notification> {
    ProtoAdapter_Notification() {
      super(FieldEncoding.LENGTH_DELIMITED, Notification.class);
    }

    @Override
    public int encodedSize(Notification value) {
      // A set lock_out costs two bytes, one for the key and one for the value; null adds nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.lock_out)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Notification value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.lock_out);
      // Unknown bytes follow the known field, so they survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Notification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value.
          case 1: builder.lock_out(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Other tags are kept as unknown fields, decoded by the raw adapter for their wire
            // encoding.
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
    public Notification redact(Notification value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; lock_out is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
