/*
 * Immutable protobuf message holding two repeated lists of Flow values, one under tag 1 and one
 * under tag 2, plus any unrecognised fields read from the wire. Instances come from the
 * constructors, from Builder.build, or from the nested adapter's decode, which fills a Builder one
 * element at a time and then builds it. The adapter's encodedSize and encode walk the same tags in
 * the same order and then append the kept unknown-field bytes, so bytes the decoder did not
 * recognise survive a decode followed by an encode. newBuilder goes the other way and seeds a
 * Builder from an existing instance.
 */
package com.squareup.protos.client;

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

public final class FieldAccessModes extends Message<FieldAccessModes, FieldAccessModes.Builder> {
  /**
   * Shared codec instance; the constructor also passes it to the Message superclass, which ties
   * each message to this adapter.
   */
  public static final ProtoAdapter<FieldAccessModes> ADAPTER = new ProtoAdapter_FieldAccessModes();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Flow#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Flow> read;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.Flow#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Flow> write;

  public FieldAccessModes(List<Flow> read, List<Flow> write) {
    this(read, write, ByteString.EMPTY);
  }

  /**
   * Every creation path ends in this constructor: the two-argument form passes ByteString.EMPTY,
   * while build and decode pass the unknown fields the builder collected.
   */
  public FieldAccessModes(List<Flow> read, List<Flow> write, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.read = Internal.immutableCopyOf("read", read);
    this.write = Internal.immutableCopyOf("write", write);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.read = Internal.copyOf("read", read);
    builder.write = Internal.copyOf("write", write);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FieldAccessModes)) return false;
    FieldAccessModes o = (FieldAccessModes) other;
    // Unknown-field bytes take part in equality, so two instances with the same read and write
    // lists but different unrecognised tags are not equal; the list comparison is also
    // order-sensitive.
    return unknownFields().equals(o.unknownFields())
        && read.equals(o.read)
        && write.equals(o.write);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
    // whose hash happens to be 0 is recomputed on every call; each step multiplies by 37 before
    // adding the next field.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + read.hashCode();
      result = result * 37 + write.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present part is written with a leading ", ", and the replace below swaps those first
    // two characters for the class prefix; e.g. read=[PAYMENT_CREATION] with an empty write list
    // gives FieldAccessModes{read=[PAYMENT_CREATION]}, and with both lists empty the empty buffer
    // becomes FieldAccessModes{}.
    if (!read.isEmpty()) builder.append(", read=").append(read);
    if (!write.isEmpty()) builder.append(", write=").append(write);
    return builder.replace(0, 2, "FieldAccessModes{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FieldAccessModes, Builder> {
    public List<Flow> read;

    public List<Flow> write;

    public Builder() {
      // The builder starts with mutable lists so that decode can add elements one at a time
      // without going through the setters.
      read = Internal.newMutableList();
      write = Internal.newMutableList();
    }

    public Builder read(List<Flow> read) {
      // The setter checks the elements and then keeps the caller's list itself, so changes the
      // caller makes to that list before build are seen by build.
      Internal.checkElementsNotNull(read);
      this.read = read;
      return this;
    }

    public Builder write(List<Flow> write) {
      Internal.checkElementsNotNull(write);
      this.write = write;
      return this;
    }

    @Override
    public FieldAccessModes build() {
      return new FieldAccessModes(read, write, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FieldAccessModes extends ProtoAdapter<FieldAccessModes> {
    ProtoAdapter_FieldAccessModes() {
      super(FieldEncoding.LENGTH_DELIMITED, FieldAccessModes.class);
    }

    @Override
    public int encodedSize(FieldAccessModes value) {
      // This sum must equal exactly what encode writes: the tagged size of each list plus the raw
      // unknown-field bytes.
      return Flow.ADAPTER.asRepeated().encodedSizeWithTag(1, value.read)
          + Flow.ADAPTER.asRepeated().encodedSizeWithTag(2, value.write)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FieldAccessModes value) throws IOException {
      // Known fields are written in tag order, then the unknown-field bytes are appended as they
      // were captured.
      Flow.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.read);
      Flow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.write);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FieldAccessModes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop; nextTag returns
      // -1 once this message's fields are exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Elements are appended in wire order. A Flow number with no constant, such as 7,
              // for which Flow.fromValue gives null, raises the exception below, and that number
              // is kept as a varint unknown field under the same tag instead of being dropped.
              builder.read.add(Flow.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.write.add(Flow.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is decoded with the raw adapter for its wire encoding and stored in
            // the builder's unknown fields, which build attaches to the message.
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
    public FieldAccessModes redact(FieldAccessModes value) {
      // Redaction starts from a builder copy and only clears unknown fields; read and write are
      // kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
