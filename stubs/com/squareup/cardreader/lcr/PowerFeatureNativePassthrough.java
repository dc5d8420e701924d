// Stand-in for the reader's native library (SWIG passthrough of its power feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class PowerFeatureNativePassthrough implements PowerFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_power_t(0);
  }

  @Override public void cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power) {}

  @Override public void cr_power_off(SWIGTYPE_p_cr_power_t power) {}

  @Override public void cr_power_term(SWIGTYPE_p_cr_power_t power) {}

  @Override public void cr_power_free(SWIGTYPE_p_cr_power_t power) {}
}
