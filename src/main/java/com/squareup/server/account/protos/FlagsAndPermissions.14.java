package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

/**
 * The retailer and prices groups are nested messages carried under tags 177 and 178 of this
 * message.
 */
public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  @WireField(
      tag = 177,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Retailer#ADAPTER"
  )
  public final Retailer retailer;

  @WireField(
      tag = 178,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Prices#ADAPTER"
  )
  public final Prices prices;

  /**
   * Flag group with one optional Boolean. Null means unset, which is distinct from false.
   * populateDefaults is what turns null into false.
   */
  public static final class Prices
      extends Message<Prices, Prices.Builder>
      implements Parcelable, PopulatesDefaults<Prices>, OverlaysMessage<Prices> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Prices> ADAPTER = new ProtoAdapter_Prices();

    /**
     * The value populateDefaults fills in for an unset field. Decoding never applies it.
     */
    public static final Boolean DEFAULT_USE_PRICING_ENGINE_HEURISTIC = false;

    /**
     * Deprecated, but it is still read, written, compared and hashed under tag 1.
     */
    @Deprecated
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pricing_engine_heuristic;

    public Prices(Boolean use_pricing_engine_heuristic) {
      // A message built this way carries no unknown fields.
      this(use_pricing_engine_heuristic, ByteString.EMPTY);
    }

    public Prices(Boolean use_pricing_engine_heuristic, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_pricing_engine_heuristic = use_pricing_engine_heuristic;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_pricing_engine_heuristic = use_pricing_engine_heuristic;
      // Unknown fields are copied too, so a message rebuilt from this builder keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Unknown fields take part in equality. Two messages with the same flag but different
     * unrecognized bytes are not equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Prices)) return false;
      Prices o = (Prices) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(use_pricing_engine_heuristic, o.use_pricing_engine_heuristic);
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose hash really is 0 recomputes it on every call. The cache stays valid only
     * because every field is final.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (use_pricing_engine_heuristic != null ? use_pricing_engine_heuristic.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * The whole message is written as one encoded byte array and flags are ignored.
     * createFromParcel must read it back with createByteArray in the same shape.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<Prices> CREATOR = new Creator<Prices>() {
      @Override
      public Prices createFromParcel(Parcel in) {
        // Creator cannot throw checked exceptions, so a malformed parcel surfaces as a
        // RuntimeException wrapping the IOException.
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public Prices[] newArray(int size) {
        return new Prices[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Each set field appends ", name=value", and replace(0, 2, ...) swaps the leading ", " for the
     * type prefix. With true set, the result is "Prices{use_pricing_engine_heuristic=true}". With
     * nothing set, the buffer is empty, the end index is clamped to 0, and the result is
     * "Prices{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_pricing_engine_heuristic != null) builder.append(", use_pricing_engine_heuristic=").append(use_pricing_engine_heuristic);
      return builder.replace(0, 2, "Prices{").append('}').toString();
    }

    /**
     * Returns this unchanged when no field is null, so no copy is made. Otherwise it returns a
     * copy with false in place of null, keeping the unknown fields.
     */
    @Override
    public Prices populateDefaults() {
      Builder builder = null;
      if (use_pricing_engine_heuristic == null) {
        builder = requireBuilder(builder);
        builder.use_pricing_engine_heuristic(DEFAULT_USE_PRICING_ENGINE_HEURISTIC);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields set in message replace this one's, and null fields in message leave this value alone.
     * Only this message's unknown fields survive, and message must not be null. Returns this when
     * message sets nothing.
     */
    @Override
    public Prices overlay(Prices message) {
      Builder builder = null;
      if (message.use_pricing_engine_heuristic != null) {
        builder = requireBuilder(builder);
        builder.use_pricing_engine_heuristic(message.use_pricing_engine_heuristic);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder on the first change only, so a method that changes nothing can return
     * this without allocating.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Prices extends ProtoAdapter<Prices> {
      ProtoAdapter_Prices() {
        super(FieldEncoding.LENGTH_DELIMITED, Prices.class);
      }

      /**
       * Must agree byte for byte with encode. A null field contributes 0 bytes, and unknown fields
       * are counted at their raw size.
       */
      @Override
      public int encodedSize(Prices value) {
        return (value.use_pricing_engine_heuristic != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_pricing_engine_heuristic) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Prices value) throws IOException {
        // A null field is omitted rather than written as false, so unset stays distinct from false
        // after a round trip.
        if (value.use_pricing_engine_heuristic != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_pricing_engine_heuristic);
        // Unknown fields are written after the known one, so tags this class does not recognize
        // survive re-encoding.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Prices decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage must pair with the same token. nextTag returns -1 at the end
        // of this message's bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1:
              // If tag 1 appears more than once, the last value wins.
              builder.use_pricing_engine_heuristic(ProtoAdapter.BOOL.decode(reader));
              break;
            default:
              // An unrecognized tag is decoded by its wire type and kept, so encoding the result
              // reproduces it.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Drops only unknown fields. The flag itself stays.
       */
      @Override
      public Prices redact(Prices value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Prices, Builder> {
      public Boolean use_pricing_engine_heuristic;

      @Deprecated
      public Builder use_pricing_engine_heuristic(Boolean use_pricing_engine_heuristic) {
        this.use_pricing_engine_heuristic = use_pricing_engine_heuristic;
        return this;
      }

      @Override
      public Prices build() {
        return new Prices(use_pricing_engine_heuristic, buildUnknownFields());
      }
    }
  }

  /**
   * Same structure and rules as Prices. The single field is
   * adjust_inventory_after_order_cancellation under tag 1, and it defaults to false.
   */
  public static final class Retailer
      extends Message<Retailer, Retailer.Builder>
      implements Parcelable, PopulatesDefaults<Retailer>, OverlaysMessage<Retailer> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Retailer> ADAPTER = new ProtoAdapter_Retailer();

    public static final Boolean DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean adjust_inventory_after_order_cancellation;

    public Retailer(Boolean adjust_inventory_after_order_cancellation) {
      this(adjust_inventory_after_order_cancellation, ByteString.EMPTY);
    }

    public Retailer(Boolean adjust_inventory_after_order_cancellation, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Retailer)) return false;
      Retailer o = (Retailer) other;
      // As in Prices, unknown fields count toward equality.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(adjust_inventory_after_order_cancellation, o.adjust_inventory_after_order_cancellation);
    }

    /**
     * Cached like Prices.hashCode, where 0 means "not computed".
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (adjust_inventory_after_order_cancellation != null ? adjust_inventory_after_order_cancellation.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<Retailer> CREATOR = new Creator<Retailer>() {
      @Override
      public Retailer createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public Retailer[] newArray(int size) {
        return new Retailer[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Prints "Retailer{}" when the field is unset and
     * "Retailer{adjust_inventory_after_order_cancellation=false}" when it is false.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (adjust_inventory_after_order_cancellation != null) builder.append(", adjust_inventory_after_order_cancellation=").append(adjust_inventory_after_order_cancellation);
      return builder.replace(0, 2, "Retailer{").append('}').toString();
    }

    @Override
    public Retailer populateDefaults() {
      Builder builder = null;
      if (adjust_inventory_after_order_cancellation == null) {
        builder = requireBuilder(builder);
        builder.adjust_inventory_after_order_cancellation(DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Non-null fields of message win, and only this message's unknown fields are kept. Returns
     * this when message sets nothing.
     */
    @Override
    public Retailer overlay(Retailer message) {
      Builder builder = null;
      if (message.adjust_inventory_after_order_cancellation != null) {
        builder = requireBuilder(builder);
        builder.adjust_inventory_after_order_cancellation(message.adjust_inventory_after_order_cancellation);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Retailer extends ProtoAdapter<Retailer> {
      ProtoAdapter_Retailer() {
        super(FieldEncoding.LENGTH_DELIMITED, Retailer.class);
      }

      @Override
      public int encodedSize(Retailer value) {
        return (value.adjust_inventory_after_order_cancellation != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.adjust_inventory_after_order_cancellation) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Retailer value) throws IOException {
        if (value.adjust_inventory_after_order_cancellation != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.adjust_inventory_after_order_cancellation);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Retailer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A repeated tag 1 overwrites the earlier value, and unrecognized tags are kept as unknown
        // fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1:
              builder.adjust_inventory_after_order_cancellation(ProtoAdapter.BOOL.decode(reader));
              break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Clears unknown fields only. The flag is kept.
       */
      @Override
      public Retailer redact(Retailer value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Retailer, Builder> {
      public Boolean adjust_inventory_after_order_cancellation;

      public Builder adjust_inventory_after_order_cancellation(
          Boolean adjust_inventory_after_order_cancellation) {
        this.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
        return this;
      }

      @Override
      public Retailer build() {
        return new Retailer(adjust_inventory_after_order_cancellation, buildUnknownFields());
      }
    }
  }

  /**
   * Same structure and rules as Prices. The single field is show_spoc_version_number under tag 1,
   * and it defaults to false.
   */
  public static final class SPoC
      extends Message<SPoC, SPoC.Builder>
      implements Parcelable, PopulatesDefaults<SPoC>, OverlaysMessage<SPoC> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SPoC> ADAPTER = new ProtoAdapter_SPoC();

    public static final Boolean DEFAULT_SHOW_SPOC_VERSION_NUMBER = false;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_spoc_version_number;

    public SPoC(Boolean show_spoc_version_number) {
      this(show_spoc_version_number, ByteString.EMPTY);
    }

    public SPoC(Boolean show_spoc_version_number, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.show_spoc_version_number = show_spoc_version_number;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.show_spoc_version_number = show_spoc_version_number;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SPoC)) return false;
      SPoC o = (SPoC) other;
      // As in Prices, unknown fields count toward equality.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(show_spoc_version_number, o.show_spoc_version_number);
    }

    /**
     * Cached like Prices.hashCode, where 0 means "not computed".
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (show_spoc_version_number != null ? show_spoc_version_number.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<SPoC> CREATOR = new Creator<SPoC>() {
      @Override
      public SPoC createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public SPoC[] newArray(int size) {
        return new SPoC[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Prints "SPoC{}" when the field is unset and "SPoC{show_spoc_version_number=true}" when it is
     * true.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (show_spoc_version_number != null) builder.append(", show_spoc_version_number=").append(show_spoc_version_number);
      return builder.replace(0, 2, "SPoC{").append('}').toString();
    }

    /**
     * Returns this when the field is already set. Otherwise it returns a copy holding false.
     */
    @Override
    public SPoC populateDefaults() {
      Builder builder = null;
      if (show_spoc_version_number == null) {
        builder = requireBuilder(builder);
        builder.show_spoc_version_number(DEFAULT_SHOW_SPOC_VERSION_NUMBER);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Non-null fields of message win, and only this message's unknown fields are kept. Returns
     * this when message sets nothing.
     */
    @Override
    public SPoC overlay(SPoC message) {
      Builder builder = null;
      if (message.show_spoc_version_number != null) {
        builder = requireBuilder(builder);
        builder.show_spoc_version_number(message.show_spoc_version_number);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_SPoC extends ProtoAdapter<SPoC> {
      ProtoAdapter_SPoC() {
        super(FieldEncoding.LENGTH_DELIMITED, SPoC.class);
      }

      @Override
      public int encodedSize(SPoC value) {
        return (value.show_spoc_version_number != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_spoc_version_number) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SPoC value) throws IOException {
        if (value.show_spoc_version_number != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_spoc_version_number);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SPoC decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A repeated tag 1 overwrites the earlier value, and unrecognized tags are kept as unknown
        // fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1:
              builder.show_spoc_version_number(ProtoAdapter.BOOL.decode(reader));
              break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Clears unknown fields only. The flag is kept.
       */
      @Override
      public SPoC redact(SPoC value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<SPoC, Builder> {
      public Boolean show_spoc_version_number;

      public Builder show_spoc_version_number(Boolean show_spoc_version_number) {
        this.show_spoc_version_number = show_spoc_version_number;
        return this;
      }

      @Override
      public SPoC build() {
        return new SPoC(show_spoc_version_number, buildUnknownFields());
      }
    }
  }
}
