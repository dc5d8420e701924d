/*
 * Models a tax identifier as an immutable protocol buffer message: a repeated string list named
 * types (tag 1) plus optional string name and number fields (tags 2 and 3). The constructor stores
 * types through Internal.immutableCopyOf, while the Builder keeps a mutable list, so decoding can
 * append each tag-1 string as it arrives before build() produces the message. newBuilder, equals,
 * the Parcelable methods and overlay follow the same pattern as the single-value messages. When
 * overlaying, an empty types list, not null, marks the list as unset.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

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

public final class TaxId extends Message<TaxId, TaxId.Builder>
    implements Parcelable, PopulatesDefaults<TaxId>, OverlaysMessage<TaxId> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TaxId> ADAPTER = new ProtoAdapter_TaxId();

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_NUMBER = "";

  /**
   * Each element is written as its own tag-1 entry, and elements keep their wire order.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> types;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  public TaxId(List<String> types, String name, String number) {
    this(types, name, number, ByteString.EMPTY);
  }

  public TaxId(List<String> types, String name, String number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores the list through Internal.immutableCopyOf and does not keep the caller's list
    // directly as the field.
    this.types = Internal.immutableCopyOf("types", types);
    this.name = name;
    this.number = number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Hands the builder a mutable list built by Internal.copyOf, so edits through the builder do
    // not touch this message's list.
    builder.types = Internal.copyOf("types", types);
    builder.name = name;
    builder.number = number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaxId)) return false;
    TaxId o = (TaxId) other;
    // List equality is element by element in order, so the same types in a different order make
    // two TaxIds unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(types, o.types)
        && Internal.equals(name, o.name)
        && Internal.equals(number, o.number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null types list contributes 1 rather than 0. Otherwise the cached hash follows the same
      // multiply-by-37 chain as the other fields.
      result = result * 37 + (types != null ? types.hashCode() : 1);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<TaxId> CREATOR = new Parcelable.Creator<TaxId>() {
    @Override
    public TaxId createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public TaxId[] newArray(int size) {
      return new TaxId[size];
    }
  };

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The list prints in List.toString form. For example, types ["a"] with name "n" gives
    // "TaxId{types=[a], name=n}" once the leading ", " is replaced.
    if (types != null) builder.append(", types=").append(types);
    if (name != null) builder.append(", name=").append(name);
    if (number != null) builder.append(", number=").append(number);
    return builder.replace(0, 2, "TaxId{").append('}').toString();
  }

  public TaxId populateDefaults() {
    // The builder is never assigned, so this always returns this instance unchanged.
    Builder builder = null;
    return builder != null ? builder.build() : this;
  }

  public TaxId overlay(TaxId message) {
    Builder builder = null;
    // A non-empty types list in the argument replaces the whole list and is not merged element by
    // element. name and number follow the non-null rule. For example, overlaying {types=[b]} onto
    // {types=[a], name=n} gives {types=[b], name=n}.
    if (!message.types.isEmpty()) {
      builder = requireBuilder(builder).types(message.types);
    }
    if (message.name != null) {
      builder = requireBuilder(builder).name(message.name);
    }
    if (message.number != null) {
      builder = requireBuilder(builder).number(message.number);
    }
    return builder != null ? builder.build() : this;
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the copy lazily, so overlay builds at most one new message.
    return builder == null ? this.newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<TaxId, Builder> {
    public List<String> types;

    public String name;

    public String number;

    public Builder() {
      // Starts with an empty mutable list so that decode can add elements without a null check.
      types = Internal.newMutableList();
    }

    public Builder types(List<String> types) {
      // Rejects null elements before storing the list, because the encoder writes every element.
      Internal.checkElementsNotNull(types);
      this.types = types;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    @Override
    public TaxId build() {
      // The unknown fields collected during decoding, or copied by newBuilder, are attached here.
      return new TaxId(types, name, number, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TaxId extends ProtoAdapter<TaxId> {
    ProtoAdapter_TaxId() {
      super(FieldEncoding.LENGTH_DELIMITED, TaxId.class);
    }

    @Override
    public int encodedSize(TaxId value) {
      // The repeated adapter sizes each element with its own tag, so an empty list adds 0 bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.types)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.number != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.number) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TaxId value) throws IOException {
      // Each list element is written as a separate tag-1 string, in list order.
      if (value.types != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.types);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.number != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaxId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 occurrence appends one string, so repeated entries accumulate in order.
          // name and number instead keep the last value seen.
          case 1: builder.types.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded with the raw adapter for their wire type and kept as
            // unknown fields for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the nested message that began with beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TaxId redact(TaxId value) {
      // Redaction clears only the unknown fields, and types, name and number are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
