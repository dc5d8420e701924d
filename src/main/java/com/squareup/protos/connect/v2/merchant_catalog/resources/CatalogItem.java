/*
 * Holds one catalog item as an immutable Wire protobuf message of 22 numbered fields, plus any
 * wire data the class does not recognize, which it keeps as unknown fields. Values are gathered in
 * the nested Builder, either by a caller's setters or by the adapter's decode loop, and build()
 * passes them to the full constructor, which freezes the five repeated lists. The private adapter
 * turns a message into bytes field by field and back again, and also makes redacted copies.
 * newBuilder() goes the other way, copying a message's values into a fresh Builder for editing.
 * equals, hashCode and toString all walk the same fields, and the first two also include the
 * unknown fields.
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
 * A catalog item.
 */
public final class CatalogItem extends Message<CatalogItem, CatalogItem.Builder> {
  /**
   * Shared codec for every instance. The constructor hands it to the Message base class, so
   * encoding any CatalogItem goes through ProtoAdapter_CatalogItem below.
   */
  public static final ProtoAdapter<CatalogItem> ADAPTER = new ProtoAdapter_CatalogItem();

  private static final long serialVersionUID = 0L;

  /**
   * Default values for the scalar fields. Neither the constructor nor the Builder substitutes
   * these, so an unset field stays null, and a reader who wants a default for a null field has to
   * apply the matching constant itself.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_ABBREVIATION = "";

  public static final String DEFAULT_LABEL_COLOR = "";

  public static final Boolean DEFAULT_IS_TAXABLE = false;

  /**
   * Enum defaults name a specific constant rather than null, but a message with no visibility or
   * product_type set still holds null in that field.
   */
  public static final CatalogVisibility DEFAULT_VISIBILITY = CatalogVisibility.PRIVATE;

  public static final Boolean DEFAULT_AVAILABLE_ONLINE = false;

  public static final Boolean DEFAULT_AVAILABLE_FOR_PICKUP = false;

  public static final Boolean DEFAULT_AVAILABLE_ELECTRONICALLY = false;

  public static final String DEFAULT_CATEGORY_ID = "";

  public static final String DEFAULT_BUYER_FACING_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final String DEFAULT_IMAGE_URL = "";

  public static final CatalogItemProductType DEFAULT_PRODUCT_TYPE = CatalogItemProductType.REGULAR;

  public static final Boolean DEFAULT_SKIP_MODIFIER_SCREEN = false;

  public static final String DEFAULT_ECOM_URI = "";

  public static final Boolean DEFAULT_ECOM_AVAILABLE = false;

  /**
   * The item's name.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The item's description.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * The item's abbreviation.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  /**
   * The color of the item's display label.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label_color;

  /**
   * Set to `true` if the item is taxable.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_taxable;

  /**
   * The item's visibility.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogVisibility#ADAPTER"
  )
  public final CatalogVisibility visibility;

  /**
   * Set to `true` if the item is available online.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_online;

  /**
   * Set to `true` if the item is available for pickup.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_for_pickup;

  /**
   * Set to `true` if the item is available electronically.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_electronically;

  /**
   * The unique id of the item's category.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category_id;

  /**
   * The item's name as displayed to buyers.
   */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_facing_name;

