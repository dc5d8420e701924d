// Stand-in for the reader's native library (SWIG interface of its audio jack transport): no reader connects.
package com.squareup.cardreader.lcr;

import java.nio.ByteBuffer;

/** The native audio transport: recorded samples go in, what to play comes out through callbacks. */
public interface AudioBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc();

  /** Sets the transport up; {@code backend} receives the library's play requests. */
  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate,
      int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio,
      SWIGTYPE_p_crs_timer_api_t timer, Object backend);

  void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  /** Feeds {@code sampleCount} recorded 16-bit samples, starting at {@code offset}. */
  void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio, ByteBuffer samples,
      int offset, int sampleCount);

  void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio, int readerType);

  /**
   * Decodes one R4 swipe packet from {@code samples} for the reader session {@code cardreader};
   * {@code linkType} is the library's link type. Returns the library's StatsAndMaybePacket.
   */
  Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType, short[] samples);
}
