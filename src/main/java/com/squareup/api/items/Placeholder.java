/*
 * Defines the Placeholder protobuf message: an immutable value with an id, a PlaceholderType, a
 * name and a deprecated repeated list of ObjectId tag memberships, plus unknown fields kept from
 * decoding. Builder holds a mutable list that decode appends to and setters replace, and the
 * constructor stores the list through Internal.immutableCopyOf. The nested
 * ProtoAdapter_Placeholder sizes, writes, reads and redacts instances on the wire, and
 * PlaceholderType has its own EnumAdapter that turns wire numbers into constants. The static
 * option objects attach an entity name, the PLACEHOLDER object type and per-field rules for id and
 * name.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectType;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.opt.objc.Entity;

import java.io.IOException;
import java.util.List;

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

public final class Placeholder extends Message<Placeholder, Placeholder.Builder> {
  /**
   * Declared first because static fields initialize in textual order, so the adapter exists before
   * any option object or instance needs it.
   */
  public static final ProtoAdapter<Placeholder> ADAPTER = new ProtoAdapter_Placeholder();

  private static final long serialVersionUID = 0L;

  /**
   * Unlike some message options, this one declares no index; it gives only an entity name and the
   * PLACEHOLDER object type.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .squareup_opt_objc_entity(new Entity.Builder()
          .name("PlaceholderItem")
          .build())
      .type(new ObjectType.Builder()
          .type(Type.PLACEHOLDER)
          .build())
      .build();

  /**
   * Maps the id field onto the id of an ObjectId inside an ObjectWrapper, under the attribute name
   * remoteID.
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
   * The 255-character limit is metadata only; nothing here checks the length of name.
   */
  public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
      .squareup_cogs_max_length(255)
      .build();

  /**
   * None of these defaults is applied on construction or decode; missing fields stay null.
   */
  public static final String DEFAULT_ID = "";

  public static final PlaceholderType DEFAULT_PLACEHOLDER_TYPE = PlaceholderType.UNKNOWN;

  public static final String DEFAULT_NAME = "";

  /**
   * Identifier for this item.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The type of the placeholder.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.Placeholder$PlaceholderType#ADAPTER"
  )
  public final PlaceholderType placeholder_type;

  /**
   * Optional placeholder name.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The constructor wraps this list with immutableCopyOf, and equals, hashCode and toString call
   * methods on it with no null check, so it is treated as never null.
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> tag_membership;

  public Placeholder(String id, PlaceholderType placeholder_type, String name,
      List<ObjectId> tag_membership) {
    // Uses empty unknown fields, so such an instance re-encodes only its known fields.
    this(id, placeholder_type, name, tag_membership, ByteString.EMPTY);
  }

  public Placeholder(String id, PlaceholderType placeholder_type, String name,
      List<ObjectId> tag_membership, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.placeholder_type = placeholder_type;
    this.name = name;
    // The Builder's list is mutable and stays with the Builder after build(), so the message holds
    // its own unmodifiable form instead of the same list object.
    this.tag_membership = Internal.immutableCopyOf("tag_membership", tag_membership);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.placeholder_type = placeholder_type;
    builder.name = name;
    // The Builder gets a mutable list through copyOf, because decode appends to it and redact
    // rewrites its elements in place, neither of which can work on the message's unmodifiable
    // list.
    builder.tag_membership = Internal.copyOf("tag_membership", tag_membership);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Placeholder)) return false;
    Placeholder o = (Placeholder) other;
    // Unknown bytes count toward equality, and the lists are compared element by element in order,
    // so the same ObjectIds in a different order make two Placeholders unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(placeholder_type, o.placeholder_type)
        && Internal.equals(name, o.name)
        && tag_membership.equals(o.tag_membership);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; the list's
    // hash is folded in like any other field, with an empty list still contributing its own hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (placeholder_type != null ? placeholder_type.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + tag_membership.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (placeholder_type != null) builder.append(", placeholder_type=").append(placeholder_type);
    if (name != null) builder.append(", name=").append(name);
    // The list is printed only when it is non-empty; with no fields set the result is
    // "Placeholder{}", because replace clamps the end index to the empty length.
    if (!tag_membership.isEmpty()) builder.append(", tag_membership=").append(tag_membership);
    return builder.replace(0, 2, "Placeholder{").append('}').toString();
  }

  /**
   * Each constant carries the number used on the wire, numbered 0 through 42 without gaps; a new
   * constant also needs a case in fromValue, or decoding its number falls into the unknown-number
   * path.
   */
  public enum PlaceholderType implements WireEnum {
    UNKNOWN(0),

    DISCOUNTS_CATEGORY(1),

    REWARDS_FINDER(2),

    ALL_ITEMS(3),

    COUPONS_FINDER(4),

    GIFT_CARDS_CATEGORY(5),

    CUSTOM_AMOUNT(6),

    CALCULATOR(7),

    QUANTITY_2(8),

    QUANTITY_3(9),

    QUANTITY_4(10),

    QUANTITY_5(11),

    QUANTITY_6(12),

    QUANTITY_7(13),

    QUANTITY_8(14),

    QUANTITY_9(15),

    CUSTOM_QUANTITY(16),

    CLOCK_IN_OUT(17),

    ISSUE_REFUND(18),

    ADJUST_TIP(19),

    COMP_VOID(20),

    ADD_CUSTOMER(21),

    EDIT_TICKET_NAME_AND_NOTES(22),

    VOID_TICKET(23),

    COMP_TICKET(24),

    SPLIT_TICKET(25),

    MOVE_TICKET(26),

    ASSIGN_TICKET(27),

    EDIT_TICKET_SEATS(28),

    EDIT_TICKET_ALLERGY(29),

    CUSTOM_DISCOUNT(30),

    DINING_OPTION_CATEGORY(31),

    ORDER_HISTORY(32),

    CUSTOM_GIFT_CARD(33),

    OPEN_ALL_DRAWERS(34),

    PAY_IN_OUT(35),

    LINE(36),

    SHAPE(37),

    TEXT_LABEL(38),

    AUTO_GRATUITY(39),

    ALL_SERVICES(40),

    ALL_ITEMS_AND_SERVICES(41),

    COUNT(42);

    public static final ProtoAdapter<PlaceholderType> ADAPTER = new ProtoAdapter_PlaceholderType();

    private final int value;

    PlaceholderType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number outside 0 to 42, such as 43 or -1, and that null is what
     * EnumAdapter turns into the exception caught in decode.
     */
    public static PlaceholderType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DISCOUNTS_CATEGORY;
        case 2: return REWARDS_FINDER;
        case 3: return ALL_ITEMS;
        case 4: return COUPONS_FINDER;
        case 5: return GIFT_CARDS_CATEGORY;
        case 6: return CUSTOM_AMOUNT;
        case 7: return CALCULATOR;
        case 8: return QUANTITY_2;
        case 9: return QUANTITY_3;
        case 10: return QUANTITY_4;
        case 11: return QUANTITY_5;
        case 12: return QUANTITY_6;
        case 13: return QUANTITY_7;
        case 14: return QUANTITY_8;
        case 15: return QUANTITY_9;
        case 16: return CUSTOM_QUANTITY;
        case 17: return CLOCK_IN_OUT;
        case 18: return ISSUE_REFUND;
        case 19: return ADJUST_TIP;
        case 20: return COMP_VOID;
        case 21: return ADD_CUSTOMER;
        case 22: return EDIT_TICKET_NAME_AND_NOTES;
        case 23: return VOID_TICKET;
        case 24: return COMP_TICKET;
        case 25: return SPLIT_TICKET;
        case 26: return MOVE_TICKET;
        case 27: return ASSIGN_TICKET;
        case 28: return EDIT_TICKET_SEATS;
        case 29: return EDIT_TICKET_ALLERGY;
        case 30: return CUSTOM_DISCOUNT;
        case 31: return DINING_OPTION_CATEGORY;
        case 32: return ORDER_HISTORY;
        case 33: return CUSTOM_GIFT_CARD;
        case 34: return OPEN_ALL_DRAWERS;
        case 35: return PAY_IN_OUT;
        case 36: return LINE;
        case 37: return SHAPE;
        case 38: return TEXT_LABEL;
        case 39: return AUTO_GRATUITY;
        case 40: return ALL_SERVICES;
        case 41: return ALL_ITEMS_AND_SERVICES;
        case 42: return COUNT;
        default: return null;
      }
    }

    /**
     * Delegates to PlaceholderType.fromValue so that the adapter and the enum share one
     * number-to-constant table.
     */
    private static final class ProtoAdapter_PlaceholderType extends EnumAdapter<PlaceholderType> {
      ProtoAdapter_PlaceholderType() {
        super(PlaceholderType.class);
      }

      @Override
      protected PlaceholderType fromValue(int value) {
        return PlaceholderType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Placeholder extends ProtoAdapter<Placeholder> {
    public ProtoAdapter_Placeholder() {
      super(FieldEncoding.LENGTH_DELIMITED, Placeholder.class);
    }

    @Override
    public int encodedSize(Placeholder value) {
      // The repeated adapter sizes each ObjectId as its own tag-5 entry, so an empty list adds 0;
      // the tags listed must match encode so that the length prefix is correct.
      return ProtoAdapter.STRING.encodedSizeWithTag(4, value.id)
          + PlaceholderType.ADAPTER.encodedSizeWithTag(1, value.placeholder_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(5, value.tag_membership)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Placeholder value) throws IOException {
      // Written as tags 4, 1, 3, 5 and then the unknown bytes; decode does not depend on this
      // order.
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.id);
      PlaceholderType.ADAPTER.encodeWithTag(writer, 1, value.placeholder_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.tag_membership);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Placeholder decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.placeholder_type(PlaceholderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A type number missing from fromValue, for example 43, is kept as an unknown varint
              // under tag 1 so it is written back out, while placeholder_type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tag 2 has no case here, so it falls to the default branch and is kept as an unknown
          // field.
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 entry appends one ObjectId, so list order follows the order of the wire
          // entries, and repeats add to the list instead of replacing it.
          case 5: builder.tag_membership.add(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by the wire encoding that nextTag exposed and kept, so
            // they survive a decode and encode round trip.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Placeholder redact(Placeholder value) {
      Builder builder = value.newBuilder();
      // Rewrites each ObjectId in the Builder's list in place, which relies on newBuilder having
      // given the Builder a mutable list; unknown fields are then dropped and id, type and name
      // are kept.
      Internal.redactElements(builder.tag_membership, ObjectId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Placeholder, Builder> {
    public String id;

    public PlaceholderType placeholder_type;

    public String name;

    public List<ObjectId> tag_membership;

    public Builder() {
      // Starting with an empty mutable list lets decode append tag-5 entries without a null check.
      tag_membership = Internal.newMutableList();
    }

    /**
     * Identifier for this item.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The type of the placeholder.
     */
    public Builder placeholder_type(PlaceholderType placeholder_type) {
      this.placeholder_type = placeholder_type;
      return this;
    }

    /**
     * Optional placeholder name.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Deprecated
    public Builder tag_membership(List<ObjectId> tag_membership) {
      // Rejects a list that contains null elements; the list itself is stored as given, so later
      // changes by the caller still reach this Builder until build() wraps it.
      Internal.checkElementsNotNull(tag_membership);
      this.tag_membership = tag_membership;
      return this;
    }

    @Override
    public Placeholder build() {
      // buildUnknownFields supplies the bytes added during decode or copied in by newBuilder.
      return new Placeholder(id, placeholder_type, name, tag_membership, super.buildUnknownFields());
    }
  }
}
