/*
 * Renders rows through ThermalBitmapBuilder and checks the bitmap's size and how long text is
 * split into lines. The first test adds a header, a text row, a two-column row and a divider at a
 * paper width of 384, and sums their heights. The second measures the wrapped lines with a Paint
 * at the builder's TEXT_SIZE, so its checks hold whatever widths the font gives.
 */
package com.squareup.print;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.squareup.marketfont.MarketFont;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The printout layout: one row per line, as tall as its text, stacked into one bitmap. */
@RunWith(RobolectricTestRunner.class)
public class ThermalBitmapBuilderTest {
  @Test public void bitmapIsThePaperWideAndAsTallAsItsRows() {
    ThermalBitmapBuilder builder = new ThermalBitmapBuilder(384);

    Bitmap bitmap = builder.headerText("Sales")
        .text("Today")
        .twoColumns("Gross sales", "$12.00", MarketFont.Weight.MEDIUM)
        .divider()
        .render();

    assertEquals(384, bitmap.getWidth());
    // In row order: header 45, text row 30, two-column row 30, divider 26.
    assertEquals(45 + 30 + 30 + 26, bitmap.getHeight());
    // The rows were drawn; the builder starts over for the next printout.
    assertEquals(30, builder.text("Next").render().getHeight());
  }

  @Test public void longTextWrapsBetweenWords() {
    ThermalBitmapBuilder builder = new ThermalBitmapBuilder(100);
    Paint paint = new Paint();
    paint.setTextSize(ThermalBitmapBuilder.TEXT_SIZE);
    String text = "aaaa bbbb cccc dddd eeee ffff gggg hhhh iiii jjjj kkkk";
    float width = paint.measureText(text);

    java.util.List<String> lines = builder.wrap(text, paint);

    for (String line : lines) {
      assertEquals(line, line.trim());
      // A line may exceed the width only when it is a single word with nowhere to break.
      assertEquals(true, paint.measureText(line) <= 100 || !line.contains(" "));
    }
    assertEquals(text, String.join(" ", lines));
    // The split is needed only when the whole text is wider than 100 pixels.
    assertEquals(true, width <= 100 ? lines.size() == 1 : lines.size() > 1);
  }
}
