/*
 * Wraps a subscription-plan message with no declared fields, so its whole content is whatever
 * unknown bytes decoding collected. encode writes those bytes as they are, and encodedSize is
 * their length. Two plans are equal, and hash alike, when those bytes match. Builder and the
 * constructors are the only ways to make one, and ADAPTER is the shared codec.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogSubscriptionPlan extends Message<CatalogSubscriptionPlan, CatalogSubscriptionPlan.Builder> {
  public static final ProtoAdapter<CatalogSubscriptionPlan> ADAPTER = new ProtoAdapter_CatalogSubscriptionPlan();

  private static final long serialVersionUID = 0L;

  public CatalogSubscriptionPlan() {
    this(ByteString.EMPTY);
  }

  public CatalogSubscriptionPlan(ByteString unknownFields) {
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
    if (!(other instanceof CatalogSubscriptionPlan)) return false;
    // The only state is the unknown bytes, so comparing them decides equality.
    return unknownFields().equals(((CatalogSubscriptionPlan) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed once and kept in super.hashCode. A result of 0 looks uncached and is simply worked
    // out again.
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
    // The builder stays empty, so replace only inserts the prefix and this always returns
    // "CatalogSubscriptionPlan{}".
    return builder.replace(0, 2, "CatalogSubscriptionPlan{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogSubscriptionPlan, Builder> {
    public Builder() {
    }

    @Override
    public CatalogSubscriptionPlan build() {
      return new CatalogSubscriptionPlan(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogSubscriptionPlan extends ProtoAdapter<CatalogSubscriptionPlan> {
    ProtoAdapter_CatalogSubscriptionPlan() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogSubscriptionPlan.class);
    }

    @Override
    public int encodedSize(CatalogSubscriptionPlan value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogSubscriptionPlan value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogSubscriptionPlan decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message. Every tag found goes through
      // the default branch, because the message declares none.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Peeking the wire type lets the matching raw adapter read one value, and the tag is
            // stored with that encoding so encode can reproduce it.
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
    public CatalogSubscriptionPlan redact(CatalogSubscriptionPlan value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the redacted plan equals new
      // CatalogSubscriptionPlan().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
