package com.squareup.protos.client.devicesettings;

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

public final class TenderSettings extends Message<TenderSettings, TenderSettings.Builder> {
  public static final ProtoAdapter<TenderSettings> ADAPTER = new ProtoAdapter_TenderSettings();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PRIMARY_TENDER = "";

  public static final String DEFAULT_SECONDARY_TENDER = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String primary_tender;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String secondary_tender;

  public TenderSettings(String primary_tender, String secondary_tender) {
    this(primary_tender, secondary_tender, ByteString.EMPTY);
  }

  public TenderSettings(String primary_tender, String secondary_tender, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.primary_tender = primary_tender;
    this.secondary_tender = secondary_tender;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.primary_tender = primary_tender;
    builder.secondary_tender = secondary_tender;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TenderSettings)) return false;
    TenderSettings o = (TenderSettings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(primary_tender, o.primary_tender)
        && Internal.equals(secondary_tender, o.secondary_tender);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (primary_tender != null ? primary_tender.hashCode() : 0);
      result = result * 37 + (secondary_tender != null ? secondary_tender.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (primary_tender != null) builder.append(", primary_tender=").append(primary_tender);
    if (secondary_tender != null) builder.append(", secondary_tender=").append(secondary_tender);
    return builder.replace(0, 2, "TenderSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TenderSettings, Builder> {
    public String primary_tender;

    public String secondary_tender;

    public Builder() {
    }

    public Builder primary_tender(String primary_tender) {
      this.primary_tender = primary_tender;
      return this;
    }

    public Builder secondary_tender(String secondary_tender) {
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
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.primary_tender)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.secondary_tender)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TenderSettings value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.primary_tender);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secondary_tender);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TenderSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.primary_tender(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.secondary_tender(ProtoAdapter.STRING.decode(reader)); break;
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
    public TenderSettings redact(TenderSettings value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Tender extends Message<Tender, Tender.Builder> {
    public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

    private static final long serialVersionUID = 0L;

    public static final TenderSettings.TenderType DEFAULT_TENDER_TYPE = TenderSettings.TenderType.CARD_ON_FILE;

    public static final String DEFAULT_LEGACY_OTHER_TENDER_TYPE_ID = "";

    public static final Long DEFAULT_AMOUNT = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.devicesettings.TenderSettings$TenderType#ADAPTER"
    )
    public final TenderSettings.TenderType tender_type;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String legacy_other_tender_type_id;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long amount;

    public Tender(TenderSettings.TenderType tender_type, String legacy_other_tender_type_id, Long amount) {
      this(tender_type, legacy_other_tender_type_id, amount, ByteString.EMPTY);
    }

    public Tender(TenderSettings.TenderType tender_type, String legacy_other_tender_type_id, Long amount, ByteString unknownFields) {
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

      public String legacy_other_tender_type_id;

      public Long amount;

      public Builder() {
      }

      public Builder tender_type(TenderSettings.TenderType tender_type) {
        this.tender_type = tender_type;
        return this;
      }

      public Builder legacy_other_tender_type_id(String legacy_other_tender_type_id) {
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
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.legacy_other_tender_type_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Tender value) throws IOException {
        TenderSettings.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.legacy_other_tender_type_id);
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
                builder.tender_type(TenderSettings.TenderType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.legacy_other_tender_type_id(ProtoAdapter.STRING.decode(reader)); break;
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
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public enum TenderType implements WireEnum {
    CARD_ON_FILE(1),
    CASH(2),
    INSTALLMENTS(3),
    E_MONEY(4),
    LEGACY_OTHER(5);

    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TenderType fromValue(int value) {
      switch (value) {
        case 1: return CARD_ON_FILE;
        case 2: return CASH;
        case 3: return INSTALLMENTS;
        case 4: return E_MONEY;
        case 5: return LEGACY_OTHER;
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
        return TenderType.fromValue(value);
      }
    }
  }
}
