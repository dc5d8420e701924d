package com.squareup.protos.client.bills;

import com.squareup.protos.common.Money;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SurchargeLineItem extends Message<SurchargeLineItem, SurchargeLineItem.Builder> {
  public static final ProtoAdapter<SurchargeLineItem> ADAPTER = new ProtoAdapter_SurchargeLineItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FEE = "";

  public static final String DEFAULT_WRITE_ONLY_DELETED = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$Amounts#ADAPTER"
  )
  public final SurchargeLineItem.Amounts amounts;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money applied_money;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_deleted;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails#ADAPTER"
  )
  public final SurchargeLineItem.BackingDetails backing_details;

  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, String fee, Money applied_money, String write_only_deleted, SurchargeLineItem.BackingDetails backing_details) {
    this(amounts, fee, applied_money, write_only_deleted, backing_details, ByteString.EMPTY);
  }

  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, String fee, Money applied_money, String write_only_deleted, SurchargeLineItem.BackingDetails backing_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
    this.fee = fee;
    this.applied_money = applied_money;
    this.write_only_deleted = write_only_deleted;
    this.backing_details = backing_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.fee = fee;
    builder.applied_money = applied_money;
    builder.write_only_deleted = write_only_deleted;
    builder.backing_details = backing_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurchargeLineItem)) return false;
    SurchargeLineItem o = (SurchargeLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(fee, o.fee)
        && Internal.equals(applied_money, o.applied_money)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(backing_details, o.backing_details);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (fee != null) builder.append(", fee=").append(fee);
    if (applied_money != null) builder.append(", applied_money=").append(applied_money);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    return builder.replace(0, 2, "SurchargeLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurchargeLineItem, Builder> {
    public SurchargeLineItem.Amounts amounts;

    public String fee;

    public Money applied_money;

    public String write_only_deleted;

    public SurchargeLineItem.BackingDetails backing_details;

    public Builder() {
    }

    public Builder amounts(SurchargeLineItem.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder fee(String fee) {
      this.fee = fee;
      return this;
    }

    public Builder applied_money(Money applied_money) {
      this.applied_money = applied_money;
      return this;
    }

    public Builder write_only_deleted(String write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder backing_details(SurchargeLineItem.BackingDetails backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    @Override
    public SurchargeLineItem build() {
      return new SurchargeLineItem(amounts, fee, applied_money, write_only_deleted, backing_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurchargeLineItem extends ProtoAdapter<SurchargeLineItem> {
    ProtoAdapter_SurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SurchargeLineItem.class);
    }

    @Override
    public int encodedSize(SurchargeLineItem value) {
      return SurchargeLineItem.Amounts.ADAPTER.encodedSizeWithTag(1, value.amounts)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.fee)
          + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.write_only_deleted)
          + SurchargeLineItem.BackingDetails.ADAPTER.encodedSizeWithTag(5, value.backing_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurchargeLineItem value) throws IOException {
      SurchargeLineItem.Amounts.ADAPTER.encodeWithTag(writer, 1, value.amounts);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fee);
      Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.write_only_deleted);
      SurchargeLineItem.BackingDetails.ADAPTER.encodeWithTag(writer, 5, value.backing_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amounts(SurchargeLineItem.Amounts.ADAPTER.decode(reader)); break;
          case 2: builder.fee(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.write_only_deleted(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.backing_details(SurchargeLineItem.BackingDetails.ADAPTER.decode(reader)); break;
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
    public SurchargeLineItem redact(SurchargeLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.amounts != null) builder.amounts = SurchargeLineItem.Amounts.ADAPTER.redact(builder.amounts);
      if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
      if (builder.backing_details != null) builder.backing_details = SurchargeLineItem.BackingDetails.ADAPTER.redact(builder.backing_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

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
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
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
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails$Surcharge#ADAPTER"
    )
    public final SurchargeLineItem.BackingDetails.Surcharge surcharge;

    public BackingDetails(SurchargeLineItem.BackingDetails.Surcharge surcharge) {
      this(surcharge, ByteString.EMPTY);
    }

    public BackingDetails(SurchargeLineItem.BackingDetails.Surcharge surcharge, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.surcharge = surcharge;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.surcharge = surcharge;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(surcharge, o.surcharge);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (surcharge != null) builder.append(", surcharge=").append(surcharge);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public SurchargeLineItem.BackingDetails.Surcharge surcharge;

      public Builder() {
      }

      public Builder surcharge(SurchargeLineItem.BackingDetails.Surcharge surcharge) {
        this.surcharge = surcharge;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(surcharge, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        return SurchargeLineItem.BackingDetails.Surcharge.ADAPTER.encodedSizeWithTag(1, value.surcharge)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        SurchargeLineItem.BackingDetails.Surcharge.ADAPTER.encodeWithTag(writer, 1, value.surcharge);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.surcharge(SurchargeLineItem.BackingDetails.Surcharge.ADAPTER.decode(reader)); break;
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
        if (builder.surcharge != null) builder.surcharge = SurchargeLineItem.BackingDetails.Surcharge.ADAPTER.redact(builder.surcharge);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Surcharge extends Message<Surcharge, Surcharge.Builder> {
      public static final ProtoAdapter<Surcharge> ADAPTER = new ProtoAdapter_Surcharge();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_NAME = "";

      public static final String DEFAULT_TYPE = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String type;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails$Surcharge$AutoGratuity#ADAPTER"
      )
      public final SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity auto_gratuity;

      public Surcharge(String name, String type, SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity auto_gratuity) {
        this(name, type, auto_gratuity, ByteString.EMPTY);
      }

      public Surcharge(String name, String type, SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity auto_gratuity, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.type = type;
        this.auto_gratuity = auto_gratuity;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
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
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name)
            && Internal.equals(type, o.type)
            && Internal.equals(auto_gratuity, o.auto_gratuity);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (auto_gratuity != null ? auto_gratuity.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        if (type != null) builder.append(", type=").append(type);
        if (auto_gratuity != null) builder.append(", auto_gratuity=").append(auto_gratuity);
        return builder.replace(0, 2, "Surcharge{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Surcharge, Builder> {
        public String name;

        public String type;

        public SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity auto_gratuity;

        public Builder() {
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder type(String type) {
          this.type = type;
          return this;
        }

        public Builder auto_gratuity(SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity auto_gratuity) {
          this.auto_gratuity = auto_gratuity;
          return this;
        }

        @Override
        public Surcharge build() {
          return new Surcharge(name, type, auto_gratuity, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Surcharge extends ProtoAdapter<Surcharge> {
        ProtoAdapter_Surcharge() {
          super(FieldEncoding.LENGTH_DELIMITED, Surcharge.class);
        }

        @Override
        public int encodedSize(Surcharge value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
              + SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity.ADAPTER.encodedSizeWithTag(3, value.auto_gratuity)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Surcharge value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
          SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity.ADAPTER.encodeWithTag(writer, 3, value.auto_gratuity);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Surcharge decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.auto_gratuity(SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity.ADAPTER.decode(reader)); break;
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
        public Surcharge redact(Surcharge value) {
          Builder builder = value.newBuilder();
          if (builder.auto_gratuity != null) builder.auto_gratuity = SurchargeLineItem.BackingDetails.Surcharge.AutoGratuity.ADAPTER.redact(builder.auto_gratuity);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      public static final class AutoGratuity extends Message<AutoGratuity, AutoGratuity.Builder> {
        public static final ProtoAdapter<AutoGratuity> ADAPTER = new ProtoAdapter_AutoGratuity();

        private static final long serialVersionUID = 0L;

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
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }
    }
  }
}
