/*
 * Carries two optional integer limits in an immutable protobuf message, encoded and decoded as
 * int32 values by the nested adapter in ADAPTER. Builder stages values for construction, and
 * newBuilder copies an instance back into one. populateDefaults and overlay reuse one lazily
 * created builder through requireBuilder and return this when nothing changes. Unrecognized tags
 * from decoding are kept as unknown-field bytes, which equality, hashing, re-encoding and Parcel
 * transport all preserve.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class OpenTickets extends Message<OpenTickets, OpenTickets.Builder> implements Parcelable, PopulatesDefaults<OpenTickets>, OverlaysMessage<OpenTickets> {
  public static final ProtoAdapter<OpenTickets> ADAPTER = new ProtoAdapter_OpenTickets();

  private static final long serialVersionUID = 0L;

  /**
   * Both zero defaults are applied only by populateDefaults, so a decoded message missing a limit
   * holds null, not 0.
   */
  public static final Integer DEFAULT_TICKET_GROUPS_MAX = 0;

  public static final Integer DEFAULT_TICKET_TEMPLATES_PER_GROUP_MAX = 0;

  /**
   * Uses the INT32 adapter: negative values are accepted and, as in standard protobuf varint
   * encoding, take ten bytes.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ticket_groups_max;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ticket_templates_per_group_max;

  public OpenTickets(Integer ticket_groups_max, Integer ticket_templates_per_group_max) {
    this(ticket_groups_max, ticket_templates_per_group_max, ByteString.EMPTY);
  }

  public OpenTickets(Integer ticket_groups_max, Integer ticket_templates_per_group_max, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket_groups_max = ticket_groups_max;
    this.ticket_templates_per_group_max = ticket_templates_per_group_max;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ticket_groups_max = ticket_groups_max;
    builder.ticket_templates_per_group_max = ticket_templates_per_group_max;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OpenTickets)) return false;
    OpenTickets o = (OpenTickets) other;
    // Unknown fields are compared too, so equal limits with different leftover bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket_groups_max, o.ticket_groups_max)
        && Internal.equals(ticket_templates_per_group_max, o.ticket_templates_per_group_max);
  }

  @Override
  public int hashCode() {
    // The hash is cached, with 0 meaning not yet computed; an Integer hashes to its own value, so
    // e.g. ticket_groups_max=3 adds 3 after the unknown-field hash is multiplied by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ticket_groups_max != null ? ticket_groups_max.hashCode() : 0);
      result = result * 37 + (ticket_templates_per_group_max != null ? ticket_templates_per_group_max.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ticket_groups_max != null) builder.append(", ticket_groups_max=").append(ticket_groups_max);
    if (ticket_templates_per_group_max != null) builder.append(", ticket_templates_per_group_max=").append(ticket_templates_per_group_max);
    // E.g. with only ticket_groups_max=3 set the result is "OpenTickets{ticket_groups_max=3}", and
    // with both limits null it is "OpenTickets{}".
    return builder.replace(0, 2, "OpenTickets{").append('}').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole message, including unknown fields, goes in as one byte array, which CREATOR
    // decodes.
    dest.writeByteArray(ADAPTER.encode(this));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OpenTickets> CREATOR = new Parcelable.Creator<OpenTickets>() {
    @Override
    public OpenTickets createFromParcel(Parcel in) {
      try {
        return ADAPTER.decode(in.createByteArray());
      } catch (IOException e) {
        // An IOException from malformed bytes is rethrown unchecked.
        throw new RuntimeException(e);
      }
    }

    @Override
    public OpenTickets[] newArray(int size) {
      return new OpenTickets[size];
    }
  };

  @Override
  public OpenTickets populateDefaults() {
    Builder builder = null;
    // Each null limit gets 0; a message with both limits set, even to 0, comes back as the same
    // instance.
    if (this.ticket_groups_max == null) builder = requireBuilder(builder).ticket_groups_max(DEFAULT_TICKET_GROUPS_MAX);
    if (this.ticket_templates_per_group_max == null) builder = requireBuilder(builder).ticket_templates_per_group_max(DEFAULT_TICKET_TEMPLATES_PER_GROUP_MAX);
    return builder == null ? this : builder.build();
  }

  @Override
  public OpenTickets overlay(OpenTickets up) {
    Builder builder = null;
    // Non-null limits in up win; e.g. this {5, 10} overlaid by up {null, 20} gives {5, 20}, and an
    // up with both limits null returns this.
    if (up.ticket_groups_max != null) builder = requireBuilder(builder).ticket_groups_max(up.ticket_groups_max);
    if (up.ticket_templates_per_group_max != null) builder = requireBuilder(builder).ticket_templates_per_group_max(up.ticket_templates_per_group_max);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates at most one builder per call, copying this message's values and unknown fields.
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<OpenTickets, Builder> {
    public Integer ticket_groups_max;

    public Integer ticket_templates_per_group_max;

    public Builder() {
    }

    public Builder ticket_groups_max(Integer ticket_groups_max) {
      this.ticket_groups_max = ticket_groups_max;
      return this;
    }

    public Builder ticket_templates_per_group_max(Integer ticket_templates_per_group_max) {
      this.ticket_templates_per_group_max = ticket_templates_per_group_max;
      return this;
    }

    @Override
    public OpenTickets build() {
      // No range check is made: limits may be null, zero or negative in the built message.
      return new OpenTickets(ticket_groups_max, ticket_templates_per_group_max, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OpenTickets extends ProtoAdapter<OpenTickets> {
    ProtoAdapter_OpenTickets() {
      super(FieldEncoding.LENGTH_DELIMITED, OpenTickets.class);
    }

    @Override
    public int encodedSize(OpenTickets value) {
      // E.g. ticket_groups_max=5 costs a one-byte key plus a one-byte varint, 2 bytes; a value of
      // 200 needs a two-byte varint, so 3 bytes; null adds nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ticket_groups_max)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ticket_templates_per_group_max)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OpenTickets value) throws IOException {
      // Null limits are skipped but zero is still written, so absence and 0 stay distinct on the
      // wire.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ticket_groups_max);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ticket_templates_per_group_max);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OpenTickets decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag keeps the last value read.
          case 1: builder.ticket_groups_max(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.ticket_templates_per_group_max(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are preserved as unknown fields, using the raw adapter for
            // their wire encoding.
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
    public OpenTickets redact(OpenTickets value) {
      // Redaction only clears unknown fields; both limits are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
