/*
 * Holds an immutable protobuf message with a mapping type, two string ids and a mapping token. It
 * is built through its Builder and read or written by the nested adapter. The adapter walks tags 1
 * to 4 and keeps any other tag as unknown bytes, so those survive a decode followed by a
 * re-encode. The nested Type enum has its own adapter, and on decode an enum number it does not
 * know is kept as an unknown varint instead of failing. The cached hash code lives in state
 * inherited from Message.
 */
package com.squareup.protos.client.loyalty;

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

public final class LoyaltyAccountMapping extends Message<LoyaltyAccountMapping, LoyaltyAccountMapping.Builder> {
  public static final ProtoAdapter<LoyaltyAccountMapping> ADAPTER = new ProtoAdapter_LoyaltyAccountMapping();

  private static final long serialVersionUID = 0L;

  /**
   * Builder.build does not fill this in: an unset type stays null, so any reader that needs a
   * value must apply this default itself.
   */
  public static final LoyaltyAccountMapping.Type DEFAULT_TYPE = LoyaltyAccountMapping.Type.TYPE_PHONE;

  public static final String DEFAULT_RAW_ID = "";

  public static final String DEFAULT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyAccountMapping$Type#ADAPTER"
  )
  public final LoyaltyAccountMapping.Type type;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_id;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /** The token of the mapping itself, used to update it. */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_mapping_token;

  public LoyaltyAccountMapping(LoyaltyAccountMapping.Type type, String raw_id, String id, String loyalty_account_mapping_token) {
    this(type, raw_id, id, loyalty_account_mapping_token, ByteString.EMPTY);
  }

  /**
   * Takes the unknown fields as already-encoded bytes; the shorter constructor passes empty bytes,
   * so a message built that way encodes only its four known fields.
   */
  public LoyaltyAccountMapping(LoyaltyAccountMapping.Type type, String raw_id, String id, String loyalty_account_mapping_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.raw_id = raw_id;
    this.id = id;
    this.loyalty_account_mapping_token = loyalty_account_mapping_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.raw_id = raw_id;
    builder.id = id;
    builder.loyalty_account_mapping_token = loyalty_account_mapping_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyAccountMapping)) return false;
    LoyaltyAccountMapping o = (LoyaltyAccountMapping) other;
    // Unknown bytes are part of equality: two messages with the same four fields but different
    // extra tags from decoding are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(raw_id, o.raw_id)
        && Internal.equals(id, o.id)
        && Internal.equals(loyalty_account_mapping_token, o.loyalty_account_mapping_token);
  }

  @Override
  public int hashCode() {
    // A stored value of zero means the hash is not yet computed; if the formula itself comes out
    // as zero, it is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null counting as zero, so the
      // order of the fields changes the result.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (raw_id != null ? raw_id.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (loyalty_account_mapping_token != null ? loyalty_account_mapping_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (raw_id != null) builder.append(", raw_id=").append(raw_id);
    if (id != null) builder.append(", id=").append(id);
    if (loyalty_account_mapping_token != null) builder.append(", loyalty_account_mapping_token=").append(loyalty_account_mapping_token);
    // Each present field was appended with a leading comma and space, and replacing the first two
    // characters swaps that prefix for the class name. For example, only id "x" gives
    // "LoyaltyAccountMapping{id=x}", and with no fields set the empty buffer becomes
    // "LoyaltyAccountMapping{}".
    return builder.replace(0, 2, "LoyaltyAccountMapping{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyAccountMapping, Builder> {
    public LoyaltyAccountMapping.Type type;

    public String raw_id;

    public String id;

    public String loyalty_account_mapping_token;

    public Builder() {
    }

    public Builder type(LoyaltyAccountMapping.Type type) {
      this.type = type;
      return this;
    }

    public Builder raw_id(String raw_id) {
      this.raw_id = raw_id;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder loyalty_account_mapping_token(String loyalty_account_mapping_token) {
      this.loyalty_account_mapping_token = loyalty_account_mapping_token;
      return this;
    }

    @Override
    public LoyaltyAccountMapping build() {
      // No field is checked or defaulted here, so any of them may be null in the built message.
      return new LoyaltyAccountMapping(type, raw_id, id, loyalty_account_mapping_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyAccountMapping extends ProtoAdapter<LoyaltyAccountMapping> {
    ProtoAdapter_LoyaltyAccountMapping() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyAccountMapping.class);
    }

    @Override
    public int encodedSize(LoyaltyAccountMapping value) {
      // Must count exactly the bytes that encode writes, so any change to the tags or fields has
      // to be made in both methods.
      return LoyaltyAccountMapping.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.raw_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.loyalty_account_mapping_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyAccountMapping value) throws IOException {
      LoyaltyAccountMapping.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.loyalty_account_mapping_token);
      // Unknown fields are written after the known tags, as the raw bytes kept from decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyAccountMapping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once nextTag returns -1,
      // which closes this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(LoyaltyAccountMapping.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant, such as 2, is kept under tag 1 as a varint
              // unknown field and type stays null; encode then writes it back from the unknown
              // bytes.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats in the input, the later value replaces the earlier one.
          case 2: builder.raw_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.loyalty_account_mapping_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded by its wire encoding alone and stored untouched, so fields
            // this class does not know still round-trip.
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
    public LoyaltyAccountMapping redact(LoyaltyAccountMapping value) {
      // Keeps all four fields and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    TYPE_PHONE(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Returns null for any number but 1, and the adapter below depends on that null to report an
      // unknown constant.
      switch (value) {
        case 1: return TYPE_PHONE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
