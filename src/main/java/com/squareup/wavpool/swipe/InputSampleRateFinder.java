package com.squareup.wavpool.swipe;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Picks the sample rate to record the headset jack at.
 */
public final class InputSampleRateFinder {
  /** Tried in this order when the device's rate is not known; the first one it records at wins. */
  private static final int[] CANDIDATE_RATES = { 44100, 22050, 16000, 11025, 8000 };

  private InputSampleRateFinder() {
  }

  /**
   * Returns {@code knownRate} when it is known (not -1). Otherwise returns the first candidate rate
   * at which this device can record mono 16-bit audio, or 44100 Hz when it reports none.
   */
  public static int find(int knownRate) {
    if (knownRate != -1) {
      return knownRate;
    }
    for (int rate : CANDIDATE_RATES) {
      int bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_16BIT);
      if (bufferSize > 0) {
        return rate;
      }
    }
    return CANDIDATE_RATES[0];
  }
}
