/*
 * Defines a coupon message with nested Reward and Discount messages and two enums, plus the
 * adapters that turn them into and out of protobuf bytes. Each message is immutable: changes go
 * through newBuilder, which copies every field and the unknown bytes into a mutable Builder, and
 * then build, which makes a new instance. Decoding reads tags in any order into a builder. It
 * keeps unrecognized tags and unrecognized enum numbers as unknown fields so that encode writes
 * them back, and builds at the end. Redaction redacts nested messages and discards unknown fields,
 * while scalar and enum fields stay as they were.
 */
package com.squareup.protos.client.coupons;

import com.squareup.protos.client.ISO8601Date;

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

public final class Coupon extends Message<Coupon, Coupon.Builder> {
  public static final ProtoAdapter<Coupon> ADAPTER = new ProtoAdapter_Coupon();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructors or the Builder. A field left
   * unset stays null, so a Coupon built without a reason has reason == null, not LOYALTY.
   */
  public static final String DEFAULT_COUPON_ID = "";

  public static final Coupon.Reason DEFAULT_REASON = Coupon.Reason.LOYALTY;

  public static final Coupon.ItemConstraintType DEFAULT_ITEM_CONSTRAINT_TYPE = Coupon.ItemConstraintType.CATEGORY;

  public static final String DEFAULT_CODE = "";

