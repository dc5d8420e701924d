package com.squareup.protos.multipass.common;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

/**
 * Scopes the CaptchaType enum; not instantiable.
 */
public final class CaptchaTypeScope {
  /**
   * Throwing also blocks instantiation through reflection.
   */
  private CaptchaTypeScope() {
    throw new AssertionError();
  }

  public enum CaptchaType implements WireEnum {
    /**
     * The default value for an unspecified CaptchaType.
     */
    UNKNOWN(0),

    /**
     * reCAPTCHA v2 with the checkbox.
     */
    RECAPTCHA_V2_CHECKBOX(1),

    /**
     * reCAPTCHA v2 on Android.
     */
    RECAPTCHA_V2_ANDROID(2),

    /**
     * Apple's DeviceCheck.
     */
    APPLE_DEVICECHECK(3);

    public static final ProtoAdapter<CaptchaType> ADAPTER = new ProtoAdapter_CaptchaType();

    /**
     * This is the wire number. Changing it changes how existing data decodes.
     */
    private final int value;

    CaptchaType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CaptchaType fromValue(int value) {
      // Null signals a number with no constant; decoders then keep the raw value as an unknown
      // field.
      switch(value) {
        case 0: return UNKNOWN;
        case 1: return RECAPTCHA_V2_CHECKBOX;
        case 2: return RECAPTCHA_V2_ANDROID;
        case 3: return APPLE_DEVICECHECK;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CaptchaType extends EnumAdapter<CaptchaType> {
      ProtoAdapter_CaptchaType() {
        super(CaptchaType.class);
      }

      @Override
      protected CaptchaType fromValue(int value) {
        return CaptchaType.fromValue(value);
      }
    }
  }
}
