/*
 * Holds a repeated list of IndexDescriptor messages under tag 1, plus unknown fields, and converts
 * it to and from protocol-buffer bytes. Instances are made through the Builder, whose mutable list
 * is filled by callers or by decode and handed to the constructor. The adapter encodes each
 * element with IndexDescriptor.ADAPTER. redact runs the elements through that same adapter before
 * dropping unknown fields. equals and hashCode cover both the list and the unknown fields.
 */
package com.squareup.protos.cogs;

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

public final class EntityDescriptor extends Message<EntityDescriptor, EntityDescriptor.Builder> {
  public static final ProtoAdapter<EntityDescriptor> ADAPTER = new ProtoAdapter_EntityDescriptor();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.cogs.IndexDescriptor#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<IndexDescriptor> index;

  public EntityDescriptor(List<IndexDescriptor> index) {
    this(index, ByteString.EMPTY);
  }

  public EntityDescriptor(List<IndexDescriptor> index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.index = Internal.immutableCopyOf("index", index);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.index = Internal.copyOf("index", index);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntityDescriptor)) return false;
    EntityDescriptor o = (EntityDescriptor) other;
    return unknownFields().equals(o.unknownFields())
        && index.equals(o.index);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-field hash u and list hash h the result is u * 37 + h, cached in the
      // inherited field after the first call; zero means uncomputed.
      result = result * 37 + index.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " of the first entry is cut off by replace(0, 2, ...) below, and an empty
    // list prints as "EntityDescriptor{}".
    if (!index.isEmpty()) builder.append(", index=").append(index);
    return builder.replace(0, 2, "EntityDescriptor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EntityDescriptor, Builder> {
    public List<IndexDescriptor> index;

    public Builder() {
      // Starting with an empty list lets decode append each element to it directly.
      index = Internal.newMutableList();
    }

    public Builder index(List<IndexDescriptor> index) {
      // Each element is checked with checkElementsNotNull, then the caller's list object itself
      // becomes the builder's list, so later changes to it show up at build time.
      Internal.checkElementsNotNull(index);
      this.index = index;
      return this;
    }

    @Override
    public EntityDescriptor build() {
      return new EntityDescriptor(index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EntityDescriptor extends ProtoAdapter<EntityDescriptor> {
    ProtoAdapter_EntityDescriptor() {
      super(FieldEncoding.LENGTH_DELIMITED, EntityDescriptor.class);
    }

    @Override
    public int encodedSize(EntityDescriptor value) {
      // Must add up exactly what encode writes, the tag-1 elements followed by the raw unknown
      // bytes, because a length-delimited parent uses this size as the length prefix.
      return IndexDescriptor.ADAPTER.asRepeated().encodedSizeWithTag(1, value.index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EntityDescriptor value) throws IOException {
      IndexDescriptor.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.index);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EntityDescriptor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one element, so entries keep their wire order; three tag-1
          // records give a three-element list.
          case 1: builder.index.add(IndexDescriptor.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are kept with their wire encoding so encode can write them back
            // after the known field.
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
    public EntityDescriptor redact(EntityDescriptor value) {
      Builder builder = value.newBuilder();
      // Each nested element is redacted with IndexDescriptor's own adapter before the unknown
      // fields are dropped.
      Internal.redactElements(builder.index, IndexDescriptor.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
