package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.TenderFactory;

import javax.inject.Inject;

/**
 * Decides, for the tender being paid, where the buyer is asked for a tip: on a screen of its own
 * before the card is authorized, or with the signature after it.
 */
public class TipDeterminerFactory {
  private final Transaction transaction;
  private final TenderInEdit tenderInEdit;
  private final TenderFactory tenderFactory;

  @Inject public TipDeterminerFactory(Transaction transaction, TenderInEdit tenderInEdit,
      TenderFactory tenderFactory) {
    this.transaction = transaction;
    this.tenderInEdit = tenderInEdit;
    this.tenderFactory = tenderFactory;
  }

  /**
   * For the tender being edited when there is one (a card on the chip reader stays in edit until
   * it is captured), else for the bill's last added tender.
   */
  public TipDeterminer createForCurrentTender() {
    if (tenderInEdit.isEditingTender()
        && tenderInEdit.requireBaseTender() instanceof AcceptsTips) {
      AcceptsTips tips = tenderInEdit.asAcceptsTips();
      return new TipDeterminer(tips.askForTip(), tips.useSeparateTippingScreen());
    }
    if (transaction.hasBillPayment() && transaction.requireBillPayment().hasLastAddedTender()) {
      BaseTender tender = transaction.requireBillPayment().requireLastAddedTender();
      return new TipDeterminer(tender.askForTip() && tenderFactory.getTippingEnabled(),
          tenderFactory.getSeparateTippingScreen());
    }
    return new TipDeterminer(false, false);
  }

  public static final class TipDeterminer {
    private final boolean askForTip;
    private final boolean separateTippingScreen;

    TipDeterminer(boolean askForTip, boolean separateTippingScreen) {
      this.askForTip = askForTip;
      this.separateTippingScreen = separateTippingScreen;
    }

    /** The tip is asked for on its own screen before authorization, not with the signature. */
    public boolean showPreAuthTipScreen() {
      return askForTip && separateTippingScreen;
    }
  }
}