  /**
   * An ordinal that specifies the order in which this item is sorted.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * A set of IDs indicating the taxes enabled for
   * this item.
   */
  @WireField(
      tag = 13,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> tax_ids;

  /**
   * A set of information defining the modifiers that apply to this item.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemModifierListInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemModifierListInfo> modifier_list_info;

  /**
   * The URL of the item's image.
   */
  @WireField(
      tag = 15,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_url;

  /**
   * A set of variations for this item.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> variations;

  /**
   * The product type of the item.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemProductType#ADAPTER"
  )
  public final CatalogItemProductType product_type;

  /**
   * Set to `true` to skip the modifier selection screen.
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_modifier_screen;

  /**
   * A set of information that indicate which customizable options are enabled for this item.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionForItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemOptionForItem> item_options;

  /**
   * The URI to this item on an external site.
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ecom_uri;

  /**
   * A set of the item's image URLs.
   */
  @WireField(
      tag = 21,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> ecom_image_uris;

  /**
   * Set to `true` if the item is available for sale online.
   */
  @WireField(
      tag = 22,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ecom_available;

  /**
   * Convenience constructor for messages with no unknown fields. It delegates with
   * ByteString.EMPTY, so equals and hashCode treat the result like a decoded message that carried
   * no extra data.
   */
  public CatalogItem(String name, String description, String abbreviation, String label_color,
      Boolean is_taxable, CatalogVisibility visibility, Boolean available_online,
      Boolean available_for_pickup, Boolean available_electronically, String category_id,
      String buyer_facing_name, Integer ordinal, List<String> tax_ids,
      List<CatalogItemModifierListInfo> modifier_list_info, String image_url,
      List<CatalogObject> variations, CatalogItemProductType product_type,
      Boolean skip_modifier_screen, List<CatalogItemOptionForItem> item_options, String ecom_uri,
      List<String> ecom_image_uris, Boolean ecom_available) {
    this(name, description, abbreviation, label_color, is_taxable, visibility, available_online, available_for_pickup, available_electronically, category_id, buyer_facing_name, ordinal, tax_ids, modifier_list_info, image_url, variations, product_type, skip_modifier_screen, item_options, ecom_uri, ecom_image_uris, ecom_available, ByteString.EMPTY);
  }

  public CatalogItem(String name, String description, String abbreviation, String label_color,
      Boolean is_taxable, CatalogVisibility visibility, Boolean available_online,
      Boolean available_for_pickup, Boolean available_electronically, String category_id,
      String buyer_facing_name, Integer ordinal, List<String> tax_ids,
      List<CatalogItemModifierListInfo> modifier_list_info, String image_url,
      List<CatalogObject> variations, CatalogItemProductType product_type,
      Boolean skip_modifier_screen, List<CatalogItemOptionForItem> item_options, String ecom_uri,
      List<String> ecom_image_uris, Boolean ecom_available, ByteString unknownFields) {
    // Passing ADAPTER and the unknown bytes up first lets the Message base serve unknownFields()
    // and encoding for this instance.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.description = description;
    this.abbreviation = abbreviation;
    this.label_color = label_color;
    this.is_taxable = is_taxable;
    this.visibility = visibility;
    this.available_online = available_online;
    this.available_for_pickup = available_for_pickup;
    this.available_electronically = available_electronically;
    this.category_id = category_id;
    this.buyer_facing_name = buyer_facing_name;
    this.ordinal = ordinal;
    // Each repeated field goes through Internal.immutableCopyOf under its field name, which in
    // Wire rejects a null list and returns an unmodifiable copy. equals, hashCode and toString
    // depend on this, because they call list methods on these fields with no null check. Scalar
    // fields are stored as given, nulls included.
    this.tax_ids = Internal.immutableCopyOf("tax_ids", tax_ids);
    this.modifier_list_info = Internal.immutableCopyOf("modifier_list_info", modifier_list_info);
    this.image_url = image_url;
    this.variations = Internal.immutableCopyOf("variations", variations);
    this.product_type = product_type;
    this.skip_modifier_screen = skip_modifier_screen;
    this.item_options = Internal.immutableCopyOf("item_options", item_options);
    this.ecom_uri = ecom_uri;
    this.ecom_image_uris = Internal.immutableCopyOf("ecom_image_uris", ecom_image_uris);
    this.ecom_available = ecom_available;
  }

  @Override
  public Builder newBuilder() {
    // Produces an editable copy in which scalars are copied as they are. Unknown fields are
    // re-added at the end, so calling build() on an unchanged builder yields a message equal to
    // this one.
    Builder builder = new Builder();
    builder.name = name;
    builder.description = description;
    builder.abbreviation = abbreviation;
    builder.label_color = label_color;
    builder.is_taxable = is_taxable;
    builder.visibility = visibility;
    builder.available_online = available_online;
    builder.available_for_pickup = available_for_pickup;
    builder.available_electronically = available_electronically;
    builder.category_id = category_id;
    builder.buyer_facing_name = buyer_facing_name;
    builder.ordinal = ordinal;
    // Internal.copyOf gives the builder lists it can append to, as decode does with add, while the
    // unmodifiable lists of this message stay untouched.
    builder.tax_ids = Internal.copyOf("tax_ids", tax_ids);
    builder.modifier_list_info = Internal.copyOf("modifier_list_info", modifier_list_info);
    builder.image_url = image_url;
    builder.variations = Internal.copyOf("variations", variations);
    builder.product_type = product_type;
    builder.skip_modifier_screen = skip_modifier_screen;
    builder.item_options = Internal.copyOf("item_options", item_options);
    builder.ecom_uri = ecom_uri;
    builder.ecom_image_uris = Internal.copyOf("ecom_image_uris", ecom_image_uris);
    builder.ecom_available = ecom_available;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check is a shortcut. Because the class is final, the instanceof test alone
    // settles the type.
    if (other == this) return true;
    if (!(other instanceof CatalogItem)) return false;
    CatalogItem o = (CatalogItem) other;
    // Unknown fields are compared first, so two items that differ only in unrecognized wire data
    // are unequal. Scalars use the null-safe Internal.equals, and lists call equals directly
    // because the constructor guarantees they exist. Lists compare element by element in order, so
    // the same tax ids in a different order make the items unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(label_color, o.label_color)
        && Internal.equals(is_taxable, o.is_taxable)
        && Internal.equals(visibility, o.visibility)
        && Internal.equals(available_online, o.available_online)
        && Internal.equals(available_for_pickup, o.available_for_pickup)
        && Internal.equals(available_electronically, o.available_electronically)
        && Internal.equals(category_id, o.category_id)
        && Internal.equals(buyer_facing_name, o.buyer_facing_name)
        && Internal.equals(ordinal, o.ordinal)
        && tax_ids.equals(o.tax_ids)
        && modifier_list_info.equals(o.modifier_list_info)
        && Internal.equals(image_url, o.image_url)
        && variations.equals(o.variations)
        && Internal.equals(product_type, o.product_type)
        && Internal.equals(skip_modifier_screen, o.skip_modifier_screen)
        && item_options.equals(o.item_options)
        && Internal.equals(ecom_uri, o.ecom_uri)
        && ecom_image_uris.equals(o.ecom_image_uris)
        && Internal.equals(ecom_available, o.ecom_available);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed. A
    // message whose hash really comes out as 0 is simply recomputed on every call. The cache is
    // only sound because every field is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running result by 37 and adds the next field's hash, with null
      // counting as 0, so field order matters. For example, with a running result of 2 and a null
      // name, the next value is 2 * 37 + 0 = 74. Overflow wraps silently, which does no harm for a
      // hash.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (label_color != null ? label_color.hashCode() : 0);
      result = result * 37 + (is_taxable != null ? is_taxable.hashCode() : 0);
      result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
      result = result * 37 + (available_online != null ? available_online.hashCode() : 0);
      result = result * 37 + (available_for_pickup != null ? available_for_pickup.hashCode() : 0);
      result = result * 37 + (available_electronically != null ? available_electronically.hashCode() : 0);
      result = result * 37 + (category_id != null ? category_id.hashCode() : 0);
      result = result * 37 + (buyer_facing_name != null ? buyer_facing_name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      // Lists are never null, so their hash is taken directly. An empty list still contributes 1
      // under the List hashCode contract, not 0.
      result = result * 37 + tax_ids.hashCode();
      result = result * 37 + modifier_list_info.hashCode();
      result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
      result = result * 37 + variations.hashCode();
      result = result * 37 + (product_type != null ? product_type.hashCode() : 0);
      result = result * 37 + (skip_modifier_screen != null ? skip_modifier_screen.hashCode() : 0);
      result = result * 37 + item_options.hashCode();
      result = result * 37 + (ecom_uri != null ? ecom_uri.hashCode() : 0);
      result = result * 37 + ecom_image_uris.hashCode();
      result = result * 37 + (ecom_available != null ? ecom_available.hashCode() : 0);
      // The cache is written only after the full computation, so a concurrent caller at worst
      // recomputes the same value.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading comma and space. Null scalars and empty lists
    // are skipped, so in the output an unset field and an empty one look the same.
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (description != null) builder.append(", description=").append(description);
    if (abbreviation != null) builder.append(", abbreviation=").append(abbreviation);
    if (label_color != null) builder.append(", label_color=").append(label_color);
    if (is_taxable != null) builder.append(", is_taxable=").append(is_taxable);
    if (visibility != null) builder.append(", visibility=").append(visibility);
    if (available_online != null) builder.append(", available_online=").append(available_online);
    if (available_for_pickup != null) builder.append(", available_for_pickup=").append(available_for_pickup);
    if (available_electronically != null) builder.append(", available_electronically=").append(available_electronically);
    if (category_id != null) builder.append(", category_id=").append(category_id);
    if (buyer_facing_name != null) builder.append(", buyer_facing_name=").append(buyer_facing_name);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    // Lists are tested with isEmpty rather than against null, relying on the constructor's
    // guarantee that they exist.
    if (!tax_ids.isEmpty()) builder.append(", tax_ids=").append(tax_ids);
    if (!modifier_list_info.isEmpty()) builder.append(", modifier_list_info=").append(modifier_list_info);
    if (image_url != null) builder.append(", image_url=").append(image_url);
    if (!variations.isEmpty()) builder.append(", variations=").append(variations);
    if (product_type != null) builder.append(", product_type=").append(product_type);
    if (skip_modifier_screen != null) builder.append(", skip_modifier_screen=").append(skip_modifier_screen);
    if (!item_options.isEmpty()) builder.append(", item_options=").append(item_options);
    if (ecom_uri != null) builder.append(", ecom_uri=").append(ecom_uri);
    if (!ecom_image_uris.isEmpty()) builder.append(", ecom_image_uris=").append(ecom_image_uris);
    if (ecom_available != null) builder.append(", ecom_available=").append(ecom_available);
    // Swaps the leading comma and space of the first entry for the class prefix. With name Tea and
    // ordinal 3, the buffer ", name=Tea, ordinal=3" becomes "CatalogItem{name=Tea, ordinal=3}".
    // With nothing set the buffer is empty, replace clamps its end to 0, and the result is
    // "CatalogItem{}".
    return builder.replace(0, 2, "CatalogItem{").append('}').toString();
  }

  /**
   * Codec for the message. LENGTH_DELIMITED means an embedded CatalogItem is written as a length
   * prefix followed by its bytes, which is why encodedSize must be exact.
   */
  private static final class ProtoAdapter_CatalogItem extends ProtoAdapter<CatalogItem> {
    public ProtoAdapter_CatalogItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItem.class);
    }

    @Override
    public int encodedSize(CatalogItem value) {
      // Sums the size of each field, using the same adapter and tag that encode uses for it, then
      // adds the raw unknown bytes. The two methods must stay in step: a field added to one but
      // not the other makes an enclosing message's length prefix disagree with the bytes actually
      // written.
      return STRING.encodedSizeWithTag(1, value.name)
          + STRING.encodedSizeWithTag(2, value.description)
          + STRING.encodedSizeWithTag(3, value.abbreviation)
          + STRING.encodedSizeWithTag(4, value.label_color)
          + BOOL.encodedSizeWithTag(5, value.is_taxable)
          + CatalogVisibility.ADAPTER.encodedSizeWithTag(6, value.visibility)
          + BOOL.encodedSizeWithTag(7, value.available_online)
          + BOOL.encodedSizeWithTag(8, value.available_for_pickup)
          + BOOL.encodedSizeWithTag(9, value.available_electronically)
          + STRING.encodedSizeWithTag(10, value.category_id)
          + STRING.encodedSizeWithTag(11, value.buyer_facing_name)
          + INT32.encodedSizeWithTag(12, value.ordinal)
          + STRING.asRepeated().encodedSizeWithTag(13, value.tax_ids)
          + CatalogItemModifierListInfo.ADAPTER.asRepeated().encodedSizeWithTag(14, value.modifier_list_info)
          + STRING.encodedSizeWithTag(15, value.image_url)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(16, value.variations)
          + CatalogItemProductType.ADAPTER.encodedSizeWithTag(17, value.product_type)
          + BOOL.encodedSizeWithTag(18, value.skip_modifier_screen)
          + CatalogItemOptionForItem.ADAPTER.asRepeated().encodedSizeWithTag(19, value.item_options)
          + STRING.encodedSizeWithTag(20, value.ecom_uri)
          + STRING.asRepeated().encodedSizeWithTag(21, value.ecom_image_uris)
          + BOOL.encodedSizeWithTag(22, value.ecom_available)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItem value) throws IOException {
      // Writes fields in ascending tag order and the preserved unknown bytes last. As a result,
      // decoding and then re-encoding moves unrecognized fields after all known ones, even if they
      // were interleaved in the input.
      STRING.encodeWithTag(writer, 1, value.name);
      STRING.encodeWithTag(writer, 2, value.description);
      STRING.encodeWithTag(writer, 3, value.abbreviation);
      STRING.encodeWithTag(writer, 4, value.label_color);
      BOOL.encodeWithTag(writer, 5, value.is_taxable);
      CatalogVisibility.ADAPTER.encodeWithTag(writer, 6, value.visibility);
      BOOL.encodeWithTag(writer, 7, value.available_online);
      BOOL.encodeWithTag(writer, 8, value.available_for_pickup);
      BOOL.encodeWithTag(writer, 9, value.available_electronically);
      STRING.encodeWithTag(writer, 10, value.category_id);
      STRING.encodeWithTag(writer, 11, value.buyer_facing_name);
      // ordinal is encoded as INT32, so a negative value takes the full ten-byte varint form on
      // the wire.
      INT32.encodeWithTag(writer, 12, value.ordinal);
      // Each list element becomes its own tagged entry, and decode rebuilds the list by appending
      // entries in the order they arrive.
      STRING.asRepeated().encodeWithTag(writer, 13, value.tax_ids);
      CatalogItemModifierListInfo.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.modifier_list_info);
      STRING.encodeWithTag(writer, 15, value.image_url);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.variations);
      CatalogItemProductType.ADAPTER.encodeWithTag(writer, 17, value.product_type);
      BOOL.encodeWithTag(writer, 18, value.skip_modifier_screen);
      CatalogItemOptionForItem.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.item_options);
      STRING.encodeWithTag(writer, 20, value.ecom_uri);
      STRING.asRepeated().encodeWithTag(writer, 21, value.ecom_image_uris);
      BOOL.encodeWithTag(writer, 22, value.ecom_available);
      // Unknown bytes are written verbatim, since they already carry their own tags and encodings.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive after the loop. Together the
      // pair limits reading to this message's bytes when it is nested inside another.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Tags may arrive in any order and
      // any number of times: a scalar tag seen twice keeps the later value because its setter
      // overwrites, while a repeated tag appends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.name(STRING.decode(reader));
            break;
          }
          case 2: {
            builder.description(STRING.decode(reader));
            break;
          }
          case 3: {
            builder.abbreviation(STRING.decode(reader));
            break;
          }
          case 4: {
            builder.label_color(STRING.decode(reader));
            break;
          }
          case 5: {
            builder.is_taxable(BOOL.decode(reader));
            break;
          }
          case 6: {
            // An enum number this class doesn't know raises EnumConstantNotFoundException. Instead
            // of failing, the raw number is kept as a varint unknown field under tag 6, so
            // visibility stays null but the value survives re-encoding.
            try {
              builder.visibility(CatalogVisibility.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number is passed as a long, the form a VARINT unknown field is given in.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            builder.available_online(BOOL.decode(reader));
            break;
          }
          case 8: {
            builder.available_for_pickup(BOOL.decode(reader));
            break;
          }
          case 9: {
            builder.available_electronically(BOOL.decode(reader));
            break;
          }
          case 10: {
            builder.category_id(STRING.decode(reader));
            break;
          }
          case 11: {
            builder.buyer_facing_name(STRING.decode(reader));
            break;
          }
          case 12: {
            builder.ordinal(INT32.decode(reader));
            break;
          }
          case 13: {
            // Repeated fields are appended straight to the builder's list, which the Builder
            // constructor created empty and mutable.
            builder.tax_ids.add(STRING.decode(reader));
            break;
          }
          case 14: {
            builder.modifier_list_info.add(CatalogItemModifierListInfo.ADAPTER.decode(reader));
            break;
          }
          case 15: {
            builder.image_url(STRING.decode(reader));
            break;
          }
          case 16: {
            builder.variations.add(CatalogObject.ADAPTER.decode(reader));
            break;
          }
          case 17: {
            // Same recovery as tag 6: an unrecognized product type number is kept as an unknown
            // varint under tag 17, and product_type stays null.
            try {
              builder.product_type(CatalogItemProductType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 18: {
            builder.skip_modifier_screen(BOOL.decode(reader));
            break;
          }
          case 19: {
            builder.item_options.add(CatalogItemOptionForItem.ADAPTER.decode(reader));
            break;
          }
          case 20: {
            builder.ecom_uri(STRING.decode(reader));
            break;
          }
          case 21: {
            builder.ecom_image_uris.add(STRING.decode(reader));
            break;
          }
          case 22: {
            builder.ecom_available(BOOL.decode(reader));
            break;
          }
          default: {
            // Tags not listed above are read with the generic adapter for their wire encoding and
            // kept as unknown fields. This lets data from a newer schema survive a decode and
            // re-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the full constructor, which freezes the lists and attaches the unknown fields
      // collected during the loop.
      return builder.build();
    }

    @Override
    public CatalogItem redact(CatalogItem value) {
      // Works on an editable copy, so the message passed in is left unchanged.
      Builder builder = value.newBuilder();
      // Only the three lists of nested messages are redacted, each element through its own
      // adapter. The string lists and all scalar fields are copied unchanged, since no field here
      // is marked for redaction.
      Internal.redactElements(builder.modifier_list_info, CatalogItemModifierListInfo.ADAPTER);
      Internal.redactElements(builder.variations, CatalogObject.ADAPTER);
      Internal.redactElements(builder.item_options, CatalogItemOptionForItem.ADAPTER);
      // Unknown fields are dropped outright, so the redacted copy carries only known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a CatalogItem. Its public fields can be set directly or through the
   * chained setters, and build() takes a snapshot of them. It has no synchronization, so one
   * builder should not be shared across threads while it is being filled.
   */
  public static final class Builder extends Message.Builder<CatalogItem, Builder> {
    /**
     * Scalar fields start as null, which means not set.
     */
    public String name;

    public String description;

    public String abbreviation;

    public String label_color;

    public Boolean is_taxable;

    public CatalogVisibility visibility;

    public Boolean available_online;

    public Boolean available_for_pickup;

    public Boolean available_electronically;

    public String category_id;

    public String buyer_facing_name;

    public Integer ordinal;

    public List<String> tax_ids;

    public List<CatalogItemModifierListInfo> modifier_list_info;

    public String image_url;

    public List<CatalogObject> variations;

    public CatalogItemProductType product_type;

    public Boolean skip_modifier_screen;

    public List<CatalogItemOptionForItem> item_options;

    public String ecom_uri;

    public List<String> ecom_image_uris;

    public Boolean ecom_available;

    /**
     * Lists start empty and mutable so decode and callers can add to them without a null check.
     */
    public Builder() {
      tax_ids = Internal.newMutableList();
      modifier_list_info = Internal.newMutableList();
      variations = Internal.newMutableList();
      item_options = Internal.newMutableList();
      ecom_image_uris = Internal.newMutableList();
    }

    /**
     * The item's name.
     */
    public Builder name(String name) {
      // Setters return this for chaining, and passing null clears the field back to unset.
      this.name = name;
      return this;
    }

    /**
     * The item's description.
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * The item's abbreviation.
     */
    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    /**
     * The color of the item's display label.
     */
    public Builder label_color(String label_color) {
      this.label_color = label_color;
      return this;
    }

    /**
     * Set to `true` if the item is taxable.
     */
    public Builder is_taxable(Boolean is_taxable) {
      this.is_taxable = is_taxable;
      return this;
    }

    /**
     * The item's visibility.
     */
    public Builder visibility(CatalogVisibility visibility) {
      this.visibility = visibility;
      return this;
    }

    /**
     * Set to `true` if the item is available online.
     */
    public Builder available_online(Boolean available_online) {
      this.available_online = available_online;
      return this;
    }

    /**
     * Set to `true` if the item is available for pickup.
     */
    public Builder available_for_pickup(Boolean available_for_pickup) {
      this.available_for_pickup = available_for_pickup;
      return this;
    }

    /**
     * Set to `true` if the item is available electronically.
     */
    public Builder available_electronically(Boolean available_electronically) {
      this.available_electronically = available_electronically;
      return this;
    }

    /**
     * The unique id of the item's category.
     */
    public Builder category_id(String category_id) {
      this.category_id = category_id;
      return this;
    }

    /**
     * The item's name as displayed to buyers.
     */
    public Builder buyer_facing_name(String buyer_facing_name) {
      this.buyer_facing_name = buyer_facing_name;
      return this;
    }

    /**
     * An ordinal that specifies the order in which this item is sorted.
     */
    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    /**
     * A set of IDs indicating the taxes enabled for
     * this item.
     */
    public Builder tax_ids(List<String> tax_ids) {
      // Rejects null elements at the point of the call, then keeps the caller's list itself.
      // Changes the caller makes to that list before build() show up in the built message, and if
      // the list is unmodifiable, a later add through this builder's field fails.
      Internal.checkElementsNotNull(tax_ids);
      this.tax_ids = tax_ids;
      return this;
    }

    /**
     * A set of information defining the modifiers that apply to this item.
     */
    public Builder modifier_list_info(List<CatalogItemModifierListInfo> modifier_list_info) {
      // Same handling as tax_ids: elements are checked and the list is kept by reference.
      Internal.checkElementsNotNull(modifier_list_info);
      this.modifier_list_info = modifier_list_info;
      return this;
    }

    /**
     * The URL of the item's image.
     */
    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    /**
     * A set of variations for this item.
     */
    public Builder variations(List<CatalogObject> variations) {
      Internal.checkElementsNotNull(variations);
      this.variations = variations;
      return this;
    }

    /**
     * The product type of the item.
     */
    public Builder product_type(CatalogItemProductType product_type) {
      this.product_type = product_type;
      return this;
    }

    /**
     * Set to `true` to skip the modifier selection screen.
     */
    public Builder skip_modifier_screen(Boolean skip_modifier_screen) {
      this.skip_modifier_screen = skip_modifier_screen;
      return this;
    }

    /**
     * A set of information that indicate which customizable options are enabled for this item.
     */
    public Builder item_options(List<CatalogItemOptionForItem> item_options) {
      Internal.checkElementsNotNull(item_options);
      this.item_options = item_options;
      return this;
    }

    /**
     * The URI to this item on an external site.
     */
    public Builder ecom_uri(String ecom_uri) {
      this.ecom_uri = ecom_uri;
      return this;
    }

    /**
     * A set of the item's image URLs.
     */
    public Builder ecom_image_uris(List<String> ecom_image_uris) {
      Internal.checkElementsNotNull(ecom_image_uris);
      this.ecom_image_uris = ecom_image_uris;
      return this;
    }

    /**
     * Set to `true` if the item is available for sale online.
     */
    public Builder ecom_available(Boolean ecom_available) {
      this.ecom_available = ecom_available;
      return this;
    }

    @Override
    public CatalogItem build() {
      // super.buildUnknownFields() gathers the unknown fields added so far, whether from decode or
      // from newBuilder, into the bytes the new message keeps.
      return new CatalogItem(name, description, abbreviation, label_color, is_taxable, visibility, available_online, available_for_pickup, available_electronically, category_id, buyer_facing_name, ordinal, tax_ids, modifier_list_info, image_url, variations, product_type, skip_modifier_screen, item_options, ecom_uri, ecom_image_uris, ecom_available, super.buildUnknownFields());
    }
  }
}
