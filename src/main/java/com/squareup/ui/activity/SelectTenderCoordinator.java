/*
 * Fills the tender picker when its view attaches. The action bar title follows the purpose, then
 * one button is added per tender of the runner's current bill, skipping lost tenders. A tap sends
 * that tender to the runner's refund or receipt handler. Factory holds the injected dependencies,
 * so the two picker screens differ only in the Purpose they pass to create.
 */
package com.squareup.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.flow.Flow;

/**
 * The tender picker of a bill paid by several tenders: one row per tender that went through (its
 * description and amount); a tap picks it for what the picker was opened for, a refund of that
 * tender or its receipt.
 */
public class SelectTenderCoordinator extends Coordinator {
  /** What the picked tender is for. */
  enum Purpose {
    REFUND, RECEIPT
  }

  private final BillHistoryRunner runner;
  private final Flow flow;
  private final Formatter<Money> moneyFormatter;
  private final Res res;
  private final Purpose purpose;

  SelectTenderCoordinator(BillHistoryRunner runner, Flow flow, Formatter<Money> moneyFormatter,
      Res res, Purpose purpose) {
    this.runner = runner;
    this.flow = flow;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
    this.purpose = purpose;
  }

  /** Builds the picker's coordinator for one purpose. */
  public static class Factory {
    private final BillHistoryRunner runner;
    private final Flow flow;
    private final Formatter<Money> moneyFormatter;
    private final Res res;

    @Inject Factory(BillHistoryRunner runner, Flow flow, Formatter<Money> moneyFormatter,
        Res res) {
      this.runner = runner;
      this.flow = flow;
      this.moneyFormatter = moneyFormatter;
      this.res = res;
    }

    /**
     * Each call returns a new coordinator; nothing is cached between views.
     */
    SelectTenderCoordinator create(Purpose purpose) {
      return new SelectTenderCoordinator(runner, flow, moneyFormatter, res, purpose);
    }
  }

  @Override public void attach(View view) {
    // Any purpose other than REFUND gets the receipt title; the up button goes back one screen.
    ActionBarView.findIn(view).setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonTextBackArrow(res.getString(purpose == Purpose.REFUND
            ? R.string.activity_applet_select_refund_tender
            : R.string.activity_applet_select_receipt_tender))
        .setUpButtonEnabled(true)
        .showUpButton(flow::goBack)
        .build());

    LinearLayout tenders = view.findViewById(R.id.activity_applet_select_tender_list);
    // Clearing first keeps rows from piling up if attach runs again on the same view.
    tenders.removeAllViews();
    BillHistory bill = runner.getBill();
    // With no bill loaded, the list stays empty, but the action bar configured above still works.
    if (bill == null) return;
    for (TenderHistory tender : bill.getTenders()) {
      // Lost tenders get no row and can't be picked; for example, a bill with three tenders, one
      // of them lost, shows two buttons.
      if (tender.isLost()) continue;
      Button row = new Button(view.getContext());
      // The label uses the same phrase as the settle tips section: the tender's description and
      // its formatted amount.
      row.setText(res.phrase(R.string.activity_applet_tip_tender)
          .put("tender", tender.getDescription(res))
          .put("amount", moneyFormatter.format(tender.amount))
          .format());
      // Each listener captures its own loop tender, so every button hands back the tender it was
      // built for.
      row.setOnClickListener(v -> {
        if (purpose == Purpose.REFUND) {
          runner.selectRefundTender(tender);
        } else {
          runner.selectReceiptTender(tender);
        }
      });
      tenders.addView(row);
    }
  }
}
