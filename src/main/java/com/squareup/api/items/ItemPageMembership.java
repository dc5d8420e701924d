/*
 * Places an object on a page as an immutable protobuf message. The message holds its own
 * identifier, a row and column, a position, a width and height, and references to the placed
 * object and to the page. The static block builds option messages that describe the type and
 * several of its fields: a unique index keyed by row and column, required markers, and references
 * for item and page with a cascading delete rule. Copies are made through newBuilder and the
 * nested Builder. The private adapter encodes and decodes the fields by tag and keeps unknown tags
 * as raw bytes, so they are written back out.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.api.sync.ReferenceDescriptor;
import com.squareup.opt.objc.Entity;
import com.squareup.protos.cogs.EntityDescriptor;
import com.squareup.protos.cogs.IndexDescriptor;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ItemPageMembership extends Message<ItemPageMembership, ItemPageMembership.Builder> {
  /**
   * ADAPTER is declared before the static block, so it is already set when the block builds
   * ItemPageMembership instances, whose constructor hands it to the superclass.
   */
  public static final ProtoAdapter<ItemPageMembership> ADAPTER = new ProtoAdapter_ItemPageMembership();
  public static final MessageOptions MESSAGE_OPTIONS;
  public static final FieldOptions FIELD_OPTIONS_ID;
  public static final FieldOptions FIELD_OPTIONS_ROW;
  public static final FieldOptions FIELD_OPTIONS_COLUMN;
  public static final FieldOptions FIELD_OPTIONS_ITEM;
  public static final FieldOptions FIELD_OPTIONS_PAGE;

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final Integer DEFAULT_ROW = 0;

  public static final Integer DEFAULT_COLUMN = 0;

  public static final Integer DEFAULT_POSITION = 0;

  public static final Integer DEFAULT_WIDTH = 1;

  public static final Integer DEFAULT_HEIGHT = 1;

  static {
    // Describes the message as an entity of the item-page-membership type with one unique index.
    // Each index key is an ObjectWrapper holding a membership with only row, or only column, set
    // to 0.
    MESSAGE_OPTIONS = new MessageOptions.Builder().squareup_opt_objc_entity(new Entity.Builder().name("ItemPageMembership").build()).type(new ObjectType.Builder().type(Type.ITEM_PAGE_MEMBERSHIP).build()).squareup_cogs_entity(new EntityDescriptor.Builder().index(Arrays.<IndexDescriptor>asList(new IndexDescriptor.Builder().unique(true).key_field(Arrays.<ObjectWrapper>asList(new ObjectWrapper.Builder().item_page_membership(new ItemPageMembership.Builder().row(0).build()).build(), new ObjectWrapper.Builder().item_page_membership(new ItemPageMembership.Builder().column(0).build()).build())).build())).build()).build();
    // Ties id to an object id and gives it an attribute name. The options below mark row, column,
    // item and page as required.
    FIELD_OPTIONS_ID = new FieldOptions.Builder().maps_to(new ObjectWrapper.Builder().object_id(new ObjectId.Builder().id("").build()).build()).attribute("remoteID").build();
    FIELD_OPTIONS_ROW = new FieldOptions.Builder().squareup_cogs_required(true).build();
    FIELD_OPTIONS_COLUMN = new FieldOptions.Builder().squareup_cogs_required(true).build();
    // The item reference accepts four object types and declares CASCADE as its on-delete rule. The
    // page reference below accepts only the page type, with the same rule.
    FIELD_OPTIONS_ITEM = new FieldOptions.Builder().relationship("item").squareup_cogs_required(true).reference(new ReferenceDescriptor.Builder().on_delete(ReferenceDescriptor.OnDeleteType.CASCADE).type(Arrays.<ObjectType>asList(new ObjectType.Builder().type(Type.DISCOUNT).build(), new ObjectType.Builder().type(Type.ITEM).build(), new ObjectType.Builder().type(Type.MENU_CATEGORY).build(), new ObjectType.Builder().type(Type.PLACEHOLDER).build())).build()).build();
    FIELD_OPTIONS_PAGE = new FieldOptions.Builder().reference(new ReferenceDescriptor.Builder().on_delete(ReferenceDescriptor.OnDeleteType.CASCADE).type(Arrays.<ObjectType>asList(new ObjectType.Builder().type(Type.PAGE).build())).build()).relationship("page").squareup_cogs_required(true).build();
  }

  /**
   * Tags do not follow declaration order: id is tag 5, while row and column are 1 and 2. encode
   * writes fields in this declaration order rather than by tag number.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer row;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer column;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId item;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId page;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  /**
   * All fields are stored exactly as passed, so a field that was never set is null. The DEFAULT_
   * constants are not substituted here or in build.
   */
  public ItemPageMembership(String id, Integer row, Integer column, Integer position, ObjectId item, ObjectId page, Integer width, Integer height) {
    this(id, row, column, position, item, page, width, height, ByteString.EMPTY);
  }

  public ItemPageMembership(String id, Integer row, Integer column, Integer position, ObjectId item, ObjectId page, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.row = row;
    this.column = column;
    this.position = position;
    this.item = item;
    this.page = page;
    this.width = width;
    this.height = height;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.row = row;
    builder.column = column;
    builder.position = position;
    builder.item = item;
    builder.page = page;
    builder.width = width;
    builder.height = height;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemPageMembership)) return false;
    ItemPageMembership o = (ItemPageMembership) other;
    // Unknown-field bytes count toward equality alongside all eight fields, and the nested
    // ObjectId values are compared with their own equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(row, o.row)
        && Internal.equals(column, o.column)
        && Internal.equals(position, o.position)
        && Internal.equals(item, o.item)
        && Internal.equals(page, o.page)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 as the not-yet-computed marker.
    // Each field folds in as result * 37 plus its hash, or plus 0 when null. With unknown-fields
    // hash U and only row set to 2, the id fold gives U*37 and the row fold gives U*37*37 + 2. The
    // six later folds each multiply by 37, so the result is (U*37*37 + 2) * 37^6, wrapping on int
    // overflow.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (row != null ? row.hashCode() : 0);
      result = result * 37 + (column != null ? column.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (row != null) builder.append(", row=").append(row);
    if (column != null) builder.append(", column=").append(column);
    if (position != null) builder.append(", position=").append(position);
    if (item != null) builder.append(", item=").append(item);
    if (page != null) builder.append(", page=").append(page);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    // The leading comma and space of the first present field are replaced by the class name and
    // brace. With no field set, the output is the name followed by {}.
    return builder.replace(0, 2, "ItemPageMembership{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemPageMembership, Builder> {
    public String id;

    public Integer row;

    public Integer column;

    public Integer position;

    public ObjectId item;

    public ObjectId page;

    public Integer width;

    public Integer height;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder row(Integer row) {
      this.row = row;
      return this;
    }

    public Builder column(Integer column) {
      this.column = column;
      return this;
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder item(ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder page(ObjectId page) {
      this.page = page;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public ItemPageMembership build() {
      return new ItemPageMembership(id, row, column, position, item, page, width, height, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemPageMembership extends ProtoAdapter<ItemPageMembership> {
    public ProtoAdapter_ItemPageMembership() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemPageMembership.class);
    }

    @Override
    public int encodedSize(ItemPageMembership value) {
      // Each field's size includes its tag, and item and page are sized by ObjectId's adapter as
      // nested messages. Unknown bytes add their raw length, because encode copies them verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(5, value.id)
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.row)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.column)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.position)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.item)
          + ObjectId.ADAPTER.encodedSizeWithTag(4, value.page)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.height)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemPageMembership value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id);
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.row);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.column);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.position);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.item);
      ObjectId.ADAPTER.encodeWithTag(writer, 4, value.page);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.height);
      // Unknown fields go last, after every known field, as the same bytes they were read with.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemPageMembership decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. A repeated tag replaces the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 5: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 1: builder.row(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.column(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.item(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.page(ObjectId.ADAPTER.decode(reader)); break;
          case 7: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read by the raw adapter for its wire encoding and kept on the
          // builder, so re-encoding preserves it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage to close this message's bounds in the reader
      // before building.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ItemPageMembership redact(ItemPageMembership value) {
      Builder builder = value.newBuilder();
      // item and page are passed through ObjectId's own redact, and the null checks leave absent
      // references null. The scalar fields and id stay unchanged, and the unknown bytes are
      // dropped.
      if (builder.item != null) builder.item = ObjectId.ADAPTER.redact(builder.item);
      if (builder.page != null) builder.page = ObjectId.ADAPTER.redact(builder.page);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
