/*
 * Defines an immutable protobuf message with two required booleans, showBusinessName and
 * showProfileImage, along with its Wire adapter. Values are built through Builder, whose build()
 * rejects a null in either field. Decoding reads tags into a Builder and finishes with that same
 * build(), so the required-field rule also applies to incoming bytes. Unknown tags are stored as
 * raw bytes and written back after the known fields on encode.
 */
package com.squareup.comms.protos.seller;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class IdleScreenConfig extends AndroidMessage<IdleScreenConfig, IdleScreenConfig.Builder> {
  private static final long serialVersionUID = 0L;
  public static final ProtoAdapter<IdleScreenConfig> ADAPTER = new ProtoAdapter_IdleScreenConfig();
  public static final Creator<IdleScreenConfig> CREATOR = newCreator(ADAPTER);
  /**
   * Neither build() nor decode falls back to these defaults; an unset field is an error rather
   * than false.
   */
  public static final Boolean DEFAULT_SHOWBUSINESSNAME = false;
  public static final Boolean DEFAULT_SHOWPROFILEIMAGE = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) public final Boolean showBusinessName;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  ) public final Boolean showProfileImage;

  public IdleScreenConfig(Boolean showBusinessName, Boolean showProfileImage) {
    this(showBusinessName, showProfileImage, ByteString.EMPTY);
  }

  public IdleScreenConfig(Boolean showBusinessName, Boolean showProfileImage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.showBusinessName = showBusinessName;
    this.showProfileImage = showProfileImage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.showBusinessName = showBusinessName;
    builder.showProfileImage = showProfileImage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdleScreenConfig)) return false;
    IdleScreenConfig o = (IdleScreenConfig) other;
    // Both fields are dereferenced here without null checks, relying on build() having rejected
    // nulls.
    return unknownFields().equals(o.unknownFields())
        && showBusinessName.equals(o.showBusinessName)
        && showProfileImage.equals(o.showProfileImage);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is computed once and cached; only a computed value of exactly 0 causes
      // recomputation on a later call.
      result = unknownFields().hashCode();
      result = result * 37 + showBusinessName.hashCode();
      result = result * 37 + showProfileImage.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part begins with ", ", which the replace below swaps for "IdleScreenConfig{"; true and
    // true give "IdleScreenConfig{showBusinessName=true, showProfileImage=true}".
    builder.append(", showBusinessName=").append(showBusinessName);
    builder.append(", showProfileImage=").append(showProfileImage);
    return builder.replace(0, 2, "IdleScreenConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IdleScreenConfig, Builder> {
    public Boolean showBusinessName;

    public Boolean showProfileImage;

    public Builder() {
    }

    public Builder showBusinessName(Boolean showBusinessName) {
      this.showBusinessName = showBusinessName;
      return this;
    }

    public Builder showProfileImage(Boolean showProfileImage) {
      this.showProfileImage = showProfileImage;
      return this;
    }

    @Override
    public IdleScreenConfig build() {
      // The check runs before construction, so no IdleScreenConfig can be built through Builder
      // with a missing flag.
      if (showBusinessName == null
          || showProfileImage == null) {
        throw Internal.missingRequiredFields(showBusinessName, "showBusinessName",
            showProfileImage, "showProfileImage");
      }
      return new IdleScreenConfig(showBusinessName, showProfileImage, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdleScreenConfig extends ProtoAdapter<IdleScreenConfig> {
    public ProtoAdapter_IdleScreenConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, IdleScreenConfig.class);
    }

    @Override
    public int encodedSize(IdleScreenConfig value) {
      // Each field is one key byte plus one value byte, so a message with no unknown fields always
      // measures 4 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showBusinessName)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.showProfileImage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdleScreenConfig value) throws IOException {
      // Writes tag 1, then tag 2, then the unknown bytes, in the same order encodedSize counts
      // them.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showBusinessName);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showProfileImage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdleScreenConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.showBusinessName(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.showProfileImage(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The wire type is read ahead so the matching raw adapter consumes exactly this
            // field's bytes before it is stored as unknown.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the nested scope with the token from beginMessage; the reader uses it to restore the
      // outer message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IdleScreenConfig redact(IdleScreenConfig value) {
      // No field is sensitive, so the redacted copy equals the input except that its unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
