package com.squareup.billhistory;

import com.squareup.billhistory.model.BillHistory;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders the sales history: the most recent bill first. A bill without a time goes last; bills
 * taken at the same moment are ordered by id, so the order is stable.
 */
public final class BillHistoryComparator implements Comparator<BillHistory> {
  public static final BillHistoryComparator COMPARATOR = new BillHistoryComparator();

  private BillHistoryComparator() {
  }

  @Override public int compare(BillHistory first, BillHistory second) {
    Date firstTime = first.time;
    Date secondTime = second.time;
    if (firstTime == null || secondTime == null) {
      if (firstTime != secondTime) return firstTime == null ? 1 : -1;
    } else {
      int byTime = secondTime.compareTo(firstTime);
      if (byTime != 0) return byTime;
    }
    return first.id.getId().compareTo(second.id.getId());
  }
}
