/*
 * The same CurrentBill instance is both handed to the BillsList and set to the pending bill. The
 * bill is then added, and an empty server list of pending bills is applied; the bill must survive
 * that.
 */
package com.squareup.activity;

import static org.junit.Assert.assertEquals;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying the server's pending bills keeps the pending current bill in the list. */
@RunWith(RobolectricTestRunner.class)
public class BillsListTest {
  @Test public void emptyPendingListKeepsPendingCurrentBill() {
    CurrentBill currentBill = new CurrentBill();
    BillsList billsList = new BillsList(currentBill);
    BillHistory pending = new BillHistory.Builder()
        .setId(BillHistoryId.forPayment("payment-1"))
        .setPending(true)
        .build();
    currentBill.set(pending);
    billsList.addOrSafelyReplace(pending);

    // An empty replacement would otherwise drop every pending bill, including the one still
    // current.
    billsList.safelyReplacePendingBills(Collections.<BillHistory>emptyList());

    assertEquals(Collections.singletonList(pending), billsList.getBills());
  }
}
