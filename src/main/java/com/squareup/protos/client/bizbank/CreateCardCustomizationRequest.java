/*
 * Holds a request that uploads a card customization image, with an idempotence key, the raw image
 * bytes and a MIME type string, as an immutable Wire message that converts to and from the
 * protobuf wire format. Construction goes through the constructors or Builder, and newBuilder
 * turns an instance back into a Builder. The nested adapter encodes tags 1 to 3 and then the
 * unknown fields, decodes by filling a Builder, and redacts by removing the image bytes. toString
 * never prints the image content.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CreateCardCustomizationRequest extends Message<CreateCardCustomizationRequest, CreateCardCustomizationRequest.Builder> {
    /**
     * Supplied to the superclass on construction, so every instance encodes, decodes and redacts
     * through this adapter.
     */
    public static final ProtoAdapter<CreateCardCustomizationRequest> ADAPTER =
            new ProtoAdapter_CreateCardCustomizationRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Options declared for the idempotence key in the schema. No code here enforces them, so an
     * empty key is still accepted.
     */
    public static final FieldOptions FIELD_OPTIONS_IDEMPOTENCE_KEY =
            new FieldOptions.Builder()
                    .not_empty(true)
                    .build();

    /**
     * Options for tag 2. The redacted flag matches the annotation on image_bytes, which redact and
     * toString handle.
     */
    public static final FieldOptions FIELD_OPTIONS_IMAGE_BYTES =
            new FieldOptions.Builder()
                    .squareup_validation_required(true)
                    .redacted(true)
                    .build();

    public static final String DEFAULT_IDEMPOTENCE_KEY = "";

    /**
     * Default from the schema, which is not applied automatically, so an unset image stays null
     * rather than empty.
     */
    public static final ByteString DEFAULT_IMAGE_BYTES = ByteString.EMPTY;

    public static final String DEFAULT_MIME_TYPE = "";

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String idempotence_key;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2,
            redacted = true
    )
    public final ByteString image_bytes;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String mime_type;

    /**
     * Uses ByteString.EMPTY, meaning the message starts with no unknown fields.
     */
    public CreateCardCustomizationRequest(String idempotence_key, ByteString image_bytes, String mime_type) {
        this(idempotence_key, image_bytes, mime_type, ByteString.EMPTY);
    }

    /**
     * Assigns the three fields unchanged, so null, empty or oversized values all pass through.
     */
    public CreateCardCustomizationRequest(String idempotence_key, ByteString image_bytes, String mime_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.idempotence_key = idempotence_key;
        this.image_bytes = image_bytes;
        this.mime_type = mime_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.idempotence_key = idempotence_key;
        builder.image_bytes = image_bytes;
        builder.mime_type = mime_type;
        // Copies the unknown fields into the builder so that a rebuilt message still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateCardCustomizationRequest)) return false;
        CreateCardCustomizationRequest o = (CreateCardCustomizationRequest) other;
        // Unknown fields are compared first; any difference in them makes otherwise identical
        // requests unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(idempotence_key, o.idempotence_key)
                && Internal.equals(image_bytes, o.image_bytes)
                && Internal.equals(mime_type, o.mime_type);
    }

    @Override
    public int hashCode() {
        // Uses the hash cached in the inherited field, and computes it only while that field is 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
            // The image bytes feed the hash through their own hashCode; a null image adds 0.
            result = result * 37 + (image_bytes != null ? image_bytes.hashCode() : 0);
            result = result * 37 + (mime_type != null ? mime_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (idempotence_key != null) builder.append(", idempotence_key=").append(idempotence_key);
        // Only a placeholder appears for the image, so its bytes never reach logs through
        // toString.
        if (image_bytes != null) builder.append(", image_bytes=██");
        if (mime_type != null) builder.append(", mime_type=").append(mime_type);
        // Drops the leading ", " of the first field present. With only mime_type=image/png set,
        // the output is CreateCardCustomizationRequest{mime_type=image/png}.
        return builder.replace(0, 2, "CreateCardCustomizationRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_CreateCardCustomizationRequest extends ProtoAdapter<CreateCardCustomizationRequest> {
        public ProtoAdapter_CreateCardCustomizationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CreateCardCustomizationRequest.class);
        }

        @Override
        public int encodedSize(CreateCardCustomizationRequest value) {
            // The sum has to equal what encode writes, so the size counts the full image length
            // plus the size of the unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.image_bytes)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.mime_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CreateCardCustomizationRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.image_bytes);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type);
            // Appends preserved unknown fields last, after tags 1 to 3.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CreateCardCustomizationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token opened here must be passed to endMessage after the loop to finish reading
            // this message.
            long token = reader.beginMessage();
            for (;;) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
                    // A repeated tag 2 replaces the earlier bytes, because the setter just
                    // assigns.
                    case 2: builder.image_bytes(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.mime_type(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Skips over an unrecognized tag by decoding it with its raw wire adapter
                        // and keeps the value as an unknown field.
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
        public CreateCardCustomizationRequest redact(CreateCardCustomizationRequest value) {
            // Copies everything, then nulls the image and clears the unknown fields, leaving only
            // the key and the MIME type.
            Builder builder = value.newBuilder();
            builder.image_bytes = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Filled by decode, newBuilder and redact through its public fields; the setters return this
     * for chaining.
     */
    public static final class Builder extends Message.Builder<CreateCardCustomizationRequest, Builder> {
        public String idempotence_key;

        public ByteString image_bytes;

        public String mime_type;

        public Builder idempotence_key(String idempotence_key) {
            this.idempotence_key = idempotence_key;
            return this;
        }

        public Builder image_bytes(ByteString image_bytes) {
            this.image_bytes = image_bytes;
            return this;
        }

        public Builder mime_type(String mime_type) {
            this.mime_type = mime_type;
            return this;
        }

        @Override
        public CreateCardCustomizationRequest build() {
            // Passes through unset fields as null, since nothing here requires a value.
            return new CreateCardCustomizationRequest(idempotence_key, image_bytes, mime_type, super.buildUnknownFields());
        }
    }
}
