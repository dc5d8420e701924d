/*
 * Defines a protobuf message holding two ordered lists of tenders. It also defines each tender,
 * with fields for an enum type, an int32 id and an int64 amount, and the enum of eight tender
 * types. Each message class pairs an immutable instance, a mutable Builder and a private
 * ProtoAdapter. Decode reads tags into a fresh Builder and calls build, newBuilder goes the other
 * way, and encode writes the declared fields in tag order followed by the preserved unknown
 * fields. TenderSettings hands every list element to Tender.ADAPTER, and Tender hands its type
 * field to TenderType.ADAPTER, so the three adapters nest and redaction walks the same nesting.
 */
package com.squareup.protos.client.devicesettings;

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

public final class TenderSettings extends Message<TenderSettings, TenderSettings.Builder> {
  /**
   * Adapter shared by every instance (it is passed to super) and by any message that nests this
   * one. encodedSize and encode must cover the same fields the same way, since a size that
   * disagrees with the written bytes corrupts any enclosing message.
   */
  public static final ProtoAdapter<TenderSettings> ADAPTER = new ProtoAdapter_TenderSettings();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated field 1 is written as one tag-1 entry per element, and decode appends entries in the
   * order read, so list order survives a round trip.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderSettings.Tender> primary_tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.devicesettings.TenderSettings$Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderSettings.Tender> secondary_tender;

  /**
   * Constructor for messages with no extra data: it passes ByteString.EMPTY, so equals and
   * hashCode treat the result like any decoded message without unknown fields.
   */
  public TenderSettings(List<TenderSettings.Tender> primary_tender, List<TenderSettings.Tender> secondary_tender) {
    this(primary_tender, secondary_tender, ByteString.EMPTY);
  }

  public TenderSettings(List<TenderSettings.Tender> primary_tender, List<TenderSettings.Tender> secondary_tender, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.primary_tender = Internal.immutableCopyOf("primary_tender", primary_tender);
    this.secondary_tender = Internal.immutableCopyOf("secondary_tender", secondary_tender);
  }

  @Override
  public Builder newBuilder() {
    // Seeds a Builder with this message's lists and unknown fields; redact starts from this
    // builder and rewrites its lists before building a new message.
    Builder builder = new Builder();
    builder.primary_tender = Internal.copyOf("primary_tender", primary_tender);
    builder.secondary_tender = Internal.copyOf("secondary_tender", secondary_tender);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields count toward equality too, so two messages with the same tenders but
    // different preserved extra bytes are not equal.
    if (other == this) return true;
    if (!(other instanceof TenderSettings)) return false;
    TenderSettings o = (TenderSettings) other;
    return unknownFields().equals(o.unknownFields())
        && primary_tender.equals(o.primary_tender)
        && secondary_tender.equals(o.secondary_tender);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose hash
    // really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next hash
    // in the fixed order unknownFields, primary_tender, secondary_tender.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + primary_tender.hashCode();
      result = result * 37 + secondary_tender.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out. Each part begins with ", ", and replace(0, 2, ...) swaps the first
    // separator for the class prefix: one primary tender alone gives
    // TenderSettings{primary_tender=[...]}. With both lists empty the builder is empty, replace
    // clamps to length 0, and the result is TenderSettings{}.
    if (!primary_tender.isEmpty()) builder.append(", primary_tender=").append(primary_tender);
    if (!secondary_tender.isEmpty()) builder.append(", secondary_tender=").append(secondary_tender);
    return builder.replace(0, 2, "TenderSettings{").append('}').toString();
  }

  /**
   * Mutable staging object: decode appends straight into its lists, and build passes them with the
   * collected unknown fields to the constructor.
   */
  public static final class Builder extends Message.Builder<TenderSettings, Builder> {
    public List<TenderSettings.Tender> primary_tender;

    public List<TenderSettings.Tender> secondary_tender;

