/*
 * A protocol buffer message of six optional boolean card-reader settings. It has a Builder, a
 * ProtoAdapter that reads and writes the settings under tags 1 to 6, and Parcelable support that
 * passes the encoded bytes. Two merges are offered: populateDefaults fills unset fields with
 * false, and overlay copies in whichever fields another message sets. Instances are immutable, so
 * changes go through newBuilder and build. An unset field is null, which is distinct from false,
 * and fields with unknown tags are kept and written back out.
 */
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

public final class Cardreaders extends Message<Cardreaders, Cardreaders.Builder> implements Parcelable, PopulatesDefaults<Cardreaders>, OverlaysMessage<Cardreaders> {
  /**
   * The one adapter used by encoding, decoding and the Parcelable creator; the constructor also
   * hands it to the Message superclass.
   */
  public static final ProtoAdapter<Cardreaders> ADAPTER = new ProtoAdapter_Cardreaders();

  private static final long serialVersionUID = 0L;

  /**
   * Each DEFAULT_ constant is false. Only populateDefaults writes them, and only into null fields;
   * decoding never applies them, so a field absent from the bytes stays null.
   */
  public static final Boolean DEFAULT_REORDER_IN_APP = false;

  public static final Boolean DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM = false;

  public static final Boolean DEFAULT_DISABLE_MAGSTRIPE_PROCESSING = false;

  public static final Boolean DEFAULT_R12_EARLY_K400_POWERUP = false;

  public static final Boolean DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP = false;

  public static final Boolean DEFAULT_USE_V2_BLE_STATE_MACHINE = false;

