/*
 * Defines an immutable protocol-buffer message describing the seller's device: six required fields
 * (sha, currency_code, always_compatible, mcc, a nested Time and country_code), four optional
 * Boolean flags, and any unrecognized fields kept from the wire. Only the nested Builder checks
 * the required fields, throwing from build() if any is null; decode goes through the Builder, so
 * parsed input that lacks a required tag fails there. The private adapter writes tags 1 through 10
 * in order, then the kept unknown bytes, and hands tag 5 to Time.ADAPTER. redact copies the
 * message through newBuilder, redacts the nested time and drops the unknown fields.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Basic info about the seller's device itself, such as configuration and software
 * installed.
 */
public final class SellerDevice extends AndroidMessage<SellerDevice, SellerDevice.Builder> {
  /**
   * Must stay above CREATOR, since static fields initialize in order and CREATOR is built from
   * this adapter.
   */
  public static final ProtoAdapter<SellerDevice> ADAPTER = new ProtoAdapter_SellerDevice();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<SellerDevice> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  /**
   * Like the other DEFAULT_ constants, this is not applied by decode or build here: a missing
   * optional flag stays null, and a missing required field makes build() throw.
   */
  public static final String DEFAULT_SHA = "";

  public static final String DEFAULT_CURRENCY_CODE = "";

  public static final Boolean DEFAULT_ALWAYS_COMPATIBLE = false;

  public static final Integer DEFAULT_MCC = 0;

  public static final String DEFAULT_COUNTRY_CODE = "";

  public static final Boolean DEFAULT_QUICK_CHIP = false;

  public static final Boolean DEFAULT_MONITOR_STATE_MACHINE = false;

  public static final Boolean DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS = false;

  public static final Boolean DEFAULT_BRAN_DISPLAY_API_X2 = false;

  /**
   * Unique identifier for the seller's Square register.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String sha;

  /**
   * The register's ISO 4217 currency code.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String currency_code;

  /**
   * True if the register always supports the received Square peripherals.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean always_compatible;

  /**
   * The register's Merchant Category Code.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer mcc;

  /**
   * The current network time along with the time the value became stale/was reported.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.comms.protos.seller.Time#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Time time;

  /**
   * The register's country code.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String country_code;

  /**
   * Quick chip toggle state retained and used to sync states between buyer and seller.
   */
  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean quick_chip;

  /**
   * Register's property monitor_state_machine.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean monitor_state_machine;

  /**
   * Register's property spe_fwup_without_matching_tms.
   */
  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean spe_fwup_without_matching_tms;

  /**
   * Register's property bran_display_api_x2.
   */
  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean bran_display_api_x2;

  /**
   * These constructors skip the required-field check that Builder.build() makes, while equals and
   * hashCode call the required fields' methods directly and expect them to be non-null.
   */
  public SellerDevice(String sha, String currency_code, Boolean always_compatible,
      Integer mcc, Time time, String country_code, Boolean quick_chip,
      Boolean monitor_state_machine, Boolean spe_fwup_without_matching_tms,
      Boolean bran_display_api_x2) {
    this(sha, currency_code, always_compatible, mcc, time, country_code, quick_chip, monitor_state_machine, spe_fwup_without_matching_tms, bran_display_api_x2, ByteString.EMPTY);
  }

