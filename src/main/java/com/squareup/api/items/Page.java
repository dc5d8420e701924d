/*
 * Defines the Page protobuf message: an immutable value with five optional fields (id, page_index,
 * name, layout and an ObjectId tag) plus any unknown fields kept from decoding. Builder gathers
 * values and build() creates the Page, while newBuilder() copies a Page back into a Builder for
 * edits. The nested ProtoAdapter_Page, exposed as ADAPTER, writes, sizes, reads and redacts Page
 * values on the wire. The static option objects attach metadata: an entity name, the PAGE object
 * type, a unique index keyed on page_index, and per-field rules for id, page_index and name.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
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

public final class Page extends Message<Page, Page.Builder> {
  /**
   * Declared before MESSAGE_OPTIONS on purpose: static fields initialize in order, and
   * MESSAGE_OPTIONS builds a Page whose constructor passes ADAPTER to super, so moving ADAPTER
   * below it would hand that Page a null adapter.
   */
  public static final ProtoAdapter<Page> ADAPTER = new ProtoAdapter_Page();

  private static final long serialVersionUID = 0L;

  /**
   * The unique index names its key by example: a wrapper holding a Page whose only set field is
   * page_index, which marks page_index as the field that must be unique across pages.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .squareup_opt_objc_entity(new Entity.Builder()
          .name("ItemsPage")
          .build())
      .type(new ObjectType.Builder()
          .type(Type.PAGE)
          .build())
      .squareup_cogs_entity(new EntityDescriptor.Builder()
          .index(Arrays.asList(new IndexDescriptor.Builder()
              .unique(true)
              .key_field(Arrays.asList(new ObjectWrapper.Builder()
                  .page(new Page.Builder()
                      .page_index(0)
                      .build())
                  .build()))
              .build()))
          .build())
      .build();

  /**
   * Maps the id field onto the id of an ObjectId inside an ObjectWrapper and gives it the
   * attribute name remoteID.
   */
  public static final FieldOptions FIELD_OPTIONS_ID = new FieldOptions.Builder()
      .maps_to(new ObjectWrapper.Builder()
          .object_id(new ObjectId.Builder()
              .id("")
              .build())
          .build())
      .attribute("remoteID")
      .build();

  /**
   * Marks page_index as required in metadata only; neither the constructor nor build() checks it,
   * so a Page with a null page_index can still be built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_PAGE_INDEX = new FieldOptions.Builder()
      .squareup_cogs_required(true)
      .build();

  /**
   * The 255 limit lives only in metadata; nothing in this class truncates or rejects a longer
   * name.
   */
  public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
      .squareup_cogs_max_length(255)
      .build();

  /**
   * These defaults are not applied by the constructor, the Builder or decode; a field that is
   * absent stays null.
   */
  public static final String DEFAULT_ID = "";

  public static final Integer DEFAULT_PAGE_INDEX = Integer.valueOf(0);

  public static final String DEFAULT_NAME = "";

  public static final PageLayout DEFAULT_LAYOUT = PageLayout.UNKNOWN_PAGE_LAYOUT;

  /**
   * Identifier for this page.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Index of the page; unique across pages.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_index;

  /**
   * Optional page name.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Layout for the page.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.PageLayout#ADAPTER"
  )
  public final PageLayout layout;

  /**
   * The tag is a nested ObjectId message and is the only field that redact() passes through a
   * redactor.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId tag;

  public Page(String id, Integer page_index, String name, PageLayout layout, ObjectId tag) {
    // Starts with no unknown fields, so values built this way re-encode only the five known
    // fields.
    this(id, page_index, name, layout, tag, ByteString.EMPTY);
  }

  public Page(String id, Integer page_index, String name, PageLayout layout, ObjectId tag,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; equals, hashCode, encode and
    // newBuilder all read the bytes back through unknownFields().
    super(ADAPTER, unknownFields);
    this.id = id;
    this.page_index = page_index;
    this.name = name;
    this.layout = layout;
    this.tag = tag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.page_index = page_index;
    builder.name = name;
    builder.layout = layout;
    builder.tag = tag;
    // Carrying the unknown fields over means a decode, edit, build and encode round trip still
    // writes fields this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Page)) return false;
    Page o = (Page) other;
    // Unknown fields take part in equality, so two Pages with the same known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(page_index, o.page_index)
        && Internal.equals(name, o.name)
        && Internal.equals(layout, o.layout)
        && Internal.equals(tag, o.tag);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; this
    // works because every field is final, and a hash that really is 0 is simply recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (page_index != null ? page_index.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (page_index != null) builder.append(", page_index=").append(page_index);
    if (name != null) builder.append(", name=").append(name);
    if (layout != null) builder.append(", layout=").append(layout);
    if (tag != null) builder.append(", tag=").append(tag);
    // Each present field is appended with a leading comma and space, and the first two characters
    // are replaced by the prefix; with only id "a" set, ", id=a" becomes "Page{id=a}", and with
    // nothing set, replace clamps the end to the empty length and yields "Page{}".
    return builder.replace(0, 2, "Page{").append('}').toString();
  }

  private static final class ProtoAdapter_Page extends ProtoAdapter<Page> {
    public ProtoAdapter_Page() {
      super(FieldEncoding.LENGTH_DELIMITED, Page.class);
    }

    @Override
    public int encodedSize(Page value) {
      // This must list the same fields and tags as encode, because the size is used as the length
      // prefix when a Page is nested in another message; a null field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_index)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + PageLayout.ADAPTER.encodedSizeWithTag(4, value.layout)
          + ObjectId.ADAPTER.encodedSizeWithTag(5, value.tag)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Page value) throws IOException {
      // Fields go out in the order 3, 1, 2, 4, 5 rather than by tag number; decode accepts them in
      // any order.
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_index);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      PageLayout.ADAPTER.encodeWithTag(writer, 4, value.layout);
      ObjectId.ADAPTER.encodeWithTag(writer, 5, value.tag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Page decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader can leave this
      // nested message at the right point.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.page_index(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.layout(PageLayout.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A layout number with no PageLayout constant is kept as an unknown varint under tag
              // 4 rather than dropped, so it survives re-encoding while layout stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.tag(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire encoding and kept as an unknown
            // field instead of failing the decode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // When a tag appears more than once, the later value wins, because each setter overwrites
      // the Builder field.
      return builder.build();
    }

    @Override
    public Page redact(Page value) {
      // Redaction runs the nested tag through its own adapter and drops all unknown fields; id,
      // page_index, name and layout are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.tag != null) builder.tag = ObjectId.ADAPTER.redact(builder.tag);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and may be set directly or through the chained setters; build() reads
   * their values at call time, so one Builder can produce several Pages.
   */
  public static final class Builder extends Message.Builder<Page, Builder> {
    public String id;

    public Integer page_index;

    public String name;

    public PageLayout layout;

    public ObjectId tag;

    public Builder() {
    }

    /**
     * Identifier for this page.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Index of the page; unique across pages.
     */
    public Builder page_index(Integer page_index) {
      this.page_index = page_index;
      return this;
    }

    /**
     * Optional page name.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Layout for the page.
     */
    public Builder layout(PageLayout layout) {
      this.layout = layout;
      return this;
    }

    public Builder tag(ObjectId tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public Page build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownField and addUnknownFields
      // during decode or newBuilder.
      return new Page(id, page_index, name, layout, tag, super.buildUnknownFields());
    }
  }
}
