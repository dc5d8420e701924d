// Stand-in for the reader's native library (SWIG passthrough of its secure touch PIN pad feature):
// no reader connects, so no PIN pad is ever requested.
package com.squareup.cardreader.lcr;

public class SecureTouchFeatureNativePassthrough implements SecureTouchFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_secure_touch_mode_feature_t secure_touch_initialize(
      SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_secure_touch_mode_feature_t(0);
  }

  @Override public void cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch,
      CrsStmDisableSquidTouchDriverResult result) {
  }

  @Override public void cr_secure_touch_mode_pin_pad_is_hidden(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch) {
  }

  @Override public void cr_secure_touch_mode_feature_regular_set_button_location(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, CrsStmPinPadButtonInfo buttonInfo) {
  }

  @Override public void cr_secure_touch_mode_feature_sent_pinpad_configs(
      SWIGTYPE_p_cr_secure_touch_mode_feature_t secureTouch, crs_stm_pinpad_config_type_t config) {
  }
}
