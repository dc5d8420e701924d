/*
 * Returns a Note after an upsert, as an immutable protobuf message whose only declared field is a
 * Note at tag 2. Instances come from the constructors, Builder.build(), or ADAPTER.decode.
 * newBuilder returns a mutable copy with the preserved unknown fields. ADAPTER writes the note
 * then the unknown bytes, treats every tag except 2 as unknown when reading, and redacts by
 * passing the note through its own adapter.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class UpsertNoteResponse extends Message<UpsertNoteResponse, UpsertNoteResponse.Builder> {
  public static final ProtoAdapter<UpsertNoteResponse> ADAPTER = new ProtoAdapter_UpsertNoteResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The tag is 2, so an incoming tag 1 is not read into this field; the decoder stores it among
   * the unknown fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER"
  )
  public final Note note;

  public UpsertNoteResponse(Note note) {
    this(note, ByteString.EMPTY);
  }

  /**
   * Both the builder and the decoder finish through this constructor; the one-argument form uses
   * ByteString.EMPTY.
   */
  public UpsertNoteResponse(Note note, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.note = note;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.note = note;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertNoteResponse)) return false;
    UpsertNoteResponse o = (UpsertNoteResponse) other;
    // Two responses are equal only if their notes and their unknown bytes both match; two null
    // notes compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(note, o.note);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, with 0 treated as unset. With a null note the
    // result is unknownFields().hashCode() * 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (note != null ? note.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (note != null) builder.append(", note=").append(note);
    // The ", " before the note is overwritten by the class name; without a note the output is
    // UpsertNoteResponse{}.
    return builder.replace(0, 2, "UpsertNoteResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertNoteResponse, Builder> {
    public Note note;

    public Builder() {
    }

    public Builder note(Note note) {
      this.note = note;
      return this;
    }

    @Override
    public UpsertNoteResponse build() {
      return new UpsertNoteResponse(note, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertNoteResponse extends ProtoAdapter<UpsertNoteResponse> {
    ProtoAdapter_UpsertNoteResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertNoteResponse.class);
    }

    @Override
    public int encodedSize(UpsertNoteResponse value) {
      // Sized under tag 2; a null note adds 0 bytes.
      return Note.ADAPTER.encodedSizeWithTag(2, value.note)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertNoteResponse value) throws IOException {
      Note.ADAPTER.encodeWithTag(writer, 2, value.note);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertNoteResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The note is decoded within its own length prefix by Note.ADAPTER, and a later tag 2
          // replaces an earlier one.
          case 2: builder.note(Note.ADAPTER.decode(reader)); break;
          // Keeps the bytes of any other tag, read by wire type, so re-encoding does not lose
          // them.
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
    public UpsertNoteResponse redact(UpsertNoteResponse value) {
      Builder builder = value.newBuilder();
      // The note is redacted by its own adapter when present, and unknown fields are discarded.
      if (builder.note != null) builder.note = Note.ADAPTER.redact(builder.note);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
