// Stand-in for the reader's native library (SWIG interface of its event log feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface EventlogFeatureNativeInterface {
  SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog);

  void cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog);
}
