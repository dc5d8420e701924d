/*
 * Holds a list of upcoming point expiries as a protocol buffer message, each entry pairing a point
 * count with the time those points expire. The outer message and the nested entry type share one
 * pattern: an immutable value object, a mutable Builder that produces it, and a private
 * ProtoAdapter in the static ADAPTER field that sizes, encodes, decodes and redacts it. Decoding
 * fills a fresh Builder tag by tag and then calls build. newBuilder goes the other way, loading a
 * message's fields and unknown fields back into a Builder. Tags the adapters do not recognise are
 * kept as unknown fields and written out after the known ones, so they survive a decode-encode
 * round trip.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.common.time.DateTime;
import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/** The points of a loyalty account that will expire, by the date they expire on. */
public final class GetExpiringPointsStatusResponse extends Message<GetExpiringPointsStatusResponse, GetExpiringPointsStatusResponse.Builder> {
  /**
   * Single adapter instance for this type; both constructor paths hand it to the Message
   * superclass, so every instance encodes and decodes through it.
   */
  public static final ProtoAdapter<GetExpiringPointsStatusResponse> ADAPTER = new ProtoAdapter_GetExpiringPointsStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1: on the wire each element is its own tag-1 entry, and decode appends them in
   * the order they arrive.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse$PointsDeadline#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PointsDeadline> upcoming_deadlines;

  public GetExpiringPointsStatusResponse(List<PointsDeadline> upcoming_deadlines) {
    this(upcoming_deadlines, ByteString.EMPTY);
  }

