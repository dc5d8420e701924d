/*
 * Drives the bill detail view from the current bill and the loaded sales history. On load it
 * subscribes, until the view detaches, to changes in both and to the view's refund, receipt,
 * reprint and gift receipt buttons, then draws an empty title and the initial content. Each redraw
 * chooses between showing the bill, an error or an empty state, or, on phone or portrait
 * under-10-inch devices, leaving the screen. Showing a bill sets the action bar title, a status
 * banner and the settle tips section. Button actions go to the bill history runner or open a
 * dialog.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LoaderError;
import com.squareup.activity.LoaderState;
import com.squareup.activity.SalesHistory;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.Flows;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.RegisterIntents;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.ViewPresenter;

/** Presents {@link BillHistoryDetailView}. */
public final class BillHistoryDetailPresenter extends ViewPresenter<BillHistoryDetailView> {

  private final Flow flow;
  private final CurrentBill currentBill;
  private final Formatter<Money> moneyFormatter;
  private final Res res;
  private final AccountStatusSettings settings;
  private final SalesHistory salesHistory;
  private final Device device;
  private final SettleTipsSectionPresenter settleTipsPresenter;
  private final ExpiryCalculator expiryCalculator;
  private final BillHistoryRunner billHistoryRunner;

  @Inject BillHistoryDetailPresenter(Flow flow,
      CurrentBill currentBill,
      Formatter<Money> moneyFormatter,
      Res res,
      AccountStatusSettings settings,
      SalesHistory salesHistory,
      Device device,
      SettleTipsSectionPresenter settleTipsPresenter,
      ExpiryCalculator expiryCalculator, BillHistoryRunner billHistoryRunner) {
    this.flow = flow;
    this.currentBill = currentBill;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
    this.settings = settings;
    this.salesHistory = salesHistory;
    this.device = device;
    this.settleTipsPresenter = settleTipsPresenter;
    this.expiryCalculator = expiryCalculator;
    this.billHistoryRunner = billHistoryRunner;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    BillHistoryDetailView view = getView();

    //noinspection ConstantConditions
    Rx2Views.disposeOnDetach(view,
        () -> currentBill.onChanged().subscribe(x -> updateView(view)));

    //noinspection ConstantConditions
    Rx2Views.disposeOnDetach(view,
        () -> salesHistory.onChanged().subscribe(x -> this.updateView(view)));

    RxViews.unsubscribeOnDetach(view, () ->
        view.billHistoryView().onRefundButtonClicked().subscribe(x -> {
          // A bill still awaiting a merchant tip gets a dialog first instead of going straight to
          // refund.
          if (getBill().isAwaitingMerchantTip()) {
            AwaitingTipRefundDialogScreen screen = new AwaitingTipRefundDialogScreen();
            Flows.goToDialogScreen(flow, screen, Direction.FORWARD);
          } else {
            billHistoryRunner.continueToRefund();
          }
        }));

    RxViews.unsubscribeOnDetach(view, () ->
        view.billHistoryView().onReceiptButtonClicked()
            .subscribe(x -> billHistoryRunner.showFirstIssueReceiptScreen()));

    RxViews.unsubscribeOnDetach(view, () ->
        view.billHistoryView().onReprintTicketButtonClicked().subscribe(ticket -> {
          // The button is disabled before the print starts, so taps during the disabled period
          // cannot start another reprint.
          view.billHistoryView().temporarilyDisableReprintTicketButton();
          billHistoryRunner.reprintTicket();
        }));

    RxViews.unsubscribeOnDetach(view, () ->
        view.billHistoryView().onPrintGiftReceiptButtonClicked().subscribe(ticket -> {
          view.billHistoryView().temporarilyDisablePrintGiftReceiptButton();
          billHistoryRunner.startPrintGiftReceiptFlow();
        }));

    // Passing null sets an initial title before any bill is known; the redraw that follows
    // replaces it if a bill is found.
    updateTitle(view, null);
    updateView(view);
  }

  void onSupportCenterClicked(Context context) {
    RegisterIntents.launchBrowser(context, settings.getSupportSettings().getHelpCenterUrl());
  }

