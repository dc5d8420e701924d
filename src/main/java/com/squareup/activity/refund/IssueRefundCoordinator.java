/*
 * Shows and edits one refund's amounts through the IssueRefundScopeRunner, which holds the refund
 * data. On attach it first asks the runner for the screen's tender, then draws from the runner's
 * refundData stream. Typed amounts go back to the runner per tender, in minor units. Each new
 * emission redraws the total, and the runner's in-flight stream shows progress and locks the issue
 * button while a refund is out.
 */
package com.squareup.activity.refund;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.IssueRefundScreen;
import java.math.BigDecimal;
import java.util.Currency;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.flow.Flow;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/**
 * The refund's amounts: one row per tender with what it can still give back and what this refund
 * gives back (editable unless the tender is refunded whole), the reason, the total, and the button
 * that issues the refund.
 */
public class IssueRefundCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;
  private final Formatter<Money> moneyFormatter;

  private LinearLayout tenderRows;
  private TextView total;
  private View issueButton;
  private View progress;

  IssueRefundCoordinator(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
    this.runner = runner;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public void attach(View view) {
    super.attach(view);
    IssueRefundScreen screen = Flow.getKey(view);
    // This runs before any of the streams below is read.
    runner.ensureRefundData(screen.tenderId);

    tenderRows = view.findViewById(R.id.refund_tenders);
    total = view.findViewById(R.id.refund_total);
    issueButton = view.findViewById(R.id.refund_issue_button);
    progress = view.findViewById(R.id.refund_progress);
    EditText reason = view.findViewById(R.id.refund_reason);

    view.findViewById(R.id.refund_cancel_button).setOnClickListener(v -> runner.cancelRefund());
    issueButton.setOnClickListener(v -> runner.issueRefund());
    reason.addTextChangedListener(new AfterTextChanged(s -> runner.setReason(s)));

    // The rows are built once, from the first data; later data only updates the total.
    disposeOnDetach(view, () -> runner.refundData().take(1).subscribe(this::showTenders));
    disposeOnDetach(view, () -> runner.refundData().subscribe(this::showTotal));
    // This subscription and showTotal both set the issue button's enabled state, so whichever
    // emits last decides it.
    disposeOnDetach(view, () -> runner.refundInFlight().subscribe(inFlight -> {
      progress.setVisibility(inFlight ? View.VISIBLE : View.GONE);
      issueButton.setEnabled(!inFlight);
    }));
  }

  private void showTenders(RefundData data) {
    // The container is emptied first so new rows never stack on rows already drawn.
    tenderRows.removeAllViews();
    for (TenderDetails tender : data.getTenderDetails()) {
      LinearLayout row = new LinearLayout(tenderRows.getContext());
      row.setOrientation(LinearLayout.HORIZONTAL);
      TextView name = new TextView(row.getContext());
      name.setText(tender.getName() + "  "
          + moneyFormatter.format(tender.getResidualRefundableMoney()));
      // Width 0 with weight 1 on both children splits the row evenly between the label and the
      // amount field.
      row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      EditText amount = new EditText(row.getContext());
      amount.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
          | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
      // The starting text is set before the watcher is added, so drawing a row sends no amount
      // back to the runner.
      amount.setText(toDecimal(tender.getRefundMoney()).toPlainString());
      amount.setEnabled(tender.getEditable());
      String token = tender.getSourceTenderToken();
      Currency currency = Currency.getInstance(tender.getRefundMoney().currency_code.name());
      // The token and currency are captured per row, so each field reports only its own tender's
      // amount.
      amount.addTextChangedListener(new AfterTextChanged(
          s -> runner.setRefundAmount(token, toMinorUnits(s, currency))));
      row.addView(amount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      tenderRows.addView(row);
    }
  }

  private void showTotal(RefundData data) {
    Money refundTotal = IssueRefundScopeRunner.refundTotal(data);
    total.setText(refundTotal == null ? "" : moneyFormatter.format(refundTotal));
    // A missing total or one of zero leaves nothing to issue, so the button stays off.
    issueButton.setEnabled(refundTotal != null && refundTotal.amount > 0);
  }

  private static BigDecimal toDecimal(Money money) {
    int digits = Currency.getInstance(money.currency_code.name()).getDefaultFractionDigits();
    // Minor units become a decimal with the currency's fraction digits: 1050 with 2 digits reads
    // 10.50. Currency reports -1 for currencies without a digit count, which is treated as 0.
    return BigDecimal.valueOf(money.amount, Math.max(digits, 0));
  }

  /** The typed amount in the currency's minor units; what can't be read counts as zero. */
  static long toMinorUnits(String typed, Currency currency) {
    try {
      // With 2 fraction digits, "10.5" moves to 1050, and "10.567" moves to 1056.7, which is cut
      // down to 1056. Blank or non-numeric text throws NumberFormatException and a value past the
      // long range throws ArithmeticException, and both give 0.
      return new BigDecimal(typed.trim())
          .movePointRight(Math.max(currency.getDefaultFractionDigits(), 0))
          .setScale(0, java.math.RoundingMode.DOWN)
          .longValueExact();
    } catch (NumberFormatException | ArithmeticException e) {
      return 0L;
    }
  }

  /** Calls back with the text after each change. */
  static final class AfterTextChanged extends EmptyTextWatcher {
    interface Callback {
      void onText(String text);
    }

    private final Callback callback;

    AfterTextChanged(Callback callback) {
      this.callback = callback;
    }

    @Override public void afterTextChanged(Editable s) {
      // The callback gets the whole current text, not just the change.
      callback.onText(s.toString());
    }
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;
    private final Formatter<Money> moneyFormatter;

    @Inject public Factory(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter) {
      this.runner = runner;
      this.moneyFormatter = moneyFormatter;
    }

    /**
     * Each view gets a fresh coordinator that shares the injected runner and formatter.
     */
    public IssueRefundCoordinator create() {
      return new IssueRefundCoordinator(runner, moneyFormatter);
    }
  }
}
