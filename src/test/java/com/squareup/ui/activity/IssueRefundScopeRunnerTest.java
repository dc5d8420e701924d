/*
 * Drives the refund scope runner through whole refunds, against a flow whose traversals finish at
 * once and a refund service that records each request it is sent. The first test starts from a
 * cash sale with earlier refunds. It edits the amount for each tender, checks the clamping, the
 * total and the request sent, then checks that finishing calls the sales-history hook and returns
 * to the starting screen. The second test starts from a swiped card sale. It attaches the
 * card-presence coordinator to an inflated view, posts a swipe and checks that the request carries
 * the reader's data.
 */
package com.squareup.ui.activity;

import android.app.Activity;
import android.view.View;
import com.squareup.activity.refund.IssueRefundsService;
import com.squareup.activity.refund.RefundCardPresenceCoordinator;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.TenderDetails;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.container.ContainerTreeKey;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.securetouch.SecureTouchWorkflowResultRelay;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBus;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shadow.com.squareup.Card;
import shadow.flow.Flow;
import shadow.flow.History;
import shadow.mortar.MortarScope;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The refund's money: what each tender can still give back, the amounts kept within it, what is sent. */
@RunWith(RobolectricTestRunner.class)
public class IssueRefundScopeRunnerTest {
  /**
   * Plain tree key that the refund flow is started from and must return to at the end.
   */
  static final class Starter extends RegisterTreeKey {
  }

  private static Money usd(long cents) {
    return new Money(cents, CurrencyCode.USD);
  }

  @Test public void refundsWhatIsLeftOfEachTenderAndSendsIt() {
    // A 10.00 + 5.00 cash sale; an earlier refund took 3.00 of the first tender, a failed one
    // "took" all of the second and counts for nothing.
    BillHistory bill = new BillHistory.Builder().setId(BillHistoryId.forPayment("bill"))
        .setTotal(usd(1500))
        .setTenders(Arrays.asList(
            new CashTenderHistory("t1", "bill", usd(1000), null, usd(1000), null),
            new CashTenderHistory("t2", "bill", usd(500), null, usd(500), null)))
        .setRelatedRefundBills(Arrays.asList(
            new RelatedBillHistory(null, "", null, Collections.singletonMap("t1", usd(300)), false),
            new RelatedBillHistory(null, "", null, Collections.singletonMap("t2", usd(500)), true)))
        .build();
    Flow flow = new Flow(History.single(new Starter()), null);
    // The dispatcher completes each traversal at once, so history changes made by the runner show
    // on the very next line.
    flow.setDispatcher((traversal, callback) -> callback.onTraversalCompleted());
    List<IssueRefundsService.Request> sent = new ArrayList<>();
    List<String> hooks = new ArrayList<>();
    // Answers any refund response with a refund bill of -950 cents, matching the total refunded
    // below, and records when the refund flow ends.
    SalesHistoryRefundHelper helper = new SalesHistoryRefundHelper() {
      @Override public BillHistory ingestRefundsResponse(BillHistory billHistory,
          IssueRefundsResponse response) {
        return new BillHistory.Builder().setId(BillHistoryId.forPayment("refund"))
            .setTotal(usd(-950)).build();
      }

      @Override public void finishedRefundFlow() {
        hooks.add("finished");
      }
    };
    IssueRefundScopeRunner runner = new IssueRefundScopeRunner(flow,
        new Res.RealRes(RuntimeEnvironment.getApplication().getResources()),
        request -> {
          sent.add(request);
          return rx.Observable.just(new IssueRefundsResponse.Builder().build());
        },
        helper, new SecureTouchWorkflowResultRelay());

    IssueRefundScopeRunner.startIssueRefundFlow(bill, null, new Starter(), flow, true);
    IssueRefundScreen first = (IssueRefundScreen) flow.getHistory().top();
    // The runner is entered with a scope whose container key is the refund screen's parent before
    // it loads any data.
    runner.onEnterScope(MortarScope.buildRootScope()
        .withService(ContainerTreeKey.SERVICE_NAME, first.getParentKey()).build("refund"));
    runner.ensureRefundData(first.tenderId);

    // Worked residuals: t1 had 1000 less its earlier 300 refund, so 700. The 500 refund on t2 is
    // flagged as failed and subtracts nothing, so 500 remain. Refund amounts start at 0.
    List<TenderDetails> tenders = runner.refundData().blockingFirst().getTenderDetails();
    assertEquals(700L, (long) tenders.get(0).getResidualRefundableMoney().amount);
    assertEquals(500L, (long) tenders.get(1).getResidualRefundableMoney().amount);
    assertEquals(0L, (long) tenders.get(0).getRefundMoney().amount);

    // Each amount is clamped to its tender's residual, so 900 becomes 700 and -5 becomes 0.
    runner.setRefundAmount("t1", 900);
    runner.setRefundAmount("t2", -5);
    RefundData clamped = runner.refundData().blockingFirst();
    assertEquals(700L, (long) clamped.getTenderDetails().get(0).getRefundMoney().amount);
    assertEquals(0L, (long) clamped.getTenderDetails().get(1).getRefundMoney().amount);
    runner.setRefundAmount("t2", 250);
    // The total is the sum over the tenders: 700 + 250 = 950.
    assertEquals(950L,
        (long) IssueRefundScopeRunner.refundTotal(runner.refundData().blockingFirst()).amount);

    runner.setReason("returned goods");
    runner.issueRefund();
    // Runs the main-thread work queued by issuing, so the response is handled and the screen
    // reaches DONE before the checks.
    shadowOf(getMainLooper()).idle();
    IssueRefundsService.Request request = sent.get(0);
    assertEquals("bill", request.source_bill_server_token);
    assertEquals("returned goods", request.reason);
    assertEquals(2, request.tender_refunds.size());
    // Tender refunds follow the bill's tender order and carry the clamped amounts; a cash tender
    // has no card authorization data.
    assertEquals(700L, request.tender_refunds.get(0).amount);
    assertEquals(250L, request.tender_refunds.get(1).amount);
    assertNull(request.tender_refunds.get(0).card_authorization_data);
    assertEquals(IssueRefundScreen.Step.DONE, ((IssueRefundScreen) flow.getHistory().top()).step);

    // Finishing calls the helper's hook exactly once and leaves the refund screens, so the
    // starting key is on top again.
    runner.finishRefund();
    assertEquals(Collections.singletonList("finished"), hooks);
    assertEquals(Starter.class, flow.getHistory().top().getClass());
  }

