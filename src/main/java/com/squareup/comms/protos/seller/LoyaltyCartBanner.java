/*
 * Defines an immutable protocol-buffer message for a loyalty cart banner with three fields:
 * required text (tag 1), optional potential-points text (tag 2) and a required dismissible flag
 * (tag 3). Instances come either from the Builder or from the nested adapter's decode, and both
 * paths end in build(), which rejects a null text or flag. The adapter encodes fields in tag order
 * and then re-emits unknown fields captured while decoding. The same adapter backs the Parcelable
 * CREATOR. Equality, hashing and toString treat text and dismissible as non-null and
 * potential_points as possibly null.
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

public final class LoyaltyCartBanner extends AndroidMessage<LoyaltyCartBanner, LoyaltyCartBanner.Builder> {
  public static final ProtoAdapter<LoyaltyCartBanner> ADAPTER = new ProtoAdapter_LoyaltyCartBanner();

  /**
   * Built from ADAPTER, which is initialized first because it is declared above. Parceling
   * therefore uses the proto encoding.
   */
  public static final Parcelable.Creator<LoyaltyCartBanner> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_POTENTIAL_POINTS = "";

  /**
   * Decode and build never apply these defaults. An absent potential_points stays null, and an
   * absent dismissible makes build() throw rather than fall back to false.
   */
  public static final Boolean DEFAULT_DISMISSIBLE = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String text;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String potential_points;

  /**
   * Whether the banner is dismissible
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean dismissible;

  public LoyaltyCartBanner(String text, String potential_points, Boolean dismissible) {
    this(text, potential_points, dismissible, ByteString.EMPTY);
  }

  public LoyaltyCartBanner(String text, String potential_points, Boolean dismissible,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.potential_points = potential_points;
    this.dismissible = dismissible;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.potential_points = potential_points;
    builder.dismissible = dismissible;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyCartBanner)) return false;
    LoyaltyCartBanner o = (LoyaltyCartBanner) other;
    // text and dismissible use plain equals because build() guarantees both are non-null; only
    // potential_points needs the null-safe helper.
    return unknownFields().equals(o.unknownFields())
        && text.equals(o.text)
        && Internal.equals(potential_points, o.potential_points)
        && dismissible.equals(o.dismissible);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field and computed as ((u*37 + text)*37 + points)*37 +
    // flag, where a null potential_points adds 0. A result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + text.hashCode();
      result = result * 37 + (potential_points != null ? potential_points.hashCode() : 0);
      result = result * 37 + dismissible.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", text=").append(text);
    if (potential_points != null) builder.append(", potential_points=").append(potential_points);
    builder.append(", dismissible=").append(dismissible);
    // With text "Earn", no points and dismissible false, the buffer ", text=Earn,
    // dismissible=false" becomes LoyaltyCartBanner{text=Earn, dismissible=false}.
    return builder.replace(0, 2, "LoyaltyCartBanner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyCartBanner, Builder> {
    public String text;

    public String potential_points;

    public Boolean dismissible;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder potential_points(String potential_points) {
      this.potential_points = potential_points;
      return this;
    }

    /**
     * Whether the banner is dismissible
     */
    public Builder dismissible(Boolean dismissible) {
      this.dismissible = dismissible;
      return this;
    }

    @Override
    public LoyaltyCartBanner build() {
      // Both required fields are checked in one condition so the exception names every missing
      // field at once. A decoded payload lacking tag 1 or tag 3 fails here as well.
      if (text == null
          || dismissible == null) {
        throw Internal.missingRequiredFields(text, "text", dismissible, "dismissible");
      }
      return new LoyaltyCartBanner(text, potential_points, dismissible, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyCartBanner extends ProtoAdapter<LoyaltyCartBanner> {
    public ProtoAdapter_LoyaltyCartBanner() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyCartBanner.class);
    }

    @Override
    public int encodedSize(LoyaltyCartBanner value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.potential_points)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.dismissible)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyCartBanner value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.potential_points);
      // A null potential_points writes nothing. The unknown-field bytes are copied unchanged after
      // the three known tags.
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.dismissible);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyCartBanner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the message end. Each setter overwrites, so if a
      // tag appears twice the later value is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.potential_points(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.dismissible(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded with the raw adapter for its wire type and saved so
            // that encode can write it back.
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
    public LoyaltyCartBanner redact(LoyaltyCartBanner value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; text, points and the flag are kept, so build() cannot
      // fail here on a value that was already valid.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
