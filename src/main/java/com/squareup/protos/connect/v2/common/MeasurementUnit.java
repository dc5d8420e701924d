/*
 * Defines an immutable protocol-buffer message for a unit of measure with six optional fields: a
 * nested Custom message holding a name and an abbreviation, and five enum fields for area, length,
 * volume, weight and generic units, on tags 1 to 6. A Builder collects field values, and build()
 * hands them with any retained unknown fields to the full constructor; newBuilder() goes the other
 * way. Each type has a ProtoAdapter for the wire form: decode reads tags into a Builder, encode
 * writes the non-null fields in tag order, and encodedSize must match the bytes encode writes.
 * Enum adapters map wire numbers through each enum's fromValue, and a number that maps to no
 * constant is kept as an unknown field rather than dropped. hashCode caches its result in the
 * inherited hash field, which is sound only because every field is final.
 */
package com.squareup.protos.connect.v2.common;

import com.google.protobuf.FieldOptions;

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

public final class MeasurementUnit extends Message<MeasurementUnit, MeasurementUnit.Builder> {
    /**
     * Shared stateless codec for this message, assigned in the static block below. The constructor
     * passes it to the superclass, so it must be set before any instance is built.
     */
    public static final ProtoAdapter<MeasurementUnit> ADAPTER;

    /**
     * The DEFAULT_* constants hold each enum's zero-valued INVALID constant; the constructors and
     * builder leave unset fields null rather than filling in these values.
     */
    public static final Area DEFAULT_AREA_UNIT;

    public static final Generic DEFAULT_GENERIC_UNIT;

    public static final Length DEFAULT_LENGTH_UNIT;

    public static final Volume DEFAULT_VOLUME_UNIT;

    public static final Weight DEFAULT_WEIGHT_UNIT;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Area#ADAPTER", tag = 2)
    public final Area area_unit;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Custom#ADAPTER", tag = 1)
    public final Custom custom_unit;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Generic#ADAPTER", tag = 6)
    public final Generic generic_unit;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Length#ADAPTER", tag = 3)
    public final Length length_unit;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Volume#ADAPTER", tag = 4)
    public final Volume volume_unit;

    @WireField(adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit$Weight#ADAPTER", tag = 5)
    public final Weight weight_unit;

    /**
     * Convenience form for values built in code: passes ByteString.EMPTY, so the message carries
     * no unknown fields.
     */
    public MeasurementUnit(Custom custom, Area area, Length length, Volume volume, Weight weight, Generic generic) {
        this(custom, area, length, volume, weight, generic, ByteString.EMPTY);
    }

    /**
     * Any field may be null, meaning "not set"; nothing here checks that only one unit kind is
     * present.
     */
    public MeasurementUnit(Custom custom_unit, Area area_unit, Length length_unit, Volume volume_unit, Weight weight_unit, Generic generic_unit, ByteString unknownFields) {
        super(MeasurementUnit.ADAPTER, unknownFields);
        this.custom_unit = custom_unit;
        this.area_unit = area_unit;
        this.length_unit = length_unit;
        this.volume_unit = volume_unit;
        this.weight_unit = weight_unit;
        this.generic_unit = generic_unit;
    }

    /**
     * The builder's fields point to the same values as this message, which is harmless because
     * Custom and the enums are immutable.
     */
    public MeasurementUnit.Builder newBuilder() {
        MeasurementUnit.Builder builder = new MeasurementUnit.Builder();
        builder.custom_unit = this.custom_unit;
        builder.area_unit = this.area_unit;
        builder.length_unit = this.length_unit;
        builder.volume_unit = this.volume_unit;
        builder.weight_unit = this.weight_unit;
        builder.generic_unit = this.generic_unit;
        // Carries unknown fields over, so a decode, modify and re-encode cycle keeps tags this
        // class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes and all six fields match;
     * Internal.equals treats two nulls as equal.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }

        if (!(o instanceof MeasurementUnit)) {
            return false;
        }
        MeasurementUnit unit = (MeasurementUnit) o;
        // Any single mismatch makes the conditional yield false; otherwise it returns result,
        // which is still true.
        return (!unknownFields().equals(unit.unknownFields())) || (!Internal.equals(this.custom_unit, unit.custom_unit)) || (!Internal.equals(this.area_unit, unit.area_unit)) || (!Internal.equals(this.length_unit, unit.length_unit)) || (!Internal.equals(this.volume_unit, unit.volume_unit)) || (!Internal.equals(this.weight_unit, unit.weight_unit)) || (!Internal.equals(this.generic_unit, unit.generic_unit)) ? false : result;
    }

