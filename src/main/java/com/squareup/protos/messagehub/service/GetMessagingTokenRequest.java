/*
 * Holds the request for obtaining messaging tokens and converts it to and from the protobuf wire
 * format through the Wire runtime. Callers fill a Builder, whose build() passes the fields plus
 * any collected unknown fields to the full constructor. The nested adapter's encode writes each
 * set field under tags 1 to 5 and then the unknown bytes, and decode reverses this by filling a
 * fresh Builder. Instances are immutable, so equals, hashCode and toString read only final fields.
 * The tag numbers hard-coded in the adapter repeat those in each field's @WireField annotation, so
 * a change to one must be made in both.
 */
package com.squareup.protos.messagehub.service;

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

public final class GetMessagingTokenRequest
        extends Message<GetMessagingTokenRequest, GetMessagingTokenRequest.Builder> {
    /**
     * One adapter instance is shared by every message of this type; both constructors hand it to
     * Message through super, and encoding and decoding go through it.
     */
    public static final ProtoAdapter<GetMessagingTokenRequest> ADAPTER = new ProtoAdapter_GetMessagingTokenRequest();
    private static final long serialVersionUID = 0L;
    public static final FieldOptions FIELD_OPTIONS_EMAIL_FOR_HMAC = new FieldOptions.Builder().redacted(true).build();
    public static final FieldOptions FIELD_OPTIONS_DEVICE_PUSH_TOKEN = new FieldOptions.Builder().redacted(true).build();
    public static final SDKType DEFAULT_SDK_TYPE = SDKType.IOS;
    /**
     * Neither the constructors nor decode apply these defaults, so a field missing from the input
     * stays null rather than taking one of these values.
     */
    public static final String DEFAULT_UNIT_TOKEN = "";
    public static final String DEFAULT_EMAIL_FOR_HMAC = "";
    public static final String DEFAULT_CLIENT_SLUG = "";
    public static final String DEFAULT_DEVICE_PUSH_TOKEN = "";
    /**
     * The access data for Conversations API (Unit token)
     */
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String unit_token;
    /**
     * Email used for the hmac identity
     */

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 2
    )
    public final String email_for_hmac;
    /**
     * Used for identifying where the hmac generation should be done for Conversations API
     */

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String client_slug;
    /**
     * Used for identifying where the hmac generation should be done for Conversations API
     */

    @WireField(
            adapter = "com.squareup.protos.messagehub.service.SDKType#ADAPTER",
            tag = 4
    )
    public final SDKType sdk_type;
    /**
     * The access data for Messaging API
     * device push token that could be used to call messaging APIs
     */

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 5
    )
    public final String device_push_token;

    /**
     * Convenience form for messages built in code, with no unknown fields carried.
     */
    public GetMessagingTokenRequest(String unit_token, String email_for_hmac, String client_slug, SDKType sdk_type,
                                    String device_push_token) {
        this(unit_token, email_for_hmac, client_slug, sdk_type, device_push_token, ByteString.EMPTY);
    }

    public GetMessagingTokenRequest(String unit_token, String email_for_hmac, String client_slug, SDKType sdk_type,
                                    String device_push_token, ByteString unknownFields) {
        // The unknown-field bytes are kept so that fields from a newer schema survive a decode and
        // re-encode round trip.
        super(ADAPTER, unknownFields);
        this.unit_token = unit_token;
        this.email_for_hmac = email_for_hmac;
        this.client_slug = client_slug;
        this.sdk_type = sdk_type;
        this.device_push_token = device_push_token;
    }

    /**
     * Copies every field and the unknown fields, so newBuilder().build() equals the original;
     * redact depends on this copy before nulling fields.
     */
    public GetMessagingTokenRequest.Builder newBuilder() {
        GetMessagingTokenRequest.Builder builder = new GetMessagingTokenRequest.Builder();
        builder.unit_token = unit_token;
        builder.email_for_hmac = email_for_hmac;
        builder.client_slug = client_slug;
        builder.sdk_type = sdk_type;
        builder.device_push_token = device_push_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetMessagingTokenRequest)) {
            return false;
        } else {
            GetMessagingTokenRequest o = (GetMessagingTokenRequest) other;
            // Any difference makes the expression false. The unknown bytes are compared first, so
            // two messages with the same fields but different unknown bytes are not equal.
            // Internal.equals treats two nulls as equal.
            return !unknownFields().equals(o.unknownFields())
                    || !Internal.equals(this.unit_token, o.unit_token)
                    || !Internal.equals(this.email_for_hmac, o.email_for_hmac)
                    || !Internal.equals(this.client_slug, o.client_slug)
                    || !Internal.equals(this.sdk_type, o.sdk_type)
                    || !Internal.equals(this.device_push_token, o.device_push_token) ? false : true;
        }
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If a
     * real hash happens to be 0, it is recomputed on every call, which costs time but gives the
     * same value.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Starting from the unknown fields and folding in each field times 37 keeps the result
            // consistent with equals. A null field adds 0, and int overflow simply wraps.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.unit_token != null ? this.unit_token.hashCode() : 0);
            result = result * 37 + (this.email_for_hmac != null ? this.email_for_hmac.hashCode() : 0);
            result = result * 37 + (this.client_slug != null ? this.client_slug.hashCode() : 0);
            result = result * 37 + (this.sdk_type != null ? this.sdk_type.hashCode() : 0);
            result = result * 37 + (this.device_push_token != null ? this.device_push_token.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.unit_token != null) {
            builder.append(", unit_token=").append(this.unit_token);
        }
        if (this.email_for_hmac != null) {
            // Sensitive fields print only a fixed mask and never their value, so logs do not
            // expose them.
            builder.append(", email_for_hmac=\u2588\u2588");
        }
        if (this.client_slug != null) {
            builder.append(", client_slug=").append(this.client_slug);
        }
        if (this.sdk_type != null) {
            builder.append(", sdk_type=").append(this.sdk_type);
        }
        if (this.device_push_token != null) {
            builder.append(", device_push_token=\u2588\u2588");
        }

        // Every entry starts with ", ", so replacing the first two characters drops the leading
        // separator. For example, with only unit_token "u1" set, the result is
        // "GetMessagingTokenRequest{unit_token=u1}". With nothing set, replace clamps to the empty
        // buffer and yields "GetMessagingTokenRequest{}".
        return builder.replace(0, 2, "GetMessagingTokenRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_GetMessagingTokenRequest extends ProtoAdapter<GetMessagingTokenRequest> {
        public ProtoAdapter_GetMessagingTokenRequest() {
            // LENGTH_DELIMITED is how the message is framed when it is embedded as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED,
                    GetMessagingTokenRequest.class);
        }

        /**
         * Must count exactly the bytes that encode writes. In Wire, a null field adds 0 here and
         * is skipped by encode, and the unknown bytes are counted raw because they are written
         * as-is.
         */
        public int encodedSize(GetMessagingTokenRequest value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_for_hmac)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_slug)
                    + SDKType.ADAPTER.encodedSizeWithTag(4, value.sdk_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_push_token)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetMessagingTokenRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_for_hmac);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_slug);
            SDKType.ADAPTER.encodeWithTag(writer, 4, value.sdk_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_push_token);
            // Unknown bytes are appended after the known fields, already tagged, so they need no
            // extra framing.
            writer.writeBytes(value.unknownFields());
        }

        public GetMessagingTokenRequest decode(ProtoReader reader) throws IOException {
            GetMessagingTokenRequest.Builder builder = new GetMessagingTokenRequest.Builder();
            // The token from beginMessage must be passed back to endMessage to close this
            // message's bounds.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, which is the only way
                // out of the loop.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // If a tag repeats, each setter call overwrites the previous value, so the
                        // last occurrence wins.
                        builder.unit_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.email_for_hmac(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.client_slug(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // A number that is not a known SDKType makes the enum adapter throw.
                        // Instead of failing, the raw number is stored as a VARINT unknown field
                        // under tag 4 and sdk_type stays null. For example, an input value of 3 is
                        // kept and re-encoded unchanged.
                        try {
                            builder.sdk_type(SDKType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        builder.device_push_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding does not lose them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Returns a copy that is safe to log or share, with the two redacted fields set to null.
         */
        public GetMessagingTokenRequest redact(GetMessagingTokenRequest value) {
            GetMessagingTokenRequest.Builder builder = value.newBuilder();
            builder.email_for_hmac = null;
            builder.device_push_token = null;
            // Unknown fields are dropped too, because their contents cannot be checked for
            // sensitive data.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields that decode and newBuilder set directly. The setters
     * exist for chained calls.
     */
    public static final class Builder extends Message.Builder<GetMessagingTokenRequest, GetMessagingTokenRequest.Builder> {
        public String unit_token;
        public String email_for_hmac;
        public String client_slug;
        public SDKType sdk_type;
        public String device_push_token;

        public Builder() {
        }

        /**
         * The access data for Conversations API (Unit token)
         */
        public GetMessagingTokenRequest.Builder unit_token(String unit_token) {
            this.unit_token = unit_token;
            return this;
        }

        /**
         * Email used for the hmac identity
         */
        public GetMessagingTokenRequest.Builder email_for_hmac(String email_for_hmac) {
            this.email_for_hmac = email_for_hmac;
            return this;
        }

        /**
         * Used for identifying where the hmac generation should be done for Conversations API
         */
        public GetMessagingTokenRequest.Builder client_slug(String client_slug) {
            this.client_slug = client_slug;
            return this;
        }

        /**
         * Used for identifying where the hmac generation should be done for Conversations API
         */
        public GetMessagingTokenRequest.Builder sdk_type(SDKType sdk_type) {
            this.sdk_type = sdk_type;
            return this;
        }

        /**
         * The access data for Messaging API
         * device push token that could be used to call messaging APIs
         */
        public GetMessagingTokenRequest.Builder device_push_token(String device_push_token) {
            this.device_push_token = device_push_token;
            return this;
        }

        public GetMessagingTokenRequest build() {
            // buildUnknownFields supplies the unknown fields gathered through addUnknownField or
            // addUnknownFields, or none if neither was called.
            return new GetMessagingTokenRequest(unit_token, email_for_hmac, client_slug, sdk_type, device_push_token,
                    super.buildUnknownFields());
        }
    }
}
