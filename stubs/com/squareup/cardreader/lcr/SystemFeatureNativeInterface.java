// Stand-in for the reader's native library (SWIG interface of its system feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface SystemFeatureNativeInterface {
  SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_system_read_system_info(SWIGTYPE_p_cr_system_t system);

  void system_set_reader_feature_flags(SWIGTYPE_p_cr_system_t system, byte[] encodedFlags);

  void cr_system_term(SWIGTYPE_p_cr_system_t system);

  void cr_system_free(SWIGTYPE_p_cr_system_t system);
}
