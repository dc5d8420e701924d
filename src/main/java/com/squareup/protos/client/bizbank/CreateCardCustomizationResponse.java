/*
 * Holds the response to a card customization request, with a status and the customization token,
 * as an immutable Wire message, and converts it to and from the protobuf wire format. The nested
 * adapter writes tag 1 for the status, tag 2 for the token and then any unknown fields. decode
 * reverses this through a Builder. redact applies the Status adapter's own redaction to the
 * status, keeps the token and drops the unknown fields.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.client.Status;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class CreateCardCustomizationResponse extends Message<CreateCardCustomizationResponse, CreateCardCustomizationResponse.Builder> {
    /**
     * Given to the superclass by both constructors, so all encoding, decoding and redaction of
     * this type runs through it.
     */
    public static final ProtoAdapter<CreateCardCustomizationResponse> ADAPTER =
            new ProtoAdapter_CreateCardCustomizationResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Options recorded for the status field, which nothing in this class checks, so a null status
     * is still accepted.
     */
    public static final FieldOptions FIELD_OPTIONS_STATUS =
            new FieldOptions.Builder()
                    .squareup_validation_required(true)
                    .build();

    /**
     * Schema default for tag 2, which is not substituted when the token is unset, so the field
     * stays null.
     */
    public static final String DEFAULT_CUTOMIZATION_TOKEN = "";

    @WireField(
            adapter = "com.squareup.protos.client.Status#ADAPTER",
            tag = 1
    )
    public final Status status;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String cutomization_token;

    public CreateCardCustomizationResponse(Status status, String cutomization_token) {
        this(status, cutomization_token, ByteString.EMPTY);
    }

    /**
     * Keeps the status by reference and stores the token unchanged.
     */
    public CreateCardCustomizationResponse(Status status, String cutomization_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.cutomization_token = cutomization_token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = status;
        builder.cutomization_token = cutomization_token;
        // Keeps unknown fields so that a response edited through the builder still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateCardCustomizationResponse)) return false;
        CreateCardCustomizationResponse o = (CreateCardCustomizationResponse) other;
        // Two responses are equal only if their unknown fields, status and token all match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(status, o.status)
                && Internal.equals(cutomization_token, o.cutomization_token);
    }

    @Override
    public int hashCode() {
        // Computes the hash once and caches it in the inherited field. The cache treats 0 as
        // empty, so a hash of 0 is computed again on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            // Both fields go into the hash, with 0 for null and a factor of 37 between steps.
            result = result * 37 + (cutomization_token != null ? cutomization_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the status through its own toString, because this field has no redaction mark
        // here.
        if (status != null) builder.append(", status=").append(status);
        if (cutomization_token != null) builder.append(", cutomization_token=").append(cutomization_token);
        // Replaces the first ", " with the class name, so a response with no fields prints
        // CreateCardCustomizationResponse{}.
        return builder.replace(0, 2, "CreateCardCustomizationResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_CreateCardCustomizationResponse extends ProtoAdapter<CreateCardCustomizationResponse> {
        public ProtoAdapter_CreateCardCustomizationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CreateCardCustomizationResponse.class);
        }

        @Override
        public int encodedSize(CreateCardCustomizationResponse value) {
            // Must match encode: the status size under tag 1, the token size under tag 2, then the
            // raw length of the unknown fields.
            return Status.ADAPTER.encodedSizeWithTag(1, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cutomization_token)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CreateCardCustomizationResponse value) throws IOException {
            Status.ADAPTER.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cutomization_token);
            // Writes unknown fields after the known tags so that decoding and then re-encoding
            // preserves them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CreateCardCustomizationResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (;;) {
                // The loop ends when nextTag reports -1. If a tag is repeated, the value read last
                // is the one that gets stored.
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1: builder.status(Status.ADAPTER.decode(reader)); break;
                    case 2: builder.cutomization_token(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is decoded with the raw adapter for its encoding and
                        // saved as an unknown field.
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
        public CreateCardCustomizationResponse redact(CreateCardCustomizationResponse value) {
            Builder builder = value.newBuilder();
            // Redaction is delegated to the Status adapter, and the null check keeps it from being
            // called when no status is set.
            if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
            // Unknown fields are cleared because redaction cannot inspect them.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used by decode, newBuilder and redact, whose public fields those methods set
     * directly.
     */
    public static final class Builder extends Message.Builder<CreateCardCustomizationResponse, Builder> {
        public Status status;

        public String cutomization_token;

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Builder cutomization_token(String cutomization_token) {
            this.cutomization_token = cutomization_token;
            return this;
        }

        @Override
        public CreateCardCustomizationResponse build() {
            // Creates the response from the current fields together with the unknown fields
            // collected by the base builder.
            return new CreateCardCustomizationResponse(status, cutomization_token, super.buildUnknownFields());
        }
    }
}
