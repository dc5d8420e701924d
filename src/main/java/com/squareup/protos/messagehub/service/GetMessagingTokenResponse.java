/*
 * Carries the reply to a messaging-token request: a status flag, a domain name, four secret
 * credentials and a recent-activity flag, serialized with the Wire runtime. Values travel from a
 * Builder through build() into an immutable instance. The nested adapter writes the set fields
 * under tags 1 to 7 followed by any unknown bytes, and reads them back into a new Builder until
 * the input ends. redact and toString both treat api_key, app_id, hmac_token and
 * device_look_up_token as secret, so adding a secret field means updating the annotation, redact
 * and toString together.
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

public final class GetMessagingTokenResponse
        extends Message<GetMessagingTokenResponse, GetMessagingTokenResponse.Builder> {
    /**
     * Shared adapter that the constructors register with Message and that all encoding and
     * decoding of this type goes through.
     */
    public static final ProtoAdapter<GetMessagingTokenResponse> ADAPTER = new ProtoAdapter_GetMessagingTokenResponse();
    private static final long serialVersionUID = 0L;
    public static final FieldOptions FIELD_OPTIONS_API_KEY = new FieldOptions.Builder().redacted(true).build();
    public static final FieldOptions FIELD_OPTIONS_APP_ID = new FieldOptions.Builder().redacted(true).build();
    public static final FieldOptions FIELD_OPTIONS_HMAC_TOKEN = new FieldOptions.Builder().redacted(true).build();
    public static final FieldOptions FIELD_OPTIONS_DEVICE_LOOK_UP_TOKEN = new FieldOptions.Builder().redacted(true).build();
    /**
     * These defaults are not applied anywhere shown here. An absent status or recent_active
     * decodes to null, not false, so callers must check for null before unboxing.
     */
    public static final Boolean DEFAULT_STATUS = false;
    public static final String DEFAULT_DOMAIN_NAME = "";
    public static final String DEFAULT_API_KEY = "";
    public static final String DEFAULT_APP_ID = "";
    public static final String DEFAULT_HMAC_TOKEN = "";
    public static final Boolean DEFAULT_RECENT_ACTIVE = false;
    public static final String DEFAULT_DEVICE_LOOK_UP_TOKEN = "";
    /**
     * Outcome flag of the request. Being a boxed Boolean, it can be unset, which is different from
     * false.
     */
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 1
    )
    public final Boolean status;
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String domain_name;
    /**
     * The access data for Conversations API
     */

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 3
    )
    public final String api_key;
    /**
     * The access data for Messaging API
     */

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 4
    )
    public final String app_id;
    /**
     * Secret HMAC value; toString masks it and redact clears it.
     */
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 5
    )
    public final String hmac_token;
    /**
     * Boolean flag written under tag 6; a null value is left out of the encoding.
     */
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean recent_active;
    /**
     * Secret lookup token under tag 7, treated like the other redacted fields.
     */
    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            tag = 7
    )
    public final String device_look_up_token;

    /**
     * Builds a message with no unknown fields.
     */
    public GetMessagingTokenResponse(Boolean status, String domain_name, String api_key, String app_id,
                                     String hmac_token, Boolean recent_active, String device_look_up_token) {
        this(status, domain_name, api_key, app_id, hmac_token, recent_active, device_look_up_token, ByteString.EMPTY);
    }

    public GetMessagingTokenResponse(Boolean status, String domain_name, String api_key, String app_id,
                                     String hmac_token, Boolean recent_active, String device_look_up_token, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown bytes; the unknown bytes are written
        // again on encode.
        super(ADAPTER, unknownFields);
        this.status = status;
        this.domain_name = domain_name;
        this.api_key = api_key;
        this.app_id = app_id;
        this.hmac_token = hmac_token;
        this.recent_active = recent_active;
        this.device_look_up_token = device_look_up_token;
    }

    /**
     * Copies all seven fields and the unknown fields into a new Builder, so redact can change a
     * copy without touching this immutable instance.
     */
    public GetMessagingTokenResponse.Builder newBuilder() {
        GetMessagingTokenResponse.Builder builder = new GetMessagingTokenResponse.Builder();
        builder.status = status;
        builder.domain_name = domain_name;
        builder.api_key = api_key;
        builder.app_id = app_id;
        builder.hmac_token = hmac_token;
        builder.recent_active = recent_active;
        builder.device_look_up_token = device_look_up_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetMessagingTokenResponse)) {
            return false;
        } else {
            GetMessagingTokenResponse o = (GetMessagingTokenResponse) other;
            // Returns false as soon as the unknown bytes or any of the seven fields differ.
            // Internal.equals matches null with null, so two messages with the same fields unset
            // are equal.
            return !unknownFields().equals(o.unknownFields())
                    || !Internal.equals(this.status, o.status)
                    || !Internal.equals(this.domain_name, o.domain_name)
                    || !Internal.equals(this.api_key, o.api_key)
                    || !Internal.equals(this.app_id, o.app_id)
                    || !Internal.equals(this.hmac_token, o.hmac_token)
                    || !Internal.equals(this.recent_active, o.recent_active)
                    || !Internal.equals(this.device_look_up_token, o.device_look_up_token) ? false : true;
        }
    }

    /**
     * The hash is computed once and stored in the inherited hashCode field. A computed value of 0
     * looks uncached, so it is recomputed each time, with the same result.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Each field folds in with a factor of 37, in declaration order. A null field adds 0,
            // so unset fields still shift the earlier terms.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.domain_name != null ? this.domain_name.hashCode() : 0);
            result = result * 37 + (this.api_key != null ? this.api_key.hashCode() : 0);
            result = result * 37 + (this.app_id != null ? this.app_id.hashCode() : 0);
            result = result * 37 + (this.hmac_token != null ? this.hmac_token.hashCode() : 0);
            result = result * 37 + (this.recent_active != null ? this.recent_active.hashCode() : 0);
            result = result * 37 + (this.device_look_up_token != null ? this.device_look_up_token.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }
        if (this.domain_name != null) {
            builder.append(", domain_name=").append(this.domain_name);
        }
        if (this.api_key != null) {
            // The four secret fields print a fixed mask whenever they are non-null, so their
            // values never reach logs through toString.
            builder.append(", api_key=\u2588\u2588");
        }
        if (this.app_id != null) {
            builder.append(", app_id=\u2588\u2588");
        }
        if (this.hmac_token != null) {
            builder.append(", hmac_token=\u2588\u2588");
        }
        if (this.recent_active != null) {
            builder.append(", recent_active=").append(this.recent_active);
        }
        if (this.device_look_up_token != null) {
            builder.append(", device_look_up_token=\u2588\u2588");
        }

        // Drops the ", " that starts the first entry. For example, with status true and
        // domain_name "d" set, the result is "GetMessagingTokenResponse{status=true,
        // domain_name=d}"; with nothing set, it is "GetMessagingTokenResponse{}".
        return builder.replace(0, 2, "GetMessagingTokenResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_GetMessagingTokenResponse extends ProtoAdapter<GetMessagingTokenResponse> {
        public ProtoAdapter_GetMessagingTokenResponse() {
            super(FieldEncoding.LENGTH_DELIMITED,
                    GetMessagingTokenResponse.class);
        }

        /**
         * Sum of each field's tagged size plus the raw unknown bytes. It has to match what encode
         * writes, field for field.
         */
        public int encodedSize(GetMessagingTokenResponse value) {
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.api_key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.hmac_token)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.recent_active)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.device_look_up_token)
                    + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order. Null fields produce no bytes, and the unknown
         * bytes go last.
         */
        public void encode(ProtoWriter writer, GetMessagingTokenResponse value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.api_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hmac_token);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.recent_active);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.device_look_up_token);
            writer.writeBytes(value.unknownFields());
        }

        public GetMessagingTokenResponse decode(ProtoReader reader) throws IOException {
            GetMessagingTokenResponse.Builder builder = new GetMessagingTokenResponse.Builder();
            // Opens the message bounds. endMessage with the same token closes them before build.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 from nextTag signals the end of this message's bytes and returns the built
                // result.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value because each setter just
                        // assigns.
                        builder.status(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.domain_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.api_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.app_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.hmac_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.recent_active(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.device_look_up_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Tags outside 1 to 7 are decoded by their wire type and kept as unknown
                    // fields, so they are written back on encode.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Nulls the four credential fields but keeps status, domain_name and recent_active. The
         * unknown bytes are cleared as well, since their contents are not known.
         */
        public GetMessagingTokenResponse redact(GetMessagingTokenResponse value) {
            GetMessagingTokenResponse.Builder builder = value.newBuilder();
            builder.api_key = null;
            builder.app_id = null;
            builder.hmac_token = null;
            builder.device_look_up_token = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart filled by decode and newBuilder through its public fields. Each setter
     * returns the builder for chaining.
     */
    public static final class Builder extends Message.Builder<GetMessagingTokenResponse, GetMessagingTokenResponse.Builder> {
        public Boolean status;
        public String domain_name;
        public String api_key;
        public String app_id;
        public String hmac_token;
        public Boolean recent_active;
        public String device_look_up_token;

        public Builder() {
        }

        public GetMessagingTokenResponse.Builder status(Boolean status) {
            this.status = status;
            return this;
        }

        public GetMessagingTokenResponse.Builder domain_name(String domain_name) {
            this.domain_name = domain_name;
            return this;
        }

        /**
         * The access data for Conversations API
         */
        public GetMessagingTokenResponse.Builder api_key(String api_key) {
            this.api_key = api_key;
            return this;
        }

        /**
         * The access data for Messaging API
         */
        public GetMessagingTokenResponse.Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public GetMessagingTokenResponse.Builder hmac_token(String hmac_token) {
            this.hmac_token = hmac_token;
            return this;
        }

        public GetMessagingTokenResponse.Builder recent_active(Boolean recent_active) {
            this.recent_active = recent_active;
            return this;
        }

        public GetMessagingTokenResponse.Builder device_look_up_token(String device_look_up_token) {
            this.device_look_up_token = device_look_up_token;
            return this;
        }

        public GetMessagingTokenResponse build() {
            // Passes the collected fields and any added unknown fields to the full constructor.
            // The builder's fields are copied into a new immutable message.
            return new GetMessagingTokenResponse(status, domain_name, api_key, app_id, hmac_token,
                    recent_active, device_look_up_token, super.buildUnknownFields());
        }
    }
}
