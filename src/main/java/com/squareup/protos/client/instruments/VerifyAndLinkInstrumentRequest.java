/*
 * Holds a contact token, a cardholder name, a card entry method, creator details, a linked
 * instrument, validation information and a unique key as an immutable Wire protobuf message, with
 * fields numbered 1 to 7. A Builder gathers the values, and a nested ProtoAdapter turns instances
 * into bytes and back. Decoding fills a fresh Builder tag by tag and then calls build; newBuilder
 * copies every field back out, so a changed message is made as a copy. Any field may be null, and
 * a null field is skipped both on the wire and in toString. Tags the adapter has no case for, and
 * enum numbers it cannot map, are kept in unknownFields, so they survive a decode followed by a
 * re-encode.
 */
package com.squareup.protos.client.instruments;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.bills.CardTender;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class VerifyAndLinkInstrumentRequest extends Message<VerifyAndLinkInstrumentRequest, VerifyAndLinkInstrumentRequest.Builder> {
  /**
   * The single adapter that each constructor passes to Message, and that callers use to encode,
   * decode and redact this type.
   */
  public static final ProtoAdapter<VerifyAndLinkInstrumentRequest> ADAPTER = new ProtoAdapter_VerifyAndLinkInstrumentRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the scalar fields. Decode never applies them, so a field that is missing from the
   * input stays null and does not take these values.
   */
  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_CARDHOLDER_NAME = "";

  /**
   * The enum's UNKNOWN_ENTRY_METHOD constant, which a reader can fall back on when entry_method is
   * null.
   */
  public static final CardTender.Card.EntryMethod DEFAULT_ENTRY_METHOD = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;

  public static final String DEFAULT_UNIQUE_KEY = "";

  /**
   * The tag numbers in these annotations must match the numbers hard-coded in the adapter's
   * encodedSize, encode and decode; a mismatch would write a field under one tag and read it back
   * under another.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cardholder_name;

  /**
   * An incoming number with no matching constant never lands in this field: decode stores it as an
   * unknown varint field instead.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
  )
  public final CardTender.Card.EntryMethod entry_method;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final CreatorDetails creator_details;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.instruments.LinkedInstrument#ADAPTER"
  )
  public final LinkedInstrument linked_instrument;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.instruments.ValidationInformation#ADAPTER"
  )
  public final ValidationInformation validation_information;

  @WireField(
      tag = 7,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unique_key;

  /**
   * Convenience form for a message with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public VerifyAndLinkInstrumentRequest(String contact_token, String cardholder_name, CardTender.Card.EntryMethod entry_method, CreatorDetails creator_details, LinkedInstrument linked_instrument, ValidationInformation validation_information, String unique_key) {
    this(contact_token, cardholder_name, entry_method, creator_details, linked_instrument, validation_information, unique_key, ByteString.EMPTY);
  }

  /**
   * Stores every reference as given, with no null checks and no copies of the nested messages.
   */
  public VerifyAndLinkInstrumentRequest(String contact_token, String cardholder_name, CardTender.Card.EntryMethod entry_method, CreatorDetails creator_details, LinkedInstrument linked_instrument, ValidationInformation validation_information, String unique_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.cardholder_name = cardholder_name;
    this.entry_method = entry_method;
    this.creator_details = creator_details;
    this.linked_instrument = linked_instrument;
    this.validation_information = validation_information;
    this.unique_key = unique_key;
  }

  /**
   * Copies all seven fields and the unknown bytes into a new Builder, so that editing the builder
   * and calling build yields a changed copy while this instance stays as it was.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.cardholder_name = cardholder_name;
    builder.entry_method = entry_method;
    builder.creator_details = creator_details;
    builder.linked_instrument = linked_instrument;
    builder.validation_information = validation_information;
    builder.unique_key = unique_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown bytes match and each of the seven fields matches, with
   * Internal.equals treating two nulls as equal. Unknown fields therefore count, so two requests
   * that differ only in fields this class has no case for are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyAndLinkInstrumentRequest)) return false;
    VerifyAndLinkInstrumentRequest o = (VerifyAndLinkInstrumentRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(cardholder_name, o.cardholder_name)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(linked_instrument, o.linked_instrument)
        && Internal.equals(validation_information, o.validation_information)
        && Internal.equals(unique_key, o.unique_key);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
    // computed. Each step multiplies by 37 and adds a field's hash, or 0 for a null field. If the
    // total itself comes out as 0, it is recomputed on every call, which still gives the same
    // answer.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (linked_instrument != null ? linked_instrument.hashCode() : 0);
      result = result * 37 + (validation_information != null ? validation_information.hashCode() : 0);
      result = result * 37 + (unique_key != null ? unique_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended after ", ", and replace(0, 2, ...) swaps the first separator for
    // the class name and an opening brace. For example, with only cardholder_name "x" set, the
    // buffer ", cardholder_name=x" becomes "VerifyAndLinkInstrumentRequest{cardholder_name=x}".
    // With no field set the buffer is empty, so replace just inserts the prefix and the result is
    // "VerifyAndLinkInstrumentRequest{}".
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (cardholder_name != null) builder.append(", cardholder_name=").append(cardholder_name);
    if (entry_method != null) builder.append(", entry_method=").append(entry_method);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (linked_instrument != null) builder.append(", linked_instrument=").append(linked_instrument);
    if (validation_information != null) builder.append(", validation_information=").append(validation_information);
    if (unique_key != null) builder.append(", unique_key=").append(unique_key);
    return builder.replace(0, 2, "VerifyAndLinkInstrumentRequest{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields and chained setters collect values before build. It does
   * no validation, so any field left unset becomes null in the message.
   */
  public static final class Builder extends Message.Builder<VerifyAndLinkInstrumentRequest, Builder> {
    public String contact_token;

    public String cardholder_name;

    public CardTender.Card.EntryMethod entry_method;

    public CreatorDetails creator_details;

    public LinkedInstrument linked_instrument;

    public ValidationInformation validation_information;

    public String unique_key;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder cardholder_name(String cardholder_name) {
      this.cardholder_name = cardholder_name;
      return this;
    }

    public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder linked_instrument(LinkedInstrument linked_instrument) {
      this.linked_instrument = linked_instrument;
      return this;
    }

    public Builder validation_information(ValidationInformation validation_information) {
      this.validation_information = validation_information;
      return this;
    }

    public Builder unique_key(String unique_key) {
      this.unique_key = unique_key;
      return this;
    }

    @Override
    public VerifyAndLinkInstrumentRequest build() {
      // Hands over the unknown fields collected in Message.Builder, so data kept by decode or
      // copied by newBuilder reappears on the built message.
      return new VerifyAndLinkInstrumentRequest(contact_token, cardholder_name, entry_method, creator_details, linked_instrument, validation_information, unique_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyAndLinkInstrumentRequest extends ProtoAdapter<VerifyAndLinkInstrumentRequest> {
    ProtoAdapter_VerifyAndLinkInstrumentRequest() {
      // LENGTH_DELIMITED, because a message of this type embedded in another is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, VerifyAndLinkInstrumentRequest.class);
    }

    @Override
    public int encodedSize(VerifyAndLinkInstrumentRequest value) {
      // Sums each field's tagged size, where Wire counts a null field as zero bytes, and adds the
      // raw unknown bytes. The total must agree field for field with what encode writes, because
      // it becomes the length prefix when this message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardholder_name)
          + CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(3, value.entry_method)
          + CreatorDetails.ADAPTER.encodedSizeWithTag(4, value.creator_details)
          + LinkedInstrument.ADAPTER.encodedSizeWithTag(5, value.linked_instrument)
          + ValidationInformation.ADAPTER.encodedSizeWithTag(6, value.validation_information)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.unique_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyAndLinkInstrumentRequest value) throws IOException {
      // Writes the fields in ascending tag order, skipping nulls, and then appends the unknown
      // bytes unchanged, so data read earlier without a known tag is written back.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardholder_name);
      CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 3, value.entry_method);
      CreatorDetails.ADAPTER.encodeWithTag(writer, 4, value.creator_details);
      LinkedInstrument.ADAPTER.encodeWithTag(writer, 5, value.linked_instrument);
      ValidationInformation.ADAPTER.encodeWithTag(writer, 6, value.validation_information);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.unique_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyAndLinkInstrumentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once nextTag returns -1,
      // which marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls a setter, so a tag seen twice overwrites the earlier value. For the
          // nested message fields this means the last copy wins; the copies are not merged.
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // An enum number with no constant, say 99, throws EnumConstantNotFoundException. The
            // catch records tag 3 with value 99 as an unknown varint so the number is not lost on
            // re-encode, and entry_method keeps whatever value it had before.
            try {
              builder.entry_method(CardTender.Card.EntryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          case 5: builder.linked_instrument(LinkedInstrument.ADAPTER.decode(reader)); break;
          case 6: builder.validation_information(ValidationInformation.ADAPTER.decode(reader)); break;
          case 7: builder.unique_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag without a case is read with the raw adapter for its wire type and stored
            // under the same tag, so its bytes pass through untouched.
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
    public VerifyAndLinkInstrumentRequest redact(VerifyAndLinkInstrumentRequest value) {
      // Starts from a copy and replaces the three nested messages with their own redacted forms,
      // skipping nulls. The string and enum fields pass through as they are, and all unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      if (builder.linked_instrument != null) builder.linked_instrument = LinkedInstrument.ADAPTER.redact(builder.linked_instrument);
      if (builder.validation_information != null) builder.validation_information = ValidationInformation.ADAPTER.redact(builder.validation_information);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
