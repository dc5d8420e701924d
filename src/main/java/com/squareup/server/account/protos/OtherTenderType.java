/*
 * Describes one tender as an immutable protobuf message with two optional strings, an optional
 * boolean and an optional int32, converted to and from wire bytes by the nested adapter in
 * ADAPTER. Builder stages field values, and newBuilder copies an instance back into one.
 * populateDefaults and overlay derive changed copies through requireBuilder and return this when
 * nothing changes. Null means a field was absent, and unrecognized tags read by decode are held as
 * unknown-field bytes that equals, hashCode, encode and the Parcel byte array carry along.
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

public final class OtherTenderType extends Message<OtherTenderType, OtherTenderType.Builder> implements Parcelable, PopulatesDefaults<OtherTenderType>, OverlaysMessage<OtherTenderType> {
  public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are substituted only by populateDefaults; the constructors, Builder and decode
   * leave an absent field null rather than giving it its default.
   */
  public static final String DEFAULT_TENDER_NOTE_PROMPT = "";

  public static final Boolean DEFAULT_ACCEPTS_TIPS = false;

  public static final Integer DEFAULT_TENDER_TYPE = 0;

  public static final String DEFAULT_TENDER_NAME = "";

  /**
   * Tags 1 to 4 must match the adapter's cases; tags 1 and 4 are length-delimited strings, tag 2
   * is a bool and tag 3 is an int32.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_note_prompt;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accepts_tips;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tender_type;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_name;

  public OtherTenderType(String tender_note_prompt, Boolean accepts_tips, Integer tender_type, String tender_name) {
    this(tender_note_prompt, accepts_tips, tender_type, tender_name, ByteString.EMPTY);
  }

  public OtherTenderType(String tender_note_prompt, Boolean accepts_tips, Integer tender_type, String tender_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_note_prompt = tender_note_prompt;
    this.accepts_tips = accepts_tips;
    this.tender_type = tender_type;
    this.tender_name = tender_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_note_prompt = tender_note_prompt;
    builder.accepts_tips = accepts_tips;
    builder.tender_type = tender_type;
    builder.tender_name = tender_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherTenderType)) return false;
    OtherTenderType o = (OtherTenderType) other;
    // Unknown fields and all four values take part, with Internal.equals comparing the values so
    // that two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_note_prompt, o.tender_note_prompt)
        && Internal.equals(accepts_tips, o.accepts_tips)
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(tender_name, o.tender_name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed; the fields fold in the order
    // tender_note_prompt, accepts_tips, tender_type, tender_name, and each step first multiplies
    // the running value by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_note_prompt != null ? tender_note_prompt.hashCode() : 0);
      result = result * 37 + (accepts_tips != null ? accepts_tips.hashCode() : 0);
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (tender_name != null ? tender_name.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_note_prompt != null) builder.append(", tender_note_prompt=").append(tender_note_prompt);
    if (accepts_tips != null) builder.append(", accepts_tips=").append(accepts_tips);
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (tender_name != null) builder.append(", tender_name=").append(tender_name);
    // Strings are appended without quotes or escaping; e.g. only tender_type=2 gives
    // "OtherTenderType{tender_type=2}".
    return builder.replace(0, 2, "OtherTenderType{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the encoded message, unknown fields included, as one byte array; flags is unused.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OtherTenderType> CREATOR = new Parcelable.Creator<OtherTenderType>() {
    @Override
    public OtherTenderType createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Malformed parcel bytes are rethrown as an unchecked RuntimeException.
        throw new RuntimeException(e);
      }
    }

    @Override
    public OtherTenderType[] newArray(int size) {
      return new OtherTenderType[size];
    }
  };

  @Override
  public OtherTenderType populateDefaults() {
    Builder builder = null;
    // Null fields get their defaults; e.g. a message with only tender_name set comes back with an
    // empty prompt, accepts_tips false, tender_type 0 and the same tender_name. With no null
    // field, the same instance is returned.
    if (this.tender_note_prompt == null) builder = requireBuilder(builder).tender_note_prompt(DEFAULT_TENDER_NOTE_PROMPT);
    if (this.accepts_tips == null) builder = requireBuilder(builder).accepts_tips(DEFAULT_ACCEPTS_TIPS);
    if (this.tender_type == null) builder = requireBuilder(builder).tender_type(DEFAULT_TENDER_TYPE);
    if (this.tender_name == null) builder = requireBuilder(builder).tender_name(DEFAULT_TENDER_NAME);
    return builder == null ? this : builder.build();
  }

  @Override
  public OtherTenderType overlay(OtherTenderType up) {
    Builder builder = null;
    // Non-null fields of up replace this message's values, so an up carrying only tender_name
    // changes just the name; an up with every field null returns this, and the unknown fields
    // always come from this.
    if (up.tender_note_prompt != null) builder = requireBuilder(builder).tender_note_prompt(up.tender_note_prompt);
    if (up.accepts_tips != null) builder = requireBuilder(builder).accepts_tips(up.accepts_tips);
    if (up.tender_type != null) builder = requireBuilder(builder).tender_type(up.tender_type);
    if (up.tender_name != null) builder = requireBuilder(builder).tender_name(up.tender_name);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the copy on the first change and reuses it for the rest of the call.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<OtherTenderType, Builder> {
    public String tender_note_prompt;

    public Boolean accepts_tips;

    public Integer tender_type;

    public String tender_name;

    public Builder() {
    }

    public Builder tender_note_prompt(String tender_note_prompt) {
      this.tender_note_prompt = tender_note_prompt;
      return this;
    }

    public Builder accepts_tips(Boolean accepts_tips) {
      this.accepts_tips = accepts_tips;
      return this;
    }

    public Builder tender_type(Integer tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder tender_name(String tender_name) {
      this.tender_name = tender_name;
      return this;
    }

    @Override
    public OtherTenderType build() {
      // Built without validation, so any of the four fields may be null.
      return new OtherTenderType(tender_note_prompt, accepts_tips, tender_type, tender_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherTenderType extends ProtoAdapter<OtherTenderType> {
    ProtoAdapter_OtherTenderType() {
      super(FieldEncoding.LENGTH_DELIMITED, OtherTenderType.class);
    }

    @Override
    public int encodedSize(OtherTenderType value) {
      // A set string costs a key byte, a varint length and its UTF-8 bytes; e.g. tender_name
      // "Card" is 1 + 1 + 4 = 6 bytes, and null fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tender_note_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.accepts_tips)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.tender_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tender_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTenderType value) throws IOException {
      // Fields go out in tag order with null ones skipped, then the unknown bytes, so those bytes
      // survive a decode and re-encode.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tender_note_prompt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.accepts_tips);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tender_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTenderType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps its last value; tags 1 and 4 are read as UTF-8 strings.
          case 1: builder.tender_note_prompt(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.accepts_tips(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.tender_type(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.tender_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are stored as unknown fields through the raw adapter for their
            // wire encoding instead of being lost.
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
    public OtherTenderType redact(OtherTenderType value) {
      // Only unknown fields are cleared; tender_note_prompt, accepts_tips, tender_type and
      // tender_name are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
