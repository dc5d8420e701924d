// Stand-in for the reader's native library (SWIG interface of its tamper feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface TamperFeatureNativeInterface {
  SWIGTYPE_p_cr_tamper_t tamper_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_tamper_get_tamper_status(SWIGTYPE_p_cr_tamper_t tamper);

  void cr_tamper_get_tamper_data(SWIGTYPE_p_cr_tamper_t tamper);

  void cr_tamper_reset_tag(SWIGTYPE_p_cr_tamper_t tamper);

  void cr_tamper_term(SWIGTYPE_p_cr_tamper_t tamper);

  void cr_tamper_free(SWIGTYPE_p_cr_tamper_t tamper);
}
