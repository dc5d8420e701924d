/*
 * Holds one discount line on a bill as an immutable protobuf message, together with its nested
 * messages (Configuration, BackingDetails, DisplayDetails, Amounts) and the ApplicationMethod and
 * BackingType enums. Each message is built through its Builder, whose build() passes every field
 * plus any preserved unknown-field bytes to the full constructor; newBuilder() does the reverse,
 * so a changed copy is made with newBuilder(), then setters, then build(). Each ProtoAdapter
 * writes a message with encodedSize() and encode(), reads it back with decode() by filling a fresh
 * Builder tag by tag, and makes a stripped copy with redact(). The outer adapter hands every
 * nested field to that type's own ADAPTER, so the same steps repeat one level down. The
 * FieldOptions and EnumOptions constants carry metadata (required flags, read and write flows,
 * version ranges) that the encoding and decoding code here never reads.
 */
package com.squareup.protos.client.bills;

import com.google.protobuf.EnumOptions;
import com.google.protobuf.FieldOptions;
import com.squareup.api.items.Discount;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.FieldAccessModes;
import com.squareup.protos.client.Flow;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.Arrays;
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
 * Every field is public, final and may be null; null means the field was absent on the wire. A
 * null field adds nothing to equals mismatches, hashCode, toString or the encoded bytes. The
 * hashCode is cached in the inherited hashCode field after the first call.
 */
public final class DiscountLineItem extends Message<DiscountLineItem, DiscountLineItem.Builder> {
  /**
   * Nothing in this class substitutes this empty string for a null discount_quantity; the
   * constructors and build() store null as given.
   */
  public static final String DEFAULT_DISCOUNT_QUANTITY = "";

  /**
   * Fixed at zero for Java serialization; changing it makes instances serialized with the old
   * value fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Every constructor passes this instance to super(), so each message carries its own codec. It
   * is initialized in textual order, before the static block that fills the FIELD_OPTIONS
   * constants.
   */
  public static final ProtoAdapter<DiscountLineItem> ADAPTER = new ProtoAdapter_DiscountLineItem();

  /**
   * Assigned once in the static block below, which sets squareup_validation_required on it;
   * build() and decode() do not check that flag.
   */
  public static final FieldOptions FIELD_OPTIONS_DISCOUNT_LINE_ITEM_ID_PAIR;

  public static final FieldOptions FIELD_OPTIONS_WRITE_ONLY_BACKING_DETAILS;

  public static final FieldOptions FIELD_OPTIONS_READ_ONLY_DISPLAY_DETAILS;

  public static final FieldOptions FIELD_OPTIONS_AMOUNTS;

  public static final FieldOptions FIELD_OPTIONS_WRITE_ONLY_DELETED;

  /**
   * These three option sets each hold an AppVersionRanges value with two AppVersionRange entries
   * that set only a since string; they are filled in the static block and not read by any code in
   * this class.
   */
  public static final FieldOptions FIELD_OPTIONS_APPLICATION_SCOPE;

  public static final FieldOptions FIELD_OPTIONS_APPLICATION_METHOD;

  public static final FieldOptions FIELD_OPTIONS_DISCOUNT_QUANTITY;

  /**
   * Like the other DEFAULT_ constants, this is never applied by build() or decode(): an absent
   * write_only_deleted stays null rather than false, so code that wants false for a missing value
   * has to test for null itself.
   */
  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  public static final ApplicationScope DEFAULT_APPLICATION_SCOPE = ApplicationScope.UNKNOWN;

  public static final ApplicationMethod DEFAULT_APPLICATION_METHOD = ApplicationMethod.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair discount_line_item_id_pair;

