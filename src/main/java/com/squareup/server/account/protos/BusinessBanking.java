/*
 * Immutable Wire protocol buffer message with one optional boolean field, show_card_spend, plus
 * any unknown fields read from the wire. ADAPTER encodes and decodes the message, and the Builder
 * makes modified copies. Parcel support writes the encoded bytes and CREATOR decodes them back.
 * overlay merges a snapshot whose set fields win over this one, and redact drops unknown fields
 * but keeps show_card_spend.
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
 * Square account settings related to Business Banking services.
 */
public final class BusinessBanking
    extends Message<BusinessBanking, BusinessBanking.Builder>
    implements Parcelable, PopulatesDefaults<BusinessBanking>, OverlaysMessage<BusinessBanking> {
  /**
   * Passed to super by every constructor and used by writeToParcel and CREATOR, so parcels hold
   * the same encoding as the wire.
   */
  public static final ProtoAdapter<BusinessBanking> ADAPTER = new ProtoAdapter_BusinessBanking();

  private static final long serialVersionUID = 0L;

  /**
   * A null show_card_spend means the field is unset; populateDefaults returns this without putting
   * this value in its place.
   */
  public static final Boolean DEFAULT_SHOW_CARD_SPEND = false;

  /**
   * Whether to show card spend.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_spend;

  public BusinessBanking(Boolean show_card_spend) {
    this(show_card_spend, ByteString.EMPTY);
  }

  public BusinessBanking(Boolean show_card_spend, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.show_card_spend = show_card_spend;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_card_spend = show_card_spend;
    // Unknown fields are copied too, so calling build() on an untouched builder gives an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessBanking)) return false;
    BusinessBanking o = (BusinessBanking) other;
    // Unknown fields count toward equality, so two messages with the same show_card_spend but
    // different unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(show_card_spend, o.show_card_spend);
  }

  @Override public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a hash
    // that works out to 0 is recomputed on every call. With show_card_spend true, the second term
    // adds Boolean.TRUE.hashCode(), 1231, to 37 times the unknown fields' hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (show_card_spend != null ? show_card_spend.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(ADAPTER.encode(this));
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (show_card_spend != null) builder.append(", show_card_spend=").append(show_card_spend);
    // Each field is appended with a leading ", ", and replace swaps the first two characters for
    // the class prefix, so true gives BusinessBanking{show_card_spend=true}. With the field null
    // the builder is empty, replace clamps its end to length 0, and the result is
    // BusinessBanking{}.
    return builder.replace(0, 2, "BusinessBanking{").append('}').toString();
  }

  /**
   * Fields set in snapshot override this message's values. If snapshot leaves show_card_spend
   * null, no builder is made and this same instance is returned. Unknown fields come from this
   * message, not from the snapshot.
   */
  @Override public BusinessBanking overlay(BusinessBanking snapshot) {
    Builder builder = null;
    if (snapshot.show_card_spend != null) {
      builder = requireBuilder(builder).show_card_spend(snapshot.show_card_spend);
    }
    return builder != null ? builder.build() : this;
  }

  /**
   * Creates the builder lazily, so overlay allocates one only when a field actually changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public BusinessBanking populateDefaults() {
    return this;
  }

  public static final Parcelable.Creator<BusinessBanking> CREATOR
      = new Parcelable.Creator<BusinessBanking>() {
    public BusinessBanking createFromParcel(Parcel in) {
      try {
        // Reads the array written by writeToParcel. A decode failure is rethrown unchecked because
        // createFromParcel cannot throw IOException.
        byte[] bytes = in.createByteArray();
        return ADAPTER.decode(bytes);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    public BusinessBanking[] newArray(int size) {
      return new BusinessBanking[size];
    }
  };

  public static final class Builder extends Message.Builder<BusinessBanking, Builder> {
    public Boolean show_card_spend;

    public Builder() {
    }

    /**
     * Whether to show card spend.
     */
    public Builder show_card_spend(Boolean show_card_spend) {
      this.show_card_spend = show_card_spend;
      return this;
    }

    @Override public BusinessBanking build() {
      return new BusinessBanking(show_card_spend, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessBanking extends ProtoAdapter<BusinessBanking> {
    ProtoAdapter_BusinessBanking() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessBanking.class);
    }

    @Override public int encodedSize(BusinessBanking value) {
      // A null field adds no bytes. Unknown fields are written back byte for byte, so their size
      // is added as it is.
      return (value.show_card_spend != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_card_spend) : 0)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, BusinessBanking value) throws IOException {
      if (value.show_card_spend != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_card_spend);
      writer.writeBytes(value.unknownFields());
    }

    @Override public BusinessBanking decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the bytes opened by beginMessage run out, which ends the loop
      // before endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.show_card_spend(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognized tags are decoded by their wire encoding and kept as unknown fields, so
          // encoding the message again preserves them.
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

    @Override public BusinessBanking redact(BusinessBanking value) {
      // show_card_spend is kept; only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
