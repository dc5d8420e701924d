package com.squareup.cashmanagement;

import com.squareup.print.payload.LabelAmountPair;
import java.util.List;

/** The paid in / paid out events of a drawer report, one row each, and their total. */
public class PaidInOutSection {
  public final String title;
  public final List<PaidInOutEvent> events;
  public final LabelAmountPair total;

  public PaidInOutSection(String title, List<PaidInOutEvent> events, LabelAmountPair total) {
    this.title = title;
    this.events = events;
    this.total = total;
  }

  /** One event: what happened and when ("Paid in at 10:42"), its amount, and the note given. */
  public static class PaidInOutEvent {
    public final String action;
    public final String amount;
    public final String description;

    public PaidInOutEvent(String action, String amount, String description) {
      this.action = action;
      this.amount = amount;
      this.description = description;
    }
  }
}
