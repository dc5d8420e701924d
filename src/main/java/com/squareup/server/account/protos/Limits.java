/*
 * A protobuf message carrying an optional minimum and maximum as 64-bit integers, plus any unknown
 * fields read from the wire. Instances are immutable, and changes go through the Builder, which
 * populateDefaults and overlay create through requireBuilder only when a field changes. The
 * private adapter converts to and from bytes, and the Parcelable methods pass those bytes through
 * an Android Parcel.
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

public final class Limits extends Message<Limits, Limits.Builder> implements Parcelable, PopulatesDefaults<Limits>, OverlaysMessage<Limits> {
  public static final ProtoAdapter<Limits> ADAPTER = new ProtoAdapter_Limits();

  private static final long serialVersionUID = 0L;

  /**
   * Both defaults are 0 and are applied only by populateDefaults; an absent field stays null in a
   * decoded message and is left out when encoding.
   */
  public static final Long DEFAULT_TRANSACTION_MINIMUM_CENTS = 0L;

  public static final Long DEFAULT_TRANSACTION_MAXIMUM_CENTS = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_minimum_cents;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_maximum_cents;

  /**
   * Null means absent. Nothing checks the minimum against the maximum, so any pair is accepted,
   * including a minimum above the maximum.
   */
  public Limits(Long transaction_minimum_cents, Long transaction_maximum_cents) {
    this(transaction_minimum_cents, transaction_maximum_cents, ByteString.EMPTY);
  }

  public Limits(Long transaction_minimum_cents, Long transaction_maximum_cents, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_minimum_cents = transaction_minimum_cents;
    this.transaction_maximum_cents = transaction_maximum_cents;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_minimum_cents = transaction_minimum_cents;
    builder.transaction_maximum_cents = transaction_maximum_cents;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Limits)) return false;
    Limits o = (Limits) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_minimum_cents, o.transaction_minimum_cents)
        && Internal.equals(transaction_maximum_cents, o.transaction_maximum_cents);
  }

  /**
   * Example: with unknown-fields hash u and both values 5, the result is (u*37 + 5)*37 + 5, since
   * Long.hashCode of a small non-negative value is that value; overflow wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transaction_minimum_cents != null ? transaction_minimum_cents.hashCode() : 0);
      result = result * 37 + (transaction_maximum_cents != null ? transaction_maximum_cents.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Example: Limits(100L, null) prints "Limits{transaction_minimum_cents=100}", because the absent
   * maximum is skipped.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transaction_minimum_cents != null) builder.append(", transaction_minimum_cents=").append(transaction_minimum_cents);
    if (transaction_maximum_cents != null) builder.append(", transaction_maximum_cents=").append(transaction_maximum_cents);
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

  /**
   * Example: Limits(null, 500L) gives a new Limits(0L, 500L) with the same unknown fields, while
   * Limits(100L, 500L) returns this instance.
   */
  @Override
  public Limits populateDefaults() {
    Builder builder = null;
    if (this.transaction_minimum_cents == null) builder = requireBuilder(builder).transaction_minimum_cents(DEFAULT_TRANSACTION_MINIMUM_CENTS);
    if (this.transaction_maximum_cents == null) builder = requireBuilder(builder).transaction_maximum_cents(DEFAULT_TRANSACTION_MAXIMUM_CENTS);
    return builder == null ? this : builder.build();
  }

  /**
   * up must be non-null. Example: this (100, 500) overlaid with up (null, 900) gives (100, 900)
   * and keeps this message's unknown fields; an up with both fields null returns this.
   */
  @Override
  public Limits overlay(Limits up) {
    Builder builder = null;
    if (up.transaction_minimum_cents != null) builder = requireBuilder(builder).transaction_minimum_cents(up.transaction_minimum_cents);
    if (up.transaction_maximum_cents != null) builder = requireBuilder(builder).transaction_maximum_cents(up.transaction_maximum_cents);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Limits, Builder> {
    public Long transaction_minimum_cents;

    public Long transaction_maximum_cents;

    public Builder() {
    }

    public Builder transaction_minimum_cents(Long transaction_minimum_cents) {
      this.transaction_minimum_cents = transaction_minimum_cents;
      return this;
    }

    public Builder transaction_maximum_cents(Long transaction_maximum_cents) {
      this.transaction_maximum_cents = transaction_maximum_cents;
      return this;
    }

    @Override
    public Limits build() {
      return new Limits(transaction_minimum_cents, transaction_maximum_cents, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Limits extends ProtoAdapter<Limits> {
    ProtoAdapter_Limits() {
      super(FieldEncoding.LENGTH_DELIMITED, Limits.class);
    }

    @Override
    public int encodedSize(Limits value) {
      // INT64 writes values as varints, so a negative value takes ten bytes plus its tag byte,
      // while 0 takes one.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_minimum_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.transaction_maximum_cents)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Limits value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_minimum_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.transaction_maximum_cents);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Limits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice in the input, the later value replaces the earlier one.
          case 1: builder.transaction_minimum_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.transaction_maximum_cents(ProtoAdapter.INT64.decode(reader)); break;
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

    /**
     * Only the unknown fields are removed; both numeric values pass through unchanged.
     */
    @Override
    public Limits redact(Limits value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
