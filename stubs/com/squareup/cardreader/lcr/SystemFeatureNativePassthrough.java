// Stand-in for the reader's native library (SWIG passthrough of its system feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class SystemFeatureNativePassthrough implements SystemFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_system_t(0);
  }

  @Override public void cr_system_read_system_info(SWIGTYPE_p_cr_system_t system) {}

  @Override public void system_set_reader_feature_flags(SWIGTYPE_p_cr_system_t system, byte[] encodedFlags) {}

  @Override public void cr_system_term(SWIGTYPE_p_cr_system_t system) {}

  @Override public void cr_system_free(SWIGTYPE_p_cr_system_t system) {}
}
