/*
 * Holds activity applet state and services for the lifetime of its Mortar scope. Entering the
 * scope ties the current bill to the bus, selects the applet and schedules the tender status cache
 * update. It also registers the two loaders and the tip count scheduler as scoped children, starts
 * loading sales history and tells the X2 screen runner that activity search has begun. Exiting
 * cancels the cache schedule, reverses the X2 state, disposes any instant deposit subscriptions
 * held in subs and drops the full history permission. Instant deposit snapshots are exposed as
 * streams for the result screen and the amount-changed dialog.
 */
package com.squareup.ui.activity;

import com.squareup.activity.AllSalesHistoryLoader;
import com.squareup.activity.CurrentBill;
import com.squareup.activity.SalesHistory;
import com.squareup.activity.SearchResultsLoader;
import com.squareup.badbus.BadBus;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.papersignature.TenderStatusCacheUpdater;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.ui.instantdeposits.InstantDepositsAmountChangedDialog;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Exists only while the activity applet is alive.
 * <p>
 * Manages state that must persist across many lesser scopes.
 */
public class ActivityAppletScopeRunner implements Scoped {

  private final BadBus bus;
  private final CurrentBill currentBill;
  private final ActivityApplet applet;
  private final SalesHistory salesHistory;
  private final AllSalesHistoryLoader allSalesHistoryLoader;
  private final SearchResultsLoader searchResultsLoader;
  private final TenderStatusCacheUpdater cacheUpdater;
  private final TendersAwaitingTipCountScheduler tenderCounterScheduler;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final InstantDepositRunner instantDepositRunner;
  private final ShowFullHistoryPermissionController showFullHistoryPermissionController;

  /**
   * Holds the subscriptions started by the instant deposit requests. It is cleared on scope exit
   * so they are disposed when the applet scope ends; clear, unlike dispose, leaves the container
   * usable afterward.
   */
  private final CompositeDisposable subs = new CompositeDisposable();

  @Inject public ActivityAppletScopeRunner(
      BadBus bus,
      CurrentBill currentBill,
      ActivityApplet applet,
      SalesHistory salesHistory,
      AllSalesHistoryLoader allSalesHistoryLoader,
      SearchResultsLoader searchResultsLoader,
      TenderStatusCacheUpdater cacheUpdater,
      TendersAwaitingTipCountScheduler tenderCounterScheduler,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      InstantDepositRunner instantDepositRunner,
      ShowFullHistoryPermissionController showFullHistoryPermissionController) {
    this.bus = bus;
    this.currentBill = currentBill;
    this.applet = applet;
    this.salesHistory = salesHistory;
    this.allSalesHistoryLoader = allSalesHistoryLoader;
    this.searchResultsLoader = searchResultsLoader;
    this.cacheUpdater = cacheUpdater;
    this.tenderCounterScheduler = tenderCounterScheduler;
    this.x2ScreenRunner = x2ScreenRunner;
    this.instantDepositRunner = instantDepositRunner;
    this.showFullHistoryPermissionController = showFullHistoryPermissionController;
  }

  @Override public void onEnterScope(MortarScope scope) {
    currentBill.registerOnBadBus(scope, bus);
    applet.select();
    cacheUpdater.scheduleNextUpdateIfNecessary();
    // Registering these objects with the scope gives them the scope's own enter and exit
    // callbacks, so they start and stop with the applet.
    scope.register(allSalesHistoryLoader);
    scope.register(searchResultsLoader);
    scope.register(tenderCounterScheduler);

    salesHistory.load();

    x2ScreenRunner.enteringActivitySearch();
  }

  @Override public void onExitScope() {
    cacheUpdater.cancel();
    x2ScreenRunner.exitingActivitySearch();
    subs.clear();

    // Drop the full history permission once the applet scope is exited.
    showFullHistoryPermissionController.unsetPermission();
  }

  public Observable<InstantDepositRunner.Snapshot> instantDepositResultScreenData() {
    return instantDepositRunner.snapshot();
  }

  public Observable<InstantDepositsAmountChangedDialog.ScreenData>
    instantDepositsAmountChangedDialogScreenData() {

    // Each snapshot is reduced to its deposit failure title and description, the only fields
    // passed into the dialog's screen data.
    return instantDepositRunner.snapshot()
        .map(this::toInstantDepositsAmountChangedDialogScreenData);
  }

  public void checkIfEligibleForInstantDeposit() {
    // The subscription has no handlers here; it is kept in subs only so it can be disposed on
    // scope exit.
    subs.add(
        instantDepositRunner.checkIfEligibleForInstantDeposit(false)
            .subscribe());
  }

  public void sendInstantDeposit() {
    subs.add(instantDepositRunner.sendInstantDeposit().subscribe());
  }

  private InstantDepositsAmountChangedDialog.ScreenData
  toInstantDepositsAmountChangedDialogScreenData(InstantDepositRunner.Snapshot snapshot) {

    return new InstantDepositsAmountChangedDialog.ScreenData(
        snapshot.depositFailedTitle(),
        snapshot.depositFailedDescription());
  }
}
