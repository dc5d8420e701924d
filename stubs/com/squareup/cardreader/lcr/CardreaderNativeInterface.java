// Stand-in for the reader's native library (SWIG interface of its card reader core): no reader connects.
package com.squareup.cardreader.lcr;

/** The native card reader session: created on a transport, told of plug and unplug, freed. */
public interface CardreaderNativeInterface {
  /** Creates the session on the transport {@code api}; {@code features} receives its callbacks. */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t api,
      SWIGTYPE_p_crs_timer_api_t timer, Object features);

  /** Creates the session on the built-in secure processor, reached over RPC. */
  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timer,
      Object features);

  void cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  void cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  void cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader);

  void cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader);

  /** Runs the RPC callback the library queued. */
  void process_rpc_callback();

  int cr_cardreader_transport_protocol_version();

  int cr_cardreader_app_protocol_version();

  int cr_cardreader_ep_protocol_version();
}
