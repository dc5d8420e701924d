/*
 * Carries an immutable message with two optional fields, a string request_token at tag 1 and a
 * nested Note at tag 2, plus any undeclared fields. The adapter encodes tag 1, then tag 2, then
 * the saved unknown bytes; decoding accepts the tags in any order and fills a Builder before
 * building. newBuilder copies all values back into a Builder, so changes always produce a new
 * instance. Redaction goes through the Note's own adapter.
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

public final class DeleteNoteRequest extends Message<DeleteNoteRequest, DeleteNoteRequest.Builder> {
  public static final ProtoAdapter<DeleteNoteRequest> ADAPTER = new ProtoAdapter_DeleteNoteRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REQUEST_TOKEN = "";

  /**
   * Null when unset; toString and hashCode skip or zero it, and equals compares it with null
   * tolerance.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  /**
   * Optional nested note, null when tag 2 was absent; redact replaces it with a redacted copy
   * rather than dropping it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER"
  )
  public final Note note;

  public DeleteNoteRequest(String request_token, Note note) {
    this(request_token, note, ByteString.EMPTY);
  }

  public DeleteNoteRequest(String request_token, Note note, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_token = request_token;
    this.note = note;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.note = note;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteNoteRequest)) return false;
    DeleteNoteRequest o = (DeleteNoteRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(note, o.note);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      // Fields are folded in declaration order: with unknown hash h, token hash r and note hash n
      // (0 for null), the result is (h*37 + r)*37 + n.
      result = result * 37 + (note != null ? note.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (note != null) builder.append(", note=").append(note);
    // With both fields set, ", request_token=T, note=N" becomes DeleteNoteRequest{request_token=T,
    // note=N}; with only the note set it becomes DeleteNoteRequest{note=N}.
    return builder.replace(0, 2, "DeleteNoteRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteNoteRequest, Builder> {
    public String request_token;

    public Note note;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder note(Note note) {
      this.note = note;
      return this;
    }

    @Override
    public DeleteNoteRequest build() {
      return new DeleteNoteRequest(request_token, note, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteNoteRequest extends ProtoAdapter<DeleteNoteRequest> {
    ProtoAdapter_DeleteNoteRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteNoteRequest.class);
    }

    @Override
    public int encodedSize(DeleteNoteRequest value) {
      // Sums the same three parts that encode writes, in the same order, so the length prefix
      // written for this message matches its body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + Note.ADAPTER.encodedSizeWithTag(2, value.note)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteNoteRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      // Tag 2 follows tag 1, and unknown bytes come last, after both declared fields.
      Note.ADAPTER.encodeWithTag(writer, 2, value.note);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteNoteRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag replaces what its setter stored earlier, so the last occurrence of each
          // field wins.
          case 2: builder.note(Note.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage through the token; the builder is built only after this call
      // returns.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeleteNoteRequest redact(DeleteNoteRequest value) {
      Builder builder = value.newBuilder();
      // The note is redacted by its adapter, while request_token is kept as is and unknown fields
      // are dropped.
      if (builder.note != null) builder.note = Note.ADAPTER.redact(builder.note);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
