/*
 * Holds the data of an order cancellation as an immutable Wire message (a reason string, a
 * timestamp string and a list of line-item quantities) and converts it to and from protobuf bytes.
 * Instances come from the Builder or the constructors, and newBuilder turns an instance back into
 * a Builder for edits. The nested adapter writes tags 1 to 3 and then any unknown fields. Its
 * decode fills a Builder tag by tag before calling build, so tags this class does not recognize
 * are carried through a decode and re-encode.
 */
package com.squareup.protos.client.orders;

import com.google.protobuf.FieldOptions;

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

public final class CancelAction extends Message<CancelAction, CancelAction.Builder> {
  /**
   * Passed to super by every constructor, so encoding an instance always goes through
   * ProtoAdapter_CancelAction below.
   */
  public static final ProtoAdapter<CancelAction> ADAPTER = new ProtoAdapter_CancelAction();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CANCELED_AT = "";

  public static final String DEFAULT_CANCEL_REASON = "";

  /**
   * Option flags attached to cancel_reason for tooling that reads field options; nothing in this
   * class reads them, so the constructor stores any reason, null included.
   */
  public static final FieldOptions FIELD_OPTIONS_CANCEL_REASON = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * Why the order was canceled.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cancel_reason;

  public static final FieldOptions FIELD_OPTIONS_CANCELED_AT = new FieldOptions.Builder()
      .rfc3339_date_time(true)
      .squareup_validation_required(true)
      .build();

  /**
   * The time the order was canceled, in RFC3339 format.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String canceled_at;

  /**
   * Quantities of the line items that were canceled.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.orders.LineItemQuantity#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @Deprecated
  public final List<LineItemQuantity> canceled_line_items;

  public CancelAction(String cancel_reason, String canceled_at, List<LineItemQuantity> canceled_line_items) {
    this(cancel_reason, canceled_at, canceled_line_items, ByteString.EMPTY);
  }

  /**
   * Strings are stored as given, so a field absent on the wire stays null rather than taking a
   * DEFAULT_ constant. The list goes through Internal.immutableCopyOf so the public field cannot
   * be modified through the message.
   */
  public CancelAction(String cancel_reason, String canceled_at, List<LineItemQuantity> canceled_line_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cancel_reason = cancel_reason;
    this.canceled_at = canceled_at;
    this.canceled_line_items = Internal.immutableCopyOf("canceled_line_items", canceled_line_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cancel_reason = cancel_reason;
    builder.canceled_at = canceled_at;
    // Internal.copyOf gives the builder a mutable list, so callers and redact can change
    // builder.canceled_line_items before build().
    builder.canceled_line_items = Internal.copyOf("canceled_line_items", canceled_line_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelAction)) return false;
    CancelAction o = (CancelAction) other;
    // Unknown fields take part in equality, so messages with the same three fields but different
    // unrecognized bytes are unequal; the list comparison depends on element order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cancel_reason, o.cancel_reason)
        && Internal.equals(canceled_at, o.canceled_at)
        && canceled_line_items.equals(o.canceled_line_items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. Each step
    // is result*37 plus the next field's hash, and a null string adds 0: with unknown-field hash u
    // and both strings null, the value before the list is u*37*37.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cancel_reason != null ? cancel_reason.hashCode() : 0);
      result = result * 37 + (canceled_at != null ? canceled_at.hashCode() : 0);
      result = result * 37 + canceled_line_items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cancel_reason != null) builder.append(", cancel_reason=").append(cancel_reason);
    if (canceled_at != null) builder.append(", canceled_at=").append(canceled_at);
    if (!canceled_line_items.isEmpty()) builder.append(", canceled_line_items=").append(canceled_line_items);
    // Each printed part starts with ", " and replace(0, 2, ...) swaps the first of those for the
    // class prefix. A reason of x alone gives CancelAction{cancel_reason=x}; with nothing set, the
    // empty buffer becomes CancelAction{}.
    return builder.replace(0, 2, "CancelAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelAction, Builder> {
    public String cancel_reason;

    public String canceled_at;

    public List<LineItemQuantity> canceled_line_items;

    /**
     * Starts with an empty mutable list so decode can append repeated entries directly and build()
     * never receives a null list.
     */
    public Builder() {
      canceled_line_items = Internal.newMutableList();
    }

    /**
     * Why the order was canceled.
     */
    public Builder cancel_reason(String cancel_reason) {
      this.cancel_reason = cancel_reason;
      return this;
    }

    /**
     * The time the order was canceled, in RFC3339 format.
     */
    public Builder canceled_at(String canceled_at) {
      this.canceled_at = canceled_at;
      return this;
    }

    /**
     * Quantities of the line items that were canceled.
     */
    @Deprecated
    public Builder canceled_line_items(List<LineItemQuantity> canceled_line_items) {
      // Throws on a null element. The list itself is kept by reference, so changes the caller
      // makes to it before build() show up in the built message.
      Internal.checkElementsNotNull(canceled_line_items);
      this.canceled_line_items = canceled_line_items;
      return this;
    }

    @Override
    public CancelAction build() {
      // Passes along every field added through addUnknownField or addUnknownFields so the message
      // can write them back out.
      return new CancelAction(cancel_reason, canceled_at, canceled_line_items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelAction extends ProtoAdapter<CancelAction> {
    public ProtoAdapter_CancelAction() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelAction.class);
    }

    @Override
    public int encodedSize(CancelAction value) {
      // Must add up exactly the parts that encode writes, with the same tags, because this size
      // becomes the length prefix when the message is nested. Any field added to encode must be
      // added here too.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cancel_reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.canceled_at)
          + LineItemQuantity.ADAPTER.asRepeated().encodedSizeWithTag(3, value.canceled_line_items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelAction value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cancel_reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.canceled_at);
      LineItemQuantity.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.canceled_line_items);
      // Unknown fields are written after the known ones, so unrecognized tags read by decode are
      // written back even if they sat between known fields in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A string tag seen twice keeps the
      // last value, while each tag 3 entry appends one LineItemQuantity.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cancel_reason(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.canceled_at(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.canceled_line_items.add(LineItemQuantity.ADAPTER.decode(reader)); break;
          // Tags with no case are read with the raw adapter for their wire encoding and kept as
          // unknown fields on the builder.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, using the token it returned; the two calls must
      // stay paired around the loop.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CancelAction redact(CancelAction value) {
      Builder builder = value.newBuilder();
      // Redaction replaces each line item with its redacted form and drops unknown fields; the
      // reason and time strings pass through unchanged.
      Internal.redactElements(builder.canceled_line_items, LineItemQuantity.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
