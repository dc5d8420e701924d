package com.squareup.cashmanagement;

import com.squareup.print.payload.LabelAmountPair;
import java.util.List;

/**
 * The summary of a drawer report: the rows of what went through the drawer (starting cash, sales,
 * refunds, paid in/out), then the rows printed larger (expected, actual, difference).
 */
public class DrawerSummarySection {
  public final String title;
  public final List<LabelAmountPair> regularRows;
  public final List<LabelAmountPair> mediumRows;

  public DrawerSummarySection(String title, List<LabelAmountPair> regularRows,
      List<LabelAmountPair> mediumRows) {
    this.title = title;
    this.regularRows = regularRows;
    this.mediumRows = mediumRows;
  }
}
