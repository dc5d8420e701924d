/*
 * Defines the protobuf message for a customer record: identity strings, a profile, email
 * subscriptions, repeated attributes, groups, attachments, notes, frequent items and instruments,
 * plus loyalty, creation and buyer-summary data. A Builder starts with six empty mutable lists and
 * takes values through chaining setters, or through decode appending one element per repeated
 * record; build() then hands everything, with the collected unknown fields, to the full
 * constructor. The ProtoAdapter writes tags 1 to 15 in order and then the unknown bytes, and its
 * encodedSize must sum the same terms. Redaction runs each nested message and every list element
 * through its own adapter and drops unknown fields.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.client.instruments.InstrumentSummary;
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

public final class Contact extends Message<Contact, Contact.Builder> {
  public static final ProtoAdapter<Contact> ADAPTER = new ProtoAdapter_Contact();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DISPLAY_NAME = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_EMAIL_SUBSCRIPTIONS = "";

  public static final String DEFAULT_SCHEMA_VERSION = "";

  public static final String DEFAULT_LOYALTY_ACCOUNT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * Null when tag 3 is absent; encode then writes nothing for it and redaction skips it.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.CustomerProfile#ADAPTER"
  )
  public final CustomerProfile profile;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.rolodex.EmailSubscriptions#ADAPTER"
  )
  public final EmailSubscriptions email_subscriptions;

  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String schema_version;

  /**
   * Each element is its own tag-6 record on the wire, and decode appends them in the order read;
   * equals and hashCode use the list without null checks.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema$Attribute#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AttributeSchema.Attribute> attributes;

  /**
   * Holds every tag-7 record, one Group each, in wire order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Group> group;

  /**
   * One Attachment per tag-8 record, each read by Attachment's own adapter, so an unknown file
   * type inside one stays in that Attachment's unknown fields.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.rolodex.Attachment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Attachment> attachments;

  /**
   * Like group: one Note per tag-9 record, kept in wire order.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Note> note;

  @WireField(
      tag = 10,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  /** When the customer was added to the directory, in milliseconds since the epoch. */
  @WireField(
      tag = 11,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long created_at_ms;

  /** Where the customer was added from (a sale, the directory, an import...), as shown. */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String creation_source;

  /** The items the customer buys most, most bought first. */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.rolodex.FrequentItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FrequentItem> frequent_items;

  /**
   * Null when tag 14 is absent; redaction replaces it with the copy returned by BuyerSummary's
   * adapter.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.rolodex.BuyerSummary#ADAPTER"
  )
  public final BuyerSummary buyer_summary;

  /** The customer's cards on file. */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.instruments.InstrumentSummary#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InstrumentSummary> instrument;

  /**
   * Passes ByteString.EMPTY as the unknown fields, so encoding the result writes only tags 1 to
   * 15.
   */
  public Contact(String display_name, String contact_token, CustomerProfile profile, EmailSubscriptions email_subscriptions, String schema_version, List<AttributeSchema.Attribute> attributes, List<Group> group, List<Attachment> attachments, List<Note> note, String loyalty_account_token, Long created_at_ms, String creation_source, List<FrequentItem> frequent_items, BuyerSummary buyer_summary, List<InstrumentSummary> instrument) {
    this(display_name, contact_token, profile, email_subscriptions, schema_version, attributes, group, attachments, note, loyalty_account_token, created_at_ms, creation_source, frequent_items, buyer_summary, instrument, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(); unknownFields is whatever the builder buffered, including
   * raw fields that decode could not match to a tag.
   */
  public Contact(String display_name, String contact_token, CustomerProfile profile, EmailSubscriptions email_subscriptions, String schema_version, List<AttributeSchema.Attribute> attributes, List<Group> group, List<Attachment> attachments, List<Note> note, String loyalty_account_token, Long created_at_ms, String creation_source, List<FrequentItem> frequent_items, BuyerSummary buyer_summary, List<InstrumentSummary> instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.display_name = display_name;
    this.contact_token = contact_token;
    this.profile = profile;
    this.email_subscriptions = email_subscriptions;
    this.schema_version = schema_version;
    // The six lists pass through Internal.immutableCopyOf, while singular fields are stored by
    // reference, so nested messages such as profile are shared with the caller.
    this.attributes = Internal.immutableCopyOf("attributes", attributes);
    this.group = Internal.immutableCopyOf("group", group);
    this.attachments = Internal.immutableCopyOf("attachments", attachments);
    this.note = Internal.immutableCopyOf("note", note);
    this.loyalty_account_token = loyalty_account_token;
    this.created_at_ms = created_at_ms;
    this.creation_source = creation_source;
    this.frequent_items = Internal.immutableCopyOf("frequent_items", frequent_items);
    this.buyer_summary = buyer_summary;
    this.instrument = Internal.immutableCopyOf("instrument", instrument);
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields into a fresh builder; nested messages are passed
    // by reference.
    Builder builder = new Builder();
    builder.display_name = display_name;
    builder.contact_token = contact_token;
    builder.profile = profile;
    builder.email_subscriptions = email_subscriptions;
    builder.schema_version = schema_version;
    // redact later edits the builder's lists in place through redactElements, so these must be the
    // builder's own lists obtained from Internal.copyOf.
    builder.attributes = Internal.copyOf("attributes", attributes);
    builder.group = Internal.copyOf("group", group);
    builder.attachments = Internal.copyOf("attachments", attachments);
    builder.note = Internal.copyOf("note", note);
    builder.loyalty_account_token = loyalty_account_token;
    builder.created_at_ms = created_at_ms;
    builder.creation_source = creation_source;
    builder.frequent_items = Internal.copyOf("frequent_items", frequent_items);
    builder.buyer_summary = buyer_summary;
    builder.instrument = Internal.copyOf("instrument", instrument);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Contact)) return false;
    Contact o = (Contact) other;
    // Singular fields go through null-safe Internal.equals, while the six lists are compared
    // directly, element by element in order, so the same items in a different order make two
    // contacts unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(profile, o.profile)
        && Internal.equals(email_subscriptions, o.email_subscriptions)
        && Internal.equals(schema_version, o.schema_version)
        && attributes.equals(o.attributes)
        && group.equals(o.group)
        && attachments.equals(o.attachments)
        && note.equals(o.note)
        && Internal.equals(loyalty_account_token, o.loyalty_account_token)
        && Internal.equals(created_at_ms, o.created_at_ms)
        && Internal.equals(creation_source, o.creation_source)
        && frequent_items.equals(o.frequent_items)
        && Internal.equals(buyer_summary, o.buyer_summary)
        && instrument.equals(o.instrument);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result with 0 meaning not computed, so a Contact whose hash works
    // out to 0 repeats this on each call.
    int result = super.hashCode;
    if (result == 0) {
      // Folds fields in declaration order as result*37 + hash; e.g. an unknown-field hash of 1 and
      // a display_name whose hash is 5 give 1*37+5 = 42, then 42*37 = 1554 after a null
      // contact_token, and so on through instrument, with int overflow wrapping.
      result = unknownFields().hashCode();
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (profile != null ? profile.hashCode() : 0);
      result = result * 37 + (email_subscriptions != null ? email_subscriptions.hashCode() : 0);
      result = result * 37 + (schema_version != null ? schema_version.hashCode() : 0);
      // Lists hash by their elements in order and get no null check, unlike the singular fields.
      result = result * 37 + attributes.hashCode();
      result = result * 37 + group.hashCode();
      result = result * 37 + attachments.hashCode();
      result = result * 37 + note.hashCode();
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      result = result * 37 + (created_at_ms != null ? created_at_ms.hashCode() : 0);
      result = result * 37 + (creation_source != null ? creation_source.hashCode() : 0);
      result = result * 37 + frequent_items.hashCode();
      result = result * 37 + (buyer_summary != null ? buyer_summary.hashCode() : 0);
      result = result * 37 + instrument.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null singular fields and empty lists are omitted, so a Contact with only contact_token set
    // prints just that one field.
    if (display_name != null) builder.append(", display_name=").append(display_name);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (profile != null) builder.append(", profile=").append(profile);
    if (email_subscriptions != null) builder.append(", email_subscriptions=").append(email_subscriptions);
    if (schema_version != null) builder.append(", schema_version=").append(schema_version);
    if (!attributes.isEmpty()) builder.append(", attributes=").append(attributes);
    if (!group.isEmpty()) builder.append(", group=").append(group);
    if (!attachments.isEmpty()) builder.append(", attachments=").append(attachments);
    if (!note.isEmpty()) builder.append(", note=").append(note);
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(loyalty_account_token);
    if (created_at_ms != null) builder.append(", created_at_ms=").append(created_at_ms);
    if (creation_source != null) builder.append(", creation_source=").append(creation_source);
    if (!frequent_items.isEmpty()) builder.append(", frequent_items=").append(frequent_items);
    if (buyer_summary != null) builder.append(", buyer_summary=").append(buyer_summary);
    if (!instrument.isEmpty()) builder.append(", instrument=").append(instrument);
    // replace(0, 2, ...) overwrites the leading ", " of the first printed field; with nothing
    // printed the whole output is Contact{}.
    return builder.replace(0, 2, "Contact{").append('}').toString();
  }

  /**
   * Its public list fields can be edited directly, which is how decode appends repeated elements,
   * so they must hold mutable lists.
   */
  public static final class Builder extends Message.Builder<Contact, Builder> {
    public String display_name;

    public String contact_token;

    public CustomerProfile profile;

    public EmailSubscriptions email_subscriptions;

    public String schema_version;

    public List<AttributeSchema.Attribute> attributes;

    public List<Group> group;

    public List<Attachment> attachments;

    public List<Note> note;

    public String loyalty_account_token;

    public Long created_at_ms;

    public String creation_source;

    public List<FrequentItem> frequent_items;

    public BuyerSummary buyer_summary;

    public List<InstrumentSummary> instrument;

    /**
     * Starting every list empty and mutable lets decode call add() without null checks and lets
     * build() run when no list setter was called.
     */
    public Builder() {
      attributes = Internal.newMutableList();
      group = Internal.newMutableList();
      attachments = Internal.newMutableList();
      note = Internal.newMutableList();
      frequent_items = Internal.newMutableList();
      instrument = Internal.newMutableList();
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder profile(CustomerProfile profile) {
      this.profile = profile;
      return this;
    }

    public Builder email_subscriptions(EmailSubscriptions email_subscriptions) {
      this.email_subscriptions = email_subscriptions;
      return this;
    }

    public Builder schema_version(String schema_version) {
      this.schema_version = schema_version;
      return this;
    }

    public Builder attributes(List<AttributeSchema.Attribute> attributes) {
      // The elements are checked, but the list reference itself is kept, so edits the caller makes
      // to that list before build() reach the builder.
      Internal.checkElementsNotNull(attributes);
      this.attributes = attributes;
      return this;
    }

    public Builder group(List<Group> group) {
      // Same pattern as attributes: the elements are checked, then the given list is stored as is.
      Internal.checkElementsNotNull(group);
      this.group = group;
      return this;
    }

    public Builder attachments(List<Attachment> attachments) {
      Internal.checkElementsNotNull(attachments);
      this.attachments = attachments;
      return this;
    }

    public Builder note(List<Note> note) {
      Internal.checkElementsNotNull(note);
      this.note = note;
      return this;
    }

    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    public Builder created_at_ms(Long created_at_ms) {
      this.created_at_ms = created_at_ms;
      return this;
    }

    public Builder creation_source(String creation_source) {
      this.creation_source = creation_source;
      return this;
    }

    public Builder frequent_items(List<FrequentItem> frequent_items) {
      Internal.checkElementsNotNull(frequent_items);
      this.frequent_items = frequent_items;
      return this;
    }

    public Builder buyer_summary(BuyerSummary buyer_summary) {
      this.buyer_summary = buyer_summary;
      return this;
    }

    public Builder instrument(List<InstrumentSummary> instrument) {
      Internal.checkElementsNotNull(instrument);
      this.instrument = instrument;
      return this;
    }

    /**
     * No field is required: build() works with every singular field null.
     */
    @Override
    public Contact build() {
      return new Contact(display_name, contact_token, profile, email_subscriptions, schema_version, attributes, group, attachments, note, loyalty_account_token, created_at_ms, creation_source, frequent_items, buyer_summary, instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Contact extends ProtoAdapter<Contact> {
    ProtoAdapter_Contact() {
      super(FieldEncoding.LENGTH_DELIMITED, Contact.class);
    }

    @Override
    public int encodedSize(Contact value) {
      // Must equal, term for term, what encode writes, since it supplies the length prefix when a
      // Contact is nested. Each repeated term counts a tag and a length per element, so three
      // Notes add three tag bytes and three length prefixes besides their bodies.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
          + CustomerProfile.ADAPTER.encodedSizeWithTag(3, value.profile)
          + EmailSubscriptions.ADAPTER.encodedSizeWithTag(4, value.email_subscriptions)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.schema_version)
          + AttributeSchema.Attribute.ADAPTER.asRepeated().encodedSizeWithTag(6, value.attributes)
          + Group.ADAPTER.asRepeated().encodedSizeWithTag(7, value.group)
          + Attachment.ADAPTER.asRepeated().encodedSizeWithTag(8, value.attachments)
          + Note.ADAPTER.asRepeated().encodedSizeWithTag(9, value.note)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.loyalty_account_token)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.created_at_ms)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.creation_source)
          + FrequentItem.ADAPTER.asRepeated().encodedSizeWithTag(13, value.frequent_items)
          + BuyerSummary.ADAPTER.encodedSizeWithTag(14, value.buyer_summary)
          + InstrumentSummary.ADAPTER.asRepeated().encodedSizeWithTag(15, value.instrument)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Contact value) throws IOException {
      // Fields are written strictly by tag number, 1 to 15, with null singular fields and empty
      // lists writing nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token);
      CustomerProfile.ADAPTER.encodeWithTag(writer, 3, value.profile);
      EmailSubscriptions.ADAPTER.encodeWithTag(writer, 4, value.email_subscriptions);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.schema_version);
      // asRepeated writes one tag-6 record per element, each length-prefixed with that Attribute's
      // encoded size.
      AttributeSchema.Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.attributes);
      Group.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.group);
      Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.attachments);
      Note.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.note);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.loyalty_account_token);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.created_at_ms);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.creation_source);
      FrequentItem.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.frequent_items);
      BuyerSummary.ADAPTER.encodeWithTag(writer, 14, value.buyer_summary);
      InstrumentSummary.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.instrument);
      // Unknown fields come last, after tag 15, whatever their position in the bytes that were
      // decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Contact decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Singular cases use the setter, so a repeated tag overwrites and the last record wins;
          // e.g. display_name records "A" then "B" decode as B.
          case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Nested messages are not merged: a second tag-3 record replaces the whole profile from
          // the first.
          case 3: builder.profile(CustomerProfile.ADAPTER.decode(reader)); break;
          case 4: builder.email_subscriptions(EmailSubscriptions.ADAPTER.decode(reader)); break;
          case 5: builder.schema_version(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated cases append straight to the builder's list, one element per record, keeping
          // wire order.
          case 6: builder.attributes.add(AttributeSchema.Attribute.ADAPTER.decode(reader)); break;
          case 7: builder.group.add(Group.ADAPTER.decode(reader)); break;
          case 8: builder.attachments.add(Attachment.ADAPTER.decode(reader)); break;
          case 9: builder.note.add(Note.ADAPTER.decode(reader)); break;
          case 10: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.created_at_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.creation_source(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.frequent_items.add(FrequentItem.ADAPTER.decode(reader)); break;
          // Decoded with BuyerSummary's adapter, so unknown tags inside it stay in that nested
          // object.
          case 14: builder.buyer_summary(BuyerSummary.ADAPTER.decode(reader)); break;
          // InstrumentSummary elements come from another package's adapter but are appended the
          // same way.
          case 15: builder.instrument.add(InstrumentSummary.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag, such as 16, is read raw by its wire type and stored, so it survives
            // to the next encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Matches beginMessage; the token lets the reader confirm this message's bytes are fully
      // consumed before an enclosing decode continues.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Contact redact(Contact value) {
      Builder builder = value.newBuilder();
      // Only nested message fields are redacted; display_name, contact_token, schema_version,
      // loyalty_account_token, created_at_ms and creation_source are copied through unchanged.
      if (builder.profile != null) builder.profile = CustomerProfile.ADAPTER.redact(builder.profile);
      if (builder.email_subscriptions != null) builder.email_subscriptions = EmailSubscriptions.ADAPTER.redact(builder.email_subscriptions);
      // redactElements replaces each element of the builder's list with its redacted form, in
      // place and in order.
      Internal.redactElements(builder.attributes, AttributeSchema.Attribute.ADAPTER);
      Internal.redactElements(builder.group, Group.ADAPTER);
      Internal.redactElements(builder.attachments, Attachment.ADAPTER);
      Internal.redactElements(builder.note, Note.ADAPTER);
      Internal.redactElements(builder.frequent_items, FrequentItem.ADAPTER);
      Internal.redactElements(builder.instrument, InstrumentSummary.ADAPTER);
      // buyer_summary is redacted after the lists; the order does not matter, since each step
      // touches a different field.
      if (builder.buyer_summary != null) builder.buyer_summary = BuyerSummary.ADAPTER.redact(builder.buyer_summary);
      // Unknown fields are dropped from every redacted copy, so tags outside 1 to 15 never survive
      // redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