  /**
   * When the discount was created.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  /**
   * Tag 6 though declared third; encode() also writes it third, because encode follows declaration
   * order, not tag order.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$Configuration#ADAPTER"
  )
  public final Configuration configuration;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Boxed Boolean so that an absent field (null) stays distinct from an explicit false;
   * ProtoAdapter.BOOL reads and writes it as a varint under tag 5.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  /**
   * Its enum type is declared outside this class. decode() keeps an unrecognized number for this
   * tag as an unknown field instead of failing.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
  )
  public final ApplicationScope application_scope;

  /**
   * This is the outer ApplicationMethod enum, a different type from
   * DisplayDetails.application_method, which uses Discount.ApplicationMethod.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.DiscountLineItem$ApplicationMethod#ADAPTER"
  )
  public final ApplicationMethod application_method;

  /**
   * Carried as a string; nothing in this class parses or validates its contents.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String discount_quantity;

  /**
   * Convenience form that starts with no unknown fields; decoded messages instead go through the
   * full constructor with the bytes collected by the Builder.
   */
  public DiscountLineItem(IdPair discount_line_item_id_pair, ISO8601Date created_at,
      Configuration configuration, BackingDetails write_only_backing_details,
      DisplayDetails read_only_display_details, Amounts amounts, Boolean write_only_deleted,
      ApplicationScope application_scope, ApplicationMethod application_method,
      String discount_quantity) {
    this(discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, ByteString.EMPTY);
  }

  public DiscountLineItem(IdPair discount_line_item_id_pair, ISO8601Date created_at,
      Configuration configuration, BackingDetails write_only_backing_details,
      DisplayDetails read_only_display_details, Amounts amounts, Boolean write_only_deleted,
      ApplicationScope application_scope, ApplicationMethod application_method,
      String discount_quantity, ByteString unknownFields) {
    // The unknown-field bytes are kept with the message so that encode() can write back fields
    // this code does not know, after the known fields.
    super(ADAPTER, unknownFields);
    this.discount_line_item_id_pair = discount_line_item_id_pair;
    this.created_at = created_at;
    this.configuration = configuration;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.amounts = amounts;
    this.write_only_deleted = write_only_deleted;
    this.application_scope = application_scope;
    this.application_method = application_method;
    this.discount_quantity = discount_quantity;
  }

