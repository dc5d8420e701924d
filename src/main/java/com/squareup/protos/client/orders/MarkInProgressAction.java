/*
 * Carries the timestamps for moving an order into progress, as an immutable message: a start time
 * and an optional pickup time, both as RFC3339 strings. Values are set on the nested Builder and
 * frozen by build(), and newBuilder() copies a message's values back for editing. The nested
 * adapter turns bytes into a message by feeding each known tag to a Builder setter and keeping the
 * others as unknown fields. It writes tag 1, then tag 2, then those unknown bytes. Its size and
 * encode methods have to stay in step.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MarkInProgressAction extends Message<MarkInProgressAction, MarkInProgressAction.Builder> {
  public static final ProtoAdapter<MarkInProgressAction> ADAPTER = new ProtoAdapter_MarkInProgressAction();

  /**
   * Option metadata for in_progress_at: an RFC3339 date-time that is marked required. No code in
   * this class enforces either rule, and the constructor and build() accept null or any string.
   */
  public static final FieldOptions FIELD_OPTIONS_IN_PROGRESS_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_validation_required(true)
      .build();

  /**
   * Option metadata for pickup_at: an RFC3339 date-time, with no required flag, which fits the
   * field being optional.
   */
  public static final FieldOptions FIELD_OPTIONS_PICKUP_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .build();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IN_PROGRESS_AT = "";

  public static final String DEFAULT_PICKUP_AT = "";

  /**
   * The time that the order was started. Format: RFC3339
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String in_progress_at;

  /**
   * An optional time stamp for when this order is scheduled to be picked up
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pickup_at;

  /**
   * Convenience form for a message with no unknown fields, passing ByteString.EMPTY to the full
   * constructor.
   */
  public MarkInProgressAction(String in_progress_at, String pickup_at) {
    this(in_progress_at, pickup_at, ByteString.EMPTY);
  }

  public MarkInProgressAction(String in_progress_at, String pickup_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.in_progress_at = in_progress_at;
    this.pickup_at = pickup_at;
  }

  @Override
  @SuppressWarnings("deprecation")
  public Builder newBuilder() {
    // Both timestamps and the unknown fields are copied, so a builder made here rebuilds into an
    // equal message unless it is changed.
    Builder builder = new Builder();
    builder.in_progress_at = in_progress_at;
    builder.pickup_at = pickup_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MarkInProgressAction)) return false;
    MarkInProgressAction o = (MarkInProgressAction) other;
    // Unknown fields are compared first and take part in equality, so the same two timestamps with
    // different leftover bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(in_progress_at, o.in_progress_at)
        && Internal.equals(pickup_at, o.pickup_at);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; the result is
    // unknown*37*37 + in_progress_at*37 + pickup_at, using each part's hash, with 0 for a null
    // field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (in_progress_at != null ? in_progress_at.hashCode() : 0);
      result = result * 37 + (pickup_at != null ? pickup_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are printed, each after ", ". The replace then turns those first two
    // characters into the class name, for example "MarkInProgressAction{pickup_at=x}" when only
    // pickup_at is set. With both null, the empty buffer yields "MarkInProgressAction{}".
    StringBuilder builder = new StringBuilder();
    if (in_progress_at != null) builder.append(", in_progress_at=").append(in_progress_at);
    if (pickup_at != null) builder.append(", pickup_at=").append(pickup_at);
    return builder.replace(0, 2, "MarkInProgressAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MarkInProgressAction, Builder> {
    public String in_progress_at;

    public String pickup_at;

    public Builder() {
    }

    /**
     * The time that the order was started. Format: RFC3339
     */
    public Builder in_progress_at(String in_progress_at) {
      this.in_progress_at = in_progress_at;
      return this;
    }

    /**
     * An optional time stamp for when this order is scheduled to be picked up
     */
    public Builder pickup_at(String pickup_at) {
      this.pickup_at = pickup_at;
      return this;
    }

    @Override
    public MarkInProgressAction build() {
      // Neither timestamp is parsed or checked here, so a missing in_progress_at gives a message
      // whose field is null.
      return new MarkInProgressAction(in_progress_at, pickup_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MarkInProgressAction extends ProtoAdapter<MarkInProgressAction> {
    public ProtoAdapter_MarkInProgressAction() {
      super(FieldEncoding.LENGTH_DELIMITED, MarkInProgressAction.class);
    }

    @Override
    public int encodedSize(MarkInProgressAction value) {
      // Must add up exactly the bytes encode() produces: both tagged strings plus the raw
      // unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.in_progress_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.pickup_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MarkInProgressAction value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.in_progress_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pickup_at);
      // Appending the kept unknown bytes last preserves fields this class does not know across a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MarkInProgressAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token pairs with endMessage(token) after the loop; nextTag() returning -1 ends the
      // loop at the message boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.in_progress_at(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites the earlier value through the setter, so the last one read
          // is kept.
          case 2: builder.pickup_at(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read by the raw adapter for their wire encoding and saved on
            // the builder instead of being dropped.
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
    public MarkInProgressAction redact(MarkInProgressAction value) {
      // Only the unknown fields are removed; both timestamps pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
