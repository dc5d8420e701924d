// Stand-in for the reader's native library (SWIG passthrough of its card reader core): no reader
// connects. Sessions are empty handles that never call back; the protocol versions are 0, none.
package com.squareup.cardreader.lcr;

public class CardreaderNativePassthrough implements CardreaderNativeInterface {
  @Override public SWIGTYPE_p_cr_cardreader_t cardreader_initialize(
      SWIGTYPE_p_cr_comms_backend_api_t api, SWIGTYPE_p_crs_timer_api_t timer, Object features) {
    return new SWIGTYPE_p_cr_cardreader_t(0);
  }

  @Override public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(
      SWIGTYPE_p_crs_timer_api_t timer, Object features) {
    return new SWIGTYPE_p_cr_cardreader_t(0);
  }

  @Override public void cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t cardreader) {
  }

  @Override
  public void cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t cardreader) {
  }

  @Override public void cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader) {
  }

  @Override public void cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader) {
  }

  @Override public void process_rpc_callback() {
  }

  @Override public int cr_cardreader_transport_protocol_version() {
    return 0;
  }

  @Override public int cr_cardreader_app_protocol_version() {
    return 0;
  }

  @Override public int cr_cardreader_ep_protocol_version() {
    return 0;
  }
}
