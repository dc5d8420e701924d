/*
 * Immutable protobuf message with three optional string fields, a nested adapter that converts it
 * to and from the wire format, and a mutable Builder that assembles instances. Decoding feeds each
 * tag into a Builder and then calls build, while newBuilder copies an instance back into a
 * Builder, so values round-trip in both directions along with unrecognized tags kept as unknown
 * fields. Tags 2 and 3 are marked redacted: toString masks them, and redact returns a copy without
 * them and without unknown fields. The static FieldOptions constants mirror per-field schema
 * options and are filled in by the static block at the end.
 */
package com.squareup.protos.client;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MobileStaff extends Message<MobileStaff, MobileStaff.Builder> {
  /**
   * One shared adapter instance; both constructors pass it to the base Message, so every instance
   * encodes and decodes through it.
   */
  public static final ProtoAdapter<MobileStaff> ADAPTER = new ProtoAdapter_MobileStaff();

  public static final FieldOptions FIELD_OPTIONS_USER_TOKEN;
  public static final FieldOptions FIELD_OPTIONS_PHOTO_URL;
  public static final FieldOptions FIELD_OPTIONS_FULL_NAME;

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are published constants only; neither the constructors nor the Builder apply
   * them, so an unset field stays null rather than "".
   */
  public static final String DEFAULT_USER_TOKEN = "";

  public static final String DEFAULT_PHOTO_URL = "";

  public static final String DEFAULT_FULL_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String photo_url;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String full_name;

  public MobileStaff(String user_token, String photo_url, String full_name) {
    this(user_token, photo_url, full_name, ByteString.EMPTY);
  }

  /**
   * Used by build to carry unrecognized tags; the three-argument constructor passes
   * ByteString.EMPTY instead.
   */
  public MobileStaff(String user_token, String photo_url, String full_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_token = user_token;
    this.photo_url = photo_url;
    this.full_name = full_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_token = user_token;
    builder.photo_url = photo_url;
    builder.full_name = full_name;
    // Copying the unknown fields means build after newBuilder re-encodes tags this class does not
    // know, unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileStaff)) return false;
    MobileStaff o = (MobileStaff) other;
    // Unknown fields take part in equality, so two messages with equal strings but different
    // preserved tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_token, o.user_token)
        && Internal.equals(photo_url, o.photo_url)
        && Internal.equals(full_name, o.full_name);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field; a computed value of 0 looks the same
    // as "not yet computed", so such a message recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_token != null ? user_token.hashCode() : 0);
      result = result * 37 + (photo_url != null ? photo_url.hashCode() : 0);
      result = result * 37 + (full_name != null ? full_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_token != null) builder.append(", user_token=").append(user_token);
    // Redacted fields print a fixed mask instead of their value, and only when non-null, so
    // whether they are set is still visible.
    if (photo_url != null) builder.append(", photo_url=").append("██");
    if (full_name != null) builder.append(", full_name=").append("██");
    // Replacing the first two characters strips the leading ", " of the first field appended; with
    // every field null the builder is empty, replace clamps the end to length 0, and the result is
    // "MobileStaff{}".
    return builder.replace(0, 2, "MobileStaff{").append('}').toString();
  }

  private static final class ProtoAdapter_MobileStaff extends ProtoAdapter<MobileStaff> {
    public ProtoAdapter_MobileStaff() {
      super(FieldEncoding.LENGTH_DELIMITED, MobileStaff.class);
    }

    @Override
    public int encodedSize(MobileStaff value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.photo_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.full_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MobileStaff value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.photo_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.full_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MobileStaff decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.photo_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.full_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored,
            // so encode writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MobileStaff redact(MobileStaff value) {
      Builder builder = value.newBuilder();
      // Only the redacted fields are cleared, so user_token survives; unknown fields are dropped
      // as well.
      builder.photo_url = null;
      builder.full_name = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MobileStaff, Builder> {
    public String user_token;

    public String photo_url;

    public String full_name;

    public Builder() {
    }

    public Builder user_token(String user_token) {
      this.user_token = user_token;
      return this;
    }

    public Builder photo_url(String photo_url) {
      this.photo_url = photo_url;
      return this;
    }

    public Builder full_name(String full_name) {
      this.full_name = full_name;
      return this;
    }

    @Override
    public MobileStaff build() {
      // buildUnknownFields turns the tags collected by addUnknownField(s) into the bytes the new
      // message keeps.
      return new MobileStaff(user_token, photo_url, full_name, super.buildUnknownFields());
    }
  }

  static {
    // Only user_token gets the validation-required option; the other two get the redacted option
    // that matches their WireField annotations.
    FIELD_OPTIONS_USER_TOKEN = new FieldOptions.Builder().squareup_validation_required(true).build();
    FIELD_OPTIONS_PHOTO_URL = new FieldOptions.Builder().redacted(true).build();
    FIELD_OPTIONS_FULL_NAME = new FieldOptions.Builder().redacted(true).build();
  }
}
