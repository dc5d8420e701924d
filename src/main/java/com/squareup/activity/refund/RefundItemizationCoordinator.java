/*
 * On attach, makes sure the runner holds refund data for the tender in the screen's Flow key. It
 * then builds one check box per returnable itemization, tagged with that itemization's id. A tap
 * asks the runner to toggle that id. Every set of returned ids the runner emits then resets every
 * box, so the boxes end up matching the runner's state. Next calls itemizationsSelected, and the
 * nested Factory passes the injected runner and formatter to each coordinator.
 */
package com.squareup.activity.refund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.IssueRefundScreen;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.flow.Flow;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/**
 * The items of the sale that can still be given back, one check box each; Next spreads their
 * worth over the refund's tenders.
 */
public class RefundItemizationCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;
  private final Formatter<Money> moneyFormatter;

  RefundItemizationCoordinator(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
    this.runner = runner;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public void attach(View view) {
    super.attach(view);
    IssueRefundScreen screen = Flow.getKey(view);
    // Runs before the rows are read from returnableItemizations below.
    runner.ensureRefundData(screen.tenderId);

    LinearLayout rows = view.findViewById(R.id.refund_itemizations);
    View next = view.findViewById(R.id.refund_itemizations_next);
    view.findViewById(R.id.refund_cancel_button).setOnClickListener(v -> runner.cancelRefund());
    next.setOnClickListener(v -> runner.itemizationsSelected());

    // Clears rows from an earlier attach, so a reattached view does not list each itemization
    // twice.
    rows.removeAllViews();
    for (Itemization itemization : runner.returnableItemizations()) {
      String id = IssueRefundScopeRunner.itemizationId(itemization);
      CheckBox row = new CheckBox(rows.getContext());
      // The tag lets the subscription below match each box to the emitted ids without a separate
      // map.
      row.setTag(id);
      row.setText(label(itemization));
      row.setOnClickListener(v -> runner.toggleItemizationReturned(id));
      rows.addView(row);
    }

    disposeOnDetach(view, () -> runner.returnedItemizationIds().subscribe(ids -> {
      for (int i = 0; i < rows.getChildCount(); i++) {
        CheckBox row = (CheckBox) rows.getChildAt(i);
        // A box whose id is missing from the set is unchecked, so an empty set clears every box.
        row.setChecked(ids.contains(row.getTag()));
      }
    }));
  }

  /** Quantity, name and price, such as "2 x Latte  $7.00". */
  private String label(Itemization itemization) {
    // Each part is added only when every field on its path is non-null. An itemization with no
    // quantity and no amounts is labelled by its name alone, and one missing all three gets an
    // empty label.
    StringBuilder label = new StringBuilder();
    if (itemization.quantity != null) label.append(itemization.quantity).append(" x ");
    if (itemization.write_only_backing_details != null
        && itemization.write_only_backing_details.item != null
        && itemization.write_only_backing_details.item.name != null) {
      label.append(itemization.write_only_backing_details.item.name);
    }
    if (itemization.amounts != null && itemization.amounts.total_money != null) {
      label.append("  ").append(moneyFormatter.format(itemization.amounts.total_money));
    }
    return label.toString();
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;
    private final Formatter<Money> moneyFormatter;

    @Inject public Factory(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
      this.runner = runner;
      this.moneyFormatter = moneyFormatter;
    }

    public RefundItemizationCoordinator create() {
      return new RefundItemizationCoordinator(runner, moneyFormatter);
    }
  }
}
