/*
 * Checks that a tender payment state can be rebuilt from the snapshot it writes, for seller quick
 * cash and for the select tender flow. A factory is wired with real reactors and renderers, plus
 * proxy stubs that answer only the select tender feature flag. Each test starts a state, takes the
 * first snapshot its sub-workflow emits, restores a state from it and compares the two snapshots.
 */
package com.squareup.tenderpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.analytics.Analytics;
import com.squareup.buyercheckout.BuyerCheckoutScreenWorkflowStarter;
import com.squareup.checkoutflow.selecttender.RealSelectTenderWorkflow;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedReactor;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedRenderer;
import com.squareup.tenderpayment.separatetender.SeparateTenderReactor;
import com.squareup.tenderpayment.separatetender.SeparateTenderRenderer;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shadow.com.squareup.workflow.ScreenState;
import shadow.com.squareup.workflow.Snapshot;

/** Each tender payment state comes back from the snapshot it writes. */
@RunWith(RobolectricTestRunner.class)
public class TenderPaymentStateTest {
  /**
   * No tender options and the default start step, shared by both tests.
   */
  private static final TenderPaymentConfig CONFIG = new TenderPaymentConfig(false,
      new TenderOptionLists(Collections.emptyList(), Collections.emptyList()),
      TenderPaymentConfig.StartAtStep.DEFAULT);

  private static Money usd(long cents) {
    return new Money(cents, CurrencyCode.USD);
  }

  /** Answers isEnabled for the select tender flag; any other call fails. */
  @SuppressWarnings("unchecked")
  private static <T> T stub(Class<T> type, boolean selectTenderWorkflow) {
    // A dynamic proxy over the interface. Any method except isEnabled throws, naming the method,
    // so the test shows which collaborator a path touched.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        (proxy, method, args) -> {
          if (method.getName().equals("isEnabled")) {
            // True only when the flag asked about is the select tender workflow and the stub was
            // built with that flag on.
            return args[0] == Features.Feature.USE_SELECT_TENDER_WORKFLOW && selectTenderWorkflow;
          }
          throw new UnsupportedOperationException(method.getName());
        });
  }

  private static TenderPaymentState.Factory factory(boolean selectTenderWorkflow)
      throws Exception {
    // Pay other is not started here: its transaction is built without collaborators.
    Constructor<?> constructor = Transaction.class.getDeclaredConstructors()[0];
    // The constructor may not be public, so access is opened before newInstance.
    constructor.setAccessible(true);
    Object[] args = new Object[constructor.getParameterCount()];
    for (int i = 0; i < args.length; i++) {
      // Boolean parameters get false, because a null can't be passed for a primitive. Every other
      // parameter stays null.
      if (constructor.getParameterTypes()[i] == boolean.class) args[i] = false;
    }
    // Account settings with all three arguments null.
    AccountStatusSettings settings = new AccountStatusSettings(null, null, null);
    PayOtherReactor payOtherReactor = new PayOtherReactor(stub(TenderCompleter.class, false),
        settings, (Transaction) constructor.newInstance(args), stub(TenderInEdit.class, false));
    // The features stub decides which path the factory takes. The unconfined dispatcher starts
    // coroutines on the calling thread.
    return new TenderPaymentState.Factory(
        stub(SelectMethodScreenWorkflow.Starter.class, false),
        stub(BuyerCheckoutScreenWorkflowStarter.class, false),
        new PayOtherStarter(settings, payOtherReactor, new MaybeX2SellerScreenRunner.NoOpForProd()),
        new SoloSellerCashReceivedReactor(),
        new SoloSellerCashReceivedRenderer(),
        new SeparateTenderReactor(new MaybeX2SellerScreenRunner.NoOpForProd(),
            stub(Analytics.class, false)),
        new SeparateTenderRenderer(),
        new RealSelectTenderWorkflow(),
        stub(Features.class, selectTenderWorkflow),
        Dispatchers.getUnconfined());
  }

  private static Snapshot snapshotOf(TenderPaymentState state) {
    // Reads the first ScreenState the sub-workflow emits and takes its snapshot. The 5 second
    // timeout makes a silent state fail the test instead of hanging.
    return ((ScreenState<?>) state.getSubWorkflow().getState()
        .timeout(5, TimeUnit.SECONDS).toBlocking().first()).snapshot;
  }

  private static TenderPaymentState restore(TenderPaymentState.Factory factory, Snapshot snapshot)
      throws Exception {
    // The tender option map is a stub with every flag off, and any other call to it throws.
    return factory.startFromSnapshot(snapshot, stub(TenderOptionMap.class, false));
  }

  @Test public void sellerQuickCashComesBackFromItsSnapshot() throws Exception {
    TenderPaymentState.Factory factory = factory(false);
    // Starts quick cash with 500 and 2000 cents, the two amounts the state records.
    Snapshot snapshot = snapshotOf(factory.startSellerQuickCash(usd(500), usd(2000), CONFIG));

    TenderPaymentState restored = restore(factory, snapshot);

    assertTrue(restored instanceof TenderPaymentState.InSellerQuickCash);
    // The restored state must write the same snapshot it was restored from.
    assertEquals(snapshot, snapshotOf(restored));
  }

  @Test public void selectTenderWorkflowComesBackFromItsSnapshot() throws Exception {
    // The feature flag is on here, so the factory uses the select tender workflow.
    TenderPaymentState.Factory factory = factory(true);
    Snapshot snapshot = snapshotOf(factory.startSelectMethod(
        new SelectMethodScreenWorkflow.StartArgs(CONFIG.getTenderOptions(), true, true, usd(1250),
            null, false), CONFIG));

    TenderPaymentState restored = restore(factory, snapshot);

    assertTrue(restored instanceof TenderPaymentState.InSelectMethod);
    assertEquals(snapshot, snapshotOf(restored));
  }
}
