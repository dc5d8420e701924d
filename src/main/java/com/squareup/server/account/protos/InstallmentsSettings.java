/*
 * A protobuf message with no declared fields: every tag read from the wire is kept as an unknown
 * field and written back unchanged. The adapter encodes and decodes those bytes, the Builder
 * rebuilds instances from them, and the Parcelable methods carry the message between Android
 * processes as its encoded byte array.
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
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class InstallmentsSettings extends Message<InstallmentsSettings, InstallmentsSettings.Builder> implements Parcelable, PopulatesDefaults<InstallmentsSettings>, OverlaysMessage<InstallmentsSettings> {
  public static final ProtoAdapter<InstallmentsSettings> ADAPTER = new ProtoAdapter_InstallmentsSettings();

  private static final long serialVersionUID = 0L;

  public InstallmentsSettings() {
    this(ByteString.EMPTY);
  }

  /**
   * The unknown-field bytes are the whole state, so equality, hashing and encoding all come from
   * this one value.
   */
  public InstallmentsSettings(ByteString unknownFields) {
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
    if (!(other instanceof InstallmentsSettings)) return false;
    return unknownFields().equals(((InstallmentsSettings) other).unknownFields());
  }

  /**
   * The hash is cached in the inherited field, where 0 means not yet computed, so a message whose
   * bytes hash to 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Nothing is appended, so replace(0, 2, ...) on the empty builder clamps its end to the length
   * and inserts the prefix, giving "InstallmentsSettings{}" whatever unknown fields are held.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "InstallmentsSettings{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InstallmentsSettings> CREATOR = new Parcelable.Creator<InstallmentsSettings>() {
    @Override
    public InstallmentsSettings createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Creator cannot declare IOException, so a malformed byte array surfaces as an unchecked
        // exception.
        throw new RuntimeException(e);
      }
    }

    @Override
    public InstallmentsSettings[] newArray(int size) {
      return new InstallmentsSettings[size];
    }
  };

  @Override
  public InstallmentsSettings populateDefaults() {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  /**
   * up is never read, so the result is this instance even when up is null or holds other unknown
   * fields.
   */
  @Override
  public InstallmentsSettings overlay(InstallmentsSettings up) {
    Builder builder = null;
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<InstallmentsSettings, Builder> {
    public Builder() {
    }

    @Override
    public InstallmentsSettings build() {
      return new InstallmentsSettings(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstallmentsSettings extends ProtoAdapter<InstallmentsSettings> {
    ProtoAdapter_InstallmentsSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, InstallmentsSettings.class);
    }

    @Override
    public int encodedSize(InstallmentsSettings value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallmentsSettings value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstallmentsSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds set by beginMessage. Every tag falls to
      // default, where its wire encoding picks a raw adapter so the value can be stored and
      // re-emitted verbatim.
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

    /**
     * Clearing the unknown fields leaves nothing, so the redacted message encodes to zero bytes.
     */
    @Override
    public InstallmentsSettings redact(InstallmentsSettings value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
