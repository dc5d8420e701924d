/*
 * A message type with no declared fields: every tag it decodes is kept as an unknown field and
 * re-emitted on encode, so equality, hashing and size depend only on those bytes. The nested
 * ReasonOption enum maps the wire numbers 1 through 6 to constants and back, and its adapter
 * decodes enum values by calling fromValue.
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

public final class Refund extends Message<Refund, Refund.Builder> {
  public static final ProtoAdapter<Refund> ADAPTER = new ProtoAdapter_Refund();

  private static final long serialVersionUID = 0L;

  /**
   * With no arguments the message is empty and its encoded size is zero.
   */
  public Refund() {
    this(ByteString.EMPTY);
  }

  public Refund(ByteString unknownFields) {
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
    if (!(other instanceof Refund)) return false;
    // With no declared fields, equality comes down to byte-for-byte equality of the unknown
    // fields.
    return unknownFields().equals(((Refund) other).unknownFields());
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
    // The buffer is always empty here, so the output is always "Refund{}".
    return builder.replace(0, 2, "Refund{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Refund, Builder> {
    public Builder() {
    }

    @Override
    public Refund build() {
      return new Refund(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Refund extends ProtoAdapter<Refund> {
    ProtoAdapter_Refund() {
      super(FieldEncoding.LENGTH_DELIMITED, Refund.class);
    }

    @Override
    public int encodedSize(Refund value) {
      // Exactly the unknown byte count, since encode writes nothing but those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Refund value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Refund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch, so whatever a sender includes is preserved and
      // written back by encode.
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
    public Refund redact(Refund value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so the redacted copy carries no data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum ReasonOption implements WireEnum {
    RETURNED_GOODS(1),
    ACCIDENTAL_CHARGE(2),
    CANCELED_ORDER(3),
    FRAUDULENT_CHARGE(4),
    OTHER_REASON(5),
    UNKNOWN_REASON(6);

    public static final ProtoAdapter<ReasonOption> ADAPTER = new ProtoAdapter_ReasonOption();

    /**
     * The number written on the wire for this constant, returned by getValue when the adapter
     * encodes it.
     */
    private final int value;

    ReasonOption(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ReasonOption fromValue(int value) {
      // 0, negative numbers and anything above 6 return null.
      switch (value) {
        case 1: return RETURNED_GOODS;
        case 2: return ACCIDENTAL_CHARGE;
        case 3: return CANCELED_ORDER;
        case 4: return FRAUDULENT_CHARGE;
        case 5: return OTHER_REASON;
        case 6: return UNKNOWN_REASON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReasonOption extends EnumAdapter<ReasonOption> {
      ProtoAdapter_ReasonOption() {
        super(ReasonOption.class);
      }

      @Override
      protected ReasonOption fromValue(int value) {
        // Shares the public lookup so code and wire decoding use one mapping.
        return ReasonOption.fromValue(value);
      }
    }
  }
}
