/*
 * Defines an immutable protocol buffer message for one grouping value with nine optional fields.
 * Seven are nested messages (Device, Employee, ItemCategory, Item, ItemVariation, Discount and the
 * field-less PaymentMethod), one is a device token string and one is a 64-bit millisecond count.
 * Each nested type is a full message with its own Builder and adapter in the same pattern as the
 * outer one, and five of them wrap a NameOrTranslationType. The outer adapter writes fields in tag
 * order 1 to 9 and hands each nested field to that type's own adapter for encoding and redaction.
 * Unrecognised tags are kept as unknown bytes at whatever level they appear.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.protos.beemo.translation_types.NameOrTranslationType;
import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * None of the nine fields is required, and nothing checks that only one is set. A value may carry
 * any mix, including both the top-level device_token and a Device with its own token.
 */
public final class GroupByValue extends Message<GroupByValue, GroupByValue.Builder> {
  /**
   * Shared adapter passed to the Message superclass; Filter refers to it for each element of its
   * repeated tag 2.
   */
  public static final ProtoAdapter<GroupByValue> ADAPTER = new ProtoAdapter_GroupByValue();

  private static final long serialVersionUID = 0L;

  /**
   * Default constants for the scalar fields. Constructors, Builder and decode never read them, so
   * an absent string field is null, not empty.
   */
  public static final String DEFAULT_DEVICE_TOKEN = "";

  public static final String DEFAULT_ITEM_CATEGORY = "";

  public static final String DEFAULT_ITEM = "";

  public static final String DEFAULT_ITEM_VARIATION = "";

  public static final String DEFAULT_DISCOUNT = "";

  /**
   * Boxed as Long to match the field type. Like the string defaults, it is not applied when tag 9
   * is missing, so the field is then null, not 0.
   */
  public static final Long DEFAULT_TRANSACTION_COMPLETED_AT_MS = 0L;

