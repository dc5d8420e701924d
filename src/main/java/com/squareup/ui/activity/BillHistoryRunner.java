package com.squareup.ui.activity;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.SalesHistory;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.buyer.language.BuyerLanguageScreen;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.flow.Flow;

/**
 * Drives the activity applet from the selected bill (the {@link CurrentBill}) to what the seller
 * does with it: the refund flow, a new receipt, a reprinted ticket, a gift receipt. A bill paid
 * by several tenders first goes to the screen that picks the tender to refund or to send the
 * receipt of. It is also the runner of the cards that act on the selected bill (the issue receipt
 * screen).
 */
@SingleIn(ActivityAppletScope.class)
public class BillHistoryRunner implements AbstractActivityCardPresenter.Runner {
  private final Flow flow;
  private final CurrentBill currentBill;
  private final SalesHistory salesHistory;
  private final BadBus bus;
  private final ActivityIssueRefundStarter issueRefundStarter;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final PrinterStations printerStations;
  private final Res res;

  @Inject BillHistoryRunner(Flow flow, CurrentBill currentBill, SalesHistory salesHistory,
      BadBus bus, ActivityIssueRefundStarter issueRefundStarter,
      OrderPrintingDispatcher orderPrintingDispatcher, PrinterStations printerStations, Res res) {
    this.flow = flow;
    this.currentBill = currentBill;
    this.salesHistory = salesHistory;
    this.bus = bus;
    this.issueRefundStarter = issueRefundStarter;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.printerStations = printerStations;
    this.res = res;
  }

  /**
   * Starts the refund of the selected bill: of the whole bill when one tender paid it, else of the
   * tender the seller picks first.
   */
  public void continueToRefund() {
    BillHistory bill = getBill();
    if (bill == null) return;
    if (bill.isSplitTender()) {
      currentBill.clearTenderId();
      flow.set(new SelectRefundTenderScreen());
    } else {
      issueRefundStarter.showStartRefundScreen(ActivityAppletScope.INSTANCE);
    }
  }

  /** The tender picked to refund, of a split tender bill: its refund starts. */
  void selectRefundTender(TenderHistory tender) {
    currentBill.setTenderId(tender.id);
    issueRefundStarter.showFirstIssueRefundScreen(ActivityAppletScope.INSTANCE, tender.id);
  }

  /** The tender picked to send the receipt of, of a split tender bill. */
  void selectReceiptTender(TenderHistory tender) {
    currentBill.setTenderId(tender.id);
    flow.set(new IssueReceiptScreen(ActivityAppletScope.INSTANCE));
  }

  /**
   * Opens the screen that reissues the selected bill's receipt; a split tender bill first picks
   * the tender whose receipt goes out.
   */
  public void showFirstIssueReceiptScreen() {
    BillHistory bill = getBill();
    if (bill == null) return;
    if (bill.isSplitTender()) {
      currentBill.clearTenderId();
      flow.set(new SelectReceiptTenderScreen());
    } else {
      flow.set(new IssueReceiptScreen(ActivityAppletScope.INSTANCE));
    }
  }

  /** Prints the selected bill's order ticket again, on the stations that print tickets. */
  public void reprintTicket() {
    BillHistory bill = getBill();
    if (bill == null || bill.order == null) return;
    orderPrintingDispatcher.printTicket(bill.order, ticketName(bill),
        printerStations.getEnabledStationsFor(PrinterStation.Role.TICKETS));
  }

  /**
   * Prints a gift receipt of the selected bill on the receipt printers: what was bought, item by
   * item with its quantity and modifiers, and no amounts. The items are the whole bill's, whichever
   * tenders paid for them.
   */
  public void startPrintGiftReceiptFlow() {
    BillHistory bill = getBill();
    if (bill == null || bill.order == null) return;
    String title = res.phrase(R.string.print_gift_receipt)
        .put("name", ticketName(bill))
        .format()
        .toString();
    orderPrintingDispatcher.printTicket(bill.order, title,
        printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS));
  }

  /** The selected bill as the sales history holds it now, or null when none is selected. */
  @Override public BillHistory getBill() {
    if (!currentBill.isSet()) return null;
    BillHistory loaded = salesHistory.getBill(currentBill.getId());
    return loaded != null ? loaded : currentBill.get();
  }

  @Override public TenderHistory getTender() {
    BillHistory bill = getBill();
    if (bill == null || !currentBill.hasTenderId()) return null;
    return bill.getTender(currentBill.getId().getTenderId());
  }

  @Override public String getPaymentIdForReceipt() {
    return currentBill.isSet() ? currentBill.getId().getPaymentId(true) : null;
  }

  /** A selected bill taken offline gets its server id once forwarded; the cards on it then close. */
  @Override public Observable<Unit> onBillIdChanged() {
    return bus.events(Bills.BillIdChanged.class)
        .filter(event -> currentBill.isSet()
            && (Bills.idsMatch(currentBill.getId(), event.oldBillId)
            || Bills.idsMatch(currentBill.getId(), event.newBillId)))
        .map(event -> Unit.INSTANCE);
  }

  @Override public void goBackBecauseBillIdChanged() {
    closeCards();
  }

  @Override public void closeIssueReceiptScreen() {
    closeCards();
  }

  @Override public void showSelectBuyerLanguageScreen() {
    flow.set(new BuyerLanguageScreen());
  }

  /** Back to the bill's details, past the receipt screen and a tender picker under it. */
  private void closeCards() {
    currentBill.clearTenderId();
    Flows.goBackPast(flow, IssueReceiptScreen.class, SelectReceiptTenderScreen.class,
        SelectRefundTenderScreen.class);
  }

  /** The open ticket's name the bill was paid from, else its order's name. */
  private static String ticketName(BillHistory bill) {
    String ticketName = bill.getTicketName();
    return ticketName != null ? ticketName : bill.order.getDisplayName();
  }
}
