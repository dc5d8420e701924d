/*
 * Holds a set of invoice defaults as a Wire protobuf message. It has two repeated nested-message
 * lists (payment request defaults and reminder configs), an int32 relative_send_on, title and
 * message strings, and three optional flags. All fields are final. The two lists pass through
 * Internal.immutableCopyOf in the constructor and Internal.copyOf in newBuilder, and the Builder
 * starts both as empty mutable lists so decode can append to them. The ProtoAdapter writes tags 1
 * to 8 and then the unknown bytes, and decodes tags in any order into a Builder. Its redact runs
 * each list element through that element's own adapter and drops unknown fields.
 */
package com.squareup.protos.client.invoice;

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

public final class InvoiceDefaults extends Message<InvoiceDefaults, InvoiceDefaults.Builder> {
  /**
   * The codec that the constructor passes to Message and that WireField adapter strings find by
   * the name ADAPTER.
   */
  public static final ProtoAdapter<InvoiceDefaults> ADAPTER = new ProtoAdapter_InvoiceDefaults();

  private static final long serialVersionUID = 0L;

  /**
   * Empty rather than null when decoded input has no tag-1 record, because the Builder starts this
   * list empty. Elements keep wire order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.PaymentRequestDefaults#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequestDefaults> payment_request_defaults;

  /**
   * Boxed, so absence (null) stays distinct from an explicit 0. Coded as a protobuf int32.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_send_on;

  /**
   * Null when tag 3 is absent. No default is substituted.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  /**
   * Boxed Boolean, so null means the tag was absent, which is not the same as an explicit false.
   * The same applies to the two flags that follow.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean shipping_enabled;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_reminders_enabled;

  /**
   * Each tag-8 record on the wire becomes one element. Like the other list, it is empty when no
   * such record arrives.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderConfig> automatic_reminder_config;

  /**
   * For messages with no unknown fields; it passes ByteString.EMPTY.
   */
  public InvoiceDefaults(List<PaymentRequestDefaults> payment_request_defaults, Integer relative_send_on, String title, String message, Boolean buyer_entered_instrument_enabled, Boolean shipping_enabled, Boolean automatic_reminders_enabled, List<InvoiceReminderConfig> automatic_reminder_config) {
    this(payment_request_defaults, relative_send_on, title, message, buyer_entered_instrument_enabled, shipping_enabled, automatic_reminders_enabled, automatic_reminder_config, ByteString.EMPTY);
  }

  /**
   * Both lists are stored only after passing through Internal.immutableCopyOf. The scalars are
   * kept as given, including null.
   */
  public InvoiceDefaults(List<PaymentRequestDefaults> payment_request_defaults, Integer relative_send_on, String title, String message, Boolean buyer_entered_instrument_enabled, Boolean shipping_enabled, Boolean automatic_reminders_enabled, List<InvoiceReminderConfig> automatic_reminder_config, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.payment_request_defaults = Internal.immutableCopyOf("payment_request_defaults", payment_request_defaults);
    this.relative_send_on = relative_send_on;
    this.title = title;
    this.message = message;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.shipping_enabled = shipping_enabled;
    this.automatic_reminders_enabled = automatic_reminders_enabled;
    this.automatic_reminder_config = Internal.immutableCopyOf("automatic_reminder_config", automatic_reminder_config);
  }

  /**
   * Both lists go through Internal.copyOf, and every scalar and the unknown fields are carried
   * over, so an untouched builder rebuilds an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.payment_request_defaults = Internal.copyOf("payment_request_defaults", payment_request_defaults);
    builder.relative_send_on = relative_send_on;
    builder.title = title;
    builder.message = message;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.shipping_enabled = shipping_enabled;
    builder.automatic_reminders_enabled = automatic_reminders_enabled;
    builder.automatic_reminder_config = Internal.copyOf("automatic_reminder_config", automatic_reminder_config);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The two lists are compared with List.equals, so order matters: the same reminder configs in
   * another order make the messages unequal. The scalars go through Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDefaults)) return false;
    InvoiceDefaults o = (InvoiceDefaults) other;
    return unknownFields().equals(o.unknownFields())
        && payment_request_defaults.equals(o.payment_request_defaults)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(shipping_enabled, o.shipping_enabled)
        && Internal.equals(automatic_reminders_enabled, o.automatic_reminders_enabled)
        && automatic_reminder_config.equals(o.automatic_reminder_config);
  }

  /**
   * Mixed in the same order equals compares the fields: unknown fields first, then each field
   * times 37, with 0 for a null scalar. Cached in the inherited hashCode field unless the result
   * is 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + payment_request_defaults.hashCode();
      result = result * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (shipping_enabled != null ? shipping_enabled.hashCode() : 0);
      result = result * 37 + (automatic_reminders_enabled != null ? automatic_reminders_enabled.hashCode() : 0);
      result = result * 37 + automatic_reminder_config.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Empty lists and null scalars are skipped. A message with only title set to X prints
   * InvoiceDefaults{title=X}, and one with nothing set prints InvoiceDefaults{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!payment_request_defaults.isEmpty()) builder.append(", payment_request_defaults=").append(payment_request_defaults);
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (shipping_enabled != null) builder.append(", shipping_enabled=").append(shipping_enabled);
    if (automatic_reminders_enabled != null) builder.append(", automatic_reminders_enabled=").append(automatic_reminders_enabled);
    if (!automatic_reminder_config.isEmpty()) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
    return builder.replace(0, 2, "InvoiceDefaults{").append('}').toString();
  }

  /**
   * The mutable counterpart used by newBuilder and decode. Its public fields can be assigned
   * directly, which skips the list setters' element check.
   */
  public static final class Builder extends Message.Builder<InvoiceDefaults, Builder> {
    public List<PaymentRequestDefaults> payment_request_defaults;

