/*
 * Holds a unit as an immutable protobuf message with an optional string token at tag 1 and an
 * optional boolean active flag at tag 2, plus any unknown tags read from the wire. The nested
 * adapter encodes and decodes it, and Android parceling reuses that byte form. populateDefaults,
 * overlay and the adapter's decode and redact all build new values through the Builder, and
 * requireBuilder makes sure populateDefaults and overlay create at most one builder per call.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class MerchantUnit extends Message<MerchantUnit, MerchantUnit.Builder> implements Parcelable,
    PopulatesDefaults<MerchantUnit>,
    OverlaysMessage<MerchantUnit> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<MerchantUnit> ADAPTER = new ProtoAdapter_MerchantUnit();

    public static final String DEFAULT_TOKEN = "";

    /**
     * populateDefaults applies DEFAULT_ACTIVE, but it leaves a null token null rather than using
     * DEFAULT_TOKEN.
     */
    public static final Boolean DEFAULT_ACTIVE = false;

    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean active;

    public MerchantUnit(String token, Boolean active) {
        // Delegates with ByteString.EMPTY, so the message starts with no unknown fields.
        this(token, active, ByteString.EMPTY);
    }

    public MerchantUnit(String token, Boolean active, ByteString unknownFields) {
        // Both values are stored as given; a null means the field is absent and is skipped when
        // encoding.
        super(ADAPTER, unknownFields);
        this.token = token;
        this.active = active;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.token = token;
        builder.active = active;
        // Copying the unknown fields into the builder means a changed copy keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MerchantUnit)) return false;
        MerchantUnit o = (MerchantUnit) other;
        // Unknown fields are part of equality, so matching token and active alone are not enough.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(token, o.token)
                && Internal.equals(active, o.active);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited field, with 0 meaning "not computed". Null token
        // and null active each add 0, so MerchantUnit(null, null) hashes to 37 * 37 times the
        // unknown-fields hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (active != null ? active.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries one byte array holding the protobuf encoding, which createFromParcel
        // decodes.
        out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<MerchantUnit> CREATOR = new Creator<MerchantUnit>() {
        @Override
        public MerchantUnit createFromParcel(Parcel in) {
            try {
                return ADAPTER.decode(in.createByteArray());
            } catch (IOException e) {
                // An IOException from malformed bytes is rethrown unchecked, since the Creator
                // interface cannot throw it.
                throw new RuntimeException(e);
            }
        }

        @Override
        public MerchantUnit[] newArray(int size) {
            return new MerchantUnit[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (token != null) builder.append(", token=").append(token);
        if (active != null) builder.append(", active=").append(active);
        // Dropping the leading ", " yields "MerchantUnit{token=t, active=true}", or
        // "MerchantUnit{}" when both fields are null.
        return builder.replace(0, 2, "MerchantUnit{").append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MerchantUnit populateDefaults() {
        Builder builder;
        if (active == null) {
            builder = requireBuilder(null);
            builder.active(DEFAULT_ACTIVE);
        } else builder = null;
        if (builder == null) return this;
        return builder.build();
    }

    @Override
    public MerchantUnit overlay(MerchantUnit overlay) {
        Builder builder = null;
        if (overlay.token != null) {
            builder = requireBuilder(builder);
            builder.token(overlay.token);
        }
        if (overlay.active != null) {
            builder = requireBuilder(builder);
            builder.active(overlay.active);
        }
        // If the overlay has neither field, the same instance is returned.
        if (builder == null) return this;
        return builder.build();
    }

    private Builder requireBuilder(Builder builder) {
        if (builder == null) builder = newBuilder();
        return builder;
    }

    public static final class Builder extends Message.Builder<MerchantUnit, Builder> {

        public String token;

        public Boolean active;

        /**
         * A new builder has both fields null and no unknown fields.
         */
        public Builder() {
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder active(Boolean active) {
            this.active = active;
            return this;
        }

        @Override
        public MerchantUnit build() {
            return new MerchantUnit(token, active, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MerchantUnit extends ProtoAdapter<MerchantUnit> {
        ProtoAdapter_MerchantUnit() {
            super(FieldEncoding.LENGTH_DELIMITED, MerchantUnit.class);
        }

        @Override
        public int encodedSize(MerchantUnit value) {
            // This sum must match exactly the bytes that encode writes: each present field with
            // its tag, plus the raw unknown bytes.
            return (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) : 0)
                    + (value.active != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.active) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MerchantUnit value) throws IOException {
            // Known fields go out in tag order with nulls skipped, and the unknown bytes follow
            // them.
            if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
            if (value.active != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MerchantUnit decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1 at the end of this message; a repeated tag 1
            // or 2 overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.active(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded with the raw adapter for their wire
                        // encoding and kept, so encoding the message again writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MerchantUnit redact(MerchantUnit value) {
            // Both token and active are kept as they are; only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
