/*
 * Models a merchant summary, holding two customer counts and an attribute schema, and converts it
 * to and from the protobuf wire format. The message is immutable, and changes go through
 * newBuilder and build. The nested adapter encodes tags 1 to 3 in order followed by any unknown
 * bytes, decodes by filling a Builder, and redacts by passing the attribute schema through its own
 * adapter and clearing unknown fields. Every field may be null, meaning absent on the wire.
 */
package com.squareup.protos.client.rolodex;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Merchant extends Message<Merchant, Merchant.Builder> {
  public static final ProtoAdapter<Merchant> ADAPTER = new ProtoAdapter_Merchant();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NUM_CUSTOMERS = "";

  /**
   * Schema default for manual_customer_count. Nothing in this class writes it into a null field,
   * so an unset count reads as null.
   */
  public static final Integer DEFAULT_MANUAL_CUSTOMER_COUNT = 0;

  /**
   * Tag 1 int32 count. A null value writes nothing, while 0 is written as a present field.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_customers;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer manual_customer_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema#ADAPTER"
  )
  public final AttributeSchema attribute_schema;

  /**
   * Shortcut for a merchant with no unknown fields.
   */
  public Merchant(Integer num_customers, Integer manual_customer_count, AttributeSchema attribute_schema) {
    this(num_customers, manual_customer_count, attribute_schema, ByteString.EMPTY);
  }

  public Merchant(Integer num_customers, Integer manual_customer_count, AttributeSchema attribute_schema, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.num_customers = num_customers;
    this.manual_customer_count = manual_customer_count;
    this.attribute_schema = attribute_schema;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.num_customers = num_customers;
    builder.manual_customer_count = manual_customer_count;
    builder.attribute_schema = attribute_schema;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Merchant)) return false;
    Merchant o = (Merchant) other;
    // Uses field-by-field Internal.equals, so a null count and a count of 0 make two merchants
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(num_customers, o.num_customers)
        && Internal.equals(manual_customer_count, o.manual_customer_count)
        && Internal.equals(attribute_schema, o.attribute_schema);
  }

  @Override
  public int hashCode() {
    // Cached hash where zero means uncomputed. With num_customers 3 and the other fields null, the
    // result is ((u * 37 + 3) * 37 + 0) * 37 + 0, where u is the unknown-fields hash.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (num_customers != null ? num_customers.hashCode() : 0);
      result = result * 37 + (manual_customer_count != null ? manual_customer_count.hashCode() : 0);
      result = result * 37 + (attribute_schema != null ? attribute_schema.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (num_customers != null) builder.append(", num_customers=").append(num_customers);
    if (manual_customer_count != null) builder.append(", manual_customer_count=").append(manual_customer_count);
    if (attribute_schema != null) builder.append(", attribute_schema=").append(attribute_schema);
    // The replace swaps the first field's ", " for the prefix. A merchant with
    // manual_customer_count 2 prints "Merchant{manual_customer_count=2}", and one with no fields
    // prints "Merchant{}".
    return builder.replace(0, 2, "Merchant{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Merchant, Builder> {
    public Integer num_customers;

    public Integer manual_customer_count;

    public AttributeSchema attribute_schema;

    public Builder() {
    }

    public Builder num_customers(Integer num_customers) {
      this.num_customers = num_customers;
      return this;
    }

    public Builder manual_customer_count(Integer manual_customer_count) {
      this.manual_customer_count = manual_customer_count;
      return this;
    }

    public Builder attribute_schema(AttributeSchema attribute_schema) {
      this.attribute_schema = attribute_schema;
      return this;
    }

    @Override
    public Merchant build() {
      return new Merchant(num_customers, manual_customer_count, attribute_schema, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Merchant extends ProtoAdapter<Merchant> {
    ProtoAdapter_Merchant() {
      super(FieldEncoding.LENGTH_DELIMITED, Merchant.class);
    }

    @Override
    public int encodedSize(Merchant value) {
      // Adds the tagged sizes of both counts, the nested schema and the unknown bytes. It must
      // cover exactly the fields encode writes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.num_customers)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.manual_customer_count)
          + AttributeSchema.ADAPTER.encodedSizeWithTag(3, value.attribute_schema)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Merchant value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_customers);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.manual_customer_count);
      AttributeSchema.ADAPTER.encodeWithTag(writer, 3, value.attribute_schema);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Merchant decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. Each known tag calls its
      // setter, so a repeated tag keeps the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.num_customers(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.manual_customer_count(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.attribute_schema(AttributeSchema.ADAPTER.decode(reader)); break;
          // Unknown tags are preserved with their wire encoding and written back by encode after
          // the known fields.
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
    public Merchant redact(Merchant value) {
      Builder builder = value.newBuilder();
      // Only the nested schema is redacted through its adapter. Both counts pass through
      // unchanged, and unknown fields are cleared.
      if (builder.attribute_schema != null) builder.attribute_schema = AttributeSchema.ADAPTER.redact(builder.attribute_schema);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
