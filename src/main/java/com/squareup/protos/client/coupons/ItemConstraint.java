/*
 * Holds an optional 32-bit quantity and an ordered list of constraint_id strings as an immutable
 * protocol buffer message. It has a Builder for construction and a private ProtoAdapter for the
 * wire format. Messages come from Builder.build, which decode also uses after filling a Builder
 * tag by tag. encode and encodedSize walk the same two tags in order and then append the unknown
 * fields. Tags the message does not declare are kept as unknown fields, written back after the
 * known ones, and counted in equals and hashCode.
 */
package com.squareup.protos.client.coupons;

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

public final class ItemConstraint extends Message<ItemConstraint, ItemConstraint.Builder> {
  public static final ProtoAdapter<ItemConstraint> ADAPTER = new ProtoAdapter_ItemConstraint();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing shown here applies this default: an absent tag 1 leaves quantity null in both the
   * Builder and the built message.
   */
  public static final Integer DEFAULT_QUANTITY = 0;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer quantity;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> constraint_id;

  public ItemConstraint(Integer quantity, List<String> constraint_id) {
    this(quantity, constraint_id, ByteString.EMPTY);
  }

  public ItemConstraint(Integer quantity, List<String> constraint_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.quantity = quantity;
    // The caller's list is passed through Internal.immutableCopyOf rather than stored by
    // reference. After decode, an absent tag 2 shows up as an empty list, not null, because the
    // Builder starts with one.
    this.constraint_id = Internal.immutableCopyOf("constraint_id", constraint_id);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.quantity = quantity;
    // Internal.copyOf gives the Builder its own list to append to, as decode does, instead of the
    // message's stored list.
    builder.constraint_id = Internal.copyOf("constraint_id", constraint_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemConstraint)) return false;
    ItemConstraint o = (ItemConstraint) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(quantity, o.quantity)
        && constraint_id.equals(o.constraint_id);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works out
    // to exactly 0 is recomputed on each call. A null quantity adds 0 before the next multiply by
    // 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + constraint_id.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (quantity != null) builder.append(", quantity=").append(quantity);
    if (!constraint_id.isEmpty()) builder.append(", constraint_id=").append(constraint_id);
    // Each present field is appended with a leading ", ", and those first two characters are then
    // replaced by the class prefix. For example, quantity=3 and constraint_id=[a] give ",
    // quantity=3, constraint_id=[a]" and then "ItemConstraint{quantity=3, constraint_id=[a]}".
    // With nothing set the buffer is empty, replace clamps the end to 0, and the result is
    // "ItemConstraint{}".
    return builder.replace(0, 2, "ItemConstraint{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemConstraint, Builder> {
    public Integer quantity;

    public List<String> constraint_id;

    public Builder() {
      // Starts with an empty mutable list so decode can append each tag-2 string straight onto
      // this public field.
      constraint_id = Internal.newMutableList();
    }

    public Builder quantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder constraint_id(List<String> constraint_id) {
      // Rejects a list holding a null element, then keeps the given list itself; the constructor
      // reached through build is what copies it.
      Internal.checkElementsNotNull(constraint_id);
      this.constraint_id = constraint_id;
      return this;
    }

    @Override
    public ItemConstraint build() {
      return new ItemConstraint(quantity, constraint_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemConstraint extends ProtoAdapter<ItemConstraint> {
    ProtoAdapter_ItemConstraint() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemConstraint.class);
    }

    @Override
    public int encodedSize(ItemConstraint value) {
      // Must add up to exactly the bytes encode writes for the same tags, plus the unknown bytes.
      // A null quantity or an empty list contributes nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.quantity)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.constraint_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemConstraint value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.quantity);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.constraint_id);
      // Unknown fields are emitted after tags 1 and 2 exactly as they were read, so a
      // decode-encode round trip keeps fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemConstraint decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites quantity, so
      // the last value wins, while each tag 2 appends one string, keeping wire order and
      // duplicates.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.quantity(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.constraint_id.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read raw according to its wire encoding and stored, so it survives
            // re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ItemConstraint redact(ItemConstraint value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; quantity and constraint_id are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
