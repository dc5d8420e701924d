/*
 * Fills a payment error view with the buyer amounts, an optional ticket name, and the screen's
 * title and message under a warning glyph, and turns back presses into a cancel confirmation.
 * onEnterScope stores the screen key and registers card insert/remove handling for the scope.
 * onLoad, which Mortar runs after scope entry, reads that stored screen, so the two must keep this
 * order.
 */
package com.squareup.ui.buyer.error;

import android.os.Bundle;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.RegisterTreeKey;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

@Deprecated
public class PaymentErrorPresenter extends ViewPresenter<PaymentErrorView> {

  private final BuyerScopeRunner buyerScopeRunner;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final BuyerAmountTextProvider buyerAmountTextProvider;

  private PaymentErrorScreen screen;

  @Inject
  public PaymentErrorPresenter(BuyerScopeRunner buyerScopeRunner,
      EmvDipScreenHandler emvDipScreenHandler, BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    screen = RegisterTreeKey.get(scope);
    // Card insert and remove events while this scope lives go to the default processor registered
    // here.
    emvDipScreenHandler.registerDefaultEmvCardInsertRemoveProcessor(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    PaymentErrorView view = getView();
    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());
    // setTicketName is only called when the runner asks for a per-screen display name.
    if (buyerScopeRunner.shouldShowDisplayNamePerScreen()) {
      view.setTicketName(buyerScopeRunner.getDisplayNameText());
    }

    view.setSpinnerTitleText(screen.title);
    view.setSpinnerMessageText(screen.message);
    view.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
  }

  /**
   * Always consumes the back press by returning true, and asks the runner to confirm cancelling,
   * passing whether authorization failed.
   */
  boolean onBackPressed() {
    buyerScopeRunner.confirmCancelPayment(screen.authFailed);
    return true;
  }
}
