/*
 * Maps the SDK kinds to their protobuf numbers, and its adapter turns wire integers back into
 * constants for the sdk_type field.
 */
package com.squareup.protos.messagehub.service;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum SDKType
        implements WireEnum {
    IOS(1),
    ANDROID(2);

    public static final ProtoAdapter<SDKType> ADAPTER = new ProtoAdapter_SDKType();
    private final int value;

    private SDKType(int value) {
        this.value = value;
    }

    /**
     * Returns null for numbers with no constant, such as 0 or 3. EnumAdapter then throws
     * EnumConstantNotFoundException, which GetMessagingTokenRequest catches.
     */
    public static SDKType fromValue(int value) {
        switch (value) {
            case 1:
                return IOS;
            case 2:
                return ANDROID;
            default:
                return null;
        }
    }

    /**
     * The protobuf number that is written on the wire, 1 for IOS and 2 for ANDROID, not the
     * ordinal.
     */
    public int getValue() {
        return this.value;
    }

    private static final class ProtoAdapter_SDKType extends EnumAdapter<SDKType> {
        ProtoAdapter_SDKType() {
            super(SDKType.class);
        }

        protected SDKType fromValue(int value) {
            return SDKType.fromValue(value);
        }
    }
}