  public SellerDevice(String sha, String currency_code, Boolean always_compatible,
      Integer mcc, Time time, String country_code, Boolean quick_chip,
      Boolean monitor_state_machine, Boolean spe_fwup_without_matching_tms,
      Boolean bran_display_api_x2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sha = sha;
    this.currency_code = currency_code;
    this.always_compatible = always_compatible;
    this.mcc = mcc;
    this.time = time;
    this.country_code = country_code;
    this.quick_chip = quick_chip;
    this.monitor_state_machine = monitor_state_machine;
    this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
    this.bran_display_api_x2 = bran_display_api_x2;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sha = sha;
    builder.currency_code = currency_code;
    builder.always_compatible = always_compatible;
    builder.mcc = mcc;
    builder.time = time;
    builder.country_code = country_code;
    builder.quick_chip = quick_chip;
    builder.monitor_state_machine = monitor_state_machine;
    builder.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
    builder.bran_display_api_x2 = bran_display_api_x2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SellerDevice)) return false;
    SellerDevice o = (SellerDevice) other;
    // Required fields are compared with their own equals and so must be non-null, as build()
    // ensures. The four optional flags go through Internal.equals, where null equals null but not
    // false.
    return unknownFields().equals(o.unknownFields())
        && sha.equals(o.sha)
        && currency_code.equals(o.currency_code)
        && always_compatible.equals(o.always_compatible)
        && mcc.equals(o.mcc)
        && time.equals(o.time)
        && country_code.equals(o.country_code)
        && Internal.equals(quick_chip, o.quick_chip)
        && Internal.equals(monitor_state_machine, o.monitor_state_machine)
        && Internal.equals(spe_fwup_without_matching_tms, o.spe_fwup_without_matching_tms)
        && Internal.equals(bran_display_api_x2, o.bran_display_api_x2);
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. The ten fields are folded in tag order as result*37 + h, and an
    // absent flag adds 0 while false adds Boolean's 1237, so unset and false hash differently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + sha.hashCode();
      result = result * 37 + currency_code.hashCode();
      result = result * 37 + always_compatible.hashCode();
      result = result * 37 + mcc.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + country_code.hashCode();
      result = result * 37 + (quick_chip != null ? quick_chip.hashCode() : 0);
      result = result * 37 + (monitor_state_machine != null ? monitor_state_machine.hashCode() : 0);
      result = result * 37 + (spe_fwup_without_matching_tms != null ? spe_fwup_without_matching_tms.hashCode() : 0);
      result = result * 37 + (bran_display_api_x2 != null ? bran_display_api_x2.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Required fields are printed unconditionally, so the buffer always begins with ", sha=" and
    // replace(0, 2, ...) turns it into SellerDevice{sha=...; a null required field prints as null.
    builder.append(", sha=").append(sha);
    builder.append(", currency_code=").append(currency_code);
    builder.append(", always_compatible=").append(always_compatible);
    builder.append(", mcc=").append(mcc);
    builder.append(", time=").append(time);
    builder.append(", country_code=").append(country_code);
    // Optional flags appear only when set, so an unset flag is distinguishable from false in the
    // output.
    if (quick_chip != null) builder.append(", quick_chip=").append(quick_chip);
    if (monitor_state_machine != null) builder.append(", monitor_state_machine=").append(monitor_state_machine);
    if (spe_fwup_without_matching_tms != null) builder.append(", spe_fwup_without_matching_tms=").append(spe_fwup_without_matching_tms);
    if (bran_display_api_x2 != null) builder.append(", bran_display_api_x2=").append(bran_display_api_x2);
    return builder.replace(0, 2, "SellerDevice{").append('}').toString();
  }

  private static final class ProtoAdapter_SellerDevice extends ProtoAdapter<SellerDevice> {
    public ProtoAdapter_SellerDevice() {
      super(FieldEncoding.LENGTH_DELIMITED, SellerDevice.class);
    }

    @Override
    public int encodedSize(SellerDevice value) {
      // Must match encode byte for byte: the per-field sizes plus the raw unknown bytes. A null
      // optional flag adds 0, and the nested Time's size includes its tag and length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.always_compatible)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.mcc)
          + Time.ADAPTER.encodedSizeWithTag(5, value.time)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.country_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.quick_chip)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.monitor_state_machine)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.spe_fwup_without_matching_tms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.bran_display_api_x2)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SellerDevice value) throws IOException {
      // Known fields are written in ascending tag order, and the stored unknown bytes are appended
      // after them unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.always_compatible);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.mcc);
      Time.ADAPTER.encodeWithTag(writer, 5, value.time);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.country_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.quick_chip);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.monitor_state_machine);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.spe_fwup_without_matching_tms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.bran_display_api_x2);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SellerDevice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order or repeat; each case assigns through a Builder setter, so the
      // last occurrence wins. Tag 5 is read as a nested message by Time.ADAPTER.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.sha(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.currency_code(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.always_compatible(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.mcc(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.time(Time.ADAPTER.decode(reader)); break;
          case 6: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.quick_chip(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.monitor_state_machine(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.spe_fwup_without_matching_tms(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.bran_display_api_x2(ProtoAdapter.BOOL.decode(reader)); break;
          // Any other tag, for example 11, is read by the raw adapter for its wire encoding and
          // kept as an unknown field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // After the read closes, build() enforces the required fields, so input lacking tag 4, for
      // instance, throws instead of yielding a null mcc.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SellerDevice redact(SellerDevice value) {
      Builder builder = value.newBuilder();
      // Only the nested Time goes through its own adapter's redact; the scalar fields are kept as
      // they are before the unknown fields are cleared.
      builder.time = Time.ADAPTER.redact(builder.time);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields; setters return this for chaining, and nothing is checked
   * until build().
   */
  public static final class Builder extends Message.Builder<SellerDevice, Builder> {
    public String sha;

    public String currency_code;

    public Boolean always_compatible;

    public Integer mcc;

    public Time time;

    public String country_code;

    public Boolean quick_chip;

    public Boolean monitor_state_machine;

    public Boolean spe_fwup_without_matching_tms;

    public Boolean bran_display_api_x2;

    public Builder() {
    }

    public Builder sha(String sha) {
      this.sha = sha;
      return this;
    }

    public Builder currency_code(String currency_code) {
      this.currency_code = currency_code;
      return this;
    }

    public Builder always_compatible(Boolean always_compatible) {
      this.always_compatible = always_compatible;
      return this;
    }

    public Builder mcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }

    public Builder time(Time time) {
      this.time = time;
      return this;
    }

    public Builder country_code(String country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder quick_chip(Boolean quick_chip) {
      this.quick_chip = quick_chip;
      return this;
    }

    public Builder monitor_state_machine(Boolean monitor_state_machine) {
      this.monitor_state_machine = monitor_state_machine;
      return this;
    }

    public Builder spe_fwup_without_matching_tms(Boolean spe_fwup_without_matching_tms) {
      this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
      return this;
    }

    public Builder bran_display_api_x2(Boolean bran_display_api_x2) {
      this.bran_display_api_x2 = bran_display_api_x2;
      return this;
    }

    @Override
    public SellerDevice build() {
      // Only the first six fields are required; the four flags may stay null.
      if (sha == null
          || currency_code == null
          || always_compatible == null
          || mcc == null
          || time == null
          || country_code == null) {
        // Each value is passed paired with its field name, and the exception this returns is
        // thrown; with only mcc and time unset, those two are the null entries.
        throw Internal.missingRequiredFields(sha, "sha",
            currency_code, "currency_code",
            always_compatible, "always_compatible",
            mcc, "mcc",
            time, "time",
            country_code, "country_code");
      }
      // Passes the collected unknown fields through so they survive a decode followed by a
      // re-encode.
      return new SellerDevice(sha, currency_code, always_compatible, mcc, time, country_code, quick_chip, monitor_state_machine, spe_fwup_without_matching_tms, bran_display_api_x2, super.buildUnknownFields());
    }
  }
}
