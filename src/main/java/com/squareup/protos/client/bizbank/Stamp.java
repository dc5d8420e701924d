/*
 * Immutable message describing a stamp by name, accessibility text, SVG text and minimum scale,
 * with a Builder and a nested Wire ProtoAdapter for protocol buffer encoding. The fields map to
 * tags 1 to 4. decode fills a Builder tag by tag, encode writes the tags in order followed by any
 * retained unknown-field bytes, and encodedSize adds up the same parts. accessibility_text and svg
 * are marked redacted, and toString and redact both respect that: toString masks the two values
 * and redact clears them.
 */
package com.squareup.protos.client.bizbank;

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

public final class Stamp extends Message<Stamp, Stamp.Builder> {
  public static final ProtoAdapter<Stamp> ADAPTER = new ProtoAdapter_Stamp();

  /**
   * Options objects that record redacted as true for accessibility_text and svg, matching the
   * redacted flag on those fields' WireField annotations.
   */
  public static final FieldOptions FIELD_OPTIONS_ACCESSIBILITY_TEXT = new FieldOptions.Builder().redacted(true).build();

  public static final FieldOptions FIELD_OPTIONS_SVG = new FieldOptions.Builder().redacted(true).build();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults exposed for callers. The constructors and build leave unset fields null and do not
   * apply these.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ACCESSIBILITY_TEXT = "";

  public static final String DEFAULT_SVG = "";

  public static final Integer DEFAULT_MIN_SCALE = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String accessibility_text;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String svg;

  /**
   * Tag 4, read and written with the INT32 adapter. It is a boxed Integer, so it stays null when
   * decode never sees the tag.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer min_scale;

  public Stamp(String name, String accessibility_text, String svg, Integer min_scale) {
    this(name, accessibility_text, svg, min_scale, ByteString.EMPTY);
  }

  /**
   * Primary constructor. unknownFields carries the bytes of unrecognized tags so they survive a
   * round trip, and the four-argument form passes ByteString.EMPTY.
   */
  public Stamp(String name, String accessibility_text, String svg, Integer min_scale, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.accessibility_text = accessibility_text;
    this.svg = svg;
    this.min_scale = min_scale;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.accessibility_text = accessibility_text;
    builder.svg = svg;
    builder.min_scale = min_scale;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Stamp)) return false;
    Stamp o = (Stamp) other;
    // The redacted fields are still compared by value, and unknown bytes also count, so a redacted
    // copy does not equal its source.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(accessibility_text, o.accessibility_text)
        && Internal.equals(svg, o.svg)
        && Internal.equals(min_scale, o.min_scale);
  }

  @Override
  public int hashCode() {
    // Lazily cached in Message's hashCode field, where zero means not computed. With five inputs,
    // the unknown-field hash is multiplied by 37 four times, so an all-null stamp hashes to that
    // value times 1874161, wrapping on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (accessibility_text != null ? accessibility_text.hashCode() : 0);
      result = result * 37 + (svg != null ? svg.hashCode() : 0);
      result = result * 37 + (min_scale != null ? min_scale.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    // A set redacted field prints a fixed mask in place of its content, and a null field is left
    // out entirely, so the text shows only whether the field is present.
    if (accessibility_text != null) builder.append(", accessibility_text=██");
    if (svg != null) builder.append(", svg=██");
    if (min_scale != null) builder.append(", min_scale=").append(min_scale);
    // Swaps the leading comma and space of the first appended field for Stamp{. An all-null stamp
    // prints Stamp{}.
    return builder.replace(0, 2, "Stamp{").append('}').toString();
  }

  private static final class ProtoAdapter_Stamp extends ProtoAdapter<Stamp> {
    public ProtoAdapter_Stamp() {
      super(FieldEncoding.LENGTH_DELIMITED, Stamp.class);
    }

    @Override
    public int encodedSize(Stamp value) {
      // Uses the same adapter for each tag as encode, plus the raw unknown bytes, so the size
      // matches what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.accessibility_text)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.svg)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.min_scale)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Stamp value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.accessibility_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.svg);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.min_scale);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Stamp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag calls its setter again, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.accessibility_text(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.svg(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.min_scale(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded with the raw adapter for their encoding and kept with
            // that encoding for re-emission by encode.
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
    public Stamp redact(Stamp value) {
      Builder builder = value.newBuilder();
      // Clears exactly the two fields annotated as redacted. name and min_scale pass through
      // unchanged, and the unknown fields are discarded.
      builder.accessibility_text = null;
      builder.svg = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields. newBuilder and redact assign the fields directly, and
   * decode goes through the chained setters.
   */
  public static final class Builder extends Message.Builder<Stamp, Builder> {
    public String name;

    public String accessibility_text;

    public String svg;

    public Integer min_scale;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder accessibility_text(String accessibility_text) {
      this.accessibility_text = accessibility_text;
      return this;
    }

    public Builder svg(String svg) {
      this.svg = svg;
      return this;
    }

    public Builder min_scale(Integer min_scale) {
      this.min_scale = min_scale;
      return this;
    }

    @Override
    public Stamp build() {
      // Null fields are passed through unchanged. buildUnknownFields contributes any unknown bytes
      // gathered on this builder.
      return new Stamp(name, accessibility_text, svg, min_scale, super.buildUnknownFields());
    }
  }
}
