package com.squareup.squarewave;

import javax.inject.Inject;

/**
 * Decodes a card swipe from the audio a magnetic read head gives through the headset jack. Each
 * flux reversal on the stripe is a peak in the signal, alternately positive and negative; the
 * stripe is F2F (Aiken biphase) coded, so a 0 bit is one long gap between peaks and a 1 bit two
 * gaps of half that length. The gap length follows the swipe's speed as it changes. The bits are
 * read as track 1 (7-bit characters) and track 2 (5-bit characters), each with odd parity, start
 * and end sentinels and a longitudinal redundancy check, forwards and, for a card swiped the
 * other way, backwards.
 */
public class SignalDecoder {
  /** A decoded swipe; a track that could not be read is null. */
  public static final class Result {
    public final String track1;
    public final String track2;

    public Result(String track1, String track2) {
      this.track1 = track1;
      this.track2 = track2;
    }

    public boolean hasAnyTrack() {
      return track1 != null || track2 != null;
    }
  }

  /** Peaks below this share of the loudest one are noise. */
  static final double PEAK_THRESHOLD = 0.3;
  /** The leading zeros that set the first bit length. */
  static final int CLOCKING_BITS = 4;

  @Inject public SignalDecoder() {
  }

  /** Decodes the samples of one swipe; a result with no track when nothing could be read. */
  public Result decode(short[] samples, int count) {
    int[] bits = toBits(peaks(samples, count));
    String track1 = decodeTrack(bits, 7, 0x05, 0x1F, 0x20);
    String track2 = decodeTrack(bits, 5, 0x0B, 0x0F, 0x30);
    int[] reversed = reverse(bits);
    if (track1 == null) track1 = decodeTrack(reversed, 7, 0x05, 0x1F, 0x20);
    if (track2 == null) track2 = decodeTrack(reversed, 5, 0x0B, 0x0F, 0x30);
    return new Result(track1, track2);
  }

  /** The sample positions of the peaks: the loudest sample of each run above the threshold. */
  static int[] peaks(short[] samples, int count) {
    int max = 0;
    for (int i = 0; i < count; i++) max = Math.max(max, Math.abs(samples[i]));
    int threshold = (int) (max * PEAK_THRESHOLD);
    int[] peaks = new int[count];
    int found = 0;
    int lastSign = 0;
    int runPeak = -1;
    for (int i = 0; i < count; i++) {
      int value = samples[i];
      int sign = value > threshold ? 1 : value < -threshold ? -1 : 0;
      if (sign == 0) continue;
      if (sign != lastSign) {
        if (runPeak >= 0) peaks[found++] = runPeak;
        runPeak = i;
        lastSign = sign;
      } else if (Math.abs(value) > Math.abs(samples[runPeak])) {
        runPeak = i;
      }
    }
    if (runPeak >= 0) peaks[found++] = runPeak;
    int[] result = new int[found];
    System.arraycopy(peaks, 0, result, 0, found);
    return result;
  }

  /** F2F: one full-length gap is a 0, two half-length gaps a 1. */
  static int[] toBits(int[] peaks) {
    int gaps = peaks.length - 1;
    if (gaps <= CLOCKING_BITS) return new int[0];
    double bitLength = 0;
    for (int i = 1; i <= CLOCKING_BITS; i++) bitLength += peaks[i] - peaks[i - 1];
    bitLength /= CLOCKING_BITS;
    int[] bits = new int[gaps];
    int count = 0;
    for (int i = 1; i < peaks.length; i++) {
      int gap = peaks[i] - peaks[i - 1];
      if (gap < bitLength * 0.75 && i + 1 < peaks.length) {
        int second = peaks[i + 1] - peaks[i];
        bits[count++] = 1;
        bitLength = (bitLength + gap + second) / 2;
        i++;
      } else {
        bits[count++] = 0;
        bitLength = (bitLength + gap) / 2;
      }
    }
    int[] result = new int[count];
    System.arraycopy(bits, 0, result, 0, count);
    return result;
  }

  /**
   * Reads characters of {@code width} bits (data bits least significant first, then an odd parity
   * bit) from the start sentinel to the end sentinel and checks the LRC character after it.
   * Null when the track is not there or a check fails.
   */
  static String decodeTrack(int[] bits, int width, int startSentinel, int endSentinel,
      int charOffset) {
    int dataBits = width - 1;
    for (int start = 0; start + width <= bits.length; start++) {
      if (charAt(bits, start, dataBits) != startSentinel || !parityOk(bits, start, width)) {
        continue;
      }
      StringBuilder track = new StringBuilder();
      int lrc = startSentinel;
      int position = start + width;
      boolean ended = false;
      while (position + width <= bits.length) {
        if (!parityOk(bits, position, width)) break;
        int value = charAt(bits, position, dataBits);
        lrc ^= value;
        position += width;
        if (value == endSentinel) {
          ended = true;
          break;
        }
        track.append((char) (value + charOffset));
      }
      if (!ended || position + width > bits.length) continue;
      if (charAt(bits, position, dataBits) != lrc) continue;
      return track.toString();
    }
    return null;
  }

  private static int charAt(int[] bits, int from, int dataBits) {
    int value = 0;
    for (int i = 0; i < dataBits; i++) value |= bits[from + i] << i;
    return value;
  }

  private static boolean parityOk(int[] bits, int from, int width) {
    int ones = 0;
    for (int i = 0; i < width; i++) ones += bits[from + i];
    return ones % 2 == 1;
  }

  private static int[] reverse(int[] bits) {
    int[] reversed = new int[bits.length];
    for (int i = 0; i < bits.length; i++) reversed[i] = bits[bits.length - 1 - i];
    return reversed;
  }
}
