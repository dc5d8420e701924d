/*
 * Dagger module that derives audio parameters from android.os.Build fields and exposes their
 * volume and their input and output sample rates for injection.
 */
package com.squareup.wavpool.swipe;

import android.os.Build;

import dagger.Provides;

@dagger.Module
public abstract class AndroidDeviceParamsModule {
  @Provides
  static public AndroidDeviceParams provideAndroidDeviceParams() {
    return getDefaultDeviceParams();
  }

  @Provides static float provideAudioVolume(AndroidDeviceParams androidDeviceParams) {
    return androidDeviceParams.volume;
  }

  @Provides static int provideInputSampleRate(AndroidDeviceParams androidDeviceParams) {
    // The raw input rate, -1 for a device in neither model list that is not an emulator, passes
    // through InputSampleRateFinder.find before injection.
    return InputSampleRateFinder.find(androidDeviceParams.inputSampleRate);
  }

  @Provides static int provideOutputSampleRate(AndroidDeviceParams androidDeviceParams) {
    return androidDeviceParams.outputSampleRate;
  }

  public static final float STANDARD_VOLUME = 1.0f;
  public static final float REDUCED_VOLUME = 0.85f;
  public static final int STANDARD_OUTPUT_SAMPLE_RATE = 44100;
  public static final int LG_OUTPUT_SAMPLE_RATE = 48000;

  public static AndroidDeviceParams getDefaultDeviceParams() {
    final int inputSampleRate;

    // Exact model, device or product matches choose the input rate: the first list gets 44100, the
    // second 22050, and any other device gets 44100 only on an emulator.
    if (oneOf(
        "streak", "Desire HD", "HTC Desire S", "ADR6300", "htc_glacier", // HTC
        "PG86100", "PC36100", "PG06100", "T-Mobile G2", "Nexus One", "ADR6400L", "LS670", // HTC
        "thunderc",
        "MB860", "Droid", "DROID2", "DROID PRO", "DROIDX", "DROID X2", "MB855", // M
        "SCH-I510", "SPH-D700", // SAMSUNG TF
        "SGH-T959V", "SGH-T989", // SAMSUNG TF
        "SPH-P100", // SAMSUNG TF
        "Nexus S", // SAMSUNG TF
        "SPH-M920" // SAMSUNG LTE
      )) {
      inputSampleRate = STANDARD_OUTPUT_SAMPLE_RATE;
    } else if (oneOf(
        "XT910", "XT912", // M Razr/Razr Maxx
        "DROID RAZR", // M Razr/Razr Maxx
        "SGH-T959" // SAMSUNG TF
      )) {
      inputSampleRate = STANDARD_OUTPUT_SAMPLE_RATE / 2;
    } else {
      inputSampleRate = isEmulator() ? STANDARD_OUTPUT_SAMPLE_RATE : -1;
    }

    // Manufacturer LGE, compared ignoring case, gets 44100; every other manufacturer gets 48000.
    final int realOutputSampleRate = Build.MANUFACTURER.equalsIgnoreCase("LGE")?STANDARD_OUTPUT_SAMPLE_RATE:LG_OUTPUT_SAMPLE_RATE;

    // True unless the manufacturer is motorola, compared ignoring case.
    boolean reversePolarity = Build.MANUFACTURER.equalsIgnoreCase("LGE") || !Build.MANUFACTURER.equalsIgnoreCase("motorola");
    // samsung or oneplus get 0.85 volume, all others 1.0.
    float volume = Build.MANUFACTURER.equalsIgnoreCase("samsung") || Build.MANUFACTURER.equalsIgnoreCase("oneplus")
        ? REDUCED_VOLUME : STANDARD_VOLUME;
    return new AndroidDeviceParams(inputSampleRate, realOutputSampleRate, reversePolarity, volume);
  }

  public static boolean isEmulator() {
    // Both the brand substring and the hardware substring must match.
    return Build.BRAND.contains("generic") && Build.HARDWARE.contains("goldfish");
  }

  private static boolean oneOf(String... models) {
    for (String model : models) {
      // Each comparison is exact and case-sensitive.
      if (model.equals(Build.MODEL)
              || model.equals(Build.DEVICE)
              || model.equals(Build.PRODUCT))
        return true;
    }
    return false;
  }
}
