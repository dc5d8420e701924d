/*
 * Wraps a repeated field of AppVersionRange messages under tag 1, plus unknown fields. The builder
 * collects elements into a mutable list, and the constructor stores an immutable list, so built
 * instances cannot change. The adapter writes each element as its own tag-1 record, and decoding
 * appends one element per tag-1 occurrence in wire order. Redaction delegates to the element
 * adapter, so every element loses its unknown fields.
 */
package com.squareup.protos.client;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AppVersionRanges extends Message<AppVersionRanges, AppVersionRanges.Builder> {
  public static final ProtoAdapter<AppVersionRanges> ADAPTER = new ProtoAdapter_AppVersionRanges();

  private static final long serialVersionUID = 0L;

  /**
   * This field is never null on a built instance; an empty list means no ranges, and then nothing
   * is written for tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.AppVersionRange#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AppVersionRange> value;

  public AppVersionRanges(List<AppVersionRange> value) {
    this(value, ByteString.EMPTY);
  }

  public AppVersionRanges(List<AppVersionRange> value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored through immutableCopyOf, so code holding a built instance cannot add or remove
    // ranges.
    this.value = Internal.immutableCopyOf("value", value);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable list, so adding to builder.value does not touch this
    // instance.
    builder.value = Internal.copyOf("value", value);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppVersionRanges)) return false;
    AppVersionRanges o = (AppVersionRanges) other;
    return unknownFields().equals(o.unknownFields())
        && this.value.equals(o.value);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list's hashCode depends on element order, so the same ranges in a different order
      // usually hash differently and are also unequal.
      result = result * 37 + this.value.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out entirely, so a message with no ranges and no unknown fields prints
    // as AppVersionRanges{}.
    if (!this.value.isEmpty()) builder.append(", value=").append(this.value);
    return builder.replace(0, 2, "AppVersionRanges{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppVersionRanges, Builder> {
    public List<AppVersionRange> value;

    public Builder() {
      // Starts with an empty mutable list, so decode can call add() on it directly.
      value = Internal.newMutableList();
    }

    public Builder value(List<AppVersionRange> value) {
      Internal.checkElementsNotNull(value);
      // The builder keeps the caller's list reference, so changes made to that list before build()
      // are reflected in the built message.
      this.value = value;
      return this;
    }

    @Override
    public AppVersionRanges build() {
      return new AppVersionRanges(value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppVersionRanges extends ProtoAdapter<AppVersionRanges> {
    ProtoAdapter_AppVersionRanges() {
      super(FieldEncoding.LENGTH_DELIMITED, AppVersionRanges.class);
    }

    @Override
    public int encodedSize(AppVersionRanges value) {
      // asRepeated sizes each element with its own tag and length prefix; for example, two ranges
      // produce two tag-1 records.
      return AppVersionRange.ADAPTER.asRepeated().encodedSizeWithTag(1, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppVersionRanges value) throws IOException {
      AppVersionRange.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppVersionRanges decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one nested AppVersionRange; appending keeps the wire order,
          // and records that are not next to each other still add up into the one list.
          case 1: builder.value.add(AppVersionRange.ADAPTER.decode(reader)); break;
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
    public AppVersionRanges redact(AppVersionRanges value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form, which drops that element's unknown fields;
      // the outer unknown fields are then cleared too.
      Internal.redactElements(builder.value, AppVersionRange.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
