/*
 * Drives the screen that issues a fresh receipt for the bill the activity runner has selected,
 * turning taps from the coordinator into an SMS or email task, a printed receipt, or a language
 * switch. Entering the scope requires a bill and ties two subscriptions to the scope: one leaves
 * when the bill id changes, the other closes the screen when the auto-finish watchdog fires.
 * onLoad restores the chosen action from the bundle and publishes the first view data. A send or
 * print goes through afterActionPerformed, which records the action and publishes animate-out
 * data. When that animation ends, scheduleAutoFinish arms the watchdog. The field selectedAction
 * is shared by all of these paths, and once it leaves NONE every later send or print is ignored.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.CountryCode;
import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.activity.ui.IssueReceiptScreenData;
import com.squareup.analytics.RegisterTapName;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Emails;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.Main;
import com.squareup.util.MortarScopes;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

public class IssueReceiptScreenRunner implements Bundler, IssueReceiptCoordinator.EventHandler {
  /**
   * Bundle key under which onSave stores the ordinal of selectedAction.
   */
  static final String SELECTED_ACTION_KEY = "selectedAction";

  /**
   * Watchdog restarted by scheduleAutoFinish; its timeout is observed in onEnterScope to close the
   * screen.
   */
  private final RxWatchdog<Unit> autoFinisher;

  /**
   * Holds the latest input-form state. onSmsTextChanged and onEmailTextChanged rebuild it from
   * getValue(), so onLoad must publish a value before either text callback runs.
   */
  private final BehaviorRelay<IssueReceiptScreenData.IssueReceiptViewData> viewDataRelay =
      BehaviorRelay.create();
  /**
   * Receives the post-action state from afterActionPerformed; merged with the form relay in
   * screenData.
   */
  private final BehaviorRelay<IssueReceiptScreenData.AnimateOutViewData> animateOutDataRelay =
      BehaviorRelay.create();

  private final AccountStatusSettings settings;
  private final Provider<CountryCode> countryCodeProvider;
  private final PhoneNumberHelper phoneNumberHelper;
  private final AbstractActivityCardPresenter.Runner runner;
  private final Features features;
  private final RetrofitQueue tasks;
  private final ReceiptAnalytics analytics;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final PrinterStations printerStations;

  /**
   * Set once by afterActionPerformed. Anything other than NONE blocks further sends and prints and
   * survives recreation through the bundle.
   */
  private ReceiptAction selectedAction = ReceiptAction.NONE;
  private String currentSmsString;
  private String currentEmailString;

  private Res res;

  @Inject IssueReceiptScreenRunner(Features features,
      AbstractActivityCardPresenter.Runner runner,
      ReceiptAnalytics analytics, Provider<CountryCode> countryCodeProvider,
      @Main Scheduler uiScheduler, AccountStatusSettings settingsProvider, RetrofitQueue tasks,
      PrinterStations printerStations,
      OrderPrintingDispatcher orderPrintingDispatcher, Res res,
      PhoneNumberHelper phoneNumberHelper,
      BuyerLocaleOverride buyerLocaleOverride) {
    this.features = features;
    this.runner = runner;
    this.analytics = analytics;
    this.countryCodeProvider = countryCodeProvider;
    this.settings = settingsProvider;
    this.tasks = tasks;
    this.printerStations = printerStations;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.res = res;
    autoFinisher = new RxWatchdog<>(uiScheduler);
    this.phoneNumberHelper = phoneNumberHelper;
    this.buyerLocaleOverride = buyerLocaleOverride;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Every later call to getBill and getPaymentIdForReceipt assumes a bill, so the scope refuses
    // to start without one.
    Preconditions.checkState(runner.getBill() != null, "Cannot issue receipt, no bill selected.");

    MortarScopes.disposeOnExit(scope, runner.onBillIdChanged()
        .subscribe(unit -> runner.goBackBecauseBillIdChanged()));
    // The subscription is tied to the scope, so a timeout after the scope exits does not close a
    // screen that is already gone.
    MortarScopes.unsubscribeOnExit(scope,
        autoFinisher.timeout().subscribe(unit -> closeIssueReceiptScreen())
    );
  }

  @Override public void onExitScope() {
  }

  private void closeIssueReceiptScreen() {
    // The buyer locale is reset before leaving, so a language picked from this screen does not
    // carry past it.
    buyerLocaleOverride.reset();
    runner.closeIssueReceiptScreen();
  }

  @Override public String getMortarBundleKey() {
    return IssueReceiptScreen.class.getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Restores by ordinal, so reordering ReceiptAction breaks restore. For example, PRINT is
      // saved as 3 and read back as values()[3].
      selectedAction = ReceiptAction.values()[savedInstanceState.getInt(SELECTED_ACTION_KEY)];
    }

    final IssueReceiptScreenData.IssueReceiptViewData.Builder builder = new IssueReceiptScreenData.IssueReceiptViewData.Builder()
        .setUpButtonTextId(countryCodeProvider.get() == CountryCode.FR ? R.string.receipt_reissue
            : R.string.receipt_new);

    // An action was already taken before recreation, so the inputs stay hidden, the animate-out
    // state is rebuilt and the auto-finish timer is started again, because the animation-end
    // callback may not fire a second time.
    if (selectedAction != ReceiptAction.NONE) {
      viewDataRelay.call(builder
          .setInputsVisible(false)
          .build());
      afterActionPerformed(selectedAction);
      scheduleAutoFinish();
    } else {
      boolean hasActivePrinters =
          printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
      // Formal printing needs all four: an enabled receipt printer, the feature flag, no
      // successful or pending refund on the bill, and a bill that is not split tender.
      boolean supportsFormalReceiptPrinting = hasActivePrinters
          && features.isEnabled(Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS)
          && !runner.getBill().hasSuccessfulOrPendingRefund()
          && !runner.getBill().isSplitTender();
      viewDataRelay.call(builder
          .setInputsVisible(true)
          .setIconGlyphVisible(true)
          .setEmailReceiptVisible(true)
          .setEmailValid(Emails.isValid(currentEmailString))
          .setSmsReceiptVisible(settings.getPaymentSettings().supportsSms())
          .setSmsValid(phoneNumberHelper.isValid(currentSmsString))
          .setPrintReceiptVisible(hasActivePrinters)
          .setPrintFormalReceiptVisible(supportsFormalReceiptPrinting)
          .setSwitchLanguageVisible(features.isEnabled(Features.Feature.CAN_USE_BUYER_LANGUAGE_SELECTION))
          .build());
    }
  }

  @Override public void onSave(Bundle outState) {
    outState.putInt(SELECTED_ACTION_KEY, selectedAction.ordinal());
  }

  @Override public void onBackPressed() {
    closeIssueReceiptScreen();
  }

  /**
   * Needs a valid, trimmed number in currentSmsString. Otherwise, or after any earlier action, the
   * call does nothing.
   */
  @Override public void sendSmsReceipt() {
    if (selectedAction != ReceiptAction.NONE) {
      // We already sent something
      return;
    }
    if (!phoneNumberHelper.isValid(currentSmsString)) {
      return;
    }
    // Queues a resend task keyed by the payment id rather than sending directly, then logs and
    // switches to the SMS animate-out state.
    tasks.add(SmsReceipt.taskToResend(runner.getPaymentIdForReceipt(), currentSmsString));
    analytics.logSms(true, false);
    afterActionPerformed(ReceiptAction.SMS);
  }

  @Override public void sendEmailReceipt() {
    if (selectedAction != ReceiptAction.NONE) {
      // We already sent something
      return;
    }
    if (!Emails.isValid(currentEmailString)) {
      return;
    }
    // Same flow as SMS: queue a resend task for the current payment, log it, then record EMAIL.
    tasks.add(EmailReceipt.taskToResend(runner.getPaymentIdForReceipt(), currentEmailString));
    analytics.logEmail(true, false);
    afterActionPerformed(ReceiptAction.EMAIL);
  }

  @Override public void printReceipt() {
    // The tap is logged even when the inner call returns early because an action was already
    // taken.
    printReceipt(ReceiptPayload.RenderType.RECEIPT);
    analytics.logTap(RegisterTapName.PRINT_RECEIPT);
  }

  @Override public void printFormalReceipt() {
    printReceipt(ReceiptPayload.RenderType.FORMAL_RECEIPT);
    analytics.logTap(RegisterTapName.PRINT_FORMAL_RECEIPT);
  }

  /**
   * The auto-finish countdown starts only after the animate-out animation ends, not when the
   * action is taken.
   */
  @Override public void onReceiptAnimationEnd() {
    scheduleAutoFinish();
  }

  @Override public void languageSelectionClicked() {
    runner.showSelectBuyerLanguageScreen();
  }

  @Override public void onSmsTextChanged(String newText) {
    // Input is trimmed before it is stored and checked, so surrounding spaces do not make a number
    // invalid. A null newText would throw here.
    currentSmsString = newText.trim();
    viewDataRelay.call(
        viewDataRelay.getValue()
            .buildUpon()
            .setSmsValid(phoneNumberHelper.isValid(currentSmsString))
            .build());
  }

  @Override public void onEmailTextChanged(String emailString) {
    currentEmailString = emailString.trim();
    viewDataRelay.call(
        viewDataRelay.getValue().buildUpon().setEmailValid(Emails.isValid(currentEmailString))
            .build());
  }

  public Observable<IssueReceiptScreenData> screenData() {
    // Both relays feed one stream. Consecutive emissions that compare equal are dropped.
    return Observable.merge(viewDataRelay, animateOutDataRelay).distinctUntilChanged();
  }

  /**
   * Shared by normal and formal printing. Only the render type differs, and both are recorded as
   * ReceiptAction.PRINT.
   */
  private void printReceipt(ReceiptPayload.RenderType printFormalReceipt) {
    if (selectedAction != ReceiptAction.NONE) {
      // We already sent something
      return;
    }
    orderPrintingDispatcher.printReceipt(runner.getBill(), runner.getTender(),
        printFormalReceipt);
    analytics.logPrint(true);
    afterActionPerformed(ReceiptAction.PRINT);
  }

  /**
   * Must never be called with NONE, which falls to the default case and throws. Each caller passes
   * a concrete action.
   */
  private void afterActionPerformed(ReceiptAction action) {
    selectedAction = action;

    IssueReceiptScreenData.AnimateOutViewData.Builder builder = new IssueReceiptScreenData.AnimateOutViewData.Builder();
    switch (selectedAction) {
      case EMAIL:
        builder
            .setTitleText(R.string.buyer_send_receipt_email)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_ENVELOPE);
        break;
      case SMS:
        builder
            .setTitleText(R.string.buyer_send_receipt_text)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_SMS);
        break;
      case PRINT:
        builder
            .setTitleText(R.string.buyer_send_receipt_printed)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_RECEIPT);
        break;
      default:
        throw new IllegalStateException("Invalid action performed.");
    }

    // Disables all three send buttons in the animate-out state, so the view also blocks a second
    // action.
    animateOutDataRelay.call(builder
        .setIconGlyphVisible(true)
        .setTitleVisible(true)
        .setEmailReceiptEnabled(false)
        .setSmsReceiptEnabled(false)
        .setPrintReceiptEnabled(false)
        .build());
  }

  private void scheduleAutoFinish() {
    // The delay in milliseconds comes from an integer resource.
    autoFinisher.restart(Unit.INSTANCE,
        res.getInteger(R.integer.receipt_auto_finish_delay_millis),
        TimeUnit.MILLISECONDS);
  }

  /**
   * Order matters because the bundle stores ordinals.
   */
  enum ReceiptAction {
    NONE, EMAIL, SMS, PRINT
  }
}
