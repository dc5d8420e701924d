/*
 * Holds a protobuf message with one optional string field, unit_token, at tag 1, plus the raw
 * bytes of any fields this class does not recognise. Instances come from the nested Builder or
 * from ADAPTER's decode. ADAPTER also sizes, encodes and redacts them, and newBuilder turns an
 * instance back into a Builder so a changed copy can be built. Unknown fields survive a decode and
 * re-encode round trip, and they count in equality and hashing.
 */
package com.squareup.protos.register.api;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SelectUnitRequest extends Message<SelectUnitRequest, SelectUnitRequest.Builder> {
  /**
   * Every constructor hands this single adapter to the Message superclass, so all instances
   * serialize through it.
   */
  public static final ProtoAdapter<SelectUnitRequest> ADAPTER = new ProtoAdapter_SelectUnitRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UNIT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  public SelectUnitRequest(String unit_token) {
    this(unit_token, ByteString.EMPTY);
  }

  public SelectUnitRequest(String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    // Unknown fields are copied across so that a rebuilt copy writes them out again unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelectUnitRequest)) return false;
    SelectUnitRequest o = (SelectUnitRequest) other;
    // Unknown fields count here, so a decoded message carrying an extra field is not equal to one
    // built with the same unit_token alone. The token comparison accepts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero means not computed yet. Because the fields are final, the result is stored in the
    // superclass field and reused. A hash that really is zero is simply recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with an unknown-fields hash of 1 and a token hash of 2, the result is 1 * 37 + 2
      // = 39. A null token adds 0.
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    // Each present field is written with a leading comma and space, and replacing the first two
    // characters swaps that separator for the class name. With a null token the buffer is empty,
    // the replace range clamps to length zero, and the result is SelectUnitRequest{}.
    return builder.replace(0, 2, "SelectUnitRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SelectUnitRequest, Builder> {
    public String unit_token;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    @Override
    public SelectUnitRequest build() {
      return new SelectUnitRequest(unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SelectUnitRequest extends ProtoAdapter<SelectUnitRequest> {
    ProtoAdapter_SelectUnitRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SelectUnitRequest.class);
    }

    @Override
    public int encodedSize(SelectUnitRequest value) {
      // Wire counts zero bytes for a null field. For unit_token "abc" the size is one key byte,
      // one length byte and three UTF-8 bytes, 5 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelectUnitRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      // Unknown fields are written after the known field, so their original position in the input
      // is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelectUnitRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this length-delimited message ends, and endMessage uses it to check
      // that reading stopped exactly there.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read replaces the earlier ones.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and kept as an unknown field, so fields this
            // class does not know are carried through.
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
    public SelectUnitRequest redact(SelectUnitRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped. unit_token is not annotated as redacted, so it is
      // kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
