/*
 * Defines an immutable message that identifies a client installation by a Product, a Device and an
 * application identifier string, with the Wire adapter that converts it to and from bytes. Its
 * tags are 2, 3 and 4. During decode, tag 1 and any other unlisted tag are stored as unknown
 * fields, which encode writes back after the known fields. Redaction recurses into product and
 * device through their own adapters and drops the unknown fields.
 */
package com.squareup.protos.agenda;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.client.Device;
import com.squareup.protos.common.client.Product;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ClientInstallationIdentity
    extends Message<ClientInstallationIdentity, ClientInstallationIdentity.Builder> {
  public static final ProtoAdapter<ClientInstallationIdentity> ADAPTER = new ProtoAdapter_ClientInstallationIdentity();

  private static final long serialVersionUID = 0L;

  /**
   * Option data marking product as required; neither build nor decode enforces it, so an identity
   * with a null product can still be built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_PRODUCT = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_DEVICE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Not applied by build: an absent tag 4 leaves the identifier null rather than this default.
   */
  public static final String DEFAULT_FULLY_QUALIFIED_APPLICATION_IDENTIFIER = "";

  /**
   * Numbering starts at tag 2, since tag 1 has no field in this class.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.client.Product#ADAPTER"
  )
  public final Product product;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.client.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fully_qualified_application_identifier;

  /**
   * Same as the full constructor, with ByteString.EMPTY as the unknown fields.
   */
  public ClientInstallationIdentity(Product product, Device device,
      String fully_qualified_application_identifier) {
    this(product, device, fully_qualified_application_identifier, ByteString.EMPTY);
  }

  public ClientInstallationIdentity(Product product, Device device,
      String fully_qualified_application_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product = product;
    this.device = device;
    this.fully_qualified_application_identifier = fully_qualified_application_identifier;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.product = product;
    builder.device = device;
    builder.fully_qualified_application_identifier = fully_qualified_application_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientInstallationIdentity)) return false;
    ClientInstallationIdentity o = (ClientInstallationIdentity) other;
    // Compares the preserved unknown bytes first, then each field through Internal.equals, which
    // treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(product, o.product)
        && Internal.equals(device, o.device)
        && Internal.equals(fully_qualified_application_identifier, o.fully_qualified_application_identifier);
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed hash. Otherwise the value is unknownFields' hash, then for each
    // field multiplied by 37 plus that field's hash, or 0 when the field is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product != null ? product.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (fully_qualified_application_identifier != null ? fully_qualified_application_identifier.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product != null) builder.append(", product=").append(product);
    if (device != null) builder.append(", device=").append(device);
    if (fully_qualified_application_identifier != null) builder.append(", fully_qualified_application_identifier=").append(fully_qualified_application_identifier);
    // For example, with only device set, the buffer holds ", device=..." and becomes
    // "ClientInstallationIdentity{device=...}"; with nothing set, the result is
    // "ClientInstallationIdentity{}".
    return builder.replace(0, 2, "ClientInstallationIdentity{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientInstallationIdentity extends ProtoAdapter<ClientInstallationIdentity> {
    public ProtoAdapter_ClientInstallationIdentity() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientInstallationIdentity.class);
    }

    @Override
    public int encodedSize(ClientInstallationIdentity value) {
      // Each term is zero for a null field, so an identity with no fields set is sized by its
      // unknown-field bytes alone.
      return Product.ADAPTER.encodedSizeWithTag(2, value.product)
          + Device.ADAPTER.encodedSizeWithTag(3, value.device)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.fully_qualified_application_identifier)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientInstallationIdentity value) throws IOException {
      Product.ADAPTER.encodeWithTag(writer, 2, value.product);
      Device.ADAPTER.encodeWithTag(writer, 3, value.device);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fully_qualified_application_identifier);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientInstallationIdentity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be matched by endMessage after the loop; nextTag returns
      // -1 once this message's bytes are consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.product(Product.ADAPTER.decode(reader)); break;
          case 3: builder.device(Device.ADAPTER.decode(reader)); break;
          case 4: builder.fully_qualified_application_identifier(ProtoAdapter.STRING.decode(reader)); break;
          // A tag 1 from the input lands here: a varint under tag 1 is kept as unknown field (1,
          // VARINT, value) and re-emitted by encode.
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
    public ClientInstallationIdentity redact(ClientInstallationIdentity value) {
      // newBuilder copies every field and the unknown bytes. Product and device are then swapped
      // for their redacted forms when present, and the unknown bytes are cleared before building.
      Builder builder = value.newBuilder();
      if (builder.product != null) builder.product = Product.ADAPTER.redact(builder.product);
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters store the value as given and return this for chaining. Build hands the three fields
   * and buildUnknownFields to the full constructor without validation.
   */
  public static final class Builder extends Message.Builder<ClientInstallationIdentity, Builder> {
    public Product product;

    public Device device;

    public String fully_qualified_application_identifier;

    public Builder() {
    }

    public Builder product(Product product) {
      this.product = product;
      return this;
    }

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder fully_qualified_application_identifier(
        String fully_qualified_application_identifier) {
      this.fully_qualified_application_identifier = fully_qualified_application_identifier;
      return this;
    }

    @Override
    public ClientInstallationIdentity build() {
      return new ClientInstallationIdentity(product, device, fully_qualified_application_identifier, super.buildUnknownFields());
    }
  }
}
