/*
 * Immutable protobuf message pairing a DataType enum (tag 1) with raw bytes (tag 2), where only
 * the bytes are redacted. The adapter encodes the enum through DataType.ADAPTER and the bytes
 * through the BYTES adapter. On decode, an enum number that DataType does not define is kept as a
 * varint unknown field rather than lost, so re-encoding still writes it. newBuilder and
 * Builder.build let a decoded value be changed and rebuilt along with its unknown fields. Both
 * fields carry the validation-required option.
 */
package com.squareup.protos.client;

import com.google.protobuf.FieldOptions;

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

public final class Signature extends Message<Signature, Signature.Builder> {
  public static final ProtoAdapter<Signature> ADAPTER = new ProtoAdapter_Signature();

  public static final FieldOptions FIELD_OPTIONS_TYPE;
  public static final FieldOptions FIELD_OPTIONS_DATA;

  private static final long serialVersionUID = 0L;

  /**
   * UNKNOWN maps to wire value 0; neither default is applied automatically, so an unset type or
   * data stays null.
   */
  public static final DataType DEFAULT_TYPE = DataType.UNKNOWN;

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Signature$DataType#ADAPTER"
  )
  public final DataType type;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
      redacted = true
  )
  public final ByteString data;

  public Signature(DataType type, ByteString data) {
    this(type, data, ByteString.EMPTY);
  }

  public Signature(DataType type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Signature)) return false;
    Signature o = (Signature) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; a computed value of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // The signature bytes are never printed, only a fixed mask when data is non-null.
    if (data != null) builder.append(", data=").append("██");
    return builder.replace(0, 2, "Signature{").append('}').toString();
  }

  private static final class ProtoAdapter_Signature extends ProtoAdapter<Signature> {
    public ProtoAdapter_Signature() {
      super(FieldEncoding.LENGTH_DELIMITED, Signature.class);
    }

    @Override
    public int encodedSize(Signature value) {
      // Must match encode: enum tag size, plus bytes tag size, plus raw unknown-field length.
      return DataType.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Signature value) throws IOException {
      DataType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Signature decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // The catch handles numbers that fromValue maps to null. Example: reading 5 for tag 1
            // stores tag 1 with VARINT value 5 as an unknown field, and type stays unset.
            try {
              builder.type(DataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public Signature redact(Signature value) {
      Builder builder = value.newBuilder();
      // Only data is cleared, so type is still visible after redaction; unknown fields are dropped
      // too, and they may include preserved enum numbers.
      builder.data = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Signature, Builder> {
    public DataType type;

    public ByteString data;

    public Builder() {
    }

    public Builder type(DataType type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public Signature build() {
      return new Signature(type, data, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries its wire number, which getValue returns for encoding.
   */
  public enum DataType implements WireEnum {
    UNKNOWN(0),

    VECTOR_V1(1);

    public static final ProtoAdapter<DataType> ADAPTER = new ProtoAdapter_DataType();

    private final int value;

    private DataType(int value) {
      this.value = value;
    }

    /**
     * Maps 0 to UNKNOWN and 1 to VECTOR_V1; any other number gives null, which the adapter turns
     * into the exception caught in decode.
     */
    public static DataType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VECTOR_V1;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter for the enum field; it resolves numbers through DataType.fromValue.
     */
    private static final class ProtoAdapter_DataType extends EnumAdapter<DataType> {
      ProtoAdapter_DataType() {
        super(DataType.class);
      }

      @Override
      protected DataType fromValue(int value) {
        return DataType.fromValue(value);
      }
    }
  }

  static {
    FIELD_OPTIONS_TYPE = new FieldOptions.Builder().squareup_validation_required(true).build();
    // data is marked both redacted and validation-required, while type is only
    // validation-required.
    FIELD_OPTIONS_DATA = new FieldOptions.Builder().redacted(true).squareup_validation_required(true).build();
  }
}
