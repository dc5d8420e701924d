/*
 * Holds a request that confirms a card issue, made of a card issue token, a shipping address and a
 * customization token, as an immutable Wire message, and converts it to and from the protobuf wire
 * format. Instances come from the constructors or from Builder, and newBuilder copies an instance
 * back into a Builder for edits. The nested adapter writes tags 1 to 3 and then any unknown
 * fields, and decode rebuilds a message through a Builder. Its redact returns a copy with the
 * shipping address removed. equals and hashCode include the unknown fields, and toString hides the
 * address.
 */
package com.squareup.protos.client.bizbank;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.location.GlobalAddress;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class ConfirmIssueCardRequest extends Message<ConfirmIssueCardRequest, ConfirmIssueCardRequest.Builder> {
    /**
     * Passed to the superclass by both constructors, so this single adapter performs encoding,
     * decoding and redaction for every instance.
     */
    public static final ProtoAdapter<ConfirmIssueCardRequest> ADAPTER =
            new ProtoAdapter_ConfirmIssueCardRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Records the options declared for tag 1 in the schema, but nothing in this class reads them,
     * so the constructors still accept an empty or null token.
     */
    public static final FieldOptions FIELD_OPTIONS_CARD_ISSUE_TOKEN =
            new FieldOptions.Builder()
                    .not_empty(true)
                    .build();

    /**
     * Options for tag 2. The redacted flag matches redacted = true on the field annotation, and
     * redact and toString act on that flag.
     */
    public static final FieldOptions FIELD_OPTIONS_SHIPPING_ADDRESS =
            new FieldOptions.Builder()
                    .squareup_validation_required(true)
                    .redacted(true)
                    .build();

    /**
     * Schema default only: constructors and build never substitute it, so an unset token stays
     * null.
     */
    public static final String DEFAULT_CARD_ISSUE_TOKEN = "";

    public static final String DEFAULT_CUSTOMIZATION_TOKEN = "";

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String card_issue_token;

    @WireField(
            adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
            tag = 2,
            redacted = true
    )
    public final GlobalAddress shipping_address;

    @WireField(
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String customization_token;

    public ConfirmIssueCardRequest(String card_issue_token, GlobalAddress shipping_address, String customization_token) {
        this(card_issue_token, shipping_address, customization_token, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no validation; the other constructor and build both end up
     * here.
     */
    public ConfirmIssueCardRequest(String card_issue_token, GlobalAddress shipping_address, String customization_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card_issue_token = card_issue_token;
        this.shipping_address = shipping_address;
        this.customization_token = customization_token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.card_issue_token = card_issue_token;
        builder.shipping_address = shipping_address;
        builder.customization_token = customization_token;
        // Carries unknown fields over, so a message edited through the builder still writes them
        // on encode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfirmIssueCardRequest)) return false;
        ConfirmIssueCardRequest o = (ConfirmIssueCardRequest) other;
        // Unknown fields count toward equality, so two requests with the same three fields but
        // different unrecognized tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(card_issue_token, o.card_issue_token)
                && Internal.equals(shipping_address, o.shipping_address)
                && Internal.equals(customization_token, o.customization_token);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null field contributes 0, and multiplying by 37 at each step makes the order of
            // the fields matter.
            result = result * 37 + (card_issue_token != null ? card_issue_token.hashCode() : 0);
            result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
            result = result * 37 + (customization_token != null ? customization_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (card_issue_token != null) builder.append(", card_issue_token=").append(card_issue_token);
        // The address value is never printed; only a placeholder shows that it is set.
        if (shipping_address != null) builder.append(", shipping_address=██");
        if (customization_token != null) builder.append(", customization_token=").append(customization_token);
        // Every part begins with ", ", and replacing the first two characters swaps that separator
        // for the class name. For example, a request with only customization_token=x gives
        // ConfirmIssueCardRequest{customization_token=x}. If all fields are null, replace clamps
        // on the empty builder and the result is ConfirmIssueCardRequest{}.
        return builder.replace(0, 2, "ConfirmIssueCardRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ConfirmIssueCardRequest extends ProtoAdapter<ConfirmIssueCardRequest> {
        public ProtoAdapter_ConfirmIssueCardRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ConfirmIssueCardRequest.class);
        }

        @Override
        public int encodedSize(ConfirmIssueCardRequest value) {
            // Must stay in step with encode, using the same adapters and tags, plus the raw byte
            // length of the preserved unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_issue_token)
                    + GlobalAddress.ADAPTER.encodedSizeWithTag(2, value.shipping_address)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.customization_token)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConfirmIssueCardRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_issue_token);
            GlobalAddress.ADAPTER.encodeWithTag(writer, 2, value.shipping_address);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.customization_token);
            // Unknown fields go after the known tags, so re-encoding a decoded message keeps tags
            // that this class does not recognize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConfirmIssueCardRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage must be handed back to endMessage to close this
            // message.
            long token = reader.beginMessage();
            for (;;) {
                // nextTag returns -1 at the end of the message. If a tag appears twice, its setter
                // overwrites the earlier value, so the last one wins.
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1: builder.card_issue_token(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.shipping_address(GlobalAddress.ADAPTER.decode(reader)); break;
                    case 3: builder.customization_token(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and stored in the builder, so it is not dropped.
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
        public ConfirmIssueCardRequest redact(ConfirmIssueCardRequest value) {
            // Starts from a full copy, then removes the address and every unknown field so that no
            // unrecognized data survives redaction.
            Builder builder = value.newBuilder();
            builder.shipping_address = null;
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object for decode, newBuilder and redact, which set its public fields
     * directly; other callers can chain the setters instead.
     */
    public static final class Builder extends Message.Builder<ConfirmIssueCardRequest, Builder> {
        public String card_issue_token;

        public GlobalAddress shipping_address;

        public String customization_token;

        public Builder card_issue_token(String card_issue_token) {
            this.card_issue_token = card_issue_token;
            return this;
        }

        public Builder shipping_address(GlobalAddress shipping_address) {
            this.shipping_address = shipping_address;
            return this;
        }

        public Builder customization_token(String customization_token) {
            this.customization_token = customization_token;
            return this;
        }

        @Override
        public ConfirmIssueCardRequest build() {
            // Builds from whatever has been set, nulls included, because no field is checked here.
            return new ConfirmIssueCardRequest(card_issue_token, shipping_address, customization_token, super.buildUnknownFields());
        }
    }
}
