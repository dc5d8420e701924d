/*
 * Holds a set of nullable flags that choose which kinds of contact data a request should include,
 * and converts them to and from the protobuf wire format. A message is built through the nested
 * Builder, either directly or by the adapter's decode, and is immutable once built. The adapter
 * writes and reads the eleven flags under tags 1 to 11 and keeps any tag it does not know as raw
 * unknown-field bytes, so that they survive a decode and re-encode. A static block fills per-field
 * option constants that attach version ranges to the later flags.
 */
package com.squareup.protos.client.rolodex;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;

import java.io.IOException;
import java.util.Arrays;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * A ContactOptions dictates which pieces of contact data should be included.
 */
public final class ContactOptions extends Message<ContactOptions, ContactOptions.Builder> {
  /**
   * Fixed serialization version for the class, as Java serialization of the message base type
   * expects.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Initialized before the static block below, because Java runs static initializers in textual
   * order. Every constructor passes it to the base class.
   */
  public static final ProtoAdapter<ContactOptions> ADAPTER = new ProtoAdapter_ContactOptions();

  /**
   * Assigned exactly once in the static block at the end of the class. It pairs with the flag
   * under tag 5 and holds a field_versions list with a single range built from a since value.
   */
  public static final FieldOptions FIELD_OPTIONS_INCLUDE_GROUPS;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_ATTRIBUTES;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_EMAIL_SUBSCRIPTIONS;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_ATTACHMENTS;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_LOYALTY_APP_DATA;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_FREQUENT_ITEMS;

  public static final FieldOptions FIELD_OPTIONS_INCLUDE_APPLICATION_FIELDS;

  /**
   * Builder.build never reads these defaults, so a flag that was never set stays null in the built
   * message rather than becoming false.
   */
  public static final Boolean DEFAULT_INCLUDE_INSTRUMENTS_ON_FILE = false;

  public static final Boolean DEFAULT_INCLUDE_LOYALTY_STATUS = false;

  public static final Boolean DEFAULT_INCLUDE_NOTES = false;

  public static final Boolean DEFAULT_INCLUDE_BUYER_SUMMARY = false;

  public static final Boolean DEFAULT_INCLUDE_GROUPS = false;

  public static final Boolean DEFAULT_INCLUDE_ATTRIBUTES = false;

  public static final Boolean DEFAULT_INCLUDE_EMAIL_SUBSCRIPTIONS = false;

  public static final Boolean DEFAULT_INCLUDE_ATTACHMENTS = false;

  public static final Boolean DEFAULT_INCLUDE_LOYALTY_APP_DATA = false;

  public static final Boolean DEFAULT_INCLUDE_FREQUENT_ITEMS = false;

  public static final Boolean DEFAULT_INCLUDE_APPLICATION_FIELDS = false;

