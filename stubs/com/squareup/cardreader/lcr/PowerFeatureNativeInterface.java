// Stand-in for the reader's native library (SWIG interface of its power feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface PowerFeatureNativeInterface {
  SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power);

  void cr_power_off(SWIGTYPE_p_cr_power_t power);

  void cr_power_term(SWIGTYPE_p_cr_power_t power);

  void cr_power_free(SWIGTYPE_p_cr_power_t power);
}
