/*
 * Every handle passed between these methods is an opaque generated type: the audio handle that
 * cr_comms_backend_audio_alloc returns is the type that initialize_backend_audio,
 * feed_audio_samples, set_legacy_reader_type, cr_comms_backend_audio_shutdown and
 * cr_comms_backend_audio_free take. The nested class holds one AudioBackendNativeInterface and
 * forwards each call to it with the same arguments, returning its result untouched.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_audio_t;
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t;
import java.nio.ByteBuffer;

/**
 * The calls {@link AudioBackend} makes into the native audio transport, behind an interface so
 * that the backend can run against something other than the native library.
 */
public interface AudioBackendBridge {
  SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc();

  /**
   * Returns a handle of a different type from the audio handle it is given; the backend goes
   * across as a plain Object, so nothing checks its type at compile time.
   */
  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate,
      int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio,
      SWIGTYPE_p_crs_timer_api_t timer, Object backend);

  void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  /**
   * The offset and sampleCount go through as given; this layer does not check them against the
   * buffer's capacity.
   */
  void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio, ByteBuffer samples,
      int offset, int sampleCount);

  /**
   * Unlike the other calls, this one takes a cardreader handle and a short array, and its result
   * is an untyped Object.
   */
  Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType, short[] samples);

  void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio, int readerType);

  /** The bridge of the real reader: every call goes to the native interface. */
  class AudioBackendNativeBridge implements AudioBackendBridge {
    /**
     * The bridge's only state; it is set once in the constructor and never replaced.
     */
    private final AudioBackendNativeInterface nativeInterface;

    public AudioBackendNativeBridge(AudioBackendNativeInterface nativeInterface) {
      this.nativeInterface = nativeInterface;
    }

    @Override public SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
      return nativeInterface.cr_comms_backend_audio_alloc();
    }

    @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(
        int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio,
        SWIGTYPE_p_crs_timer_api_t timer, Object backend) {
      return nativeInterface.initialize_backend_audio(inputSampleRate, outputSampleRate, audio,
          timer, backend);
    }

    @Override public void cr_comms_backend_audio_shutdown(
        SWIGTYPE_p_cr_comms_backend_audio_t audio) {
      nativeInterface.cr_comms_backend_audio_shutdown(audio);
    }

    @Override public void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
      nativeInterface.cr_comms_backend_audio_free(audio);
    }

    @Override public void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio,
        ByteBuffer samples, int offset, int sampleCount) {
      nativeInterface.feed_audio_samples(audio, samples, offset, sampleCount);
    }

    @Override public Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType,
        short[] samples) {
      return nativeInterface.decode_r4_packet(cardreader, linkType, samples);
    }

    @Override public void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio,
        int readerType) {
      nativeInterface.set_legacy_reader_type(audio, readerType);
    }
  }
}