  /**
   * Tag numbers here must match the constants used in encodedSize, encode and decode; the adapter
   * writes the tags itself and does not read this annotation.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_instruments_on_file;

  /**
   * Although deprecated, this flag is still sized, written and decoded under tag 2 like every
   * other flag.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
  public final Boolean include_loyalty_status;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_notes;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_buyer_summary;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_groups;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_attributes;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_email_subscriptions;

  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_attachments;

  @WireField(
      tag = 9,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_loyalty_app_data;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_frequent_items;

  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_application_fields;

  /**
   * Convenience form for messages with no unknown fields; it delegates with ByteString.EMPTY as
   * the unknown-field bytes.
   */
  public ContactOptions(Boolean include_instruments_on_file, Boolean include_loyalty_status,
      Boolean include_notes, Boolean include_buyer_summary, Boolean include_groups,
      Boolean include_attributes, Boolean include_email_subscriptions, Boolean include_attachments,
      Boolean include_loyalty_app_data, Boolean include_frequent_items,
      Boolean include_application_fields) {
    this(include_instruments_on_file, include_loyalty_status, include_notes, include_buyer_summary, include_groups, include_attributes, include_email_subscriptions, include_attachments, include_loyalty_app_data, include_frequent_items, include_application_fields, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given with no null checks or defaulting. The unknown-field bytes go to
   * the base class and come back through unknownFields().
   */
  public ContactOptions(Boolean include_instruments_on_file, Boolean include_loyalty_status,
      Boolean include_notes, Boolean include_buyer_summary, Boolean include_groups,
      Boolean include_attributes, Boolean include_email_subscriptions, Boolean include_attachments,
      Boolean include_loyalty_app_data, Boolean include_frequent_items,
      Boolean include_application_fields, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.include_instruments_on_file = include_instruments_on_file;
    this.include_loyalty_status = include_loyalty_status;
    this.include_notes = include_notes;
    this.include_buyer_summary = include_buyer_summary;
    this.include_groups = include_groups;
    this.include_attributes = include_attributes;
    this.include_email_subscriptions = include_email_subscriptions;
    this.include_attachments = include_attachments;
    this.include_loyalty_app_data = include_loyalty_app_data;
    this.include_frequent_items = include_frequent_items;
    this.include_application_fields = include_application_fields;
  }

  /**
   * Copies all eleven flags and the unknown fields into a fresh Builder, so calling build on it at
   * once yields a message equal to this one. Edits made on that Builder leave this message
   * untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.include_instruments_on_file = include_instruments_on_file;
    builder.include_loyalty_status = include_loyalty_status;
    builder.include_notes = include_notes;
    builder.include_buyer_summary = include_buyer_summary;
    builder.include_groups = include_groups;
    builder.include_attributes = include_attributes;
    builder.include_email_subscriptions = include_email_subscriptions;
    builder.include_attachments = include_attachments;
    builder.include_loyalty_app_data = include_loyalty_app_data;
    builder.include_frequent_items = include_frequent_items;
    builder.include_application_fields = include_application_fields;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuit; after it, only another ContactOptions can compare equal.
    if (other == this) return true;
    if (!(other instanceof ContactOptions)) return false;
    ContactOptions o = (ContactOptions) other;
    // Unknown-field bytes count toward equality, so two messages with the same flags but different
    // unrecognized tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(include_instruments_on_file, o.include_instruments_on_file)
        && Internal.equals(include_loyalty_status, o.include_loyalty_status)
        && Internal.equals(include_notes, o.include_notes)
        && Internal.equals(include_buyer_summary, o.include_buyer_summary)
        && Internal.equals(include_groups, o.include_groups)
        && Internal.equals(include_attributes, o.include_attributes)
        && Internal.equals(include_email_subscriptions, o.include_email_subscriptions)
        && Internal.equals(include_attachments, o.include_attachments)
        && Internal.equals(include_loyalty_app_data, o.include_loyalty_app_data)
        && Internal.equals(include_frequent_items, o.include_frequent_items)
        && Internal.equals(include_application_fields, o.include_application_fields);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with zero meaning not yet computed. A
    // combination that really hashes to zero is recomputed on each call, but the answer is the
    // same each time.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash, then for each flag multiplies by 37 and adds the
      // flag's hash, with null adding 0. For example, with unknown-field hash U and only the first
      // flag set to true, the first step gives U*37 + 1231, since Boolean.TRUE hashes to 1231 and
      // FALSE to 1237. int overflow wraps silently.
      result = unknownFields().hashCode();
      result = result * 37
          + (include_instruments_on_file != null ? include_instruments_on_file.hashCode() : 0);
      result = result * 37 + (include_loyalty_status != null ? include_loyalty_status.hashCode() : 0);
      result = result * 37 + (include_notes != null ? include_notes.hashCode() : 0);
      result = result * 37
          + (include_buyer_summary != null ? include_buyer_summary.hashCode() : 0);
      result = result * 37 + (include_groups != null ? include_groups.hashCode() : 0);
      result = result * 37 + (include_attributes != null ? include_attributes.hashCode() : 0);
      result = result * 37
          + (include_email_subscriptions != null ? include_email_subscriptions.hashCode() : 0);
      result = result * 37 + (include_attachments != null ? include_attachments.hashCode() : 0);
      result = result * 37
          + (include_loyalty_app_data != null ? include_loyalty_app_data.hashCode() : 0);
      result = result * 37
          + (include_frequent_items != null ? include_frequent_items.hashCode() : 0);
      result = result * 37
          + (include_application_fields != null ? include_application_fields.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null flag is appended with a leading comma and space, and null flags are left out
    // entirely.
    StringBuilder builder = new StringBuilder();
    if (include_instruments_on_file != null) builder.append(", include_instruments_on_file=").append(include_instruments_on_file);
    if (include_loyalty_status != null) builder.append(", include_loyalty_status=").append(include_loyalty_status);
    if (include_notes != null) builder.append(", include_notes=").append(include_notes);
    if (include_buyer_summary != null) builder.append(", include_buyer_summary=").append(include_buyer_summary);
    if (include_groups != null) builder.append(", include_groups=").append(include_groups);
    if (include_attributes != null) builder.append(", include_attributes=").append(include_attributes);
    if (include_email_subscriptions != null) builder.append(", include_email_subscriptions=").append(include_email_subscriptions);
    if (include_attachments != null) builder.append(", include_attachments=").append(include_attachments);
    if (include_loyalty_app_data != null) builder.append(", include_loyalty_app_data=").append(include_loyalty_app_data);
    if (include_frequent_items != null) builder.append(", include_frequent_items=").append(include_frequent_items);
    if (include_application_fields != null) builder.append(", include_application_fields=").append(include_application_fields);
    // Overwrites the first leading ", " with the opening text. When every flag is null the buffer
    // is empty, replace clamps its end to the length, and the result is ContactOptions{}.
    return builder.replace(0, 2, "ContactOptions{").append('}').toString();
  }

  /**
   * Length-delimited encoding means that, inside a parent message, this message is written as a
   * byte-length prefix followed by its fields.
   */
  private static final class ProtoAdapter_ContactOptions extends ProtoAdapter<ContactOptions> {
    public ProtoAdapter_ContactOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, ContactOptions.class);
    }

    @Override
    public int encodedSize(ContactOptions value) {
      // Must count exactly the bytes that encode writes, so any flag added to or removed from
      // encode needs the same change here. The unknown-field bytes are added at their raw size
      // because encode copies them out unchanged.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_instruments_on_file)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_loyalty_status)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_notes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.include_buyer_summary)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.include_groups)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.include_attributes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.include_email_subscriptions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.include_attachments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.include_loyalty_app_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.include_frequent_items)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.include_application_fields)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContactOptions value) throws IOException {
      // Known flags go out in ascending tag order, followed by the preserved unknown-field bytes,
      // so a decoded message re-encodes with its unrecognized fields kept.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_instruments_on_file);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_loyalty_status);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_notes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.include_buyer_summary);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.include_groups);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_attributes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.include_email_subscriptions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.include_attachments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.include_loyalty_app_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.include_frequent_items);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.include_application_fields);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContactOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks where this message's bytes end; it must be handed back
      // to endMessage once the loop finishes.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up. If a tag appears more than once,
      // the later value overwrites the earlier one through the Builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.include_instruments_on_file(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.include_loyalty_status(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.include_notes(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.include_buyer_summary(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.include_groups(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.include_attributes(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.include_email_subscriptions(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.include_attachments(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.include_loyalty_app_data(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.include_frequent_items(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.include_application_fields(ProtoAdapter.BOOL.decode(reader)); break;
          // For a tag outside 1 to 11, the wire type is peeked so that the matching raw adapter
          // can read the value. The value is then stored on the Builder, and build passes it on as
          // unknown-field bytes.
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
    public ContactOptions redact(ContactOptions value) {
      // Redaction keeps every flag and drops only the unknown fields, so a redacted copy can still
      // differ from the original on the wire.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  static {
    // Each option wraps an AppVersionRanges whose value list holds AppVersionRange entries built
    // with only a since string. The later constants in this block follow the same shape, with two
    // entries each.
    FIELD_OPTIONS_INCLUDE_GROUPS = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.47").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_ATTRIBUTES = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.55").build(), new AppVersionRange.Builder().since("4.55").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_EMAIL_SUBSCRIPTIONS = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.72").build(), new AppVersionRange.Builder().since("4.72").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_ATTACHMENTS = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.75").build(), new AppVersionRange.Builder().since("4.75").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_LOYALTY_APP_DATA = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.82").build(), new AppVersionRange.Builder().since("4.82").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_FREQUENT_ITEMS = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("4.97").build(), new AppVersionRange.Builder().since("4.97").build())).build()).build();
    FIELD_OPTIONS_INCLUDE_APPLICATION_FIELDS = new FieldOptions.Builder().field_versions(new AppVersionRanges.Builder().value(Arrays.asList(new AppVersionRange.Builder().since("5.8").build(), new AppVersionRange.Builder().since("5.8").build())).build()).build();
  }

