// Stand-in for the reader's native library (SWIG passthrough of its core dump feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class CoredumpFeatureNativePassthrough implements CoredumpFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_coredump_t coredump_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_coredump_t(0);
  }

  @Override public void cr_coredump_trigger_dump(SWIGTYPE_p_cr_coredump_t coredump) {}

  @Override public void cr_coredump_get_info(SWIGTYPE_p_cr_coredump_t coredump) {}

  @Override public void cr_coredump_get_data(SWIGTYPE_p_cr_coredump_t coredump) {}

  @Override public void cr_coredump_erase(SWIGTYPE_p_cr_coredump_t coredump) {}

  @Override public void cr_coredump_term(SWIGTYPE_p_cr_coredump_t coredump) {}

  @Override public void cr_coredump_free(SWIGTYPE_p_cr_coredump_t coredump) {}
}
