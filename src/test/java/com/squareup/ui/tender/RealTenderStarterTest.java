/*
 * Checks that the split-tender step of an API transaction starts the checkout workflow with tender
 * options taken from the request. The workflow runner is a dynamic proxy that records the first
 * argument of each start call and throws on any other method. The test therefore also fails if the
 * starter uses the runner in any other way.
 */
package com.squareup.ui.tender;

import com.squareup.api.ApiTenderType;
import com.squareup.api.ApiVersion;
import com.squareup.api.RealApiTransactionState;
import com.squareup.api.RequestParams;
import com.squareup.api.TransactionParams;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists;
import com.squareup.ui.main.PosMainWorkflowRunner;
import com.squareup.ui.main.PosMainWorkflowStartArg.StartCheckoutWorkflow;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The next split of a split tender bill is offered the tenders the request allows. */
public class RealTenderStarterTest {
  @Test public void nextSplitOffersTheRequestsTenders() {
    List<Object> started = new ArrayList<>();
    PosMainWorkflowRunner runner = (PosMainWorkflowRunner) Proxy.newProxyInstance(
        PosMainWorkflowRunner.class.getClassLoader(),
        new Class<?>[] { PosMainWorkflowRunner.class },
        (proxy, method, args) -> {
          if (!method.getName().equals("start")) {
            throw new UnsupportedOperationException(method.getName());
          }
          started.add(args[0]);
          return null;
        });
    RealApiTransactionState state = new RealApiTransactionState();
    // The request allows every tender type, so the options offered show the starter's grouping and
    // not a filter.
    state.setRequest(new RequestParams(ApiVersion.V1_3, null, null,
        new TransactionParams(EnumSet.allOf(ApiTenderType.class), "USD", 500L, 0L, null), null));

    // The runner is handed over through a supplier; the recorded start argument holds the checkout
    // config.
    new RealTenderStarter(() -> runner, state).goToSplitTender();

    TenderOptionLists options =
        ((StartCheckoutWorkflow) started.get(0)).getConfig().getTenderConfig().getTenderOptions();
    assertEquals(2, options.getPrimaryOptions().size()); // card, cash
    assertEquals(2, options.getSecondaryOptions().size()); // third-party card, check
  }
}