  /**
   * A mutable counterpart to the message; its public fields start null and can be set directly or
   * through the chaining setters.
   */
  public static final class Builder extends Message.Builder<ContactOptions, Builder> {
    /**
     * Read by build exactly as it stands; null means the flag is absent from the built message.
     */
    public Boolean include_instruments_on_file;

    public Boolean include_loyalty_status;

    public Boolean include_notes;

    public Boolean include_buyer_summary;

    public Boolean include_groups;

    public Boolean include_attributes;

    public Boolean include_email_subscriptions;

    public Boolean include_attachments;

    public Boolean include_loyalty_app_data;

    public Boolean include_frequent_items;

    public Boolean include_application_fields;

    /**
     * Leaves every flag null and the unknown-field list empty, which is the state decode starts
     * from.
     */
    public Builder() {
    }

    /**
     * Returns this Builder so that setters can be chained, and accepts null to clear the flag.
     */
    public Builder include_instruments_on_file(Boolean include_instruments_on_file) {
      this.include_instruments_on_file = include_instruments_on_file;
      return this;
    }

    /**
     * Kept deprecated to match the field. decode still calls it for tag 2, so removing it would
     * break decoding.
     */
    @Deprecated
    public Builder include_loyalty_status(Boolean include_loyalty_status) {
      this.include_loyalty_status = include_loyalty_status;
      return this;
    }

