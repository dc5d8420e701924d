/*
 * Holds a merchant's register settings as an immutable protobuf message: a repeated list of
 * permission strings, two booleans and three strings, each bound to a wire tag, plus any unknown
 * tags read from the wire. The nested adapter turns a message into bytes and back, and Android
 * parceling reuses that same byte form. Decoding, populateDefaults and overlay all produce their
 * results through the Builder, and each path ends in build(), which runs the full constructor.
 * Unknown tags read while decoding are kept and are written back out on encode.
 */
package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.List;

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

/**
 * Instances do not change once built, which is what lets hashCode cache its result in the
 * inherited hashCode field.
 */
public final class MerchantRegisterSettings extends Message<MerchantRegisterSettings, MerchantRegisterSettings.Builder> implements Parcelable,
    PopulatesDefaults<MerchantRegisterSettings>, OverlaysMessage<MerchantRegisterSettings> {

    private static final long serialVersionUID = 0L;

    /**
     * The one adapter instance is handed to the superclass by the constructor and is also used by
     * the parcel methods to encode and decode.
     */
    public static final ProtoAdapter<MerchantRegisterSettings> ADAPTER = new ProtoAdapter_MerchantRegisterSettings();

    public static final String DEFAULT_LEGACY_GUEST_MODE_EXPIRATION = "";

    public static final String DEFAULT_TEAM_PASSCODE = "";

    public static final String DEFAULT_TEAM_ROLE_TOKEN = "";

    /**
     * Applied by populateDefaults when use_team_permissions is null; the string defaults above are
     * not applied by that method.
     */
    public static final Boolean DEFAULT_USE_TEAM_PERMISSIONS = false;

    public static final Boolean DEFAULT_SHOW_SHARE_TEAM_PASSCODE_WARNING = false;

    /**
     * Tag numbers are the wire identity of each field, so renumbering one would make bytes written
     * earlier decode into a different field or into unknown fields; each list element is written
     * as its own tag-1 entry.
     */
    @WireField(
            tag = 1,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> default_register_permissions;

    @WireField(
            tag = 2,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_team_permissions;

    @WireField(
            tag = 3,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String team_role_token;

    @WireField(
            tag = 4,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String team_passcode;

    @WireField(
            tag = 5,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String legacy_guest_mode_expiration;

    @WireField(
            tag = 6,
            adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_share_team_passcode_warning;

    public MerchantRegisterSettings(List<String> default_register_permissions,
                                    Boolean use_team_permissions, String team_role_token, String team_passcode, String legacy_guest_mode_expiration,
                                    Boolean show_share_team_passcode_warning) {
        // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
        this(default_register_permissions, use_team_permissions, team_role_token, team_passcode, legacy_guest_mode_expiration, show_share_team_passcode_warning, ByteString.EMPTY);
    }

    public MerchantRegisterSettings(List<String> default_register_permissions,
                                    Boolean use_team_permissions, String team_role_token, String team_passcode, String legacy_guest_mode_expiration,
                                    Boolean show_share_team_passcode_warning, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list goes through Internal.immutableCopyOf; the other five fields are stored as
        // given, and a null scalar means the field is absent and is skipped when encoding.
        this.default_register_permissions = Internal.immutableCopyOf("default_register_permissions", default_register_permissions);
        this.use_team_permissions = use_team_permissions;
        this.team_role_token = team_role_token;
        this.team_passcode = team_passcode;
        this.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
        this.show_share_team_passcode_warning = show_share_team_passcode_warning;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder starts from every current value plus the unknown fields, so populateDefaults
        // and overlay change only the fields they set and carry the rest, unknown bytes included,
        // into the new message.
        builder.default_register_permissions = Internal.copyOf("default_register_permissions", default_register_permissions);
        builder.use_team_permissions = use_team_permissions;
        builder.team_role_token = team_role_token;
        builder.team_passcode = team_passcode;
        builder.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
        builder.show_share_team_passcode_warning = show_share_team_passcode_warning;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MerchantRegisterSettings)) return false;
        MerchantRegisterSettings o = (MerchantRegisterSettings) other;
        // Unknown fields are compared too, so two messages with equal known fields but different
        // unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(default_register_permissions, o.default_register_permissions)
                && Internal.equals(use_team_permissions, o.use_team_permissions)
                && Internal.equals(team_role_token, o.team_role_token)
                && Internal.equals(team_passcode, o.team_passcode)
                && Internal.equals(legacy_guest_mode_expiration, o.legacy_guest_mode_expiration)
                && Internal.equals(show_share_team_passcode_warning, o.show_share_team_passcode_warning);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet", so a message whose hash really works out to 0 is
        // recomputed on every call; a null list adds 1, while every other null adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (default_register_permissions != null ? default_register_permissions.hashCode() : 1);
            result = result * 37 + (use_team_permissions != null ? use_team_permissions.hashCode() : 0);
            result = result * 37 + (team_role_token != null ? team_role_token.hashCode() : 0);
            result = result * 37 + (team_passcode != null ? team_passcode.hashCode() : 0);
            result = result * 37 + (legacy_guest_mode_expiration != null ? legacy_guest_mode_expiration.hashCode() : 0);
            result = result * 37 + (show_share_team_passcode_warning != null ? show_share_team_passcode_warning.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole message goes into the parcel as a single byte array of its protobuf encoding,
        // which createFromParcel reads back as one array.
        out.writeByteArray(ADAPTER.encode(this));
    }

    public static final Creator<MerchantRegisterSettings> CREATOR = new Creator<MerchantRegisterSettings>() {
        @Override
        public MerchantRegisterSettings createFromParcel(Parcel in) {
            try {
                // Malformed bytes make decode throw IOException, which is rethrown unchecked
                // because createFromParcel cannot declare checked exceptions.
                return ADAPTER.decode(in.createByteArray());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public MerchantRegisterSettings[] newArray(int size) {
            return new MerchantRegisterSettings[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds ", name=value"; an empty list that is not null still prints as
        // [].
        if (default_register_permissions != null) builder.append(", default_register_permissions=").append(default_register_permissions);
        if (use_team_permissions != null) builder.append(", use_team_permissions=").append(use_team_permissions);
        if (team_role_token != null) builder.append(", team_role_token=").append(team_role_token);
        if (team_passcode != null) builder.append(", team_passcode=").append(team_passcode);
        if (legacy_guest_mode_expiration != null) builder.append(", legacy_guest_mode_expiration=").append(legacy_guest_mode_expiration);
        if (show_share_team_passcode_warning != null) builder.append(", show_share_team_passcode_warning=").append(show_share_team_passcode_warning);
        // Replacing the first two characters swaps the leading ", " of the first field for the
        // class name; if nothing was appended, StringBuilder.replace clamps the end to the length
        // and the result is "MerchantRegisterSettings{}".
        return builder.replace(0, 2, "MerchantRegisterSettings{").append('}').toString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public MerchantRegisterSettings populateDefaults() {
        Builder builder;
        if (this.use_team_permissions == null) {
            builder = requireBuilder(null);
            builder.use_team_permissions(DEFAULT_USE_TEAM_PERMISSIONS);
        } else {
            // Leaving builder null lets the second check still create one lazily through
            // requireBuilder.
            builder = null;
        }
        if (this.show_share_team_passcode_warning == null) {
            builder = requireBuilder(builder);
            builder.show_share_team_passcode_warning(DEFAULT_SHOW_SHARE_TEAM_PASSCODE_WARNING);
        }
        // When both Booleans are already set, the same instance comes back and nothing is
        // allocated.
        if (builder == null) return this;
        return builder.build();
    }

    @Override
    public MerchantRegisterSettings overlay(MerchantRegisterSettings overlay) {
        Builder builder = null;
        if (!overlay.default_register_permissions.isEmpty()) {
            builder = requireBuilder(builder);
            builder.default_register_permissions(overlay.default_register_permissions);
        }
        if (overlay.use_team_permissions != null) {
            builder = requireBuilder(builder);
            builder.use_team_permissions(overlay.use_team_permissions);
        }
        if (overlay.team_role_token != null) {
            builder = requireBuilder(builder);
            builder.team_role_token(overlay.team_role_token);
        }
        if (overlay.team_passcode != null) {
            builder = requireBuilder(builder);
            builder.team_passcode(overlay.team_passcode);
        }
        if (overlay.legacy_guest_mode_expiration != null) {
            builder = requireBuilder(builder);
            builder.legacy_guest_mode_expiration(overlay.legacy_guest_mode_expiration);
        }
        if (overlay.show_share_team_passcode_warning != null) {
            builder = requireBuilder(builder);
            builder.show_share_team_passcode_warning(overlay.show_share_team_passcode_warning);
        }
        // If the overlay supplies nothing, this same instance is returned.
        if (builder == null) return this;
        return builder.build();
    }

    /**
     * Calls newBuilder only when it is given null, so a chain of calls that passes its builder
     * along makes at most one copy.
     */
    private Builder requireBuilder(Builder builder) {
        if (builder == null) builder = newBuilder();
        return builder;
    }

    public static final class Builder extends Message.Builder<MerchantRegisterSettings, Builder> {

        /**
         * Builder fields are public and mutable; decode adds to this list directly instead of
         * going through the setter.
         */
        public List<String> default_register_permissions;

        public Boolean use_team_permissions;

        public String team_role_token;

        public String team_passcode;

        public String legacy_guest_mode_expiration;

        public Boolean show_share_team_passcode_warning;

        public Builder() {
            // Starting with a mutable empty list lets decode's tag-1 case call add without a null
            // check.
            default_register_permissions = Internal.newMutableList();
        }

        public Builder default_register_permissions(List<String> default_register_permissions) {
            // Elements are checked for nulls, but the list reference itself is stored as given, so
            // it stays the caller's list object until build passes it to the constructor.
            Internal.checkElementsNotNull(default_register_permissions);
            this.default_register_permissions = default_register_permissions;
            return this;
        }

        public Builder use_team_permissions(Boolean use_team_permissions) {
            this.use_team_permissions = use_team_permissions;
            return this;
        }

        public Builder team_role_token(String team_role_token) {
            this.team_role_token = team_role_token;
            return this;
        }

        public Builder team_passcode(String team_passcode) {
            this.team_passcode = team_passcode;
            return this;
        }

        public Builder legacy_guest_mode_expiration(String legacy_guest_mode_expiration) {
            this.legacy_guest_mode_expiration = legacy_guest_mode_expiration;
            return this;
        }

        public Builder show_share_team_passcode_warning(Boolean show_share_team_passcode_warning) {
            this.show_share_team_passcode_warning = show_share_team_passcode_warning;
            return this;
        }

        @Override
        public MerchantRegisterSettings build() {
            // build reads the builder's current values and the unknown fields gathered by
            // addUnknownField or addUnknownFields.
            return new MerchantRegisterSettings(default_register_permissions, use_team_permissions, team_role_token, team_passcode, legacy_guest_mode_expiration, show_share_team_passcode_warning, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MerchantRegisterSettings extends ProtoAdapter<MerchantRegisterSettings> {
        ProtoAdapter_MerchantRegisterSettings() {
            // LENGTH_DELIMITED means that when this message is nested in another message, it is
            // written as length-prefixed bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MerchantRegisterSettings.class);
        }

        @Override
        public int encodedSize(MerchantRegisterSettings value) {
            // The size must equal exactly what encode writes: each present field with its tag,
            // every list element as a separate tag-1 entry, and the raw unknown bytes. Changing
            // one of the two methods without the other breaks encoding.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.default_register_permissions)
                    + (value.use_team_permissions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_team_permissions) : 0)
                    + (value.team_role_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.team_role_token) : 0)
                    + (value.team_passcode != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.team_passcode) : 0)
                    + (value.legacy_guest_mode_expiration != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.legacy_guest_mode_expiration) : 0)
                    + (value.show_share_team_passcode_warning != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_share_team_passcode_warning) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MerchantRegisterSettings value) throws IOException {
            // Null fields are skipped and take no bytes; known fields go out in tag order, and the
            // unknown bytes are appended after them.
            if (value.default_register_permissions != null) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.default_register_permissions);
            if (value.use_team_permissions != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_team_permissions);
            if (value.team_role_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.team_role_token);
            if (value.team_passcode != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.team_passcode);
            if (value.legacy_guest_mode_expiration != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legacy_guest_mode_expiration);
            if (value.show_share_team_passcode_warning != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_share_team_passcode_warning);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MerchantRegisterSettings decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage so the reader returns
            // to the enclosing message's limit.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 occurrence is appended, so list entries build up in wire
                        // order; for the single-valued tags below, a repeated tag overwrites the
                        // earlier value, so the last one read wins.
                        builder.default_register_permissions.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.use_team_permissions(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.team_role_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.team_passcode(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.legacy_guest_mode_expiration(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.show_share_team_passcode_warning(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and stored, so re-encoding writes it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MerchantRegisterSettings redact(MerchantRegisterSettings value) {
            // All six known fields are kept as they are; only the unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
