/*
 * Holds an immutable protobuf message with an optional boolean at tag 1 and an optional string at
 * tag 2, and keeps any unrecognized fields as raw bytes. ADAPTER encodes and decodes it, and
 * decode builds each instance through Builder. Parcel transport writes the same protobuf bytes, so
 * a parceled value keeps its unknown fields. populateDefaults and overlay both start from
 * newBuilder on this message and return this unchanged when no field needs touching, so a caller
 * can compare the result by reference to see whether anything changed.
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

public final class Delegation extends Message<Delegation, Delegation.Builder> implements Parcelable, PopulatesDefaults<Delegation>, OverlaysMessage<Delegation> {
  public static final ProtoAdapter<Delegation> ADAPTER = new ProtoAdapter_Delegation();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_DELEGATE = false;

  public static final String DEFAULT_DELEGATE_TO = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_delegate;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String delegate_to;

  public Delegation(Boolean is_delegate, String delegate_to) {
    this(is_delegate, delegate_to, ByteString.EMPTY);
  }

  public Delegation(Boolean is_delegate, String delegate_to, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_delegate = is_delegate;
    this.delegate_to = delegate_to;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_delegate = is_delegate;
    builder.delegate_to = delegate_to;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Delegation)) return false;
    Delegation o = (Delegation) other;
    // Unknown fields count toward equality, so two messages with the same two fields but different
    // unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_delegate, o.is_delegate)
        && Internal.equals(delegate_to, o.delegate_to);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, and 0 means not yet computed, so a true hash of 0 is
    // recomputed on every call. Example: with unknown-field hash u, is_delegate true and
    // delegate_to null, the result is (u*37 + 1231)*37, and int overflow wraps.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_delegate != null ? is_delegate.hashCode() : 0);
      result = result * 37 + (delegate_to != null ? delegate_to.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_delegate != null) builder.append(", is_delegate=").append(is_delegate);
    if (delegate_to != null) builder.append(", delegate_to=").append(delegate_to);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the prefix. Example: is_delegate true and delegate_to null give ",
    // is_delegate=true", which becomes "Delegation{is_delegate=true}".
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
    // builder stays null until a field actually needs its default, so a fully set message
    // allocates nothing and is returned as the same instance.
    Builder builder = null;
    if (this.is_delegate == null) builder = requireBuilder(builder).is_delegate(DEFAULT_IS_DELEGATE);
    if (this.delegate_to == null) builder = requireBuilder(builder).delegate_to(DEFAULT_DELEGATE_TO);
    return builder == null ? this : builder.build();
  }

  @Override
  public Delegation overlay(Delegation up) {
    Builder builder = null;
    if (up.is_delegate != null) builder = requireBuilder(builder).is_delegate(up.is_delegate);
    if (up.delegate_to != null) builder = requireBuilder(builder).delegate_to(up.delegate_to);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Delegation, Builder> {
    public Boolean is_delegate;

    public String delegate_to;

    public Builder() {
    }

    public Builder is_delegate(Boolean is_delegate) {
      this.is_delegate = is_delegate;
      return this;
    }

    public Builder delegate_to(String delegate_to) {
      this.delegate_to = delegate_to;
      return this;
    }

    @Override
    public Delegation build() {
      return new Delegation(is_delegate, delegate_to, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Delegation extends ProtoAdapter<Delegation> {
    ProtoAdapter_Delegation() {
      super(FieldEncoding.LENGTH_DELIMITED, Delegation.class);
    }

    @Override
    public int encodedSize(Delegation value) {
      // A null field adds nothing. Example: is_delegate true and delegate_to "ab" with no unknown
      // fields take 2 bytes for tag 1 (key plus a one-byte varint) and 4 for tag 2 (key, length,
      // two bytes), 6 in total.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_delegate)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.delegate_to)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Delegation value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_delegate);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.delegate_to);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Delegation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_delegate(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.delegate_to(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is read with the raw adapter for its wire type and kept instead
            // of skipped, so it is written back on re-encode.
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
