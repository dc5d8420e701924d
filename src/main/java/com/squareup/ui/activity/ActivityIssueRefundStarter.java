/*
 * Starts the issue refund flow for the bill currently selected in the activity applet, looking
 * that bill up in sales history by the current bill's id. Both public entry points route to one
 * private method. The start-refund variant passes no tender id.
 */
package com.squareup.ui.activity;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.SalesHistory;
import com.squareup.ui.main.RegisterTreeKey;

import javax.inject.Inject;

import shadow.flow.Flow;

public class ActivityIssueRefundStarter {
  private final Flow flow;
  private final CurrentBill currentBill;
  private final SalesHistory salesHistory;

  @Inject ActivityIssueRefundStarter(Flow flow, CurrentBill currentBill,
      SalesHistory salesHistory) {
    this.flow = flow;
    this.currentBill = currentBill;
    this.salesHistory = salesHistory;
  }

  public void showFirstIssueRefundScreen(RegisterTreeKey starter, String tenderId) {
    showStartRefundScreen(starter, tenderId, true);
  }

  public void showStartRefundScreen(RegisterTreeKey starter) {
    showStartRefundScreen(starter, null, false);
  }

  private void showStartRefundScreen(RegisterTreeKey starter, String tenderId,
      boolean isFirstRefundScreen) {
    IssueRefundScopeRunner.startIssueRefundFlow(salesHistory.getBill(currentBill.getId()),
        tenderId, starter, flow, true);
  }
}
