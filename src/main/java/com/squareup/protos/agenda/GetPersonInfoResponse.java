/*
 * Defines an immutable protocol-buffer message holding a person's email (tag 1), person_token (tag
 * 2) and a repeated list of Employment messages (tag 3), together with its Builder and wire
 * adapter. Decoding fills a Builder from the reader and builds the message. Encoding writes the
 * three fields in tag order, followed by any unknown fields kept from decoding. Nested Employment
 * entries are read, written and redacted through Employment.ADAPTER, so any change to Employment's
 * layout carries through here. The email field is marked redacted: toString hides its value and
 * the adapter's redact method removes it.
 */
package com.squareup.protos.agenda;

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

public final class GetPersonInfoResponse extends Message<GetPersonInfoResponse, GetPersonInfoResponse.Builder> {
  public static final ProtoAdapter<GetPersonInfoResponse> ADAPTER = new ProtoAdapter_GetPersonInfoResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Email is flagged both not_empty and redacted, which matches the redacted flag on its WireField
   * annotation below.
   */
  public static final FieldOptions FIELD_OPTIONS_EMAIL = new FieldOptions.Builder().not_empty(true).redacted(true).build();

  public static final FieldOptions FIELD_OPTIONS_PERSON_TOKEN = new FieldOptions.Builder().not_empty(true).build();

  public static final FieldOptions FIELD_OPTIONS_EMPLOYMENTS = new FieldOptions.Builder().squareup_validation_required(true).build();

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_PERSON_TOKEN = "";

  /**
   * Because this field is marked redacted, redact() sets it to null and toString() prints a
   * placeholder in its place.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String person_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.agenda.Employment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Employment> employments;

  public GetPersonInfoResponse(String email, String person_token, List<Employment> employments) {
    this(email, person_token, employments, ByteString.EMPTY);
  }

  /**
   * Strings are stored as given, so null email or person_token stay null; toString skips them and
   * hashCode counts them as 0.
   */
  public GetPersonInfoResponse(String email, String person_token, List<Employment> employments,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.person_token = person_token;
    this.employments = Internal.immutableCopyOf("employments", employments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.person_token = person_token;
    builder.employments = Internal.copyOf("employments", employments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPersonInfoResponse)) return false;
    GetPersonInfoResponse o = (GetPersonInfoResponse) other;
    // Unknown fields take part in equality, so two responses with the same email, token and
    // employments but different unknown bytes are not equal. The lists are compared element by
    // element, in order, using Employment.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(person_token, o.person_token)
        && employments.equals(o.employments);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed.
    // Each field folds in as result * 37 plus its hash, and null strings count as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (person_token != null ? person_token.hashCode() : 0);
      result = result * 37 + employments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only the fact that email is set is shown, never its text, so logging a response does not
    // reveal the address.
    if (email != null) builder.append(", email=██");
    if (person_token != null) builder.append(", person_token=").append(person_token);
    if (!employments.isEmpty()) builder.append(", employments=").append(employments);
    // For example, with email set, person_token "p1" and no employments, the text becomes
    // GetPersonInfoResponse{email=<placeholder>, person_token=p1}. The leading ", " is replaced by
    // the class name.
    return builder.replace(0, 2, "GetPersonInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPersonInfoResponse, Builder> {
    public String email;

    public String person_token;

    public List<Employment> employments;

    public Builder() {
      // Starts with a mutable list so decode can append each Employment as tag 3 occurrences
      // arrive.
      employments = Internal.newMutableList();
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder person_token(String person_token) {
      this.person_token = person_token;
      return this;
    }

    /**
     * Checks only that no element is null, then keeps the caller's list itself until build() runs.
     */
    public Builder employments(List<Employment> employments) {
      Internal.checkElementsNotNull(employments);
      this.employments = employments;
      return this;
    }

    @Override
    public GetPersonInfoResponse build() {
      return new GetPersonInfoResponse(email, person_token, employments, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPersonInfoResponse extends ProtoAdapter<GetPersonInfoResponse> {
    public ProtoAdapter_GetPersonInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPersonInfoResponse.class);
    }

    @Override
    public int encodedSize(GetPersonInfoResponse value) {
      // Must match encode exactly. For example, only person_token "p" set, with nothing else,
      // gives 1 key byte, 1 length byte and 1 data byte, for 3 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.person_token)
          + Employment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.employments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPersonInfoResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.person_token);
      Employment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.employments);
      // Unknown fields always follow the three known tags, whatever their place in the bytes that
      // were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPersonInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; endMessage must receive the
      // token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 overwrites the earlier value, so the last one wins.
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.person_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 occurrence is decoded as a full Employment and appended in wire order.
          case 3: builder.employments.add(Employment.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are read with their own wire encoding and kept as unknown fields.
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
    public GetPersonInfoResponse redact(GetPersonInfoResponse value) {
      Builder builder = value.newBuilder();
      // Clearing email is what its redacted annotation calls for. Each Employment is then redacted
      // in turn, which also redacts its Units, and the unknown fields are removed.
      builder.email = null;
      Internal.redactElements(builder.employments, Employment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
