/*
 * Holds one immutable message record under tags 1 to 5: the request_token and message_unit_token
 * strings, an int32 message_format, a State value and content bytes, plus unrecognized fields kept
 * from the wire. ADAPTER.decode reads tags into a Builder and builds it, and newBuilder copies an
 * instance back into a Builder. encode writes the five fields in tag order, followed by the stored
 * unknown bytes. A State number that State.ADAPTER cannot map is kept as an unknown field instead
 * of failing the decode.
 */
package com.squareup.protos.messageservice.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MessageUnit extends Message<MessageUnit, MessageUnit.Builder> {
  public static final ProtoAdapter<MessageUnit> ADAPTER = new ProtoAdapter_MessageUnit();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by construction or decoding. An absent field stays null
   * and is skipped when encoded.
   */
  public static final String DEFAULT_REQUEST_TOKEN = "";

  public static final Integer DEFAULT_MESSAGE_FORMAT = 0;

  public static final State DEFAULT_STATE = State.UNREAD;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final String DEFAULT_MESSAGE_UNIT_TOKEN = "";

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String request_token;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer message_format;

  /**
   * State is the current state of the message.
   */
  @WireField(
      adapter = "com.squareup.protos.messageservice.service.State#ADAPTER",
      tag = 3
  )
  public final State state;

  /**
   * Content contains the message body.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      tag = 4
  )
  public final ByteString content;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String message_unit_token;

  public MessageUnit(String request_token, Integer message_format, State state, ByteString content,
      String message_unit_token) {
    this(request_token, message_format, state, content, message_unit_token, ByteString.EMPTY);
  }

  public MessageUnit(String request_token, Integer message_format, State state, ByteString content,
      String message_unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_token = request_token;
    this.message_format = message_format;
    this.state = state;
    this.content = content;
    this.message_unit_token = message_unit_token;
  }

  /**
   * Copies all five fields and the unknown fields, so build() on the unchanged builder gives an
   * equal MessageUnit. content is shared rather than copied, since ByteString is immutable.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.message_format = message_format;
    builder.state = state;
    builder.content = content;
    builder.message_unit_token = message_unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageUnit)) return false;
    MessageUnit o = (MessageUnit) other;
    // All five fields and the unknown fields must match. Internal.equals treats two nulls as
    // equal, and content compares by byte value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(message_format, o.message_format)
        && Internal.equals(state, o.state)
        && Internal.equals(content, o.content)
        && Internal.equals(message_unit_token, o.message_unit_token);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
    // computed. It starts from the unknown-field hash, then for each field in tag order multiplies
    // by 37 and adds that field's hash, or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (message_format != null ? message_format.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (message_unit_token != null ? message_unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (message_format != null) builder.append(", message_format=").append(message_format);
    if (state != null) builder.append(", state=").append(state);
    if (content != null) builder.append(", content=").append(content);
    if (message_unit_token != null) builder.append(", message_unit_token=").append(message_unit_token);
    // Present fields each begin with ", ", and replace turns those first two characters into the
    // prefix. With only message_format 2 set, this prints MessageUnit{message_format=2}, and
    // content prints through ByteString's own toString.
    return builder.replace(0, 2, "MessageUnit{").append('}').toString();
  }

  /**
   * Mutable staging area whose setters chain and may run in any order before build(). Each setter
   * replaces the previous value, including with null.
   */
  public static final class Builder extends Message.Builder<MessageUnit, Builder> {
    public String request_token;

    public Integer message_format;

    public State state;

    public ByteString content;

    public String message_unit_token;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder message_format(Integer message_format) {
      this.message_format = message_format;
      return this;
    }

    /**
     * State is the current state of the message.
     */
    public Builder state(State state) {
      this.state = state;
      return this;
    }

    /**
     * Content contains the message body.
     */
    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder message_unit_token(String message_unit_token) {
      this.message_unit_token = message_unit_token;
      return this;
    }

    @Override
    public MessageUnit build() {
      return new MessageUnit(request_token, message_format, state, content, message_unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MessageUnit extends ProtoAdapter<MessageUnit> {
    public ProtoAdapter_MessageUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageUnit.class);
    }

    @Override
    public int encodedSize(MessageUnit value) {
      // Sums each field's key plus payload, with null fields adding 0. For example, request_token
      // "ab" costs 1 key + 1 length + 2 bytes = 4, and 3 content bytes cost 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.message_format)
          + State.ADAPTER.encodedSizeWithTag(3, value.state)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.content)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.message_unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageUnit value) throws IOException {
      // Writes tags 1 to 5 in order, skipping nulls, then the unknown bytes. The output must match
      // encodedSize exactly, because an enclosing writer uses that size as the length prefix.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.message_format);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.content);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message_unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage closes this message's bounds in endMessage, and nextTag
      // returns -1 when they are exhausted. A repeated tag overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.request_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.message_format(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 3: {
            // An unmapped State number throws EnumConstantNotFoundException. The catch stores that
            // raw number as a varint unknown field under tag 3, so state stays null but
            // re-encoding writes the number back.
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keep unrecognized enum values as unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            builder.content(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          case 5: {
            builder.message_unit_token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          // Tags outside 1 to 5 are read with the raw adapter for their peeked wire encoding and
          // kept as unknown fields.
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
    public MessageUnit redact(MessageUnit value) {
      // Drops the unknown fields, including any unmapped State number kept from decoding. The five
      // known fields stay because none is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
