/*
 * Holds a reply made of a State enum and a Status message, and converts it to and from the
 * protobuf wire format. State is nested here with its own EnumAdapter, and the message adapter
 * uses it for tag 1 and Status.ADAPTER for tag 2. When decoding meets an enum number this code
 * lacks, it treats it as an unknown field rather than an error. The value is kept for re-encoding
 * while the state field stays null. Redaction goes through Status but leaves state alone.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.protos.client.Status;
import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class LinkCardResponse extends Message<LinkCardResponse, LinkCardResponse.Builder> {
  public static final ProtoAdapter<LinkCardResponse> ADAPTER = new ProtoAdapter_LinkCardResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build() or decode, so an absent state stays null.
   */
  public static final State DEFAULT_STATE = State.CLIENT_UPGRADE_REQUIRED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.instantdeposits.LinkCardResponse$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public LinkCardResponse(State state, Status status) {
    this(state, status, ByteString.EMPTY);
  }

  public LinkCardResponse(State state, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.state = state;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardResponse)) return false;
    LinkCardResponse o = (LinkCardResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(state, o.state)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so this hash can differ between JVM runs and only has
      // meaning within one process.
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (state != null) builder.append(", state=").append(state);
    if (status != null) builder.append(", status=").append(status);
    // With only state set to UNSUPPORTED, ", state=UNSUPPORTED" becomes
    // "LinkCardResponse{state=UNSUPPORTED}", since an enum's toString gives the constant name.
    return builder.replace(0, 2, "LinkCardResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardResponse, Builder> {
    public State state;

    public Status status;

    public Builder() {
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public LinkCardResponse build() {
      return new LinkCardResponse(state, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardResponse extends ProtoAdapter<LinkCardResponse> {
    ProtoAdapter_LinkCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardResponse.class);
    }

    @Override
    public int encodedSize(LinkCardResponse value) {
      // When state is set, it adds one key byte plus a 1-byte varint for numbers 1 to 3, so 2
      // bytes. Status adds its own nested size plus its key and length prefix.
      return State.ADAPTER.encodedSizeWithTag(1, value.state)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardResponse value) throws IOException {
      State.ADAPTER.encodeWithTag(writer, 1, value.state);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A state number outside 1 to 3, say 7, ends up here. State stays null and tag 1 is
              // stored as an unknown varint with value 7, so encode writes it back after the known
              // fields. Without this catch, one unrecognised constant would make the whole decode
              // fail.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.status(Status.ADAPTER.decode(reader)); break;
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
    public LinkCardResponse redact(LinkCardResponse value) {
      Builder builder = value.newBuilder();
      // Status is replaced by its redacted form and state is kept. Unknown fields, including any
      // unrecognised state number, are dropped.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum State implements WireEnum {
    CLIENT_UPGRADE_REQUIRED(1),
    UNSUPPORTED(2),
    VERIFICATION_PENDING(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    /**
     * Protobuf number of the constant, which getValue returns and the adapter writes.
     */
    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return CLIENT_UPGRADE_REQUIRED;
        case 2: return UNSUPPORTED;
        case 3: return VERIFICATION_PENDING;
        // Returning null here makes EnumAdapter throw EnumConstantNotFoundException, which decode
        // above catches.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }
}
