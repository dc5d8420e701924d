/*
 * Holds a pair of identifiers, a client object ID and the object ID it maps to, as an immutable
 * protobuf message. A Builder collects the two strings and build turns them into the message;
 * newBuilder reverses this for copy and change. The private adapter writes client_object_id under
 * tag 1 and object_id under tag 2, then any bytes kept from tags it did not recognise, and decodes
 * the same layout back into a Builder. Neither string is required here, so either side of the
 * mapping may be null.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * An association of a client object ID with an object ID.
 */
public final class CatalogIdMapping extends Message<CatalogIdMapping, CatalogIdMapping.Builder> {
  public static final ProtoAdapter<CatalogIdMapping> ADAPTER = new ProtoAdapter_CatalogIdMapping();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CLIENT_OBJECT_ID = "";

  /**
   * The default constants are not used when a field is absent; decode and build leave such a field
   * null.
   */
  public static final String DEFAULT_OBJECT_ID = "";

  /**
   * The client object ID.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_object_id;

  /**
   * The object ID mapped to client_object_id.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String object_id;

  public CatalogIdMapping(String client_object_id, String object_id) {
    this(client_object_id, object_id, ByteString.EMPTY);
  }

  /**
   * Unknown field bytes are stored with the message so encode can write them back; the
   * two-argument constructor supplies an empty ByteString.
   */
  public CatalogIdMapping(String client_object_id, String object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_object_id = client_object_id;
    this.object_id = object_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_object_id = client_object_id;
    builder.object_id = object_id;
    // Carries the unknown fields over so a changed copy does not lose data from a newer sender.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogIdMapping)) return false;
    CatalogIdMapping o = (CatalogIdMapping) other;
    // Unknown fields take part in the comparison, so equal ID pairs with different unknown data
    // are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(client_object_id, o.client_object_id)
        && Internal.equals(object_id, o.object_id);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited hashCode field with 0 meaning not yet computed, so a real hash of 0
    // is recomputed each time; fields are mixed with the 37 multiplier and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_object_id != null ? client_object_id.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_object_id != null) builder.append(", client_object_id=").append(client_object_id);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    // Replacing the leading ", " with the type name gives, for client_object_id "tmp1" and
    // object_id "X9", the text "CatalogIdMapping{client_object_id=tmp1, object_id=X9}"; with both
    // null it gives "CatalogIdMapping{}".
    return builder.replace(0, 2, "CatalogIdMapping{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogIdMapping, Builder> {
    public String client_object_id;

    public String object_id;

    public Builder() {
    }

    /**
     * The client object ID.
     */
    public Builder client_object_id(String client_object_id) {
      this.client_object_id = client_object_id;
      return this;
    }

    /**
     * The object ID mapped to client_object_id.
     */
    public Builder object_id(String object_id) {
      this.object_id = object_id;
      return this;
    }

    @Override
    public CatalogIdMapping build() {
      return new CatalogIdMapping(client_object_id, object_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogIdMapping extends ProtoAdapter<CatalogIdMapping> {
    public ProtoAdapter_CatalogIdMapping() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogIdMapping.class);
    }

    @Override
    public int encodedSize(CatalogIdMapping value) {
      // Must agree with encode field for field, since the length prefix of a nested mapping is
      // taken from this size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_object_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.object_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogIdMapping value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_object_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.object_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogIdMapping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1; a repeated tag overwrites the earlier value through the
      // setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_object_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are stored with their wire encoding so they reappear after the two
          // known fields on the next encode.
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
    public CatalogIdMapping redact(CatalogIdMapping value) {
      // Redaction removes only unknown fields; both IDs are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
