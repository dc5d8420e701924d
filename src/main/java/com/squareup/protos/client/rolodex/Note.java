/*
 * Carries a note's body, note token and contact token strings, creator details, a nested Reminder
 * and an occurred-at DateTime as protobuf fields 1 to 6, each of which may be null. Builder
 * collects the fields, and build calls the full constructor with the unknown fields the builder
 * gathered. The nested adapter writes the fields in tag order and reads them back in any order. It
 * redacts by passing the three nested messages to their own adapters while leaving the three
 * strings as they are.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Note extends Message<Note, Note.Builder> {
  public static final ProtoAdapter<Note> ADAPTER = new ProtoAdapter_Note();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BODY = "";

  public static final String DEFAULT_NOTE_TOKEN = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  /**
   * Tags 1 to 6 are the field numbers on the wire; encodedSize, encode and the decode switch must
   * use the same number for each field.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String body;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note_token;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final CreatorDetails creator_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.rolodex.Reminder#ADAPTER"
  )
  public final Reminder reminder;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime occurred_at;

  /**
   * Builds a note with no unknown fields. Any of the six values may be null, and equals, hashCode
   * and toString all treat null as not set.
   */
  public Note(String body, String note_token, String contact_token, CreatorDetails creator_details, Reminder reminder, DateTime occurred_at) {
    this(body, note_token, contact_token, creator_details, reminder, occurred_at, ByteString.EMPTY);
  }

  public Note(String body, String note_token, String contact_token, CreatorDetails creator_details, Reminder reminder, DateTime occurred_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.body = body;
    this.note_token = note_token;
    this.contact_token = contact_token;
    this.creator_details = creator_details;
    this.reminder = reminder;
    this.occurred_at = occurred_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies each field reference and the unknown-field bytes into a fresh builder, so building an
    // untouched builder yields a note equal to this one.
    builder.body = body;
    builder.note_token = note_token;
    builder.contact_token = contact_token;
    builder.creator_details = creator_details;
    builder.reminder = reminder;
    builder.occurred_at = occurred_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Note)) return false;
    Note o = (Note) other;
    // Nullable fields go through Internal.equals, so two notes with the same field null compare
    // equal. Unknown fields count too, so a decoded note with extra tags differs from one built
    // without them.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(body, o.body)
        && Internal.equals(note_token, o.note_token)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(reminder, o.reminder)
        && Internal.equals(occurred_at, o.occurred_at);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Each field folds in as result*37 plus its hash, or 0 for null, in tag order; int
      // arithmetic wraps on overflow. The total is cached in the inherited hashCode field, where 0
      // means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (body != null ? body.hashCode() : 0);
      result = result * 37 + (note_token != null ? note_token.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (reminder != null ? reminder.hashCode() : 0);
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed. Example: a note with only body "hi" first yields ",
    // body=hi", and the final replace turns that into "Note{body=hi}".
    if (body != null) builder.append(", body=").append(body);
    if (note_token != null) builder.append(", note_token=").append(note_token);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (reminder != null) builder.append(", reminder=").append(reminder);
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    return builder.replace(0, 2, "Note{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Note, Builder> {
    public String body;

    public String note_token;

    public String contact_token;

    public CreatorDetails creator_details;

    public Reminder reminder;

    public DateTime occurred_at;

    /**
     * Every field starts null, and build passes nulls through unchanged.
     */
    public Builder() {
    }

    public Builder body(String body) {
      this.body = body;
      return this;
    }

    public Builder note_token(String note_token) {
      this.note_token = note_token;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder reminder(Reminder reminder) {
      this.reminder = reminder;
      return this;
    }

    public Builder occurred_at(DateTime occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    @Override
    public Note build() {
      // Unknown fields added during decode, or copied in by newBuilder, become this note's
      // unknown-field bytes here.
      return new Note(body, note_token, contact_token, creator_details, reminder, occurred_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Note extends ProtoAdapter<Note> {
    ProtoAdapter_Note() {
      super(FieldEncoding.LENGTH_DELIMITED, Note.class);
    }

    @Override
    public int encodedSize(Note value) {
      // Must match encode field for field: the six tagged sizes plus the unknown-field bytes that
      // encode appends last.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.body)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.note_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
          + CreatorDetails.ADAPTER.encodedSizeWithTag(4, value.creator_details)
          + Reminder.ADAPTER.encodedSizeWithTag(5, value.reminder)
          + DateTime.ADAPTER.encodedSizeWithTag(6, value.occurred_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Note value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.body);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      CreatorDetails.ADAPTER.encodeWithTag(writer, 4, value.creator_details);
      Reminder.ADAPTER.encodeWithTag(writer, 5, value.reminder);
      DateTime.ADAPTER.encodeWithTag(writer, 6, value.occurred_at);
      // Unknown-field bytes go after fields 1 to 6, so tags kept from an earlier decode are
      // written back out.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Note decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. If a tag appears twice, its setter runs again and the
      // later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.body(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.note_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          case 5: builder.reminder(Reminder.ADAPTER.decode(reader)); break;
          case 6: builder.occurred_at(DateTime.ADAPTER.decode(reader)); break;
          // An unlisted tag is decoded with the raw adapter for its wire encoding and stored as an
          // unknown field instead of being dropped.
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
    public Note redact(Note value) {
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter and only when it is present. body,
      // note_token and contact_token are left unchanged.
      if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      if (builder.reminder != null) builder.reminder = Reminder.ADAPTER.redact(builder.reminder);
      if (builder.occurred_at != null) builder.occurred_at = DateTime.ADAPTER.redact(builder.occurred_at);
      // Unknown fields are dropped, since their contents cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
