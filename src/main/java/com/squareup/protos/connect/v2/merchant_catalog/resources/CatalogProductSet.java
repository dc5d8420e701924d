/*
 * Holds a product-set message with one flag, two repeated lists of product ids and three optional
 * counts, and converts it to and from protobuf bytes. Builder gathers values, and build() hands
 * them to the full constructor. ADAPTER is the codec: decode fills a Builder tag by tag, and
 * encode writes tags 1 to 6 in order and then any unknown bytes. Scalars may be null and lists
 * empty, and tags this class does not know survive a decode and re-encode.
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
 * A set of products that a pricing rule matches, applies to or excludes. The product ids are
 * those of items, item variations, categories or other product sets.
 */
public final class CatalogProductSet extends Message<CatalogProductSet, CatalogProductSet.Builder> {
  public static final ProtoAdapter<CatalogProductSet> ADAPTER = new ProtoAdapter_CatalogProductSet();

  private static final long serialVersionUID = 0L;

  /**
   * The protobuf default for tag 1. Nothing in this class puts it in place of a null all_products,
   * so an unset flag stays null.
   */
  public static final Boolean DEFAULT_ALL_PRODUCTS = false;

  /**
   * Defaults for the three counts are likewise never applied here. An absent count reads back as
   * null, not 0.
   */
  public static final Long DEFAULT_QUANTITY_EXACT = 0L;

  public static final Long DEFAULT_QUANTITY_MIN = 0L;

  public static final Long DEFAULT_QUANTITY_MAX = 0L;

  /**
   * The set holds every product.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_products;

  /**
   * The set holds any mix of these products.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> product_ids_any;

  /**
   * The set holds each of these products.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> product_ids_all;

  /**
   * How many of the products make one set; when set, quantity_min and quantity_max are not read.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long quantity_exact;

  /**
   * Lower bound of the count, tag 5. It is stored, encoded and compared on its own, with no check
   * against quantity_exact or quantity_max.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long quantity_min;

  /**
   * Upper bound of the count, tag 6. Like quantity_min, it is kept as given.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long quantity_max;

  public CatalogProductSet(Boolean all_products, List<String> product_ids_any,
      List<String> product_ids_all, Long quantity_exact, Long quantity_min, Long quantity_max) {
    this(all_products, product_ids_any, product_ids_all, quantity_exact, quantity_min, quantity_max, ByteString.EMPTY);
  }

  public CatalogProductSet(Boolean all_products, List<String> product_ids_any,
      List<String> product_ids_all, Long quantity_exact, Long quantity_min, Long quantity_max,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.all_products = all_products;
    // equals, hashCode and toString call methods on both lists without null checks, so they rely
    // on these two fields holding a list.
    this.product_ids_any = Internal.immutableCopyOf("product_ids_any", product_ids_any);
    this.product_ids_all = Internal.immutableCopyOf("product_ids_all", product_ids_all);
    this.quantity_exact = quantity_exact;
    this.quantity_min = quantity_min;
    this.quantity_max = quantity_max;
  }

  /**
   * Carries every field and the unknown bytes into a fresh Builder, so changing one field and
   * calling build() keeps the rest as they were.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.all_products = all_products;
    builder.product_ids_any = Internal.copyOf("product_ids_any", product_ids_any);
    builder.product_ids_all = Internal.copyOf("product_ids_all", product_ids_all);
    builder.quantity_exact = quantity_exact;
    builder.quantity_min = quantity_min;
    builder.quantity_max = quantity_max;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogProductSet)) return false;
    CatalogProductSet o = (CatalogProductSet) other;
    // Unknown bytes are compared first. The lists compare by element order and content, so [a, b]
    // and [b, a] are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(all_products, o.all_products)
        && product_ids_any.equals(o.product_ids_any)
        && product_ids_all.equals(o.product_ids_all)
        && Internal.equals(quantity_exact, o.quantity_exact)
        && Internal.equals(quantity_min, o.quantity_min)
        && Internal.equals(quantity_max, o.quantity_max);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode, with 0 meaning not yet computed. Each field folds in as result *
    // 37 + its hash, and a null scalar adds 0. With unknown-bytes hash u, the steps are u, then
    // u*37 + hash(all_products), then that times 37 plus the first list's hash, and so on through
    // quantity_max.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (all_products != null ? all_products.hashCode() : 0);
      result = result * 37 + product_ids_any.hashCode();
      result = result * 37 + product_ids_all.hashCode();
      result = result * 37 + (quantity_exact != null ? quantity_exact.hashCode() : 0);
      result = result * 37 + (quantity_min != null ? quantity_min.hashCode() : 0);
      result = result * 37 + (quantity_max != null ? quantity_max.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields appear, each with a leading ", ". The final replace turns the first ", "
    // into "CatalogProductSet{", so all_products = true and quantity_min = 2 print as
    // CatalogProductSet{all_products=true, quantity_min=2}.
    if (all_products != null) builder.append(", all_products=").append(all_products);
    if (!product_ids_any.isEmpty()) builder.append(", product_ids_any=").append(product_ids_any);
    if (!product_ids_all.isEmpty()) builder.append(", product_ids_all=").append(product_ids_all);
    if (quantity_exact != null) builder.append(", quantity_exact=").append(quantity_exact);
    if (quantity_min != null) builder.append(", quantity_min=").append(quantity_min);
    if (quantity_max != null) builder.append(", quantity_max=").append(quantity_max);
    return builder.replace(0, 2, "CatalogProductSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogProductSet, Builder> {
    public Boolean all_products;

    public List<String> product_ids_any;

    public List<String> product_ids_all;

    public Long quantity_exact;

    public Long quantity_min;

    public Long quantity_max;

    /**
     * Both lists start as empty mutable lists so decode can append to them directly. A Builder
     * that never sets them builds a message with empty lists.
     */
    public Builder() {
      product_ids_any = Internal.newMutableList();
      product_ids_all = Internal.newMutableList();
    }

