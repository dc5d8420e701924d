/*
 * Holds a menu category as an immutable protobuf message with two optional string fields, id at
 * tag 1 and name at tag 2, plus any unrecognized fields kept as raw bytes. Instances come from the
 * constructors, from Builder.build or from ADAPTER.decode. newBuilder copies every field back into
 * a Builder so that an edited copy can be built. ADAPTER sizes and writes the known fields in tag
 * order and then appends the preserved unknown bytes, so tags this class does not know survive a
 * decode and re-encode. equals and hashCode cover both the known fields and those unknown bytes.
 */
package com.squareup.api.items;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MenuCategory extends Message<MenuCategory, MenuCategory.Builder> {
  public static final ProtoAdapter<MenuCategory> ADAPTER = new ProtoAdapter_MenuCategory();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for id; the constructors and Builder leave an absent id as null instead of
   * substituting this value.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Uses empty unknown fields, so a message built this way encodes to only its id and name.
   */
  public MenuCategory(String id, String name) {
    this(id, name, ByteString.EMPTY);
  }

  public MenuCategory(String id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MenuCategory)) return false;
    MenuCategory o = (MenuCategory) other;
    // Unknown bytes are compared first, so two instances with the same id and name but different
    // preserved unknown fields are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    // Each present field adds a leading ", " and replace swaps the first two characters for the
    // header: id="a" with name=null gives "MenuCategory{id=a}", and with both null the empty
    // builder just receives the header, giving "MenuCategory{}".
    return builder.replace(0, 2, "MenuCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MenuCategory, Builder> {
    public String id;

    public String name;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public MenuCategory build() {
      return new MenuCategory(id, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MenuCategory extends ProtoAdapter<MenuCategory> {
    ProtoAdapter_MenuCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, MenuCategory.class);
    }

    @Override
    public int encodedSize(MenuCategory value) {
      // Null fields add 0 bytes; for id="ab" the tag-1 field costs one key byte, one length byte
      // and two data bytes, 4 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MenuCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MenuCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the later
      // value replaces the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and stored, so
            // encode can write them back after the known fields.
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
    public MenuCategory redact(MenuCategory value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields; id and name are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
