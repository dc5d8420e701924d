package com.squareup.cashmanagement;

/**
 * The cash drawer report of one shift as it is printed: a header (the drawer's title and the
 * shift's dates), the drawer summary, and the paid in / paid out events.
 */
public class CashReportPayload {
  public final HeaderSection header;
  public final DrawerSummarySection drawerSummarySection;
  public final PaidInOutSection paidInOutSection;

  public CashReportPayload(HeaderSection header, DrawerSummarySection drawerSummarySection,
      PaidInOutSection paidInOutSection) {
    this.header = header;
    this.drawerSummarySection = drawerSummarySection;
    this.paidInOutSection = paidInOutSection;
  }

  /** The report's title and the span of the shift, as text. */
  public static class HeaderSection {
    public final String title;
    public final String dateRange;

    public HeaderSection(String title, String dateRange) {
      this.title = title;
      this.dateRange = dateRange;
    }
  }
}
