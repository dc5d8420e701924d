// Stand-in for the reader's native library (SWIG passthrough of its audio jack transport): no
// reader connects; recorded samples are dropped and nothing is ever played.
package com.squareup.cardreader.lcr;

import java.nio.ByteBuffer;

public class AudioBackendNativePassthrough implements AudioBackendNativeInterface {
  @Override public SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
    return new SWIGTYPE_p_cr_comms_backend_audio_t(0);
  }

  @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate,
      int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio,
      SWIGTYPE_p_crs_timer_api_t timer, Object backend) {
    return new SWIGTYPE_p_cr_comms_backend_api_t(0);
  }

  @Override public void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
  }

  @Override public void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
  }

  @Override public void cr_comms_backend_audio_enable_tx_for_connection(
      SWIGTYPE_p_cr_comms_backend_audio_t audio) {
  }

  @Override public void cr_comms_backend_audio_notify_phy_tx_complete(
      SWIGTYPE_p_cr_comms_backend_audio_t audio) {
  }

  @Override public void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio,
      ByteBuffer samples, int offset, int sampleCount) {
  }

  @Override public void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio,
      int readerType) {
  }

  /** No library: nothing is decoded. */
  @Override public Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType,
      short[] samples) {
    return null;
  }
}