  /**
   * The tag is the field's identity on the wire: changing it breaks reading bytes written before.
   * The named adapter is the one that encodedSize, encode and decode use for this field.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reorder_in_app;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reorder_in_app_email_confirm;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_magstripe_processing;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean r12_early_k400_powerup;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_order_reader_status_in_app;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v2_ble_state_machine;

  /**
   * Creates the message with no unknown fields (ByteString.EMPTY).
   */
  public Cardreaders(Boolean reorder_in_app, Boolean reorder_in_app_email_confirm, Boolean disable_magstripe_processing, Boolean r12_early_k400_powerup, Boolean show_order_reader_status_in_app, Boolean use_v2_ble_state_machine) {
    this(reorder_in_app, reorder_in_app_email_confirm, disable_magstripe_processing, r12_early_k400_powerup, show_order_reader_status_in_app, use_v2_ble_state_machine, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, nulls included; the superclass keeps the adapter and the unknown
   * bytes.
   */
  public Cardreaders(Boolean reorder_in_app, Boolean reorder_in_app_email_confirm, Boolean disable_magstripe_processing, Boolean r12_early_k400_powerup, Boolean show_order_reader_status_in_app, Boolean use_v2_ble_state_machine, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reorder_in_app = reorder_in_app;
    this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    this.disable_magstripe_processing = disable_magstripe_processing;
    this.r12_early_k400_powerup = r12_early_k400_powerup;
    this.show_order_reader_status_in_app = show_order_reader_status_in_app;
    this.use_v2_ble_state_machine = use_v2_ble_state_machine;
  }

  @Override
  public Builder newBuilder() {
    // Copies all six fields and the unknown fields, so build() on an untouched builder returns an
    // equal message.
    Builder builder = new Builder();
    builder.reorder_in_app = reorder_in_app;
    builder.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    builder.disable_magstripe_processing = disable_magstripe_processing;
    builder.r12_early_k400_powerup = r12_early_k400_powerup;
    builder.show_order_reader_status_in_app = show_order_reader_status_in_app;
    builder.use_v2_ble_state_machine = use_v2_ble_state_machine;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cardreaders)) return false;
    Cardreaders o = (Cardreaders) other;
    // Unknown fields count toward equality, so the same six values with different unknown bytes
    // are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reorder_in_app, o.reorder_in_app)
        && Internal.equals(reorder_in_app_email_confirm, o.reorder_in_app_email_confirm)
        && Internal.equals(disable_magstripe_processing, o.disable_magstripe_processing)
        && Internal.equals(r12_early_k400_powerup, o.r12_early_k400_powerup)
        && Internal.equals(show_order_reader_status_in_app, o.show_order_reader_status_in_app)
        && Internal.equals(use_v2_ble_state_machine, o.use_v2_ble_state_machine);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, and zero means not yet computed. A message whose
    // hash really is zero recomputes it on each call, getting the same result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash: 1231 for true,
      // 1237 for false, 0 for null. The same value therefore hashes differently in different
      // fields, and int overflow simply wraps.
      result = result * 37 + (reorder_in_app != null ? reorder_in_app.hashCode() : 0);
      result = result * 37 + (reorder_in_app_email_confirm != null ? reorder_in_app_email_confirm.hashCode() : 0);
      result = result * 37 + (disable_magstripe_processing != null ? disable_magstripe_processing.hashCode() : 0);
      result = result * 37 + (r12_early_k400_powerup != null ? r12_early_k400_powerup.hashCode() : 0);
      result = result * 37 + (show_order_reader_status_in_app != null ? show_order_reader_status_in_app.hashCode() : 0);
      result = result * 37 + (use_v2_ble_state_machine != null ? use_v2_ble_state_machine.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are printed, each with a leading ", ".
    StringBuilder builder = new StringBuilder();
    if (reorder_in_app != null) builder.append(", reorder_in_app=").append(reorder_in_app);
    if (reorder_in_app_email_confirm != null) builder.append(", reorder_in_app_email_confirm=").append(reorder_in_app_email_confirm);
    if (disable_magstripe_processing != null) builder.append(", disable_magstripe_processing=").append(disable_magstripe_processing);
    if (r12_early_k400_powerup != null) builder.append(", r12_early_k400_powerup=").append(r12_early_k400_powerup);
    if (show_order_reader_status_in_app != null) builder.append(", show_order_reader_status_in_app=").append(show_order_reader_status_in_app);
    if (use_v2_ble_state_machine != null) builder.append(", use_v2_ble_state_machine=").append(use_v2_ble_state_machine);
    // replace(0, 2, ...) swaps the first ", " for the prefix. With only
    // disable_magstripe_processing=true this gives
    // "Cardreaders{disable_magstripe_processing=true}". With no field set, the buffer is empty,
    // the prefix is simply inserted, and the result is "Cardreaders{}".
    return builder.replace(0, 2, "Cardreaders{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel carries the whole message, unknown fields included, as one encoded byte array;
    // flags are ignored.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Cardreaders> CREATOR = new Parcelable.Creator<Cardreaders>() {
    @Override
    public Cardreaders createFromParcel(Parcel in) {
      try {
        // Reads the array that writeToParcel wrote. A decoding IOException is rethrown unchecked
        // because Creator methods cannot throw checked exceptions.
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public Cardreaders[] newArray(int size) {
      return new Cardreaders[size];
    }
  };

  @Override
  public Cardreaders populateDefaults() {
    // builder stays null until the first null field is found, so a message with all six fields set
    // comes back as the same instance, with no copy made.
    Builder builder = null;
    // For example, a message with only reorder_in_app=true comes back with the other five fields
    // false and reorder_in_app still true.
    if (this.reorder_in_app == null) builder = requireBuilder(builder).reorder_in_app(DEFAULT_REORDER_IN_APP);
    if (this.reorder_in_app_email_confirm == null) builder = requireBuilder(builder).reorder_in_app_email_confirm(DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM);
    if (this.disable_magstripe_processing == null) builder = requireBuilder(builder).disable_magstripe_processing(DEFAULT_DISABLE_MAGSTRIPE_PROCESSING);
    if (this.r12_early_k400_powerup == null) builder = requireBuilder(builder).r12_early_k400_powerup(DEFAULT_R12_EARLY_K400_POWERUP);
    if (this.show_order_reader_status_in_app == null) builder = requireBuilder(builder).show_order_reader_status_in_app(DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP);
    if (this.use_v2_ble_state_machine == null) builder = requireBuilder(builder).use_v2_ble_state_machine(DEFAULT_USE_V2_BLE_STATE_MACHINE);
    return builder == null ? this : builder.build();
  }

  @Override
  public Cardreaders overlay(Cardreaders up) {
    // Each non-null field of up replaces this message's value; a null field in up keeps this
    // message's value, so overlay can never clear a field. Unknown fields come from this message
    // only, and this instance is returned when up sets nothing.
    Builder builder = null;
    if (up.reorder_in_app != null) builder = requireBuilder(builder).reorder_in_app(up.reorder_in_app);
    if (up.reorder_in_app_email_confirm != null) builder = requireBuilder(builder).reorder_in_app_email_confirm(up.reorder_in_app_email_confirm);
    if (up.disable_magstripe_processing != null) builder = requireBuilder(builder).disable_magstripe_processing(up.disable_magstripe_processing);
    if (up.r12_early_k400_powerup != null) builder = requireBuilder(builder).r12_early_k400_powerup(up.r12_early_k400_powerup);
    if (up.show_order_reader_status_in_app != null) builder = requireBuilder(builder).show_order_reader_status_in_app(up.show_order_reader_status_in_app);
    if (up.use_v2_ble_state_machine != null) builder = requireBuilder(builder).use_v2_ble_state_machine(up.use_v2_ble_state_machine);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Makes the copy only on the first change, so unchanged messages cost no allocation.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Setters return the builder for chaining; build copies the current values into a new immutable
   * message, so the builder can keep being changed afterwards.
   */
  public static final class Builder extends Message.Builder<Cardreaders, Builder> {
    public Boolean reorder_in_app;

    public Boolean reorder_in_app_email_confirm;

    public Boolean disable_magstripe_processing;

    public Boolean r12_early_k400_powerup;

    public Boolean show_order_reader_status_in_app;

    public Boolean use_v2_ble_state_machine;

    public Builder() {
    }

    public Builder reorder_in_app(Boolean reorder_in_app) {
      this.reorder_in_app = reorder_in_app;
      return this;
    }

    public Builder reorder_in_app_email_confirm(Boolean reorder_in_app_email_confirm) {
      this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
      return this;
    }

    public Builder disable_magstripe_processing(Boolean disable_magstripe_processing) {
      this.disable_magstripe_processing = disable_magstripe_processing;
      return this;
    }

    public Builder r12_early_k400_powerup(Boolean r12_early_k400_powerup) {
      this.r12_early_k400_powerup = r12_early_k400_powerup;
      return this;
    }

    public Builder show_order_reader_status_in_app(Boolean show_order_reader_status_in_app) {
      this.show_order_reader_status_in_app = show_order_reader_status_in_app;
      return this;
    }

    public Builder use_v2_ble_state_machine(Boolean use_v2_ble_state_machine) {
      this.use_v2_ble_state_machine = use_v2_ble_state_machine;
      return this;
    }

    @Override
    public Cardreaders build() {
      // buildUnknownFields supplies any unknown fields copied in by newBuilder or added during
      // decode.
      return new Cardreaders(reorder_in_app, reorder_in_app_email_confirm, disable_magstripe_processing, r12_early_k400_powerup, show_order_reader_status_in_app, use_v2_ble_state_machine, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Cardreaders extends ProtoAdapter<Cardreaders> {
    ProtoAdapter_Cardreaders() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, Cardreaders.class);
    }

    @Override
    public int encodedSize(Cardreaders value) {
      // Must match encode byte for byte. A null field adds 0, so unset fields take no space, and
      // the unknown bytes are counted as they are.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.reorder_in_app)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.reorder_in_app_email_confirm)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.disable_magstripe_processing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.r12_early_k400_powerup)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_order_reader_status_in_app)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_v2_ble_state_machine)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Cardreaders value) throws IOException {
      // A null field is skipped, so it is absent from the bytes and decodes back as null.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.reorder_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reorder_in_app_email_confirm);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.disable_magstripe_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.r12_early_k400_powerup);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_order_reader_status_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_v2_ble_state_machine);
      // Unknown fields are written after the known ones, as the raw bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Cardreaders decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage; nextTag returns -1 at the end of
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the last value read wins.
          case 1: builder.reorder_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.reorder_in_app_email_confirm(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.disable_magstripe_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.r12_early_k400_powerup(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.show_order_reader_status_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.use_v2_ble_state_machine(ProtoAdapter.BOOL.decode(reader)); break;
          // A tag outside 1 to 6 is read with the raw adapter for its wire encoding and kept. This
          // lets fields this class does not know survive a decode and re-encode round trip.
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
    public Cardreaders redact(Cardreaders value) {
      // Redacting drops only the unknown fields. None of the six booleans is redacted, so every
      // value stays.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
