/*
 * Immutable Wire protobuf message for a discount with nine optional fields, plus its Builder, two
 * nested enums and the ProtoAdapter that converts it to and from bytes. decode reads each tag into
 * a Builder and then calls build, while newBuilder copies a message back into a Builder for edits.
 * encode and encodedSize walk tags 1 to 9 in the same order and then append the unknown-field
 * bytes kept from decoding. Fields absent from the wire stay null. Enum numbers without a constant
 * are held as unknown fields, so they survive a decode-encode round trip.
 */
package com.squareup.api.items;

import java.io.IOException;

import com.squareup.protos.common.dinero.Money;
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

public final class Discount extends Message<Discount, Discount.Builder> {
  /**
   * Both constructors hand this adapter to the Message superclass, so every instance encodes,
   * decodes and redacts through it.
   */
  public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never filled in by the constructors, the Builder or decode. A field
   * that was never set, or was absent on the wire, stays null, and readers must apply these
   * defaults themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_COLOR = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  public static final Long DEFAULT_AMOUNT = 0L;

  public static final Boolean DEFAULT_PIN_REQUIRED = false;

  /**
   * FIXED is DiscountType number 1.
   */
  public static final Discount.DiscountType DEFAULT_DISCOUNT_TYPE = Discount.DiscountType.FIXED;

  public static final Integer DEFAULT_COMP_ORDINAL = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * Nested Money message; redact replaces it with Money's own redacted form.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money amount;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pin_required;

  /**
   * Written as its enum number. An unrecognised number on the wire leaves this null and is kept
   * under tag 7 among the unknown fields.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.api.items.Discount$DiscountType#ADAPTER"
  )
  public final Discount.DiscountType discount_type;

  /**
   * Same rule as discount_type: an unrecognised number leaves this null and is kept as an unknown
   * field under tag 8.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.Discount$ApplicationMethod#ADAPTER"
  )
  public final Discount.ApplicationMethod application_method;

  /**
   * Where a comp stands in the list of comp reasons (ascending).
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer comp_ordinal;

  /**
   * For values built in code; it starts the message with no unknown fields.
   */
  public Discount(String id, String color, String name, String percentage, Money amount, Boolean pin_required, Discount.DiscountType discount_type, Discount.ApplicationMethod application_method, Integer comp_ordinal) {
    this(id, color, name, percentage, amount, pin_required, discount_type, application_method, comp_ordinal, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, nulls included. unknownFields holds the encoded bytes of
   * tags this class does not model, so encode can write them back out.
   */
  public Discount(String id, String color, String name, String percentage, Money amount, Boolean pin_required, Discount.DiscountType discount_type, Discount.ApplicationMethod application_method, Integer comp_ordinal, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.color = color;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.pin_required = pin_required;
    this.discount_type = discount_type;
    this.application_method = application_method;
    this.comp_ordinal = comp_ordinal;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so calling build on an
   * unchanged copy gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.color = color;
    builder.name = name;
    builder.percentage = percentage;
    builder.amount = amount;
    builder.pin_required = pin_required;
    builder.discount_type = discount_type;
    builder.application_method = application_method;
    builder.comp_ordinal = comp_ordinal;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality. Two discounts with the same known fields but different
   * preserved unknown bytes are therefore not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Discount)) return false;
    Discount o = (Discount) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(color, o.color)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(amount, o.amount)
        && Internal.equals(pin_required, o.pin_required)
        && Internal.equals(discount_type, o.discount_type)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(comp_ordinal, o.comp_ordinal);
  }

  /**
   * The hash is computed lazily and cached in the superclass's hashCode field, where 0 means not
   * yet computed, so a result that is truly 0 is recomputed on every call. Fields are folded in
   * the same order equals checks them, multiplying by 37 at each step and counting null as 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (pin_required != null ? pin_required.hashCode() : 0);
      result = result * 37 + (discount_type != null ? discount_type.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (comp_ordinal != null ? comp_ordinal.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Null fields are left out. Each present field is appended with a leading ", ", and replace(0,
   * 2, ...) swaps the first ", " for the prefix. For example, with id "d1" and name "Ten", the
   * buffer ", id=d1, name=Ten" becomes "Discount{id=d1, name=Ten}". With nothing set the buffer is
   * empty, replace clamps its end to the length, and the result is "Discount{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (color != null) builder.append(", color=").append(color);
    if (name != null) builder.append(", name=").append(name);
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (amount != null) builder.append(", amount=").append(amount);
    if (pin_required != null) builder.append(", pin_required=").append(pin_required);
    if (discount_type != null) builder.append(", discount_type=").append(discount_type);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (comp_ordinal != null) builder.append(", comp_ordinal=").append(comp_ordinal);
    return builder.replace(0, 2, "Discount{").append('}').toString();
  }

  /**
   * Mutable holder with public fields and chaining setters. It does no validation, so build
   * accepts any combination of values, including all nulls.
   */
  public static final class Builder extends Message.Builder<Discount, Builder> {
    public String id;

