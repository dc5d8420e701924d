/*
 * An immutable protobuf message with six optional fields (tags 1 to 6) that also keeps any fields
 * it doesn't know. Decoding reads tag by tag into a Builder and then builds the message. Encoding
 * writes the known fields in tag order, then the kept unknown bytes, so a decode followed by an
 * encode preserves unrecognised data. newBuilder copies a message back into a Builder for edits,
 * and redact works through that copy. The hash is computed on first use and stored in the
 * inherited hashCode field.
 */
package com.google.protobuf;

import com.squareup.api.sync.ObjectType;
import com.squareup.opt.objc.Entity;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.cogs.EntityDescriptor;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class MessageOptions extends Message<MessageOptions, MessageOptions.Builder> {
  /**
   * The single codec for this type; each constructor passes it to the superclass, so every
   * instance is tied to it.
   */
  public static final ProtoAdapter<MessageOptions> ADAPTER = new ProtoAdapter_MessageOptions();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, the Builder and decode never put these defaults in, so a field missing from
   * the input stays null.
   */
  public static final String DEFAULT_JSON_EXAMPLE_PATH = "";

  public static final Boolean DEFAULT_DEPRECATED = false;

  /**
   * Each tag is the field's protobuf number, and the adapter string names its codec. Tags must
   * match the numbers used in encodedSize, encode and the cases of decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.api.sync.ObjectType#ADAPTER"
  )
  public final ObjectType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.cogs.EntityDescriptor#ADAPTER"
  )
  public final EntityDescriptor squareup_cogs_entity;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String json_example_path;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.AppVersionRanges#ADAPTER"
  )
  public final AppVersionRanges message_versions;

  /**
   * A Boolean rather than a boolean, so null (absent) stays distinct from an explicit false.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean deprecated;

  @WireField(
      tag = 6,
      adapter = "com.squareup.opt.objc.Entity#ADAPTER"
  )
  public final Entity squareup_opt_objc_entity;

  public MessageOptions(ObjectType type, EntityDescriptor squareup_cogs_entity, String json_example_path, AppVersionRanges message_versions, Boolean deprecated, Entity squareup_opt_objc_entity) {
    // Same as the full constructor, but with no unknown fields.
    this(type, squareup_cogs_entity, json_example_path, message_versions, deprecated, squareup_opt_objc_entity, ByteString.EMPTY);
  }

  public MessageOptions(ObjectType type, EntityDescriptor squareup_cogs_entity, String json_example_path, AppVersionRanges message_versions, Boolean deprecated, Entity squareup_opt_objc_entity, ByteString unknownFields) {
    // The superclass keeps the unknown bytes. encode and encodedSize read them back through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.type = type;
    this.squareup_cogs_entity = squareup_cogs_entity;
    this.json_example_path = json_example_path;
    this.message_versions = message_versions;
    this.deprecated = deprecated;
    this.squareup_opt_objc_entity = squareup_opt_objc_entity;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so build() on an untouched copy gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.type = type;
    builder.squareup_cogs_entity = squareup_cogs_entity;
    builder.json_example_path = json_example_path;
    builder.message_versions = message_versions;
    builder.deprecated = deprecated;
    builder.squareup_opt_objc_entity = squareup_opt_objc_entity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageOptions)) return false;
    MessageOptions o = (MessageOptions) other;
    // Unknown fields take part, so two messages with equal known fields but different unknown
    // bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(squareup_cogs_entity, o.squareup_cogs_entity)
        && Internal.equals(json_example_path, o.json_example_path)
        && Internal.equals(message_versions, o.message_versions)
        && Internal.equals(deprecated, o.deprecated)
        && Internal.equals(squareup_opt_objc_entity, o.squareup_opt_objc_entity);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero means "not yet computed", so a hash that really comes out as 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // unknown-field hash u and only deprecated set to true (hash 1231), the result is u·37^6 +
      // 1231·37 = u·37^6 + 45547, wrapping on int overflow.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (squareup_cogs_entity != null ? squareup_cogs_entity.hashCode() : 0);
      result = result * 37 + (json_example_path != null ? json_example_path.hashCode() : 0);
      result = result * 37 + (message_versions != null ? message_versions.hashCode() : 0);
      result = result * 37 + (deprecated != null ? deprecated.hashCode() : 0);
      result = result * 37 + (squareup_opt_objc_entity != null ? squareup_opt_objc_entity.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is added with a leading ", ".
    if (type != null) builder.append(", type=").append(type);
    if (squareup_cogs_entity != null) builder.append(", squareup_cogs_entity=").append(squareup_cogs_entity);
    if (json_example_path != null) builder.append(", json_example_path=").append(json_example_path);
    if (message_versions != null) builder.append(", message_versions=").append(message_versions);
    if (deprecated != null) builder.append(", deprecated=").append(deprecated);
    if (squareup_opt_objc_entity != null) builder.append(", squareup_opt_objc_entity=").append(squareup_opt_objc_entity);
    // Replaces the first ", " with the class name and brace: only deprecated=false gives
    // "MessageOptions{deprecated=false}". With no fields set, replace clamps the end to the empty
    // length and gives "MessageOptions{}".
    return builder.replace(0, 2, "MessageOptions{").append('}').toString();
  }

  /**
   * A mutable holder whose setters return this, so calls can be chained. Nothing is checked, and
   * build() accepts all fields null.
   */
  public static final class Builder extends Message.Builder<MessageOptions, Builder> {
    public ObjectType type;

    public EntityDescriptor squareup_cogs_entity;

    public String json_example_path;

    public AppVersionRanges message_versions;

    public Boolean deprecated;

    public Entity squareup_opt_objc_entity;

    public Builder() {
    }

    public Builder type(ObjectType type) {
      this.type = type;
      return this;
    }

    public Builder squareup_cogs_entity(EntityDescriptor squareup_cogs_entity) {
      this.squareup_cogs_entity = squareup_cogs_entity;
      return this;
    }

    public Builder json_example_path(String json_example_path) {
      this.json_example_path = json_example_path;
      return this;
    }

    public Builder message_versions(AppVersionRanges message_versions) {
      this.message_versions = message_versions;
      return this;
    }

    public Builder deprecated(Boolean deprecated) {
      this.deprecated = deprecated;
      return this;
    }

    public Builder squareup_opt_objc_entity(Entity squareup_opt_objc_entity) {
      this.squareup_opt_objc_entity = squareup_opt_objc_entity;
      return this;
    }

    @Override
    public MessageOptions build() {
      // buildUnknownFields gathers the fields added through addUnknownField, such as those from
      // decode's default case.
      return new MessageOptions(type, squareup_cogs_entity, json_example_path, message_versions, deprecated, squareup_opt_objc_entity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MessageOptions extends ProtoAdapter<MessageOptions> {
    ProtoAdapter_MessageOptions() {
      // LENGTH_DELIMITED is how this message is framed when it is nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, MessageOptions.class);
    }

    @Override
    public int encodedSize(MessageOptions value) {
      // Must equal the number of bytes encode writes. Null fields add 0. deprecated=true alone
      // costs 2 bytes: key byte 40 (5<<3 | varint type 0) plus one value byte.
      return ObjectType.ADAPTER.encodedSizeWithTag(1, value.type)
          + EntityDescriptor.ADAPTER.encodedSizeWithTag(2, value.squareup_cogs_entity)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.json_example_path)
          + AppVersionRanges.ADAPTER.encodedSizeWithTag(4, value.message_versions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.deprecated)
          + Entity.ADAPTER.encodedSizeWithTag(6, value.squareup_opt_objc_entity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageOptions value) throws IOException {
      // Null fields are skipped. Unknown bytes go last, so after a round trip they always follow
      // the known fields.
      ObjectType.ADAPTER.encodeWithTag(writer, 1, value.type);
      EntityDescriptor.ADAPTER.encodeWithTag(writer, 2, value.squareup_cogs_entity);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.json_example_path);
      AppVersionRanges.ADAPTER.encodeWithTag(writer, 4, value.message_versions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.deprecated);
      Entity.ADAPTER.encodeWithTag(writer, 6, value.squareup_opt_objc_entity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage. nextTag returns -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice is set twice, and the later value replaces the earlier one.
          case 1: builder.type(ObjectType.ADAPTER.decode(reader)); break;
          case 2: builder.squareup_cogs_entity(EntityDescriptor.ADAPTER.decode(reader)); break;
          case 3: builder.json_example_path(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.message_versions(AppVersionRanges.ADAPTER.decode(reader)); break;
          case 5: builder.deprecated(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.squareup_opt_objc_entity(Entity.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are read raw according to their wire encoding and kept on the builder,
            // so they are written back out on encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields that never appeared stay null.
      return builder.build();
    }

    @Override
    public MessageOptions redact(MessageOptions value) {
      // Nested messages are redacted by their own adapters. json_example_path and deprecated are
      // copied unchanged.
      Builder builder = value.newBuilder();
      if (builder.type != null) builder.type = ObjectType.ADAPTER.redact(builder.type);
      if (builder.squareup_cogs_entity != null) builder.squareup_cogs_entity = EntityDescriptor.ADAPTER.redact(builder.squareup_cogs_entity);
      if (builder.message_versions != null) builder.message_versions = AppVersionRanges.ADAPTER.redact(builder.message_versions);
      if (builder.squareup_opt_objc_entity != null) builder.squareup_opt_objc_entity = Entity.ADAPTER.redact(builder.squareup_opt_objc_entity);
      // Unknown fields are dropped entirely, since their content can't be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
