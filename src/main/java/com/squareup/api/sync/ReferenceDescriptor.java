/*
 * Describes a reference as an immutable Wire protobuf message: an on_delete enum under tag 1 and a
 * repeated list of ObjectType under tag 2. The constructor stores the list through
 * Internal.immutableCopyOf. The Builder starts from Internal.newMutableList, which decode appends
 * to. The nested OnDeleteType enum knows only CASCADE. Numbers it does not know are kept as
 * unknown-field bytes, so decoding them does not fail.
 */
package com.squareup.api.sync;

import java.io.IOException;
import java.util.List;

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

public final class ReferenceDescriptor extends Message<ReferenceDescriptor, ReferenceDescriptor.Builder> {
  public static final ProtoAdapter<ReferenceDescriptor> ADAPTER = new ProtoAdapter_ReferenceDescriptor();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied when on_delete is absent: decoding leaves it null.
   */
  public static final ReferenceDescriptor.OnDeleteType DEFAULT_ON_DELETE = ReferenceDescriptor.OnDeleteType.CASCADE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.sync.ReferenceDescriptor$OnDeleteType#ADAPTER"
  )
  public final ReferenceDescriptor.OnDeleteType on_delete;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectType> type;

  public ReferenceDescriptor(ReferenceDescriptor.OnDeleteType on_delete, List<ObjectType> type) {
    this(on_delete, type, ByteString.EMPTY);
  }

  public ReferenceDescriptor(ReferenceDescriptor.OnDeleteType on_delete, List<ObjectType> type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.on_delete = on_delete;
    this.type = Internal.immutableCopyOf("type", type);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.on_delete = on_delete;
    builder.type = Internal.copyOf("type", type);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReferenceDescriptor)) return false;
    ReferenceDescriptor o = (ReferenceDescriptor) other;
    // The lists compare element by element in order, so the same types in another order make
    // unequal descriptors.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(on_delete, o.on_delete)
        && type.equals(o.type);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (on_delete != null ? on_delete.hashCode() : 0);
      result = result * 37 + type.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (on_delete != null) builder.append(", on_delete=").append(on_delete);
    // An empty list is left out, just as a null on_delete is. With neither present, the result is
    // ReferenceDescriptor{}.
    if (!type.isEmpty()) builder.append(", type=").append(type);
    return builder.replace(0, 2, "ReferenceDescriptor{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReferenceDescriptor, Builder> {
    public ReferenceDescriptor.OnDeleteType on_delete;

    public List<ObjectType> type;

    public Builder() {
      type = Internal.newMutableList();
    }

    public Builder on_delete(ReferenceDescriptor.OnDeleteType on_delete) {
      this.on_delete = on_delete;
      return this;
    }

    /**
     * The given list is stored as is rather than merged, so it replaces whatever the Builder held,
     * including entries that decode collected.
     */
    public Builder type(List<ObjectType> type) {
      Internal.checkElementsNotNull(type);
      this.type = type;
      return this;
    }

    @Override
    public ReferenceDescriptor build() {
      return new ReferenceDescriptor(on_delete, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReferenceDescriptor extends ProtoAdapter<ReferenceDescriptor> {
    ProtoAdapter_ReferenceDescriptor() {
      super(FieldEncoding.LENGTH_DELIMITED, ReferenceDescriptor.class);
    }

    @Override
    public int encodedSize(ReferenceDescriptor value) {
      // asRepeated sizes each element as its own tag-2 field, so three types cost three tags plus
      // three length-prefixed bodies. An empty list adds nothing.
      return ReferenceDescriptor.OnDeleteType.ADAPTER.encodedSizeWithTag(1, value.on_delete)
          + ObjectType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReferenceDescriptor value) throws IOException {
      ReferenceDescriptor.OnDeleteType.ADAPTER.encodeWithTag(writer, 1, value.on_delete);
      ObjectType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReferenceDescriptor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Example: a tag 1 value of 2 has no constant, so fromValue returns null and the
              // enum adapter throws. The catch keeps 2 as a varint unknown field under tag 1 while
              // on_delete stays null, and encoding then writes that value back out unchanged.
              builder.on_delete(ReferenceDescriptor.OnDeleteType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag 2 entry adds one ObjectType to the Builder's list, in wire order.
          case 2: builder.type.add(ObjectType.ADAPTER.decode(reader)); break;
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
    public ReferenceDescriptor redact(ReferenceDescriptor value) {
      Builder builder = value.newBuilder();
      // Each ObjectType in the Builder's list is redacted through ObjectType's adapter, and
      // on_delete is kept. Unknown fields are then cleared, including any unrecognized on_delete
      // number.
      Internal.redactElements(builder.type, ObjectType.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum OnDeleteType implements WireEnum {
    CASCADE(1);

    public static final ProtoAdapter<OnDeleteType> ADAPTER = new ProtoAdapter_OnDeleteType();

    private final int value;

    OnDeleteType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static OnDeleteType fromValue(int value) {
      // Only 1 maps to a constant; every other number, including 0, gives null.
      switch (value) {
        case 1: return CASCADE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * The Wire enum adapter maps numbers through fromValue, and a null result from it is what
     * sends decode into the unknown-field fallback.
     */
    private static final class ProtoAdapter_OnDeleteType extends EnumAdapter<OnDeleteType> {
      ProtoAdapter_OnDeleteType() {
        super(OnDeleteType.class);
      }

      @Override
      protected OnDeleteType fromValue(int value) {
        return OnDeleteType.fromValue(value);
      }
    }
  }
}
