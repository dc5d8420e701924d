/*
 * Dagger bindings only. Each @Binds method maps a buyer flow interface to its implementation, so
 * code that injects the interface receives that class without a provider body.
 */
package com.squareup.ui.buyer;

import com.squareup.checkoutflow.receipt.RealReceiptScreenViewFactory;
import com.squareup.checkoutflow.receipt.RealReceiptWorkflow;
import com.squareup.checkoutflow.receipt.ReceiptScreenViewFactory;
import com.squareup.checkoutflow.receipt.ReceiptWorkflow;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager;
import com.squareup.ui.buyer.tip.RealTipScreenViewFactory;
import com.squareup.ui.buyer.tip.RealTipWorkflow;
import com.squareup.ui.buyer.tip.TipScreenViewFactory;
import com.squareup.ui.buyer.tip.TipWorkflow;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import dagger.Binds;
import dagger.Module;

/**
 * The buyer flow's workflows and their screens: tip, receipt and the runner that hosts them; the
 * receipt manager, the name shown beside the total and the total's text.
 */
@Module
public abstract class BuyerFlowModule {
  @Binds abstract BuyerFlowWorkflowRunner provideBuyerFlowWorkflowRunner(
      RealBuyerFlowWorkflowRunner runner);

  /**
   * The tip workflow and its view factory are bound as a pair, and so are the receipt workflow and
   * its view factory below.
   */
  @Binds abstract TipWorkflow provideTipWorkflow(RealTipWorkflow workflow);

  @Binds abstract TipScreenViewFactory provideTipScreenViewFactory(
      RealTipScreenViewFactory viewFactory);

  @Binds abstract ReceiptWorkflow provideReceiptWorkflow(RealReceiptWorkflow workflow);

  @Binds abstract ReceiptScreenViewFactory provideReceiptScreenViewFactory(
      RealReceiptScreenViewFactory viewFactory);

  /**
   * The legacy receipt manager from the receiptlegacy package sits beside the newer receipt
   * workflow bound above.
   */
  @Binds abstract BuyerFlowReceiptManager provideBuyerFlowReceiptManager(
      RealBuyerFlowReceiptManager manager);

  @Binds abstract DisplayNameProvider provideDisplayNameProvider(RealDisplayNameProvider provider);

  /**
   * The total's text comes from BuyerAmountTextProvider, the one binding here whose implementation
   * is not a Real-prefixed class.
   */
  @Binds abstract FormattedTotalProvider provideFormattedTotalProvider(
      BuyerAmountTextProvider provider);
}
