/*
 * Shows the buyer-flow screen for an approved EMV payment. The screen names its layout and writes
 * its parent BuyerScope to a Parcel so it can be rebuilt. It also supplies the Dagger subcomponent
 * that injects EmvApprovedView. On load, the nested Presenter animates the view's spinner glyph to
 * a check, shows the localized approved title and the buyer amounts, then holds the screen until a
 * minimum spinner time has passed since the first load before asking BuyerScopeRunner to move on.
 * The pending step is kept in a field so that a reload or leaving the scope cancels it. Back
 * presses are swallowed, and the EMV insert and remove callbacks do nothing.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.MainThread;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

@WithComponent(EmvApprovedScreen.Component.class)
public final class EmvApprovedScreen extends InBuyerScope
    implements LayoutScreen, HasSpot, PaymentExempt {

  public EmvApprovedScreen(BuyerScope parentPath) {
    super(parentPath);
  }

  @Override public int screenLayout() {
    return R.layout.emv_approved_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  /**
   * Appends the parent BuyerScope after whatever the superclass writes; CREATOR reads it back and
   * rebuilds the screen under the same parent.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(buyerPath, flags);
  }

  public static final Parcelable.Creator<EmvApprovedScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        BuyerScope parentPath =
            parcel.readParcelable(BuyerScope.class.getClassLoader());
        return new EmvApprovedScreen(parentPath);
      });

  /**
   * EmvApprovedView looks this subcomponent up from its Context to get the Presenter injected.
   */
  @Subcomponent
  public interface Component {
    void inject(EmvApprovedView target);
  }

  static class Presenter extends ViewPresenter<EmvApprovedView>
      implements EmvCardInsertRemoveProcessor {
    private final EmvDipScreenHandler emvDipScreenHandler;

    private final BuyerScopeRunner buyerScopeRunner;
    private final Transaction transaction;
    private final Res res;
    private final Clock clock;
    private final MainThread mainThread;
    private final BuyerFlowStarter buyerFlowStarter;
    private final BuyerAmountTextProvider buyerAmountTextProvider;
    private final Device device;
    private final BuyerLocaleOverride buyerLocaleOverride;

    /**
     * Elapsed-realtime millis of the first load, or -1 until then; it is set only once, so a
     * reloaded view does not restart the minimum display time.
     */
    private long showingApprovedIndicatorSince = -1L;
    /**
     * Pending proceed step, non-null only while it is scheduled on the main thread; the step
     * clears it when it runs, and onExitScope clears it when cancelling.
     */
    private Runnable proceedAfterDelay;

    @Inject
    protected Presenter(BuyerScopeRunner buyerScopeRunner,
        Transaction transaction,
        Res res,
        Clock clock,
        MainThread mainThread,
        EmvDipScreenHandler emvDipScreenHandler,
        BuyerFlowStarter buyerFlowStarter,
        BuyerAmountTextProvider buyerAmountTextProvider,
        Device device,
        BuyerLocaleOverride buyerLocaleOverride) {
      this.buyerScopeRunner = buyerScopeRunner;
      this.transaction = transaction;
      this.res = res;
      this.clock = clock;
      this.mainThread = mainThread;
      this.emvDipScreenHandler = emvDipScreenHandler;
      this.buyerFlowStarter = buyerFlowStarter;
      this.buyerAmountTextProvider = buyerAmountTextProvider;
      this.device = device;
      this.buyerLocaleOverride = buyerLocaleOverride;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Registers this presenter with the handler for card insert and remove events for this
      // scope.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
    }

    @Override protected void onExitScope() {
      // Cancels a still-scheduled proceed step so that it cannot navigate after the screen has
      // left its scope.
      if (proceedAfterDelay != null) {
        mainThread.cancel(proceedAfterDelay);
        proceedAfterDelay = null;
      }
      super.onExitScope();
    }

    private void waitSomeMoreAfterSuccess() {
      // Cancels any earlier scheduled step first, so a second load never queues two navigations.
      if (proceedAfterDelay != null) {
        mainThread.cancel(proceedAfterDelay);
      }

      proceedAfterDelay = () -> {
        // Clearing the field before anything else means onExitScope will not try to cancel a step
        // that has already run.
        proceedAfterDelay = null;
        // A false result means the runner did not move on; because the payment is already
        // authorized, this is raised as an error rather than leaving the buyer on this screen.
        if (!buyerScopeRunner.goToFirstScreenAfterAuthSpinner()) {
          throw new IllegalStateException(
              "EmvApproved screen must proceed. Payment is already authorized");
        } else if (transaction.hasReceiptForLastPayment() && !buyerFlowStarter.isShowing()) {
          buyerScopeRunner.loyaltyEvent().subscribe(event -> {
            PaymentReceipt receipt = transaction.requireReceiptForLastPayment();

            if (event.matchesOtherTenderIdPair(receipt.getTenderIdPair())
                    && receipt.paymentComplete()) {
              buyerScopeRunner.goToLoyaltyScreen(receipt, event);
            }
          });
        }
      };

      if (showingApprovedIndicatorSince == -1L) {
        showingApprovedIndicatorSince = clock.getElapsedRealtime();
      }

      // Example: a start at 1,000 ms, a minimum of 800 ms and a current time of 1,300 ms give
      // remaining = 500, so the step is posted 500 ms later. At 1,900 ms remaining is -100, and
      // the step runs at once on the calling thread.
      long remaining =
          showingApprovedIndicatorSince + GlassSpinner.MIN_SPINNER_TIME_UNIT.toMillis(GlassSpinner.MIN_SPINNER_TIME)
              - clock.getElapsedRealtime();
      if (remaining > 0) {
        mainThread.executeDelayed(proceedAfterDelay, remaining);
      } else {
        proceedAfterDelay.run();
      }
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      getView().transitionToCheck();
      // The message is null, so the view hides its message line and shows only the approved title,
      // read from the buyer's locale resources.
      getView().setText(buyerLocaleOverride.getBuyerRes().getString(R.string.buyer_approved), null);
      // The move on is scheduled before the amounts are filled in; if the minimum time has already
      // passed, the step runs right here inside onLoad.
      waitSomeMoreAfterSuccess();
      updateView();
    }

    private void updateView() {
      EmvApprovedView view = getView();
      // Amounts come from the buyer-facing getters, and the ticket name is set only when the
      // runner asks for display names on each screen.
      view.setTotal(buyerAmountTextProvider.getBuyerFormattedTotalAmount());
      view.setSubtitle(buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip());
      if (buyerScopeRunner.shouldShowDisplayNamePerScreen()) {
        view.setTicketName(buyerScopeRunner.getDisplayNameText());
      }
    }

    boolean onBackPressed() {
      // Back presses are consumed and ignored on this screen.
      return true;
    }

    /**
     * Both callbacks are empty, so card dips and removals reported to this presenter have no
     * effect.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      // no-op
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
      // no-op
    }
  }
}
