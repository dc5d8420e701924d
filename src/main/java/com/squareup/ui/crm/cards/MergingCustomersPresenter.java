/*
 * Merges the runner's contact set on the server when the presenter enters its Mortar scope, then
 * fetches the merged contact and reports the outcome in a progress dialog. When the runner
 * supports loyalty directory integration, the merge waits for the runner's target loyalty account
 * mapping. It includes that mapping unless the mapping equals the empty one. The fetched contact
 * is stored in a BehaviorRelay that the dialog reads on each load. It is replaced by null when the
 * merge status fails or a Retrofit error occurs. Success shows a check and hands the contact to
 * the runner; anything else shows a warning. After either outcome, an auto-close watchdog closes
 * the screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.flow.MergeCustomersWorkflow;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.RxJavaInteropExtensionsKt;
import com.squareup.util.RxViews;
import com.squareup.util.RxWatchdog;

import io.reactivex.BackpressureStrategy;

import java.util.UUID;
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

class MergingCustomersPresenter extends Presenter<MergingCustomersDialog> {

  static final long MIN_LATENCY_SECONDS = 1;
  static final long AUTO_CLOSE_SECONDS = 3;

  private final MergingCustomersScreen.Runner runner;
  private final Res res;
  private final Scheduler mainScheduler;

  private final RxWatchdog<Unit> autoClose;
  private final RolodexServiceHelper rolodex;
  private final Features features;

  @Inject MergingCustomersPresenter(
      MergingCustomersScreen.Runner runner,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      Features features) {
    this.runner = runner;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.autoClose = new RxWatchdog<>(mainScheduler);
    this.features = features;
  }

  @Override protected BundleService extractBundleService(MergingCustomersDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The mapping stream comes from RxJava 2 and keeps only the latest value under backpressure.
    // switchMap drops any merge in flight when a new mapping arrives, and each call gets a fresh
    // random UUID. The one-second timer emits once, so the zip passes on only the first result, no
    // earlier than one second after subscription.
    MortarScopes.unsubscribeOnExit(scope,
        (runner.supportsLoyaltyDirectoryIntegration()
            ? RxJavaInteropExtensionsKt.toV1Observable(runner.getTargetLoyaltyAccountMapping(),
                BackpressureStrategy.LATEST)
            .switchMap(mapping -> {
              // Any mapping other than the empty one is sent with the merge. The empty mapping
              // uses the same plain merge call as when integration is unsupported.
              if (!mapping.equals(MergeCustomersWorkflow.EMPTY_LOYALTY_ACCOUNT_MAPPING)) {
                return rolodex.manualMergeContacts(runner.getContactSet(), UUID.randomUUID(), mapping);
              }
              return rolodex.manualMergeContacts(runner.getContactSet(), UUID.randomUUID());
            })
            : rolodex.manualMergeContacts(runner.getContactSet(), UUID.randomUUID())) //
            .flatMap(response -> {
              // If the merge returns an unsuccessful status, the contact fetch is skipped and null
              // is emitted, which onLoad shows as a failure.
              if (!response.status.success) {
                return Observable.just(null);
              }
              // With the profile attachments feature on, the contact is fetched together with its
              // attachments. Both calls use the new contact's token from the merge response.
              return features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS)
                  ? rolodex.getContactWithAttachments(response.new_contact.contact_token)
                  : rolodex.getContact(response.new_contact.contact_token);
            }) //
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
   * This relay is set up during construction, before onEnterScope subscribes to feed it. It
   * replays the latest value to each dialog that loads.
   */
  private final BehaviorRelay<GetContactResponse> response =
      BehaviorRelay.create();

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    MergingCustomersDialog dialog = getView();

    // The count comes from the runner's contact set, both here and in the success title.
    dialog.showText(formatMergingCustomersTitle(runner.getContactSet().contact_count));
    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        response //
            .subscribe(response -> {

              dialog.hideProgress();

              // Null covers both a failed merge status and a Retrofit error caught in
              // onErrorReturn.
              if (response != null && response.status.success) {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                dialog.showText(formatMergedCustomersTitle(runner.getContactSet().contact_count));
                runner.successMergedContact(response.contact);
              } else {
                dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                dialog.showText(res.getString(R.string.crm_merging_customers_error));
              }

              // The watchdog restarts only after the outcome is shown. The timeout subscription
              // below then closes the screen three seconds later.
              autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
            }));

    RxViews.unsubscribeOnDetach(dialog.getView(), () ->
        autoClose //
            .timeout()
            .subscribe(ignored -> runner.closeMergingCustomersScreen()));
  }

  /**
   * Fills the phrase's number placeholder. For a set of 4 contacts, the format receives number =
   * 4.
   */
  private String formatMergingCustomersTitle(int size) {
    return res.phrase(R.string.crm_merging_customers_format)
        .put("number", size)
        .format()
        .toString();
  }

  /**
   * Uses the same number key as the merging title, but with the completed-merge phrase.
   */
  private String formatMergedCustomersTitle(int size) {
    return res.phrase(R.string.crm_merged_customers_format)
        .put("number", size)
        .format()
        .toString();
  }
}
