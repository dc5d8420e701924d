/*
 * Deletes the runner's loyalty account when the presenter enters its Mortar scope and reports the
 * outcome in a progress dialog. The request is tied to the scope and not to the view. Its result
 * goes into a BehaviorRelay, so a dialog that loads later, or loads again, still gets the latest
 * result. On load the dialog shows a deleting message. When the result arrives it shows a check or
 * a warning glyph with matching text and restarts the auto-close watchdog. When the watchdog times
 * out, the runner closes the screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse;
import com.squareup.receiving.StandardReceiver;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.RxWatchdog;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;

import shadow.mortar.MortarScope;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;

public class DeletingLoyaltyAccountPresenter extends Presenter<DeletingLoyaltyAccountDialog> {

  /**
   * Sets the shortest time the spinner is shown. A response after 200 ms is still displayed at 1
   * s, while one after 2.5 s is displayed at 2.5 s, because the timer has already fired by then.
   */
  static final long MIN_LATENCY_SECONDS = 1;
  static final long AUTO_CLOSE_SECONDS = 3;

  private final DeletingLoyaltyAccountScreen.Runner runner;
  private final Res res;
  private final Scheduler mainScheduler;

  private final RxWatchdog<Unit> autoClose;
  private final LoyaltyServiceHelper loyalty;

  @Inject public DeletingLoyaltyAccountPresenter(
      DeletingLoyaltyAccountScreen.Runner runner,
      Res res,
      LoyaltyServiceHelper loyalty,
      @Main Scheduler mainScheduler) {
    this.runner = runner;
    this.res = res;
    this.loyalty = loyalty;
    this.mainScheduler = mainScheduler;
    // The watchdog uses the same main scheduler as the latency timer in onEnterScope.
    this.autoClose = new RxWatchdog<>(mainScheduler);
  }

  @Override protected BundleService extractBundleService(DeletingLoyaltyAccountDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The request starts once for each time the scope is entered and is unsubscribed when the
    // scope exits. The zip holds the response until the one-second timer has also emitted, then
    // passes on only the response.
    MortarScopes.unsubscribeOnExit(scope,
        RxJavaInterop.toV1Single(
            loyalty.deleteLoyaltyAccount(runner.getLoyaltyAccountToken())) //
            .toObservable()
            .zipWith(Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
                (response, ignored) -> response)
            .subscribe(received));
  }

  /**
   * Although it is declared below onEnterScope, this field is set up during construction, so it
   * already exists when the scope subscription feeds it.
   */
  private final BehaviorRelay<StandardReceiver.SuccessOrFailure<DeleteLoyaltyAccountResponse>> received =
      BehaviorRelay.create();

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    DeletingLoyaltyAccountDialog dialog = getView();

    dialog.showText(res.getString(R.string.crm_loyalty_deleting_account));
    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        received //
            .subscribe(result -> {

              dialog.hideProgress();

              // Any result that is not HandleSuccess is shown as a failure. In that case the
              // runner is not notified.
              if (result instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                dialog.showText(res.getString(R.string.crm_loyalty_deleting_success));
                runner.onDeletingLoyaltyAccountSuccess();
              } else {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                dialog.showText(res.getString(R.string.crm_loyalty_deleting_failure));
              }

              // The watchdog starts only after the outcome is on screen, so the dialog stays
              // visible for three seconds before the timeout below closes it.
              autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
            }));

    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        autoClose //
            .timeout()
            .subscribe(ignored -> runner.closeDeletingLoyaltyAccountScreen()));
  }
}
