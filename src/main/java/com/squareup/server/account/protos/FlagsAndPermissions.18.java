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

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  public static final class EmployeeJobs extends Message<EmployeeJobs, EmployeeJobs.Builder> implements Parcelable, PopulatesDefaults<EmployeeJobs>, OverlaysMessage<EmployeeJobs> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<EmployeeJobs> ADAPTER = new ProtoAdapter_EmployeeJobs();

    public static final Boolean DEFAULT_CAN_USE_MULTIPLE_WAGES = false;

    /**
     * Each default is chained to the previous one, so every default here is false. Changing the
     * first constant changes all that follow it.
     */
    public static final Boolean DEFAULT_CAN_USE_MULTIPLE_WAGES_BETA = DEFAULT_CAN_USE_MULTIPLE_WAGES;

    public static final Parcelable.Creator<EmployeeJobs> CREATOR = new Parcelable.Creator<EmployeeJobs>() {
      @Override
      public EmployeeJobs createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          // Parcelable.Creator cannot throw checked exceptions, so a malformed byte array surfaces
          // as an unchecked RuntimeException.
          throw new RuntimeException(e);
        }
      }

      @Override
      public EmployeeJobs[] newArray(int size) {
        return new EmployeeJobs[size];
      }
    };

    /**
     * On the wire a field is identified only by this tag number. Changing it makes earlier encoded
     * bytes decode into a different field or into unknown fields.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_multiple_wages;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_multiple_wages_beta;

    public EmployeeJobs(Boolean can_use_multiple_wages, Boolean can_use_multiple_wages_beta) {
      this(can_use_multiple_wages, can_use_multiple_wages_beta, ByteString.EMPTY);
    }

    /**
     * A null argument means "not set". It is not written when encoding and reads back as null,
     * which is distinct from false.
     */
    public EmployeeJobs(Boolean can_use_multiple_wages, Boolean can_use_multiple_wages_beta, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_use_multiple_wages = can_use_multiple_wages;
      this.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
    }

    /**
     * The copy includes unknown fields, so build() on an unchanged builder yields an equal
     * message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_use_multiple_wages = can_use_multiple_wages;
      builder.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EmployeeJobs)) return false;
      EmployeeJobs o = (EmployeeJobs) other;
      // Unknown fields take part in equality. Two messages with identical known fields but
      // different unrecognised bytes are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(can_use_multiple_wages, o.can_use_multiple_wages)
          && Internal.equals(can_use_multiple_wages_beta, o.can_use_multiple_wages_beta);
    }

    @Override
    public int hashCode() {
      // A zero field means the hash is not cached yet. The fields are final, so a hash computed
      // once stays valid. A message whose real hash is 0 is simply recomputed on every call, which
      // is still correct.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (can_use_multiple_wages != null ? can_use_multiple_wages.hashCode() : 0);
        result = result * 37 + (can_use_multiple_wages_beta != null ? can_use_multiple_wages_beta.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // The whole message travels as its protobuf encoding, and flags are ignored.
      // createFromParcel must decode with the same ADAPTER for the round trip to hold.
      out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_use_multiple_wages != null) builder.append(", can_use_multiple_wages=").append(can_use_multiple_wages);
      if (can_use_multiple_wages_beta != null) builder.append(", can_use_multiple_wages_beta=").append(can_use_multiple_wages_beta);
      // Each present field is prefixed with ", ", so replacing the first two characters turns the
      // leading separator into the type name. With no fields set the buffer is empty and replace
      // clamps its end to 0, giving "EmployeeJobs{}".
      return builder.replace(0, 2, "EmployeeJobs{").append('}').toString();
    }

    @Override
    public EmployeeJobs populateDefaults() {
      // The builder is created only when the first null field is found, so a fully populated
      // message allocates nothing and is returned as is.
      Builder builder = null;
      if (this.can_use_multiple_wages == null) {
        builder = requireBuilder(builder);
        builder.can_use_multiple_wages(DEFAULT_CAN_USE_MULTIPLE_WAGES);
      }
      if (this.can_use_multiple_wages_beta == null) {
        builder = requireBuilder(builder);
        builder.can_use_multiple_wages_beta(DEFAULT_CAN_USE_MULTIPLE_WAGES_BETA);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public EmployeeJobs overlay(EmployeeJobs overlay) {
      Builder builder = null;
      if (overlay.can_use_multiple_wages != null) {
        builder = requireBuilder(builder);
        builder.can_use_multiple_wages(overlay.can_use_multiple_wages);
      }
      if (overlay.can_use_multiple_wages_beta != null) {
        builder = requireBuilder(builder);
        builder.can_use_multiple_wages_beta(overlay.can_use_multiple_wages_beta);
      }
      // Returns the same instance when the overlay sets nothing, so callers can detect "no change"
      // by reference.
      return builder == null ? this : builder.build();
    }

    /**
     * Lazily obtains a builder seeded with this message's current values. Passing the same
     * variable back keeps all edits on a single builder.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Builder fields are public and mutable. Nothing is validated, and null stays a legal "unset"
     * value through build().
     */
    public static final class Builder extends Message.Builder<EmployeeJobs, Builder> {
      public Boolean can_use_multiple_wages;

      public Boolean can_use_multiple_wages_beta;

      public Builder() {
      }

      public Builder can_use_multiple_wages(Boolean can_use_multiple_wages) {
        this.can_use_multiple_wages = can_use_multiple_wages;
        return this;
      }

      public Builder can_use_multiple_wages_beta(Boolean can_use_multiple_wages_beta) {
        this.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
        return this;
      }

      @Override
      public EmployeeJobs build() {
        return new EmployeeJobs(can_use_multiple_wages, can_use_multiple_wages_beta, buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EmployeeJobs extends ProtoAdapter<EmployeeJobs> {
      ProtoAdapter_EmployeeJobs() {
        super(FieldEncoding.LENGTH_DELIMITED, EmployeeJobs.class);
      }

      @Override
      public int encodedSize(EmployeeJobs value) {
        // This must agree byte for byte with encode(). A null field contributes 0 here and is not
        // written there. For example, one set flag costs 2 bytes: a 1-byte tag and a 1-byte
        // varint.
        return (value.can_use_multiple_wages != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_multiple_wages) : 0)
            + (value.can_use_multiple_wages_beta != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_use_multiple_wages_beta) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EmployeeJobs value) throws IOException {
        if (value.can_use_multiple_wages != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_multiple_wages);
        if (value.can_use_multiple_wages_beta != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_use_multiple_wages_beta);
        // Unknown fields are written back after the known ones, so data from newer senders
        // survives a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EmployeeJobs decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bounds. The begin/end token pair keeps
        // nested reads from running past those bounds.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_use_multiple_wages(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.can_use_multiple_wages_beta(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are kept raw in the builder rather than dropped, so re-encoding
            // preserves them.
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
      public EmployeeJobs redact(EmployeeJobs value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Every field is an optional flag tracked as a nullable Boolean. Equality, hashing and encoding
   * follow the same null-means-absent rule as EmployeeJobs.
   */
  public static final class SquareDevice extends Message<SquareDevice, SquareDevice.Builder> implements Parcelable, PopulatesDefaults<SquareDevice>, OverlaysMessage<SquareDevice> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SquareDevice> ADAPTER = new ProtoAdapter_SquareDevice();

    public static final Boolean DEFAULT_PRINTER_DITHERING_T2 = false;

    public static final Boolean DEFAULT_STATUS_BAR_FULLSCREEN_T2 = DEFAULT_PRINTER_DITHERING_T2;

    public static final Boolean DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS = DEFAULT_STATUS_BAR_FULLSCREEN_T2;

    public static final Boolean DEFAULT_JUMBOTRON_SERVICE_KEY_T2 = DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS;

    public static final Boolean DEFAULT_BRAN_DISPLAY_API_X2 = DEFAULT_JUMBOTRON_SERVICE_KEY_T2;

    public static final Boolean DEFAULT_SPE_FWUP_CRQ = DEFAULT_BRAN_DISPLAY_API_X2;

    public static final Boolean DEFAULT_BRAN_DISPLAY_CART_MONITOR_WORKFLOW_X2 = DEFAULT_SPE_FWUP_CRQ;

    public static final Boolean DEFAULT_SPM = DEFAULT_BRAN_DISPLAY_CART_MONITOR_WORKFLOW_X2;

    public static final Boolean DEFAULT_CHECK_PTS_COMPLIANCE = DEFAULT_SPM;

    public static final Boolean DEFAULT_SPM_ES = DEFAULT_CHECK_PTS_COMPLIANCE;

    public static final Boolean DEFAULT_SPE_TMS_LOGIN_CHECK = DEFAULT_SPM_ES;

    public static final Boolean DEFAULT_USE_BRAN_PAYMENT_PROMPT_VARIATIONS_EXPERIMENT = DEFAULT_SPE_TMS_LOGIN_CHECK;

    public static final Parcelable.Creator<SquareDevice> CREATOR = new Parcelable.Creator<SquareDevice>() {
      @Override
      public SquareDevice createFromParcel(Parcel in) {
        try {
          return ADAPTER.decode(in.createByteArray());
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }

      @Override
      public SquareDevice[] newArray(int size) {
        return new SquareDevice[size];
      }
    };

    /**
     * Tags in this message are not contiguous, for example 4, 6 and 16 are absent. A tag that
     * arrives with one of those numbers is kept as an unknown field.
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

    public SquareDevice(Boolean printer_dithering_t2, Boolean status_bar_fullscreen_t2, Boolean spe_fwup_without_matching_tms, Boolean jumbotron_service_key_t2, Boolean bran_display_api_x2, Boolean spe_fwup_crq, Boolean bran_display_cart_monitor_workflow_x2, Boolean spm, Boolean check_pts_compliance, Boolean spm_es, Boolean spe_tms_login_check, Boolean use_bran_payment_prompt_variations_experiment) {
      this(printer_dithering_t2, status_bar_fullscreen_t2, spe_fwup_without_matching_tms, jumbotron_service_key_t2, bran_display_api_x2, spe_fwup_crq, bran_display_cart_monitor_workflow_x2, spm, check_pts_compliance, spm_es, spe_tms_login_check, use_bran_payment_prompt_variations_experiment, ByteString.EMPTY);
    }

    public SquareDevice(Boolean printer_dithering_t2, Boolean status_bar_fullscreen_t2, Boolean spe_fwup_without_matching_tms, Boolean jumbotron_service_key_t2, Boolean bran_display_api_x2, Boolean spe_fwup_crq, Boolean bran_display_cart_monitor_workflow_x2, Boolean spm, Boolean check_pts_compliance, Boolean spm_es, Boolean spe_tms_login_check, Boolean use_bran_payment_prompt_variations_experiment, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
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
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.printer_dithering_t2 = printer_dithering_t2;
      builder.status_bar_fullscreen_t2 = status_bar_fullscreen_t2;
      builder.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
      builder.jumbotron_service_key_t2 = jumbotron_service_key_t2;
      builder.bran_display_api_x2 = bran_display_api_x2;
      builder.spe_fwup_crq = spe_fwup_crq;
      builder.bran_display_cart_monitor_workflow_x2 = bran_display_cart_monitor_workflow_x2;
      builder.spm = spm;
      builder.check_pts_compliance = check_pts_compliance;
      builder.spm_es = spm_es;
      builder.spe_tms_login_check = spe_tms_login_check;
      builder.use_bran_payment_prompt_variations_experiment = use_bran_payment_prompt_variations_experiment;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SquareDevice)) return false;
      SquareDevice o = (SquareDevice) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(printer_dithering_t2, o.printer_dithering_t2)
          && Internal.equals(status_bar_fullscreen_t2, o.status_bar_fullscreen_t2)
          && Internal.equals(spe_fwup_without_matching_tms, o.spe_fwup_without_matching_tms)
          && Internal.equals(jumbotron_service_key_t2, o.jumbotron_service_key_t2)
          && Internal.equals(bran_display_api_x2, o.bran_display_api_x2)
          && Internal.equals(spe_fwup_crq, o.spe_fwup_crq)
          && Internal.equals(bran_display_cart_monitor_workflow_x2, o.bran_display_cart_monitor_workflow_x2)
          && Internal.equals(spm, o.spm)
          && Internal.equals(check_pts_compliance, o.check_pts_compliance)
          && Internal.equals(spm_es, o.spm_es)
          && Internal.equals(spe_tms_login_check, o.spe_tms_login_check)
          && Internal.equals(use_bran_payment_prompt_variations_experiment, o.use_bran_payment_prompt_variations_experiment);
    }

    @Override
    public int hashCode() {
      // Uses the same caching scheme as EmployeeJobs. Because the fields are immutable, the cached
      // value cannot go stale.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (printer_dithering_t2 != null ? printer_dithering_t2.hashCode() : 0);
        result = result * 37 + (status_bar_fullscreen_t2 != null ? status_bar_fullscreen_t2.hashCode() : 0);
        result = result * 37 + (spe_fwup_without_matching_tms != null ? spe_fwup_without_matching_tms.hashCode() : 0);
        result = result * 37 + (jumbotron_service_key_t2 != null ? jumbotron_service_key_t2.hashCode() : 0);
        result = result * 37 + (bran_display_api_x2 != null ? bran_display_api_x2.hashCode() : 0);
        result = result * 37 + (spe_fwup_crq != null ? spe_fwup_crq.hashCode() : 0);
        result = result * 37 + (bran_display_cart_monitor_workflow_x2 != null ? bran_display_cart_monitor_workflow_x2.hashCode() : 0);
        result = result * 37 + (spm != null ? spm.hashCode() : 0);
        result = result * 37 + (check_pts_compliance != null ? check_pts_compliance.hashCode() : 0);
        result = result * 37 + (spm_es != null ? spm_es.hashCode() : 0);
        result = result * 37 + (spe_tms_login_check != null ? spe_tms_login_check.hashCode() : 0);
        result = result * 37 + (use_bran_payment_prompt_variations_experiment != null ? use_bran_payment_prompt_variations_experiment.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeByteArray(ADAPTER.encode(this));
    }

  }
}
