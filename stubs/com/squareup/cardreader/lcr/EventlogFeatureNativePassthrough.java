// Stand-in for the reader's native library (SWIG passthrough of its event log feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class EventlogFeatureNativePassthrough implements EventlogFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_eventlog_t(0);
  }

  @Override public void cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog) {}

  @Override public void cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog) {}
}
