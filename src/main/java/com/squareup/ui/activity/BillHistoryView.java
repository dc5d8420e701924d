package com.squareup.ui.activity;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkout.CartItem;
import com.squareup.dagger.Components;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import com.squareup.util.RxViews;

import java.math.BigDecimal;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

/**
 * One bill in full, as the bill history detail shows it: when it was taken and its total, the
 * items of its order, each tender with its tip, and the buttons that act on it (refund, new
 * receipt, reprint ticket, gift receipt).
 */
public class BillHistoryView extends LinearLayout {
  /** How long a print button stays disabled after a tap, so one tap prints once. */
  static final long PRINT_BUTTON_DISABLED_MILLIS = 3000;

  @Inject Formatter<Money> moneyFormatter;
  @Inject Res res;

  private final TextView total;
  private final TextView time;
  private final LinearLayout items;
  private final LinearLayout tenders;
  private final Button refundButton;
  private final Button receiptButton;
  private final Button reprintTicketButton;
  private final Button printGiftReceiptButton;

  public BillHistoryView(Context context) {
    this(context, null);
  }

  public BillHistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    total = new TextView(context);
    total.setTextSize(24);
    addView(total);
    time = new TextView(context);
    addView(time);
    items = new LinearLayout(context);
    items.setOrientation(VERTICAL);
    addView(items);
    tenders = new LinearLayout(context);
    tenders.setOrientation(VERTICAL);
    addView(tenders);

    refundButton = addButton(context, R.string.activity_applet_refund);
    receiptButton = addButton(context, R.string.receipt_new);
    reprintTicketButton = addButton(context, R.string.activity_applet_reprint_ticket);
    printGiftReceiptButton = addButton(context, R.string.activity_applet_print_gift_receipt);

    if (!isInEditMode()) {
      Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);
    }
  }

  /** Shows {@code bill}; the buttons show only where they can act on it. */
  public void show(BillHistory bill) {
    total.setText(moneyFormatter.format(bill.total));
    time.setText(bill.time == null ? ""
        : DateFormat.getDateFormat(getContext()).format(bill.time) + " "
            + DateFormat.getTimeFormat(getContext()).format(bill.time));

    items.removeAllViews();
    if (bill.order != null) {
      for (CartItem item : bill.order.getNotVoidedItems()) {
        BigDecimal quantity = item.quantity == null ? BigDecimal.ONE : item.quantity;
        addRow(items, quantity.stripTrailingZeros().toPlainString() + " \u00d7 "
            + (item.itemName == null ? "" : item.itemName), moneyFormatter.format(item.total()));
      }
    }

    tenders.removeAllViews();
    for (TenderHistory tender : bill.getTenders()) {
      addRow(tenders, tender.getDescription(res), moneyFormatter.format(tender.amount));
      if (tender.tip() != null) {
        addRow(tenders, res.getString(R.string.tip), moneyFormatter.format(tender.tip()));
      }
    }

    // A refund is refunded no further, nor is a bill whose every tender was lost.
    refundButton.setVisibility(!bill.isRefund() && bill.hasNonLostTender() ? VISIBLE : GONE);
    receiptButton.setVisibility(bill.hasNonLostTender() ? VISIBLE : GONE);
    // The ticket and the gift receipt list the order's items: a bill without its order has none.
    reprintTicketButton.setVisibility(bill.order != null ? VISIBLE : GONE);
    printGiftReceiptButton.setVisibility(bill.order != null && !bill.isRefund() ? VISIBLE : GONE);
  }

  public Observable<Unit> onRefundButtonClicked() {
    return RxViews.debouncedOnClicked(refundButton);
  }

  public Observable<Unit> onReceiptButtonClicked() {
    return RxViews.debouncedOnClicked(receiptButton);
  }

  public Observable<Unit> onReprintTicketButtonClicked() {
    return RxViews.debouncedOnClicked(reprintTicketButton);
  }

  public Observable<Unit> onPrintGiftReceiptButtonClicked() {
    return RxViews.debouncedOnClicked(printGiftReceiptButton);
  }

  public void temporarilyDisableReprintTicketButton() {
    temporarilyDisable(reprintTicketButton);
  }

  public void temporarilyDisablePrintGiftReceiptButton() {
    temporarilyDisable(printGiftReceiptButton);
  }

  private void temporarilyDisable(Button button) {
    button.setEnabled(false);
    postDelayed(() -> button.setEnabled(true), PRINT_BUTTON_DISABLED_MILLIS);
  }

  private Button addButton(Context context, int textId) {
    Button button = new Button(context);
    button.setText(textId);
    addView(button);
    return button;
  }

  private static void addRow(LinearLayout parent, CharSequence label, CharSequence amount) {
    Context context = parent.getContext();
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    TextView labelView = new TextView(context);
    labelView.setText(label);
    row.addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    TextView amountView = new TextView(context);
    amountView.setText(amount);
    row.addView(amountView);
    parent.addView(row);
  }
}