  /**
   * Copies each field reference and the unknown-field bytes, so newBuilder().build() gives a
   * message equal to this one; only the setters called afterwards change the result.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.discount_line_item_id_pair = discount_line_item_id_pair;
    builder.created_at = created_at;
    builder.configuration = configuration;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.amounts = amounts;
    builder.write_only_deleted = write_only_deleted;
    builder.application_scope = application_scope;
    builder.application_method = application_method;
    builder.discount_quantity = discount_quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiscountLineItem)) return false;
    DiscountLineItem o = (DiscountLineItem) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unknown bytes are not equal. Internal.equals treats two nulls as equal and null against a
    // value as unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(discount_line_item_id_pair, o.discount_line_item_id_pair)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(application_scope, o.application_scope)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(discount_quantity, o.discount_quantity);
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed. If the real hash happens to be 0 it is recomputed on
    // every call, which costs time but still returns the right value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field hash, with 0 for
      // null; for example, running value 2 and a null id pair give 74.
      result = result * 37 + (discount_line_item_id_pair != null ? discount_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (application_scope != null ? application_scope.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (discount_quantity != null ? discount_quantity.hashCode() : 0);
      // Not synchronized: concurrent callers may each compute the hash, but all store the same
      // number.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", "; absent fields are skipped entirely.
    StringBuilder builder = new StringBuilder();
    if (discount_line_item_id_pair != null) builder.append(", discount_line_item_id_pair=").append(discount_line_item_id_pair);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (application_scope != null) builder.append(", application_scope=").append(application_scope);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (discount_quantity != null) builder.append(", discount_quantity=").append(discount_quantity);
    // replace(0, 2, ...) swaps the first ", " for the type name and brace. With only amounts set,
    // ", amounts=X" becomes "DiscountLineItem{amounts=X}". With no fields set the buffer is empty,
    // StringBuilder.replace clamps the end index to 0, and the result is "DiscountLineItem{}".
    return builder.replace(0, 2, "DiscountLineItem{").append('}').toString();
  }

  static {
    // This builder is used only for the first constant; each later constant gets a fresh
    // FieldOptions.Builder, so settings do not carry over between them.
    FieldOptions.Builder builder = new FieldOptions.Builder();
    FIELD_OPTIONS_DISCOUNT_LINE_ITEM_ID_PAIR = builder.squareup_validation_required(true).build();
    // Access modes list the flows that read this field (OPEN_TICKETS_SYNC) and the flows that
    // write it (OPEN_TICKETS_SYNC and PAYMENT_CREATION).
    FIELD_OPTIONS_WRITE_ONLY_BACKING_DETAILS = new FieldOptions.Builder()
        .access_modes(new FieldAccessModes.Builder().read(Arrays.<Flow>asList(Flow.OPEN_TICKETS_SYNC)).write(
          Arrays.<Flow>asList(Flow.OPEN_TICKETS_SYNC, Flow.PAYMENT_CREATION)).build())
        .build();
    // Read in PAYMENT_HISTORY; its write list holds only Flow.NONE.
    FIELD_OPTIONS_READ_ONLY_DISPLAY_DETAILS = new FieldOptions.Builder()
        .access_modes(new FieldAccessModes.Builder().read(Arrays.<Flow>asList(Flow.PAYMENT_HISTORY)).write(
          Arrays.<Flow>asList(Flow.NONE)).build())
        .build();
    FIELD_OPTIONS_AMOUNTS = new FieldOptions.Builder().squareup_validation_required(true).build();
    // The reverse of the display details: the read list holds only Flow.NONE, and the write list
    // holds OPEN_TICKETS_SYNC.
    FIELD_OPTIONS_WRITE_ONLY_DELETED = new FieldOptions.Builder()
        .access_modes(new FieldAccessModes.Builder().read(Arrays.<Flow>asList(Flow.NONE)).write(
          Arrays.<Flow>asList(Flow.OPEN_TICKETS_SYNC)).build())
        .build();
    // Two version ranges that give only since values ("4.13" and "4.16"); the two later constants
    // repeat the same shape with equal since values in both entries.
    FIELD_OPTIONS_APPLICATION_SCOPE = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("4.13").build(),
          new AppVersionRange.Builder().since("4.16").build())).build())
        .build();
    FIELD_OPTIONS_APPLICATION_METHOD = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("4.83").build(),
          new AppVersionRange.Builder().since("4.83").build())).build())
        .build();
    FIELD_OPTIONS_DISCOUNT_QUANTITY = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("5.4").build(),
          new AppVersionRange.Builder().since("5.4").build())).build())
        .build();
  }

  /**
   * Each constant carries the number used on the wire; getValue() gives it for encoding and
   * fromValue() maps it back when decoding.
   */
  public enum ApplicationMethod implements WireEnum {
    UNKNOWN(0),

    MANUAL(1),

    PRICING_RULE(2);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    private ApplicationMethod(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * For example, 2 gives PRICING_RULE and 3 gives null. A new constant needs its own case here,
     * or values of it will decode as unknown.
     */
    public static ApplicationMethod fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return MANUAL;
        case 2: return PRICING_RULE;
        default: return null;
      }
    }

