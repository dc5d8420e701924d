package com.squareup.protos.client.bills;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;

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

public final class Itemization extends Message<Itemization, Itemization.Builder> {
  public static final ProtoAdapter<Itemization> ADAPTER = new ProtoAdapter_Itemization();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WRITE_ONLY_BACKING_DETAILS = "";

  public static final String DEFAULT_QUANTITY = "";

  public static final String DEFAULT_AVAILABLE_OPTIONS = "";

  public static final String DEFAULT_ITEM_VARIATION = "";

  public static final String DEFAULT_WRITE_ONLY_DELETED = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
  )
  public final Itemization.Configuration configuration;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_backing_details;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails#ADAPTER"
  )
  public final Itemization.FeatureDetails feature_details;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String available_options;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_variation;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Itemization$Amounts#ADAPTER"
  )
  public final Itemization.Amounts amounts;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_deleted;

  public Itemization(Itemization.Configuration configuration, String write_only_backing_details, String quantity, IdPair itemization_id_pair, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, Itemization.Amounts amounts, String write_only_deleted) {
    this(configuration, write_only_backing_details, quantity, itemization_id_pair, created_at, feature_details, available_options, item_variation, amounts, write_only_deleted, ByteString.EMPTY);
  }

  public Itemization(Itemization.Configuration configuration, String write_only_backing_details, String quantity, IdPair itemization_id_pair, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, Itemization.Amounts amounts, String write_only_deleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.configuration = configuration;
    this.write_only_backing_details = write_only_backing_details;
    this.quantity = quantity;
    this.itemization_id_pair = itemization_id_pair;
    this.created_at = created_at;
    this.feature_details = feature_details;
    this.available_options = available_options;
    this.item_variation = item_variation;
    this.amounts = amounts;
    this.write_only_deleted = write_only_deleted;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.configuration = configuration;
    builder.write_only_backing_details = write_only_backing_details;
    builder.quantity = quantity;
    builder.itemization_id_pair = itemization_id_pair;
    builder.created_at = created_at;
    builder.feature_details = feature_details;
    builder.available_options = available_options;
    builder.item_variation = item_variation;
    builder.amounts = amounts;
    builder.write_only_deleted = write_only_deleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Itemization)) return false;
    Itemization o = (Itemization) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(feature_details, o.feature_details)
        && Internal.equals(available_options, o.available_options)
        && Internal.equals(item_variation, o.item_variation)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(write_only_deleted, o.write_only_deleted);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (configuration != null) builder.append(", configuration=").append(configuration);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    if (available_options != null) builder.append(", available_options=").append(available_options);
    if (item_variation != null) builder.append(", item_variation=").append(item_variation);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    return builder.replace(0, 2, "Itemization{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public Itemization.Configuration configuration;

    public String write_only_backing_details;

    public String quantity;

    public IdPair itemization_id_pair;

    public ISO8601Date created_at;

    public Itemization.FeatureDetails feature_details;

    public String available_options;

    public String item_variation;

    public Itemization.Amounts amounts;

    public String write_only_deleted;

    public Builder() {
    }

    public Builder configuration(Itemization.Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder write_only_backing_details(String write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder feature_details(Itemization.FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    public Builder available_options(String available_options) {
      this.available_options = available_options;
      return this;
    }

    public Builder item_variation(String item_variation) {
      this.item_variation = item_variation;
      return this;
    }

    public Builder amounts(Itemization.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder write_only_deleted(String write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    @Override
    public Itemization build() {
      return new Itemization(configuration, write_only_backing_details, quantity, itemization_id_pair, created_at, feature_details, available_options, item_variation, amounts, write_only_deleted, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Itemization extends ProtoAdapter<Itemization> {
    ProtoAdapter_Itemization() {
      super(FieldEncoding.LENGTH_DELIMITED, Itemization.class);
    }

    @Override
    public int encodedSize(Itemization value) {
      return Itemization.Configuration.ADAPTER.encodedSizeWithTag(1, value.configuration)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.write_only_backing_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.quantity)
          + IdPair.ADAPTER.encodedSizeWithTag(4, value.itemization_id_pair)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.created_at)
          + Itemization.FeatureDetails.ADAPTER.encodedSizeWithTag(6, value.feature_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.available_options)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.item_variation)
          + Itemization.Amounts.ADAPTER.encodedSizeWithTag(9, value.amounts)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.write_only_deleted)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Itemization value) throws IOException {
      Itemization.Configuration.ADAPTER.encodeWithTag(writer, 1, value.configuration);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.write_only_backing_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.quantity);
      IdPair.ADAPTER.encodeWithTag(writer, 4, value.itemization_id_pair);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.created_at);
      Itemization.FeatureDetails.ADAPTER.encodeWithTag(writer, 6, value.feature_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.available_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.item_variation);
      Itemization.Amounts.ADAPTER.encodeWithTag(writer, 9, value.amounts);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.write_only_deleted);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Itemization decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.configuration(Itemization.Configuration.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.quantity(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 5: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.feature_details(Itemization.FeatureDetails.ADAPTER.decode(reader)); break;
          case 7: builder.available_options(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.item_variation(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.amounts(Itemization.Amounts.ADAPTER.decode(reader)); break;
          case 10: builder.write_only_deleted(ProtoAdapter.STRING.decode(reader)); break;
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
    public Itemization redact(Itemization value) {
      Builder builder = value.newBuilder();
      if (builder.configuration != null) builder.configuration = Itemization.Configuration.ADAPTER.redact(builder.configuration);
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.feature_details != null) builder.feature_details = Itemization.FeatureDetails.ADAPTER.redact(builder.feature_details);
      if (builder.amounts != null) builder.amounts = Itemization.Amounts.ADAPTER.redact(builder.amounts);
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
    public final Money total_money;

    public Amounts(Money total_money) {
      this(total_money, ByteString.EMPTY);
    }

    public Amounts(Money total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Builder() {
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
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
        if (builder.total_money != null) builder.total_money = Money.ADAPTER.redact(builder.total_money);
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
        adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions#ADAPTER"
    )
    public final Itemization.BackingDetails.AvailableOptions available_options;

    public BackingDetails(Itemization.BackingDetails.AvailableOptions available_options) {
      this(available_options, ByteString.EMPTY);
    }

    public BackingDetails(Itemization.BackingDetails.AvailableOptions available_options, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.available_options = available_options;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.available_options = available_options;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(available_options, o.available_options);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (available_options != null) builder.append(", available_options=").append(available_options);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Itemization.BackingDetails.AvailableOptions available_options;

      public Builder() {
      }

      public Builder available_options(Itemization.BackingDetails.AvailableOptions available_options) {
        this.available_options = available_options;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(available_options, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        return Itemization.BackingDetails.AvailableOptions.ADAPTER.encodedSizeWithTag(1, value.available_options)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        Itemization.BackingDetails.AvailableOptions.ADAPTER.encodeWithTag(writer, 1, value.available_options);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.available_options(Itemization.BackingDetails.AvailableOptions.ADAPTER.decode(reader)); break;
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
        if (builder.available_options != null) builder.available_options = Itemization.BackingDetails.AvailableOptions.ADAPTER.redact(builder.available_options);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class AvailableOptions extends Message<AvailableOptions, AvailableOptions.Builder> {
      public static final ProtoAdapter<AvailableOptions> ADAPTER = new ProtoAdapter_AvailableOptions();

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> item_variation;

      public AvailableOptions(List<String> item_variation) {
        this(item_variation, ByteString.EMPTY);
      }

      public AvailableOptions(List<String> item_variation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_variation = Internal.immutableCopyOf("item_variation", item_variation);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_variation = Internal.copyOf("item_variation", item_variation);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AvailableOptions)) return false;
        AvailableOptions o = (AvailableOptions) other;
        return unknownFields().equals(o.unknownFields())
            && item_variation.equals(o.item_variation);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + item_variation.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!item_variation.isEmpty()) builder.append(", item_variation=").append(item_variation);
        return builder.replace(0, 2, "AvailableOptions{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AvailableOptions, Builder> {
        public List<String> item_variation;

        public Builder() {
          item_variation = Internal.newMutableList();
        }

        public Builder item_variation(List<String> item_variation) {
          Internal.checkElementsNotNull(item_variation);
          this.item_variation = item_variation;
          return this;
        }

        @Override
        public AvailableOptions build() {
          return new AvailableOptions(item_variation, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AvailableOptions extends ProtoAdapter<AvailableOptions> {
        ProtoAdapter_AvailableOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, AvailableOptions.class);
        }

        @Override
        public int encodedSize(AvailableOptions value) {
          return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.item_variation)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AvailableOptions value) throws IOException {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.item_variation);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AvailableOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.item_variation.add(ProtoAdapter.STRING.decode(reader)); break;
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
        public AvailableOptions redact(AvailableOptions value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  public static final class Configuration extends Message<Configuration, Configuration.Builder> {
    public static final ProtoAdapter<Configuration> ADAPTER = new ProtoAdapter_Configuration();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VARIABLE_PERCENTAGE = "";

    public static final String DEFAULT_WRITE_ONLY_BACKING_DETAILS = "";

    public static final String DEFAULT_READ_ONLY_DISPLAY_DETAILS = "";

    public static final String DEFAULT_AMOUNTS = "";

    public static final String DEFAULT_WRITE_ONLY_DELETED = "";

    public static final ApplicationScope DEFAULT_APPLICATION_SCOPE = ApplicationScope.CART_LEVEL;

    public static final String DEFAULT_APPLICATION_METHOD = "";

    public static final String DEFAULT_DISCOUNT_QUANTITY = "";

    public static final Itemization.Configuration.BackingType DEFAULT_BACKING_TYPE = Itemization.Configuration.BackingType.ITEM_VARIATION;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions#ADAPTER"
    )
    public final Itemization.Configuration.SelectedOptions selected_options;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variable_percentage;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money variable_amount_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final IdPair discount_line_item_id_pair;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final ISO8601Date created_at;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
    )
    public final Itemization.Configuration configuration;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String write_only_backing_details;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_only_display_details;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String amounts;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String write_only_deleted;

    @WireField(
        tag = 12,
        adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
    )
    public final ApplicationScope application_scope;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String application_method;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String discount_quantity;

    @WireField(
        tag = 15,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$BackingType#ADAPTER"
    )
    public final Itemization.Configuration.BackingType backing_type;

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, String variable_percentage, Money variable_amount_money, Money applied_money, IdPair discount_line_item_id_pair, ISO8601Date created_at, Itemization.Configuration configuration, String write_only_backing_details, String read_only_display_details, String amounts, String write_only_deleted, ApplicationScope application_scope, String application_method, String discount_quantity, Itemization.Configuration.BackingType backing_type) {
      this(selected_options, variable_percentage, variable_amount_money, applied_money, discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, backing_type, ByteString.EMPTY);
    }

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, String variable_percentage, Money variable_amount_money, Money applied_money, IdPair discount_line_item_id_pair, ISO8601Date created_at, Itemization.Configuration configuration, String write_only_backing_details, String read_only_display_details, String amounts, String write_only_deleted, ApplicationScope application_scope, String application_method, String discount_quantity, Itemization.Configuration.BackingType backing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.selected_options = selected_options;
      this.variable_percentage = variable_percentage;
      this.variable_amount_money = variable_amount_money;
      this.applied_money = applied_money;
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
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.selected_options = selected_options;
      builder.variable_percentage = variable_percentage;
      builder.variable_amount_money = variable_amount_money;
      builder.applied_money = applied_money;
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
      builder.backing_type = backing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(selected_options, o.selected_options)
          && Internal.equals(variable_percentage, o.variable_percentage)
          && Internal.equals(variable_amount_money, o.variable_amount_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(discount_line_item_id_pair, o.discount_line_item_id_pair)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(configuration, o.configuration)
          && Internal.equals(write_only_backing_details, o.write_only_backing_details)
          && Internal.equals(read_only_display_details, o.read_only_display_details)
          && Internal.equals(amounts, o.amounts)
          && Internal.equals(write_only_deleted, o.write_only_deleted)
          && Internal.equals(application_scope, o.application_scope)
          && Internal.equals(application_method, o.application_method)
          && Internal.equals(discount_quantity, o.discount_quantity)
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (selected_options != null ? selected_options.hashCode() : 0);
        result = result * 37 + (variable_percentage != null ? variable_percentage.hashCode() : 0);
        result = result * 37 + (variable_amount_money != null ? variable_amount_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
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
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (selected_options != null) builder.append(", selected_options=").append(selected_options);
      if (variable_percentage != null) builder.append(", variable_percentage=").append(variable_percentage);
      if (variable_amount_money != null) builder.append(", variable_amount_money=").append(variable_amount_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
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
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      return builder.replace(0, 2, "Configuration{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public Itemization.Configuration.SelectedOptions selected_options;

      public String variable_percentage;

      public Money variable_amount_money;

      public Money applied_money;

      public IdPair discount_line_item_id_pair;

      public ISO8601Date created_at;

      public Itemization.Configuration configuration;

      public String write_only_backing_details;

      public String read_only_display_details;

      public String amounts;

      public String write_only_deleted;

      public ApplicationScope application_scope;

      public String application_method;

      public String discount_quantity;

      public Itemization.Configuration.BackingType backing_type;

      public Builder() {
      }

      public Builder selected_options(Itemization.Configuration.SelectedOptions selected_options) {
        this.selected_options = selected_options;
        return this;
      }

      public Builder variable_percentage(String variable_percentage) {
        this.variable_percentage = variable_percentage;
        return this;
      }

      public Builder variable_amount_money(Money variable_amount_money) {
        this.variable_amount_money = variable_amount_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder discount_line_item_id_pair(IdPair discount_line_item_id_pair) {
        this.discount_line_item_id_pair = discount_line_item_id_pair;
        return this;
      }

      public Builder created_at(ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder configuration(Itemization.Configuration configuration) {
        this.configuration = configuration;
        return this;
      }

      public Builder write_only_backing_details(String write_only_backing_details) {
        this.write_only_backing_details = write_only_backing_details;
        return this;
      }

      public Builder read_only_display_details(String read_only_display_details) {
        this.read_only_display_details = read_only_display_details;
        return this;
      }

      public Builder amounts(String amounts) {
        this.amounts = amounts;
        return this;
      }

      public Builder write_only_deleted(String write_only_deleted) {
        this.write_only_deleted = write_only_deleted;
        return this;
      }

      public Builder application_scope(ApplicationScope application_scope) {
        this.application_scope = application_scope;
        return this;
      }

      public Builder application_method(String application_method) {
        this.application_method = application_method;
        return this;
      }

      public Builder discount_quantity(String discount_quantity) {
        this.discount_quantity = discount_quantity;
        return this;
      }

      public Builder backing_type(Itemization.Configuration.BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      @Override
      public Configuration build() {
        return new Configuration(selected_options, variable_percentage, variable_amount_money, applied_money, discount_line_item_id_pair, created_at, configuration, write_only_backing_details, read_only_display_details, amounts, write_only_deleted, application_scope, application_method, discount_quantity, backing_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      ProtoAdapter_Configuration() {
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class);
      }

      @Override
      public int encodedSize(Configuration value) {
        return Itemization.Configuration.SelectedOptions.ADAPTER.encodedSizeWithTag(1, value.selected_options)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variable_percentage)
            + Money.ADAPTER.encodedSizeWithTag(3, value.variable_amount_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
            + IdPair.ADAPTER.encodedSizeWithTag(5, value.discount_line_item_id_pair)
            + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at)
            + Itemization.Configuration.ADAPTER.encodedSizeWithTag(7, value.configuration)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.write_only_backing_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(9, value.read_only_display_details)
            + ProtoAdapter.STRING.encodedSizeWithTag(10, value.amounts)
            + ProtoAdapter.STRING.encodedSizeWithTag(11, value.write_only_deleted)
            + ApplicationScope.ADAPTER.encodedSizeWithTag(12, value.application_scope)
            + ProtoAdapter.STRING.encodedSizeWithTag(13, value.application_method)
            + ProtoAdapter.STRING.encodedSizeWithTag(14, value.discount_quantity)
            + Itemization.Configuration.BackingType.ADAPTER.encodedSizeWithTag(15, value.backing_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        Itemization.Configuration.SelectedOptions.ADAPTER.encodeWithTag(writer, 1, value.selected_options);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variable_percentage);
        Money.ADAPTER.encodeWithTag(writer, 3, value.variable_amount_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
        IdPair.ADAPTER.encodeWithTag(writer, 5, value.discount_line_item_id_pair);
        ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
        Itemization.Configuration.ADAPTER.encodeWithTag(writer, 7, value.configuration);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.write_only_backing_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.read_only_display_details);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.amounts);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.write_only_deleted);
        ApplicationScope.ADAPTER.encodeWithTag(writer, 12, value.application_scope);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.application_method);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.discount_quantity);
        Itemization.Configuration.BackingType.ADAPTER.encodeWithTag(writer, 15, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.selected_options(Itemization.Configuration.SelectedOptions.ADAPTER.decode(reader)); break;
            case 2: builder.variable_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.variable_amount_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.discount_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
            case 6: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
            case 7: builder.configuration(Itemization.Configuration.ADAPTER.decode(reader)); break;
            case 8: builder.write_only_backing_details(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.read_only_display_details(ProtoAdapter.STRING.decode(reader)); break;
            case 10: builder.amounts(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.write_only_deleted(ProtoAdapter.STRING.decode(reader)); break;
            case 12: {
              try {
                builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 13: builder.application_method(ProtoAdapter.STRING.decode(reader)); break;
            case 14: builder.discount_quantity(ProtoAdapter.STRING.decode(reader)); break;
            case 15: {
              try {
                builder.backing_type(Itemization.Configuration.BackingType.ADAPTER.decode(reader));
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
      public Configuration redact(Configuration value) {
        Builder builder = value.newBuilder();
        if (builder.selected_options != null) builder.selected_options = Itemization.Configuration.SelectedOptions.ADAPTER.redact(builder.selected_options);
        if (builder.variable_amount_money != null) builder.variable_amount_money = Money.ADAPTER.redact(builder.variable_amount_money);
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.discount_line_item_id_pair != null) builder.discount_line_item_id_pair = IdPair.ADAPTER.redact(builder.discount_line_item_id_pair);
        if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.configuration != null) builder.configuration = Itemization.Configuration.ADAPTER.redact(builder.configuration);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public enum BackingType implements WireEnum {
      ITEM_VARIATION(1),
      CUSTOM_ITEM_VARIATION(2),
      CUSTOM_AMOUNT(3);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static BackingType fromValue(int value) {
        switch (value) {
          case 1: return ITEM_VARIATION;
          case 2: return CUSTOM_ITEM_VARIATION;
          case 3: return CUSTOM_AMOUNT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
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

    public static final class SelectedOptions extends Message<SelectedOptions, SelectedOptions.Builder> {
      public static final ProtoAdapter<SelectedOptions> ADAPTER = new ProtoAdapter_SelectedOptions();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_DISCOUNT = "";

      public static final String DEFAULT_MODIFIER_OPTION = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String discount;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String modifier_option;

      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails#ADAPTER"
      )
      public final Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details;

      public SelectedOptions(String discount, String modifier_option, Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details) {
        this(discount, modifier_option, item_variation_details, ByteString.EMPTY);
      }

      public SelectedOptions(String discount, String modifier_option, Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.discount = discount;
        this.modifier_option = modifier_option;
        this.item_variation_details = item_variation_details;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.discount = discount;
        builder.modifier_option = modifier_option;
        builder.item_variation_details = item_variation_details;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectedOptions)) return false;
        SelectedOptions o = (SelectedOptions) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(discount, o.discount)
            && Internal.equals(modifier_option, o.modifier_option)
            && Internal.equals(item_variation_details, o.item_variation_details);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (discount != null ? discount.hashCode() : 0);
          result = result * 37 + (modifier_option != null ? modifier_option.hashCode() : 0);
          result = result * 37 + (item_variation_details != null ? item_variation_details.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (discount != null) builder.append(", discount=").append(discount);
        if (modifier_option != null) builder.append(", modifier_option=").append(modifier_option);
        if (item_variation_details != null) builder.append(", item_variation_details=").append(item_variation_details);
        return builder.replace(0, 2, "SelectedOptions{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<SelectedOptions, Builder> {
        public String discount;

        public String modifier_option;

        public Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details;

        public Builder() {
        }

        public Builder discount(String discount) {
          this.discount = discount;
          return this;
        }

        public Builder modifier_option(String modifier_option) {
          this.modifier_option = modifier_option;
          return this;
        }

        public Builder item_variation_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails item_variation_details) {
          this.item_variation_details = item_variation_details;
          return this;
        }

        @Override
        public SelectedOptions build() {
          return new SelectedOptions(discount, modifier_option, item_variation_details, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_SelectedOptions extends ProtoAdapter<SelectedOptions> {
        ProtoAdapter_SelectedOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, SelectedOptions.class);
        }

        @Override
        public int encodedSize(SelectedOptions value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.discount)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.modifier_option)
              + Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.encodedSizeWithTag(3, value.item_variation_details)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SelectedOptions value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.discount);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.modifier_option);
          Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.encodeWithTag(writer, 3, value.item_variation_details);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public SelectedOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.discount(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.modifier_option(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.item_variation_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.decode(reader)); break;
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
        public SelectedOptions redact(SelectedOptions value) {
          Builder builder = value.newBuilder();
          if (builder.item_variation_details != null) builder.item_variation_details = Itemization.Configuration.SelectedOptions.ItemVariationDetails.ADAPTER.redact(builder.item_variation_details);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      public static final class ItemVariationDetails extends Message<ItemVariationDetails, ItemVariationDetails.Builder> {
        public static final ProtoAdapter<ItemVariationDetails> ADAPTER = new ProtoAdapter_ItemVariationDetails();

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$WriteOnlyBackingDetails#ADAPTER"
        )
        public final Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details;

        public ItemVariationDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details) {
          this(write_only_backing_details, ByteString.EMPTY);
        }

        public ItemVariationDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.write_only_backing_details = write_only_backing_details;
        }

        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.write_only_backing_details = write_only_backing_details;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ItemVariationDetails)) return false;
          ItemVariationDetails o = (ItemVariationDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(write_only_backing_details, o.write_only_backing_details);
        }

        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
            super.hashCode = result;
          }
          return result;
        }

        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
          return builder.replace(0, 2, "ItemVariationDetails{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ItemVariationDetails, Builder> {
          public Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details;

          public Builder() {
          }

          public Builder write_only_backing_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails write_only_backing_details) {
            this.write_only_backing_details = write_only_backing_details;
            return this;
          }

          @Override
          public ItemVariationDetails build() {
            return new ItemVariationDetails(write_only_backing_details, super.buildUnknownFields());
          }
        }

        private static final class ProtoAdapter_ItemVariationDetails extends ProtoAdapter<ItemVariationDetails> {
          ProtoAdapter_ItemVariationDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, ItemVariationDetails.class);
          }

          @Override
          public int encodedSize(ItemVariationDetails value) {
            return Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.encodedSizeWithTag(1, value.write_only_backing_details)
                + value.unknownFields().size();
          }

          @Override
          public void encode(ProtoWriter writer, ItemVariationDetails value) throws IOException {
            Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.encodeWithTag(writer, 1, value.write_only_backing_details);
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public ItemVariationDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.write_only_backing_details(Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.decode(reader)); break;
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
          public ItemVariationDetails redact(ItemVariationDetails value) {
            Builder builder = value.newBuilder();
            if (builder.write_only_backing_details != null) builder.write_only_backing_details = Itemization.Configuration.SelectedOptions.ItemVariationDetails.WriteOnlyBackingDetails.ADAPTER.redact(builder.write_only_backing_details);
            builder.clearUnknownFields();
            return builder.build();
          }
        }

        public static final class WriteOnlyBackingDetails extends Message<WriteOnlyBackingDetails, WriteOnlyBackingDetails.Builder> {
          public static final ProtoAdapter<WriteOnlyBackingDetails> ADAPTER = new ProtoAdapter_WriteOnlyBackingDetails();

          private static final long serialVersionUID = 0L;

          public static final String DEFAULT_ITEM_VARIATION = "";

          public static final String DEFAULT_MEASUREMENT_UNIT = "";

          @WireField(
              tag = 1,
              adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String item_variation;

          @WireField(
              tag = 2,
              adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String measurement_unit;

          public WriteOnlyBackingDetails(String item_variation, String measurement_unit) {
            this(item_variation, measurement_unit, ByteString.EMPTY);
          }

          public WriteOnlyBackingDetails(String item_variation, String measurement_unit, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.item_variation = item_variation;
            this.measurement_unit = measurement_unit;
          }

          @Override
          public Builder newBuilder() {
            Builder builder = new Builder();
            builder.item_variation = item_variation;
            builder.measurement_unit = measurement_unit;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override
          public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof WriteOnlyBackingDetails)) return false;
            WriteOnlyBackingDetails o = (WriteOnlyBackingDetails) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(item_variation, o.item_variation)
                && Internal.equals(measurement_unit, o.measurement_unit);
          }

          @Override
          public int hashCode() {
            int result = super.hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
              result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
              super.hashCode = result;
            }
            return result;
          }

          @Override
          public String toString() {
            StringBuilder builder = new StringBuilder();
            if (item_variation != null) builder.append(", item_variation=").append(item_variation);
            if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
            return builder.replace(0, 2, "WriteOnlyBackingDetails{").append('}').toString();
          }

          public static final class Builder extends Message.Builder<WriteOnlyBackingDetails, Builder> {
            public String item_variation;

            public String measurement_unit;

            public Builder() {
            }

            public Builder item_variation(String item_variation) {
              this.item_variation = item_variation;
              return this;
            }

            public Builder measurement_unit(String measurement_unit) {
              this.measurement_unit = measurement_unit;
              return this;
            }

            @Override
            public WriteOnlyBackingDetails build() {
              return new WriteOnlyBackingDetails(item_variation, measurement_unit, super.buildUnknownFields());
            }
          }

          private static final class ProtoAdapter_WriteOnlyBackingDetails extends ProtoAdapter<WriteOnlyBackingDetails> {
            ProtoAdapter_WriteOnlyBackingDetails() {
              super(FieldEncoding.LENGTH_DELIMITED, WriteOnlyBackingDetails.class);
            }

            @Override
            public int encodedSize(WriteOnlyBackingDetails value) {
              return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_variation)
                  + ProtoAdapter.STRING.encodedSizeWithTag(2, value.measurement_unit)
                  + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, WriteOnlyBackingDetails value) throws IOException {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_variation);
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.measurement_unit);
              writer.writeBytes(value.unknownFields());
            }

            @Override
            public WriteOnlyBackingDetails decode(ProtoReader reader) throws IOException {
              Builder builder = new Builder();
              long token = reader.beginMessage();
              for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                  case 1: builder.item_variation(ProtoAdapter.STRING.decode(reader)); break;
                  case 2: builder.measurement_unit(ProtoAdapter.STRING.decode(reader)); break;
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
            public WriteOnlyBackingDetails redact(WriteOnlyBackingDetails value) {
              Builder builder = value.newBuilder();
              builder.clearUnknownFields();
              return builder.build();
            }
          }
        }
      }
    }
  }

  public static final class FeatureDetails extends Message<FeatureDetails, FeatureDetails.Builder> {
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    private static final long serialVersionUID = 0L;

    public FeatureDetails() {
      this(ByteString.EMPTY);
    }

    public FeatureDetails(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      return unknownFields().equals(((FeatureDetails) other).unknownFields());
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

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.replace(0, 2, "FeatureDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public Builder() {
      }

      @Override
      public FeatureDetails build() {
        return new FeatureDetails(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class);
      }

      @Override
      public int encodedSize(FeatureDetails value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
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

      @Override
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class AppointmentsServiceDetails extends Message<AppointmentsServiceDetails, AppointmentsServiceDetails.Builder> {
      public static final ProtoAdapter<AppointmentsServiceDetails> ADAPTER = new ProtoAdapter_AppointmentsServiceDetails();

      private static final long serialVersionUID = 0L;

      public AppointmentsServiceDetails() {
        this(ByteString.EMPTY);
      }

      public AppointmentsServiceDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsServiceDetails)) return false;
        return unknownFields().equals(((AppointmentsServiceDetails) other).unknownFields());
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

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "AppointmentsServiceDetails{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<AppointmentsServiceDetails, Builder> {
        public Builder() {
        }

        @Override
        public AppointmentsServiceDetails build() {
          return new AppointmentsServiceDetails(super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_AppointmentsServiceDetails extends ProtoAdapter<AppointmentsServiceDetails> {
        ProtoAdapter_AppointmentsServiceDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, AppointmentsServiceDetails.class);
        }

        @Override
        public int encodedSize(AppointmentsServiceDetails value) {
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppointmentsServiceDetails value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppointmentsServiceDetails decode(ProtoReader reader) throws IOException {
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

        @Override
        public AppointmentsServiceDetails redact(AppointmentsServiceDetails value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }
}
