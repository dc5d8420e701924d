/*
 * Defines an immutable protocol-buffer message for a card reader's carrier-detect log event,
 * holding an event kind plus two nested messages, along with its builder, its enum and the adapter
 * that reads and writes it. Instances come from Builder.build or ADAPTER.decode, and newBuilder
 * copies every field back into a builder so a message can be edited and rebuilt. The adapter
 * writes tags 1 to 3 followed by any unknown fields kept from decoding, so unrecognized data
 * survives a decode and re-encode. equals, hashCode and toString all treat a null field as absent.
 */
package com.squareup.protos.logging.events.swipe_experience;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ReaderCarrierDetectEvent extends Message<ReaderCarrierDetectEvent, ReaderCarrierDetectEvent.Builder> {
  /**
   * Shared adapter handed to every instance through the constructor's super call; the WireField
   * annotations locate adapters by this same field name.
   */
  public static final ProtoAdapter<ReaderCarrierDetectEvent> ADAPTER = new ProtoAdapter_ReaderCarrierDetectEvent();

  private static final long serialVersionUID = 0L;

  /**
   * Default for event; build does not apply it, so an unset event stays null and readers must fall
   * back to this value themselves.
   */
  public static final Event DEFAULT_EVENT = Event.SIGNAL_FOUND;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent$Event#ADAPTER"
  )
  public final Event event;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.CarrierDetectInfo#ADAPTER"
  )
  public final CarrierDetectInfo carrier_detect_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound#ADAPTER"
  )
  public final SignalFound signal_found;

  public ReaderCarrierDetectEvent(Event event, CarrierDetectInfo carrier_detect_info, SignalFound signal_found) {
    this(event, carrier_detect_info, signal_found, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not recognize, kept so that
   * re-encoding loses nothing.
   */
  public ReaderCarrierDetectEvent(Event event, CarrierDetectInfo carrier_detect_info, SignalFound signal_found, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
    this.carrier_detect_info = carrier_detect_info;
    this.signal_found = signal_found;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event = event;
    builder.carrier_detect_info = carrier_detect_info;
    builder.signal_found = signal_found;
    // Copies retained unknown fields so that a message rebuilt from this builder still carries
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderCarrierDetectEvent)) return false;
    ReaderCarrierDetectEvent o = (ReaderCarrierDetectEvent) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different retained extra tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event, o.event)
        && Internal.equals(carrier_detect_info, o.carrier_detect_info)
        && Internal.equals(signal_found, o.signal_found);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message where 0 means not yet computed, so a hash
    // that truly works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus its hash, with null counting as 0; with only event
      // set the result is (unknownHash*37 + eventHash)*37*37.
      result = result * 37 + (event != null ? event.hashCode() : 0);
      result = result * 37 + (carrier_detect_info != null ? carrier_detect_info.hashCode() : 0);
      result = result * 37 + (signal_found != null ? signal_found.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (event != null) builder.append(", event=").append(event);
    if (carrier_detect_info != null) builder.append(", carrier_detect_info=").append(carrier_detect_info);
    if (signal_found != null) builder.append(", signal_found=").append(signal_found);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class name; with no field set the empty buffer becomes
    // ReaderCarrierDetectEvent{}.
    return builder.replace(0, 2, "ReaderCarrierDetectEvent{").append('}').toString();
  }

  /**
   * Mutable builder with public fields; setters return this for chaining, and build does no
   * validation, so any field may be null.
   */
  public static final class Builder extends Message.Builder<ReaderCarrierDetectEvent, Builder> {
    public Event event;

    public CarrierDetectInfo carrier_detect_info;

    public SignalFound signal_found;

    public Builder event(Event event) {
      this.event = event;
      return this;
    }

    public Builder carrier_detect_info(CarrierDetectInfo carrier_detect_info) {
      this.carrier_detect_info = carrier_detect_info;
      return this;
    }

    public Builder signal_found(SignalFound signal_found) {
      this.signal_found = signal_found;
      return this;
    }

    @Override
    public ReaderCarrierDetectEvent build() {
      return new ReaderCarrierDetectEvent(event, carrier_detect_info, signal_found, super.buildUnknownFields());
    }
  }

  public enum Event implements WireEnum {
    SIGNAL_FOUND(0),

    RESTART(1),

    DISCARD(2),

    TOO_SHORT(3),

    TOO_LONG(4),

    READY(5),

    NOT_READY(6);

    public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

    private final int value;

    Event(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant and returns null for anything outside 0 to 6, which the
     * enum adapter treats as unrecognized.
     */
    public static Event fromValue(int value) {
      switch (value) {
        case 0: return SIGNAL_FOUND;
        case 1: return RESTART;
        case 2: return DISCARD;
        case 3: return TOO_SHORT;
        case 4: return TOO_LONG;
        case 5: return READY;
        case 6: return NOT_READY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Event extends EnumAdapter<Event> {
      ProtoAdapter_Event() {
        super(Event.class);
      }

      @Override
      protected Event fromValue(int value) {
        return Event.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ReaderCarrierDetectEvent extends ProtoAdapter<ReaderCarrierDetectEvent> {
    public ProtoAdapter_ReaderCarrierDetectEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, ReaderCarrierDetectEvent.class);
    }

    @Override
    public int encodedSize(ReaderCarrierDetectEvent value) {
      // Null fields add nothing to the size, matching encode, which writes nothing for them.
      return Event.ADAPTER.encodedSizeWithTag(1, value.event)
          + CarrierDetectInfo.ADAPTER.encodedSizeWithTag(2, value.carrier_detect_info)
          + SignalFound.ADAPTER.encodedSizeWithTag(3, value.signal_found)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReaderCarrierDetectEvent value) throws IOException {
      Event.ADAPTER.encodeWithTag(writer, 1, value.event);
      CarrierDetectInfo.ADAPTER.encodeWithTag(writer, 2, value.carrier_detect_info);
      SignalFound.ADAPTER.encodeWithTag(writer, 3, value.signal_found);
      // Unknown fields go after the known tags as raw bytes that already include their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReaderCarrierDetectEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage after the last tag is read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An event number missing from the enum is not dropped but kept as a varint unknown
              // field under tag 1, so re-encoding writes it back; a value of 9 leaves event null
              // and stores 9 among the unknown fields.
              builder.event(Event.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A tag seen twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 2: builder.carrier_detect_info(CarrierDetectInfo.ADAPTER.decode(reader)); break;
          case 3: builder.signal_found(SignalFound.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
          // unknown field.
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
    public ReaderCarrierDetectEvent redact(ReaderCarrierDetectEvent value) {
      // Redaction works on a copy: nested messages are redacted by their own adapters, event is
      // kept unchanged, and unknown fields are cleared because their content cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.carrier_detect_info != null) builder.carrier_detect_info = CarrierDetectInfo.ADAPTER.redact(builder.carrier_detect_info);
      if (builder.signal_found != null) builder.signal_found = SignalFound.ADAPTER.redact(builder.signal_found);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
