/*
 * Holds one immutable request with five fields (a request token, an Action, a click URL, an
 * EntityType and an entity token) and converts it to and from the protocol buffer wire format.
 * Instances come from the constructors, from Builder.build, or from the adapter's decode, which
 * feeds each field it reads into a Builder and then builds. The ADAPTER is passed to the
 * superclass so each message can encode itself. encodedSize and encode walk tags 1 to 5 in the
 * same order and then append the unknown-field bytes. Values this class cannot interpret,
 * including enum numbers with no matching constant, are kept as unknown fields so they survive a
 * decode-then-encode round trip.
 */
package com.squareup.protos.messageservice.service;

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

public final class TrackEngagementRequest extends Message<TrackEngagementRequest, TrackEngagementRequest.Builder> {
  /**
   * Shared, stateless codec for this message, created when the class initialises and handed to
   * every instance through the superclass constructor.
   */
  public static final ProtoAdapter<TrackEngagementRequest> ADAPTER = new ProtoAdapter_TrackEngagementRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Option flags for request_token (tag 1) and action (tag 2), built once when the class loads.
   */
  public static final FieldOptions FIELD_OPTIONS_REQUEST_TOKEN = new FieldOptions.Builder()
      .not_empty(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_ACTION = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final String DEFAULT_REQUEST_TOKEN = "";

  public static final Action DEFAULT_ACTION = Action.DO_NOT_USE_ACTION;

  public static final String DEFAULT_CLICK_URL = "";

  public static final EntityType DEFAULT_ENTITY_TYPE = EntityType.DO_NOT_USE_ENTITY_TYPE;

  public static final String DEFAULT_ENTITY_TOKEN = "";

  /**
   * Each tag is the protobuf field number, and the same number appears in encodedSize, encode and
   * the decode switch, so changing one means changing all of them.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  /**
   * The action to record
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.messageservice.service.Action#ADAPTER"
  )
  public final Action action;

  /**
   * The click URL used to track the click.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String click_url;

  /**
   * The entity associated with the click URL.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.messageservice.service.EntityType#ADAPTER"
  )
  public final EntityType entity_type;

  /**
   * The token used to refer to the entity.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String entity_token;

  public TrackEngagementRequest(String request_token, Action action, String click_url,
      EntityType entity_type, String entity_token) {
    // Messages made through this constructor carry no unknown fields.
    this(request_token, action, click_url, entity_type, entity_token, ByteString.EMPTY);
  }

  public TrackEngagementRequest(String request_token, Action action, String click_url,
      EntityType entity_type, String entity_token, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, which unknownFields() returns
    // later.
    super(ADAPTER, unknownFields);
    this.request_token = request_token;
    this.action = action;
    this.click_url = click_url;
    this.entity_type = entity_type;
    this.entity_token = entity_token;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build() on the unchanged builder
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.action = action;
    builder.click_url = click_url;
    builder.entity_type = entity_type;
    builder.entity_token = entity_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrackEngagementRequest)) return false;
    TrackEngagementRequest o = (TrackEngagementRequest) other;
    // Unknown fields take part in equality, so two messages with the same five fields but
    // different unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(action, o.action)
        && Internal.equals(click_url, o.click_url)
        && Internal.equals(entity_type, o.entity_type)
        && Internal.equals(entity_token, o.entity_token);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so the value
    // is worked out on the first call and stored. With unknown-field hash h and only action set,
    // with hash a, the result is ((((h*37+0)*37+a)*37+0)*37+0)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (click_url != null ? click_url.hashCode() : 0);
      result = result * 37 + (entity_type != null ? entity_type.hashCode() : 0);
      result = result * 37 + (entity_token != null ? entity_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading comma-space, and null fields are skipped.
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (action != null) builder.append(", action=").append(action);
    if (click_url != null) builder.append(", click_url=").append(click_url);
    if (entity_type != null) builder.append(", entity_type=").append(entity_type);
    if (entity_token != null) builder.append(", entity_token=").append(entity_token);
    // Replacing the first two characters swaps the first field's comma-space for the class name
    // and brace. When every field is null the buffer is empty, the replace only inserts the
    // prefix, and the output is TrackEngagementRequest{}.
    return builder.replace(0, 2, "TrackEngagementRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart used by newBuilder and decode. Its fields are public, the setters return
   * this for chaining, and nothing is checked before build.
   */
  public static final class Builder extends Message.Builder<TrackEngagementRequest, Builder> {
    public String request_token;

    public Action action;

    public String click_url;

    public EntityType entity_type;

    public String entity_token;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    /**
     * The action to record
     */
    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    /**
     * The click URL used to track the click.
     */
    public Builder click_url(String click_url) {
      this.click_url = click_url;
      return this;
    }

    /**
     * The entity associated with the click URL.
     */
    public Builder entity_type(EntityType entity_type) {
      this.entity_type = entity_type;
      return this;
    }

    /**
     * The token used to refer to the entity.
     */
    public Builder entity_token(String entity_token) {
      this.entity_token = entity_token;
      return this;
    }

    @Override
    public TrackEngagementRequest build() {
      // Unknown fields gathered through addUnknownField or addUnknownFields are packed into one
      // ByteString here and attached to the new message.
      return new TrackEngagementRequest(request_token, action, click_url, entity_type, entity_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrackEngagementRequest extends ProtoAdapter<TrackEngagementRequest> {
    public ProtoAdapter_TrackEngagementRequest() {
      // Declares the message length-delimited, the encoding it gets when nested inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, TrackEngagementRequest.class);
    }

    @Override
    public int encodedSize(TrackEngagementRequest value) {
      // Sums each field's tagged size plus the raw unknown-field bytes. It must count the same
      // tags as encode so that a length prefix written for a nested message matches the bytes that
      // follow.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + Action.ADAPTER.encodedSizeWithTag(2, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.click_url)
          + EntityType.ADAPTER.encodedSizeWithTag(4, value.entity_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.entity_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrackEngagementRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      Action.ADAPTER.encodeWithTag(writer, 2, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.click_url);
      EntityType.ADAPTER.encodeWithTag(writer, 4, value.entity_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.entity_token);
      // Unknown fields are written back verbatim after the known ones, so values this class could
      // not interpret are preserved.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrackEngagementRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag has returned -1,
      // which marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // If a tag appears more than once, each setter call overwrites the earlier value, so the
        // last occurrence wins.
        switch (tag) {
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An enum number with no matching Action constant throws
            // EnumConstantNotFoundException, the nested type inherited from ProtoAdapter. Instead
            // of failing the decode, the raw number is kept as a varint unknown field under tag 2,
            // and encode later writes it back out.
            try {
              builder.action(Action.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.click_url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            // Same fallback for EntityType, kept under tag 4.
            try {
              builder.entity_type(EntityType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.entity_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read generically according to its wire type and stored as an
            // unknown field, so fields with no case here are carried through unchanged.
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
    public TrackEngagementRequest redact(TrackEngagementRequest value) {
      // No field here is marked redacted, so redaction keeps all five values and only drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
