package com.squareup.wavpool.swipe;

import android.os.Build;

/**
 * How this device's headset jack is driven and recorded for an audio reader. An input sample rate
 * of -1 means not known for this model; {@link InputSampleRateFinder} then finds one.
 */
public final class AndroidDeviceParams {
  public final int inputSampleRate;
  public final int outputSampleRate;
  public final boolean reversePolarity;
  public final float volume;
  /** Recording from the voice-recognition source, which skips the input clean-up, is possible. */
  public final boolean useVoiceRecognition;

  public AndroidDeviceParams(int inputSampleRate, int outputSampleRate, boolean reversePolarity,
      float volume) {
    this.inputSampleRate = inputSampleRate;
    this.outputSampleRate = outputSampleRate;
    this.reversePolarity = reversePolarity;
    this.volume = volume;
    // The voice-recognition audio source exists from API 7 on.
    this.useVoiceRecognition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AndroidDeviceParams)) return false;
    AndroidDeviceParams that = (AndroidDeviceParams) o;
    return inputSampleRate == that.inputSampleRate
        && outputSampleRate == that.outputSampleRate
        && reversePolarity == that.reversePolarity
        && Float.compare(volume, that.volume) == 0
        && useVoiceRecognition == that.useVoiceRecognition;
  }

  @Override public int hashCode() {
    int result = inputSampleRate;
    result = 31 * result + outputSampleRate;
    result = 31 * result + (reversePolarity ? 1 : 0);
    result = 31 * result + Float.floatToIntBits(volume);
    result = 31 * result + (useVoiceRecognition ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return "AndroidDeviceParams{inputSampleRate=" + inputSampleRate
        + ", outputSampleRate=" + outputSampleRate
        + ", reversePolarity=" + reversePolarity
        + ", volume=" + volume
        + ", useVoiceRecognition=" + useVoiceRecognition + '}';
  }
}
