/*
 * Wire protocol-buffer message that pairs a buyer event name and card reader info with an ordered
 * list of labelled millisecond timings, each timing being the nested BuyerPaymentTiming message.
 * Both message types are immutable: changes go through newBuilder(), which copies the fields into
 * a mutable Builder, and build() throws if a required field is still null. The private adapters
 * write fields by tag (1 to 3 for the outer message, 1 and 2 for a timing) and then the retained
 * unknown-field bytes. Decoding reads tags until the message ends and keeps unrecognized tags as
 * unknown fields, so they are written back on re-encode. CREATOR sends both types through an
 * Android Parcel using the same adapter.
 */
package com.squareup.comms.protos.buyer;

import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LogReaderEventWithTimings
  extends AndroidMessage<LogReaderEventWithTimings, LogReaderEventWithTimings.Builder> {
  /**
   * Single shared adapter, used by the constructors, by CREATOR, and by any caller that encodes or
   * decodes this message.
   */
  public static final ProtoAdapter<LogReaderEventWithTimings> ADAPTER =
      new ProtoAdapter_LogReaderEventWithTimings();

  public static final Parcelable.Creator<LogReaderEventWithTimings> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final BuyerEventName DEFAULT_EVENT_NAME = BuyerEventName.INIT_CORE_DUMP_FOUND;

  @WireField(
      tag = 1,
      adapter = "com.squareup.comms.protos.buyer.BuyerEventName#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final BuyerEventName event_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.comms.protos.buyer.BuyerCardReaderInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final BuyerCardReaderInfo card_reader_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.comms.protos.buyer.LogReaderEventWithTimings$BuyerPaymentTiming#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BuyerPaymentTiming> payment_timings;

  public LogReaderEventWithTimings(BuyerEventName event_name, BuyerCardReaderInfo card_reader_info,
      List<BuyerPaymentTiming> payment_timings) {
    this(event_name, card_reader_info, payment_timings, ByteString.EMPTY);
  }

  public LogReaderEventWithTimings(BuyerEventName event_name, BuyerCardReaderInfo card_reader_info,
      List<BuyerPaymentTiming> payment_timings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event_name = event_name;
    this.card_reader_info = card_reader_info;
    // Stored as an unmodifiable copy, so a builder that keeps editing its own list after build()
    // cannot change this message.
    this.payment_timings = Internal.immutableCopyOf("payment_timings", payment_timings);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event_name = event_name;
    builder.card_reader_info = card_reader_info;
    // The builder gets its own mutable copy, so adding to it or redacting it in place leaves this
    // instance untouched.
    builder.payment_timings = Internal.copyOf("payment_timings", payment_timings);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogReaderEventWithTimings)) return false;
    LogReaderEventWithTimings o = (LogReaderEventWithTimings) other;
    // event_name and card_reader_info are dereferenced directly; this relies on them being
    // non-null, as build() guarantees.
    return unknownFields().equals(o.unknownFields())
        && event_name.equals(o.event_name)
        && card_reader_info.equals(o.card_reader_info)
        && payment_timings.equals(o.payment_timings);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from the Message base caches the result, with 0 meaning not yet
    // computed; a combined value that happens to be 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + event_name.hashCode();
      result = result * 37 + card_reader_info.hashCode();
      result = result * 37 + payment_timings.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", event_name=").append(event_name);
    builder.append(", card_reader_info=").append(card_reader_info);
    // Required fields are always printed, but the repeated list is left out when it is empty.
    if (!payment_timings.isEmpty()) {
      builder.append(", payment_timings=").append(payment_timings);
    }
    // Every appended field starts with ", ", so the first two characters are swapped for the type
    // name, e.g. ", event_name=X, ..." becomes "LogReaderEventWithTimings{event_name=X, ...}".
    return builder.replace(0, 2, "LogReaderEventWithTimings{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<LogReaderEventWithTimings, Builder> {
    public BuyerEventName event_name;

    public BuyerCardReaderInfo card_reader_info;

    public List<BuyerPaymentTiming> payment_timings;

    public Builder() {
      // Starts with an empty mutable list so that decode() can append each tag-3 record directly
      // without going through the setter.
      payment_timings = Internal.newMutableList();
    }

    public Builder event_name(BuyerEventName event_name) {
      this.event_name = event_name;
      return this;
    }

    public Builder card_reader_info(BuyerCardReaderInfo card_reader_info) {
      this.card_reader_info = card_reader_info;
      return this;
    }

    public Builder payment_timings(List<BuyerPaymentTiming> payment_timings) {
      // Rejects null elements, then keeps the caller's list by reference; the copy is made only
      // when the message is constructed.
      Internal.checkElementsNotNull(payment_timings);
      this.payment_timings = payment_timings;
      return this;
    }

    @Override
    public LogReaderEventWithTimings build() {
      // Fails fast, and the exception names whichever of the two required fields is missing.
      if (event_name == null
          || card_reader_info == null) {
        throw Internal.missingRequiredFields(event_name, "event_name",
            card_reader_info, "card_reader_info");
      }
      return new LogReaderEventWithTimings(event_name, card_reader_info, payment_timings, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogReaderEventWithTimings extends ProtoAdapter<LogReaderEventWithTimings> {
    public ProtoAdapter_LogReaderEventWithTimings() {
      super(FieldEncoding.LENGTH_DELIMITED, LogReaderEventWithTimings.class);
    }

    @Override
    public int encodedSize(LogReaderEventWithTimings value) {
      // Must agree byte for byte with encode(): the tagged size of each field plus the raw length
      // of the kept unknown fields.
      return BuyerEventName.ADAPTER.encodedSizeWithTag(1, value.event_name)
          + BuyerCardReaderInfo.ADAPTER.encodedSizeWithTag(2, value.card_reader_info)
          + BuyerPaymentTiming.ADAPTER.asRepeated().encodedSizeWithTag(3, value.payment_timings)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogReaderEventWithTimings value) throws IOException {
      BuyerEventName.ADAPTER.encodeWithTag(writer, 1, value.event_name);
      BuyerCardReaderInfo.ADAPTER.encodeWithTag(writer, 2, value.card_reader_info);
      // Each list element becomes its own tag-3 record in list order; an empty list writes
      // nothing.
      BuyerPaymentTiming.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.payment_timings);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogReaderEventWithTimings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once the reader reaches the end of the bounds opened by
      // beginMessage().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.event_name(BuyerEventName.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number that BuyerEventName does not recognize is kept as a varint unknown field
              // under tag 1 rather than aborting the decode. event_name then stays null, so
              // build() throws unless a later tag-1 record carries a value it knows.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            builder.card_reader_info(BuyerCardReaderInfo.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            // Each tag-3 record appends one timing, so wire order becomes list order.
            builder.payment_timings.add(BuyerPaymentTiming.ADAPTER.decode(reader));
            break;
          }
          default: {
            // For any other tag, the wire encoding is peeked, the raw value is read with the
            // matching adapter, and it is stored so encode() can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Has to be given the token from beginMessage() so the reader can close these nested message
      // bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LogReaderEventWithTimings redact(LogReaderEventWithTimings value) {
      // Works on a builder copy: the reader info and every timing are redacted and unknown fields
      // are dropped, while event_name is kept as it is.
      Builder builder = value.newBuilder();
      builder.card_reader_info = BuyerCardReaderInfo.ADAPTER.redact(builder.card_reader_info);
      // Replaces each element of the builder's mutable list in place with its redacted form.
      Internal.redactElements(builder.payment_timings, BuyerPaymentTiming.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One named timing entry; both the label and the delta are required on build and on decode.
   */
  public static final class BuyerPaymentTiming
      extends AndroidMessage<BuyerPaymentTiming, BuyerPaymentTiming.Builder> {
    public static final ProtoAdapter<BuyerPaymentTiming> ADAPTER = new ProtoAdapter_BuyerPaymentTiming();

    public static final Parcelable.Creator<BuyerPaymentTiming> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_LABEL = "";

    public static final Integer DEFAULT_DELTA_MS = 0;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String label;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer delta_MS;

    public BuyerPaymentTiming(String label, Integer delta_MS) {
      this(label, delta_MS, ByteString.EMPTY);
    }

    public BuyerPaymentTiming(String label, Integer delta_MS, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.label = label;
      this.delta_MS = delta_MS;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.label = label;
      builder.delta_MS = delta_MS;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BuyerPaymentTiming)) return false;
      BuyerPaymentTiming o = (BuyerPaymentTiming) other;
      // label and delta_MS are compared without null checks, relying on build() having rejected
      // nulls.
      return unknownFields().equals(o.unknownFields())
          && label.equals(o.label)
          && delta_MS.equals(o.delta_MS);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + label.hashCode();
        result = result * 37 + delta_MS.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", label=").append(label);
      builder.append(", delta_MS=").append(delta_MS);
      // Both fields are always appended, so there is always a leading ", " for replace() to strip.
      return builder.replace(0, 2, "BuyerPaymentTiming{").append('}').toString();
    }

    public static final class Builder
        extends Message.Builder<BuyerPaymentTiming, Builder> {
      public String label;

      public Integer delta_MS;

      public Builder() {
      }

      public Builder label(String label) {
        this.label = label;
        return this;
      }

      public Builder delta_MS(Integer delta_MS) {
        this.delta_MS = delta_MS;
        return this;
      }

      @Override
      public BuyerPaymentTiming build() {
        // A decoded timing that lacks tag 1 or tag 2 fails here with a missing-field exception.
        if (label == null
            || delta_MS == null) {
          throw Internal.missingRequiredFields(label, "label",
              delta_MS, "delta_MS");
        }
        return new BuyerPaymentTiming(label, delta_MS, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BuyerPaymentTiming extends ProtoAdapter<BuyerPaymentTiming> {
      public ProtoAdapter_BuyerPaymentTiming() {
        super(FieldEncoding.LENGTH_DELIMITED, BuyerPaymentTiming.class);
      }

      @Override
      public int encodedSize(BuyerPaymentTiming value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.delta_MS)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BuyerPaymentTiming value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.delta_MS);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BuyerPaymentTiming decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A tag seen twice simply calls the setter again, so the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.label(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.delta_MS(ProtoAdapter.INT32.decode(reader));
              break;
            }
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
      public BuyerPaymentTiming redact(BuyerPaymentTiming value) {
        // Only the unknown fields are dropped; label and delta_MS are kept unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
