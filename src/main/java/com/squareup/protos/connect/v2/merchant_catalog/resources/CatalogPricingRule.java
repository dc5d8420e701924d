/*
 * Represents a pricing-rule message that declares no fields. Decoding keeps every tag it meets as
 * unknown bytes, and encoding writes those bytes back. equals, hashCode and encodedSize rest on
 * those bytes alone, and ADAPTER is the one codec for both directions.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogPricingRule extends Message<CatalogPricingRule, CatalogPricingRule.Builder> {
  public static final ProtoAdapter<CatalogPricingRule> ADAPTER = new ProtoAdapter_CatalogPricingRule();

  private static final long serialVersionUID = 0L;

  public CatalogPricingRule() {
    this(ByteString.EMPTY);
  }

  public CatalogPricingRule(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogPricingRule)) return false;
    // Two rules are equal exactly when their unknown bytes match, so any two built with no data
    // are equal.
    return unknownFields().equals(((CatalogPricingRule) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed. A hash that comes out as
    // 0 is worked out again on each call and gives the same value.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, and replace on an empty builder just inserts the prefix. The result is
    // therefore always "CatalogPricingRule{}".
    return builder.replace(0, 2, "CatalogPricingRule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogPricingRule, Builder> {
    public Builder() {
    }

    @Override
    public CatalogPricingRule build() {
      return new CatalogPricingRule(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogPricingRule extends ProtoAdapter<CatalogPricingRule> {
    ProtoAdapter_CatalogPricingRule() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogPricingRule.class);
    }

    @Override
    public int encodedSize(CatalogPricingRule value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogPricingRule value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogPricingRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Since no field is declared, each tag before
      // that falls to the default branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The wire type is peeked first, so the raw adapter reads exactly one value of that
            // type. The tag is later written back with the same encoding.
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
    public CatalogPricingRule redact(CatalogPricingRule value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting strips everything and yields a message equal to new
      // CatalogPricingRule().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
