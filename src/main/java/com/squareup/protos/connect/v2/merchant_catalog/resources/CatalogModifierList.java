/*
 * Holds a named, ordered group of catalog objects used as modifiers, with a selection type, as an
 * immutable Wire protobuf message. The scalar and enum fields may be null, but the modifiers list
 * is used without null checks in equals, hashCode and toString, so it must always be given. The
 * Builder starts with an empty mutable list that decode appends to, one CatalogObject per tag-5
 * record. The nested adapter encodes tags 2 to 5 and then the retained unknown bytes; tag 1 is not
 * a field here, so a tag-1 record is kept as an unknown field.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

/**
 * The CatalogModifierList represents a grouping of modifiers that can be applied to a
 * modifiable Catalog Item.
 */
public final class CatalogModifierList extends Message<CatalogModifierList, CatalogModifierList.Builder> {
  public static final ProtoAdapter<CatalogModifierList> ADAPTER = new ProtoAdapter_CatalogModifierList();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  /**
   * Proto default for selection_type; an unset field stays null rather than taking this value.
   */
  public static final CatalogModifierListSelectionType DEFAULT_SELECTION_TYPE = CatalogModifierListSelectionType.SINGLE;

  /**
   * The name of the modifier group
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The order of the modifier group
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * The selection type of the modifier group
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogModifierListSelectionType#ADAPTER"
  )
  public final CatalogModifierListSelectionType selection_type;

  /**
   * The modifier objects
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> modifiers;

  /**
   * modifiers must be non-null; pass an empty list for a group with no modifiers.
   */
  public CatalogModifierList(String name, Integer ordinal,
      CatalogModifierListSelectionType selection_type, List<CatalogObject> modifiers) {
    this(name, ordinal, selection_type, modifiers, ByteString.EMPTY);
  }

  public CatalogModifierList(String name, Integer ordinal,
      CatalogModifierListSelectionType selection_type, List<CatalogObject> modifiers,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.ordinal = ordinal;
    this.selection_type = selection_type;
    this.modifiers = Internal.immutableCopyOf("modifiers", modifiers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.ordinal = ordinal;
    builder.selection_type = selection_type;
    // The Builder needs a list it can change, because redact rewrites builder.modifiers in place.
    builder.modifiers = Internal.copyOf("modifiers", modifiers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogModifierList)) return false;
    CatalogModifierList o = (CatalogModifierList) other;
    // The list comparison is element by element in order, so the same modifiers in a different
    // order make two groups unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(selection_type, o.selection_type)
        && modifiers.equals(o.modifiers);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (selection_type != null ? selection_type.hashCode() : 0);
      result = result * 37 + modifiers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (selection_type != null) builder.append(", selection_type=").append(selection_type);
    // An empty list is left out of the text just as a null scalar is, so a group with only name
    // "Size" prints "CatalogModifierList{name=Size}".
    if (!modifiers.isEmpty()) builder.append(", modifiers=").append(modifiers);
    return builder.replace(0, 2, "CatalogModifierList{").append('}').toString();
  }

  private static final class ProtoAdapter_CatalogModifierList extends ProtoAdapter<CatalogModifierList> {
    public ProtoAdapter_CatalogModifierList() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogModifierList.class);
    }

    @Override
    public int encodedSize(CatalogModifierList value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + CatalogModifierListSelectionType.ADAPTER.encodedSizeWithTag(4, value.selection_type)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(5, value.modifiers)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogModifierList value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      CatalogModifierListSelectionType.ADAPTER.encodeWithTag(writer, 4, value.selection_type);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.modifiers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogModifierList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // An enum number not known to CatalogModifierListSelectionType throws
          // EnumConstantNotFoundException; its raw number is kept as a tag-4 varint unknown field,
          // so selection_type stays null but encode still writes the number back, after the known
          // fields.
          case 4: {
            try {
              builder.selection_type(CatalogModifierListSelectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-5 record is one element; appending keeps wire order and needs the Builder's
          // list to be mutable.
          case 5: builder.modifiers.add(CatalogObject.ADAPTER.decode(reader)); break;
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
    public CatalogModifierList redact(CatalogModifierList value) {
      Builder builder = value.newBuilder();
      // Each modifier is replaced in the builder's list by its redacted form; name, ordinal and
      // selection_type are kept, and unknown fields, including any unrecognized selection value,
      // are dropped.
      Internal.redactElements(builder.modifiers, CatalogObject.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CatalogModifierList, Builder> {
    public String name;

    public Integer ordinal;

    public CatalogModifierListSelectionType selection_type;

    public List<CatalogObject> modifiers;

    /**
     * The empty mutable list lets decode append at once and gives build a non-null list even if
     * modifiers is never set.
     */
    public Builder() {
      modifiers = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder selection_type(CatalogModifierListSelectionType selection_type) {
      this.selection_type = selection_type;
      return this;
    }

    /**
     * Null elements are rejected here, then the caller's own list is kept, so changes made to it
     * before build still show up in the message.
     */
    public Builder modifiers(List<CatalogObject> modifiers) {
      Internal.checkElementsNotNull(modifiers);
      this.modifiers = modifiers;
      return this;
    }

    @Override
    public CatalogModifierList build() {
      return new CatalogModifierList(name, ordinal, selection_type, modifiers, super.buildUnknownFields());
    }
  }
}
