package com.squareup.activity;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Base of the activity applet's cards that act on the selected bill (issuing a receipt, a
 * refund). The card reads the bill and its tender from a {@link Runner}, and leaves when the
 * selected bill changes under it.
 */
public abstract class AbstractActivityCardPresenter {
  protected final Runner runner;

  protected AbstractActivityCardPresenter(Runner runner) {
    this.runner = runner;
  }

  /** What the activity cards ask of the screen flow that shows them. */
  public interface Runner {
    /** The selected bill, or null when none is selected. */
    BillHistory getBill();

    /** The selected tender of the bill, or null for the whole bill. */
    TenderHistory getTender();

    /** The id a reissued receipt is sent for: the selected tender's, else the bill's. */
    String getPaymentIdForReceipt();

    /** Fires when the selected bill's id changes (a stored payment gets its server id). */
    Observable<Unit> onBillIdChanged();

    void goBackBecauseBillIdChanged();

    void closeIssueReceiptScreen();

    void showSelectBuyerLanguageScreen();
  }
}
