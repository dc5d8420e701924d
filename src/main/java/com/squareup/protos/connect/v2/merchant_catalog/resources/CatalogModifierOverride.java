/*
 * Holds an override for one catalog modifier, naming it by modifier_id and optionally setting its
 * on_by_default flag, as an immutable Wire protobuf message. It follows the same path as the other
 * catalog messages: the constructors or the Builder create it, newBuilder copies the fields and
 * unknown bytes back out, and the nested adapter writes tags 1 and 2 followed by the retained
 * unknown bytes, reading them back through a Builder.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

/**
 * CatalogModifierOverride provides overrides for a CatalogModifier.
 */
public final class CatalogModifierOverride extends Message<CatalogModifierOverride, CatalogModifierOverride.Builder> {
  public static final ProtoAdapter<CatalogModifierOverride> ADAPTER = new ProtoAdapter_CatalogModifierOverride();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MODIFIER_ID = "";

  /**
   * Holds the schema's not_empty option for modifier_id as data; the constructors, Builder and
   * adapter here do not check it, so a null or empty id still builds and encodes.
   */
  public static final FieldOptions FIELD_OPTIONS_MODIFIER_ID = new FieldOptions.Builder().not_empty(true).build();

  /**
   * Proto default for on_by_default; an unset field stays null, and equals treats null and false
   * as different values.
   */
  public static final Boolean DEFAULT_ON_BY_DEFAULT = false;

  /**
   * The ID of the CatalogModifier to override.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String modifier_id;

  /**
   * Whether the overridden modifier is on by default.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean on_by_default;

  public CatalogModifierOverride(String modifier_id, Boolean on_by_default) {
    this(modifier_id, on_by_default, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes for tags other than 1 and 2, gathered by decode; they count in
   * equals, hashCode and the encoded size.
   */
  public CatalogModifierOverride(String modifier_id, Boolean on_by_default, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.modifier_id = modifier_id;
    this.on_by_default = on_by_default;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.modifier_id = modifier_id;
    builder.on_by_default = on_by_default;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogModifierOverride)) return false;
    CatalogModifierOverride o = (CatalogModifierOverride) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(modifier_id, o.modifier_id)
        && Internal.equals(on_by_default, o.on_by_default);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (modifier_id != null ? modifier_id.hashCode() : 0);
      result = result * 37 + (on_by_default != null ? on_by_default.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With modifier_id "m1" and on_by_default true the text is
    // "CatalogModifierOverride{modifier_id=m1, on_by_default=true}"; with neither set it is
    // "CatalogModifierOverride{}".
    if (modifier_id != null) builder.append(", modifier_id=").append(modifier_id);
    if (on_by_default != null) builder.append(", on_by_default=").append(on_by_default);
    return builder.replace(0, 2, "CatalogModifierOverride{").append('}').toString();
  }

  private static final class ProtoAdapter_CatalogModifierOverride extends ProtoAdapter<CatalogModifierOverride> {
    public ProtoAdapter_CatalogModifierOverride() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogModifierOverride.class);
    }

    @Override
    public int encodedSize(CatalogModifierOverride value) {
      // For modifier_id "abc" and on_by_default set, this is 1 tag + 1 length + 3 bytes, plus 1
      // tag + 1 value byte, so 7 bytes before unknown bytes; it must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.modifier_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.on_by_default)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogModifierOverride value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.modifier_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.on_by_default);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogModifierOverride decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag 1 or 2 replaces the earlier value, and any
      // other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.modifier_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.on_by_default(ProtoAdapter.BOOL.decode(reader)); break;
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
    public CatalogModifierOverride redact(CatalogModifierOverride value) {
      // Neither field is marked redacted, so redaction keeps modifier_id and on_by_default and
      // only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chaining setters before
   * build.
   */
  public static final class Builder extends Message.Builder<CatalogModifierOverride, Builder> {
    public String modifier_id;

    public Boolean on_by_default;

    public Builder modifier_id(String modifier_id) {
      this.modifier_id = modifier_id;
      return this;
    }

    public Builder on_by_default(Boolean on_by_default) {
      this.on_by_default = on_by_default;
      return this;
    }

    @Override
    public CatalogModifierOverride build() {
      return new CatalogModifierOverride(modifier_id, on_by_default, super.buildUnknownFields());
    }
  }
}
