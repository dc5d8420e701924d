// Stand-in for the reader's native library (SWIG interface of its secure touch PIN pad feature): no reader connects.
package com.squareup.cardreader.lcr;

/** The native secure touch mode: where the PIN pad's buttons are, and whether it shows. */
public interface SecureTouchFeatureNativeInterface {
  /** Creates the feature on {@code cardreader}; {@code feature} receives its callbacks. */
  SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch,
      CrsStmDisableSquidTouchDriverResult result);

  void cr_secure_touch_mode_pin_pad_is_hidden(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch);

  void cr_secure_touch_mode_feature_regular_set_button_location(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadButtonInfo buttonInfo);

  void cr_secure_touch_mode_feature_sent_pinpad_configs(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, crs_stm_pinpad_config_type_t config);
}
