/*
 * Holds a unit's invoice display details as an immutable protocol-buffer message, with nested
 * file-attachment limits and automatic-reminder settings, and converts each of them to and from
 * the wire format. Each message class pairs public final fields with a mutable Builder and a
 * private ProtoAdapter. Decode reads tags into a fresh Builder and then calls build. Encode writes
 * the non-null fields in tag order, followed by the preserved unknown bytes. newBuilder copies a
 * message back into a Builder for edits, and the outer adapter calls the nested adapters for
 * fields 4 and 5 in its size, encode, decode and redact methods.
 */
package com.squareup.protos.client.invoice;

import com.google.protobuf.FieldOptions;
import com.google.protobuf.MessageOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * Every field may be null, meaning absent on the wire, and instances are compared and hashed by
 * all six fields plus their unknown bytes.
 */
public final class UnitMetadataDisplayDetails extends Message<UnitMetadataDisplayDetails, UnitMetadataDisplayDetails.Builder> {
  /**
   * Single shared codec for this message; both constructors hand it to the Message base, and
   * ADAPTER.decode is the way to turn bytes into an instance.
   */
  public static final ProtoAdapter<UnitMetadataDisplayDetails> ADAPTER = new ProtoAdapter_UnitMetadataDisplayDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Schema option values kept as constants, here a list of version ranges given by since strings;
   * none of the size, encode or decode methods in this file read them, so changing them does not
   * change the wire bytes.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
      .message_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
            .since("4.66")
            .build(),new AppVersionRange.Builder()
            .since("4.66")
            .build()))
          .build())
      .build();

  /**
   * Marks unit_metadata as required in the schema options, but the builder does not check it:
   * build() still accepts a null unit_metadata, and encode then writes no tag 1.
   */
  public static final FieldOptions FIELD_OPTIONS_UNIT_METADATA = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Same required marker for has_invoices; a null value still passes build() and is skipped on
   * encode.
   */
  public static final FieldOptions FIELD_OPTIONS_HAS_INVOICES = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Version range attached to the analytics field; like the other option constants it is metadata
   * only and plays no part in encoding here.
   */
  public static final FieldOptions FIELD_OPTIONS_ANALYTICS = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
            .since("4.68")
            .build()))
          .build())
      .build();

  /**
   * Version ranges for the limits field; the nested InvoiceFileAttachmentsLimits.MESSAGE_OPTIONS
   * carries the same since value.
   */
  public static final FieldOptions FIELD_OPTIONS_LIMITS = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
            .since("4.70")
            .build(),new AppVersionRange.Builder()
            .since("4.70")
            .build()))
          .build())
      .build();

  /**
   * Version ranges for the reminder-settings field, matching the since value in the nested
   * InvoiceAutomaticReminderSettings.MESSAGE_OPTIONS.
   */
  public static final FieldOptions FIELD_OPTIONS_INVOICE_AUTOMATIC_REMINDER_SETTINGS = new FieldOptions.Builder()
      .field_versions(new AppVersionRanges.Builder()
          .value(Arrays.asList(new AppVersionRange.Builder()
            .since("4.84")
            .build(),new AppVersionRange.Builder()
            .since("4.84")
            .build()))
          .build())
      .build();

  /**
   * Required marker for has_estimates; as with the others, build() accepts null and nothing in
   * this class checks it.
   */
  public static final FieldOptions FIELD_OPTIONS_HAS_ESTIMATES = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Value to assume when has_invoices is absent; the constructors and decode leave the field null
   * instead of substituting it, so readers apply it themselves, for example
   * Boolean.TRUE.equals(has_invoices) gives false for null.
   */
  public static final Boolean DEFAULT_HAS_INVOICES = false;

  public static final Boolean DEFAULT_HAS_ESTIMATES = false;

  /**
   * The invoice unit details.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.UnitMetadata#ADAPTER"
  )
  public final UnitMetadata unit_metadata;

  /**
   * Determines if the unit has invoices.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_invoices;

  /**
   * Metrics related to the unit.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.UnitAnalytics#ADAPTER"
  )
  public final UnitAnalytics analytics;

  /**
   * Optional unit limits configuration.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceFileAttachmentsLimits#ADAPTER"
  )
  public final InvoiceFileAttachmentsLimits limits;

  /**
   * The automatic invoice reminders unit settings.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceAutomaticReminderSettings#ADAPTER"
  )
  public final InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

  /**
   * Determines if the unit has estimates.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_estimates;

  /**
   * Constructor for messages built in code: there are no unknown bytes, so it delegates with
   * ByteString.EMPTY.
   */
  public UnitMetadataDisplayDetails(UnitMetadata unit_metadata, Boolean has_invoices,
      UnitAnalytics analytics, InvoiceFileAttachmentsLimits limits,
      InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      Boolean has_estimates) {
    this(unit_metadata, has_invoices, analytics, limits, invoice_automatic_reminder_settings, has_estimates, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by Builder.build(); it stores each argument as given with no null
   * checks or defaults, and it passes the unknown bytes to the Message base so encode can write
   * them back after the known fields.
   */
  public UnitMetadataDisplayDetails(UnitMetadata unit_metadata, Boolean has_invoices,
      UnitAnalytics analytics, InvoiceFileAttachmentsLimits limits,
      InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      Boolean has_estimates, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_metadata = unit_metadata;
    this.has_invoices = has_invoices;
    this.analytics = analytics;
    this.limits = limits;
    this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    this.has_estimates = has_estimates;
  }

  /**
   * Copies every field into a new Builder so a caller can change a few fields and build a new
   * message; the nested message objects are shared by reference, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_metadata = unit_metadata;
    builder.has_invoices = has_invoices;
    builder.analytics = analytics;
    builder.limits = limits;
    builder.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    builder.has_estimates = has_estimates;
    // Unknown bytes are carried over as well, so building straight from this builder without
    // changes yields a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes and all six fields match; Internal.equals
   * treats two nulls as equal, so an absent has_invoices equals another absent one but not an
   * explicit false.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadataDisplayDetails)) return false;
    UnitMetadataDisplayDetails o = (UnitMetadataDisplayDetails) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(unit_metadata, o.unit_metadata)
        && Internal.equals(has_invoices, o.has_invoices)
        && Internal.equals(analytics, o.analytics)
        && Internal.equals(limits, o.limits)
        && Internal.equals(invoice_automatic_reminder_settings, o.invoice_automatic_reminder_settings)
        && Internal.equals(has_estimates, o.has_estimates);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; each field
   * is folded in as result * 37 plus its hash, and null counts as 0. If the real hash is 0, it is
   * recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_metadata != null ? unit_metadata.hashCode() : 0);
      result = result * 37 + (has_invoices != null ? has_invoices.hashCode() : 0);
      result = result * 37 + (analytics != null ? analytics.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (invoice_automatic_reminder_settings != null ? invoice_automatic_reminder_settings.hashCode() : 0);
      result = result * 37 + (has_estimates != null ? has_estimates.hashCode() : 0);
      // Racing threads may each compute and store this, but all of them get the same number from
      // final fields, so no lock is needed.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (unit_metadata != null) builder.append(", unit_metadata=").append(unit_metadata);
    if (has_invoices != null) builder.append(", has_invoices=").append(has_invoices);
    if (analytics != null) builder.append(", analytics=").append(analytics);
    if (limits != null) builder.append(", limits=").append(limits);
    if (invoice_automatic_reminder_settings != null) builder.append(", invoice_automatic_reminder_settings=").append(invoice_automatic_reminder_settings);
    if (has_estimates != null) builder.append(", has_estimates=").append(has_estimates);
    // The replace swaps the first two characters for the class name and brace: with only
    // has_invoices=true the buffer ", has_invoices=true" becomes
    // UnitMetadataDisplayDetails{has_invoices=true}, and with no fields replace clamps to the
    // empty buffer, giving UnitMetadataDisplayDetails{}.
    return builder.replace(0, 2, "UnitMetadataDisplayDetails{").append('}').toString();
  }

  /**
   * Mutable and unsynchronized; its fields are public and may be set directly, as newBuilder and
   * redact do, or through the chaining setters, and build() passes them to the constructor
   * unchanged.
   */
  public static final class Builder extends Message.Builder<UnitMetadataDisplayDetails, Builder> {
    public UnitMetadata unit_metadata;

    public Boolean has_invoices;

    public UnitAnalytics analytics;

    public InvoiceFileAttachmentsLimits limits;

    public InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

    public Boolean has_estimates;

    public Builder() {
    }

    /**
     * The invoice unit details.
     */
    public Builder unit_metadata(UnitMetadata unit_metadata) {
      this.unit_metadata = unit_metadata;
      return this;
    }

    /**
     * Determines if the unit has invoices.
     */
    public Builder has_invoices(Boolean has_invoices) {
      this.has_invoices = has_invoices;
      return this;
    }

    /**
     * Metrics related to the unit.
     */
    public Builder analytics(UnitAnalytics analytics) {
      this.analytics = analytics;
      return this;
    }

    /**
     * Optional unit limits configuration.
     */
    public Builder limits(InvoiceFileAttachmentsLimits limits) {
      this.limits = limits;
      return this;
    }

    /**
     * The automatic invoice reminders unit settings.
     */
    public Builder invoice_automatic_reminder_settings(
        InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings) {
      this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
      return this;
    }

    /**
     * Determines if the unit has estimates.
     */
    public Builder has_estimates(Boolean has_estimates) {
      this.has_estimates = has_estimates;
      return this;
    }

    @Override
    public UnitMetadataDisplayDetails build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields, so
      // unknown tags kept by decode, or copied by newBuilder, end up on the new message.
      return new UnitMetadataDisplayDetails(unit_metadata, has_invoices, analytics, limits, invoice_automatic_reminder_settings, has_estimates, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the outer message; LENGTH_DELIMITED because an embedded message is written as a
   * length prefix followed by its bytes.
   */
  private static final class ProtoAdapter_UnitMetadataDisplayDetails extends ProtoAdapter<UnitMetadataDisplayDetails> {
    public ProtoAdapter_UnitMetadataDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadataDisplayDetails.class);
    }

    @Override
    public int encodedSize(UnitMetadataDisplayDetails value) {
      // Must count exactly the bytes that encode writes, because a parent that embeds this message
      // writes that count as its length prefix. A null field adds 0, and the unknown bytes add
      // their raw length, so any field added to encode needs a matching term here.
      return UnitMetadata.ADAPTER.encodedSizeWithTag(1, value.unit_metadata)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_invoices)
          + UnitAnalytics.ADAPTER.encodedSizeWithTag(3, value.analytics)
          + InvoiceFileAttachmentsLimits.ADAPTER.encodedSizeWithTag(4, value.limits)
          + InvoiceAutomaticReminderSettings.ADAPTER.encodedSizeWithTag(5, value.invoice_automatic_reminder_settings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_estimates)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order, each skipped when null, so the output holds
     * only the fields that are present.
     */
    @Override
    public void encode(ProtoWriter writer, UnitMetadataDisplayDetails value) throws IOException {
      UnitMetadata.ADAPTER.encodeWithTag(writer, 1, value.unit_metadata);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_invoices);
      UnitAnalytics.ADAPTER.encodeWithTag(writer, 3, value.analytics);
      InvoiceFileAttachmentsLimits.ADAPTER.encodeWithTag(writer, 4, value.limits);
      InvoiceAutomaticReminderSettings.ADAPTER.encodeWithTag(writer, 5, value.invoice_automatic_reminder_settings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_estimates);
      // The unknown bytes go last and unchanged, so a message that is decoded and then re-encoded
      // keeps fields this code does not define.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message's bytes; each known tag goes
     * through its setter, so when a tag appears twice the later value replaces the earlier one.
     */
    @Override
    public UnitMetadataDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs to close this message's bounds; the two
      // calls must stay paired around the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_metadata(UnitMetadata.ADAPTER.decode(reader)); break;
          case 2: builder.has_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.analytics(UnitAnalytics.ADAPTER.decode(reader)); break;
          case 4: builder.limits(InvoiceFileAttachmentsLimits.ADAPTER.decode(reader)); break;
          case 5: builder.invoice_automatic_reminder_settings(InvoiceAutomaticReminderSettings.ADAPTER.decode(reader)); break;
          case 6: builder.has_estimates(ProtoAdapter.BOOL.decode(reader)); break;
          // For an unknown tag, peekFieldEncoding reports the wire type of the pending value so
          // that the matching raw adapter consumes exactly that value, and addUnknownField keeps
          // it for re-encoding instead of dropping it.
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
     * Builds a copy in which nested messages are replaced by the redacted forms from their own
     * adapters, the two booleans are kept as they are, and unknown bytes are removed.
     */
    @Override
    public UnitMetadataDisplayDetails redact(UnitMetadataDisplayDetails value) {
      Builder builder = value.newBuilder();
      // The null checks leave absent fields null; only present nested messages are passed to their
      // adapters.
      if (builder.unit_metadata != null) builder.unit_metadata = UnitMetadata.ADAPTER.redact(builder.unit_metadata);
      if (builder.analytics != null) builder.analytics = UnitAnalytics.ADAPTER.redact(builder.analytics);
      if (builder.limits != null) builder.limits = InvoiceFileAttachmentsLimits.ADAPTER.redact(builder.limits);
      if (builder.invoice_automatic_reminder_settings != null) builder.invoice_automatic_reminder_settings = InvoiceAutomaticReminderSettings.ADAPTER.redact(builder.invoice_automatic_reminder_settings);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Reminder limits and default reminders for a unit, carried in field 5 of the outer message; the
   * two limits are nullable Integers, and default_reminder is a list that the constructor requires
   * to be non-null.
   */
  public static final class InvoiceAutomaticReminderSettings extends Message<InvoiceAutomaticReminderSettings, InvoiceAutomaticReminderSettings.Builder> {
    public static final ProtoAdapter<InvoiceAutomaticReminderSettings> ADAPTER = new ProtoAdapter_InvoiceAutomaticReminderSettings();

    private static final long serialVersionUID = 0L;

    /**
     * Version metadata for this message, matching the since value on the outer field option; not
     * read when encoding.
     */
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
        .message_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.84")
              .build(),new AppVersionRange.Builder()
              .since("4.84")
              .build()))
            .build())
        .build();

    /**
     * Value for an absent count limit; decode leaves the field null rather than setting 0, so
     * callers choose when to apply it.
     */
    public static final Integer DEFAULT_AUTOMATIC_REMINDER_COUNT_LIMIT = 0;

    public static final Integer DEFAULT_CUSTOM_MESSAGE_CHAR_LIMIT = 0;

    /**
     * The maximum number of times seller can enable automatic invoice reminders.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer automatic_reminder_count_limit;

    /**
     * When a custom automatic invoice reminder message is provided, this is the allowable character limit.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer custom_message_char_limit;

    /**
     * The default reminders the unit wants applied to sellers when they author an invoice.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<InvoiceReminderConfig> default_reminder;

    /**
     * Delegates with no unknown bytes; pass an empty list, not null, when there are no default
     * reminders.
     */
    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit,
        Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder) {
      this(automatic_reminder_count_limit, custom_message_char_limit, default_reminder, ByteString.EMPTY);
    }

    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit,
        Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.automatic_reminder_count_limit = automatic_reminder_count_limit;
      this.custom_message_char_limit = custom_message_char_limit;
      // Internal.immutableCopyOf rejects a null list and keeps an unmodifiable copy, so later
      // changes to the caller's or the builder's list do not reach this message, and equals,
      // hashCode and toString use the list without null checks.
      this.default_reminder = Internal.immutableCopyOf("default_reminder", default_reminder);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.automatic_reminder_count_limit = automatic_reminder_count_limit;
      builder.custom_message_char_limit = custom_message_char_limit;
      // Internal.copyOf gives the builder its own mutable list, so adding to
      // builder.default_reminder leaves this message's list unchanged.
      builder.default_reminder = Internal.copyOf("default_reminder", default_reminder);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * The list is compared with List.equals, so both order and elements matter: reminders [a, b]
     * and [b, a] make unequal messages.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceAutomaticReminderSettings)) return false;
      InvoiceAutomaticReminderSettings o = (InvoiceAutomaticReminderSettings) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(automatic_reminder_count_limit, o.automatic_reminder_count_limit)
          && Internal.equals(custom_message_char_limit, o.custom_message_char_limit)
          && default_reminder.equals(o.default_reminder);
    }

    /**
     * Uses the same caching scheme as the outer hashCode; the list is hashed directly because the
     * constructor guarantees it is non-null.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (automatic_reminder_count_limit != null ? automatic_reminder_count_limit.hashCode() : 0);
        result = result * 37 + (custom_message_char_limit != null ? custom_message_char_limit.hashCode() : 0);
        result = result * 37 + default_reminder.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (automatic_reminder_count_limit != null) builder.append(", automatic_reminder_count_limit=").append(automatic_reminder_count_limit);
      if (custom_message_char_limit != null) builder.append(", custom_message_char_limit=").append(custom_message_char_limit);
      // An empty list is left out, so a message with no reminders and no limits prints as
      // InvoiceAutomaticReminderSettings{}.
      if (!default_reminder.isEmpty()) builder.append(", default_reminder=").append(default_reminder);
      return builder.replace(0, 2, "InvoiceAutomaticReminderSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoiceAutomaticReminderSettings, Builder> {
      public Integer automatic_reminder_count_limit;

      public Integer custom_message_char_limit;

      public List<InvoiceReminderConfig> default_reminder;

      public Builder() {
        // Starts with an empty mutable list so that decode can append repeated elements directly,
        // without going through the setter.
        default_reminder = Internal.newMutableList();
      }

      /**
       * The maximum number of times seller can enable automatic invoice reminders.
       */
      public Builder automatic_reminder_count_limit(Integer automatic_reminder_count_limit) {
        this.automatic_reminder_count_limit = automatic_reminder_count_limit;
        return this;
      }

      /**
       * When a custom automatic invoice reminder message is provided, this is the allowable character limit.
       */
      public Builder custom_message_char_limit(Integer custom_message_char_limit) {
        this.custom_message_char_limit = custom_message_char_limit;
        return this;
      }

      /**
       * The default reminders the unit wants applied to sellers when they author an invoice.
       */
      public Builder default_reminder(List<InvoiceReminderConfig> default_reminder) {
        // Throws for a null list or a null element before storing anything; the list is kept as
        // passed, not copied, so the caller's later changes show up in this builder until build()
        // copies it.
        Internal.checkElementsNotNull(default_reminder);
        this.default_reminder = default_reminder;
        return this;
      }

      @Override
      public InvoiceAutomaticReminderSettings build() {
        return new InvoiceAutomaticReminderSettings(automatic_reminder_count_limit, custom_message_char_limit, default_reminder, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceAutomaticReminderSettings extends ProtoAdapter<InvoiceAutomaticReminderSettings> {
      public ProtoAdapter_InvoiceAutomaticReminderSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceAutomaticReminderSettings.class);
      }

      @Override
      public int encodedSize(InvoiceAutomaticReminderSettings value) {
        // asRepeated sizes each element as its own tag 3 entry, so the size grows with the list,
        // and an empty list contributes 0 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.automatic_reminder_count_limit)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.custom_message_char_limit)
            + InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(3, value.default_reminder)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoiceAutomaticReminderSettings value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.automatic_reminder_count_limit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.custom_message_char_limit);
        // Reminder configs are written in list order and decode appends them in reading order, so
        // their order survives a round trip.
        InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.default_reminder);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceAutomaticReminderSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.automatic_reminder_count_limit(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.custom_message_char_limit(ProtoAdapter.INT32.decode(reader)); break;
            // Repeated field: each tag 3 occurrence appends one decoded element instead of
            // replacing, so three entries on the wire give a list of three.
            case 3: builder.default_reminder.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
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
      public InvoiceAutomaticReminderSettings redact(InvoiceAutomaticReminderSettings value) {
        Builder builder = value.newBuilder();
        // redactElements replaces each list element in place with its redacted form; the builder
        // holds a copy made by newBuilder, so the original message keeps its list.
        Internal.redactElements(builder.default_reminder, InvoiceReminderConfig.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * File-attachment limits for a unit, carried in field 4 of the outer message: two nullable
   * Integer limits and a list of allowed MimeType values that the constructor requires to be
   * non-null.
   */
  public static final class InvoiceFileAttachmentsLimits extends Message<InvoiceFileAttachmentsLimits, InvoiceFileAttachmentsLimits.Builder> {
    public static final ProtoAdapter<InvoiceFileAttachmentsLimits> ADAPTER = new ProtoAdapter_InvoiceFileAttachmentsLimits();

    private static final long serialVersionUID = 0L;

    /**
     * Version metadata matching the outer FIELD_OPTIONS_LIMITS since value; not read when
     * encoding.
     */
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
        .message_versions(new AppVersionRanges.Builder()
            .value(Arrays.asList(new AppVersionRange.Builder()
              .since("4.70")
              .build(),new AppVersionRange.Builder()
              .since("4.70")
              .build()))
            .build())
        .build();

    /**
     * Value for an absent max_count; like the other defaults, it is not filled in by the
     * constructor or by decode.
     */
    public static final Integer DEFAULT_MAX_COUNT = 0;

    public static final Integer DEFAULT_MAX_TOTAL_SIZE_BYTES = 0;

    /**
     * The maximum number of file attachments allowed for an invoice.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_count;

    /**
     * The maximum total size of the file attachments, in bytes.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_total_size_bytes;

    /**
     * The allowed file attachment mime types.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata$MimeType#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FileAttachmentMetadata.MimeType> allowed_mime_type;

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes,
        List<FileAttachmentMetadata.MimeType> allowed_mime_type) {
      this(max_count, max_total_size_bytes, allowed_mime_type, ByteString.EMPTY);
    }

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes,
        List<FileAttachmentMetadata.MimeType> allowed_mime_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.max_count = max_count;
      this.max_total_size_bytes = max_total_size_bytes;
      // Rejects a null list and keeps an unmodifiable copy, so this field is never null once
      // constructed.
      this.allowed_mime_type = Internal.immutableCopyOf("allowed_mime_type", allowed_mime_type);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.max_count = max_count;
      builder.max_total_size_bytes = max_total_size_bytes;
      // The builder gets its own mutable copy, so edits to builder.allowed_mime_type leave this
      // message unchanged.
      builder.allowed_mime_type = Internal.copyOf("allowed_mime_type", allowed_mime_type);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceFileAttachmentsLimits)) return false;
      InvoiceFileAttachmentsLimits o = (InvoiceFileAttachmentsLimits) other;
      // The list comparison is order-sensitive, so the same mime types in a different order make
      // unequal messages.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(max_count, o.max_count)
          && Internal.equals(max_total_size_bytes, o.max_total_size_bytes)
          && allowed_mime_type.equals(o.allowed_mime_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (max_count != null ? max_count.hashCode() : 0);
        result = result * 37 + (max_total_size_bytes != null ? max_total_size_bytes.hashCode() : 0);
        result = result * 37 + allowed_mime_type.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (max_count != null) builder.append(", max_count=").append(max_count);
      if (max_total_size_bytes != null) builder.append(", max_total_size_bytes=").append(max_total_size_bytes);
      // An empty mime-type list is omitted from the output, just as null limits are.
      if (!allowed_mime_type.isEmpty()) builder.append(", allowed_mime_type=").append(allowed_mime_type);
      return builder.replace(0, 2, "InvoiceFileAttachmentsLimits{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoiceFileAttachmentsLimits, Builder> {
      public Integer max_count;

      public Integer max_total_size_bytes;

      public List<FileAttachmentMetadata.MimeType> allowed_mime_type;

      public Builder() {
        // Empty mutable list, ready for decode to append each tag 3 value as it is read.
        allowed_mime_type = Internal.newMutableList();
      }

      /**
       * The maximum number of file attachments allowed for an invoice.
       */
      public Builder max_count(Integer max_count) {
        this.max_count = max_count;
        return this;
      }

      /**
       * The maximum total size of the file attachments, in bytes.
       */
      public Builder max_total_size_bytes(Integer max_total_size_bytes) {
        this.max_total_size_bytes = max_total_size_bytes;
        return this;
      }

      /**
       * The allowed file attachment mime types.
       */
      public Builder allowed_mime_type(List<FileAttachmentMetadata.MimeType> allowed_mime_type) {
        // Fails on a null list or a null element; the list is then stored without copying until
        // build() makes the message's own copy.
        Internal.checkElementsNotNull(allowed_mime_type);
        this.allowed_mime_type = allowed_mime_type;
        return this;
      }

      @Override
      public InvoiceFileAttachmentsLimits build() {
        return new InvoiceFileAttachmentsLimits(max_count, max_total_size_bytes, allowed_mime_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceFileAttachmentsLimits extends ProtoAdapter<InvoiceFileAttachmentsLimits> {
      public ProtoAdapter_InvoiceFileAttachmentsLimits() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceFileAttachmentsLimits.class);
      }

      @Override
      public int encodedSize(InvoiceFileAttachmentsLimits value) {
        // Each MimeType counts as a separate tag 3 entry holding its enum number, so this must
        // stay in step with the repeated write in encode.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_count)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_total_size_bytes)
            + FileAttachmentMetadata.MimeType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.allowed_mime_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoiceFileAttachmentsLimits value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_count);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_total_size_bytes);
        // Writes one tag 3 entry per element, in list order, before the unknown bytes.
        FileAttachmentMetadata.MimeType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.allowed_mime_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceFileAttachmentsLimits decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.max_count(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.max_total_size_bytes(ProtoAdapter.INT32.decode(reader)); break;
            // An enum number that MimeType does not define raises EnumConstantNotFoundException,
            // and that number is kept as an unknown varint under tag 3 instead, so the list holds
            // only known constants while re-encoding still writes the number. Because unknown
            // bytes are written last, wire values [A, 99, B] come back as A, B and then 99.
            case 3: {
              try {
                builder.allowed_mime_type.add(FileAttachmentMetadata.MimeType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The number is stored as a long, the type the raw VARINT adapter produces for
                // other unknown varints.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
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

      /**
       * All three declared fields are kept as they are and only the unknown bytes are dropped,
       * including any mime type numbers that decode set aside as unknown.
       */
      @Override
      public InvoiceFileAttachmentsLimits redact(InvoiceFileAttachmentsLimits value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
