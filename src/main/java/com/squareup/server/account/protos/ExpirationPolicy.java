/*
 * Holds an immutable protobuf message that joins an expiration type with an optional nested
 * ExpirationCalendarPeriod. It is encoded and decoded through the nested Wire adapter, and the
 * same bytes travel in Android Parcels. The nested message is encoded, decoded and redacted
 * through ExpirationCalendarPeriod.ADAPTER, and populateDefaults calls down into it. The Builder
 * collects fields for build, and requireBuilder creates one lazily so that unchanged calls hand
 * back the same instance.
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

/**
 * Specifies how/when loyalty points should expire for a particular merchant/program.
 */
public final class ExpirationPolicy extends Message<ExpirationPolicy, ExpirationPolicy.Builder> implements Parcelable, PopulatesDefaults<ExpirationPolicy>, OverlaysMessage<ExpirationPolicy> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ExpirationPolicy> ADAPTER = new ProtoAdapter_ExpirationPolicy();

  /**
   * Used only by populateDefaults when type is null; decoding an absent tag 1 leaves it null.
   */
  public static final LoyaltyPointsExpirationPolicy.Type DEFAULT_TYPE = LoyaltyPointsExpirationPolicy.Type.UNKNOWN;

  /**
   * The type of expiration policy to use.
   */
  @WireField(
      adapter = "com.squareup.server.account.protos.LoyaltyPointsExpirationPolicy$Type#ADAPTER",
      tag = 1
  )
  public final LoyaltyPointsExpirationPolicy.Type type;

  /**
   * Specifies a period relative to the point earn date
   * after which points will expire.
   */
  @WireField(adapter = "com.squareup.server.account.protos.ExpirationCalendarPeriod#ADAPTER",
      tag = 2)
  public final ExpirationCalendarPeriod expiration_period;

  public ExpirationPolicy(LoyaltyPointsExpirationPolicy.Type type,
      ExpirationCalendarPeriod expiration_period) {
    // Delegates with no unknown fields.
    this(type, expiration_period, ByteString.EMPTY);
  }

  public ExpirationPolicy(LoyaltyPointsExpirationPolicy.Type type,
      ExpirationCalendarPeriod expiration_period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.expiration_period = expiration_period;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.expiration_period = expiration_period;
    // Copying unknown fields keeps tags this schema does not know through toBuilder-style edits.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpirationPolicy)) return false;
    ExpirationPolicy o = (ExpirationPolicy) other;
    // Equality compares unknown fields too and delegates to the nested message's equals for
    // expiration_period.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(expiration_period, o.expiration_period);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. It
      // folds in the nested message's own cached hash.
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (expiration_period != null ? expiration_period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel payload is the full protobuf encoding, nested period included, as one byte array.
    out.writeByteArray(ADAPTER.encode(this));
  }

  public static final Parcelable.Creator<ExpirationPolicy> CREATOR = new Parcelable.Creator<ExpirationPolicy>() {
    @Override
    public ExpirationPolicy createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // Malformed parcel bytes surface as an unchecked exception, since createFromParcel cannot
        // declare IOException.
        throw new RuntimeException(e);
      }
    }

    @Override
    public ExpirationPolicy[] newArray(int size) {
      return new ExpirationPolicy[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (expiration_period != null) builder.append(", expiration_period=").append(expiration_period);
    // The replace swaps the first ", " for the prefix; with only type set this gives
    // "ExpirationPolicy{type=...}", and with nothing set it gives "ExpirationPolicy{}".
    return builder.replace(0, 2, "ExpirationPolicy{").append('}').toString();
  }

  @Override public ExpirationPolicy populateDefaults() {
    Builder builder = null;

    if (type == null) {
      builder = requireBuilder(builder).type(DEFAULT_TYPE);
    }
    // A null expiration_period is left null rather than defaulted; a present one is defaulted
    // recursively.
    if (expiration_period != null) {
      ExpirationCalendarPeriod newExpiration_period = expiration_period.populateDefaults();
      // The reference comparison works because the nested populateDefaults returns the same
      // instance when it fills nothing, so a builder is made only when the nested message changed.
      if (newExpiration_period != expiration_period) {
        builder = requireBuilder(builder).expiration_period(newExpiration_period);
      }
    }

    return builder == null ? this : builder.build();
  }

  @Override public ExpirationPolicy overlay(ExpirationPolicy other) {
    Builder builder = null;

    // Non-null fields of other win. other must not be null, and this message's unknown fields are
    // kept.
    if (other.type != null) {
      builder = requireBuilder(builder).type(other.type);
    }
    if (other.expiration_period != null) {
      // The nested period is replaced as a whole, not overlaid field by field; call
      // expiration_period.overlay to merge nested values.
      builder = requireBuilder(builder).expiration_period(other.expiration_period);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_ExpirationPolicy extends ProtoAdapter<ExpirationPolicy> {
    ProtoAdapter_ExpirationPolicy() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpirationPolicy.class);
    }

    @Override
    public int encodedSize(ExpirationPolicy value) {
      // Must agree byte for byte with encode: absent fields contribute nothing, the nested message
      // counts with its tag and length prefix, and unknown fields add their raw size.
      return (value.type != null ? LoyaltyPointsExpirationPolicy.Type.ADAPTER.encodedSizeWithTag(
          1, value.type) : 0)
          + (value.expiration_period != null ? ExpirationCalendarPeriod.ADAPTER.encodedSizeWithTag(
          2, value.expiration_period) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpirationPolicy value) throws IOException {
      if (value.type != null) {
        LoyaltyPointsExpirationPolicy.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      }
      if (value.expiration_period != null) {
        ExpirationCalendarPeriod.ADAPTER.encodeWithTag(writer, 2, value.expiration_period);
      }
      // Unknown fields go after the known tags, so re-encoding a decoded message keeps data this
      // schema does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpirationPolicy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(LoyaltyPointsExpirationPolicy.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum number is kept as a VARINT unknown field under tag 1 instead
              // of failing the whole decode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The nested message is decoded from its length-delimited bytes; if tag 2 appears twice,
          // the later message replaces the earlier one.
          case 2: builder.expiration_period(ExpirationCalendarPeriod.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and kept as an unknown field.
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
    public ExpirationPolicy redact(ExpirationPolicy value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested period, which drops its unknown fields too; the type
      // and period values themselves are kept.
      if (builder.expiration_period != null) builder.expiration_period = ExpirationCalendarPeriod.ADAPTER.redact(builder.expiration_period);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ExpirationPolicy, Builder> {
    public LoyaltyPointsExpirationPolicy.Type type;

    public ExpirationCalendarPeriod expiration_period;

    public Builder() {
    }

    /**
     * The type of expiration policy to use.
     */
    public Builder type(LoyaltyPointsExpirationPolicy.Type type) {
      this.type = type;
      return this;
    }

    /**
     * Specifies a period relative to the point earn date
     * after which points will expire.
     */
    public Builder expiration_period(ExpirationCalendarPeriod expiration_period) {
      this.expiration_period = expiration_period;
      return this;
    }

    @Override
    public ExpirationPolicy build() {
      // build does no validation; either field may be null.
      return new ExpirationPolicy(type, expiration_period, buildUnknownFields());
    }
  }
}
