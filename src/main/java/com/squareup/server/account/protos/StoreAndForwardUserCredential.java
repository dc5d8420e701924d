/*
 * Holds a versioned signed-in-user credential as an immutable protocol buffer message with an
 * int32 version (tag 1) and a string signed_logged_in_user (tag 2). The nested adapter decodes
 * wire bytes into a Builder and then a message, and keeps unrecognized tags as unknown fields so
 * that a re-encode writes them back. The Parcelable methods reuse that same adapter, so an Android
 * Parcel carries the message as one encoded byte array. newBuilder, overlay and populateDefaults
 * all derive new instances through the Builder instead of mutating this one, because every field
 * is final.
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

/**
 * Wrapper for signed logged in user information.
 */
public final class StoreAndForwardUserCredential extends Message<StoreAndForwardUserCredential, StoreAndForwardUserCredential.Builder>
    implements Parcelable, PopulatesDefaults<StoreAndForwardUserCredential>,
    OverlaysMessage<StoreAndForwardUserCredential> {
  private static final long serialVersionUID = 0L;

  /**
   * One adapter shared by the superclass constructor call, the Parcel round trip and decoding.
   * encode, encodedSize and decode must agree on the two tags.
   */
  public static final ProtoAdapter<StoreAndForwardUserCredential> ADAPTER = new ProtoAdapter_StoreAndForwardUserCredential();

  /**
   * populateDefaults fills this in when version is null.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_SIGNED_LOGGED_IN_USER = "";

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer version;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String signed_logged_in_user;

  /**
   * Constructor for messages built in code, which carry no unknown fields.
   */
  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user) {
    this(version, signed_logged_in_user, ByteString.EMPTY);
  }

  public StoreAndForwardUserCredential(Integer version, String signed_logged_in_user,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.signed_logged_in_user = signed_logged_in_user;
  }

  @Override
  public StoreAndForwardUserCredential.Builder newBuilder() {
    // Copies both fields and the unknown fields into a fresh Builder, so calling build() on an
    // untouched builder yields an equal message.
    StoreAndForwardUserCredential.Builder builder = new StoreAndForwardUserCredential.Builder();
    builder.version = version;
    builder.signed_logged_in_user = signed_logged_in_user;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoreAndForwardUserCredential)) return false;
    StoreAndForwardUserCredential o = (StoreAndForwardUserCredential) other;
    // Unknown fields count toward equality, so two credentials with the same version and user but
    // different unrecognized tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(signed_logged_in_user, o.signed_logged_in_user);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // happens to come out as 0 is recomputed on every call. A null field contributes 0 before the
    // next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (signed_logged_in_user != null ? signed_logged_in_user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole message travels as one byte array, so the reading side in CREATOR must read
    // exactly one array back.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoreAndForwardUserCredential> CREATOR = new Parcelable.Creator<StoreAndForwardUserCredential>() {
    @Override
    public StoreAndForwardUserCredential createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // createFromParcel cannot throw IOException, so malformed parcel bytes surface as an
        // unchecked exception.
        throw new RuntimeException(e);
      }
    }

    @Override
    public StoreAndForwardUserCredential[] newArray(int size) {
      return new StoreAndForwardUserCredential[size];
    }
  };

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (signed_logged_in_user != null) builder.append(", signed_logged_in_user=").append(signed_logged_in_user);
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the header. For example, version 3 alone gives
    // "StoreAndForwardUserCredential{version=3}". When both fields are null the builder is empty,
    // replace only inserts the header, and the result is "StoreAndForwardUserCredential{}".
    return builder.replace(0, 2, "StoreAndForwardUserCredential{").append('}').toString();
  }

  /**
   * Only version receives a default, and signed_logged_in_user is left as it is. If version is
   * already set, no builder is made and this same instance is returned.
   */
  public StoreAndForwardUserCredential populateDefaults() {
    Builder builder = null;
    if (version == null) {
      builder = requireBuilder(builder).version(DEFAULT_VERSION);
    }
    return builder != null ? builder.build() : this;
  }

  /**
   * Non-null fields of the argument win, and null ones keep this message's value. For example,
   * this {version=1, user=a} overlaid with {version=2} gives {version=2, user=a}. Unknown fields
   * come only from this message, because the builder starts from newBuilder(). If the argument has
   * no field set, this instance is returned.
   */
  public StoreAndForwardUserCredential overlay(
      StoreAndForwardUserCredential message) {
    Builder builder = null;
    if (message.version != null) {
      builder = requireBuilder(builder).version(message.version);
    }
    if (message.signed_logged_in_user != null) {
      builder = requireBuilder(builder).signed_logged_in_user(message.signed_logged_in_user);
    }
    return builder != null ? builder.build() : this;
  }

  /**
   * Creates the builder on first need and reuses it afterwards, so overlay and populateDefaults
   * copy this message at most once.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? this.newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<StoreAndForwardUserCredential, StoreAndForwardUserCredential.Builder> {
    public Integer version;

    public String signed_logged_in_user;

    public Builder() {
    }

    public StoreAndForwardUserCredential.Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public StoreAndForwardUserCredential.Builder signed_logged_in_user(
        String signed_logged_in_user) {
      this.signed_logged_in_user = signed_logged_in_user;
      return this;
    }

    @Override
    public StoreAndForwardUserCredential build() {
      // Fields left unset stay null in the message, because no defaults are applied here.
      return new StoreAndForwardUserCredential(version, signed_logged_in_user,
          buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardUserCredential extends ProtoAdapter<StoreAndForwardUserCredential> {
    ProtoAdapter_StoreAndForwardUserCredential() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardUserCredential.class);
    }

    @Override
    public int encodedSize(StoreAndForwardUserCredential value) {
      // Must equal the byte count that encode writes. Absent fields add nothing, and unknown
      // fields add their raw length.
      return (value.version != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.version) : 0)
          + (value.signed_logged_in_user != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.signed_logged_in_user) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardUserCredential value) throws IOException {
      if (value.version != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      if (value.signed_logged_in_user != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.signed_logged_in_user);
      // Unknown fields are appended after the known ones, already in wire form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardUserCredential decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that appears twice overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.signed_logged_in_user(ProtoAdapter.STRING.decode(reader)); break;
          // A tag not listed above is decoded with the raw adapter for its wire type and kept, so
          // re-encoding preserves it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage above, and the token marks where this message's bytes end.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StoreAndForwardUserCredential redact(StoreAndForwardUserCredential value) {
      // Redaction drops only the unknown fields, and both declared fields are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