    /**
     * Computed lazily and cached in the inherited hashCode field. Zero stands for "not computed
     * yet", so a message whose real hash is 0 is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int unknownHash = unknownFields().hashCode() * 37;
            Custom custom = this.custom_unit;
            // Each step multiplies the running value by 37 before adding the next field's hash,
            // with null counting as 0. Int overflow just wraps, and the fixed field order keeps
            // the result stable.
            int withCustom = (unknownHash + (custom != null ? custom.hashCode() : 0)) * 37;
            Area area = this.area_unit;
            int withArea = (withCustom + (area != null ? area.hashCode() : 0)) * 37;
            Length length = this.length_unit;
            int withLength = (withArea + (length != null ? length.hashCode() : 0)) * 37;
            Volume volume = this.volume_unit;
            int withVolume = (withLength + (volume != null ? volume.hashCode() : 0)) * 37;
            Weight weight = this.weight_unit;
            int withWeight = (withVolume + (weight != null ? weight.hashCode() : 0)) * 37;
            Generic generic = this.generic_unit;
            result = withWeight + (generic != null ? generic.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the non-null fields, each prefixed with ", ".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.custom_unit != null) {
            builder.append(", custom_unit=");
            builder.append(this.custom_unit);
        }
        if (this.area_unit != null) {
            builder.append(", area_unit=");
            builder.append(this.area_unit);
        }
        if (this.length_unit != null) {
            builder.append(", length_unit=");
            builder.append(this.length_unit);
        }
        if (this.volume_unit != null) {
            builder.append(", volume_unit=");
            builder.append(this.volume_unit);
        }
        if (this.weight_unit != null) {
            builder.append(", weight_unit=");
            builder.append(this.weight_unit);
        }
        if (this.generic_unit != null) {
            builder.append(", generic_unit=");
            builder.append(this.generic_unit);
        }
        // Replacing the first two characters turns the leading ", " into the prefix. For example,
        // with only area_unit set, ", area_unit=METRIC_SQUARE_METER" becomes
        // "MeasurementUnit{area_unit=METRIC_SQUARE_METER}". With nothing set, the builder is
        // empty, replace clamps its end to length 0, and the result is "MeasurementUnit{}".
        StringBuilder replace = builder.replace(0, 2, "MeasurementUnit{");
        replace.append('}');
        return replace.toString();
    }

    static {
        // Locals are read before ADAPTER is created. Reading the enum constants triggers each
        // enum's own static initialization, which sets up its ADAPTER.
        Length length = Length.INVALID_LENGTH;
        Volume volume = Volume.INVALID_VOLUME;
        Weight weight = Weight.INVALID_WEIGHT;
        Generic generic = Generic.INVALID_GENERIC_UNIT;
        ADAPTER = new ProtoAdapter_MeasurementUnit();
        DEFAULT_AREA_UNIT = Area.INVALID_AREA;
        DEFAULT_LENGTH_UNIT = length;
        DEFAULT_VOLUME_UNIT = volume;
        DEFAULT_WEIGHT_UNIT = weight;
        DEFAULT_GENERIC_UNIT = generic;
    }

    /**
     * Declaration order differs from the wire numbers, so ordinal() must never be used on the
     * wire. IMPERIAL_ACRE, for example, is ordinal 1 but value 4.
     */
    public enum Area implements WireEnum {
        INVALID_AREA(0),
        IMPERIAL_ACRE(4),
        IMPERIAL_SQUARE_INCH(1),
        IMPERIAL_SQUARE_FOOT(5),
        IMPERIAL_SQUARE_YARD(6),
        IMPERIAL_SQUARE_MILE(7),
        METRIC_SQUARE_CENTIMETER(2),
        METRIC_SQUARE_METER(3),
        METRIC_SQUARE_KILOMETER(8);
        