    public Integer relative_send_on;

    public String title;

    public String message;

    public Boolean buyer_entered_instrument_enabled;

    public Boolean shipping_enabled;

    public Boolean automatic_reminders_enabled;

    public List<InvoiceReminderConfig> automatic_reminder_config;

    /**
     * Both lists start empty and mutable, so decode can append with no null check.
     */
    public Builder() {
      payment_request_defaults = Internal.newMutableList();
      automatic_reminder_config = Internal.newMutableList();
    }

    /**
     * Internal.checkElementsNotNull runs first. The builder then keeps a reference to the caller's
     * list, so later changes to it before build show up in the message. The other list setter
     * works the same way.
     */
    public Builder payment_request_defaults(List<PaymentRequestDefaults> payment_request_defaults) {
      Internal.checkElementsNotNull(payment_request_defaults);
      this.payment_request_defaults = payment_request_defaults;
      return this;
    }

    public Builder relative_send_on(Integer relative_send_on) {
      this.relative_send_on = relative_send_on;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    public Builder shipping_enabled(Boolean shipping_enabled) {
      this.shipping_enabled = shipping_enabled;
      return this;
    }

    public Builder automatic_reminders_enabled(Boolean automatic_reminders_enabled) {
      this.automatic_reminders_enabled = automatic_reminders_enabled;
      return this;
    }

    public Builder automatic_reminder_config(List<InvoiceReminderConfig> automatic_reminder_config) {
      Internal.checkElementsNotNull(automatic_reminder_config);
      this.automatic_reminder_config = automatic_reminder_config;
      return this;
    }

    /**
     * Hands the builder's lists to the constructor, which passes them through
     * Internal.immutableCopyOf.
     */
    @Override
    public InvoiceDefaults build() {
      return new InvoiceDefaults(payment_request_defaults, relative_send_on, title, message, buyer_entered_instrument_enabled, shipping_enabled, automatic_reminders_enabled, automatic_reminder_config, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because an embedded message is written as a length prefix followed
   * by its bytes.
   */
  private static final class ProtoAdapter_InvoiceDefaults extends ProtoAdapter<InvoiceDefaults> {
    ProtoAdapter_InvoiceDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDefaults.class);
    }

    /**
     * Must match encode part for part and tag for tag. Each list adds one tagged record per
     * element, so three reminder configs add three tag-8 records.
     */
    @Override
    public int encodedSize(InvoiceDefaults value) {
      return PaymentRequestDefaults.ADAPTER.asRepeated().encodedSizeWithTag(1, value.payment_request_defaults)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.relative_send_on)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.buyer_entered_instrument_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.shipping_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.automatic_reminders_enabled)
          + InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(8, value.automatic_reminder_config)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 8 in numeric order, then the saved unknown bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, InvoiceDefaults value) throws IOException {
      PaymentRequestDefaults.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_request_defaults);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.relative_send_on);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.buyer_entered_instrument_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.shipping_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.automatic_reminders_enabled);
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.automatic_reminder_config);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage. The loop stops when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The list tags 1 and 8 append one element per record, while the scalar tags 2 to 7 keep
          // the last value read. Two tag-3 records leave only the second title.
          case 1: builder.payment_request_defaults.add(PaymentRequestDefaults.ADAPTER.decode(reader)); break;
          case 2: builder.relative_send_on(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.shipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.automatic_reminders_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.automatic_reminder_config.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
          // unknown field, so encode writes it back after tag 8.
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

    /**
     * Every element of both lists goes through its own adapter's redact. The scalars are carried
     * over unchanged and the unknown fields are dropped.
     */
    @Override
    public InvoiceDefaults redact(InvoiceDefaults value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.payment_request_defaults, PaymentRequestDefaults.ADAPTER);
      Internal.redactElements(builder.automatic_reminder_config, InvoiceReminderConfig.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
