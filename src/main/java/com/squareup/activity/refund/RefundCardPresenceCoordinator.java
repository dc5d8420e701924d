/*
 * Takes a card back for a refund that needs it presented. The runner's card-presence stream fills
 * the title, message and amount, and swipes from the reader bus are checked here and turned into
 * reader results for the runner. A matching swipe with an input type becomes an authorization that
 * carries the reader type and the decoded track data. A wrong card, a swipe without an input type
 * or a failed swipe each becomes an error result instead.
 */
package com.squareup.activity.refund;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.CardPresentRefundErrorState;
import com.squareup.ui.activity.CardPresentRefundMessageResources;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.ReaderResult;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/**
 * Asks for the card of a tender whose refund needs it presented again, showing its brand, last
 * four digits and refund amount, then the reader's errors. A card swiped while it shows is read for
 * the refund: it must be the tender's card.
 */
public class RefundCardPresenceCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;
  private final Formatter<Money> moneyFormatter;
  private final SwipeBusWhenVisible swipeBus;

  RefundCardPresenceCoordinator(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter,
      SwipeBusWhenVisible swipeBus) {
    this.runner = runner;
    this.moneyFormatter = moneyFormatter;
    this.swipeBus = swipeBus;
  }

  @Override public void attach(View view) {
    super.attach(view);
    TextView title = view.findViewById(R.id.refund_card_presence_title);
    TextView message = view.findViewById(R.id.refund_card_presence_message);
    TextView total = view.findViewById(R.id.refund_card_presence_total);
    view.findViewById(R.id.refund_card_presence_cancel)
        .setOnClickListener(v -> runner.cancelCardPresence());

    // takeUntil still passes the data that sets the stop flag and then ends, so the last title and
    // message stay shown and later changes are ignored.
    disposeOnDetach(view, () -> runner.cardPresenceScreenData()
        .takeUntil(CardPresentRefundScreenData::getStopListeningToScreenDataNow)
        .subscribe(data -> {
          title.setText(data.getTitle());
          message.setText(data.getMessage());
          total.setText(data.getTotal() == null ? "" : moneyFormatter.format(data.getTotal()));
        }));
    disposeOnDetach(view, () -> swipeBus.successfulSwipes().subscribe(this::onSwipe));
    // A swipe that could not be read asks for the card to be tapped instead.
    disposeOnDetach(view, () -> swipeBus.failedSwipes().subscribe(
        failed -> runner.onReaderResult(
            ReaderResult.errorOf(CardPresentRefundMessageResources.ofPleaseTapCard()))));
  }

  private void onSwipe(SwipeEvents.SuccessfulSwipe swipe) {
    // This blocks until the card-presence stream gives a value, then decides on that first one.
    CardPresentRefundScreenData data = runner.cardPresenceScreenData().blockingFirst();
    // A fatal error ends the card presence; a swipe after every card was read does nothing.
    if (data.getCardPresentRefundErrorState() == CardPresentRefundErrorState.FATAL
        || data.getStopListeningToScreenDataNow()) {
      return;
    }
    String pan = swipe.card.getPan();
    // The swipe is matched against the first tender that needs its card, by last four digits only:
    // a PAN ending 4242 matches a tender showing 4242.
    String lastFour = runner.refundData().blockingFirst().getFirstTenderRequiringContact()
        .getCardLastFour();
    // A swipe with no PAN counts as the wrong card. The RETRY state is not FATAL, so the check
    // above lets the next swipe through.
    if (pan == null || !pan.endsWith(lastFour)) {
      runner.onReaderResult(ReaderResult.errorOf(new CardPresentRefundMessageResources(
          R.string.refund_wrong_card_title, R.string.refund_wrong_card_message,
          CardPresentRefundErrorState.RETRY)));
      return;
    }
    // Only a reader that encrypts gives authorization data; the audio reader's tracks are plain.
    if (swipe.card.getInputType() == null) {
      runner.onReaderResult(
          ReaderResult.errorOf(CardPresentRefundMessageResources.ofPleaseTapCard()));
      return;
    }
    // The track data arrives base64-encoded and is decoded to raw bytes before it reaches the
    // runner.
    runner.onReaderResult(ReaderResult.authorizationOf(swipe.cardReaderInfo.getReaderType(),
        Base64.decode(swipe.card.getTrackData(), Base64.DEFAULT)));
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;
    private final Formatter<Money> moneyFormatter;
    private final SwipeBusWhenVisible swipeBus;

    @Inject public Factory(IssueRefundScopeRunner runner, Formatter<Money> moneyFormatter,
        SwipeBusWhenVisible swipeBus) {
      this.runner = runner;
      this.moneyFormatter = moneyFormatter;
      this.swipeBus = swipeBus;
    }

    /**
     * Each view gets a fresh coordinator that shares the injected runner, formatter and swipe bus.
     */
    public RefundCardPresenceCoordinator create() {
      return new RefundCardPresenceCoordinator(runner, moneyFormatter, swipeBus);
    }
  }
}