  public GetExpiringPointsStatusResponse(List<PointsDeadline> upcoming_deadlines, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString below call methods on this list with no null check, so they
    // rely on the value stored here being non-null.
    this.upcoming_deadlines = Internal.immutableCopyOf("upcoming_deadlines", upcoming_deadlines);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list through Internal.copyOf instead of sharing the field, and the
    // unknown fields come along too, so building an untouched builder gives a message that
    // compares equal to this one.
    builder.upcoming_deadlines = Internal.copyOf("upcoming_deadlines", upcoming_deadlines);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetExpiringPointsStatusResponse)) return false;
    GetExpiringPointsStatusResponse o = (GetExpiringPointsStatusResponse) other;
    // Unknown fields count toward equality, so two responses with identical deadlines but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && upcoming_deadlines.equals(o.upcoming_deadlines);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; the hash starts from the
    // unknown fields and adds the list as result * 37 + hash, and a message whose hash really is 0
    // is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + upcoming_deadlines.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The list is printed only when it is non-empty, and every printed field starts with ", ".
    if (!upcoming_deadlines.isEmpty()) builder.append(", upcoming_deadlines=").append(upcoming_deadlines);
    // replace(0, 2, ...) swaps the leading ", " for the class name and brace; with an empty list
    // the buffer is empty, the end index is clamped to 0, and the result is
    // "GetExpiringPointsStatusResponse{}".
    return builder.replace(0, 2, "GetExpiringPointsStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetExpiringPointsStatusResponse, Builder> {
    public List<PointsDeadline> upcoming_deadlines;

    public Builder() {
      // Starting from a mutable list lets decode append elements straight into upcoming_deadlines
      // without calling the setter.
      upcoming_deadlines = Internal.newMutableList();
    }

    public Builder upcoming_deadlines(List<PointsDeadline> upcoming_deadlines) {
      // Null elements are checked for before the assignment, and the builder then keeps the
      // caller's list object itself, so changes the caller makes to it afterwards show up in the
      // next build.
      Internal.checkElementsNotNull(upcoming_deadlines);
      this.upcoming_deadlines = upcoming_deadlines;
      return this;
    }

    @Override
    public GetExpiringPointsStatusResponse build() {
      // Build reads the current fields each time, so a builder can be changed and built again to
      // produce further messages.
      return new GetExpiringPointsStatusResponse(upcoming_deadlines, super.buildUnknownFields());
    }
  }

  /** How many points expire, and when. */
  public static final class PointsDeadline extends Message<PointsDeadline, PointsDeadline.Builder> {
    public static final ProtoAdapter<PointsDeadline> ADAPTER = new ProtoAdapter_PointsDeadline();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not substitute this default: an entry built with null points keeps null,
     * which toString leaves out and hashCode counts as 0.
     */
    public static final Long DEFAULT_POINTS = 0L;

    /**
     * Tag 1, written with the INT64 adapter; the boxed Long may be null, meaning the field was not
     * set.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long points;

    /**
     * Tag 2, a nested DateTime message handled by its own adapter; null when absent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    public final DateTime expires_at;

    public PointsDeadline(Long points, DateTime expires_at) {
      this(points, expires_at, ByteString.EMPTY);
    }

    public PointsDeadline(Long points, DateTime expires_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both fields are assigned as given, with no checks, so either may be null.
      this.points = points;
      this.expires_at = expires_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.points = points;
      builder.expires_at = expires_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PointsDeadline)) return false;
      PointsDeadline o = (PointsDeadline) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(points, o.points)
          && Internal.equals(expires_at, o.expires_at);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each nullable field contributes 0 when null, so an entry with only expires_at set hashes
        // as unknownFields.hashCode() * 37 * 37 plus that DateTime's hash.
        result = result * 37 + (points != null ? points.hashCode() : 0);
        result = result * 37 + (expires_at != null ? expires_at.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Example: points = 250 with no expires_at gives ", points=250", which becomes
      // "PointsDeadline{points=250}".
      if (points != null) builder.append(", points=").append(points);
      if (expires_at != null) builder.append(", expires_at=").append(expires_at);
      return builder.replace(0, 2, "PointsDeadline{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PointsDeadline, Builder> {
      public Long points;

      public DateTime expires_at;

      public Builder() {
      }

      public Builder points(Long points) {
        this.points = points;
        return this;
      }

      public Builder expires_at(DateTime expires_at) {
        this.expires_at = expires_at;
        return this;
      }

      @Override
      public PointsDeadline build() {
        return new PointsDeadline(points, expires_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PointsDeadline extends ProtoAdapter<PointsDeadline> {
      ProtoAdapter_PointsDeadline() {
        // LENGTH_DELIMITED is how this message is framed when it is nested, such as in each
        // upcoming_deadlines entry.
        super(FieldEncoding.LENGTH_DELIMITED, PointsDeadline.class);
      }

      @Override
      public int encodedSize(PointsDeadline value) {
        // Sums the same three parts that encode writes, tag 1, tag 2 and then the raw unknown
        // bytes, so the two methods must change together.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.points)
            + DateTime.ADAPTER.encodedSizeWithTag(2, value.expires_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PointsDeadline value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.points);
        DateTime.ADAPTER.encodeWithTag(writer, 2, value.expires_at);
        // Unknown fields are written last, as the raw bytes captured during decode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PointsDeadline decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must go back to endMessage once nextTag returns -1, which
        // marks the end of this message's bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.points(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.expires_at(DateTime.ADAPTER.decode(reader)); break;
            // For an unrecognised tag, peekFieldEncoding picks the raw adapter able to consume the
            // value, and the value is stored with its tag and encoding so encode can write it
            // back.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // Fields that never appeared stay null in the builder and so in the built entry.
        return builder.build();
      }

      @Override
      public PointsDeadline redact(PointsDeadline value) {
        Builder builder = value.newBuilder();
        // Only the nested DateTime is redacted through its own adapter; points is copied unchanged
        // and the unknown fields are then dropped.
        if (builder.expires_at != null) builder.expires_at = DateTime.ADAPTER.redact(builder.expires_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetExpiringPointsStatusResponse extends ProtoAdapter<GetExpiringPointsStatusResponse> {
    ProtoAdapter_GetExpiringPointsStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetExpiringPointsStatusResponse.class);
    }

    @Override
    public int encodedSize(GetExpiringPointsStatusResponse value) {
      // asRepeated sizes each element with its own tag-1 header; an empty list adds nothing beyond
      // the unknown fields.
      return PointsDeadline.ADAPTER.asRepeated().encodedSizeWithTag(1, value.upcoming_deadlines)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetExpiringPointsStatusResponse value) throws IOException {
      PointsDeadline.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.upcoming_deadlines);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetExpiringPointsStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 value is decoded as a whole PointsDeadline and appended, so repeated
          // occurrences build up the list in wire order.
          case 1: builder.upcoming_deadlines.add(PointsDeadline.ADAPTER.decode(reader)); break;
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
    public GetExpiringPointsStatusResponse redact(GetExpiringPointsStatusResponse value) {
      Builder builder = value.newBuilder();
      // Internal.redactElements works on the builder's list, which newBuilder produced through
      // Internal.copyOf rather than the message's own field.
      Internal.redactElements(builder.upcoming_deadlines, PointsDeadline.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
