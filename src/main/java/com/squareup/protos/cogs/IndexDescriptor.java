/*
 * Describes one index as a message with a boolean unique flag (tag 1), a repeated list of
 * ObjectWrapper key fields (tag 2) and a string name (tag 3), plus unknown fields. The Builder
 * collects these values from callers or from the adapter's decode loop. build passes them, with
 * the buffered unknown fields, to the constructor. Encoding writes the three tags in order and
 * then the unknown bytes. redact runs the key fields through ObjectWrapper.ADAPTER before dropping
 * unknown fields. A tag missing from the input leaves its scalar field null and the list empty.
 */
package com.squareup.protos.cogs;

import com.squareup.api.sync.ObjectWrapper;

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

public final class IndexDescriptor extends Message<IndexDescriptor, IndexDescriptor.Builder> {
  public static final ProtoAdapter<IndexDescriptor> ADAPTER = new ProtoAdapter_IndexDescriptor();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_UNIQUE = false;

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean unique;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectWrapper> key_field;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public IndexDescriptor(Boolean unique, List<ObjectWrapper> key_field, String name) {
    this(unique, key_field, name, ByteString.EMPTY);
  }

  public IndexDescriptor(Boolean unique, List<ObjectWrapper> key_field, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unique = unique;
    this.key_field = Internal.immutableCopyOf("key_field", key_field);
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unique = unique;
    builder.key_field = Internal.copyOf("key_field", key_field);
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexDescriptor)) return false;
    IndexDescriptor o = (IndexDescriptor) other;
    // The nullable unique and name go through Internal.equals, while key_field is compared with
    // List.equals, so element order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unique, o.unique)
        && key_field.equals(o.key_field)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: a null unique adds 0 while false adds Boolean.FALSE.hashCode(), which is 1237, so
      // null and false hash differently as well as comparing unequal.
      result = result * 37 + (unique != null ? unique.hashCode() : 0);
      result = result * 37 + key_field.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unique != null) builder.append(", unique=").append(unique);
    if (!key_field.isEmpty()) builder.append(", key_field=").append(key_field);
    // An empty name still prints as "name=", while a null name is left out; replace below strips
    // the ", " before whichever field came first.
    if (name != null) builder.append(", name=").append(name);
    return builder.replace(0, 2, "IndexDescriptor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IndexDescriptor, Builder> {
    public Boolean unique;

    public List<ObjectWrapper> key_field;

    public String name;

    public Builder() {
      // Starting with an empty list lets decode append key fields directly.
      key_field = Internal.newMutableList();
    }

    public Builder unique(Boolean unique) {
      this.unique = unique;
      return this;
    }

    public Builder key_field(List<ObjectWrapper> key_field) {
      // checkElementsNotNull runs over the list, then the caller's own list object becomes the
      // builder's list.
      Internal.checkElementsNotNull(key_field);
      this.key_field = key_field;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public IndexDescriptor build() {
      return new IndexDescriptor(unique, key_field, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IndexDescriptor extends ProtoAdapter<IndexDescriptor> {
    ProtoAdapter_IndexDescriptor() {
      super(FieldEncoding.LENGTH_DELIMITED, IndexDescriptor.class);
    }

    @Override
    public int encodedSize(IndexDescriptor value) {
      // Must add up exactly what encode writes, in the same tags, since this size serves as the
      // length prefix when the message is nested.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.unique)
          + ObjectWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.key_field)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IndexDescriptor value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.unique);
      ObjectWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.key_field);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IndexDescriptor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 3 overwrites the earlier value, so the last one wins; names "a"
          // then "b" decode to name "b". Tag 2 instead appends, keeping every key field in wire
          // order.
          case 1: builder.unique(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.key_field.add(ObjectWrapper.ADAPTER.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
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
    public IndexDescriptor redact(IndexDescriptor value) {
      Builder builder = value.newBuilder();
      // Each key field is redacted with ObjectWrapper's adapter, while unique and name are kept as
      // they are.
      Internal.redactElements(builder.key_field, ObjectWrapper.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
