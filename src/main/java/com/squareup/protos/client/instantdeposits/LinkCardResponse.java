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

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.LinkCardResponse$State#ADAPTER"
  )
  public final LinkCardResponse.State state;

  public LinkCardResponse(Status status, LinkCardResponse.State state) {
    this(status, state, ByteString.EMPTY);
  }

  public LinkCardResponse(Status status, LinkCardResponse.State state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkCardResponse)) return false;
    LinkCardResponse o = (LinkCardResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (state != null) builder.append(", state=").append(state);
    return builder.replace(0, 2, "LinkCardResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkCardResponse, Builder> {
    public Status status;
    public LinkCardResponse.State state;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder state(LinkCardResponse.State state) {
      this.state = state;
      return this;
    }

    @Override
    public LinkCardResponse build() {
      return new LinkCardResponse(status, state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkCardResponse extends ProtoAdapter<LinkCardResponse> {
    ProtoAdapter_LinkCardResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCardResponse.class);
    }

    @Override
    public int encodedSize(LinkCardResponse value) {
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + LinkCardResponse.State.ADAPTER.encodedSizeWithTag(2, value.state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCardResponse value) throws IOException {
Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      LinkCardResponse.State.ADAPTER.encodeWithTag(writer, 2, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCardResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.state(LinkCardResponse.State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum State implements WireEnum {
    CLIENT_UPGRADE_REQUIRED(1),
    UNSUPPORTED(2),
    VERIFICATION_PENDING(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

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
