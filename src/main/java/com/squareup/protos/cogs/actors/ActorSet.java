/*
 * Wraps a repeated list of Actors enum values under tag 1, with unknown fields, and converts it to
 * and from protocol-buffer bytes. The Builder's list is filled by callers or by decode and handed
 * to the constructor. Encode writes each element with Actors.ADAPTER and then the unknown bytes.
 * Decode keeps actor numbers that Actors does not define as unknown fields on tag 1 rather than
 * dropping them, so they are written back on encode. equals and hashCode cover the list and the
 * unknown fields.
 */
package com.squareup.protos.cogs.actors;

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

public final class ActorSet extends Message<ActorSet, ActorSet.Builder> {
  public static final ProtoAdapter<ActorSet> ADAPTER = new ProtoAdapter_ActorSet();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.cogs.actors.Actors#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Actors> actor;

  public ActorSet(List<Actors> actor) {
    this(actor, ByteString.EMPTY);
  }

  public ActorSet(List<Actors> actor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.actor = Internal.immutableCopyOf("actor", actor);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.actor = Internal.copyOf("actor", actor);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActorSet)) return false;
    ActorSet o = (ActorSet) other;
    return unknownFields().equals(o.unknownFields())
        && actor.equals(o.actor);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-field hash u and list hash h the result is u * 37 + h; zero means
      // uncomputed, so it is cached after the first call.
      result = result * 37 + actor.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted, giving "ActorSet{}".
    if (!actor.isEmpty()) builder.append(", actor=").append(actor);
    return builder.replace(0, 2, "ActorSet{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ActorSet, Builder> {
    public List<Actors> actor;

    public Builder() {
      // Starting with an empty list lets decode append actors directly.
      actor = Internal.newMutableList();
    }

    public Builder actor(List<Actors> actor) {
      // checkElementsNotNull runs over the list, then the caller's list object itself is stored
      // and read again at build time.
      Internal.checkElementsNotNull(actor);
      this.actor = actor;
      return this;
    }

    @Override
    public ActorSet build() {
      return new ActorSet(actor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ActorSet extends ProtoAdapter<ActorSet> {
    ProtoAdapter_ActorSet() {
      super(FieldEncoding.LENGTH_DELIMITED, ActorSet.class);
    }

    @Override
    public int encodedSize(ActorSet value) {
      // Must add up exactly what encode writes, since this size is the length prefix when the
      // message is nested.
      return Actors.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActorSet value) throws IOException {
      Actors.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actor);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActorSet decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // When Actors.fromValue returns null for the number, say 2, the adapter throws; the
              // number is then stored as a tag-1 varint unknown field. The list holds only known
              // actors, and encode emits that number after them, so its position relative to the
              // known actors can change.
              builder.actor.add(Actors.ADAPTER.decode(reader));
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
    public ActorSet redact(ActorSet value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; the enum elements in the list stay as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
