/*
 * Immutable Wire protobuf message for an item with an id, a name and a Type, plus its Builder, the
 * Type enum and the ProtoAdapter that reads and writes it. decode builds through the Builder.
 * encode and encodedSize cover tags 1 to 3 and then the preserved unknown bytes. Unset fields stay
 * null, and a Type number without a constant is kept as an unknown field rather than dropped.
 */
package com.squareup.api.items;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Item extends Message<Item, Item.Builder> {
  /**
   * Handed to the superclass by both constructors, so every Item encodes and decodes through it.
   */
  public static final ProtoAdapter<Item> ADAPTER = new ProtoAdapter_Item();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * APPOINTMENTS_SERVICE is Type number 1. Like the other defaults, it is never put in place of a
   * null type.
   */
  public static final Item.Type DEFAULT_TYPE = Item.Type.APPOINTMENTS_SERVICE;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * An unrecognised Type number on the wire leaves this null and is stored under tag 3 as an
   * unknown field.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Item$Type#ADAPTER"
  )
  public final Item.Type type;

  /**
   * Starts with no unknown fields.
   */
  public Item(String id, String name, Item.Type type) {
    this(id, name, type, ByteString.EMPTY);
  }

  public Item(String id, String name, Item.Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.type = type;
  }

  /**
   * Copies the fields and unknown bytes, so an unchanged Builder rebuilds an equal Item.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes count toward equality as well as id, name and type.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Item)) return false;
    Item o = (Item) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(type, o.type);
  }

  /**
   * The hash is cached in the superclass field, with 0 meaning not computed, so a true 0 is
   * recomputed on each call. Fields are mixed in equals order by multiplying by 37, with null
   * counting as 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Absent fields are omitted. With only id "i1" set, ", id=i1" becomes "Item{id=i1}"; with
   * nothing set the result is "Item{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "Item{").append('}').toString();
  }

  /**
   * Mutable holder with chaining setters and no validation; any field may stay null.
   */
  public static final class Builder extends Message.Builder<Item, Builder> {
    public String id;

    public String name;

    public Item.Type type;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(Item.Type type) {
      this.type = type;
      return this;
    }

    @Override
    public Item build() {
      return new Item(id, name, type, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize and encode must agree byte for byte, so both cover tags 1 to 3 with the same
   * adapters and then the unknown bytes.
   */
  private static final class ProtoAdapter_Item extends ProtoAdapter<Item> {
    ProtoAdapter_Item() {
      super(FieldEncoding.LENGTH_DELIMITED, Item.class);
    }

    @Override
    public int encodedSize(Item value) {
      // Null fields add nothing to the size; the unknown bytes are added at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + Item.Type.ADAPTER.encodedSizeWithTag(3, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Item value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      Item.Type.ADAPTER.encodeWithTag(writer, 3, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Item decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage confine the loop to this message's bytes; nextTag returns -1
      // at their end.
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // A Type number without a constant throws EnumConstantNotFoundException. It is kept as
            // a varint unknown field under tag 3, so type 9 on the wire leaves type null and
            // stores 9 for re-encoding.
            try {
              builder.type(Item.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Unmodelled tags are read by the raw adapter for their wire type and retained as
          // unknown fields.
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

    /**
     * Nothing here is redacted except the unknown fields, which are dropped; id, name and type are
     * copied.
     */
    @Override
    public Item redact(Item value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Kind of item, using wire numbers 1 to 4. fromValue returns null for any other number.
   */
  public enum Type implements WireEnum {
    APPOINTMENTS_SERVICE(1),
    GIFT_CARD(2),
    REGULAR(3),
    RESTAURANT_ITEM(4);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 1: return APPOINTMENTS_SERVICE;
        case 2: return GIFT_CARD;
        case 3: return REGULAR;
        case 4: return RESTAURANT_ITEM;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
