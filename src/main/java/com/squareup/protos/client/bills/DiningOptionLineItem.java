/*
 * Defines an immutable protocol-buffer message that holds a dining option id, a name and an
 * application scope, along with a builder and the adapter that reads and writes it in wire format.
 * Messages are made through Builder, or copied into one with newBuilder. The adapter decodes bytes
 * by filling a Builder field by field and then calling build. Tags it does not recognise are kept
 * as unknown fields, so they survive decoding, equality, hashing and re-encoding.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class DiningOptionLineItem extends Message<DiningOptionLineItem, DiningOptionLineItem.Builder> {
  /**
   * Every instance hands this single adapter to the superclass, and it drives the encoding,
   * decoding and redaction defined below.
   */
  public static final ProtoAdapter<DiningOptionLineItem> ADAPTER = new ProtoAdapter_DiningOptionLineItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DINING_OPTION_ID = "";

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String dining_option_id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.ApplicationScope#ADAPTER"
  )
  public final ApplicationScope application_scope;

  public DiningOptionLineItem(String dining_option_id, String name, ApplicationScope application_scope) {
    // This form is for messages built in code, so no unknown fields are attached.
    this(dining_option_id, name, application_scope, ByteString.EMPTY);
  }

  /**
   * Values are stored exactly as given, so any field may be null when unset; the DEFAULT_
   * constants are not substituted here.
   */
  public DiningOptionLineItem(String dining_option_id, String name, ApplicationScope application_scope, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dining_option_id = dining_option_id;
    this.name = name;
    this.application_scope = application_scope;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dining_option_id = dining_option_id;
    builder.name = name;
    builder.application_scope = application_scope;
    // Copies the unknown fields into the builder so that a message rebuilt from it still
    // re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiningOptionLineItem)) return false;
    DiningOptionLineItem o = (DiningOptionLineItem) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dining_option_id, o.dining_option_id)
        && Internal.equals(name, o.name)
        && Internal.equals(application_scope, o.application_scope);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, where zero means not yet computed; a hash that
    // really comes out as zero is simply recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running result by 37 and adds the next field's hash, with null
      // counting as 0.
      result = result * 37 + (dining_option_id != null ? dining_option_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (application_scope != null ? application_scope.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (dining_option_id != null) builder.append(", dining_option_id=").append(dining_option_id);
    if (name != null) builder.append(", name=").append(name);
    if (application_scope != null) builder.append(", application_scope=").append(application_scope);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class name; with no fields set the buffer is empty and the result is
    // DiningOptionLineItem{}.
    return builder.replace(0, 2, "DiningOptionLineItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DiningOptionLineItem, Builder> {
    /**
     * Builder fields are public and start as null; build() does not check them, so an unset field
     * stays null in the message.
     */
    public String dining_option_id;

    public String name;

    public ApplicationScope application_scope;

    public Builder() {
    }

    public Builder dining_option_id(String dining_option_id) {
      this.dining_option_id = dining_option_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder application_scope(ApplicationScope application_scope) {
      this.application_scope = application_scope;
      return this;
    }

    @Override
    public DiningOptionLineItem build() {
      // The unknown fields added by decode or by newBuilder are gathered here and attached to the
      // new message.
      return new DiningOptionLineItem(dining_option_id, name, application_scope, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DiningOptionLineItem extends ProtoAdapter<DiningOptionLineItem> {
    ProtoAdapter_DiningOptionLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DiningOptionLineItem.class);
    }

    @Override
    public int encodedSize(DiningOptionLineItem value) {
      // This must agree with encode field for field, because the size is used as the length prefix
      // when the message is nested; unknown fields count at their raw byte size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.dining_option_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ApplicationScope.ADAPTER.encodedSizeWithTag(3, value.application_scope)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiningOptionLineItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dining_option_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ApplicationScope.ADAPTER.encodeWithTag(writer, 3, value.application_scope);
      // Unknown fields are written after the known ones, in the byte form they were stored in.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiningOptionLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader knows where this
      // message's bytes stop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.dining_option_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.application_scope(ApplicationScope.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are read using the wire encoding they arrived with and stored raw.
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
    public DiningOptionLineItem redact(DiningOptionLineItem value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; the three known fields are copied unchanged into the
      // result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
