/*
 * Carries a product key and a status as an immutable protocol buffer message with two string
 * fields (tags 1 and 2). Decoding fills a Builder tag by tag and keeps unrecognized tags as
 * unknown fields. Encoding writes the set fields and then those unknown bytes. overlay merges the
 * non-null fields of another subscription into a copy. The Parcelable methods ship the adapter's
 * encoded bytes as a single byte array.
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

public final class Subscription extends Message<Subscription, Subscription.Builder>
    implements Parcelable, PopulatesDefaults<Subscription>, OverlaysMessage<Subscription> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared by the superclass constructor call, the Parcel round trip and decoding. Its encode and
   * encodedSize must agree byte for byte.
   */
  public static final ProtoAdapter<Subscription> ADAPTER = new ProtoAdapter_Subscription();

  public static final String DEFAULT_PRODUCT_KEY = "";

  public static final String DEFAULT_STATUS = "";

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String product_key;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String status;

  /**
   * Constructor for messages built in code, which carry no unknown fields.
   */
  public Subscription(String product_key, String status) {
    this(product_key, status, ByteString.EMPTY);
  }

  public Subscription(String product_key, String status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product_key = product_key;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown fields, so building an untouched builder gives an equal
    // message.
    Builder builder = new Builder();
    builder.product_key = product_key;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subscription)) return false;
    Subscription o = (Subscription) other;
    // Unknown fields take part in equality alongside product_key and status, and Internal.equals
    // treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(product_key, o.product_key)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A null
    // field adds 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product_key != null ? product_key.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The message is written as one byte array, which CREATOR reads back with createByteArray.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
    @Override
    public Subscription createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // createFromParcel cannot declare IOException, so undecodable bytes are rethrown
        // unchecked.
        throw new RuntimeException(e);
      }
    }

    @Override
    public Subscription[] newArray(int size) {
      return new Subscription[size];
    }
  };

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product_key != null) builder.append(", product_key=").append(product_key);
    if (status != null) builder.append(", status=").append(status);
    // replace(0, 2, ...) overwrites the leading ", " of the first present field. For example,
    // status "x" alone gives "Subscription{status=x}", and with no fields set the result is
    // "Subscription{}".
    return builder.replace(0, 2, "Subscription{").append('}').toString();
  }

  public Subscription populateDefaults() {
    // The builder is never assigned, so this method always returns this instance, and the DEFAULT_
    // constants are not applied to null fields.
    Builder builder = null;
    return builder != null ? builder.build() : this;
  }

  /**
   * Each non-null field of the argument replaces this message's value, and null fields keep the
   * current one. For example, {product_key=a, status=b} overlaid with {status=c} gives
   * {product_key=a, status=c}. The argument's unknown fields are not carried over.
   */
  public Subscription overlay(Subscription message) {
    Builder builder = null;
    if (message.product_key != null) {
      builder = requireBuilder(builder).product_key(message.product_key);
    }
    if (message.status != null) {
      builder = requireBuilder(builder).status(message.status);
    }
    return builder != null ? builder.build() : this;
  }

  private Builder requireBuilder(Builder builder) {
    // Makes at most one copy of this message per overlay call.
    return builder == null ? this.newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Subscription, Builder> {
    public String product_key;

    public String status;

    public Builder() {
    }

    public Builder product_key(String product_key) {
      this.product_key = product_key;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    @Override
    public Subscription build() {
      // Unset fields stay null, and no default is substituted here.
      return new Subscription(product_key, status, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subscription extends ProtoAdapter<Subscription> {
    ProtoAdapter_Subscription() {
      super(FieldEncoding.LENGTH_DELIMITED, Subscription.class);
    }

    @Override
    public int encodedSize(Subscription value) {
      // Sums the tagged size of each non-null field plus the raw length of the unknown fields.
      // This must match what encode writes.
      return (value.product_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_key) : 0)
          + (value.status != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscription value) throws IOException {
      if (value.product_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_key);
      if (value.status != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status);
      // Preserved unknown fields go after the known fields, as raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message with -1. A tag seen twice keeps the
      // later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.product_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire type and stored, so it
          // survives a decode and encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Subscription redact(Subscription value) {
      // Only the unknown fields are removed, and product_key and status pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