        public static final ProtoAdapter<Area> ADAPTER;
        private final int value;

        /**
         * Lets the generic EnumAdapter turn a varint into a constant by delegating to fromValue.
         * Wire's EnumAdapter throws EnumConstantNotFoundException when fromValue returns null.
         */
        private static final class ProtoAdapter_Area extends EnumAdapter<Area> {
            ProtoAdapter_Area() {
                super(Area.class);
            }

            protected Area fromValue(int value) {
                return Area.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_Area();
        }

        private Area(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant by explicit cases. 4 gives IMPERIAL_ACRE, and any
         * number outside 0 to 8 gives null, which the adapter reports as an unknown constant.
         */
        public static Area fromValue(int value) {
            switch (value) {
                case 0:
                    return INVALID_AREA;
                case 1:
                    return IMPERIAL_SQUARE_INCH;
                case 2:
                    return METRIC_SQUARE_CENTIMETER;
                case 3:
                    return METRIC_SQUARE_METER;
                case 4:
                    return IMPERIAL_ACRE;
                case 5:
                    return IMPERIAL_SQUARE_FOOT;
                case 6:
                    return IMPERIAL_SQUARE_YARD;
                case 7:
                    return IMPERIAL_SQUARE_MILE;
                case 8:
                    return METRIC_SQUARE_KILOMETER;
                default:
                    return null;
            }
        }

        /**
         * The number written to the wire, taken from the constructor argument rather than from
         * declaration order.
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Mutable, unsynchronised collector of field values. Setters return this for chaining, and a
     * null argument clears the field.
     */
    public static final class Builder extends Message.Builder<MeasurementUnit, Builder> {
        public Area area_unit;
        public Custom custom_unit;
        public Generic generic_unit;
        public Length length_unit;
        public Volume volume_unit;
        public Weight weight_unit;

        public Builder area_unit(Area area_unit) {
            this.area_unit = area_unit;
            return this;
        }

        public Builder custom_unit(Custom custom_unit) {
            this.custom_unit = custom_unit;
            return this;
        }

        public Builder generic_unit(Generic generic_unit) {
            this.generic_unit = generic_unit;
            return this;
        }

        public Builder length_unit(Length length_unit) {
            this.length_unit = length_unit;
            return this;
        }

        public Builder volume_unit(Volume volume_unit) {
            this.volume_unit = volume_unit;
            return this;
        }

        public Builder weight_unit(Weight weight_unit) {
            this.weight_unit = weight_unit;
            return this;
        }

        /**
         * Snapshots the current field values and the unknown fields gathered so far into a new
         * immutable message; the builder may be reused afterwards.
         */
        public MeasurementUnit build() {
            return new MeasurementUnit(this.custom_unit, this.area_unit, this.length_unit, this.volume_unit, this.weight_unit, this.generic_unit, super.buildUnknownFields());
        }
    }

    /**
     * Only two constants. fromValue maps 0 to INVALID_GENERIC_UNIT, 1 to UNIT and every other
     * number to null.
     */
    public enum Generic implements WireEnum {
        INVALID_GENERIC_UNIT(0),
        UNIT(1);
        
        public static final ProtoAdapter<Generic> ADAPTER;
        private final int value;

        private static final class ProtoAdapter_Generic extends EnumAdapter<Generic> {
            ProtoAdapter_Generic() {
                super(Generic.class);
            }

            protected Generic fromValue(int value) {
                return Generic.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_Generic();
        }

        private Generic(int value) {
            this.value = value;
        }

        public static Generic fromValue(int value) {
            if (value == 0) {
                return INVALID_GENERIC_UNIT;
            }
            if (value != 1) {
                return null;
            }
            return UNIT;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Wire numbers again differ from declaration order: METRIC_CENTIMETER is declared sixth but
     * has value 7.
     */
    public enum Length implements WireEnum {
        INVALID_LENGTH(0),
        IMPERIAL_INCH(1),
        IMPERIAL_FOOT(4),
        IMPERIAL_YARD(5),
        IMPERIAL_MILE(6),
        METRIC_MILLIMETER(2),
        METRIC_CENTIMETER(7),
        METRIC_METER(3),
        METRIC_KILOMETER(8);
        
        public static final ProtoAdapter<Length> ADAPTER;
        private final int value;

        private static final class ProtoAdapter_Length extends EnumAdapter<Length> {
            ProtoAdapter_Length() {
                super(Length.class);
            }

            protected Length fromValue(int value) {
                return Length.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_Length();
        }

        private Length(int value) {
            this.value = value;
        }

        /**
         * Checks the wire numbers in order 0 to 8. A number above 8 or below 0 falls through to
         * the final test and returns null, so decoding keeps it as an unknown field.
         */
        public static Length fromValue(int value) {
            if (value == 0) {
                return INVALID_LENGTH;
            }
            if (value == 1) {
                return IMPERIAL_INCH;
            }
            if (value == 2) {
                return METRIC_MILLIMETER;
            }
            if (value == 3) {
                return METRIC_METER;
            }
            if (value == 4) {
                return IMPERIAL_FOOT;
            }
            if (value == 5) {
                return IMPERIAL_YARD;
            }
            if (value == 6) {
                return IMPERIAL_MILE;
            }
            if (value == 7) {
                return METRIC_CENTIMETER;
            }
            if (value != 8) {
                return null;
            }
            return METRIC_KILOMETER;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Values 1 to 11 are all assigned, with METRIC_MILLILITER and METRIC_LITER taking 2 and 3
     * despite being declared last.
     */
    public enum Volume implements WireEnum {
        INVALID_VOLUME(0),
        GENERIC_FLUID_OUNCE(1),
        GENERIC_SHOT(4),
        GENERIC_CUP(5),
        GENERIC_PINT(6),
        GENERIC_QUART(7),
        GENERIC_GALLON(8),
        IMPERIAL_CUBIC_INCH(9),
        IMPERIAL_CUBIC_FOOT(10),
        IMPERIAL_CUBIC_YARD(11),
        METRIC_MILLILITER(2),
        METRIC_LITER(3);
        
        public static final ProtoAdapter<Volume> ADAPTER;
        private final int value;

        private static final class ProtoAdapter_Volume extends EnumAdapter<Volume> {
            ProtoAdapter_Volume() {
                super(Volume.class);
            }

            protected Volume fromValue(int value) {
                return Volume.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_Volume();
        }

        private Volume(int value) {
            this.value = value;
        }

        /**
         * The switch covers 0 to 11 exactly. For example, 9 yields IMPERIAL_CUBIC_INCH and 12
         * yields null.
         */
        public static Volume fromValue(int value) {
            switch (value) {
                case 0:
                    return INVALID_VOLUME;
                case 1:
                    return GENERIC_FLUID_OUNCE;
                case 2:
                    return METRIC_MILLILITER;
                case 3:
                    return METRIC_LITER;
                case 4:
                    return GENERIC_SHOT;
                case 5:
                    return GENERIC_CUP;
                case 6:
                    return GENERIC_PINT;
                case 7:
                    return GENERIC_QUART;
                case 8:
                    return GENERIC_GALLON;
                case 9:
                    return IMPERIAL_CUBIC_INCH;
                case 10:
                    return IMPERIAL_CUBIC_FOOT;
                case 11:
                    return IMPERIAL_CUBIC_YARD;
                default:
                    return null;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * IMPERIAL_POUND and IMPERIAL_STONE are declared second and third but carry values 5 and 6,
     * after the metric units 2 to 4.
     */
    public enum Weight implements WireEnum {
        INVALID_WEIGHT(0),
        IMPERIAL_WEIGHT_OUNCE(1),
        IMPERIAL_POUND(5),
        IMPERIAL_STONE(6),
        METRIC_MILLIGRAM(2),
        METRIC_GRAM(3),
        METRIC_KILOGRAM(4);
        
        public static final ProtoAdapter<Weight> ADAPTER;
        private final int value;

        private static final class ProtoAdapter_Weight extends EnumAdapter<Weight> {
            ProtoAdapter_Weight() {
                super(Weight.class);
            }

            protected Weight fromValue(int value) {
                return Weight.fromValue(value);
            }
        }

        static {
            ADAPTER = new ProtoAdapter_Weight();
        }

        private Weight(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 6; for example, 6 reaches the last branch and
         * gives IMPERIAL_STONE.
         */
        public static Weight fromValue(int value) {
            if (value == 0) {
                return INVALID_WEIGHT;
            }
            if (value == 1) {
                return IMPERIAL_WEIGHT_OUNCE;
            }
            if (value == 2) {
                return METRIC_MILLIGRAM;
            }
            if (value == 3) {
                return METRIC_GRAM;
            }
            if (value == 4) {
                return METRIC_KILOGRAM;
            }
            if (value == 5) {
                return IMPERIAL_POUND;
            }
            if (value != 6) {
                return null;
            }
            return IMPERIAL_STONE;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Nested message for a unit given by free-text name (tag 1) and abbreviation (tag 2), with the
     * same builder, adapter and caching pattern as the outer message.
     */
    public static final class Custom extends Message<Custom, Custom.Builder> {
        public static final ProtoAdapter<Custom> ADAPTER = new ProtoAdapter_Custom();
        /**
         * Empty-string defaults for the two text fields; as with the outer defaults, unset fields
         * stay null instead of taking these values.
         */
        public static final String DEFAULT_ABBREVIATION = "";
        public static final String DEFAULT_NAME = "";
        /**
         * Field-level options for name and abbreviation, both built in the static block below with
         * the required-validation flag set to true. The encode and decode code here does not
         * consult them.
         */
        public static final FieldOptions FIELD_OPTIONS_ABBREVIATION;
        public static final FieldOptions FIELD_OPTIONS_NAME;
        private static final long serialVersionUID = 0;
        /**
         * Tag 2 is declared before tag 1; the field order here has no effect on wire order, which
         * the adapter's encode fixes.
         */
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 2)
        public final String abbreviation;
        @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        public final String name;

        public static final class Builder extends Message.Builder<Custom, Builder> {
            public String abbreviation;
            public String name;

            public Builder abbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
                return this;
            }

            /**
             * Note the argument order: name comes before abbreviation, matching the constructor
             * rather than the setter order in this builder.
             */
            public Custom build() {
                return new Custom(this.name, this.abbreviation, super.buildUnknownFields());
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }
        }

        private static final class ProtoAdapter_Custom extends ProtoAdapter<Custom> {
            public ProtoAdapter_Custom() {
                super(FieldEncoding.LENGTH_DELIMITED, Custom.class);
            }

            /**
             * Mirrors encode exactly: a null field adds nothing, and retained unknown bytes are
             * counted at their raw size, so the length prefix written for an enclosing message is
             * correct.
             */
            public int encodedSize(Custom custom) {
                int nameSize;
                int abbreviationSize = 0;
                if (custom.name != null) {
                    nameSize = ProtoAdapter.STRING.encodedSizeWithTag(1, custom.name);
                } else {
                    nameSize = 0;
                }
                if (custom.abbreviation != null) {
                    abbreviationSize = ProtoAdapter.STRING.encodedSizeWithTag(2, custom.abbreviation);
                }
                return nameSize + abbreviationSize + custom.unknownFields().size();
            }

            /**
             * beginMessage returns a token that endMessage must receive when nextTag reports -1 at
             * the end of this message's bytes. If a tag repeats, the later value overwrites the
             * earlier one in the builder.
             */
            public Custom decode(ProtoReader protoReader) throws IOException {
                Builder builder = new Builder();
                long beginMessage = protoReader.beginMessage();
                while (true) {
                    int nextTag = protoReader.nextTag();
                    if (nextTag == -1) {
                        protoReader.endMessage(beginMessage);
                        return builder.build();
                    } else if (nextTag == 1) {
                        builder.name(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.abbreviation(ProtoAdapter.STRING.decode(protoReader));
                    }
                }
            }

            /**
             * Writes name before abbreviation and skips nulls, so an empty Custom encodes to just
             * its unknown bytes.
             */
            public void encode(ProtoWriter protoWriter, Custom custom) throws IOException {
                if (custom.name != null) {
                    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, custom.name);
                }
                if (custom.abbreviation != null) {
                    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, custom.abbreviation);
                }
                // Unknown fields are appended after the known ones, so a field that arrived
                // between known tags moves to the end on re-encode.
                protoWriter.writeBytes(custom.unknownFields());
            }

            /**
             * Keeps name and abbreviation and drops only the unknown fields, since neither known
             * field is marked for redaction.
             */
            public Custom redact(Custom custom) {
                Builder newBuilder = custom.newBuilder();
                newBuilder.clearUnknownFields();
                return newBuilder.build();
            }
        }

        static {
            // One boxed true is shared by both option builders, giving both fields the same
            // required setting.
            Boolean required = true;
            FIELD_OPTIONS_NAME = new FieldOptions.Builder().squareup_validation_required(required).build();
            FIELD_OPTIONS_ABBREVIATION = new FieldOptions.Builder().squareup_validation_required(required).build();
        }

        /**
         * No-unknown-fields form; the full constructor is used by build() to carry bytes read
         * during decoding.
         */
        public Custom(String name, String abbreviation) {
            this(name, abbreviation, ByteString.EMPTY);
        }

        public Custom(String name, String abbreviation, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.name = name;
            this.abbreviation = abbreviation;
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.name = this.name;
            builder.abbreviation = this.abbreviation;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Equality covers unknown bytes too, so two values with the same name and abbreviation but
         * different retained unknown fields are not equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Custom)) {
                return false;
            }
            Custom custom = (Custom) obj;
            if (!unknownFields().equals(custom.unknownFields()) || !Internal.equals(this.name, custom.name) || !Internal.equals(this.abbreviation, custom.abbreviation)) {
                return false;
            }
            return true;
        }

        /**
         * Returns the cached value unless it is 0; a real hash of 0 is recomputed each call.
         */
        public int hashCode() {
            int cached = this.hashCode;
            if (cached != 0) {
                return cached;
            }
            // For example, unknown hash 2, name hash 3 and a null abbreviation give (2*37 + 3)*37
            // + 0 = 77*37 = 2849.
            int partial = ((unknownFields().hashCode() * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37;
            String abbreviation = this.abbreviation;
            int result = partial + (abbreviation != null ? abbreviation.hashCode() : 0);
            this.hashCode = result;
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (this.name != null) {
                sb.append(", name=");
                sb.append(this.name);
            }
            if (this.abbreviation != null) {
                sb.append(", abbreviation=");
                sb.append(this.abbreviation);
            }
            // Same trick as the outer toString: drops the leading ", ", and an empty builder
            // yields "Custom{}".
            StringBuilder replace = sb.replace(0, 2, "Custom{");
            replace.append('}');
            return replace.toString();
        }
    }

    /**
     * Codec for the outer message. It delegates each field to its type's ADAPTER under the fixed
     * tags 1 to 6 and handles unknown tags and unknown enum numbers itself.
     */
    private static final class ProtoAdapter_MeasurementUnit extends ProtoAdapter<MeasurementUnit> {
        public ProtoAdapter_MeasurementUnit() {
            super(FieldEncoding.LENGTH_DELIMITED, MeasurementUnit.class);
        }

        /**
         * Wire's encodedSizeWithTag returns 0 for a null value, so unset fields add nothing. The
         * sum must equal what encode writes, field for field.
         */
        public int encodedSize(MeasurementUnit measurementUnit) {
            return Custom.ADAPTER.encodedSizeWithTag(1, measurementUnit.custom_unit) + Area.ADAPTER.encodedSizeWithTag(2, measurementUnit.area_unit) + Length.ADAPTER.encodedSizeWithTag(3, measurementUnit.length_unit) + Volume.ADAPTER.encodedSizeWithTag(4, measurementUnit.volume_unit) + Weight.ADAPTER.encodedSizeWithTag(5, measurementUnit.weight_unit) + Generic.ADAPTER.encodedSizeWithTag(6, measurementUnit.generic_unit) + measurementUnit.unknownFields().size();
        }

        /**
         * Reads fields until nextTag returns -1, closes the message with the token from
         * beginMessage, then builds. Tag 1 is a nested length-delimited Custom, and tags 2 to 6
         * are enum varints.
         */
        public MeasurementUnit decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.custom_unit(Custom.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    // An enum number with no constant makes the adapter throw
                    // EnumConstantNotFoundException. For example, area value 9 is caught and
                    // stored as unknown field (2, VARINT, 9), and area_unit keeps whatever it held
                    // before.
                    try {
                        builder.area_unit(Area.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Recording the raw number under its own tag keeps it through re-encoding,
                        // even though this class cannot represent it as an Area.
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag == 3) {
                    try {
                        builder.length_unit(Length.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag == 4) {
                    try {
                        builder.volume_unit(Volume.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag == 5) {
                    try {
                        builder.weight_unit(Weight.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag != 6) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    try {
                        builder.generic_unit(Generic.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * Known fields go out in ascending tag order, and Wire's encodeWithTag writes nothing for
         * a null value.
         */
        public void encode(ProtoWriter protoWriter, MeasurementUnit measurementUnit) throws IOException {
            Custom.ADAPTER.encodeWithTag(protoWriter, 1, measurementUnit.custom_unit);
            Area.ADAPTER.encodeWithTag(protoWriter, 2, measurementUnit.area_unit);
            Length.ADAPTER.encodeWithTag(protoWriter, 3, measurementUnit.length_unit);
            Volume.ADAPTER.encodeWithTag(protoWriter, 4, measurementUnit.volume_unit);
            Weight.ADAPTER.encodeWithTag(protoWriter, 5, measurementUnit.weight_unit);
            Generic.ADAPTER.encodeWithTag(protoWriter, 6, measurementUnit.generic_unit);
            // Unknown bytes, including enum numbers kept during decoding, are written last and in
            // the order they were gathered.
            protoWriter.writeBytes(measurementUnit.unknownFields());
        }

        /**
         * Redacts the nested Custom through its own adapter and drops unknown fields at this
         * level, while the five enum fields pass through unchanged.
         */
        public MeasurementUnit redact(MeasurementUnit measurementUnit) {
            Builder newBuilder = measurementUnit.newBuilder();
            if (newBuilder.custom_unit != null) {
                newBuilder.custom_unit = Custom.ADAPTER.redact(newBuilder.custom_unit);
            }
            // Clearing here also drops enum numbers that decoding stored as unknown fields, so a
            // redacted message loses them.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
