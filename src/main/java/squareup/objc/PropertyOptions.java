/*
 * A Wire message holding one optional boolean, as_primitive, at tag 1, plus any unknown fields
 * read alongside it. The Builder collects the values and build makes the message. The adapter
 * writes tag 1 and then the unknown bytes, and decoding runs the same way in reverse. Equality,
 * hash and toString all cover both parts.
 */
package squareup.objc;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class PropertyOptions extends Message<PropertyOptions, PropertyOptions.Builder> {
  public static final ProtoAdapter<PropertyOptions> ADAPTER = new ProtoAdapter_PropertyOptions();

  private static final long serialVersionUID = 0L;

  /**
   * This class never applies it: an unset as_primitive stays null rather than becoming false.
   */
  public static final Boolean DEFAULT_AS_PRIMITIVE = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean as_primitive;

  public PropertyOptions(Boolean as_primitive) {
    this(as_primitive, ByteString.EMPTY);
  }

  public PropertyOptions(Boolean as_primitive, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.as_primitive = as_primitive;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.as_primitive = as_primitive;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PropertyOptions)) return false;
    PropertyOptions o = (PropertyOptions) other;
    // Internal.equals treats two nulls as equal, so two messages that are both unset and have
    // equal unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(as_primitive, o.as_primitive);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The field is combined with a multiplier of 37, and a null field adds 0.
      result = result * 37 + (as_primitive != null ? as_primitive.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (as_primitive != null) builder.append(", as_primitive=").append(as_primitive);
    // replace swaps the leading ", " for the class prefix, so true gives
    // "PropertyOptions{as_primitive=true}". When the field is null, the empty builder yields
    // "PropertyOptions{}".
    return builder.replace(0, 2, "PropertyOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PropertyOptions, Builder> {
    public Boolean as_primitive;

    public Builder() {
    }

    public Builder as_primitive(Boolean as_primitive) {
      this.as_primitive = as_primitive;
      return this;
    }

    @Override
    public PropertyOptions build() {
      return new PropertyOptions(as_primitive, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PropertyOptions extends ProtoAdapter<PropertyOptions> {
    ProtoAdapter_PropertyOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, PropertyOptions.class);
    }

    @Override
    public int encodedSize(PropertyOptions value) {
      // A null as_primitive adds no bytes. A set value adds one tag byte and one value byte, so a
      // message holding true with no unknown fields measures 2.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.as_primitive)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PropertyOptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.as_primitive);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PropertyOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier one, leaving the last value read.
          case 1: builder.as_primitive(ProtoAdapter.BOOL.decode(reader)); break;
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
    public PropertyOptions redact(PropertyOptions value) {
      Builder builder = value.newBuilder();
      // Redaction keeps as_primitive and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