  /**
   * Tag 1 is encoded as a length-delimited nested message through Device's adapter; null means the
   * field is absent and nothing is written for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$Device#ADAPTER"
  )
  public final GroupByValue.Device device;

  /**
   * Tag 2 is a nested Employee message, which carries a token and a name of its own, independent
   * of the tag 3 string.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$Employee#ADAPTER"
  )
  public final GroupByValue.Employee employee;

  /**
   * Tag 3 is a plain string at this level, separate from the token inside the tag 1 Device
   * message; the two are stored, compared, hashed and redacted independently.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_token;

  /**
   * Tags 4 to 7 hold four distinct wrapper types, each with the same single NameOrTranslationType
   * field. Each wrapper's equals checks its own class, so an Item and an ItemCategory with the
   * same name never compare equal.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$ItemCategory#ADAPTER"
  )
  public final GroupByValue.ItemCategory item_category;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$Item#ADAPTER"
  )
  public final GroupByValue.Item item;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$ItemVariation#ADAPTER"
  )
  public final GroupByValue.ItemVariation item_variation;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$Discount#ADAPTER"
  )
  public final GroupByValue.Discount discount;

  /**
   * Tag 8 holds a PaymentMethod, which declares no fields, so setting it records presence only. A
   * non-null value with no unknown fields encodes as the tag followed by a zero length, and null
   * writes nothing.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue$PaymentMethod#ADAPTER"
  )
  public final GroupByValue.PaymentMethod payment_method;

  /**
   * Tag 9 uses INT64 varint encoding, so a negative value takes the full ten bytes on the wire;
   * the boxed Long lets null mean absent.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_completed_at_ms;

  /**
   * Starts the value with no unknown fields; otherwise identical to the full constructor.
   */
  public GroupByValue(GroupByValue.Device device, GroupByValue.Employee employee, String device_token, GroupByValue.ItemCategory item_category, GroupByValue.Item item, GroupByValue.ItemVariation item_variation, GroupByValue.Discount discount, GroupByValue.PaymentMethod payment_method, Long transaction_completed_at_ms) {
    this(device, employee, device_token, item_category, item, item_variation, discount, payment_method, transaction_completed_at_ms, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, with no null or consistency checks. unknownFields goes to the
   * superclass so that encode can append it after the known fields.
   */
  public GroupByValue(GroupByValue.Device device, GroupByValue.Employee employee, String device_token, GroupByValue.ItemCategory item_category, GroupByValue.Item item, GroupByValue.ItemVariation item_variation, GroupByValue.Discount discount, GroupByValue.PaymentMethod payment_method, Long transaction_completed_at_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
    this.employee = employee;
    this.device_token = device_token;
    this.item_category = item_category;
    this.item = item;
    this.item_variation = item_variation;
    this.discount = discount;
    this.payment_method = payment_method;
    this.transaction_completed_at_ms = transaction_completed_at_ms;
  }

  /**
   * Copies each field reference into a fresh Builder, so the builder shares the nested message
   * objects rather than cloning them, and it carries the unknown fields along; redact starts from
   * this full copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.employee = employee;
    builder.device_token = device_token;
    builder.item_category = item_category;
    builder.item = item;
    builder.item_variation = item_variation;
    builder.discount = discount;
    builder.payment_method = payment_method;
    builder.transaction_completed_at_ms = transaction_completed_at_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, so two values with identical known fields still differ when
   * only one was decoded with extra tags. After that, the nine fields are compared in declaration
   * order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupByValue)) return false;
    GroupByValue o = (GroupByValue) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device, o.device)
        && Internal.equals(employee, o.employee)
        && Internal.equals(device_token, o.device_token)
        && Internal.equals(item_category, o.item_category)
        && Internal.equals(item, o.item)
        && Internal.equals(item_variation, o.item_variation)
        && Internal.equals(discount, o.discount)
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(transaction_completed_at_ms, o.transaction_completed_at_ms);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. Starting from the
   * unknown-field hash, each of the nine fields in declaration order multiplies the running value
   * by 37 and adds its own hash, or 0 when null, so reordering these lines changes every hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (device_token != null ? device_token.hashCode() : 0);
      result = result * 37 + (item_category != null ? item_category.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (transaction_completed_at_ms != null ? transaction_completed_at_ms.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields, each with a leading comma and space; replace(0, 2, ...) turns the
   * first of these into the prefix. With only tag 9 set to 5 the text is
   * GroupByValue{transaction_completed_at_ms=5}, and with nothing set it is GroupByValue{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device != null) builder.append(", device=").append(device);
    if (employee != null) builder.append(", employee=").append(employee);
    if (device_token != null) builder.append(", device_token=").append(device_token);
    if (item_category != null) builder.append(", item_category=").append(item_category);
    if (item != null) builder.append(", item=").append(item);
    if (item_variation != null) builder.append(", item_variation=").append(item_variation);
    if (discount != null) builder.append(", discount=").append(discount);
    if (payment_method != null) builder.append(", payment_method=").append(payment_method);
    if (transaction_completed_at_ms != null) builder.append(", transaction_completed_at_ms=").append(transaction_completed_at_ms);
    return builder.replace(0, 2, "GroupByValue{").append('}').toString();
  }

  /**
   * Mutable counterpart used by decode and by newBuilder. Every field starts null, and the fluent
   * setters simply overwrite it, so the last call for a field wins.
   */
  public static final class Builder extends Message.Builder<GroupByValue, Builder> {
    public GroupByValue.Device device;

    public GroupByValue.Employee employee;

    public String device_token;

    public GroupByValue.ItemCategory item_category;

    public GroupByValue.Item item;

    public GroupByValue.ItemVariation item_variation;

    public GroupByValue.Discount discount;

    public GroupByValue.PaymentMethod payment_method;

    public Long transaction_completed_at_ms;

    public Builder() {
    }

    public Builder device(GroupByValue.Device device) {
      this.device = device;
      return this;
    }

    public Builder employee(GroupByValue.Employee employee) {
      this.employee = employee;
      return this;
    }

    public Builder device_token(String device_token) {
      this.device_token = device_token;
      return this;
    }

    public Builder item_category(GroupByValue.ItemCategory item_category) {
      this.item_category = item_category;
      return this;
    }

    public Builder item(GroupByValue.Item item) {
      this.item = item;
      return this;
    }

    public Builder item_variation(GroupByValue.ItemVariation item_variation) {
      this.item_variation = item_variation;
      return this;
    }

    public Builder discount(GroupByValue.Discount discount) {
      this.discount = discount;
      return this;
    }

    public Builder payment_method(GroupByValue.PaymentMethod payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder transaction_completed_at_ms(Long transaction_completed_at_ms) {
      this.transaction_completed_at_ms = transaction_completed_at_ms;
      return this;
    }

    /**
     * Creates the immutable value from the current fields plus the unknown fields gathered through
     * addUnknownField or addUnknownFields; no validation happens at this point.
     */
    @Override
    public GroupByValue build() {
      return new GroupByValue(device, employee, device_token, item_category, item, item_variation, discount, payment_method, transaction_completed_at_ms, super.buildUnknownFields());
    }
  }

  /**
   * Nested message with a single string field at tag 1. Its own adapter, Builder and unknown-field
   * handling follow the outer message's pattern, and an absent tag 1 leaves device_token null
   * rather than DEFAULT_DEVICE_TOKEN.
   */
  public static final class Device extends Message<Device, Device.Builder> {
    public static final ProtoAdapter<Device> ADAPTER = new ProtoAdapter_Device();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DEVICE_TOKEN = "";

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_token;

    public Device(String device_token) {
      this(device_token, ByteString.EMPTY);
    }

    public Device(String device_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.device_token = device_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.device_token = device_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Unknown fields are compared before the token, so a Device decoded with extra tags differs
     * from one built directly with the same token.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Device)) return false;
      Device o = (Device) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(device_token, o.device_token);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (device_token != null ? device_token.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * The token text is appended as is whenever it is non-null; an empty Device prints as
     * Device{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (device_token != null) builder.append(", device_token=").append(device_token);
      return builder.replace(0, 2, "Device{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Device, Builder> {
      public String device_token;

      public Builder() {
      }

      public Builder device_token(String device_token) {
        this.device_token = device_token;
        return this;
      }

      @Override
      public Device build() {
        return new Device(device_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Device extends ProtoAdapter<Device> {
      ProtoAdapter_Device() {
        super(FieldEncoding.LENGTH_DELIMITED, Device.class);
      }

      /**
       * Size and encode cover the same two parts, the tag 1 string and the raw unknown bytes. That
       * keeps the length prefix an enclosing GroupByValue writes in step with the bytes that
       * follow it.
       */
      @Override
      public int encodedSize(Device value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_token)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Device value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_token);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag 1 record replaces the builder's token, so when the stream repeats tag 1 only the
       * last value is kept; other tags are kept as unknown fields.
       */
      @Override
      public Device decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.device_token(ProtoAdapter.STRING.decode(reader)); break;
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
       * Leaves device_token unchanged and removes only the unknown fields, so a redacted Device
       * still carries its token.
       */
      @Override
      public Device redact(Device value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Field-less nested message whose only state is the unknown-field bytes inherited from Message;
   * within the outer message, whether tag 8 is present is the only information it gives.
   */
  public static final class PaymentMethod extends Message<PaymentMethod, PaymentMethod.Builder> {
    public static final ProtoAdapter<PaymentMethod> ADAPTER = new ProtoAdapter_PaymentMethod();

    private static final long serialVersionUID = 0L;

    public PaymentMethod() {
      this(ByteString.EMPTY);
    }

    public PaymentMethod(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * With no declared fields, equality rests entirely on unknown fields. Two instances from the
     * no-argument constructor are equal, but one decoded with an extra tag equals neither.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentMethod)) return false;
      return unknownFields().equals(((PaymentMethod) other).unknownFields());
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Nothing is ever appended, so replace(0, 2, ...) acts on an empty buffer and the result is
     * always PaymentMethod{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "PaymentMethod{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PaymentMethod, Builder> {
      public Builder() {
      }

      @Override
      public PaymentMethod build() {
        return new PaymentMethod(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PaymentMethod extends ProtoAdapter<PaymentMethod> {
      ProtoAdapter_PaymentMethod() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentMethod.class);
      }

      /**
       * The size is only the unknown bytes, so a value from the no-argument constructor has size 0
       * and, when nested, contributes just its tag and a zero length.
       */
      @Override
      public int encodedSize(PaymentMethod value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentMethod value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      /**
       * The switch has only a default branch, so every tag read is stored as an unknown field and
       * written back unchanged by encode.
       */
      @Override
      public PaymentMethod decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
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
       * Clearing unknown fields leaves no state, so every redacted PaymentMethod equals new
       * PaymentMethod().
       */
      @Override
      public PaymentMethod redact(PaymentMethod value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested wrapper around one NameOrTranslationType at tag 1, used for outer tag 4. Item,
   * ItemVariation and Discount follow with the same layout and code, differing only in class.
   */
  public static final class ItemCategory extends Message<ItemCategory, ItemCategory.Builder> {
    public static final ProtoAdapter<ItemCategory> ADAPTER = new ProtoAdapter_ItemCategory();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
    )
    public final NameOrTranslationType name_or_translation_type;

    public ItemCategory(NameOrTranslationType name_or_translation_type) {
      this(name_or_translation_type, ByteString.EMPTY);
    }

    public ItemCategory(NameOrTranslationType name_or_translation_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name_or_translation_type = name_or_translation_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name_or_translation_type = name_or_translation_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ItemCategory)) return false;
      ItemCategory o = (ItemCategory) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name_or_translation_type, o.name_or_translation_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name_or_translation_type != null ? name_or_translation_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name_or_translation_type != null) builder.append(", name_or_translation_type=").append(name_or_translation_type);
      return builder.replace(0, 2, "ItemCategory{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ItemCategory, Builder> {
      public NameOrTranslationType name_or_translation_type;

      public Builder() {
      }

      public Builder name_or_translation_type(NameOrTranslationType name_or_translation_type) {
        this.name_or_translation_type = name_or_translation_type;
        return this;
      }

      @Override
      public ItemCategory build() {
        return new ItemCategory(name_or_translation_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ItemCategory extends ProtoAdapter<ItemCategory> {
      ProtoAdapter_ItemCategory() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemCategory.class);
      }

      /**
       * Adds the nested NameOrTranslationType encoding at tag 1 to the unknown bytes, exactly the
       * two parts that encode writes.
       */
      @Override
      public int encodedSize(ItemCategory value) {
        return NameOrTranslationType.ADAPTER.encodedSizeWithTag(1, value.name_or_translation_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ItemCategory value) throws IOException {
        NameOrTranslationType.ADAPTER.encodeWithTag(writer, 1, value.name_or_translation_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * A repeated tag 1 replaces the earlier name instead of merging into it, because the setter
       * overwrites the builder field.
       */
      @Override
      public ItemCategory decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name_or_translation_type(NameOrTranslationType.ADAPTER.decode(reader)); break;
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
       * When a name is present, redaction is delegated to NameOrTranslationType's adapter; a null
       * name stays null, and unknown fields are cleared in every case.
       */
      @Override
      public ItemCategory redact(ItemCategory value) {
        Builder builder = value.newBuilder();
        if (builder.name_or_translation_type != null) builder.name_or_translation_type = NameOrTranslationType.ADAPTER.redact(builder.name_or_translation_type);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same single-field layout as ItemCategory, used for outer tag 5. Because equals checks the
   * class, an Item never equals an ItemCategory that holds the same name.
   */
  public static final class Item extends Message<Item, Item.Builder> {
    public static final ProtoAdapter<Item> ADAPTER = new ProtoAdapter_Item();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
    )
    public final NameOrTranslationType name_or_translation_type;

    public Item(NameOrTranslationType name_or_translation_type) {
      this(name_or_translation_type, ByteString.EMPTY);
    }

    public Item(NameOrTranslationType name_or_translation_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name_or_translation_type = name_or_translation_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name_or_translation_type = name_or_translation_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Item)) return false;
      Item o = (Item) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name_or_translation_type, o.name_or_translation_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name_or_translation_type != null ? name_or_translation_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name_or_translation_type != null) builder.append(", name_or_translation_type=").append(name_or_translation_type);
      return builder.replace(0, 2, "Item{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Item, Builder> {
      public NameOrTranslationType name_or_translation_type;

      public Builder() {
      }

      public Builder name_or_translation_type(NameOrTranslationType name_or_translation_type) {
        this.name_or_translation_type = name_or_translation_type;
        return this;
      }

      @Override
      public Item build() {
        return new Item(name_or_translation_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Item extends ProtoAdapter<Item> {
      ProtoAdapter_Item() {
        super(FieldEncoding.LENGTH_DELIMITED, Item.class);
      }

      @Override
      public int encodedSize(Item value) {
        return NameOrTranslationType.ADAPTER.encodedSizeWithTag(1, value.name_or_translation_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Item value) throws IOException {
        NameOrTranslationType.ADAPTER.encodeWithTag(writer, 1, value.name_or_translation_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * As in ItemCategory, decode keeps only the last tag 1 name and stores every other tag as
       * unknown bytes.
       */
      @Override
      public Item decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name_or_translation_type(NameOrTranslationType.ADAPTER.decode(reader)); break;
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
       * Redacts the wrapped name through its own adapter when present and drops unknown fields; no
       * other state exists to redact.
       */
      @Override
      public Item redact(Item value) {
        Builder builder = value.newBuilder();
        if (builder.name_or_translation_type != null) builder.name_or_translation_type = NameOrTranslationType.ADAPTER.redact(builder.name_or_translation_type);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same single-field layout again, used for outer tag 6; it is distinct from Item by class, so
   * the two never compare equal.
   */
  public static final class ItemVariation extends Message<ItemVariation, ItemVariation.Builder> {
    public static final ProtoAdapter<ItemVariation> ADAPTER = new ProtoAdapter_ItemVariation();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
    )
    public final NameOrTranslationType name_or_translation_type;

    public ItemVariation(NameOrTranslationType name_or_translation_type) {
      this(name_or_translation_type, ByteString.EMPTY);
    }

    public ItemVariation(NameOrTranslationType name_or_translation_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name_or_translation_type = name_or_translation_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name_or_translation_type = name_or_translation_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ItemVariation)) return false;
      ItemVariation o = (ItemVariation) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name_or_translation_type, o.name_or_translation_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name_or_translation_type != null ? name_or_translation_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name_or_translation_type != null) builder.append(", name_or_translation_type=").append(name_or_translation_type);
      return builder.replace(0, 2, "ItemVariation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ItemVariation, Builder> {
      public NameOrTranslationType name_or_translation_type;

      public Builder() {
      }

      public Builder name_or_translation_type(NameOrTranslationType name_or_translation_type) {
        this.name_or_translation_type = name_or_translation_type;
        return this;
      }

      @Override
      public ItemVariation build() {
        return new ItemVariation(name_or_translation_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ItemVariation extends ProtoAdapter<ItemVariation> {
      ProtoAdapter_ItemVariation() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemVariation.class);
      }

      @Override
      public int encodedSize(ItemVariation value) {
        return NameOrTranslationType.ADAPTER.encodedSizeWithTag(1, value.name_or_translation_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ItemVariation value) throws IOException {
        NameOrTranslationType.ADAPTER.encodeWithTag(writer, 1, value.name_or_translation_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * A repeated tag 1 overwrites the earlier name, and any other tag is kept as unknown bytes
       * for re-encoding.
       */
      @Override
      public ItemVariation decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name_or_translation_type(NameOrTranslationType.ADAPTER.decode(reader)); break;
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
      public ItemVariation redact(ItemVariation value) {
        Builder builder = value.newBuilder();
        if (builder.name_or_translation_type != null) builder.name_or_translation_type = NameOrTranslationType.ADAPTER.redact(builder.name_or_translation_type);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same single-field layout, used for outer tag 7, with the same overwrite-on-repeat decoding and
   * name-only redaction.
   */
  public static final class Discount extends Message<Discount, Discount.Builder> {
    public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
    )
    public final NameOrTranslationType name_or_translation_type;

    public Discount(NameOrTranslationType name_or_translation_type) {
      this(name_or_translation_type, ByteString.EMPTY);
    }

    public Discount(NameOrTranslationType name_or_translation_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name_or_translation_type = name_or_translation_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name_or_translation_type = name_or_translation_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Discount)) return false;
      Discount o = (Discount) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name_or_translation_type, o.name_or_translation_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name_or_translation_type != null ? name_or_translation_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name_or_translation_type != null) builder.append(", name_or_translation_type=").append(name_or_translation_type);
      return builder.replace(0, 2, "Discount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Discount, Builder> {
      public NameOrTranslationType name_or_translation_type;

      public Builder() {
      }

      public Builder name_or_translation_type(NameOrTranslationType name_or_translation_type) {
        this.name_or_translation_type = name_or_translation_type;
        return this;
      }

      @Override
      public Discount build() {
        return new Discount(name_or_translation_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
      ProtoAdapter_Discount() {
        super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
      }

      @Override
      public int encodedSize(Discount value) {
        return NameOrTranslationType.ADAPTER.encodedSizeWithTag(1, value.name_or_translation_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Discount value) throws IOException {
        NameOrTranslationType.ADAPTER.encodeWithTag(writer, 1, value.name_or_translation_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Decoding mirrors the other wrappers: the last tag 1 name wins, and other tags are stored
       * through addUnknownField.
       */
      @Override
      public Discount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name_or_translation_type(NameOrTranslationType.ADAPTER.decode(reader)); break;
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
        if (builder.name_or_translation_type != null) builder.name_or_translation_type = NameOrTranslationType.ADAPTER.redact(builder.name_or_translation_type);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message that pairs an employee token string (tag 1) with a NameOrTranslationType name
   * (tag 2); each may be null independently of the other.
   */
  public static final class Employee extends Message<Employee, Employee.Builder> {
    public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String employee_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.beemo.translation_types.NameOrTranslationType#ADAPTER"
    )
    public final NameOrTranslationType name_or_translation_type;

    public Employee(String employee_token, NameOrTranslationType name_or_translation_type) {
      this(employee_token, name_or_translation_type, ByteString.EMPTY);
    }

    /**
     * Both parts are stored as given, with no check that either is present.
     */
    public Employee(String employee_token, NameOrTranslationType name_or_translation_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.employee_token = employee_token;
      this.name_or_translation_type = name_or_translation_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.employee_token = employee_token;
      builder.name_or_translation_type = name_or_translation_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Employee)) return false;
      Employee o = (Employee) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(employee_token, o.employee_token)
          && Internal.equals(name_or_translation_type, o.name_or_translation_type);
    }

    /**
     * The fold runs over unknown fields, then the token, then the name, each step multiplying by
     * 37 and counting a null part as 0.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
        result = result * 37 + (name_or_translation_type != null ? name_or_translation_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Prints the token before the name, skipping whichever is null; with neither set the text is
     * Employee{}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (employee_token != null) builder.append(", employee_token=").append(employee_token);
      if (name_or_translation_type != null) builder.append(", name_or_translation_type=").append(name_or_translation_type);
      return builder.replace(0, 2, "Employee{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Employee, Builder> {
      public String employee_token;

      public NameOrTranslationType name_or_translation_type;

      public Builder() {
      }

      public Builder employee_token(String employee_token) {
        this.employee_token = employee_token;
        return this;
      }

      public Builder name_or_translation_type(NameOrTranslationType name_or_translation_type) {
        this.name_or_translation_type = name_or_translation_type;
        return this;
      }

      @Override
      public Employee build() {
        return new Employee(employee_token, name_or_translation_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Employee extends ProtoAdapter<Employee> {
      ProtoAdapter_Employee() {
        super(FieldEncoding.LENGTH_DELIMITED, Employee.class);
      }

      /**
       * Adds the same three parts that encode writes: the token at tag 1, the name at tag 2, then
       * the unknown bytes.
       */
      @Override
      public int encodedSize(Employee value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.employee_token)
            + NameOrTranslationType.ADAPTER.encodedSizeWithTag(2, value.name_or_translation_type)
            + value.unknownFields().size();
      }

      /**
       * Writes the token and then the name in tag order, followed by unknown bytes, whatever order
       * they arrived in on decode.
       */
      @Override
      public void encode(ProtoWriter writer, Employee value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.employee_token);
        NameOrTranslationType.ADAPTER.encodeWithTag(writer, 2, value.name_or_translation_type);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 and 2 each overwrite their own builder field independently, so input order between
       * them does not matter, and repeats keep only the last value.
       */
      @Override
      public Employee decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.name_or_translation_type(NameOrTranslationType.ADAPTER.decode(reader)); break;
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
       * Only the name passes through its adapter's redact; employee_token is kept as is, and
       * unknown fields are removed.
       */
      @Override
      public Employee redact(Employee value) {
        Builder builder = value.newBuilder();
        if (builder.name_or_translation_type != null) builder.name_or_translation_type = NameOrTranslationType.ADAPTER.redact(builder.name_or_translation_type);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GroupByValue extends ProtoAdapter<GroupByValue> {
    ProtoAdapter_GroupByValue() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupByValue.class);
    }

    /**
     * Sum of the nine tagged fields plus the unknown bytes. It must stay in step with encode,
     * because enclosing messages such as Filter write this size as the length prefix before the
     * bytes encode produces.
     */
    @Override
    public int encodedSize(GroupByValue value) {
      return GroupByValue.Device.ADAPTER.encodedSizeWithTag(1, value.device)
          + GroupByValue.Employee.ADAPTER.encodedSizeWithTag(2, value.employee)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_token)
          + GroupByValue.ItemCategory.ADAPTER.encodedSizeWithTag(4, value.item_category)
          + GroupByValue.Item.ADAPTER.encodedSizeWithTag(5, value.item)
          + GroupByValue.ItemVariation.ADAPTER.encodedSizeWithTag(6, value.item_variation)
          + GroupByValue.Discount.ADAPTER.encodedSizeWithTag(7, value.discount)
          + GroupByValue.PaymentMethod.ADAPTER.encodedSizeWithTag(8, value.payment_method)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.transaction_completed_at_ms)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order 1 to 9, skipping null ones, then appends the stored
     * unknown bytes unchanged. A decoded value therefore re-encodes its unknown tags after all
     * known ones, wherever they appeared on input.
     */
    @Override
    public void encode(ProtoWriter writer, GroupByValue value) throws IOException {
      GroupByValue.Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      GroupByValue.Employee.ADAPTER.encodeWithTag(writer, 2, value.employee);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_token);
      GroupByValue.ItemCategory.ADAPTER.encodeWithTag(writer, 4, value.item_category);
      GroupByValue.Item.ADAPTER.encodeWithTag(writer, 5, value.item);
      GroupByValue.ItemVariation.ADAPTER.encodeWithTag(writer, 6, value.item_variation);
      GroupByValue.Discount.ADAPTER.encodeWithTag(writer, 7, value.discount);
      GroupByValue.PaymentMethod.ADAPTER.encodeWithTag(writer, 8, value.payment_method);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.transaction_completed_at_ms);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Dispatches on each tag until nextTag returns -1. Known tags decode through the matching
     * nested or scalar adapter and overwrite the builder field, so a repeated tag keeps only its
     * last value, nested messages included. Unknown tags are read by their wire encoding and
     * stored, and the token from beginMessage must go back to endMessage before build.
     */
    @Override
    public GroupByValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device(GroupByValue.Device.ADAPTER.decode(reader)); break;
          case 2: builder.employee(GroupByValue.Employee.ADAPTER.decode(reader)); break;
          case 3: builder.device_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.item_category(GroupByValue.ItemCategory.ADAPTER.decode(reader)); break;
          case 5: builder.item(GroupByValue.Item.ADAPTER.decode(reader)); break;
          case 6: builder.item_variation(GroupByValue.ItemVariation.ADAPTER.decode(reader)); break;
          case 7: builder.discount(GroupByValue.Discount.ADAPTER.decode(reader)); break;
          case 8: builder.payment_method(GroupByValue.PaymentMethod.ADAPTER.decode(reader)); break;
          case 9: builder.transaction_completed_at_ms(ProtoAdapter.INT64.decode(reader)); break;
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
     * Each non-null nested message goes through its own adapter's redact, which also clears that
     * message's unknown fields. device_token and transaction_completed_at_ms are not touched and
     * survive unchanged, as does the token inside Device. The outer unknown fields are dropped
     * last.
     */
    @Override
    public GroupByValue redact(GroupByValue value) {
      Builder builder = value.newBuilder();
      if (builder.device != null) builder.device = GroupByValue.Device.ADAPTER.redact(builder.device);
      if (builder.employee != null) builder.employee = GroupByValue.Employee.ADAPTER.redact(builder.employee);
      if (builder.item_category != null) builder.item_category = GroupByValue.ItemCategory.ADAPTER.redact(builder.item_category);
      if (builder.item != null) builder.item = GroupByValue.Item.ADAPTER.redact(builder.item);
      if (builder.item_variation != null) builder.item_variation = GroupByValue.ItemVariation.ADAPTER.redact(builder.item_variation);
      if (builder.discount != null) builder.discount = GroupByValue.Discount.ADAPTER.redact(builder.discount);
      if (builder.payment_method != null) builder.payment_method = GroupByValue.PaymentMethod.ADAPTER.redact(builder.payment_method);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
