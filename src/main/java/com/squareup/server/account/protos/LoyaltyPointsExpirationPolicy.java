/*
 * Defines a protobuf message with no declared fields, whose whole content is the raw bytes of any
 * fields met while decoding. The adapter's decode loop stores each tag as an unknown field, and
 * encode and encodedSize write and measure those same bytes, so a message round-trips unchanged.
 * Android parcelling also goes through the adapter: writeToParcel stores the encoded bytes and
 * CREATOR decodes them back. Equality and hashing depend only on those stored bytes, and overlay
 * and populateDefaults return the receiver as it is.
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
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class LoyaltyPointsExpirationPolicy extends Message<LoyaltyPointsExpirationPolicy, LoyaltyPointsExpirationPolicy.Builder> implements Parcelable, PopulatesDefaults<LoyaltyPointsExpirationPolicy>, OverlaysMessage<LoyaltyPointsExpirationPolicy> {
    public static final ProtoAdapter<LoyaltyPointsExpirationPolicy> ADAPTER = new ProtoAdapter_LoyaltyPointsExpirationPolicy();
    public static final Parcelable.Creator<LoyaltyPointsExpirationPolicy> CREATOR = new Parcelable.Creator<LoyaltyPointsExpirationPolicy>() {
        @Override
        public LoyaltyPointsExpirationPolicy createFromParcel(Parcel parcel) {
            try {
                // A byte array that is not valid protobuf makes decode throw IOException, which is
                // rethrown as an unchecked RuntimeException because createFromParcel cannot
                // declare checked exceptions.
                return ADAPTER.decode(parcel.createByteArray());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public LoyaltyPointsExpirationPolicy[] newArray(int size) {
            return new LoyaltyPointsExpirationPolicy[size];
        }
    };
    private static final long serialVersionUID = 0;

    public enum Type implements WireEnum {
        UNKNOWN(0),
        TIME_ISSUED(1);
        
        public static final ProtoAdapter<Type> ADAPTER;
        private final int value;

        static {
            ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);
        }

        private Type(int value) {
            this.value = value;
        }

        /**
         * Maps wire numbers to constants: 0 gives UNKNOWN, 1 gives TIME_ISSUED, and any other
         * number, such as 2 or -1, gives null, so callers must handle null.
         */
        public static Type fromValue(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value != 1) {
                return null;
            }
            return TIME_ISSUED;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    public static final class Builder extends Message.Builder<LoyaltyPointsExpirationPolicy, Builder> {
        @Override
        public LoyaltyPointsExpirationPolicy build() {
            // The built message carries only the unknown fields collected on this builder; with
            // none added it equals the no-argument instance.
            return new LoyaltyPointsExpirationPolicy(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LoyaltyPointsExpirationPolicy extends ProtoAdapter<LoyaltyPointsExpirationPolicy> {
        ProtoAdapter_LoyaltyPointsExpirationPolicy() {
            super(FieldEncoding.LENGTH_DELIMITED, LoyaltyPointsExpirationPolicy.class);
        }

        @Override
        public int encodedSize(LoyaltyPointsExpirationPolicy value) {
            // The size is just the length of the retained bytes, because encode below writes them
            // verbatim with no tag of its own.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LoyaltyPointsExpirationPolicy value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LoyaltyPointsExpirationPolicy decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means the reader has reached the end of this message's bounds.
                if (tag == -1) {
                    break;
                }
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Every field, whatever its tag, is decoded with the raw adapter for its wire type
                // and kept as an unknown field, so no field is dropped on decode.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
            // The token from beginMessage must be passed back here so the reader returns to the
            // enclosing message's position.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LoyaltyPointsExpirationPolicy redact(LoyaltyPointsExpirationPolicy value) {
            Builder builder = value.newBuilder();
            // Since all content is held in unknown fields, clearing them makes redaction yield an
            // empty message.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public LoyaltyPointsExpirationPolicy() {
        this(ByteString.EMPTY);
    }

    public LoyaltyPointsExpirationPolicy(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal exactly when their retained bytes are equal, so any two empty
        // instances are equal.
        return obj instanceof LoyaltyPointsExpirationPolicy && unknownFields().equals(((LoyaltyPointsExpirationPolicy) obj).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(ADAPTER.encode(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // On the empty builder this replace only inserts the prefix, and after the closing brace
        // the result is LoyaltyPointsExpirationPolicy{}; the retained bytes are never printed.
        builder.replace(0, 2, "LoyaltyPointsExpirationPolicy{");
        builder.append('}');
        return builder.toString();
    }

    private Builder requireBuilder(Builder source) {
        // A null builder is replaced by a fresh one seeded with this message's unknown fields.
        if (source == null) {
            return newBuilder();
        }
        return source;
    }

    @Override
    public LoyaltyPointsExpirationPolicy overlay(LoyaltyPointsExpirationPolicy value) {
        // The argument is ignored, so overlaying always returns this message unchanged.
        return this;
    }

    @Override
    public LoyaltyPointsExpirationPolicy populateDefaults() {
        // There are no declared fields to fill with defaults, so the instance is returned as is.
        return this;
    }
}
