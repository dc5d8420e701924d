/*
 * Defines a protocol buffer message carrying one declared field, a repeated list of Error messages
 * under tag 1, plus any unknown fields from the wire. Decoding appends each tag-1 Error to the
 * Builder's mutable list and keeps other tags as raw bytes, build passes both to the constructor,
 * and the constructor keeps an immutable copy of the list. newBuilder reverses this with a mutable
 * copy, so Builders and built messages never share a list. equals and hashCode cover the errors
 * and the unknown bytes.
 */
package com.squareup.protos.connect.v2;

import com.squareup.protos.connect.v2.resources.Error;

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

public final class ListCheckoutsResponse extends Message<ListCheckoutsResponse, ListCheckoutsResponse.Builder> {
  public static final ProtoAdapter<ListCheckoutsResponse> ADAPTER = new ProtoAdapter_ListCheckoutsResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated, so every element is written as a separate tag-1 field and read back one at a time.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public ListCheckoutsResponse(List<Error> errors) {
    this(errors, ByteString.EMPTY);
  }

  public ListCheckoutsResponse(List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // An immutable copy, so the message stays fixed even if the caller later changes the list it
    // passed in.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy lets the builder change the list while this message keeps its own.
    builder.errors = Internal.copyOf("errors", errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListCheckoutsResponse)) return false;
    ListCheckoutsResponse o = (ListCheckoutsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The unknown-field hash is multiplied by 37 before adding the list hash; an empty list
      // hashes to 1, so with no errors the result is h*37 + 1.
      result = result * 37 + errors.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields start with ", " and replace swaps those two characters for the class name and brace;
    // with no errors the output is "ListCheckoutsResponse{}", with errors
    // "ListCheckoutsResponse{errors=[...]}".
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "ListCheckoutsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListCheckoutsResponse, Builder> {
    public List<Error> errors;

    public Builder() {
      // Must be mutable from the start because decode adds to it directly.
      errors = Internal.newMutableList();
    }

    public Builder errors(List<Error> errors) {
      // A null element is rejected here; the list is then kept by reference, not copied, until
      // build.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public ListCheckoutsResponse build() {
      return new ListCheckoutsResponse(errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListCheckoutsResponse extends ProtoAdapter<ListCheckoutsResponse> {
    ProtoAdapter_ListCheckoutsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListCheckoutsResponse.class);
    }

    @Override
    public int encodedSize(ListCheckoutsResponse value) {
      // Counts each tagged Error plus the unknown bytes, the same content encode writes.
      return Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListCheckoutsResponse value) throws IOException {
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListCheckoutsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one Error and appends it, so the list keeps wire order
          // and collects every occurrence.
          case 1: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags are read by the raw adapter for their peeked encoding and kept for
            // re-encoding.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ListCheckoutsResponse redact(ListCheckoutsResponse value) {
      Builder builder = value.newBuilder();
      // Removes only unknown fields; the errors list is carried over as copied by newBuilder.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
