/*
 * Describes a pricing rule as an immutable protobuf message: an id and name, validity conditions,
 * product sets to match, apply to and exclude, a combining mode, a validity window held as
 * strings, and at most one price outcome among a total price, an item price or a discount
 * reference. The single-outcome rule is kept in three places: the constructor rejects more than
 * one, each outcome setter on Builder clears the other two, and decode goes through those setters.
 * ADAPTER converts between instances and protobuf bytes and carries unrecognised fields through a
 * round trip. newBuilder and Builder.build move values between the immutable message and its
 * mutable builder.
 */
package com.squareup.api.items;

import com.google.protobuf.FieldOptions;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.common.dinero.Money;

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

/**
 * A pricing rule: which products it matches and applies to, when it is valid,
 * and the price or discount it sets.
 */
public final class PricingRule extends Message<PricingRule, PricingRule.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PricingRule> ADAPTER = new ProtoAdapter_PricingRule();

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Option set attached to match_products, with squareup_cogs_required set to true.
   */
  public static final FieldOptions FIELD_OPTIONS_MATCH_PRODUCTS =
      new FieldOptions.Builder()
      .squareup_cogs_required(true)
      .build();

  /**
   * Declared default combining mode; the stackable field itself stays null until it is set, and
   * toString and encode treat it as absent.
   */
  public static final Stackable DEFAULT_STACKABLE = Stackable.EXCLUSIVE;

  public static final String DEFAULT_VALID_FROM = "";

  public static final String DEFAULT_VALID_UNTIL = "";

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String id;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String name;

  /**
   * Conditions under which this pricing rule may apply.
   */
  @WireField(
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<ObjectId> validity;

  /**
   * The product-set fields use tags 7, 8 and 12, numbered after the price tags 4 to 6, yet encode
   * writes them before those.
   */
  @WireField(
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      tag = 7
  )
  public final ObjectId match_products;

  @WireField(
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      tag = 8
  )
  public final ObjectId apply_products;

  /**
   * How the rule combines with other rules
   */
  @WireField(
      adapter = "com.squareup.api.items.PricingRule$Stackable#ADAPTER",
      tag = 9
  )
  public final Stackable stackable;

  /**
   * Kept as a plain string; nothing here parses it or checks it against valid_until.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 10
  )
  public final String valid_from;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 11
  )
  public final String valid_until;

  /**
   * Exclude these products from the rules
   */
  @WireField(
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      tag = 12
  )
  public final ObjectId exclude_products;

  /**
   * At most one of total_price, item_price and discount_id may be non-null.
   */
  @WireField(
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER",
      tag = 4
  )
  public final Money total_price;

  @WireField(
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER",
      tag = 5
  )
  public final Money item_price;

  @WireField(
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      tag = 6
  )
  public final ObjectId discount_id;

  public PricingRule(String id, String name, List<ObjectId> validity,
      ObjectId match_products, ObjectId apply_products, Stackable stackable, String valid_from,
      String valid_until, ObjectId exclude_products, Money total_price, Money item_price,
      ObjectId discount_id) {
    this(id, name, validity, match_products, apply_products, stackable, valid_from, valid_until, exclude_products, total_price, item_price, discount_id, ByteString.EMPTY);
  }

  public PricingRule(String id, String name, List<ObjectId> validity,
      ObjectId match_products, ObjectId apply_products, Stackable stackable, String valid_from,
      String valid_until, ObjectId exclude_products, Money total_price, Money item_price,
      ObjectId discount_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Counts the three outcome fields. For example, an item_price together with a discount_id
    // gives 2 and throws, so no path, decode included, can build a rule with two outcomes.
    if (Internal.countNonNull(total_price, item_price, discount_id) > 1) {
      throw new IllegalArgumentException("at most one of total_price, item_price, discount_id may be non-null");
    }
    this.id = id;
    this.name = name;
    // The message keeps the list through Internal.immutableCopyOf; equals, hashCode and toString
    // then use validity without a null check.
    this.validity = Internal.immutableCopyOf("validity", validity);
    this.match_products = match_products;
    this.apply_products = apply_products;
    this.stackable = stackable;
    this.valid_from = valid_from;
    this.valid_until = valid_until;
    this.exclude_products = exclude_products;
    this.total_price = total_price;
    this.item_price = item_price;
    this.discount_id = discount_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    // redact changes builder.validity in place after calling newBuilder, so the builder needs a
    // mutable list of its own rather than this message's list.
    builder.validity = Internal.copyOf("validity", validity);
    builder.match_products = match_products;
    builder.apply_products = apply_products;
    builder.stackable = stackable;
    builder.valid_from = valid_from;
    builder.valid_until = valid_until;
    builder.exclude_products = exclude_products;
    builder.total_price = total_price;
    builder.item_price = item_price;
    builder.discount_id = discount_id;
    // Unknown fields travel with the builder, so build reproduces them unless clearUnknownFields
    // is called first.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingRule)) return false;
    PricingRule o = (PricingRule) other;
    // Internal.equals handles fields that may be null, while validity is compared directly.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && validity.equals(o.validity)
        && Internal.equals(match_products, o.match_products)
        && Internal.equals(apply_products, o.apply_products)
        && Internal.equals(stackable, o.stackable)
        && Internal.equals(valid_from, o.valid_from)
        && Internal.equals(valid_until, o.valid_until)
        && Internal.equals(exclude_products, o.exclude_products)
        && Internal.equals(total_price, o.total_price)
        && Internal.equals(item_price, o.item_price)
        && Internal.equals(discount_id, o.discount_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each step
    // multiplies the running total by 37 and adds the field's hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + validity.hashCode();
      result = result * 37 + (match_products != null ? match_products.hashCode() : 0);
      result = result * 37 + (apply_products != null ? apply_products.hashCode() : 0);
      result = result * 37 + (stackable != null ? stackable.hashCode() : 0);
      result = result * 37 + (valid_from != null ? valid_from.hashCode() : 0);
      result = result * 37 + (valid_until != null ? valid_until.hashCode() : 0);
      result = result * 37 + (exclude_products != null ? exclude_products.hashCode() : 0);
      result = result * 37 + (total_price != null ? total_price.hashCode() : 0);
      result = result * 37 + (item_price != null ? item_price.hashCode() : 0);
      result = result * 37 + (discount_id != null ? discount_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (!validity.isEmpty()) builder.append(", validity=").append(validity);
    if (match_products != null) builder.append(", match_products=").append(match_products);
    if (apply_products != null) builder.append(", apply_products=").append(apply_products);
    if (stackable != null) builder.append(", stackable=").append(stackable);
    if (valid_from != null) builder.append(", valid_from=").append(valid_from);
    if (valid_until != null) builder.append(", valid_until=").append(valid_until);
    if (exclude_products != null) builder.append(", exclude_products=").append(exclude_products);
    if (total_price != null) builder.append(", total_price=").append(total_price);
    if (item_price != null) builder.append(", item_price=").append(item_price);
    if (discount_id != null) builder.append(", discount_id=").append(discount_id);
    // An all-null rule with an empty validity list leaves the builder empty; replace clamps its
    // end to the length and gives PricingRule{}. With only name=Sale set, the result is
    // PricingRule{name=Sale}.
    return builder.replace(0, 2, "PricingRule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PricingRule, Builder> {
    public String id;

    public String name;

    public List<ObjectId> validity;

    public ObjectId match_products;

    public ObjectId apply_products;

    public Stackable stackable;

    public String valid_from;

    public String valid_until;

    public ObjectId exclude_products;

    public Money total_price;

    public Money item_price;

    public ObjectId discount_id;

    public Builder() {
      // Starts with an empty mutable list so decode can add validity entries one at a time without
      // a null check.
      validity = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder validity(List<ObjectId> validity) {
      // Rejects lists with null elements. The list itself is stored as given, so changes made to
      // it before build are seen by build.
      Internal.checkElementsNotNull(validity);
      this.validity = validity;
      return this;
    }

    public Builder match_products(ObjectId match_products) {
      this.match_products = match_products;
      return this;
    }

    public Builder apply_products(ObjectId apply_products) {
      this.apply_products = apply_products;
      return this;
    }

    /**
     * How the rule combines with other rules
     */
    public Builder stackable(Stackable stackable) {
      this.stackable = stackable;
      return this;
    }

    public Builder valid_from(String valid_from) {
      this.valid_from = valid_from;
      return this;
    }

    public Builder valid_until(String valid_until) {
      this.valid_until = valid_until;
      return this;
    }

    /**
     * Exclude these products from the rules
     */
    public Builder exclude_products(ObjectId exclude_products) {
      this.exclude_products = exclude_products;
      return this;
    }

    /**
     * Setting one outcome clears the other two, so the last outcome setter called wins; passing
     * null here leaves all three null.
     */
    public Builder total_price(Money total_price) {
      this.total_price = total_price;
      this.item_price = null;
      this.discount_id = null;
      return this;
    }

    public Builder item_price(Money item_price) {
      this.item_price = item_price;
      this.total_price = null;
      this.discount_id = null;
      return this;
    }

    public Builder discount_id(ObjectId discount_id) {
      this.discount_id = discount_id;
      this.total_price = null;
      this.item_price = null;
      return this;
    }

    @Override
    public PricingRule build() {
      // Goes through the full constructor, so the outcome check runs here too; writing two outcome
      // fields directly through the public builder fields makes this throw.
      return new PricingRule(id, name, validity, match_products, apply_products, stackable, valid_from, valid_until, exclude_products, total_price, item_price, discount_id, super.buildUnknownFields());
    }
  }

  /**
   * Combining modes with their wire numbers 1 to 3.
   */
  public enum Stackable implements WireEnum {
    BASE(1),

    STACKABLE(2),

    EXCLUSIVE(3);

    public static final ProtoAdapter<Stackable> ADAPTER = new ProtoAdapter_Stackable();

    private final int value;

    Stackable(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number to its constant and returns null for any other number, such as 0 or 4.
     */
    public static Stackable fromValue(int value) {
      switch (value) {
        case 1: return BASE;
        case 2: return STACKABLE;
        case 3: return EXCLUSIVE;
        default: return null;
      }
    }

    private static final class ProtoAdapter_Stackable extends EnumAdapter<Stackable> {
      ProtoAdapter_Stackable() {
        super(Stackable.class);
      }

      @Override
      protected Stackable fromValue(int value) {
        // A null result is how an unknown number reaches the base adapter, and decode catches the
        // resulting exception for tag 9.
        return Stackable.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_PricingRule extends ProtoAdapter<PricingRule> {
    public ProtoAdapter_PricingRule() {
      super(FieldEncoding.LENGTH_DELIMITED, PricingRule.class);
    }

    @Override
    public int encodedSize(PricingRule value) {
      // Must cover the same fields as encode, so the size matches the bytes written; the repeated
      // validity adapter sizes each element under tag 3.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(3, value.validity)
          + ObjectId.ADAPTER.encodedSizeWithTag(7, value.match_products)
          + ObjectId.ADAPTER.encodedSizeWithTag(8, value.apply_products)
          + Stackable.ADAPTER.encodedSizeWithTag(9, value.stackable)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.valid_from)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.valid_until)
          + ObjectId.ADAPTER.encodedSizeWithTag(12, value.exclude_products)
          + Money.ADAPTER.encodedSizeWithTag(4, value.total_price)
          + Money.ADAPTER.encodedSizeWithTag(5, value.item_price)
          + ObjectId.ADAPTER.encodedSizeWithTag(6, value.discount_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PricingRule value) throws IOException {
      // Fields are written as tags 1, 2, 3, 7 to 12 and then the outcome tags 4 to 6, followed by
      // the raw unknown fields kept from decoding; a null field adds nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validity);
      ObjectId.ADAPTER.encodeWithTag(writer, 7, value.match_products);
      ObjectId.ADAPTER.encodeWithTag(writer, 8, value.apply_products);
      Stackable.ADAPTER.encodeWithTag(writer, 9, value.stackable);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.valid_from);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.valid_until);
      ObjectId.ADAPTER.encodeWithTag(writer, 12, value.exclude_products);
      Money.ADAPTER.encodeWithTag(writer, 4, value.total_price);
      Money.ADAPTER.encodeWithTag(writer, 5, value.item_price);
      ObjectId.ADAPTER.encodeWithTag(writer, 6, value.discount_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PricingRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 entry is appended, so repeated entries accumulate in wire order.
          case 3: builder.validity.add(ObjectId.ADAPTER.decode(reader)); break;
          case 7: builder.match_products(ObjectId.ADAPTER.decode(reader)); break;
          case 8: builder.apply_products(ObjectId.ADAPTER.decode(reader)); break;
          case 9: {
            // A stackable number with no constant, say 4, is stored as an unknown varint under tag
            // 9 instead of failing the decode. It is written back on re-encode, and stackable
            // keeps whatever value it held before.
            try {
              builder.stackable(Stackable.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.valid_from(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.valid_until(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.exclude_products(ObjectId.ADAPTER.decode(reader)); break;
          // Outcome tags go through the clearing setters, so if the bytes carry both tag 4 and tag
          // 6, only the later one is kept and build does not throw.
          case 4: builder.total_price(Money.ADAPTER.decode(reader)); break;
          case 5: builder.item_price(Money.ADAPTER.decode(reader)); break;
          case 6: builder.discount_id(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept in their raw wire form so encode can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // No field is required, so an empty message decodes to a rule with every field null and an
      // empty validity list.
      return builder.build();
    }

    @Override
    public PricingRule redact(PricingRule value) {
      // Nested messages, including every validity entry, are replaced by their own redacted forms,
      // while the strings and stackable stay as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.validity, ObjectId.ADAPTER);
      if (builder.match_products != null) builder.match_products = ObjectId.ADAPTER.redact(builder.match_products);
      if (builder.apply_products != null) builder.apply_products = ObjectId.ADAPTER.redact(builder.apply_products);
      if (builder.exclude_products != null) builder.exclude_products = ObjectId.ADAPTER.redact(builder.exclude_products);
      if (builder.total_price != null) builder.total_price = Money.ADAPTER.redact(builder.total_price);
      if (builder.item_price != null) builder.item_price = Money.ADAPTER.redact(builder.item_price);
      if (builder.discount_id != null) builder.discount_id = ObjectId.ADAPTER.redact(builder.discount_id);
      // build runs the outcome check again, and it passes because value already held at most one
      // outcome.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
