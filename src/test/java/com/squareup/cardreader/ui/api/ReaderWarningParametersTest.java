/*
 * Checks that a reader warning survives Parcelable serialization: one warning with a glyph, vector
 * and title, and one with both buttons.
 */
package com.squareup.cardreader.ui.api;

import android.os.Parcel;
import com.squareup.glyph.GlyphTypeface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A warning sent through a parcel comes back with what it was built with. */
@RunWith(RobolectricTestRunner.class)
public class ReaderWarningParametersTest {
  /**
   * Writes the warning, rewinds to position 0 so the creator reads from the start, and rebuilds
   * it. The parcel is recycled in finally even if reading throws.
   */
  private static ReaderWarningParameters roundTrip(ReaderWarningParameters warning) {
    Parcel parcel = Parcel.obtain();
    try {
      warning.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return ReaderWarningParameters.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Test public void keepsVectorAndButtonsThroughParcel() {
    ReaderWarningParameters withVector = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.GENERIC_ERROR)
        .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
        .vector(42)
        .titleId(7)
        .build();
    // Relies on ReaderWarningParameters equality covering the vector and title id set here.
    assertEquals(withVector, roundTrip(withVector));

    ReaderWarningParameters withButtons = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.GENERIC_ERROR)
        .secondButton(new ButtonDescriptor())
        .defaultButton(new ButtonDescriptor())
        .build();
    ReaderWarningParameters copy = roundTrip(withButtons);
    // The buttons are only checked to be present, not compared for equality.
    assertNotNull(copy.secondButton);
    assertNotNull(copy.defaultButton);
  }
}
