/*
 * Holds one optional string, event, as protobuf tag 1, and converts it to and from bytes through
 * ADAPTER. decode fills a Builder, and build() hands the event and any unknown bytes to the full
 * constructor. encode writes the event before the unknown bytes. equals, hashCode and toString all
 * take both the event and those bytes into account.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * A period of time in which a pricing rule is valid.
 */
public final class CatalogTimePeriod extends Message<CatalogTimePeriod, CatalogTimePeriod.Builder> {
  public static final ProtoAdapter<CatalogTimePeriod> ADAPTER = new ProtoAdapter_CatalogTimePeriod();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this default. A Builder starts with event null, so a decoded
   * message without tag 1 has a null event.
   */
  public static final String DEFAULT_EVENT = "";

  /**
   * The period as an RFC 5545 VEVENT: DTSTART (local time), DTEND or DURATION, and an optional
   * RRULE for a recurring period.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String event;

  /**
   * Same as the full constructor with no unknown bytes.
   */
  public CatalogTimePeriod(String event) {
    this(event, ByteString.EMPTY);
  }

  public CatalogTimePeriod(String event, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the event and unknown bytes into a new Builder, so build() right away gives a message
    // equal to this one.
    builder.event = event;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogTimePeriod)) return false;
    CatalogTimePeriod o = (CatalogTimePeriod) other;
    // Unknown bytes must match first, and then the events are compared, so identical events with
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event, o.event);
  }

  @Override
  public int hashCode() {
    // Cached in super.hashCode, with 0 meaning not yet computed. With unknown-bytes hash u and
    // event hash e, the result is u*37 + e, and a null event adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (event != null ? event.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The event is printed as is, without quotes. An event of X gives ", event=X", which the
    // replace below turns into CatalogTimePeriod{event=X}. A null event gives CatalogTimePeriod{}.
    if (event != null) builder.append(", event=").append(event);
    return builder.replace(0, 2, "CatalogTimePeriod{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogTimePeriod, Builder> {
    public String event;

    public Builder() {
    }

    public Builder event(String event) {
      this.event = event;
      return this;
    }

    @Override
    public CatalogTimePeriod build() {
      // Joins the event with the unknown bytes collected during decode.
      return new CatalogTimePeriod(event, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogTimePeriod extends ProtoAdapter<CatalogTimePeriod> {
    ProtoAdapter_CatalogTimePeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogTimePeriod.class);
    }

    @Override
    public int encodedSize(CatalogTimePeriod value) {
      // Must cover the same tag that encode writes, plus the unknown bytes, or the size disagrees
      // with the output.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogTimePeriod value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogTimePeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each read overwrites the event, so the last value
          // wins.
          case 1: builder.event(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag keeps its peeked wire type and raw value as an unknown field, and
            // encode writes it back after tag 1.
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
    public CatalogTimePeriod redact(CatalogTimePeriod value) {
      // event is not marked for redaction, so it is kept and only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