    public String color;

    public String name;

    public String percentage;

    public Money amount;

    public Boolean pin_required;

    public Discount.DiscountType discount_type;

    public Discount.ApplicationMethod application_method;

    public Integer comp_ordinal;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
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

    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    public Builder pin_required(Boolean pin_required) {
      this.pin_required = pin_required;
      return this;
    }

    public Builder discount_type(Discount.DiscountType discount_type) {
      this.discount_type = discount_type;
      return this;
    }

    public Builder application_method(Discount.ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder comp_ordinal(Integer comp_ordinal) {
      this.comp_ordinal = comp_ordinal;
      return this;
    }

    @Override
    public Discount build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields,
      // such as unmatched enum numbers from decode or fields copied by newBuilder.
      return new Discount(id, color, name, percentage, amount, pin_required, discount_type, application_method, comp_ordinal, super.buildUnknownFields());
    }
  }

  /**
   * How the discount was applied: number 1 or 2 on the wire. Any other number maps to null in
   * fromValue and ends up as an unknown field when decoded.
   */
  public enum ApplicationMethod implements WireEnum {
    COMP(1),
    MANUALLY_APPLIED(2);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    ApplicationMethod(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ApplicationMethod fromValue(int value) {
      switch (value) {
        case 1: return COMP;
        case 2: return MANUALLY_APPLIED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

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
   * Kind of discount, using wire numbers 1 to 3. Numbers outside that range return null from
   * fromValue.
   */
  public enum DiscountType implements WireEnum {
    FIXED(1),
    VARIABLE_PERCENTAGE(2),
    VARIABLE_AMOUNT(3);

    public static final ProtoAdapter<DiscountType> ADAPTER = new ProtoAdapter_DiscountType();

    private final int value;

    DiscountType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DiscountType fromValue(int value) {
      switch (value) {
        case 1: return FIXED;
        case 2: return VARIABLE_PERCENTAGE;
        case 3: return VARIABLE_AMOUNT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DiscountType extends EnumAdapter<DiscountType> {
      ProtoAdapter_DiscountType() {
        super(DiscountType.class);
      }

      @Override
      protected DiscountType fromValue(int value) {
        return DiscountType.fromValue(value);
      }
    }
  }

  /**
   * Nested inside another message, a Discount is written as a length-delimited field. encode must
   * produce exactly the byte count encodedSize reports, so both list the same fields with the same
   * adapters.
   */
  private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
    ProtoAdapter_Discount() {
      super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
    }

    @Override
    public int encodedSize(Discount value) {
      // Each encodedSizeWithTag counts the tag together with its value, and a null field adds
      // nothing. The preserved unknown bytes are added last at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.percentage)
          + Money.ADAPTER.encodedSizeWithTag(5, value.amount)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.pin_required)
          + Discount.DiscountType.ADAPTER.encodedSizeWithTag(7, value.discount_type)
          + Discount.ApplicationMethod.ADAPTER.encodedSizeWithTag(8, value.application_method)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.comp_ordinal)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Discount value) throws IOException {
      // Known fields are written in tag order 1 to 9, skipping nulls. The unknown-field bytes are
      // then copied verbatim, so after a round trip unknown data follows the known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.percentage);
      Money.ADAPTER.encodeWithTag(writer, 5, value.amount);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.pin_required);
      Discount.DiscountType.ADAPTER.encodeWithTag(writer, 7, value.discount_type);
      Discount.ApplicationMethod.ADAPTER.encodeWithTag(writer, 8, value.application_method);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.comp_ordinal);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Discount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, so nextTag returns -1 at its end
      // rather than reading into the enclosing data.
      long token = reader.beginMessage();
      // A tag that appears twice calls its setter twice, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.amount(Money.ADAPTER.decode(reader)); break;
          case 6: builder.pin_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: {
            // A number with no DiscountType constant throws EnumConstantNotFoundException. The
            // catch stores the raw number as a varint unknown field under the same tag:
            // discount_type 9 on the wire becomes unknown field 7 with value 9, and discount_type
            // stays null.
            try {
              builder.discount_type(Discount.DiscountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: {
            try {
              builder.application_method(Discount.ApplicationMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.comp_ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
          // unknown field, so fields this class does not model pass through unchanged.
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
     * Returns a copy in which amount is replaced by Money's redacted form and all unknown fields
     * are dropped. The other fields are copied unchanged.
     */
    @Override
    public Discount redact(Discount value) {
      Builder builder = value.newBuilder();
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