  @Test public void aSwipedCardSendsTheReadersEncryptedDataNotItsNumber() {
    // An Interac sale must present its card again; the reader gives the last four digits and
    // its encrypted data, base64, as a swipe does.
    BillHistory bill = new BillHistory.Builder().setId(BillHistoryId.forPayment("bill"))
        .setTotal(usd(1000))
        .setTenders(Collections.singletonList(new CreditCardTenderHistory("t1", "bill", usd(1000),
            null, Card.Brand.INTERAC, "1234", CardTender.Card.EntryMethod.SWIPED, null, null,
            null)))
        .build();
    Flow flow = new Flow(History.single(new Starter()), null);
    flow.setDispatcher((traversal, callback) -> callback.onTraversalCompleted());
    List<IssueRefundsService.Request> sent = new ArrayList<>();
    IssueRefundScopeRunner runner = new IssueRefundScopeRunner(flow,
        new Res.RealRes(RuntimeEnvironment.getApplication().getResources()),
        request -> {
          sent.add(request);
          // This call never answers, so only the contents of the request are checked.
          return rx.Observable.never();
        },
        null, new SecureTouchWorkflowResultRelay());
    IssueRefundScopeRunner.startIssueRefundFlow(bill, "t1", new Starter(), flow, true);
    IssueRefundScreen first = (IssueRefundScreen) flow.getHistory().top();
    runner.onEnterScope(MortarScope.buildRootScope()
        .withService(ContainerTreeKey.SERVICE_NAME, first.getParentKey()).build("refund"));
    runner.ensureRefundData(first.tenderId);
    // For this card tender, issuing sends nothing yet: the first request recorded is the one made
    // after the swipe below.
    runner.issueRefund();

    // A real activity inflates the card-presence layout, so the coordinator has actual views to
    // attach to.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    activity.setContentView(R.layout.refund_card_presence_view);
    View view = activity.findViewById(R.id.refund_card_presence_title).getRootView();
    SwipeBus swipeBus = new SwipeBus();
    // Amounts are not checked here, so the money formatter returns an empty string. Swipes posted
    // on the bus reach the coordinator through the wrapper once it is attached.
    new RefundCardPresenceCoordinator.Factory(runner, money -> "",
        new SwipeBusWhenVisible(swipeBus)).create().attach(view);
    CardReaderInfo reader = new CardReaderInfo(new CardReader.Id(1),
        CardReaderInfo.ConnectionType.BLE, "reader");
    // The reader type set here is what the request reports as "R6".
    reader.setReaderType(CardData.ReaderType.R6);
    // The pan repeats the tender's last four digits; the track data is the value expected to go
    // out unchanged.
    swipeBus.post(new SwipeEvents.SuccessfulSwipe(reader, new Card.Builder().pan("1234")
        .trackData("AQID").inputType(Card.InputType.R6_ENCRYPTED_TRACK).build(), false, true));
    shadowOf(getMainLooper()).idle();

    // The request carries the reader's track data, not the card number.
    assertEquals("AQID", sent.get(0).tender_refunds.get(0).card_authorization_data);
    assertEquals("R6", sent.get(0).tender_refunds.get(0).reader_type);
  }
}
