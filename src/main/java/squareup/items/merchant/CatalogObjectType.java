/*
 * A Wire message with no declared fields: everything decoded is kept as unknown fields, written
 * back as is on encode, and compared, hashed and sized from those bytes alone. The Builder carries
 * those bytes into a new message; the adapter converts to and from the wire form, and redact drops
 * them.
 */
package squareup.items.merchant;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CatalogObjectType extends Message<CatalogObjectType, CatalogObjectType.Builder> {
  public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

  private static final long serialVersionUID = 0L;

  public CatalogObjectType() {
    this(ByteString.EMPTY);
  }

  public CatalogObjectType(ByteString unknownFields) {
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
    if (!(other instanceof CatalogObjectType)) return false;
    return unknownFields().equals(((CatalogObjectType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, where 0 means not yet computed, so a hash that comes
    // out 0 is recomputed on each call.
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
    // The builder is empty, so replace clamps its range to nothing and the result is always
    // "CatalogObjectType{}".
    return builder.replace(0, 2, "CatalogObjectType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogObjectType, Builder> {
    public Builder() {
    }

    @Override
    public CatalogObjectType build() {
      return new CatalogObjectType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogObjectType extends ProtoAdapter<CatalogObjectType> {
    ProtoAdapter_CatalogObjectType() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObjectType.class);
    }

    @Override
    public int encodedSize(CatalogObjectType value) {
      // Only the unknown bytes count, so a message without them encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogObjectType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogObjectType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; every tag read is decoded by its wire
      // encoding and stored, keeping fields this type does not declare.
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
    public CatalogObjectType redact(CatalogObjectType value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
