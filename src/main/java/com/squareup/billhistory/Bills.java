package com.squareup.billhistory;

import com.squareup.billhistory.model.BillHistoryId;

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
