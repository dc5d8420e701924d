/*
 * Models a surcharge as an immutable protobuf message with seven optional fields: id, name and
 * percentage as strings, a calculation phase and a type as enums, a taxable flag, and a nested
 * AutoGratuity message that carries a minimum seat count. Values are gathered in Builder and
 * frozen by build, and newBuilder turns an instance back into a Builder for edits. ADAPTER writes
 * the fields in tag order 1 to 7 followed by the preserved unknown bytes. On decode, enum numbers
 * it cannot map are kept as unknown varints rather than lost. Redaction clears unknown fields at
 * this level and, through the nested adapter, inside auto_gratuity.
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

public final class Surcharge extends Message<Surcharge, Surcharge.Builder> {
  public static final ProtoAdapter<Surcharge> ADAPTER = new ProtoAdapter_Surcharge();

  private static final long serialVersionUID = 0L;

  /**
   * These proto defaults are exposed for callers; the constructors, Builder and ADAPTER leave
   * absent fields null rather than filling them in.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SWEDISH_ROUNDING_PHASE;

  /**
   * Boxed so taxable can be null, meaning not set, which encodeWithTag skips entirely; an explicit
   * false is still written as a one-byte varint.
   */
  public static final Boolean DEFAULT_TAXABLE = false;

  public static final Surcharge.Type DEFAULT_TYPE = Surcharge.Type.AUTO_GRATUITY;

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

  /**
   * Holds only numbers that CalculationPhase maps; an unmapped number read from the wire never
   * reaches this field and is kept in the unknown fields under tag 4 instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean taxable;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Surcharge$Type#ADAPTER"
  )
  public final Surcharge.Type type;

  /**
   * Nested message, encoded with its own length prefix inside this one and compared through
   * AutoGratuity.equals.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.api.items.Surcharge$AutoGratuity#ADAPTER"
  )
  public final Surcharge.AutoGratuity auto_gratuity;

  public Surcharge(String id, String name, String percentage, CalculationPhase calculation_phase, Boolean taxable, Surcharge.Type type, Surcharge.AutoGratuity auto_gratuity) {
    this(id, name, percentage, calculation_phase, taxable, type, auto_gratuity, ByteString.EMPTY);
  }

  public Surcharge(String id, String name, String percentage, CalculationPhase calculation_phase, Boolean taxable, Surcharge.Type type, Surcharge.AutoGratuity auto_gratuity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.percentage = percentage;
    this.calculation_phase = calculation_phase;
    this.taxable = taxable;
    this.type = type;
    this.auto_gratuity = auto_gratuity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.calculation_phase = calculation_phase;
    builder.taxable = taxable;
    builder.type = type;
    builder.auto_gratuity = auto_gratuity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Surcharge)) return false;
    Surcharge o = (Surcharge) other;
    // Compares unknown bytes first, then each of the seven fields with null-tolerant
    // Internal.equals; an enum number kept as unknown makes an instance differ from one where that
    // field was simply absent.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(taxable, o.taxable)
        && Internal.equals(type, o.type)
        && Internal.equals(auto_gratuity, o.auto_gratuity);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 37, with int overflow simply wrapping;
    // a final result of 0 counts as not cached and is recomputed on the next call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (auto_gratuity != null ? auto_gratuity.hashCode() : 0);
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
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (taxable != null) builder.append(", taxable=").append(taxable);
    if (type != null) builder.append(", type=").append(type);
    if (auto_gratuity != null) builder.append(", auto_gratuity=").append(auto_gratuity);
    // Only non-null fields appear: name="Tip" with taxable=true gives "Surcharge{name=Tip,
    // taxable=true}", and if every field is null the result is "Surcharge{}".
    return builder.replace(0, 2, "Surcharge{").append('}').toString();
  }

  /**
   * Mutable holder with no checks; any field may be null when build is called, and none is
   * required.
   */
  public static final class Builder extends Message.Builder<Surcharge, Builder> {
    public String id;

    public String name;

    public String percentage;

    public CalculationPhase calculation_phase;

    public Boolean taxable;

    public Surcharge.Type type;

    public Surcharge.AutoGratuity auto_gratuity;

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

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder taxable(Boolean taxable) {
      this.taxable = taxable;
      return this;
    }

    public Builder type(Surcharge.Type type) {
      this.type = type;
      return this;
    }

    public Builder auto_gratuity(Surcharge.AutoGratuity auto_gratuity) {
      this.auto_gratuity = auto_gratuity;
      return this;
    }

    @Override
    public Surcharge build() {
      // Passes the current field values and the unknown-field bytes gathered so far to the full
      // constructor.
      return new Surcharge(id, name, percentage, calculation_phase, taxable, type, auto_gratuity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Surcharge extends ProtoAdapter<Surcharge> {
    ProtoAdapter_Surcharge() {
      super(FieldEncoding.LENGTH_DELIMITED, Surcharge.class);
    }

    @Override
    public int encodedSize(Surcharge value) {
      // Each null field adds 0; an enum costs one key byte plus the varint of its number, so type
      // AUTO_GRATUITY at tag 6 takes 2 bytes, as does taxable at tag 5, while auto_gratuity adds a
      // key byte, a length prefix and the nested encodedSize.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
          + CalculationPhase.ADAPTER.encodedSizeWithTag(4, value.calculation_phase)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.taxable)
          + Surcharge.Type.ADAPTER.encodedSizeWithTag(6, value.type)
          + Surcharge.AutoGratuity.ADAPTER.encodedSizeWithTag(7, value.auto_gratuity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Surcharge value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
      CalculationPhase.ADAPTER.encodeWithTag(writer, 4, value.calculation_phase);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.taxable);
      Surcharge.Type.ADAPTER.encodeWithTag(writer, 6, value.type);
      Surcharge.AutoGratuity.ADAPTER.encodeWithTag(writer, 7, value.auto_gratuity);
      // Unknown bytes go last, so a field decoded as unknown, such as an unmapped enum number, is
      // re-emitted after the known fields rather than at its original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Surcharge decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The exception carries the unmapped number, which is stored as a VARINT unknown
              // field under tag 4 so re-encoding reproduces it; calculation_phase keeps whatever
              // value it had before.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: {
            try {
              builder.type(Surcharge.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for type: a number such as 2, which Type.fromValue does not map, is
              // kept as an unknown varint at tag 6.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The nested message is decoded by its own adapter within its length prefix; a second
          // tag-7 occurrence replaces the first.
          case 7: builder.auto_gratuity(Surcharge.AutoGratuity.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token must be the one it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Surcharge redact(Surcharge value) {
      Builder builder = value.newBuilder();
      // Redacts the nested message first so its own unknown fields are cleared too; a null
      // auto_gratuity stays null.
      if (builder.auto_gratuity != null) builder.auto_gratuity = Surcharge.AutoGratuity.ADAPTER.redact(builder.auto_gratuity);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with one optional int32, minimum_seat_count at tag 1, following the same
   * builder, equality and adapter pattern as the outer message and keeping its own unknown fields.
   */
  public static final class AutoGratuity extends Message<AutoGratuity, AutoGratuity.Builder> {
    public static final ProtoAdapter<AutoGratuity> ADAPTER = new ProtoAdapter_AutoGratuity();

    private static final long serialVersionUID = 0L;

    /**
     * This default is not applied on decode, so a message without tag 1 yields a null count, not
     * 0.
     */
    public static final Integer DEFAULT_MINIMUM_SEAT_COUNT = 0;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer minimum_seat_count;

    public AutoGratuity(Integer minimum_seat_count) {
      this(minimum_seat_count, ByteString.EMPTY);
    }

    public AutoGratuity(Integer minimum_seat_count, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.minimum_seat_count = minimum_seat_count;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.minimum_seat_count = minimum_seat_count;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AutoGratuity)) return false;
      AutoGratuity o = (AutoGratuity) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(minimum_seat_count, o.minimum_seat_count);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (minimum_seat_count != null ? minimum_seat_count.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (minimum_seat_count != null) builder.append(", minimum_seat_count=").append(minimum_seat_count);
      return builder.replace(0, 2, "AutoGratuity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AutoGratuity, Builder> {
      public Integer minimum_seat_count;

      public Builder() {
      }

      public Builder minimum_seat_count(Integer minimum_seat_count) {
        this.minimum_seat_count = minimum_seat_count;
        return this;
      }

      @Override
      public AutoGratuity build() {
        return new AutoGratuity(minimum_seat_count, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_AutoGratuity extends ProtoAdapter<AutoGratuity> {
      ProtoAdapter_AutoGratuity() {
        super(FieldEncoding.LENGTH_DELIMITED, AutoGratuity.class);
      }

      @Override
      public int encodedSize(AutoGratuity value) {
        // For minimum_seat_count=4 this is 1 key byte plus 1 varint byte, 2 in total; a negative
        // count is sign-extended as int32 and takes 10 varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.minimum_seat_count)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AutoGratuity value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.minimum_seat_count);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AutoGratuity decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.minimum_seat_count(ProtoAdapter.INT32.decode(reader)); break;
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
      public AutoGratuity redact(AutoGratuity value) {
        Builder builder = value.newBuilder();
        // Only unknown fields are removed; the seat count is kept.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested enum, separate from the top-level com.squareup.api.items.Type; inside Surcharge the
   * simple name Type refers to this one, and it defines only AUTO_GRATUITY with value 1.
   */
  public enum Type implements WireEnum {
    AUTO_GRATUITY(1);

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
        case 1: return AUTO_GRATUITY;
        // Unmapped numbers return null, which ProtoAdapter_Surcharge.decode turns into an unknown
        // field by catching the resulting exception.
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
