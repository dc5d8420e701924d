// Stand-in for the reader's native library (SWIG-generated enum crs_stm_pinpad_config_type_t): no reader connects.
package com.squareup.cardreader.lcr;

public enum crs_stm_pinpad_config_type_t {
  CRS_STM_PINPAD_CONFIG_REGULAR,
  CRS_STM_PINPAD_CONFIG_ACCESSIBILITY;

  public final int swigValue() {
    return ordinal();
  }
}
