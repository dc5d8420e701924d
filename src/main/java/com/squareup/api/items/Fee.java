/*
 * Immutable Wire protobuf message for a fee with seven optional fields, together with its Builder,
 * its InclusionType enum and the ProtoAdapter that converts it to and from bytes. The calculation
 * phase is a CalculationPhase from the same package, encoded by that enum's adapter under tag 4.
 * decode fills a Builder tag by tag and calls build. encode and encodedSize walk tags 1 to 7 in
 * the same order and then append the preserved unknown bytes. Absent fields stay null, and
 * unmatched enum numbers are kept as unknown fields.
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

public final class Fee extends Message<Fee, Fee.Builder> {
  /**
   * Both constructors pass this adapter to the Message superclass, so every Fee encodes, decodes
   * and redacts through it.
   */
  public static final ProtoAdapter<Fee> ADAPTER = new ProtoAdapter_Fee();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors, the Builder or decode. An unset
   * field stays null, and callers must fall back to these values themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  /**
   * SWEDISH_ROUNDING_PHASE is CalculationPhase number 1, the lowest number. It is only a named
   * default and is never filled in by decode.
   */
  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.SWEDISH_ROUNDING_PHASE;

  public static final Fee.InclusionType DEFAULT_INCLUSION_TYPE = Fee.InclusionType.ADDITIVE;

  public static final Boolean DEFAULT_ENABLED = false;

  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = false;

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
   * Kept as the text received; nothing in this class parses or checks it.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * A phase number without a CalculationPhase constant leaves this null and is kept as an unknown
   * field under tag 4.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
  )
  public final Fee.InclusionType inclusion_type;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  /**
   * For values built in code; the message starts with no unknown fields.
   */
  public Fee(String id, String name, String percentage, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts) {
    this(id, name, percentage, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, nulls included. unknownFields holds the bytes of unmodelled tags
   * so that encode can write them back.
   */
  public Fee(String id, String name, String percentage, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, Boolean enabled, Boolean applies_to_custom_amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.percentage = percentage;
    this.calculation_phase = calculation_phase;
    this.inclusion_type = inclusion_type;
    this.enabled = enabled;
    this.applies_to_custom_amounts = applies_to_custom_amounts;
  }

  /**
   * Copies all fields and the unknown fields, so building an unchanged copy yields an equal Fee.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.calculation_phase = calculation_phase;
    builder.inclusion_type = inclusion_type;
    builder.enabled = enabled;
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared too, so Fees with matching known fields but different preserved
   * bytes are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Fee)) return false;
    Fee o = (Fee) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(inclusion_type, o.inclusion_type)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts);
  }

  /**
   * The hash is cached in the superclass field after the first call, with 0 meaning not yet
   * computed, so a hash of exactly 0 is recomputed on each call. It folds the fields in equals
   * order, multiplying by 37 and counting null as 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null fields are shown. With name "Tax" and enabled true, the buffer ", name=Tax,
   * enabled=true" has its first two characters replaced, giving "Fee{name=Tax, enabled=true}".
   * With no fields set the result is "Fee{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
    if (enabled != null) builder.append(", enabled=").append(enabled);
    if (applies_to_custom_amounts != null) builder.append(", applies_to_custom_amounts=").append(applies_to_custom_amounts);
    return builder.replace(0, 2, "Fee{").append('}').toString();
  }

  /**
   * Mutable, unvalidated holder. Setters return the Builder for chaining, and any field may be
   * left null.
   */
  public static final class Builder extends Message.Builder<Fee, Builder> {
    public String id;

    public String name;

    public String percentage;

    public CalculationPhase calculation_phase;

    public Fee.InclusionType inclusion_type;

    public Boolean enabled;

    public Boolean applies_to_custom_amounts;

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

    public Builder inclusion_type(Fee.InclusionType inclusion_type) {
      this.inclusion_type = inclusion_type;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    @Override
    public Fee build() {
      // Includes the bytes gathered by addUnknownField(s), such as unmatched enum numbers from
      // decode.
      return new Fee(id, name, percentage, calculation_phase, inclusion_type, enabled, applies_to_custom_amounts, super.buildUnknownFields());
    }
  }

  /**
   * encode must emit exactly the bytes encodedSize counts, so both go through the same fields with
   * the same adapters in tag order.
   */
  private static final class ProtoAdapter_Fee extends ProtoAdapter<Fee> {
    ProtoAdapter_Fee() {
      super(FieldEncoding.LENGTH_DELIMITED, Fee.class);
    }

    @Override
    public int encodedSize(Fee value) {
      // A null field contributes zero bytes; the unknown bytes are counted at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
          + CalculationPhase.ADAPTER.encodedSizeWithTag(4, value.calculation_phase)
          + Fee.InclusionType.ADAPTER.encodedSizeWithTag(5, value.inclusion_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.applies_to_custom_amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Fee value) throws IOException {
      // Nulls are skipped, known fields are written in tag order, and the unknown bytes are
      // appended last and unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
      CalculationPhase.ADAPTER.encodeWithTag(writer, 4, value.calculation_phase);
      Fee.InclusionType.ADAPTER.encodeWithTag(writer, 5, value.inclusion_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.applies_to_custom_amounts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Fee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage limits nextTag to this message's bytes; endMessage(token)
      // closes that range.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          // An unmatched number is caught and stored as a varint unknown field under the same tag.
          // calculation_phase 7 on the wire becomes unknown field 4 with value 7, and
          // calculation_phase stays null.
          case 4: {
            try {
              builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.inclusion_type(Fee.InclusionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.applies_to_custom_amounts(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags beyond 7 are read with the raw adapter for their wire type and kept as unknown
          // fields, so they are written back out on encode.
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
     * Fee has no nested messages to redact, so redaction only drops the unknown fields and copies
     * every known field as it is.
     */
    @Override
    public Fee redact(Fee value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Whether the fee is added on top of the price or already included in it. The wire numbers are 1
   * and 2, and DEFAULT_INCLUSION_TYPE names ADDITIVE.
   */
  public enum InclusionType implements WireEnum {
    ADDITIVE(1),
    INCLUSIVE(2);

    public static final ProtoAdapter<InclusionType> ADAPTER = new ProtoAdapter_InclusionType();

    private final int value;

    InclusionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static InclusionType fromValue(int value) {
      // Any other number yields null, which EnumAdapter reports as EnumConstantNotFoundException
      // during decode.
      switch (value) {
        case 1: return ADDITIVE;
        case 2: return INCLUSIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_InclusionType extends EnumAdapter<InclusionType> {
      ProtoAdapter_InclusionType() {
        super(InclusionType.class);
      }

      @Override
      protected InclusionType fromValue(int value) {
        return InclusionType.fromValue(value);
      }
    }
  }
}
