package com.squareup.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.squareup.marketfont.MarketFont;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a printout out, row by row, as the black-on-white bitmap a thermal printer prints. Rows are
 * the paper's full width: a centred bold header, left-aligned text (wrapped at word boundaries),
 * two columns (the left one cut to leave room for the right one, which ends at the right edge)
 * and dividers. {@link #render()} draws them top to bottom into a bitmap exactly as tall as they
 * are; the builder can then be used for the next printout.
 */
public class ThermalBitmapBuilder {
  /** 80 mm paper at 203 dpi. */
  public static final int DEFAULT_WIDTH_PX = 576;
  static final float HEADER_TEXT_SIZE = 36f;
  static final float TEXT_SIZE = 24f;
  /** A text line is this many times its text size tall. */
  static final float LINE_SPACING = 1.25f;
  static final int DIVIDER_HEIGHT = 2;
  static final int DIVIDER_PADDING = 12;
  /** The least room between the two columns. */
  static final float COLUMN_GAP = 16f;

  private interface Row {
    int height();

    void draw(Canvas canvas, int top);
  }

  private final int widthPx;
  private final List<Row> rows = new ArrayList<>();

  public ThermalBitmapBuilder() {
    this(DEFAULT_WIDTH_PX);
  }

  public ThermalBitmapBuilder(int widthPx) {
    this.widthPx = widthPx;
  }

  public ThermalBitmapBuilder headerText(String text) {
    final Paint paint = paint(HEADER_TEXT_SIZE, Typeface.DEFAULT_BOLD);
    for (final String line : wrap(text, paint)) {
      rows.add(new TextRow(paint) {
        @Override public void draw(Canvas canvas, int top) {
          float x = Math.max(0f, (widthPx - paint.measureText(line)) / 2f);
          canvas.drawText(line, x, baseline(top), paint);
        }
      });
    }
    return this;
  }

  public ThermalBitmapBuilder text(String text) {
    final Paint paint = paint(TEXT_SIZE, Typeface.DEFAULT);
    for (final String line : wrap(text, paint)) {
      rows.add(new TextRow(paint) {
        @Override public void draw(Canvas canvas, int top) {
          canvas.drawText(line, 0f, baseline(top), paint);
        }
      });
    }
    return this;
  }

  public ThermalBitmapBuilder twoColumns(String left, final String right,
      MarketFont.Weight weight) {
    final Paint paint = paint(TEXT_SIZE,
        weight == MarketFont.Weight.MEDIUM ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    final float rightWidth = paint.measureText(right);
    float leftRoom = Math.max(0f, widthPx - rightWidth - COLUMN_GAP);
    int fits = paint.breakText(left, true, leftRoom, null);
    final String leftShown = left.substring(0, fits);
    rows.add(new TextRow(paint) {
      @Override public void draw(Canvas canvas, int top) {
        canvas.drawText(leftShown, 0f, baseline(top), paint);
        canvas.drawText(right, widthPx - rightWidth, baseline(top), paint);
      }
    });
    return this;
  }

  public ThermalBitmapBuilder divider() {
    rows.add(new Row() {
      @Override public int height() {
        return DIVIDER_PADDING * 2 + DIVIDER_HEIGHT;
      }

      @Override public void draw(Canvas canvas, int top) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int y = top + DIVIDER_PADDING;
        canvas.drawRect(0, y, widthPx, y + DIVIDER_HEIGHT, paint);
      }
    });
    return this;
  }

  /** Draws every row added since the last render, and starts over. */
  public Bitmap render() {
    int height = 0;
    for (Row row : rows) {
      height += row.height();
    }
    Bitmap bitmap = Bitmap.createBitmap(widthPx, Math.max(1, height), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    int top = 0;
    for (Row row : rows) {
      row.draw(canvas, top);
      top += row.height();
    }
    rows.clear();
    return bitmap;
  }

  /** Splits {@code text} into lines that fit the width, breaking between words where it can. */
  List<String> wrap(String text, Paint paint) {
    List<String> lines = new ArrayList<>();
    String rest = text;
    do {
      int fits = paint.breakText(rest, true, widthPx, null);
      if (fits <= 0) {
        fits = Math.min(1, rest.length());
      }
      if (fits < rest.length()) {
        int space = rest.lastIndexOf(' ', fits);
        if (space > 0) {
          fits = space;
        }
      }
      lines.add(rest.substring(0, fits));
      rest = rest.substring(fits).trim();
    } while (!rest.isEmpty());
    return lines;
  }

  private static Paint paint(float textSize, Typeface typeface) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.BLACK);
    paint.setTextSize(textSize);
    paint.setTypeface(typeface);
    return paint;
  }

  private abstract static class TextRow implements Row {
    private final Paint paint;

    TextRow(Paint paint) {
      this.paint = paint;
    }

    @Override public int height() {
      return Math.round(paint.getTextSize() * LINE_SPACING);
    }

    /** Text sits on a baseline a text size below the row's top. */
    float baseline(int top) {
      return top + paint.getTextSize();
    }
  }
}
