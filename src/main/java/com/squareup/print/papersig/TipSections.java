package com.squareup.print.papersig;

import com.squareup.print.ThermalBitmapBuilder;
import java.util.Collections;
import java.util.List;

/**
 * The tip part of a card receipt signed on paper: when the tip is still to be written in, the
 * suggested tips with the totals they make and blank "Tip" and "Total" lines; none once the
 * tender has its tip or when it is not tipped on paper.
 */
public final class TipSections {
  public static final TipSections NONE =
      new TipSections(Collections.<String>emptyList(), null, null);

  public final List<String> suggestions;
  public final String tipLine;
  public final String totalLine;

  public TipSections(List<String> suggestions, String tipLine, String totalLine) {
    this.suggestions = Collections.unmodifiableList(suggestions);
    this.tipLine = tipLine;
    this.totalLine = totalLine;
  }

  public boolean isEmpty() {
    return tipLine == null;
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (isEmpty()) return;
    builder.divider();
    for (String suggestion : suggestions) builder.text(suggestion);
    builder.text(tipLine);
    builder.text(totalLine);
  }
}
