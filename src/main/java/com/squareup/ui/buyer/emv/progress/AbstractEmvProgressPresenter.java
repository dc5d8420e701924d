package com.squareup.ui.buyer.emv.progress;

import shadow.mortar.ViewPresenter;

/**
 * Drives the buyer's progress screen while an EMV card is processed (the total, the spinner's
 * message, the card removal prompt); each EMV flow says what back does.
 */
public abstract class AbstractEmvProgressPresenter extends ViewPresenter<EmvProgressView> {
  /** Whether back was handled; the card stays in the reader while the payment goes on. */
  public abstract boolean onBackPressed();
}
