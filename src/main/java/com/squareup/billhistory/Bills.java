package com.squareup.billhistory;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

/** Rules shared by the sales history's bills. */
public final class Bills {
  private Bills() {
  }

  /**
   * Whether two ids name the same bill, whichever tender each has selected. Null matches nothing.
   */
  public static boolean idsMatch(BillHistoryId first, BillHistoryId second) {
    return first != null && second != null && first.getId().equals(second.getId());
  }

  /**
   * The history of {@code billHistory} once the server has answered its refund with {@code bill},
   * the bill as the server now holds it. The server has the bill, so it is no longer pending nor
   * held on this device; its id, time and total stay (this tree's Bill message carries no fields
   * that would change them).
   */
  public static BillHistory toRefundBill(BillHistory billHistory, Bill bill, Res res) {
    if (bill == null) throw new NullPointerException("bill");
    return new BillHistory.Builder(billHistory)
        .setPending(false)
        .setStoreAndForward(null)
        .build();
  }

  /**
   * The title of a bill's detail: its total, negative for a refund; empty when there is no bill
   * or it has no total.
   */
  public static CharSequence formatTitleOf(BillHistory bill, Res res, Formatter<Money> moneyFormatter) {
    if (bill == null || bill.total == null || bill.total.amount == null) return "";
    return moneyFormatter.format(bill.isRefund() ? MoneyMath.negate(bill.total) : bill.total);
  }

  /**
   * Posted when a bill gets a new id, as when a payment stored offline is given its server id;
   * holders of the old id move to the new one.
   */
  public static final class BillIdChanged {
    public final BillHistoryId oldBillId;
    public final BillHistoryId newBillId;

    public BillIdChanged(BillHistoryId oldBillId, BillHistoryId newBillId) {
      this.oldBillId = oldBillId;
      this.newBillId = newBillId;
    }
  }
}