  /**
   * Each field's tag here is the number that encode, encodedSize and the decode switch use; all
   * three must agree for the field to round-trip.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reason#ADAPTER"
  )
  public final Coupon.Reason reason;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.coupons.Coupon$Reward#ADAPTER"
  )
  public final Coupon.Reward reward;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.coupons.Coupon$ItemConstraintType#ADAPTER"
  )
  public final Coupon.ItemConstraintType item_constraint_type;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String code;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date expires_at;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.coupons.Coupon$Discount#ADAPTER"
  )
  public final Coupon.Discount discount;

  public Coupon(String coupon_id, Coupon.Reason reason, Coupon.Reward reward, Coupon.ItemConstraintType item_constraint_type, String code, ISO8601Date expires_at, ISO8601Date created_at, Coupon.Discount discount) {
    this(coupon_id, reason, reward, item_constraint_type, code, expires_at, created_at, discount, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks, so any field may be null to mean absent.
   */
  public Coupon(String coupon_id, Coupon.Reason reason, Coupon.Reward reward, Coupon.ItemConstraintType item_constraint_type, String code, ISO8601Date expires_at, ISO8601Date created_at, Coupon.Discount discount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_id = coupon_id;
    this.reason = reason;
    this.reward = reward;
    this.item_constraint_type = item_constraint_type;
    this.code = code;
    this.expires_at = expires_at;
    this.created_at = created_at;
    this.discount = discount;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so building the returned builder unchanged gives
    // a message equal to this one.
    Builder builder = new Builder();
    builder.coupon_id = coupon_id;
    builder.reason = reason;
    builder.reward = reward;
    builder.item_constraint_type = item_constraint_type;
    builder.code = code;
    builder.expires_at = expires_at;
    builder.created_at = created_at;
    builder.discount = discount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coupon)) return false;
    Coupon o = (Coupon) other;
    // Unknown bytes take part in equality, so two coupons with the same known fields but different
    // preserved unknown tags are unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_id, o.coupon_id)
        && Internal.equals(reason, o.reason)
        && Internal.equals(reward, o.reward)
        && Internal.equals(item_constraint_type, o.item_constraint_type)
        && Internal.equals(code, o.code)
        && Internal.equals(expires_at, o.expires_at)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(discount, o.discount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. It
    // starts from the unknown bytes' hash and folds in each field as result * 37 + field hash,
    // with null counting as 0. For example, an unknown hash of 0 with only coupon_id set, hashing
    // to 5, gives 5 after the first step; the remaining seven null fields then multiply it by 37
    // each, wrapping on int overflow.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (reward != null ? reward.hashCode() : 0);
      result = result * 37 + (item_constraint_type != null ? item_constraint_type.hashCode() : 0);
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading comma and space, and replace then swaps the
    // first two characters for the prefix. With coupon_id c1 and code X, the buffer ",
    // coupon_id=c1, code=X" becomes "Coupon{coupon_id=c1, code=X}". With nothing set the buffer is
    // empty, and replace just inserts the prefix, giving "Coupon{}".
    StringBuilder builder = new StringBuilder();
    if (coupon_id != null) builder.append(", coupon_id=").append(coupon_id);
    if (reason != null) builder.append(", reason=").append(reason);
    if (reward != null) builder.append(", reward=").append(reward);
    if (item_constraint_type != null) builder.append(", item_constraint_type=").append(item_constraint_type);
    if (code != null) builder.append(", code=").append(code);
    if (expires_at != null) builder.append(", expires_at=").append(expires_at);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (discount != null) builder.append(", discount=").append(discount);
    return builder.replace(0, 2, "Coupon{").append('}').toString();
  }

  /**
   * Mutable counterpart whose public fields can be set directly or through the chaining setters,
   * none of which validate. build passes the fields to the full constructor together with the
   * unknown bytes gathered by addUnknownField or addUnknownFields.
   */
  public static final class Builder extends Message.Builder<Coupon, Builder> {
    public String coupon_id;

    public Coupon.Reason reason;

    public Coupon.Reward reward;

    public Coupon.ItemConstraintType item_constraint_type;

    public String code;

    public ISO8601Date expires_at;

    public ISO8601Date created_at;

    public Coupon.Discount discount;

    public Builder() {
    }

    public Builder coupon_id(String coupon_id) {
      this.coupon_id = coupon_id;
      return this;
    }

    public Builder reason(Coupon.Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder reward(Coupon.Reward reward) {
      this.reward = reward;
      return this;
    }

    public Builder item_constraint_type(Coupon.ItemConstraintType item_constraint_type) {
      this.item_constraint_type = item_constraint_type;
      return this;
    }

    public Builder code(String code) {
      this.code = code;
      return this;
    }

    public Builder expires_at(ISO8601Date expires_at) {
      this.expires_at = expires_at;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder discount(Coupon.Discount discount) {
      this.discount = discount;
      return this;
    }

    @Override
    public Coupon build() {
      return new Coupon(coupon_id, reason, reward, item_constraint_type, code, expires_at, created_at, discount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coupon extends ProtoAdapter<Coupon> {
    ProtoAdapter_Coupon() {
      super(FieldEncoding.LENGTH_DELIMITED, Coupon.class);
    }

    @Override
    public int encodedSize(Coupon value) {
      // Sums each field's tagged size plus the raw unknown bytes, with Wire's adapters counting a
      // null field as 0 bytes. The total has to match what encode writes, because an enclosing
      // message uses it as this message's length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
          + Coupon.Reason.ADAPTER.encodedSizeWithTag(2, value.reason)
          + Coupon.Reward.ADAPTER.encodedSizeWithTag(3, value.reward)
          + Coupon.ItemConstraintType.ADAPTER.encodedSizeWithTag(4, value.item_constraint_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.expires_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.created_at)
          + Coupon.Discount.ADAPTER.encodedSizeWithTag(8, value.discount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coupon value) throws IOException {
      // Writes the known fields in ascending tag order and appends the preserved unknown bytes
      // last. Tags kept from decoding therefore come out after the known ones, not in their
      // original position.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id);
      Coupon.Reason.ADAPTER.encodeWithTag(writer, 2, value.reason);
      Coupon.Reward.ADAPTER.encodeWithTag(writer, 3, value.reward);
      Coupon.ItemConstraintType.ADAPTER.encodeWithTag(writer, 4, value.item_constraint_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.expires_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.created_at);
      Coupon.Discount.ADAPTER.encodeWithTag(writer, 8, value.discount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage bounds the reader to this message's bytes; the token it returns must go to
      // endMessage once nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag for a singular field calls the setter again and overwrites the earlier
          // value, so the last occurrence wins.
          case 1: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // A reason number that Reason does not define, such as 3, makes the adapter throw. The
            // number is then kept as an unknown varint under tag 2, so reason stays null but
            // re-encoding writes the 3 back.
            try {
              builder.reason(Coupon.Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.reward(Coupon.Reward.ADAPTER.decode(reader)); break;
          case 4: {
            try {
              // Same fallback as for reason: a number outside ItemConstraintType is preserved as
              // an unknown varint under tag 4 instead of failing the decode.
              builder.item_constraint_type(Coupon.ItemConstraintType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.code(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.expires_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.discount(Coupon.Discount.ADAPTER.decode(reader)); break;
          default: {
            // Tags with no case are read with the raw adapter for their wire type and kept, so
            // fields not declared here survive a decode and re-encode.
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
    public Coupon redact(Coupon value) {
      // Starts from a full copy and replaces each present nested message with its redacted form;
      // null fields are skipped rather than passed to the nested adapters. coupon_id, code and
      // both enum fields are kept as they are, and only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.reward != null) builder.reward = Coupon.Reward.ADAPTER.redact(builder.reward);
      if (builder.expires_at != null) builder.expires_at = ISO8601Date.ADAPTER.redact(builder.expires_at);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.discount != null) builder.discount = Coupon.Discount.ADAPTER.redact(builder.discount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire enum whose constants carry their protobuf numbers, 1 and 2; getValue supplies the number
   * on encode, and fromValue maps it back on decode.
   */
  public enum ItemConstraintType implements WireEnum {
    CATEGORY(1),
    VARIATION(2);

    public static final ProtoAdapter<ItemConstraintType> ADAPTER = new ProtoAdapter_ItemConstraintType();

    private final int value;

    ItemConstraintType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ItemConstraintType fromValue(int value) {
      // Any other number, including 0, yields null, which the enum adapter reports as
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 1: return CATEGORY;
        case 2: return VARIATION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ItemConstraintType extends EnumAdapter<ItemConstraintType> {
      ProtoAdapter_ItemConstraintType() {
        super(ItemConstraintType.class);
      }

      @Override
      protected ItemConstraintType fromValue(int value) {
        return ItemConstraintType.fromValue(value);
      }
    }
  }

  /**
   * Nested message holding a scope and a repeated list of ItemConstraint. On an instance the list
   * is never null, because the constructor always assigns it from Internal.immutableCopyOf.
   */
  public static final class Reward extends Message<Reward, Reward.Builder> {
    public static final ProtoAdapter<Reward> ADAPTER = new ProtoAdapter_Reward();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied automatically; a Reward built without a scope has scope == null.
     */
    public static final Scope DEFAULT_SCOPE = Scope.ITEM;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.coupons.Scope#ADAPTER"
    )
    public final Scope scope;

    /**
     * Repeated field. encode writes each element as its own tag-2 entry, and decode appends one
     * element per entry, so list order is kept.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.coupons.ItemConstraint#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ItemConstraint> item_constraint;

    public Reward(Scope scope, List<ItemConstraint> item_constraint) {
      this(scope, item_constraint, ByteString.EMPTY);
    }

    public Reward(Scope scope, List<ItemConstraint> item_constraint, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.scope = scope;
      this.item_constraint = Internal.immutableCopyOf("item_constraint", item_constraint);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.scope = scope;
      builder.item_constraint = Internal.copyOf("item_constraint", item_constraint);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Reward)) return false;
      Reward o = (Reward) other;
      // item_constraint is compared with equals directly, with no null guard, because the
      // constructor always assigns it. List equality depends on order, so the same constraints in
      // a different order are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(scope, o.scope)
          && item_constraint.equals(o.item_constraint);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        result = result * 37 + item_constraint.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (scope != null) builder.append(", scope=").append(scope);
      // An empty list is left out of the text, so a Reward with no scope and no constraints prints
      // as Reward{}.
      if (!item_constraint.isEmpty()) builder.append(", item_constraint=").append(item_constraint);
      return builder.replace(0, 2, "Reward{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Reward, Builder> {
      public Scope scope;

      public List<ItemConstraint> item_constraint;

      public Builder() {
        // Starts with an empty mutable list, so decode can append elements without a null check.
        item_constraint = Internal.newMutableList();
      }

      public Builder scope(Scope scope) {
        this.scope = scope;
        return this;
      }

      public Builder item_constraint(List<ItemConstraint> item_constraint) {
        // Rejects a list that contains a null element. The list itself is stored as given, so
        // later changes the caller makes to it are seen by build.
        Internal.checkElementsNotNull(item_constraint);
        this.item_constraint = item_constraint;
        return this;
      }

      @Override
      public Reward build() {
        return new Reward(scope, item_constraint, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Reward extends ProtoAdapter<Reward> {
      ProtoAdapter_Reward() {
        super(FieldEncoding.LENGTH_DELIMITED, Reward.class);
      }

      @Override
      public int encodedSize(Reward value) {
        // asRepeated wraps the element adapter so that the size covers one tagged entry per
        // element; an empty list adds nothing.
        return Scope.ADAPTER.encodedSizeWithTag(1, value.scope)
            + ItemConstraint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_constraint)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Reward value) throws IOException {
        Scope.ADAPTER.encodeWithTag(writer, 1, value.scope);
        ItemConstraint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_constraint);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Reward decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // A scope number that Scope's adapter cannot resolve is stored as an unknown
                // varint under tag 1 instead of failing the decode.
                builder.scope(Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag-2 entry decodes one ItemConstraint and appends it, so a list of three
            // elements arrives as three separate entries.
            case 2: builder.item_constraint.add(ItemConstraint.ADAPTER.decode(reader)); break;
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
      public Reward redact(Reward value) {
        Builder builder = value.newBuilder();
        // Redacts each constraint in the builder's list, which belongs to the builder rather than
        // to the message, and then drops the unknown bytes.
        Internal.redactElements(builder.item_constraint, ItemConstraint.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message describing a discount through optional fields: id, name, percentage, amount,
   * phase, enabled flag, application method and scope. No setter checks any field, and nothing
   * here ties percentage and amount together.
   */
  public static final class Discount extends Message<Discount, Discount.Builder> {
    public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

    private static final long serialVersionUID = 0L;

    /**
     * As with Coupon's constants, these defaults are never filled in by the constructor or the
     * builder; an unset enabled stays null, not false.
     */
    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final String DEFAULT_PHASE = "";

    public static final Boolean DEFAULT_ENABLED = false;

    public static final String DEFAULT_APPLICATION_METHOD = "";

    public static final Scope DEFAULT_SCOPE = Scope.ITEM;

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

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
    )
    public final com.squareup.protos.common.dinero.Money amount;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String phase;

    /**
     * Boolean rather than boolean, so an absent flag (null) differs from an explicit false. encode
     * skips null but writes false.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enabled;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_method;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.coupons.Scope#ADAPTER"
    )
    public final Scope scope;

    public Discount(String id, String name, String percentage, com.squareup.protos.common.dinero.Money amount, String phase, Boolean enabled, String application_method, Scope scope) {
      this(id, name, percentage, amount, phase, enabled, application_method, scope, ByteString.EMPTY);
    }

    public Discount(String id, String name, String percentage, com.squareup.protos.common.dinero.Money amount, String phase, Boolean enabled, String application_method, Scope scope, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.name = name;
      this.percentage = percentage;
      this.amount = amount;
      this.phase = phase;
      this.enabled = enabled;
      this.application_method = application_method;
      this.scope = scope;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.name = name;
      builder.percentage = percentage;
      builder.amount = amount;
      builder.phase = phase;
      builder.enabled = enabled;
      builder.application_method = application_method;
      builder.scope = scope;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Discount)) return false;
      Discount o = (Discount) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(id, o.id)
          && Internal.equals(name, o.name)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(amount, o.amount)
          && Internal.equals(phase, o.phase)
          && Internal.equals(enabled, o.enabled)
          && Internal.equals(application_method, o.application_method)
          && Internal.equals(scope, o.scope);
    }

    @Override
    public int hashCode() {
      // Uses the same caching and 37-multiplier folding as Coupon.hashCode, with fields taken in
      // declaration order and int overflow wrapping.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (id != null ? id.hashCode() : 0);
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (amount != null ? amount.hashCode() : 0);
        result = result * 37 + (phase != null ? phase.hashCode() : 0);
        result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
        result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
        result = result * 37 + (scope != null ? scope.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (id != null) builder.append(", id=").append(id);
      if (name != null) builder.append(", name=").append(name);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (amount != null) builder.append(", amount=").append(amount);
      if (phase != null) builder.append(", phase=").append(phase);
      if (enabled != null) builder.append(", enabled=").append(enabled);
      if (application_method != null) builder.append(", application_method=").append(application_method);
      if (scope != null) builder.append(", scope=").append(scope);
      return builder.replace(0, 2, "Discount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Discount, Builder> {
      public String id;

      public String name;

      public String percentage;

      public com.squareup.protos.common.dinero.Money amount;

      public String phase;

      public Boolean enabled;

      public String application_method;

      public Scope scope;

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

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder amount(com.squareup.protos.common.dinero.Money amount) {
        this.amount = amount;
        return this;
      }

      public Builder phase(String phase) {
        this.phase = phase;
        return this;
      }

      public Builder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      public Builder application_method(String application_method) {
        this.application_method = application_method;
        return this;
      }

      public Builder scope(Scope scope) {
        this.scope = scope;
        return this;
      }

      @Override
      public Discount build() {
        return new Discount(id, name, percentage, amount, phase, enabled, application_method, scope, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
      ProtoAdapter_Discount() {
        super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
      }

      @Override
      public int encodedSize(Discount value) {
        // Must list the same tags and adapters as encode below. A field added to one but not the
        // other would make the length prefix written by an enclosing Coupon wrong.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
            + com.squareup.protos.common.dinero.Money.ADAPTER.encodedSizeWithTag(4, value.amount)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.phase)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.application_method)
            + Scope.ADAPTER.encodedSizeWithTag(8, value.scope)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Discount value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
        com.squareup.protos.common.dinero.Money.ADAPTER.encodeWithTag(writer, 4, value.amount);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phase);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.application_method);
        Scope.ADAPTER.encodeWithTag(writer, 8, value.scope);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Discount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.amount(com.squareup.protos.common.dinero.Money.ADAPTER.decode(reader)); break;
            case 5: builder.phase(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.application_method(ProtoAdapter.STRING.decode(reader)); break;
            // An unrecognized scope number is preserved as an unknown varint under tag 8, leaving
            // scope null.
            case 8: {
              try {
                builder.scope(Scope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
      public Discount redact(Discount value) {
        Builder builder = value.newBuilder();
        // amount is the only nested message here, so it is the one field passed to a redacting
        // adapter; the strings, the flag and scope stay unchanged.
        if (builder.amount != null) builder.amount = com.squareup.protos.common.dinero.Money.ADAPTER.redact(builder.amount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Enum of coupon reasons numbered 1 and 2. UNKNOWN_REASON is an ordinary constant with number 2,
   * which is distinct from a number that fromValue does not recognize.
   */
  public enum Reason implements WireEnum {
    LOYALTY(1),
    UNKNOWN_REASON(2);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Reason fromValue(int value) {
      // Numbers other than 1 and 2 map to null. During decode this makes the adapter throw
      // EnumConstantNotFoundException, which Coupon's decoder catches and turns into an unknown
      // field.
      switch (value) {
        case 1: return LOYALTY;
        case 2: return UNKNOWN_REASON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter behind Coupon's reason field: it reads the varint and resolves it through fromValue.
     */
    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }
}
