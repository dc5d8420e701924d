package com.squareup.api;

import android.app.Activity;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.DispatchStep;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.dagger.SingleInMainActivity;
import com.squareup.payment.Payment;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.core.Result;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.InBuyerFlow;
import com.squareup.ui.main.PosMainWorkflowRunner;
import com.squareup.ui.tender.RequiresPayment;
import com.squareup.user.UserToken;
import com.squareup.util.Clock;
import com.squareup.util.Objects;
import java.util.Date;
import javax.inject.Inject;
import shadow.com.squareup.mortar.BundlerAdapter;
import shadow.flow.History;
import shadow.flow.Traversal;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

/**
 * Answers the checkout request that {@link RealApiRequestController} is serving once the
 * checkout ends: a completed payment goes to the caller through the checkout manager and the
 * main activity returns RESULT_OK; a canceled one (by the buyer, the reader, a logout or by
 * leaving the checkout's screens) makes it return RESULT_CANCELED, which the caller gets as a
 * canceled checkout.
 */
@SingleInMainActivity
public class RealApiTransactionController implements ApiTransactionController {
  private final RealApiRequestController requestController;
  private final ApiTransactionState apiTransactionState;
  private final Transaction transaction;
  private final IntentCheckoutManager checkoutManager;
  private final String userToken;
  private final Clock clock;

  @Inject public RealApiTransactionController(RealApiRequestController requestController,
      ApiTransactionState apiTransactionState, Transaction transaction,
      IntentCheckoutManager checkoutManager, @UserToken String userToken, Clock clock) {
    this.requestController = requestController;
    this.apiTransactionState = apiTransactionState;
    this.transaction = transaction;
    this.checkoutManager = checkoutManager;
    this.userToken = userToken;
    this.clock = clock;
  }

  /** The transaction lives in the request, which is not kept across process death. */
  @Override public Bundler getBundler() {
    return new BundlerAdapter(RealApiTransactionController.class.getName()) {
    };
  }

  /**
   * Navigation that leaves every screen of the checkout (its workflow's, the buyer flow's and
   * those that need the payment) while an API transaction runs cancels it, and goes no further.
   */
  @Override public DispatchStep.Result abortOnEscapeFromApiTransaction(Traversal traversal) {
    if (!isApiTransactionRunning()
        || traversal.origin == null
        || !holdsCheckoutScreen(traversal.origin)
        || holdsCheckoutScreen(traversal.destination)) {
      return DispatchStep.Result.go();
    }
    handleApiTransactionCanceled(traversal.origin.top(),
        ApiErrorResult.BUYER_FLOW_CANCELED_UNEXPECTED);
    return DispatchStep.Result.stop("Left the API transaction, canceled it.");
  }

  @Override public boolean handleApiTransactionCanceled(ContainerTreeKey screen,
      ApiErrorResult error) {
    if (!isApiTransactionRunning()) return false;
    Timber.d("API transaction canceled on %s: %s", screen, error);
    requestController.finishRequest(Activity.RESULT_CANCELED);
    return true;
  }

  /**
   * Answers the request with the payment just completed. While a split tender bill still has an
   * amount to pay, the checkout goes on and this is not the end of the API transaction.
   */
  @Override public boolean handleBuyerFlowCompleted() {
    if (!isApiTransactionRunning()
        || transaction.hasPayment()
        || !transaction.hasReceiptForLastPayment()) {
      return false;
    }
    Payment payment = transaction.requireReceiptForLastPayment().getPayment();
    IdPair billId = payment.getBillId();
    Money total = payment.getTotal();
    CheckoutResult result = new CheckoutResult(billId.server_id, billId.client_id, userToken,
        new Date(clock.getCurrentTimeMillis()), ReaderSdkConversionUtils.from(total),
        ReaderSdkConversionUtils.from(payment.getTip(), total.currency_code));
    checkoutManager.sendResult(Result.successResult(result));
    requestController.finishRequest(Activity.RESULT_OK);
    return true;
  }

  private boolean isApiTransactionRunning() {
    return requestController.isServing() && apiTransactionState.isApiTransactionRequest();
  }

  private static boolean holdsCheckoutScreen(History history) {
    for (Object frame : history.framesFromBottom()) {
      if (frame instanceof WorkflowTreeKey && PosMainWorkflowRunner.Companion.getNAME()
          .equals(((WorkflowTreeKey) frame).runnerServiceName)) {
        return true;
      }
      if (frame instanceof ContainerTreeKey) {
        ContainerTreeKey key = (ContainerTreeKey) frame;
        if (key.isInScopeOf(BuyerScope.class) || key.isInScopeOf(InBuyerFlow.class)
            || Objects.isAnnotated(key, RequiresPayment.class)) {
          return true;
        }
      }
    }
    return false;
  }
}
