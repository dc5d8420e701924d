/*
 * Defines an immutable request message holding a context, a reservation action, an appointment id,
 * a client message and a charge_fee flag, together with the Wire adapter that sizes, encodes,
 * decodes and redacts it. Decode fills a Builder field by field and builds it once the reader
 * reports the end of the message. Unknown tags, and action numbers with no matching constant, are
 * preserved as unknown fields and re-emitted after the known fields. Redaction descends into the
 * two nested messages, context and client_message, using their own adapters.
 */
package com.squareup.protos.agenda;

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

import squareup.objc.PropertyOptions;

public final class ChangeAppointmentStatusRequest extends Message<ChangeAppointmentStatusRequest, ChangeAppointmentStatusRequest.Builder> {
  public static final ProtoAdapter<ChangeAppointmentStatusRequest> ADAPTER = new ProtoAdapter_ChangeAppointmentStatusRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Static option data marking action as required, with as_primitive property options. Neither
   * build nor decode checks it.
   */
  public static final FieldOptions FIELD_OPTIONS_ACTION = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .property_options(new PropertyOptions.Builder()
          .as_primitive(true)
          .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_APPOINTMENT_ID = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Not applied automatically: when tag 2 is absent, action stays null rather than becoming
   * ACCEPT.
   */
  public static final ReservationAction DEFAULT_ACTION = ReservationAction.ACCEPT;

  public static final String DEFAULT_APPOINTMENT_ID = "";

  /**
   * Likewise, an absent tag 5 leaves charge_fee null, so readers of the field see null, not false.
   */
  public static final Boolean DEFAULT_CHARGE_FEE = false;

  /**
   * A nested message under tag 1, written length-delimited by RequestContext.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.agenda.RequestContext#ADAPTER"
  )
  public final RequestContext context;

  /**
   * A wire number with no ReservationAction constant never lands in this field; decode routes it
   * to the unknown fields instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.agenda.ReservationAction#ADAPTER"
  )
  public final ReservationAction action;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appointment_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.agenda.ClientMessage#ADAPTER"
  )
  public final ClientMessage client_message;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean charge_fee;

  /**
   * Builds a request with no unknown fields; the arguments follow tag order 1 to 5.
   */
  public ChangeAppointmentStatusRequest(RequestContext context, ReservationAction action,
      String appointment_id, ClientMessage client_message, Boolean charge_fee) {
    this(context, action, appointment_id, client_message, charge_fee, ByteString.EMPTY);
  }

  public ChangeAppointmentStatusRequest(RequestContext context, ReservationAction action,
      String appointment_id, ClientMessage client_message, Boolean charge_fee,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.context = context;
    this.action = action;
    this.appointment_id = appointment_id;
    this.client_message = client_message;
    this.charge_fee = charge_fee;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.context = context;
    builder.action = action;
    builder.appointment_id = appointment_id;
    builder.client_message = client_message;
    builder.charge_fee = charge_fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeAppointmentStatusRequest)) return false;
    ChangeAppointmentStatusRequest o = (ChangeAppointmentStatusRequest) other;
    // Unknown-field bytes take part in equality, so two requests with equal named fields but
    // different preserved extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(context, o.context)
        && Internal.equals(action, o.action)
        && Internal.equals(appointment_id, o.appointment_id)
        && Internal.equals(client_message, o.client_message)
        && Internal.equals(charge_fee, o.charge_fee);
  }

  @Override
  public int hashCode() {
    // Cached lazily in the inherited field, with 0 meaning not yet computed. The chain multiplies
    // by 37 before adding each field's hash, in tag order, and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (context != null ? context.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (appointment_id != null ? appointment_id.hashCode() : 0);
      result = result * 37 + (client_message != null ? client_message.hashCode() : 0);
      result = result * 37 + (charge_fee != null ? charge_fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (context != null) builder.append(", context=").append(context);
    if (action != null) builder.append(", action=").append(action);
    if (appointment_id != null) builder.append(", appointment_id=").append(appointment_id);
    if (client_message != null) builder.append(", client_message=").append(client_message);
    if (charge_fee != null) builder.append(", charge_fee=").append(charge_fee);
    // The replace swaps the first ", " for the class name and an opening brace; nested messages
    // print through their own toString.
    return builder.replace(0, 2, "ChangeAppointmentStatusRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ChangeAppointmentStatusRequest extends ProtoAdapter<ChangeAppointmentStatusRequest> {
    public ProtoAdapter_ChangeAppointmentStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ChangeAppointmentStatusRequest.class);
    }

    @Override
    public int encodedSize(ChangeAppointmentStatusRequest value) {
      // Sums each field's tagged size, with null fields adding nothing, plus the preserved unknown
      // bytes. This total must match what encode writes, because enclosing messages use it as the
      // length prefix.
      return RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
          + ReservationAction.ADAPTER.encodedSizeWithTag(2, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.appointment_id)
          + ClientMessage.ADAPTER.encodedSizeWithTag(4, value.client_message)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.charge_fee)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChangeAppointmentStatusRequest value) throws IOException {
      RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context);
      ReservationAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appointment_id);
      ClientMessage.ADAPTER.encodeWithTag(writer, 4, value.client_message);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.charge_fee);
      // Unknown fields are written last, after tags 1 to 5, so a request that is decoded and
      // re-encoded may order its tags differently from its input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChangeAppointmentStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.context(RequestContext.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // When the number has no ReservationAction constant, the adapter throws, and the
              // catch stores the raw number as an unknown varint under tag 2 so it survives a
              // round trip.
              builder.action(ReservationAction.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.appointment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.client_message(ClientMessage.ADAPTER.decode(reader)); break;
          case 5: builder.charge_fee(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags other than 1 to 5 are read raw according to their wire encoding and kept, not
            // discarded.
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
    public ChangeAppointmentStatusRequest redact(ChangeAppointmentStatusRequest value) {
      // The copy's context and client_message are replaced by their redacted forms, and unknown
      // fields are cleared. The null checks skip absent nested messages. Action, appointment_id
      // and charge_fee are copied unchanged.
      Builder builder = value.newBuilder();
      if (builder.context != null) builder.context = RequestContext.ADAPTER.redact(builder.context);
      if (builder.client_message != null) builder.client_message = ClientMessage.ADAPTER.redact(builder.client_message);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Has public mutable fields and setters that return this. Build passes whatever is set, nulls
   * included, plus the collected unknown fields, and does not check the required or not_empty
   * options.
   */
  public static final class Builder extends Message.Builder<ChangeAppointmentStatusRequest, Builder> {
    public RequestContext context;

    public ReservationAction action;

    public String appointment_id;

    public ClientMessage client_message;

    public Boolean charge_fee;

    public Builder() {
    }

    public Builder context(RequestContext context) {
      this.context = context;
      return this;
    }

    public Builder action(ReservationAction action) {
      this.action = action;
      return this;
    }

    public Builder appointment_id(String appointment_id) {
      this.appointment_id = appointment_id;
      return this;
    }

    public Builder client_message(ClientMessage client_message) {
      this.client_message = client_message;
      return this;
    }

    public Builder charge_fee(Boolean charge_fee) {
      this.charge_fee = charge_fee;
      return this;
    }

    @Override
    public ChangeAppointmentStatusRequest build() {
      return new ChangeAppointmentStatusRequest(context, action, appointment_id, client_message, charge_fee, super.buildUnknownFields());
    }
  }
}