  private void updateView(BillHistoryDetailView view) {
    // A bill counts as found only when one is selected and sales history still holds its id; for
    // example, a bill dropped by a reload yields false.
    boolean billHasBeenFound =
        currentBill.isSet() && salesHistory.hasBillWithId(currentBill.getId());
    // On phone or portrait under-10-inch devices, a missing bill or an empty history navigates
    // back instead of showing a message. Other devices render the bill, an error or an empty state
    // in place.
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      if (billHasBeenFound && !salesHistory.getBills().isEmpty()) {
        showReceiptDetails(view);
      } else {
        flow.goBack();
      }
    } else {
      if (billHasBeenFound) {
        showReceiptDetails(view);
      } else if (salesHistory.getState() == LoaderState.FAILED) {
        showError(view, salesHistory.getLastError());
      } else {
        showNoPayments(view);
      }
    }
  }

  private void showError(BillHistoryDetailView view, LoaderError loaderError) {
    view.showMessage(loaderError.title, loaderError.message);
  }

  private void showNoPayments(BillHistoryDetailView view) {
    view.showMessage(res.getString(R.string.activity_applet_no_payments_title),
        res.getString(R.string.activity_applet_no_payments_message));
    view.setSupportCenterButton();
  }

  private void showReceiptDetails(BillHistoryDetailView view) {
    view.showContent();

    // Fails fast with the bill id if the lookup returns null despite the found check made in
    // updateView.
    BillHistory bill = Preconditions.nonNull(getBill(),
        "getBill() returned null, cannot update UI. Bill ID: " + currentBill.getId());

    updateTitle(view, bill);
    updateStatus(view, bill, settings);
    updateSettleTips(bill);

    view.billHistoryView().show(bill);
  }

  /**
   * On phone-sized layouts the title rides on a back arrow that pops the flow. On larger screens
   * the up button is always hidden, and the title text is set with no glyph only when it is not
   * blank.
   */
  private void updateTitle(BillHistoryDetailView view, BillHistory bill) {
    CharSequence titleText = Bills.formatTitleOf(bill, res, moneyFormatter);
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      builder
          .setUpButtonTextBackArrow(titleText)
          .setUpButtonEnabled(true)
          .showUpButton(flow::goBack);
    } else {
      if (Strings.isBlank(titleText)) {
        builder.hideUpButton();
      } else {
        builder.setUpButtonGlyphAndText(null, titleText);
        builder.hideUpButton();
      }
    }
    view.setActionBarConfig(builder.build());
  }

  private void updateSettleTips(BillHistory bill) {
    settleTipsPresenter.setBill(bill);
  }

  private void updateStatus(BillHistoryDetailView view, BillHistory bill,
      AccountStatusSettings settings) {
    // Any earlier support link is cleared first, because each branch below decides anew whether to
    // attach one.
    view.clearStatusLink();

    // Status checks run in priority order and only the first match is shown: expiring stored
    // payment, then error text, then a lost payment, then forwarded, then pending. When none
    // match, the banner is hidden.
    if (expiryCalculator.isStoredPaymentExpiringSoon(bill)) {
      CharSequence messageText;

      String expiringTitle = res.getString(R.string.payment_expiring);

      int expiringHours = settings.getStoreAndForwardSettings().getPaymentExpirationHours();
      // The expiration window from the store and forward settings fills the hours placeholder; for
      // example, a setting of 72 yields the message with 72 hours.
      messageText = res.phrase(R.string.payment_expiring_message)
          .put("hours", expiringHours)
          .format();

      view.showStatus(expiringTitle, messageText, true);

      return;
    }

    // Either field alone is enough to show the error banner; the offline help link is added only
    // for store and forward bills.
    if (!Strings.isBlank(bill.errorTitle) || !Strings.isBlank(bill.errorMessage)) {
      view.showStatus(bill.errorTitle, bill.errorMessage, true);
      if (bill.isStoreAndForward()) {
        view.linkStatusToSupportUrl(R.string.offline_mode_url);
      }
    } else if (bill.paymentState == Tender.State.LOST) {
      final Context context = view.getContext();
      int messageId = R.string.receipt_detail_card_declined_message;
      // When some tender on the bill was not lost, the partial-decline wording is used instead.
      if (bill.hasNonLostTender()) {
        messageId = R.string.receipt_detail_card_declined_message_partial;
      }
      // The learn more phrase is styled with the medium market font weight before it is inserted
      // into the message.
      CharSequence messageText = res.phrase(messageId)
          .put("receipt_detail_card_declined_message_learn_more", Spannables.span(
              res.getString(R.string.receipt_detail_card_declined_message_learn_more),
              MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM)))
          .format();

      view.showStatus(res.getString(R.string.receipt_detail_card_declined_title),
          messageText, true);

      view.linkStatusToSupportUrl(R.string.offline_mode_url);
    } else if (bill.storeAndForward == BillHistory.StoreAndForwardState.FORWARDED) {
      view.showStatus(R.string.receipt_detail_payment_forwarded_title,
          R.string.receipt_detail_payment_forwarded_message, false);
    } else if (bill.pending) {
      view.showStatus(R.string.receipt_detail_payment_pending_title,
          R.string.receipt_detail_payment_pending_message, false);
    } else {
      view.hideStatus();
    }
  }

  /**
   * Returns null when no bill is selected; otherwise returns whatever sales history holds for that
   * id.
   */
  private BillHistory getBill() {
    return currentBill.isSet()
        ? salesHistory.getBill(currentBill.getId())
        : null;
  }
}