    public Builder include_notes(Boolean include_notes) {
      this.include_notes = include_notes;
      return this;
    }

    public Builder include_buyer_summary(Boolean include_buyer_summary) {
      this.include_buyer_summary = include_buyer_summary;
      return this;
    }

    public Builder include_groups(Boolean include_groups) {
      this.include_groups = include_groups;
      return this;
    }

    public Builder include_attributes(Boolean include_attributes) {
      this.include_attributes = include_attributes;
      return this;
    }

    public Builder include_email_subscriptions(Boolean include_email_subscriptions) {
      this.include_email_subscriptions = include_email_subscriptions;
      return this;
    }

    public Builder include_attachments(Boolean include_attachments) {
      this.include_attachments = include_attachments;
      return this;
    }

    public Builder include_loyalty_app_data(Boolean include_loyalty_app_data) {
      this.include_loyalty_app_data = include_loyalty_app_data;
      return this;
    }

    public Builder include_frequent_items(Boolean include_frequent_items) {
      this.include_frequent_items = include_frequent_items;
      return this;
    }

    /**
     * Like the other setters, it only overwrites the field; nothing is checked until build.
     */
    public Builder include_application_fields(Boolean include_application_fields) {
      this.include_application_fields = include_application_fields;
      return this;
    }

    /**
     * Creates a new message from the current field values and the unknown fields collected so far.
     * The Builder stays usable afterward, and a later build reflects any further changes.
     */
    @Override
    public ContactOptions build() {
      return new ContactOptions(include_instruments_on_file, include_loyalty_status, include_notes, include_buyer_summary, include_groups, include_attributes, include_email_subscriptions, include_attachments, include_loyalty_app_data, include_frequent_items, include_application_fields, super.buildUnknownFields());
    }
  }
}
