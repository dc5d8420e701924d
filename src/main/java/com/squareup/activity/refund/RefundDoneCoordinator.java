/*
 * Binds the refund-done screen to the refund scope runner. On attach it shows the amount of each
 * refund bill the runner publishes and sends the Done button to finishRefund. The amount
 * subscription is handed to disposeOnDetach, so it is tied to the view's attachment. The nested
 * Factory holds the injected runner and money formatter and passes both, unchanged, to each
 * coordinator it creates.
 */
package com.squareup.activity.refund;

import android.view.View;
import android.widget.TextView;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/** The refund was issued: what went back, and Done, which leaves the refund. */
public class RefundDoneCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;
  private final Formatter<Money> moneyFormatter;

  RefundDoneCoordinator(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
    this.runner = runner;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // The subscription below fills this view. A null total leaves it empty. A positive total is
    // shown as is, and any other total is negated before formatting: -7.00 shows as 7.00, and zero
    // shows as zero.
    TextView amount = view.findViewById(R.id.refund_done_amount);
    // A refund bill's total is negative; the screen shows what went back.
    disposeOnDetach(view, () -> runner.refundBill().subscribe(bill -> amount.setText(
        bill.total == null ? "" : moneyFormatter.format(
            MoneyMath.isPositive(bill.total) ? bill.total : MoneyMath.negate(bill.total)))));
    view.findViewById(R.id.refund_done_button).setOnClickListener(v -> runner.finishRefund());
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;
    private final Formatter<Money> moneyFormatter;

    @Inject public Factory(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
      this.runner = runner;
      this.moneyFormatter = moneyFormatter;
    }

    public RefundDoneCoordinator create() {
      return new RefundDoneCoordinator(runner, moneyFormatter);
    }
  }
}
