/*
 * Defines an immutable protobuf message with two optional boolean flags, tag 1 and tag 2, where
 * null means the field is absent from the wire. The nested adapter turns messages into bytes and
 * back. It keeps any unknown tags, so a decode followed by an encode preserves them. The
 * Parcelable hooks reuse that same encoding to pass instances between Android components.
 * Instances change only by copying through newBuilder into the mutable Builder and calling build;
 * populateDefaults and overlay do this lazily, so they return the same instance when nothing
 * changes.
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

public final class Tutorial extends Message<Tutorial, Tutorial.Builder> implements Parcelable, PopulatesDefaults<Tutorial>, OverlaysMessage<Tutorial> {
    public static final ProtoAdapter<Tutorial> ADAPTER = new ProtoAdapter_Tutorial();

    private static final long serialVersionUID = 0L;

    /**
     * Used only by populateDefaults; decoding and the constructors leave an absent flag null
     * rather than false.
     */
    public static final Boolean DEFAULT_SHOW_PAYMENT_TUTORIAL = false;

    public static final Boolean DEFAULT_SHOW_ITEM_TUTORIAL = false;

    /**
     * A parcel carries the full protobuf encoding written by writeToParcel as one byte array, so
     * unknown fields survive the trip.
     */
    public static final Parcelable.Creator<Tutorial> CREATOR = new Parcelable.Creator<Tutorial>() {

        @Override
        public Tutorial createFromParcel(Parcel in) {
            try {
                return ADAPTER.decode(in.createByteArray());
            } catch (IOException e) {
                // Creator methods cannot throw checked exceptions, so malformed bytes surface as
                // an unchecked RuntimeException wrapping the IOException.
                throw new RuntimeException(e);
            }
        }

        @Override
        public Tutorial[] newArray(int size) {
            return new Tutorial[size];
        }
    };

    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_payment_tutorial;

    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_item_tutorial;

    public Tutorial(Boolean show_payment_tutorial, Boolean show_item_tutorial) {
        // Passes an empty ByteString, so a message built by hand carries no unknown fields.
        this(show_payment_tutorial, show_item_tutorial, ByteString.EMPTY);
    }

    public Tutorial(Boolean show_payment_tutorial, Boolean show_item_tutorial, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_payment_tutorial = show_payment_tutorial;
        this.show_item_tutorial = show_item_tutorial;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_payment_tutorial = show_payment_tutorial;
        builder.show_item_tutorial = show_item_tutorial;
        // Copying the unknown fields keeps them when the builder is rebuilt, which
        // populateDefaults and overlay rely on.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Tutorial)) {
            return false;
        }
        Tutorial o = (Tutorial) other;
        // Unknown fields take part in equality, so two messages with the same flags but different
        // unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(show_payment_tutorial, o.show_payment_tutorial)
                && Internal.equals(show_item_tutorial, o.show_item_tutorial);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed;
        // a hash that really is zero is recomputed on each call, which stays correct because the
        // message is immutable.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (show_payment_tutorial != null ? show_payment_tutorial.hashCode() : 0);
            result = result * 37 + (show_item_tutorial != null ? show_item_tutorial.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(ADAPTER.encode(this));
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (show_payment_tutorial != null) {
            builder.append(", show_payment_tutorial=");
            builder.append(show_payment_tutorial);
        }
        if (show_item_tutorial != null) {
            builder.append(", show_item_tutorial=");
            builder.append(show_item_tutorial);
        }
        // Each present field adds a leading ", " and replacing the first two characters turns that
        // into the prefix. With only show_payment_tutorial=true, ", show_payment_tutorial=true"
        // becomes "Tutorial{show_payment_tutorial=true}"; with both null, replace clamps to the
        // empty buffer and yields "Tutorial{}".
        return builder.replace(0, 2, "Tutorial{").append('}').toString();
    }

    /**
     * Replaces each null flag with false, keeping set flags and unknown fields; if no flag is null
     * it returns this without allocating.
     */
    @Override
    public Tutorial populateDefaults() {
        Tutorial.Builder builder = null;

        if (show_payment_tutorial == null) {
            builder = requireBuilder(builder);
            builder.show_payment_tutorial(DEFAULT_SHOW_PAYMENT_TUTORIAL);
        }

        if (show_item_tutorial == null) {
            builder = requireBuilder(builder);
            builder.show_item_tutorial(DEFAULT_SHOW_ITEM_TUTORIAL);
        }

        if (builder == null) {
            return this;
        }

        return builder.build();
    }

    /**
     * Each non-null flag in diff wins over this message's value, while a null in diff keeps ours:
     * overlaying {payment=true, item=null} onto {payment=false, item=true} gives {payment=true,
     * item=true}. diff must be non-null, its unknown fields are not copied, and this is returned
     * when diff sets nothing.
     */
    @Override
    public Tutorial overlay(Tutorial diff) {
        Tutorial.Builder builder = null;

        if (diff.show_payment_tutorial != null) {
            builder = requireBuilder(builder);
            builder.show_payment_tutorial(diff.show_payment_tutorial);
        }

        if (diff.show_item_tutorial != null) {
            builder = requireBuilder(builder);
            builder.show_item_tutorial(diff.show_item_tutorial);
        }

        if (builder == null) {
            return this;
        }

        return builder.build();
    }

    /**
     * Creates the copy only on first need so unchanged messages are returned as is; callers must
     * reassign the returned builder.
     */
    private Tutorial.Builder requireBuilder(Tutorial.Builder builder) {
        if (builder == null) {
            builder = newBuilder();
        }
        return builder;
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array, so there are no file descriptors to flag.
        return 0;
    }

    private static final class ProtoAdapter_Tutorial extends ProtoAdapter<Tutorial> {
        ProtoAdapter_Tutorial() {
            // Marks the message as length-delimited, which is how it is framed when nested inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, Tutorial.class);
        }

        @Override
        public int encodedSize(Tutorial value) {
            // Must agree byte for byte with encode. Each bool field costs one key byte plus one
            // varint byte, so both flags set with no unknown fields gives 2 + 2 = 4; a null flag
            // adds nothing.
            return (value.show_payment_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_payment_tutorial) : 0)
                    + (value.show_item_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_item_tutorial) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Tutorial value) throws IOException {
            if (value.show_payment_tutorial != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_payment_tutorial);
            }
            if (value.show_item_tutorial != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_item_tutorial);
            }
            // Unknown fields are appended as raw bytes after the known ones, reproducing what
            // decode kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Tutorial decode(ProtoReader reader) throws IOException {
            Tutorial.Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds. A tag seen twice overwrites
            // the earlier value in the builder, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.show_payment_tutorial(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.show_item_tutorial(ProtoAdapter.BOOL.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored on the builder, which is how they reach unknownFields and get
                        // re-encoded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Keeps both flags and drops only the unknown fields.
         */
        @Override
        public Tutorial redact(Tutorial value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder with public fields; build copies its current state into a new immutable
     * Tutorial along with the collected unknown fields.
     */
    public static final class Builder extends Message.Builder<Tutorial, Builder> {
        public Boolean show_payment_tutorial;

        public Boolean show_item_tutorial;

        public Builder show_payment_tutorial(Boolean show_payment_tutorial) {
            this.show_payment_tutorial = show_payment_tutorial;
            return this;
        }

        public Builder show_item_tutorial(Boolean show_item_tutorial) {
            this.show_item_tutorial = show_item_tutorial;
            return this;
        }

        @Override
        public Tutorial build() {
            return new Tutorial(show_payment_tutorial, show_item_tutorial, buildUnknownFields());
        }
    }
}
