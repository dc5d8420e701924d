/*
 * Unlinks a card on file from a contact when the presenter enters its Mortar scope and reports the
 * result in a progress dialog. The server response goes into a BehaviorRelay that each loaded
 * dialog reads; after a Retrofit error, null goes in instead. The dialog shows a success check and
 * notifies the runner only when the response carries a successful status. After either outcome an
 * auto-close watchdog is restarted, and its timeout closes the screen through the runner.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.RxWatchdog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;
import rx.exceptions.OnErrorNotImplementedException;

import shadow.mortar.MortarScope;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;
import shadow.retrofit.RetrofitError;

class RemovingCardOnFilePresenter extends Presenter<RemovingCardOnFileDialog> {

  /**
   * Sets the shortest time before the result shows. For a 300 ms response the dialog still updates
   * at 1 s; a 1.8 s response shows at 1.8 s.
   */
  static final long MIN_LATENCY_SECONDS = 1;
  static final long AUTO_CLOSE_SECONDS = 3;

  private final RemovingCardOnFileScreen.Runner runner;
  private final Res res;
  private final Scheduler mainScheduler;

  private final RxWatchdog<Unit> autoClose;
  private final RolodexServiceHelper rolodex;

  @Inject RemovingCardOnFilePresenter(
      RemovingCardOnFileScreen.Runner runner,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler) {
    this.runner = runner;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.autoClose = new RxWatchdog<>(mainScheduler);
  }

  @Override protected BundleService extractBundleService(RemovingCardOnFileDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Both the contact token and the instrument token come from the runner. The request lives as
    // long as the scope, not the view, and is unsubscribed when the scope exits. The zip holds the
    // response until the one-second timer has emitted.
    MortarScopes.unsubscribeOnExit(scope,
        rolodex.unlinkInstrumentOnFile(runner.getContactTokenForUnlinkInstrumentDialog(),
            runner.getInstrumentTokenForUnlinkInstrumentDialog()) //
            .zipWith(Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
                (response, ignored) -> response)
            .onErrorReturn(error -> {
              // Display network or server error as failure, rethrow real development-time exceptions.
              if (!(error instanceof RetrofitError)) {
                throw new OnErrorNotImplementedException(error);
              }
              return null;
            })
            .subscribe(response));
  }

  /**
   * This relay is set up during construction, before onEnterScope subscribes to feed it. The
   * latest response is replayed to a dialog that loads later.
   */
  private final BehaviorRelay<UnlinkInstrumentOnFileResponse> response =
      BehaviorRelay.create();

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    RemovingCardOnFileDialog dialog = getView();

    dialog.showText(res.getString(R.string.crm_cardonfile_unlink_loading));
    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        response //
            .subscribe(response -> {

              dialog.hideProgress();

              // Null is the Retrofit-error case. A response with a missing status is also treated
              // as failure, checked before status.success is read.
              if (response != null && response.status != null && response.status.success) {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                dialog.showText(res.getString(R.string.crm_cardonfile_unlink_success));
                // The runner is told only on success. A failure just changes the dialog.
                runner.successRemoveCardOnFile();
              } else {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                dialog.showText(res.getString(R.string.crm_cardonfile_unlink_failed));
              }

              // The three seconds count from when the outcome is shown. The timeout subscription
              // below then closes the screen.
              autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
            }));

    // This subscription ends when the dialog view detaches, so the automatic close happens only
    // while the dialog is attached.
    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        autoClose //
            .timeout()
            .subscribe(ignored -> runner.closeRemovingCardOnFileScreen()));
  }
}
