package com.squareup.server.account.protos;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>,
               OverlaysMessage<FlagsAndPermissions> {

  /**
   * Flag set whose every field is a nullable Boolean. Null means the field was absent on the wire
   * and is left out when encoding, so a null is not the same as false until populateDefaults()
   * runs.
   */
  public static final class SquareDevice
      extends Message<SquareDevice, SquareDevice.Builder>
      implements Parcelable, PopulatesDefaults<SquareDevice>,
                 OverlaysMessage<SquareDevice> {

    /**
     * Every DEFAULT_ constant is false. populateDefaults() uses them to replace nulls, so changing
     * one changes what an absent flag reads as after that call.
     */
    public static final Boolean DEFAULT_PRINTER_DITHERING_T2 = false;

    public static final Boolean DEFAULT_STATUS_BAR_FULLSCREEN_T2 = false;

    public static final Boolean DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS = false;

    public static final Boolean DEFAULT_JUMBOTRON_SERVICE_KEY_T2 = false;

    public static final Boolean DEFAULT_BRAN_DISPLAY_API_X2 = false;

    public static final Boolean DEFAULT_SPE_FWUP_CRQ = false;

    public static final Boolean DEFAULT_BRAN_DISPLAY_CART_MONITOR_WORKFLOW_X2 = false;

    public static final Boolean DEFAULT_SPM = false;

    public static final Boolean DEFAULT_CHECK_PTS_COMPLIANCE = false;

    public static final Boolean DEFAULT_SPM_ES = false;

    public static final Boolean DEFAULT_SPE_TMS_LOGIN_CHECK = false;

    public static final Boolean DEFAULT_USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT = false;

    /**
     * Tag numbers are the wire identity of each field. Tags 1, 2, 4, 6 and 16 are not declared
     * here, so decode() keeps them as unknown fields.
     */
    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean printer_dithering_t2;

    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean status_bar_fullscreen_t2;

    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_without_matching_tms;

    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean jumbotron_service_key_t2;

    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_display_api_x2;

    @WireField(
        tag = 10,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_crq;

    @WireField(
        tag = 11,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_display_cart_monitor_workflow_x2;

    @WireField(
        tag = 12,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spm;

    @WireField(
        tag = 13,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean check_pts_compliance;

    @WireField(
        tag = 14,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spm_es;

    @WireField(
        tag = 15,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_tms_login_check;

    @WireField(
        tag = 17,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_bran_payment_prompt_variations_experiment;

    /**
     * Values are stored as given, nulls included. unknownFields holds tags this class does not
     * declare, so they survive a decode and re-encode.
     */
    public SquareDevice(Boolean printer_dithering_t2, Boolean status_bar_fullscreen_t2, Boolean spe_fwup_without_matching_tms, Boolean jumbotron_service_key_t2, Boolean bran_display_api_x2, Boolean spe_fwup_crq, Boolean bran_display_cart_monitor_workflow_x2, Boolean spm, Boolean check_pts_compliance, Boolean spm_es, Boolean spe_tms_login_check, Boolean use_bran_payment_prompt_variations_experiment, ByteString unknownFields) {
      super(unknownFields);
      this.printer_dithering_t2 = printer_dithering_t2;
      this.status_bar_fullscreen_t2 = status_bar_fullscreen_t2;
      this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
      this.jumbotron_service_key_t2 = jumbotron_service_key_t2;
      this.bran_display_api_x2 = bran_display_api_x2;
      this.spe_fwup_crq = spe_fwup_crq;
      this.bran_display_cart_monitor_workflow_x2 = bran_display_cart_monitor_workflow_x2;
      this.spm = spm;
      this.check_pts_compliance = check_pts_compliance;
      this.spm_es = spm_es;
      this.spe_tms_login_check = spe_tms_login_check;
      this.use_bran_payment_prompt_variations_experiment = use_bran_payment_prompt_variations_experiment;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (printer_dithering_t2 != null) {
        builder.append(", printer_dithering_t2=").append(printer_dithering_t2);
      }
      if (status_bar_fullscreen_t2 != null) {
        builder.append(", status_bar_fullscreen_t2=").append(status_bar_fullscreen_t2);
      }
      if (spe_fwup_without_matching_tms != null) {
        builder.append(", spe_fwup_without_matching_tms=").append(spe_fwup_without_matching_tms);
      }
      if (jumbotron_service_key_t2 != null) {
        builder.append(", jumbotron_service_key_t2=").append(jumbotron_service_key_t2);
      }
      if (bran_display_api_x2 != null) {
        builder.append(", bran_display_api_x2=").append(bran_display_api_x2);
      }
      if (spe_fwup_crq != null) {
        builder.append(", spe_fwup_crq=").append(spe_fwup_crq);
      }
      if (bran_display_cart_monitor_workflow_x2 != null) {
        builder.append(", bran_display_cart_monitor_workflow_x2=").append(bran_display_cart_monitor_workflow_x2);
      }
      if (spm != null) {
        builder.append(", spm=").append(spm);
      }
      if (check_pts_compliance != null) {
        builder.append(", check_pts_compliance=").append(check_pts_compliance);
      }
      if (spm_es != null) {
        builder.append(", spm_es=").append(spm_es);
      }
      if (spe_tms_login_check != null) {
        builder.append(", spe_tms_login_check=").append(spe_tms_login_check);
      }
      if (use_bran_payment_prompt_variations_experiment != null) {
        builder.append(", use_bran_payment_prompt_variations_experiment=").append(use_bran_payment_prompt_variations_experiment);
      }
      // Each present field adds a leading ", ", and this swaps the first two characters for the
      // class name. With only printer_dithering_t2=true set, ", printer_dithering_t2=true" becomes
      // "SquareDevice{printer_dithering_t2=true}". With no fields set the buffer is empty,
      // replace() clamps the end to length 0, and the result is "SquareDevice{}".
      return builder.replace(0, 2, "SquareDevice{").append('}').toString();
    }

    /**
     * Replaces each null flag with its DEFAULT_ value, which is false for all of them. Flags that
     * are already set, true or false, are left alone.
     */
    @Override
    public SquareDevice populateDefaults() {
      // The builder is created only when the first null field is found, so a message with every
      // flag set costs no allocation.
      Builder builder = null;

      if (printer_dithering_t2 == null) {
        builder = requireBuilder(builder).printer_dithering_t2(DEFAULT_PRINTER_DITHERING_T2);
      }
      if (status_bar_fullscreen_t2 == null) {
        builder = requireBuilder(builder).status_bar_fullscreen_t2(DEFAULT_STATUS_BAR_FULLSCREEN_T2);
      }
      if (spe_fwup_without_matching_tms == null) {
        builder = requireBuilder(builder).spe_fwup_without_matching_tms(DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS);
      }
      if (jumbotron_service_key_t2 == null) {
        builder = requireBuilder(builder).jumbotron_service_key_t2(DEFAULT_JUMBOTRON_SERVICE_KEY_T2);
      }
      if (bran_display_api_x2 == null) {
        builder = requireBuilder(builder).bran_display_api_x2(DEFAULT_BRAN_DISPLAY_API_X2);
      }
      if (spe_fwup_crq == null) {
        builder = requireBuilder(builder).spe_fwup_crq(DEFAULT_SPE_FWUP_CRQ);
      }
      if (bran_display_cart_monitor_workflow_x2 == null) {
        builder = requireBuilder(builder).bran_display_cart_monitor_workflow_x2(DEFAULT_BRAN_DISPLAY_CART_MONITOR_WORKFLOW_X2);
      }
      if (spm == null) {
        builder = requireBuilder(builder).spm(DEFAULT_SPM);
      }
      if (check_pts_compliance == null) {
        builder = requireBuilder(builder).check_pts_compliance(DEFAULT_CHECK_PTS_COMPLIANCE);
      }
      if (spm_es == null) {
        builder = requireBuilder(builder).spm_es(DEFAULT_SPM_ES);
      }
      if (spe_tms_login_check == null) {
        builder = requireBuilder(builder).spe_tms_login_check(DEFAULT_SPE_TMS_LOGIN_CHECK);
      }
      if (use_bran_payment_prompt_variations_experiment == null) {
        builder = requireBuilder(builder).use_bran_payment_prompt_variations_experiment(DEFAULT_USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT);
      }
      // No field was null, so the same instance is returned rather than an equal copy. Callers
      // must not rely on getting a new object.
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    /**
     * Layers source over this message: each non-null flag in source wins, and a null in source
     * never clears a value here. If source has no flags set, this instance is returned. A null
     * source throws NullPointerException on the first field access.
     */
    @Override
    public SquareDevice overlay(SquareDevice source) {
      Builder builder = null;
      if (source.printer_dithering_t2 != null) {
        builder = requireBuilder(builder).printer_dithering_t2(source.printer_dithering_t2);
      }
      if (source.status_bar_fullscreen_t2 != null) {
        builder = requireBuilder(builder).status_bar_fullscreen_t2(source.status_bar_fullscreen_t2);
      }
      if (source.spe_fwup_without_matching_tms != null) {
        builder = requireBuilder(builder).spe_fwup_without_matching_tms(source.spe_fwup_without_matching_tms);
      }
      if (source.jumbotron_service_key_t2 != null) {
        builder = requireBuilder(builder).jumbotron_service_key_t2(source.jumbotron_service_key_t2);
      }
      if (source.bran_display_api_x2 != null) {
        builder = requireBuilder(builder).bran_display_api_x2(source.bran_display_api_x2);
      }
      if (source.spe_fwup_crq != null) {
        builder = requireBuilder(builder).spe_fwup_crq(source.spe_fwup_crq);
      }
      if (source.bran_display_cart_monitor_workflow_x2 != null) {
        builder = requireBuilder(builder).bran_display_cart_monitor_workflow_x2(source.bran_display_cart_monitor_workflow_x2);
      }
      if (source.spm != null) {
        builder = requireBuilder(builder).spm(source.spm);
      }
      if (source.check_pts_compliance != null) {
        builder = requireBuilder(builder).check_pts_compliance(source.check_pts_compliance);
      }
      if (source.spm_es != null) {
        builder = requireBuilder(builder).spm_es(source.spm_es);
      }
      if (source.spe_tms_login_check != null) {
        builder = requireBuilder(builder).spe_tms_login_check(source.spe_tms_login_check);
      }
      if (source.use_bran_payment_prompt_variations_experiment != null) {
        builder = requireBuilder(builder).use_bran_payment_prompt_variations_experiment(source.use_bran_payment_prompt_variations_experiment);
      }
      if (builder == null) {
        return this;
      } else {
        return builder.build();
      }
    }

    /**
     * Lazy start for populateDefaults() and overlay(): the first call creates the builder through
     * newBuilder(), and later calls keep using that same one.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        return newBuilder();
      }
      return builder;
    }

    /**
     * No file descriptors or other special objects are held, so the flags are 0.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Mutable counterpart with public fields. Setters accept null, which marks a field absent so
     * encode() skips it.
     */
    public static final class Builder extends Message.Builder<SquareDevice, Builder> {
      public Boolean printer_dithering_t2;

      public Boolean status_bar_fullscreen_t2;

      public Boolean spe_fwup_without_matching_tms;

      public Boolean jumbotron_service_key_t2;

      public Boolean bran_display_api_x2;

      public Boolean spe_fwup_crq;

      public Boolean bran_display_cart_monitor_workflow_x2;

      public Boolean spm;

      public Boolean check_pts_compliance;

      public Boolean spm_es;

      public Boolean spe_tms_login_check;

      public Boolean use_bran_payment_prompt_variations_experiment;

      public Builder printer_dithering_t2(Boolean printer_dithering_t2) {
        this.printer_dithering_t2 = printer_dithering_t2;
        return this;
      }

      public Builder status_bar_fullscreen_t2(Boolean status_bar_fullscreen_t2) {
        this.status_bar_fullscreen_t2 = status_bar_fullscreen_t2;
        return this;
      }

      public Builder spe_fwup_without_matching_tms(Boolean spe_fwup_without_matching_tms) {
        this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
        return this;
      }

      public Builder jumbotron_service_key_t2(Boolean jumbotron_service_key_t2) {
        this.jumbotron_service_key_t2 = jumbotron_service_key_t2;
        return this;
      }

      public Builder bran_display_api_x2(Boolean bran_display_api_x2) {
        this.bran_display_api_x2 = bran_display_api_x2;
        return this;
      }

      public Builder spe_fwup_crq(Boolean spe_fwup_crq) {
        this.spe_fwup_crq = spe_fwup_crq;
        return this;
      }

      public Builder bran_display_cart_monitor_workflow_x2(Boolean bran_display_cart_monitor_workflow_x2) {
        this.bran_display_cart_monitor_workflow_x2 = bran_display_cart_monitor_workflow_x2;
        return this;
      }

      public Builder spm(Boolean spm) {
        this.spm = spm;
        return this;
      }

      public Builder check_pts_compliance(Boolean check_pts_compliance) {
        this.check_pts_compliance = check_pts_compliance;
        return this;
      }

      public Builder spm_es(Boolean spm_es) {
        this.spm_es = spm_es;
        return this;
      }

      public Builder spe_tms_login_check(Boolean spe_tms_login_check) {
        this.spe_tms_login_check = spe_tms_login_check;
        return this;
      }

      public Builder use_bran_payment_prompt_variations_experiment(Boolean use_bran_payment_prompt_variations_experiment) {
        this.use_bran_payment_prompt_variations_experiment = use_bran_payment_prompt_variations_experiment;
        return this;
      }

      /**
       * Unknown fields gathered by decode() through addUnknownField() are carried into the built
       * message.
       */
      @Override
      public SquareDevice build() {
        return new SquareDevice(printer_dithering_t2, status_bar_fullscreen_t2, spe_fwup_without_matching_tms, jumbotron_service_key_t2, bran_display_api_x2, spe_fwup_crq, bran_display_cart_monitor_workflow_x2, spm, check_pts_compliance, spm_es, spe_tms_login_check, use_bran_payment_prompt_variations_experiment, super.buildUnknownFields());
      }
    }

    /**
     * LENGTH_DELIMITED because this message is written as a length-prefixed embedded message
     * inside its parent.
     */
    private static final class ProtoAdapter_SquareDevice extends ProtoAdapter<SquareDevice> {
      ProtoAdapter_SquareDevice() {
        super(FieldEncoding.LENGTH_DELIMITED, SquareDevice.class);
      }

      @Override
      public int encodedSize(SquareDevice value) {
        // Must match encode() exactly: the same null checks, the same tags, and unknown fields
        // counted last. The parent writes this as the length prefix, so any mismatch corrupts what
        // follows. Tags below 16 take a one-byte key plus a one-byte bool, so 2 bytes each. Tag 17
        // needs a two-byte key because 17 << 3 = 136 > 127, so it takes 3 bytes. With all twelve
        // flags set the size is 11 * 2 + 3 = 25 bytes, plus the unknown fields.
        return (value.printer_dithering_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.printer_dithering_t2) : 0)
            + (value.status_bar_fullscreen_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.status_bar_fullscreen_t2) : 0)
            + (value.spe_fwup_without_matching_tms != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.spe_fwup_without_matching_tms) : 0)
            + (value.jumbotron_service_key_t2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.jumbotron_service_key_t2) : 0)
            + (value.bran_display_api_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.bran_display_api_x2) : 0)
            + (value.spe_fwup_crq != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.spe_fwup_crq) : 0)
            + (value.bran_display_cart_monitor_workflow_x2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.bran_display_cart_monitor_workflow_x2) : 0)
            + (value.spm != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.spm) : 0)
            + (value.check_pts_compliance != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.check_pts_compliance) : 0)
            + (value.spm_es != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.spm_es) : 0)
            + (value.spe_tms_login_check != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.spe_tms_login_check) : 0)
            + (value.use_bran_payment_prompt_variations_experiment != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_bran_payment_prompt_variations_experiment) : 0)
            + value.unknownFields().size();
      }

      /**
       * Null fields are skipped, so only flags that were set reach the wire. Fields are written in
       * ascending tag order.
       */
      @Override
      public void encode(ProtoWriter writer, SquareDevice value) throws IOException {
        if (value.printer_dithering_t2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.printer_dithering_t2);
        }
        if (value.status_bar_fullscreen_t2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.status_bar_fullscreen_t2);
        }
        if (value.spe_fwup_without_matching_tms != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.spe_fwup_without_matching_tms);
        }
        if (value.jumbotron_service_key_t2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.jumbotron_service_key_t2);
        }
        if (value.bran_display_api_x2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.bran_display_api_x2);
        }
        if (value.spe_fwup_crq != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.spe_fwup_crq);
        }
        if (value.bran_display_cart_monitor_workflow_x2 != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.bran_display_cart_monitor_workflow_x2);
        }
        if (value.spm != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.spm);
        }
        if (value.check_pts_compliance != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.check_pts_compliance);
        }
        if (value.spm_es != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.spm_es);
        }
        if (value.spe_tms_login_check != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.spe_tms_login_check);
        }
        if (value.use_bran_payment_prompt_variations_experiment != null) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_bran_payment_prompt_variations_experiment);
        }
        // Unknown fields are appended after the known ones and keep their raw bytes, which is how
        // a round trip keeps them.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Starts with every flag null, so a flag missing from the input stays null rather than
       * false.
       */
      @Override
      public SquareDevice decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message's bytes. If a tag appears twice, the
        // setter runs twice and the last value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 3: builder.printer_dithering_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.status_bar_fullscreen_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.spe_fwup_without_matching_tms(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.jumbotron_service_key_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.bran_display_api_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.spe_fwup_crq(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.bran_display_cart_monitor_workflow_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.spm(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.check_pts_compliance(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.spm_es(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.spe_tms_login_check(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.use_bran_payment_prompt_variations_experiment(ProtoAdapter.BOOL.decode(reader)); break;
            // Any tag not listed above, including 1, 2, 4, 6 and 16, is read using its wire
            // encoding and stored as an unknown field instead of being dropped.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // Must be given the token from beginMessage() so the reader returns to the enclosing
        // message's bounds.
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * No field here is marked for redaction, so every flag is kept. Only unknown fields are
       * removed, since their contents are not known.
       */
      @Override
      public SquareDevice redact(SquareDevice value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
