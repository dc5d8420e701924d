/*
 * A message type with no declared fields: every tag it reads is kept as an unknown field and
 * written back unchanged, so equality, hashing, size and encoding depend only on those bytes. The
 * nested OtherTenderType enum maps the wire numbers 1 through 4 to constants and back, and its
 * adapter decodes enum values by calling fromValue.
 */
package com.squareup.protos.client.bills;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.okio.ByteString;

public final class OtherTender extends Message<OtherTender, OtherTender.Builder> {
  public static final ProtoAdapter<OtherTender> ADAPTER = new ProtoAdapter_OtherTender();

  private static final long serialVersionUID = 0L;

  /**
   * With no arguments the message is empty and its encoded size is zero.
   */
  public OtherTender() {
    this(ByteString.EMPTY);
  }

  public OtherTender(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherTender)) return false;
    // With no declared fields, equality comes down to byte-for-byte equality of the unknown
    // fields.
    return unknownFields().equals(((OtherTender) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty here, so the output is always "OtherTender{}"; unknown bytes are
    // never printed.
    return builder.replace(0, 2, "OtherTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OtherTender, Builder> {
    public Builder() {
    }

    @Override
    public OtherTender build() {
      return new OtherTender(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherTender extends ProtoAdapter<OtherTender> {
    ProtoAdapter_OtherTender() {
      super(FieldEncoding.LENGTH_DELIMITED, OtherTender.class);
    }

    @Override
    public int encodedSize(OtherTender value) {
      // Exactly the unknown byte count, because encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OtherTender value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OtherTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch, so a decode followed by an encode re-emits every
      // field that was read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public OtherTender redact(OtherTender value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so the redacted copy carries no data at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum OtherTenderType implements WireEnum {
    THIRD_PARTY_CARD(1),
    DEBIT_OR_CREDIT(2),
    CUSTOM(3),
    MERCHANT_GIFT_CARD(4);

    public static final ProtoAdapter<OtherTenderType> ADAPTER = new ProtoAdapter_OtherTenderType();

    /**
     * The number written on the wire for this constant; getValue hands it to the adapter when
     * encoding.
     */
    private final int value;

    OtherTenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static OtherTenderType fromValue(int value) {
      // 0, negative numbers and anything above 4 return null.
      switch (value) {
        case 1: return THIRD_PARTY_CARD;
        case 2: return DEBIT_OR_CREDIT;
        case 3: return CUSTOM;
        case 4: return MERCHANT_GIFT_CARD;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_OtherTenderType extends EnumAdapter<OtherTenderType> {
      ProtoAdapter_OtherTenderType() {
        super(OtherTenderType.class);
      }

      @Override
      protected OtherTenderType fromValue(int value) {
        // Delegates to the public lookup so code and wire decoding share one mapping.
        return OtherTenderType.fromValue(value);
      }
    }
  }
}
