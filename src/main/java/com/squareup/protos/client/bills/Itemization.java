package com.squareup.protos.client.bills;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;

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

  public static final String DEFAULT_AMOUNTS = "";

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
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String amounts;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails#ADAPTER"
  )
  public final Itemization.FeatureDetails feature_details;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String available_options;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_variation;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_deleted;

  public Itemization(Itemization.Configuration configuration, String write_only_backing_details, String quantity, IdPair itemization_id_pair, String amounts, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, String write_only_deleted) {
    this(configuration, write_only_backing_details, quantity, itemization_id_pair, amounts, created_at, feature_details, available_options, item_variation, write_only_deleted, ByteString.EMPTY);
  }

  public Itemization(Itemization.Configuration configuration, String write_only_backing_details, String quantity, IdPair itemization_id_pair, String amounts, ISO8601Date created_at, Itemization.FeatureDetails feature_details, String available_options, String item_variation, String write_only_deleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.configuration = configuration;
    this.write_only_backing_details = write_only_backing_details;
    this.quantity = quantity;
    this.itemization_id_pair = itemization_id_pair;
    this.amounts = amounts;
    this.created_at = created_at;
    this.feature_details = feature_details;
    this.available_options = available_options;
    this.item_variation = item_variation;
    this.write_only_deleted = write_only_deleted;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.configuration = configuration;
    builder.write_only_backing_details = write_only_backing_details;
    builder.quantity = quantity;
    builder.itemization_id_pair = itemization_id_pair;
    builder.amounts = amounts;
    builder.created_at = created_at;
    builder.feature_details = feature_details;
    builder.available_options = available_options;
    builder.item_variation = item_variation;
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
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(feature_details, o.feature_details)
        && Internal.equals(available_options, o.available_options)
        && Internal.equals(item_variation, o.item_variation)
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
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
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
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    if (available_options != null) builder.append(", available_options=").append(available_options);
    if (item_variation != null) builder.append(", item_variation=").append(item_variation);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    return builder.replace(0, 2, "Itemization{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public Itemization.Configuration configuration;

    public String write_only_backing_details;

    public String quantity;

    public IdPair itemization_id_pair;

    public String amounts;

    public ISO8601Date created_at;

    public Itemization.FeatureDetails feature_details;

    public String available_options;

    public String item_variation;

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

    public Builder amounts(String amounts) {
      this.amounts = amounts;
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

    public Builder write_only_deleted(String write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    @Override
    public Itemization build() {
      return new Itemization(configuration, write_only_backing_details, quantity, itemization_id_pair, amounts, created_at, feature_details, available_options, item_variation, write_only_deleted, super.buildUnknownFields());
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
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.amounts)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at)
          + Itemization.FeatureDetails.ADAPTER.encodedSizeWithTag(7, value.feature_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.available_options)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.item_variation)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.write_only_deleted)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Itemization value) throws IOException {
      Itemization.Configuration.ADAPTER.encodeWithTag(writer, 1, value.configuration);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.write_only_backing_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.quantity);
      IdPair.ADAPTER.encodeWithTag(writer, 4, value.itemization_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.amounts);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
      Itemization.FeatureDetails.ADAPTER.encodeWithTag(writer, 7, value.feature_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.available_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.item_variation);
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
          case 5: builder.amounts(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.feature_details(Itemization.FeatureDetails.ADAPTER.decode(reader)); break;
          case 8: builder.available_options(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.item_variation(ProtoAdapter.STRING.decode(reader)); break;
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
      builder.clearUnknownFields();
      return builder.build();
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

    public static final Itemization.Configuration.BackingType DEFAULT_BACKING_TYPE = Itemization.Configuration.BackingType.ITEM_VARIATION;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions#ADAPTER"
    )
    public final Itemization.Configuration.SelectedOptions selected_options;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$BackingType#ADAPTER"
    )
    public final Itemization.Configuration.BackingType backing_type;

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, Itemization.Configuration.BackingType backing_type) {
      this(selected_options, backing_type, ByteString.EMPTY);
    }

    public Configuration(Itemization.Configuration.SelectedOptions selected_options, Itemization.Configuration.BackingType backing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.selected_options = selected_options;
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.selected_options = selected_options;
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
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (selected_options != null ? selected_options.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (selected_options != null) builder.append(", selected_options=").append(selected_options);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      return builder.replace(0, 2, "Configuration{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public Itemization.Configuration.SelectedOptions selected_options;

      public Itemization.Configuration.BackingType backing_type;

      public Builder() {
      }

      public Builder selected_options(Itemization.Configuration.SelectedOptions selected_options) {
        this.selected_options = selected_options;
        return this;
      }

      public Builder backing_type(Itemization.Configuration.BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      @Override
      public Configuration build() {
        return new Configuration(selected_options, backing_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Configuration extends ProtoAdapter<Configuration> {
      ProtoAdapter_Configuration() {
        super(FieldEncoding.LENGTH_DELIMITED, Configuration.class);
      }

      @Override
      public int encodedSize(Configuration value) {
        return Itemization.Configuration.SelectedOptions.ADAPTER.encodedSizeWithTag(1, value.selected_options)
            + Itemization.Configuration.BackingType.ADAPTER.encodedSizeWithTag(2, value.backing_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Configuration value) throws IOException {
        Itemization.Configuration.SelectedOptions.ADAPTER.encodeWithTag(writer, 1, value.selected_options);
        Itemization.Configuration.BackingType.ADAPTER.encodeWithTag(writer, 2, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Configuration decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.selected_options(Itemization.Configuration.SelectedOptions.ADAPTER.decode(reader)); break;
            case 2: {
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

      public static final String DEFAULT_ITEM_VARIATION_DETAILS = "";

      public static final String DEFAULT_DISCOUNT = "";

      @WireField(
          tag = 1,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String item_variation_details;

      @WireField(
          tag = 2,
          adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String discount;

      public SelectedOptions(String item_variation_details, String discount) {
        this(item_variation_details, discount, ByteString.EMPTY);
      }

      public SelectedOptions(String item_variation_details, String discount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_variation_details = item_variation_details;
        this.discount = discount;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_variation_details = item_variation_details;
        builder.discount = discount;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectedOptions)) return false;
        SelectedOptions o = (SelectedOptions) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(item_variation_details, o.item_variation_details)
            && Internal.equals(discount, o.discount);
      }

      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (item_variation_details != null ? item_variation_details.hashCode() : 0);
          result = result * 37 + (discount != null ? discount.hashCode() : 0);
          super.hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (item_variation_details != null) builder.append(", item_variation_details=").append(item_variation_details);
        if (discount != null) builder.append(", discount=").append(discount);
        return builder.replace(0, 2, "SelectedOptions{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<SelectedOptions, Builder> {
        public String item_variation_details;

        public String discount;

        public Builder() {
        }

        public Builder item_variation_details(String item_variation_details) {
          this.item_variation_details = item_variation_details;
          return this;
        }

        public Builder discount(String discount) {
          this.discount = discount;
          return this;
        }

        @Override
        public SelectedOptions build() {
          return new SelectedOptions(item_variation_details, discount, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_SelectedOptions extends ProtoAdapter<SelectedOptions> {
        ProtoAdapter_SelectedOptions() {
          super(FieldEncoding.LENGTH_DELIMITED, SelectedOptions.class);
        }

        @Override
        public int encodedSize(SelectedOptions value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_variation_details)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SelectedOptions value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_variation_details);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public SelectedOptions decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.item_variation_details(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.discount(ProtoAdapter.STRING.decode(reader)); break;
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
          builder.clearUnknownFields();
          return builder.build();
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
