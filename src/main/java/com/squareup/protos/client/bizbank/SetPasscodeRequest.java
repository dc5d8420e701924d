/*
 * A Wire protobuf message that carries a passcode and a card token as two optional strings on tags
 * 1 and 2, and keeps any unrecognized fields as raw bytes. Instances are immutable. To change one,
 * call newBuilder(), which copies the fields and unknown bytes into a mutable Builder whose
 * build() returns a new message. The nested adapter handles the wire format: decode fills a
 * Builder tag by tag, and encode writes the known fields and then the kept unknown bytes, so a
 * decode-then-encode round trip keeps fields this class does not recognize.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SetPasscodeRequest extends Message<SetPasscodeRequest, SetPasscodeRequest.Builder> {
  /**
   * One shared codec. Both constructors pass it to Message, so every instance is serialized
   * through the private adapter below.
   */
  public static final ProtoAdapter<SetPasscodeRequest> ADAPTER = new ProtoAdapter_SetPasscodeRequest();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_PASSCODE = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  /**
   * build() never substitutes this value, so a passcode that is absent on the wire stays null in
   * the built message.
   */
  public static final String DEFAULT_PASSCODE = "";

  public static final FieldOptions FIELD_OPTIONS_CARD_TOKEN = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final String DEFAULT_CARD_TOKEN = "";

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String passcode;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String card_token;

  public SetPasscodeRequest(String passcode, String card_token) {
    // Starts with no unknown fields. The three-argument form is the one that carries bytes kept
    // from a decoded message.
    this(passcode, card_token, ByteString.EMPTY);
  }

  public SetPasscodeRequest(String passcode, String card_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.passcode = passcode;
    this.card_token = card_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.passcode = passcode;
    builder.card_token = card_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetPasscodeRequest)) return false;
    SetPasscodeRequest o = (SetPasscodeRequest) other;
    // Unknown fields count toward equality, so two messages with the same passcode and card token
    // are unequal if only one of them carries extra unrecognized tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(passcode, o.passcode)
        && Internal.equals(card_token, o.card_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really comes out as 0 is simply recomputed on every call, which gives the same answer
    // because all inputs are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (passcode != null ? passcode.hashCode() : 0);
      result = result * 37 + (card_token != null ? card_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (passcode != null) builder.append(", passcode=").append(passcode);
    if (card_token != null) builder.append(", card_token=").append(card_token);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the class prefix. For example, card_token "abc" alone gives ", card_token=abc"
    // and then "SetPasscodeRequest{card_token=abc}". With both fields null, replace clamps its end
    // to the empty length and the result is "SetPasscodeRequest{}".
    return builder.replace(0, 2, "SetPasscodeRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SetPasscodeRequest extends ProtoAdapter<SetPasscodeRequest> {
    public ProtoAdapter_SetPasscodeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetPasscodeRequest.class);
    }

    @Override
    public int encodedSize(SetPasscodeRequest value) {
      // Null fields contribute no bytes. For example, card_token "abc" alone costs one key byte,
      // one length byte and three data bytes, 5 in all, plus the size of the unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.passcode)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetPasscodeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.passcode);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_token);
      // Unknown bytes always follow tags 1 and 2 here, so their position may differ from the order
      // in which they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetPasscodeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, its setter
      // runs twice and the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.passcode(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.card_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read in its raw wire encoding and kept on the builder, so fields
            // from newer senders survive re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token that beginMessage returned, so that the reader closes exactly this
      // message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetPasscodeRequest redact(SetPasscodeRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped. The passcode and card token are copied unchanged into the
      // redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetPasscodeRequest, Builder> {
    public String passcode;

    public String card_token;

    public Builder() {
    }

    public Builder passcode(String passcode) {
      this.passcode = passcode;
      return this;
    }

    public Builder card_token(String card_token) {
      this.card_token = card_token;
      return this;
    }

    @Override
    public SetPasscodeRequest build() {
      return new SetPasscodeRequest(passcode, card_token, super.buildUnknownFields());
    }
  }
}
