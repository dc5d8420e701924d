/*
 * Bundles up to four optional parts, a Promo, an ObjectId, a Page and an ItemPageMembership, under
 * tags 1 to 4 of one immutable Wire protobuf message. Nothing limits how many are set at once: any
 * mix, including none, builds and encodes. The Builder collects the parts, and newBuilder copies
 * them back into a Builder for edits. The nested ADAPTER handles size, encoding, decoding and
 * redaction by calling each part's own ADAPTER in tag order. Tags it does not recognize are kept
 * as unknown-field bytes, which equals, hashCode and re-encoding all include.
 */
package com.squareup.api.sync;

import com.squareup.api.items.ItemPageMembership;
import com.squareup.api.items.Page;
import com.squareup.api.items.Promo;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ObjectWrapper extends Message<ObjectWrapper, ObjectWrapper.Builder> {
  public static final ProtoAdapter<ObjectWrapper> ADAPTER = new ProtoAdapter_ObjectWrapper();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.Promo#ADAPTER"
  )
  public final Promo promo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId object_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Page#ADAPTER"
  )
  public final Page page;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.ItemPageMembership#ADAPTER"
  )
  public final ItemPageMembership item_page_membership;

  /**
   * This is the same as the five-argument form with no unknown fields.
   */
  public ObjectWrapper(Promo promo, ObjectId object_id, Page page, ItemPageMembership item_page_membership) {
    this(promo, object_id, page, item_page_membership, ByteString.EMPTY);
  }

  public ObjectWrapper(Promo promo, ObjectId object_id, Page page, ItemPageMembership item_page_membership, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.promo = promo;
    this.object_id = object_id;
    this.page = page;
    this.item_page_membership = item_page_membership;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.promo = promo;
    builder.object_id = object_id;
    builder.page = page;
    builder.item_page_membership = item_page_membership;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectWrapper)) return false;
    ObjectWrapper o = (ObjectWrapper) other;
    // Unknown fields count too, so two wrappers with equal parts but different preserved extra
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(promo, o.promo)
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(page, o.page)
        && Internal.equals(item_page_membership, o.item_page_membership);
  }

  @Override
  public int hashCode() {
    // The hash folds in the unknown fields, then the four parts in tag order, multiplying by 37 at
    // each step, with null parts adding 0. The result is cached in the base class's field, where 0
    // means not yet computed.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (promo != null ? promo.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (item_page_membership != null ? item_page_membership.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (promo != null) builder.append(", promo=").append(promo);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    if (page != null) builder.append(", page=").append(page);
    if (item_page_membership != null) builder.append(", item_page_membership=").append(item_page_membership);
    // Only non-null parts appear. A wrapper holding just an ObjectId with id x prints as
    // ObjectWrapper{object_id=ObjectId{id=x}}.
    return builder.replace(0, 2, "ObjectWrapper{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ObjectWrapper, Builder> {
    public Promo promo;

    public ObjectId object_id;

    public Page page;

    public ItemPageMembership item_page_membership;

    public Builder() {
    }

    public Builder promo(Promo promo) {
      this.promo = promo;
      return this;
    }

    public Builder object_id(ObjectId object_id) {
      this.object_id = object_id;
      return this;
    }

    public Builder page(Page page) {
      this.page = page;
      return this;
    }

    public Builder item_page_membership(ItemPageMembership item_page_membership) {
      this.item_page_membership = item_page_membership;
      return this;
    }

    @Override
    public ObjectWrapper build() {
      return new ObjectWrapper(promo, object_id, page, item_page_membership, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ObjectWrapper extends ProtoAdapter<ObjectWrapper> {
    ProtoAdapter_ObjectWrapper() {
      super(FieldEncoding.LENGTH_DELIMITED, ObjectWrapper.class);
    }

    @Override
    public int encodedSize(ObjectWrapper value) {
      // Each null part adds no bytes, so the size is the sum of the present parts, each with its
      // own tag and length prefix, plus the unknown bytes.
      return Promo.ADAPTER.encodedSizeWithTag(1, value.promo)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.object_id)
          + Page.ADAPTER.encodedSizeWithTag(3, value.page)
          + ItemPageMembership.ADAPTER.encodedSizeWithTag(4, value.item_page_membership)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ObjectWrapper value) throws IOException {
      // Parts are written in tag order 1 to 4, with the unknown-field bytes appended last,
      // matching the sum in encodedSize.
      Promo.ADAPTER.encodeWithTag(writer, 1, value.promo);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.object_id);
      Page.ADAPTER.encodeWithTag(writer, 3, value.page);
      ItemPageMembership.ADAPTER.encodeWithTag(writer, 4, value.item_page_membership);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ObjectWrapper decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each known tag is decoded in full by its part's adapter. When a tag repeats, the later
      // part replaces the earlier one, because the setters only assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.promo(Promo.ADAPTER.decode(reader)); break;
          case 2: builder.object_id(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.page(Page.ADAPTER.decode(reader)); break;
          case 4: builder.item_page_membership(ItemPageMembership.ADAPTER.decode(reader)); break;
          default: {
            // The wire type of the unrecognized field is read first, so its raw value can be
            // decoded and stored under the same tag and encoding.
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
    public ObjectWrapper redact(ObjectWrapper value) {
      Builder builder = value.newBuilder();
      // Each present part is redacted through its own adapter before this level's unknown fields
      // are cleared. Null parts stay null.
      if (builder.promo != null) builder.promo = Promo.ADAPTER.redact(builder.promo);
      if (builder.object_id != null) builder.object_id = ObjectId.ADAPTER.redact(builder.object_id);
      if (builder.page != null) builder.page = Page.ADAPTER.redact(builder.page);
      if (builder.item_page_membership != null) builder.item_page_membership = ItemPageMembership.ADAPTER.redact(builder.item_page_membership);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