    /**
     * EnumAdapter calls fromValue() while decoding; a null result surfaces as the
     * EnumConstantNotFoundException that the decode() methods catch for enum tags.
     */
    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class);
      }

      @Override
      protected ApplicationMethod fromValue(int value) {
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  /**
   * Nested message whose fields are a Discount, a deprecated single coupon id, a BackingType and a
   * repeated list of coupon ids. It follows the same build, encode, decode and redact pattern as
   * the outer message.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final String DEFAULT_COUPON_ID = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    /**
     * Unlike the outer class, this class builds its options inline in each field initializer
     * rather than in a static block; the resulting values are of the same kind.
     */
    public static final FieldOptions FIELD_OPTIONS_DISCOUNT = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();

    public static final FieldOptions FIELD_OPTIONS_COUPON_ID = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("4.16").build())).build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_BACKING_TYPE = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("?").build(),
          new AppVersionRange.Builder().since("?").build())).build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_COUPON_IDS = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("5.4").build())).build())
        .build();

    /**
     * ITEMS_SERVICE_DISCOUNT is wire value 0. As elsewhere, a missing backing_type stays null and
     * is not replaced by this constant.
     */
    public static final BackingType DEFAULT_BACKING_TYPE = BackingType.ITEMS_SERVICE_DISCOUNT;

    /**
     * The backing discount object from the item service to which this line item corresponds.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Discount#ADAPTER"
    )
    public final Discount discount;

    /**
     * Lives alongside the repeated coupon_ids under tag 4; both are encoded independently and
     * nothing in this class keeps them consistent.
     */
    @Deprecated
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String coupon_id;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem$BackingDetails$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    /**
     * Each element goes on the wire as its own tag-4 record. equals, hashCode and toString call
     * methods on this list directly, so the code relies on it never being null.
     */
    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> coupon_ids;

    public BackingDetails(Discount discount, String coupon_id, BackingType backing_type,
        List<String> coupon_ids) {
      this(discount, coupon_id, backing_type, coupon_ids, ByteString.EMPTY);
    }

    public BackingDetails(Discount discount, String coupon_id, BackingType backing_type,
        List<String> coupon_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.discount = discount;
      this.coupon_id = coupon_id;
      this.backing_type = backing_type;
      // The message keeps its own immutable copy, so later changes to the builder's list do not
      // reach a message that has already been built.
      this.coupon_ids = Internal.immutableCopyOf("coupon_ids", coupon_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.discount = discount;
      builder.coupon_id = coupon_id;
      builder.backing_type = backing_type;
      // Internal.copyOf gives the builder a separate mutable list, so adding to builder.coupon_ids
      // leaves this message's list unchanged.
      builder.coupon_ids = Internal.copyOf("coupon_ids", coupon_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // List.equals checks order and duplicates: ["a", "b"] and ["b", "a"] are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(discount, o.discount)
          && Internal.equals(coupon_id, o.coupon_id)
          && Internal.equals(backing_type, o.backing_type)
          && coupon_ids.equals(o.coupon_ids);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (discount != null ? discount.hashCode() : 0);
        result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        // The List contract makes an empty list hash to 1, so an empty coupon_ids still changes
        // the result: running value r becomes r * 37 + 1.
        result = result * 37 + coupon_ids.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (discount != null) builder.append(", discount=").append(discount);
      if (coupon_id != null) builder.append(", coupon_id=").append(coupon_id);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      // An empty list is left out of the text, the same way null fields are.
      if (!coupon_ids.isEmpty()) builder.append(", coupon_ids=").append(coupon_ids);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    /**
     * Each constant carries its own version ranges besides its wire number: ITEMS_SERVICE_DISCOUNT
     * carries null, and CUSTOM_DISCOUNT carries one range.
     */
    public enum BackingType implements WireEnum {
      ITEMS_SERVICE_DISCOUNT(0, null),

      CUSTOM_DISCOUNT(1, new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
        new AppVersionRange.Builder().since("?").build())).build());

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      public static final EnumOptions ENUM_OPTIONS = new EnumOptions.Builder()
          .enum_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
            new AppVersionRange.Builder().since("?").build(),
            new AppVersionRange.Builder().since("?").build())).build())
          .build();

      private final int value;

      /**
       * Public and may be null (it is for ITEMS_SERVICE_DISCOUNT), so readers must check it before
       * use.
       */
      public final AppVersionRanges enum_value_versions;

      private BackingType(int value, AppVersionRanges enum_value_versions) {
        this.value = value;
        this.enum_value_versions = enum_value_versions;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Only 0 and 1 are known; any other number returns null and ends up as an unknown field in
       * decode().
       */
      public static BackingType fromValue(int value) {
        switch (value) {
          case 0: return ITEMS_SERVICE_DISCOUNT;
          case 1: return CUSTOM_DISCOUNT;
          default: return null;
        }
      }

      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    /**
     * Fields are public, so newBuilder() and callers may set them directly; each setter just
     * assigns the value and returns this for chaining.
     */
    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Discount discount;

      public String coupon_id;

      public BackingType backing_type;

      public List<String> coupon_ids;

      public Builder() {
        // The list starts out empty and mutable, so decode() can call coupon_ids.add without first
        // checking for null.
        coupon_ids = Internal.newMutableList();
      }

      public Builder discount(Discount discount) {
        this.discount = discount;
        return this;
      }

      @Deprecated
      public Builder coupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
        return this;
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      /**
       * Replaces the list rather than adding to it. The caller's own list object is kept until
       * build() copies it, so edits the caller makes to that list before build() show up in the
       * result.
       */
      public Builder coupon_ids(List<String> coupon_ids) {
        Internal.checkElementsNotNull(coupon_ids);
        this.coupon_ids = coupon_ids;
        return this;
      }

      @Override
      public BackingDetails build() {
        // buildUnknownFields() supplies the bytes gathered by addUnknownField during decode(), or
        // those copied in by newBuilder().
        return new BackingDetails(discount, coupon_id, backing_type, coupon_ids, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      /**
       * Must add up exactly what encode() writes, field for field; the total is used as the length
       * prefix when this message is written nested inside another, so a mismatch corrupts the
       * enclosing bytes.
       */
      @Override
      public int encodedSize(BackingDetails value) {
        // The repeated adapter sums each element with its own tag, so three ids cost three tag
        // bytes plus three length-prefixed strings; a null field adds 0.
        return Discount.ADAPTER.encodedSizeWithTag(1, value.discount)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_id)
            + BackingType.ADAPTER.encodedSizeWithTag(3, value.backing_type)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.coupon_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        // Fields are written in tag order 1 to 4, and the preserved unknown bytes are written
        // last.
        Discount.ADAPTER.encodeWithTag(writer, 1, value.discount);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_id);
        BackingType.ADAPTER.encodeWithTag(writer, 3, value.backing_type);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.coupon_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage() must be passed to endMessage() after the loop; nextTag()
        // returns -1 once the end of this message's bytes is reached.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.discount(Discount.ADAPTER.decode(reader)); break;
            case 2: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
            // If the number is not a BackingType, for example 7, the exception carries it and it
            // is kept as a varint unknown field under tag 3. backing_type then stays null, but
            // re-encoding still writes the 7.
            case 3: {
              try {
                builder.backing_type(BackingType.ADAPTER.decode(reader));
              } catch (EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag-4 record adds one string, so the order on the wire becomes the order of the
            // list, and duplicates are kept.
            case 4: builder.coupon_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            // An unrecognized tag is read with the raw adapter for its wire encoding and kept, so
            // a later encode() writes it back unchanged.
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
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        if (builder.discount != null) builder.discount = Discount.ADAPTER.redact(builder.discount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message of display strings (name, percentage, cogs_object_id), an application method of
   * type Discount.ApplicationMethod, and a repeated list of coupon ids.
   */
  public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {
    public static final String DEFAULT_COGS_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .build();

    /**
     * Marked validation-required and given two version ranges with since values "4.18" and "4.16";
     * no code in this class reads either setting.
     */
    public static final FieldOptions FIELD_OPTIONS_COGS_OBJECT_ID = new FieldOptions.Builder()
        .squareup_validation_required(true)
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("4.18").build(),
          new AppVersionRange.Builder().since("4.16").build())).build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_APPLICATION_METHOD = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("4.36").build(),
          new AppVersionRange.Builder().since("4.34").build())).build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_COUPON_IDS = new FieldOptions.Builder()
        .field_versions(new AppVersionRanges.Builder().value(Arrays.<AppVersionRange>asList(
          new AppVersionRange.Builder().since("5.4").build())).build())
        .build();

    /**
     * Typed as Discount.ApplicationMethod, not the outer ApplicationMethod, and never substituted
     * for a null field.
     */
    public static final Discount.ApplicationMethod DEFAULT_APPLICATION_METHOD = Discount.ApplicationMethod.MANUALLY_APPLIED;

    /**
     * The name of the discount.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The "percentage-string" for the value of this discount.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * The link to the discount's associated COGS catalog object ID.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cogs_object_id;

    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.Discount$ApplicationMethod#ADAPTER"
    )
    public final Discount.ApplicationMethod application_method;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> coupon_ids;

    public DisplayDetails(String name, String percentage, String cogs_object_id,
        Discount.ApplicationMethod application_method, List<String> coupon_ids) {
      this(name, percentage, cogs_object_id, application_method, coupon_ids, ByteString.EMPTY);
    }

    public DisplayDetails(String name, String percentage, String cogs_object_id,
        Discount.ApplicationMethod application_method, List<String> coupon_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.percentage = percentage;
      this.cogs_object_id = cogs_object_id;
      this.application_method = application_method;
      // As in BackingDetails, the stored list is an immutable copy, separate from the builder's
      // list.
      this.coupon_ids = Internal.immutableCopyOf("coupon_ids", coupon_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.percentage = percentage;
      builder.cogs_object_id = cogs_object_id;
      builder.application_method = application_method;
      // The builder gets its own mutable copy so that adding ids through the builder leaves this
      // message untouched.
      builder.coupon_ids = Internal.copyOf("coupon_ids", coupon_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      // The four scalar fields use null-tolerant comparison, while coupon_ids uses List.equals,
      // where order and duplicates matter.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(cogs_object_id, o.cogs_object_id)
          && Internal.equals(application_method, o.application_method)
          && coupon_ids.equals(o.coupon_ids);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
        result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
        // An empty list adds 1, following the List hashCode contract.
        result = result * 37 + coupon_ids.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (cogs_object_id != null) builder.append(", cogs_object_id=").append(cogs_object_id);
      if (application_method != null) builder.append(", application_method=").append(application_method);
      if (!coupon_ids.isEmpty()) builder.append(", coupon_ids=").append(coupon_ids);
      // An empty coupon_ids is omitted; with nothing set the result is "DisplayDetails{}".
      return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String name;

      public String percentage;

      public String cogs_object_id;

      public Discount.ApplicationMethod application_method;

      public List<String> coupon_ids;

      public Builder() {
        // Allocated up front so decode() can append tag-5 strings straight away.
        coupon_ids = Internal.newMutableList();
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder cogs_object_id(String cogs_object_id) {
        this.cogs_object_id = cogs_object_id;
        return this;
      }

      public Builder application_method(Discount.ApplicationMethod application_method) {
        this.application_method = application_method;
        return this;
      }

      /**
       * Keeps the caller's list object until build() copies it; it replaces any ids added earlier
       * rather than appending to them.
       */
      public Builder coupon_ids(List<String> coupon_ids) {
        Internal.checkElementsNotNull(coupon_ids);
        this.coupon_ids = coupon_ids;
        return this;
      }

      @Override
      public DisplayDetails build() {
        return new DisplayDetails(name, percentage, cogs_object_id, application_method, coupon_ids, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class);
      }

      /**
       * Must match encode() exactly, field for field, because the sum becomes this message's
       * length prefix when it is nested.
       */
      @Override
      public int encodedSize(DisplayDetails value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.percentage)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cogs_object_id)
            + Discount.ApplicationMethod.ADAPTER.encodedSizeWithTag(4, value.application_method)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.coupon_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.percentage);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cogs_object_id);
        Discount.ApplicationMethod.ADAPTER.encodeWithTag(writer, 4, value.application_method);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.coupon_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.cogs_object_id(ProtoAdapter.STRING.decode(reader)); break;
            // An unrecognized number under tag 4 is kept as a varint unknown field, and
            // application_method stays null.
            case 4: {
              try {
                builder.application_method(Discount.ApplicationMethod.ADAPTER.decode(reader));
              } catch (EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag-5 occurrence appends one id, in the order found on the wire.
            case 5: builder.coupon_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
       * No field here holds a nested message, so redaction only drops unknown fields; all five
       * known fields are copied unchanged.
       */
      @Override
      public DisplayDetails redact(DisplayDetails value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with a percentage string and a Money amount. Nothing here requires either one,
   * or rules out setting both.
   */
  public static final class Configuration extends Message<Configuration, Configuration.Builder> {
    public static final String DEFAULT_VARIABLE_PERCENTAGE = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

    /**
     * The "percentage-string" for the value of this discount.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variable_percentage;

    /**
     * A Money message encoded under tag 2; redact() replaces it with Money.ADAPTER's redacted
     * form.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money variable_amount_money;

    /**
     * Starts with no unknown fields; decode() uses the other constructor through build().
     */
    public Configuration(String variable_percentage, Money variable_amount_money) {
      this(variable_percentage, variable_amount_money, ByteString.EMPTY);
    }

    public Configuration(String variable_percentage, Money variable_amount_money,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.variable_percentage = variable_percentage;
      this.variable_amount_money = variable_amount_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.variable_percentage = variable_percentage;
      builder.variable_amount_money = variable_amount_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      // Unknown fields must match too, so a decoded Configuration with extra tags differs from one
      // built with the same two values.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(variable_percentage, o.variable_percentage)
          && Internal.equals(variable_amount_money, o.variable_amount_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Running value u becomes u * 37 plus the percentage hash, then that times 37 plus the
        // money hash, with 0 for either field when null.
        result = result * 37 + (variable_percentage != null ? variable_percentage.hashCode() : 0);
        result = result * 37 + (variable_amount_money != null ? variable_amount_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (variable_percentage != null) builder.append(", variable_percentage=").append(variable_percentage);
      if (variable_amount_money != null) builder.append(", variable_amount_money=").append(variable_amount_money);
      // With neither field set, the empty buffer yields "Configuration{}", because the replace end
      // index is clamped to 0.
      return builder.replace(0, 2, "Configuration{").append('}').toString();
    }

    /**
     * No constructor is declared because there is no repeated field to allocate.
     */
    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public String variable_percentage;

      public Money variable_amount_money;

      public Builder variable_percentage(String variable_percentage) {
        this.variable_percentage = variable_percentage;
        return this;
      }

      public Builder variable_amount_money(Money variable_amount_money) {
        this.variable_amount_money = variable_amount_money;
        return this;
      }

      @Override
      public Configuration build() {
        return new Configuration(variable_percentage, variable_amount_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      ProtoAdapter_Configuration() {
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class);
      }

      @Override
      public int encodedSize(Configuration value) {
        // The two fields plus the preserved unknown bytes; must stay in step with encode().
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.variable_percentage)
            + Money.ADAPTER.encodedSizeWithTag(2, value.variable_amount_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        // Percentage is written before money, in tag order, and unknown bytes follow both.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variable_percentage);
        Money.ADAPTER.encodeWithTag(writer, 2, value.variable_amount_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier value, so the last one read wins.
            case 1: builder.variable_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.variable_amount_money(Money.ADAPTER.decode(reader)); break;
            // Unknown tags are kept with their original wire encoding so that re-encoding can
            // write them back.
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
      public Configuration redact(Configuration value) {
        // Only the Money field is redacted; variable_percentage is kept as it is and unknown
        // fields are dropped.
        Builder builder = value.newBuilder();
        if (builder.variable_amount_money != null) builder.variable_amount_money = Money.ADAPTER.redact(builder.variable_amount_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message with a single Money field, applied_money.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    /**
     * Sets both squareup_client_derived and squareup_validation_required on the one field; neither
     * flag is checked by build() or decode().
     */
    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
        .squareup_client_derived(true)
        .squareup_validation_required(true)
        .build();

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * Shorthand for an Amounts with no unknown fields.
     */
    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Unknown fields are compared first, then applied_money, with null matching only null.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // If unknownFields hashes to h and applied_money is null, the result is h * 37; a stored 0
        // still triggers recomputation.
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // With applied_money null the buffer is empty and the result is "Amounts{}".
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        // No check is made that applied_money is set; a null value passes straight through to the
        // message.
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Money.ADAPTER gives the tagged size of the nested money, or 0 when it is null, plus the
        // unknown bytes.
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A second tag-1 record replaces the first; the builder keeps only the last one read.
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        // The nested money is replaced by its redacted form, and unknown fields are dropped.
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds the outer message's fields while it is being put together; setters assign and return
   * this, and build() hands every field over unchanged.
   */
  public static final class Builder extends Message.Builder<DiscountLineItem, Builder> {
    public IdPair discount_line_item_id_pair;

    public ISO8601Date created_at;

    public Configuration configuration;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Amounts amounts;

    public Boolean write_only_deleted;

    public ApplicationScope application_scope;

    public ApplicationMethod application_method;

    public String discount_quantity;

    /**
     * Empty because the outer message has no repeated field to allocate.
     */
    public Builder() {
    }

    public Builder discount_line_item_id_pair(IdPair discount_line_item_id_pair) {
      this.discount_line_item_id_pair = discount_line_item_id_pair;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder configuration(Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder application_scope(ApplicationScope application_scope) {
      this.application_scope = application_scope;
      return this;
    }

    public Builder application_method(ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder discount_quantity(String discount_quantity) {
      this.discount_quantity = discount_quantity;
      return this;
    }

    /**
     * Performs no validation: fields whose options mark them as required, such as the id pair and
     * amounts, may still be null in the result.
     */
    @Override
    public DiscountLineItem build() {
      return new DiscountLineItem(discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DiscountLineItem extends ProtoAdapter<DiscountLineItem> {
    ProtoAdapter_DiscountLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DiscountLineItem.class);
    }

    /**
     * Sums the same fields as encode(), in the same order, plus the unknown bytes; any field added
     * to encode() must be added here as well.
     */
    @Override
    public int encodedSize(DiscountLineItem value) {
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.discount_line_item_id_pair)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.created_at)
          + Configuration.ADAPTER.encodedSizeWithTag(6, value.configuration)
          + BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details)
          + DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details)
          + Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.write_only_deleted)
          + ApplicationScope.ADAPTER.encodedSizeWithTag(8, value.application_scope)
          + ApplicationMethod.ADAPTER.encodedSizeWithTag(9, value.application_method)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.discount_quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiscountLineItem value) throws IOException {
      // Writes fields in declaration order (1, 7, 6, 2, ...), not tag order. Protobuf parsers
      // accept fields in any order, and decode() here switches on the tag, so the output reads
      // back the same.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.discount_line_item_id_pair);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.created_at);
      Configuration.ADAPTER.encodeWithTag(writer, 6, value.configuration);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.write_only_deleted);
      ApplicationScope.ADAPTER.encodeWithTag(writer, 8, value.application_scope);
      ApplicationMethod.ADAPTER.encodeWithTag(writer, 9, value.application_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.discount_quantity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiscountLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's bounds to the matching endMessage() call after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Case order mirrors declaration order; only the tag value decides which setter runs.
          case 1: builder.discount_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 7: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.configuration(Configuration.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          // A bool is decoded as a varint; a repeated tag 5 overwrites the earlier value.
          case 5: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // An unknown ApplicationScope number is kept as a varint unknown field under tag 8, and
          // application_scope stays null.
          case 8: {
            try {
              builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same fallback for tag 9: for example a value of 5, which fromValue() does not know, is
          // kept as unknown and written back by encode().
          case 9: {
            try {
              builder.application_method(ApplicationMethod.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.discount_quantity(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is kept as an unknown field with its original encoding, so messages from
          // newer senders survive a decode and re-encode.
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
    public DiscountLineItem redact(DiscountLineItem value) {
      // Starts from a full copy, then replaces each non-null nested message with its own adapter's
      // redacted form; write_only_deleted, application_scope, application_method and
      // discount_quantity are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.discount_line_item_id_pair != null) builder.discount_line_item_id_pair = IdPair.ADAPTER.redact(builder.discount_line_item_id_pair);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.configuration != null) builder.configuration = Configuration.ADAPTER.redact(builder.configuration);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      // Unknown fields are cleared because they cannot be inspected, so encoding the redacted copy
      // leaves them out.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