    public Builder all_products(Boolean all_products) {
      this.all_products = all_products;
      return this;
    }

    /**
     * Passes the list through Internal.checkElementsNotNull and then keeps the caller's list
     * object itself. Changes the caller makes to it before build() therefore reach the built
     * message.
     */
    public Builder product_ids_any(List<String> product_ids_any) {
      Internal.checkElementsNotNull(product_ids_any);
      this.product_ids_any = product_ids_any;
      return this;
    }

    /**
     * Same handling as product_ids_any, for tag 3.
     */
    public Builder product_ids_all(List<String> product_ids_all) {
      Internal.checkElementsNotNull(product_ids_all);
      this.product_ids_all = product_ids_all;
      return this;
    }

    public Builder quantity_exact(Long quantity_exact) {
      this.quantity_exact = quantity_exact;
      return this;
    }

    public Builder quantity_min(Long quantity_min) {
      this.quantity_min = quantity_min;
      return this;
    }

    public Builder quantity_max(Long quantity_max) {
      this.quantity_max = quantity_max;
      return this;
    }

    @Override
    public CatalogProductSet build() {
      // The unknown bytes that decode gathered with addUnknownField are attached here, when the
      // message is built.
      return new CatalogProductSet(all_products, product_ids_any, product_ids_all, quantity_exact, quantity_min, quantity_max, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogProductSet extends ProtoAdapter<CatalogProductSet> {
    ProtoAdapter_CatalogProductSet() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogProductSet.class);
    }

    /**
     * Must sum exactly the tags that encode writes, plus the unknown bytes. Adding a field to one
     * method and not the other makes the size disagree with the bytes written.
     */
    @Override
    public int encodedSize(CatalogProductSet value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.all_products)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.product_ids_any)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.product_ids_all)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.quantity_exact)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.quantity_min)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.quantity_max)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogProductSet value) throws IOException {
      // Tags go out in ascending order, 1 to 6, with each repeated string written as its own tag
      // and value, before the unknown bytes.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.all_products);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.product_ids_any);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.product_ids_all);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.quantity_exact);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.quantity_min);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.quantity_max);
      // Unknown fields go last. A message decoded with tag 9 ahead of tag 1 re-encodes with tags 1
      // to 6 first and tag 9 after them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogProductSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tags may arrive in any order and may
      // repeat.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.all_products(ProtoAdapter.BOOL.decode(reader)); break;
          // Repeated tags append. Reading tag 2 with "a", tag 3 with "c" and tag 2 with "b" gives
          // product_ids_any [a, b] and product_ids_all [c].
          case 2: builder.product_ids_any.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.product_ids_all.add(ProtoAdapter.STRING.decode(reader)); break;
          // Scalars overwrite, so if tag 4 appears twice the later value is the one kept.
          case 4: builder.quantity_exact(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.quantity_min(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.quantity_max(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its peeked wire type and stored with
            // that tag and encoding, so encode can write it back.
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
    public CatalogProductSet redact(CatalogProductSet value) {
      // No field here is marked for redaction, so all six fields stay and only the unknown bytes
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