    /**
     * Lists start non-null so decode can call add on them without first calling a setter.
     */
    public Builder() {
      primary_tender = Internal.newMutableList();
      secondary_tender = Internal.newMutableList();
    }

    /**
     * Rejects null elements up front but stores the caller's list reference itself, so changes the
     * caller makes to that list before build show up in the built message.
     */
    public Builder primary_tender(List<TenderSettings.Tender> primary_tender) {
      Internal.checkElementsNotNull(primary_tender);
      this.primary_tender = primary_tender;
      return this;
    }

    public Builder secondary_tender(List<TenderSettings.Tender> secondary_tender) {
      Internal.checkElementsNotNull(secondary_tender);
      this.secondary_tender = secondary_tender;
      return this;
    }

    @Override
    public TenderSettings build() {
      return new TenderSettings(primary_tender, secondary_tender, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TenderSettings extends ProtoAdapter<TenderSettings> {
    ProtoAdapter_TenderSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, TenderSettings.class);
    }

    @Override
    public int encodedSize(TenderSettings value) {
      // Sums the repeated encodings of both lists plus the raw unknown bytes; keep this in step
      // with encode, which writes the same three parts in the same order.
      return TenderSettings.Tender.ADAPTER.asRepeated().encodedSizeWithTag(1, value.primary_tender)
          + TenderSettings.Tender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.secondary_tender)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderSettings value) throws IOException {
      TenderSettings.Tender.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.primary_tender);
      TenderSettings.Tender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.secondary_tender);
      // Unknown fields go after the declared ones, byte for byte as read, so fields with no tag
      // case here survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up; the token from
      // beginMessage must be handed back to endMessage after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 or 2 decodes one Tender and appends it, so repeated
          // occurrences, even interleaved with other tags, accumulate in arrival order.
          case 1: builder.primary_tender.add(TenderSettings.Tender.ADAPTER.decode(reader)); break;
          case 2: builder.secondary_tender.add(TenderSettings.Tender.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is kept: its wire encoding is peeked, the value is read with the
            // matching raw adapter and stored, so encode can write it back.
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
    public TenderSettings redact(TenderSettings value) {
      Builder builder = value.newBuilder();
      // Every tender in both lists is replaced by its Tender.ADAPTER redaction, and then the
      // unknown fields are dropped, so the result carries only declared data.
      Internal.redactElements(builder.primary_tender, TenderSettings.Tender.ADAPTER);
      Internal.redactElements(builder.secondary_tender, TenderSettings.Tender.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One tender entry with three optional scalar fields; any may be null, and a null field is
   * skipped by toString and adds 0 in hashCode.
   */
  public static final class Tender extends Message<Tender, Tender.Builder> {
    public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

    private static final long serialVersionUID = 0L;

    /**
     * The default type is CARD_ON_FILE, whose wire value is 1; TenderType has no constant for 0.
     */
    public static final TenderSettings.TenderType DEFAULT_TENDER_TYPE = TenderSettings.TenderType.CARD_ON_FILE;

    public static final Integer DEFAULT_LEGACY_OTHER_TENDER_TYPE_ID = 0;

    public static final Long DEFAULT_AMOUNT = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.devicesettings.TenderSettings$TenderType#ADAPTER"
    )
    public final TenderSettings.TenderType tender_type;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer legacy_other_tender_type_id;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long amount;

    public Tender(TenderSettings.TenderType tender_type, Integer legacy_other_tender_type_id, Long amount) {
      this(tender_type, legacy_other_tender_type_id, amount, ByteString.EMPTY);
    }

    public Tender(TenderSettings.TenderType tender_type, Integer legacy_other_tender_type_id, Long amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tender_type = tender_type;
      this.legacy_other_tender_type_id = legacy_other_tender_type_id;
      this.amount = amount;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_type = tender_type;
      builder.legacy_other_tender_type_id = legacy_other_tender_type_id;
      builder.amount = amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Tender)) return false;
      Tender o = (Tender) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_type, o.tender_type)
          && Internal.equals(legacy_other_tender_type_id, o.legacy_other_tender_type_id)
          && Internal.equals(amount, o.amount);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0 instead of calling hashCode; the same multiply-by-37 chain and the
        // same caching as the outer message apply.
        result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
        result = result * 37 + (legacy_other_tender_type_id != null ? legacy_other_tender_type_id.hashCode() : 0);
        result = result * 37 + (amount != null ? amount.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_type != null) builder.append(", tender_type=").append(tender_type);
      if (legacy_other_tender_type_id != null) builder.append(", legacy_other_tender_type_id=").append(legacy_other_tender_type_id);
      if (amount != null) builder.append(", amount=").append(amount);
      return builder.replace(0, 2, "Tender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Tender, Builder> {
      public TenderSettings.TenderType tender_type;

      public Integer legacy_other_tender_type_id;

      public Long amount;

      public Builder() {
      }

      /**
       * Tender setters accept null freely, unlike the list setters of the outer Builder, which
       * check their elements.
       */
      public Builder tender_type(TenderSettings.TenderType tender_type) {
        this.tender_type = tender_type;
        return this;
      }

      public Builder legacy_other_tender_type_id(Integer legacy_other_tender_type_id) {
        this.legacy_other_tender_type_id = legacy_other_tender_type_id;
        return this;
      }

      public Builder amount(Long amount) {
        this.amount = amount;
        return this;
      }

      @Override
      public Tender build() {
        return new Tender(tender_type, legacy_other_tender_type_id, amount, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
      ProtoAdapter_Tender() {
        super(FieldEncoding.LENGTH_DELIMITED, Tender.class);
      }

      @Override
      public int encodedSize(Tender value) {
        return TenderSettings.TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.legacy_other_tender_type_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Tender value) throws IOException {
        TenderSettings.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.legacy_other_tender_type_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Tender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // A number with no TenderType constant, for example 9, since fromValue covers only
                // 1 to 8, makes the adapter throw EnumConstantNotFoundException. The catch stores
                // e.value as a varint under tag 1 among the unknown fields. tender_type then keeps
                // whatever it held (null unless set earlier), yet encode still writes the original
                // number back.
                builder.tender_type(TenderSettings.TenderType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A later occurrence of the same tag overwrites the earlier one, so the last value
            // read wins.
            case 2: builder.legacy_other_tender_type_id(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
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
      public Tender redact(Tender value) {
        // Tender redaction drops only unknown fields; tender_type, legacy_other_tender_type_id and
        // amount are kept unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wire numbers come from the constructor argument, not the declaration order: CARD_ON_FILE is
   * ordinal 0 but value 1. Reordering constants leaves the wire format alone, while changing a
   * number changes what is read and written.
   */
  public enum TenderType implements WireEnum {
    CARD_ON_FILE(1),
    CASH(2),
    INSTALLMENTS(3),
    E_MONEY(4),
    LEGACY_OTHER(5),
    CARD(6),
    GIFT_CARD(7),
    INVOICE(8);

    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TenderType fromValue(int value) {
      // Maps a wire number back to its constant; for example 6 gives CARD, while 0, negatives and
      // anything above 8 give null, which during decode surfaces as the
      // EnumConstantNotFoundException that Tender catches.
      switch (value) {
        case 1: return CARD_ON_FILE;
        case 2: return CASH;
        case 3: return INSTALLMENTS;
        case 4: return E_MONEY;
        case 5: return LEGACY_OTHER;
        case 6: return CARD;
        case 7: return GIFT_CARD;
        case 8: return INVOICE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
      ProtoAdapter_TenderType() {
        super(TenderType.class);
      }

      @Override
      protected TenderType fromValue(int value) {
        // Delegates to the static lookup so decoding and direct callers share one mapping.
        return TenderType.fromValue(value);
      }
    }
  }
}
