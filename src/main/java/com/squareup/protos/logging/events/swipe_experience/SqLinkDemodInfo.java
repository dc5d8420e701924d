/*
 * Represents a protocol buffer message with one optional enum field, result, at tag 1, backed by
 * the DemodResult enum whose only constant is INCOMPLETE with wire value 1. The adapter writes
 * result under tag 1 before any kept unknown bytes. Decode fills a Builder, routing tag 1 through
 * DemodResult.ADAPTER and every other tag into unknown fields. Builder.build passes result through
 * as is, so a value never set stays null and is left out of the encoding. equals, hashCode and
 * toString all consider both result and the unknown bytes.
 */
package com.squareup.protos.logging.events.swipe_experience;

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

public final class SqLinkDemodInfo extends Message<SqLinkDemodInfo, SqLinkDemodInfo.Builder> {
  public static final ProtoAdapter<SqLinkDemodInfo> ADAPTER = new ProtoAdapter_SqLinkDemodInfo();

  private static final long serialVersionUID = 0L;

  public static final SqLinkDemodInfo.DemodResult DEFAULT_RESULT = SqLinkDemodInfo.DemodResult.INCOMPLETE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo$DemodResult#ADAPTER"
  )
  public final SqLinkDemodInfo.DemodResult result;

  public SqLinkDemodInfo(SqLinkDemodInfo.DemodResult result) {
    this(result, ByteString.EMPTY);
  }

  public SqLinkDemodInfo(SqLinkDemodInfo.DemodResult result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SqLinkDemodInfo)) return false;
    SqLinkDemodInfo o = (SqLinkDemodInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.result, o.result);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the field into the unknown-field hash with multiplier 37; for example, an
      // unknown-field hash of 5 and a null result give 5 * 37 + 0 = 185.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is appended with a leading ", " that the replace below overwrites; with
    // result INCOMPLETE the text ", result=INCOMPLETE" becomes
    // "SqLinkDemodInfo{result=INCOMPLETE}".
    if (this.result != null) builder.append(", result=").append(this.result);
    return builder.replace(0, 2, "SqLinkDemodInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SqLinkDemodInfo, Builder> {
    public SqLinkDemodInfo.DemodResult result;

    public Builder() {
    }

    public Builder result(SqLinkDemodInfo.DemodResult result) {
      this.result = result;
      return this;
    }

    @Override
    public SqLinkDemodInfo build() {
      return new SqLinkDemodInfo(result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SqLinkDemodInfo extends ProtoAdapter<SqLinkDemodInfo> {
    ProtoAdapter_SqLinkDemodInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, SqLinkDemodInfo.class);
    }

    @Override
    public int encodedSize(SqLinkDemodInfo value) {
      // A null result adds 0 bytes; INCOMPLETE adds 2, one key byte for tag 1 as a varint and one
      // byte for the value 1.
      return SqLinkDemodInfo.DemodResult.ADAPTER.encodedSizeWithTag(1, value.result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SqLinkDemodInfo value) throws IOException {
      // Wire's encodeWithTag writes nothing when the value is null, so an unset result is simply
      // absent from the output.
      SqLinkDemodInfo.DemodResult.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SqLinkDemodInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.result(SqLinkDemodInfo.DemodResult.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            // The break keeps a tag-1 value from also being handled by the default branch.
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
    public SqLinkDemodInfo redact(SqLinkDemodInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; result is copied through newBuilder and kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum DemodResult implements WireEnum {
    /**
     * Wire value 1 is what goes on the wire for this constant and what fromValue maps back.
     */
    INCOMPLETE(1);

    public static final ProtoAdapter<DemodResult> ADAPTER = new ProtoAdapter_DemodResult();

    private final int value;

    DemodResult(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DemodResult fromValue(int value) {
      // Any number other than 1, including 0 and negatives, maps to null, which the adapter turns
      // into EnumConstantNotFoundException.
      switch (value) {
        case 1: return INCOMPLETE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DemodResult extends EnumAdapter<DemodResult> {
      ProtoAdapter_DemodResult() {
        super(DemodResult.class);
      }

      @Override
      protected DemodResult fromValue(int value) {
        return DemodResult.fromValue(value);
      }
    }
  }
}
