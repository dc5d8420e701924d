// Stand-in for the reader's native library (SWIG passthrough of its tamper feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class TamperFeatureNativePassthrough implements TamperFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_tamper_t(0);
  }

  @Override public void cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper) {}

  @Override public void cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper) {}

  @Override public void cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper) {}

  @Override public void cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper) {}

  @Override public void cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper) {}
}
