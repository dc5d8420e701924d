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

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * A null pos is not written, and decoding leaves it null when tag 148 is absent.
   */
  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.protos.FlagsAndPermissions$Pos#ADAPTER"
  )
  public final Pos pos;

  public static final class PaymentFlow
      extends Message<PaymentFlow, PaymentFlow.Builder>
      implements Parcelable, PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PaymentFlow> ADAPTER = new ProtoAdapter_PaymentFlow();

    public static final Boolean DEFAULT_ALLOW_CNP_SIGNATURES = true;

    /**
     * Each default aliases the constant just above it, so ALLOW_COF is true and every default from
     * PAYMENT_METHOD_V2 down is false. Changing one constant changes every later one in the chain.
     */
    public static final Boolean DEFAULT_ALLOW_COF_SIGNATURES = DEFAULT_ALLOW_CNP_SIGNATURES;

    public static final Boolean DEFAULT_CAN_USE_PAYMENT_METHOD_V2 = false;

    public static final Boolean DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS = DEFAULT_CAN_USE_PAYMENT_METHOD_V2;

    public static final Boolean DEFAULT_PRINT_TAX_PERCENTAGE = DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS;

    public static final Boolean DEFAULT_PORTRAIT_SIGNATURE = DEFAULT_PRINT_TAX_PERCENTAGE;

    public static final Boolean DEFAULT_BUYER_CHECKOUT = DEFAULT_PORTRAIT_SIGNATURE;

    public static final Boolean DEFAULT_EVEN_SPLITS_ANDROID_V2 = DEFAULT_BUYER_CHECKOUT;

    public static final Boolean DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION = DEFAULT_EVEN_SPLITS_ANDROID_V2;

    public static final Boolean DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES = DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION;

    public static final Boolean DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR = DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES;

    public static final Boolean DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL = DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR;

    public static final Boolean DEFAULT_EMONEY = DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL;

    public static final Boolean DEFAULT_PREFER_SQLITE_TASKS_QUEUE = DEFAULT_EMONEY;

    public static final Boolean DEFAULT_SHOW_NOHO_RECEIPT_ANDROID = DEFAULT_PREFER_SQLITE_TASKS_QUEUE;

  }

  public static final class Pos
      extends Message<Pos, Pos.Builder>
      implements Parcelable, PopulatesDefaults<Pos>, OverlaysMessage<Pos> {

    public static final ProtoAdapter<Pos> ADAPTER = new ProtoAdapter_Pos();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_CAN_USE_FORCED_OFFLINE_MODE = false;

    /**
     * These defaults chain the same way, so all of them are false. Reassigning FORCED_OFFLINE_MODE
     * flips every later default too.
     */
    public static final Boolean DEFAULT_CAN_USE_SPOS_ORDER_HUB = DEFAULT_CAN_USE_FORCED_OFFLINE_MODE;

    public static final Boolean DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE = DEFAULT_CAN_USE_SPOS_ORDER_HUB;

    public static final Boolean DEFAULT_CAN_SHOW_SALES_REPORT_V2 = DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE;

    public static final Boolean DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL = DEFAULT_CAN_SHOW_SALES_REPORT_V2;

    public static final Boolean DEFAULT_SETUP_GUIDE = DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL;

    public static final Boolean DEFAULT_CAN_USE_SCALES = DEFAULT_SETUP_GUIDE;

    public static final Parcelable.Creator<Pos> CREATOR = new Parcelable.Creator<Pos>() {
      @Override public Pos createFromParcel(Parcel source) {
        try {
          // A decode failure is rethrown unchecked, because Parcelable.Creator cannot declare
          // IOException.
          return Pos.ADAPTER.decode(source.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override public Pos[] newArray(int size) {
        return new Pos[size];
      }
    };

    /**
     * Tag numbers must stay the same in this annotation, encodedSize, encode and decode. A
     * mismatch silently routes a value to the wrong field or into the unknown fields.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_forced_offline_mode;

    @WireField(
        tag = 168,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_spos_order_hub;

    @WireField(
        tag = 170,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_device_level_paper_signature;

    @WireField(
        tag = 171,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_sales_report_v2;

    @WireField(
        tag = 179,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_sales_report_v2_feature_carousel;

    @WireField(
        tag = 180,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean setup_guide;

    @WireField(
        tag = 181,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_scales;

    public Pos(
        Boolean can_use_forced_offline_mode,
        Boolean can_use_spos_order_hub,
        Boolean use_device_level_paper_signature,
        Boolean can_show_sales_report_v2,
        Boolean can_show_sales_report_v2_feature_carousel,
        Boolean setup_guide,
        Boolean can_use_scales
    ) {
      // A message built from fields alone carries no unknown fields.
      this(can_use_forced_offline_mode, can_use_spos_order_hub, use_device_level_paper_signature, can_show_sales_report_v2, can_show_sales_report_v2_feature_carousel, setup_guide, can_use_scales, ByteString.EMPTY);
    }

    public Pos(
        Boolean can_use_forced_offline_mode,
        Boolean can_use_spos_order_hub,
        Boolean use_device_level_paper_signature,
        Boolean can_show_sales_report_v2,
        Boolean can_show_sales_report_v2_feature_carousel,
        Boolean setup_guide,
        Boolean can_use_scales,
        ByteString unknownFields
    ) {
      // The adapter and unknown fields go to Message, which serves unknownFields() and the
      // hashCode cache field.
      super(ADAPTER, unknownFields);
      this.can_use_forced_offline_mode = can_use_forced_offline_mode;
      this.can_use_spos_order_hub = can_use_spos_order_hub;
      this.use_device_level_paper_signature = use_device_level_paper_signature;
      this.can_show_sales_report_v2 = can_show_sales_report_v2;
      this.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
      this.setup_guide = setup_guide;
      this.can_use_scales = can_use_scales;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_use_forced_offline_mode = can_use_forced_offline_mode;
      builder.can_use_spos_order_hub = can_use_spos_order_hub;
      builder.use_device_level_paper_signature = use_device_level_paper_signature;
      builder.can_show_sales_report_v2 = can_show_sales_report_v2;
      builder.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
      builder.setup_guide = setup_guide;
      builder.can_use_scales = can_use_scales;
      // Copying the unknown fields lets newBuilder().build() round-trip a decoded message without
      // losing unrecognised tags.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof Pos)) {
        return false;
      }
      Pos o = (Pos) other;
      // Unknown fields take part in equality, so two messages with the same flags but different
      // unrecognised bytes are not equal. This matches hashCode, which also mixes them in.
      return Internal.equals(unknownFields(), o.unknownFields())
      && Internal.equals(can_use_forced_offline_mode, o.can_use_forced_offline_mode)
      && Internal.equals(can_use_spos_order_hub, o.can_use_spos_order_hub)
      && Internal.equals(use_device_level_paper_signature, o.use_device_level_paper_signature)
      && Internal.equals(can_show_sales_report_v2, o.can_show_sales_report_v2)
      && Internal.equals(can_show_sales_report_v2_feature_carousel, o.can_show_sales_report_v2_feature_carousel)
      && Internal.equals(setup_guide, o.setup_guide)
      && Internal.equals(can_use_scales, o.can_use_scales);
    }

    @Override
    public int hashCode() {
      // A cached 0 means "not computed yet". A message whose hash really is 0 is rehashed on every
      // call. The cache stays valid only because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0, and Boolean adds 1231 for true or 1237 for false. With only
        // can_use_scales set to true, the result is u × 37^7 + 1231 in wrapping int arithmetic,
        // where u is the hash of the unknown fields.
        result = result * 37 + (can_use_forced_offline_mode != null ? can_use_forced_offline_mode.hashCode() : 0);
        result = result * 37 + (can_use_spos_order_hub != null ? can_use_spos_order_hub.hashCode() : 0);
        result = result * 37 + (use_device_level_paper_signature != null ? use_device_level_paper_signature.hashCode() : 0);
        result = result * 37 + (can_show_sales_report_v2 != null ? can_show_sales_report_v2.hashCode() : 0);
        result = result * 37 + (can_show_sales_report_v2_feature_carousel != null ? can_show_sales_report_v2_feature_carousel.hashCode() : 0);
        result = result * 37 + (setup_guide != null ? setup_guide.hashCode() : 0);
        result = result * 37 + (can_use_scales != null ? can_use_scales.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      // The parcel carries the proto encoding rather than separate fields, so createFromParcel
      // must decode with the same adapter.
      dest.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_use_forced_offline_mode != null) builder.append(", can_use_forced_offline_mode=").append(can_use_forced_offline_mode);
      if (can_use_spos_order_hub != null) builder.append(", can_use_spos_order_hub=").append(can_use_spos_order_hub);
      if (use_device_level_paper_signature != null) builder.append(", use_device_level_paper_signature=").append(use_device_level_paper_signature);
      if (can_show_sales_report_v2 != null) builder.append(", can_show_sales_report_v2=").append(can_show_sales_report_v2);
      if (can_show_sales_report_v2_feature_carousel != null) builder.append(", can_show_sales_report_v2_feature_carousel=").append(can_show_sales_report_v2_feature_carousel);
      if (setup_guide != null) builder.append(", setup_guide=").append(setup_guide);
      if (can_use_scales != null) builder.append(", can_use_scales=").append(can_use_scales);
      // Every present field is written with a leading ", ", and the first two characters are
      // swapped for the prefix. With only setup_guide = true this gives "Pos{setup_guide=true}".
      // With every field null the builder is empty, replace clamps the end index, and the result
      // is "Pos{}".
      return builder.replace(0, 2, "Pos{").append('}').toString();
    }

    @Override
    public Pos populateDefaults() {
      // The builder is made only when a field is null, so a message with every field set comes
      // back as the same instance. Unknown fields survive because newBuilder copies them.
      Pos.Builder builder = null;
      if (can_use_forced_offline_mode == null) {
        builder = requireBuilder(builder).can_use_forced_offline_mode(DEFAULT_CAN_USE_FORCED_OFFLINE_MODE);
      }
      if (can_use_spos_order_hub == null) {
        builder = requireBuilder(builder).can_use_spos_order_hub(DEFAULT_CAN_USE_SPOS_ORDER_HUB);
      }
      if (use_device_level_paper_signature == null) {
        builder = requireBuilder(builder).use_device_level_paper_signature(DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE);
      }
      if (can_show_sales_report_v2 == null) {
        builder = requireBuilder(builder).can_show_sales_report_v2(DEFAULT_CAN_SHOW_SALES_REPORT_V2);
      }
      if (can_show_sales_report_v2_feature_carousel == null) {
        builder = requireBuilder(builder).can_show_sales_report_v2_feature_carousel(DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL);
      }
      if (setup_guide == null) {
        builder = requireBuilder(builder).setup_guide(DEFAULT_SETUP_GUIDE);
      }
      if (can_use_scales == null) {
        builder = requireBuilder(builder).can_use_scales(DEFAULT_CAN_USE_SCALES);
      }
      return builder != null ? builder.build() : this;
    }

    @Override
    public Pos overlay(Pos that) {
      Pos.Builder builder = null;
      // Any field that `that` sets wins, and a null in `that` keeps this message's value. Unknown
      // fields come only from this message, never from `that`. `that` must not be null, since each
      // of its fields is read.
      if ((that.can_use_forced_offline_mode) != null) {
        builder = requireBuilder(builder).can_use_forced_offline_mode(that.can_use_forced_offline_mode);
      }
      if ((that.can_use_spos_order_hub) != null) {
        builder = requireBuilder(builder).can_use_spos_order_hub(that.can_use_spos_order_hub);
      }
      if ((that.use_device_level_paper_signature) != null) {
        builder = requireBuilder(builder).use_device_level_paper_signature(that.use_device_level_paper_signature);
      }
      if ((that.can_show_sales_report_v2) != null) {
        builder = requireBuilder(builder).can_show_sales_report_v2(that.can_show_sales_report_v2);
      }
      if ((that.can_show_sales_report_v2_feature_carousel) != null) {
        builder = requireBuilder(builder).can_show_sales_report_v2_feature_carousel(that.can_show_sales_report_v2_feature_carousel);
      }
      if ((that.setup_guide) != null) {
        builder = requireBuilder(builder).setup_guide(that.setup_guide);
      }
      if ((that.can_use_scales) != null) {
        builder = requireBuilder(builder).can_use_scales(that.can_use_scales);
      }
      return builder != null ? builder.build() : this;
    }

    /**
     * Reuses an existing builder so that several changed fields still cost one copy of this
     * message.
     */
    private Pos.Builder requireBuilder(Pos.Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    /**
     * A null field here means "not set". It is left out of the encoding and filled only by
     * populateDefaults.
     */
    public static final class Builder extends Message.Builder<Pos, Pos.Builder> {
      public Boolean can_use_forced_offline_mode;

      public Boolean can_use_spos_order_hub;

      public Boolean use_device_level_paper_signature;

      public Boolean can_show_sales_report_v2;

      public Boolean can_show_sales_report_v2_feature_carousel;

      public Boolean setup_guide;

      public Boolean can_use_scales;

      public Builder can_use_forced_offline_mode(Boolean can_use_forced_offline_mode) {
        this.can_use_forced_offline_mode = can_use_forced_offline_mode;
        return this;
      }

      public Builder can_use_spos_order_hub(Boolean can_use_spos_order_hub) {
        this.can_use_spos_order_hub = can_use_spos_order_hub;
        return this;
      }

      public Builder use_device_level_paper_signature(Boolean use_device_level_paper_signature) {
        this.use_device_level_paper_signature = use_device_level_paper_signature;
        return this;
      }

      public Builder can_show_sales_report_v2(Boolean can_show_sales_report_v2) {
        this.can_show_sales_report_v2 = can_show_sales_report_v2;
        return this;
      }

      public Builder can_show_sales_report_v2_feature_carousel(
          Boolean can_show_sales_report_v2_feature_carousel) {
        this.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
        return this;
      }

      public Builder setup_guide(Boolean setup_guide) {
        this.setup_guide = setup_guide;
        return this;
      }

      public Builder can_use_scales(Boolean can_use_scales) {
        this.can_use_scales = can_use_scales;
        return this;
      }

      @Override
      public Pos build() {
        return new Pos(can_use_forced_offline_mode, can_use_spos_order_hub, use_device_level_paper_signature, can_show_sales_report_v2, can_show_sales_report_v2_feature_carousel, setup_guide, can_use_scales, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Pos extends ProtoAdapter<Pos> {
      ProtoAdapter_Pos() {
        super(FieldEncoding.LENGTH_DELIMITED, Pos.class);
      }

      @Override
      public int encodedSize(Pos value) {
        // Must agree with encode() field for field, or the buffer is sized wrong. Tag 1 needs a
        // one-byte key and the others a two-byte key (181 << 3 = 1448), and a bool takes one byte,
        // so all seven set gives 2 + 6 × 3 = 20 bytes plus the raw unknown-field bytes.
        return (value.can_use_forced_offline_mode != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_forced_offline_mode) : 0)
          + (value.can_use_spos_order_hub != null ? ProtoAdapter.BOOL.encodedSizeWithTag(168, value.can_use_spos_order_hub) : 0)
          + (value.use_device_level_paper_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(170, value.use_device_level_paper_signature) : 0)
          + (value.can_show_sales_report_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(171, value.can_show_sales_report_v2) : 0)
          + (value.can_show_sales_report_v2_feature_carousel != null ? ProtoAdapter.BOOL.encodedSizeWithTag(179, value.can_show_sales_report_v2_feature_carousel) : 0)
          + (value.setup_guide != null ? ProtoAdapter.BOOL.encodedSizeWithTag(180, value.setup_guide) : 0)
          + (value.can_use_scales != null ? ProtoAdapter.BOOL.encodedSizeWithTag(181, value.can_use_scales) : 0)
          + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Pos value) throws IOException {
        if (value.can_use_forced_offline_mode != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_forced_offline_mode);
        if (value.can_use_spos_order_hub != null) ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.can_use_spos_order_hub);
        if (value.use_device_level_paper_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.use_device_level_paper_signature);
        if (value.can_show_sales_report_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 171, value.can_show_sales_report_v2);
        if (value.can_show_sales_report_v2_feature_carousel != null) ProtoAdapter.BOOL.encodeWithTag(writer, 179, value.can_show_sales_report_v2_feature_carousel);
        if (value.setup_guide != null) ProtoAdapter.BOOL.encodeWithTag(writer, 180, value.setup_guide);
        if (value.can_use_scales != null) ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.can_use_scales);
        // Unknown fields are written last as raw bytes, already tagged. encodedSize counts them
        // with unknownFields().size().
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Pos decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must go back to endMessage, so the reader can check that it
        // stopped at this message's end.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message, not the end of the whole stream.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_use_forced_offline_mode(ProtoAdapter.BOOL.decode(reader)); break;
            case 168: builder.can_use_spos_order_hub(ProtoAdapter.BOOL.decode(reader)); break;
            case 170: builder.use_device_level_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
            case 171: builder.can_show_sales_report_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 179: builder.can_show_sales_report_v2_feature_carousel(ProtoAdapter.BOOL.decode(reader)); break;
            case 180: builder.setup_guide(ProtoAdapter.BOOL.decode(reader)); break;
            case 181: builder.can_use_scales(ProtoAdapter.BOOL.decode(reader)); break;
            // Tags not listed above are kept with their wire encoding, so re-encoding writes them
            // back unchanged. If a known tag repeats, the later value wins because the setter
            // overwrites.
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
      public Pos redact(Pos value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
