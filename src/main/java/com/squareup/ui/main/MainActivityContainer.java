/*
 * Sets up the main activity's container presenter: on scope entry it registers many scoped
 * services and their bundlers, and it drives Flow navigation through redirect and dispatch step
 * pipelines. Three relays carry shared state. hasView gates deep links until a view is loaded,
 * nextHistory records each destination as dispatch starts, and traversalCompleting records it as
 * the traversal finishes. Every history reset goes through nextHistoryToShowWhileResetting, which
 * picks the jail screen, a system-permission screen, a lock screen over the start history, or the
 * start history built by startHistoryFactory, which is used once per reset. Pause and resume
 * callbacks manage the payment-incomplete notification and background syncs, and asPosContainer
 * exposes this navigation to other code.
 */
package com.squareup.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.InternetState;
import com.squareup.account.AccountEvents;
import com.squareup.account.SessionExpiredListener;
import com.squareup.analytics.DeepLinkHelper;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiTransactionController;
import com.squareup.applet.Applet;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.Applets;
import com.squareup.badbus.BadBus;
import com.squareup.bankaccount.BankAccountSettings;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.ReaderBatteryStatusHandler;
import com.squareup.cardreader.dipper.ReaderUiEventSink;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.container.AdditionalContainerLayerSetup;
import com.squareup.container.ContainerPresenter;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.DispatchStep;
import com.squareup.container.Flows;
import com.squareup.container.RedirectStep;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.container.layer.Master;
import com.squareup.container.spot.ContainerSpots;
import com.squareup.dagger.SingleInMainActivity;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.navigation.NavigationListener;
import com.squareup.navigation.ScreenNavigationLogger;
import com.squareup.notifications.PaymentIncompleteNotifier;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.opentickets.TicketsSweeperManager;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.orderentry.OrderEntryScreenState;
import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.pauses.PausesAndResumes;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeCacheUpdater;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.permissions.ui.LockScreenMonitor;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterScoutScheduler;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.tutorialv2.api.TutorialCore;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.InBuyerFlow;
import com.squareup.ui.help.HelpBadge;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen;
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.ui.tender.RequiresPayment;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Clock;
import com.squareup.util.MainThread;
import com.squareup.util.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.RxJavaInteropExtensionsKt;
import com.squareup.util.SystemPermission;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.widgets.glass.GlassConfirmController;
import com.squareup.widgets.warning.WarningIds;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Lazy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.workflow.SoftInputMode;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.flow.History;
import shadow.flow.Traversal;
import shadow.flow.TraversalCallback;
import shadow.flow.path.Path;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.mortar.bundler.BundleService;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

/**
 * Implements PausesAndResumes because onEnterScope registers this instance with
 * pauseAndResumeRegistrar to receive onPause and onResume.
 */
@SingleInMainActivity
public class MainActivityContainer extends ContainerPresenter<MainActivityScope.View>
    implements PausesAndResumes
{
  private final Lazy<MaybeX2SellerScreenRunner> x2ScreenRunner;
  private final EmvSwipePassthroughEnabler emvSwipePassthroughEnabler;
  private final OpenTicketsSettings openTicketsSettings;
  private final AutoVoid autoVoid;
  private final BadBus badBus;
  private final Transaction transaction;
  private final Features features;
  private final GlassConfirmController glassConfirmController;
  private final OrderEntryScreenState orderEntryScreenState;
  private final JailKeeper jailKeeper;
  private final MainThread mainThread;
  private final PauseAndResumeRegistrar pauseAndResumeRegistrar;
  private final PaymentIncompleteNotifier paymentIncompleteNotifier;
  private final Lazy<NfcProcessor> lazyNfcProcessor;
  private final PrinterScoutScheduler printerScoutScheduler;
  private final Tickets tickets;
  private final TransactionMetrics transactionMetrics;
  private final TicketsSweeperManager ticketsSweeperManager;
  private final PrintSpooler printSpooler;
  private final Clock clock;
  /**
   * Starts false. onLoad sets it true, and dropView sets it false only for the current view. It
   * gates the deep-link stream in onEnterScope and is exposed through hasViewNow.
   */
  private final BehaviorRelay<Boolean> hasView = BehaviorRelay.createDefault(false);
  /**
   * Takes each traversal's destination in a dispatch step that runs before the superclass steps,
   * and has no value until the first traversal is dispatched. Resets and currentPathIncludes read
   * its latest value.
   */
  private final BehaviorRelay<History> nextHistory = BehaviorRelay.create();
  /**
   * Accepted only in the last dispatch step, after the superclass steps, so subscribers such as
   * the navigation logger see a history as its traversal completes rather than as it starts.
   */
  private final BehaviorRelay<History> traversalCompleting = BehaviorRelay.create();
  private final CashDrawerShiftManagerForPayments cashDrawerShiftManager;
  private final Lazy<IntentParser> lazyIntentParser;
  private final Lazy<Applets> lazyApplets;
  private final CardReaderHub cardReaderHub;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final EmployeeCacheUpdater employeeCacheUpdater;
  private final PermissionGatekeeper permissionGatekeeper;
  private final ApiTransactionController apiTransactionController;
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final ApiRequestController apiRequestController;
  private final SystemPermissionsPresenter systemPermissionsPresenter;
  private final Lazy<TopScreenChecker> lazyTopScreenChecker;
  private final HelpBadge helpBadge;
  private final TileAppearanceSettings tileAppearanceSettings;
  private final Home home;

  /**
   * Converted once in the constructor with toV2Observable so that it can be composed with RxJava 2
   * operators in onEnterScope.
   */
  private final Observable<InternetState> internetState;

  private final ScreenNavigationLogger screenNavigationLogger;

  private final SoftInputPresenter softInputPresenter;
  private final NavigationListener navigationListener;
  private final Lazy<ReaderBatteryStatusHandler> readerBatteryStatusHandler;
  private final Lazy<AppletSelection> appletSelection;
  private final DeepLinkHelper deepLinkHelper;
  private final Lazy<OnboardingDiverter> onboardingDiverter;
  private final TutorialCore tutorialCore;
  private final Lazy<ReaderUiEventSink> dipperUiEvents;
  private final Lazy<BuyerFlowStarter> buyerFlowStarter;
  private final Lazy<TenderStarter> tenderStarter;
  private final Lazy<LockScreenMonitor> lockScreenMonitor;
  private final Lazy<Set<Scoped>> additionalMainActivityScopeServices;
  private final Lazy<Set<Bundler>> additionalMainActivityBundlers;
  private final Lazy<ReaderStatusMonitor> recorderStateMonitor;

  private final RootViewSetup rootViewSetup;
  private final Lazy<PosMainWorkflowRunner> posMainWorkflowRunner;
  private final BankAccountSettings bankAccountSettings;
  private final UnsyncedOpenTicketsSpinner unsyncedOpenTicketsSpinner;
  private final Lazy<RedirectPipelineDecorator> redirectPipelineDecorator;
  private SessionExpiredListener sessionExpiredListener;
  private final AdditionalContainerLayerSetup additionalContainerLayerSetup;
  private final AppIdling appIdling;

  /**
   * Receives the redirect step list after the local and superclass steps have been added, and may
   * edit it in place before buildRedirectPipeline returns it.
   */
  public interface RedirectPipelineDecorator {
    void updatePipeline(List<RedirectStep> pipeline);
  }

  /**
   * Elapsed realtime recorded at the last onPause. It starts at zero, so the first resume compares
   * the whole elapsed realtime against the 5000 ms threshold.
   */
  private long lastPauseTime;
  /**
   * Builds the history for the next reset and names the permissions it needs. It is set by
   * onActivityCreate or by resetHistory with a factory, filled with the default in onEnterScope if
   * still null, and put back to the default once a reset gets past the jail and permission checks.
   */
  private HistoryFactory startHistoryFactory;

  /**
   * Only stores dependencies, apart from converting internetState. Dagger Lazy values are not
   * created until their get() calls in onEnterScope and later methods.
   */
  @Inject public MainActivityContainer(
      AutoVoid autoVoid,
      BadBus badBus,
      Lazy<MaybeX2SellerScreenRunner> x2ScreenRunner,
      Transaction transaction,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      Features features,
      GlassConfirmController glassConfirmController,
      OrderEntryScreenState orderEntryScreenState,
      JailKeeper jailKeeper,
      MainThread mainThread,
      OpenTicketsSettings openTicketsSettings,
      PaymentIncompleteNotifier paymentIncompleteNotifier,
      PauseAndResumeRegistrar pauseAndResumeRegistrar,
      Lazy<NfcProcessor> lazyNfcProcessor,
      PrinterScoutScheduler printerScoutScheduler,
      Tickets tickets,
      TransactionMetrics transactionMetrics,
      TicketsSweeperManager ticketsSweeperManager,
      PrintSpooler printSpooler,
      Clock clock,
      CashDrawerShiftManagerForPayments cashDrawerShiftManager,
      Lazy<IntentParser> lazyIntentParser,
      Lazy<Applets> lazyApplets,
      CardReaderHub cardReaderHub,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeCacheUpdater employeeCacheUpdater,
      PermissionGatekeeper permissionGatekeeper,
      ApiTransactionController apiTransactionController,
      ApiRequestController apiRequestController,
      ApiReaderSettingsController apiReaderSettingsController,
      SystemPermissionsPresenter systemPermissionsPresenter,
      Lazy<TopScreenChecker> lazyTopScreenChecker,
      HelpBadge helpBadge,
      TileAppearanceSettings tileAppearanceSettings,
      ConnectivityMonitor connectivityMonitor,
      ScreenNavigationLogger screenNavigationLogger,
      NavigationListener navigationListener,
      SoftInputPresenter softInputPresenter,
      Home home,
      Lazy<ReaderBatteryStatusHandler> readerBatteryStatusHandler,
      Lazy<AppletSelection> appletSelection,
      DeepLinkHelper deepLinkHelper,
      Lazy<OnboardingDiverter> onboardingDiverter,
      TutorialCore tutorialCore,
      Lazy<ReaderUiEventSink> dipperUiEvents,
      Lazy<BuyerFlowStarter> buyerFlowStarter,
      Lazy<TenderStarter> tenderStarter,
      Lazy<LockScreenMonitor> lockScreenMonitor,
      Lazy<Set<Scoped>> additionalMainActivityScopeServices,
      Lazy<Set<Bundler>> additionalMainActivityBundlers,
      Lazy<ReaderStatusMonitor> recorderStateMonitor,
      RootViewSetup rootViewSetup,
      Lazy<PosMainWorkflowRunner> posMainWorkflowRunner,
      BankAccountSettings bankAccountSettings,
      UnsyncedOpenTicketsSpinner unsyncedOpenTicketsSpinner,
      Lazy<RedirectPipelineDecorator> redirectPipelineDecorator,
      SessionExpiredListener sessionExpiredListener,
      AdditionalContainerLayerSetup additionalContainerLayerSetup,
      AppIdling appIdling) {
    this.x2ScreenRunner = x2ScreenRunner;
    this.emvSwipePassthroughEnabler = emvSwipePassthroughEnabler;
    this.openTicketsSettings = openTicketsSettings;
    this.autoVoid = autoVoid;
    this.badBus = badBus;
    this.transaction = transaction;
    this.features = features;
    this.glassConfirmController = glassConfirmController;
    this.orderEntryScreenState = orderEntryScreenState;
    this.jailKeeper = jailKeeper;
    this.mainThread = mainThread;
    this.pauseAndResumeRegistrar = pauseAndResumeRegistrar;
    this.paymentIncompleteNotifier = paymentIncompleteNotifier;
    this.lazyNfcProcessor = lazyNfcProcessor;
    this.printerScoutScheduler = printerScoutScheduler;
    this.tickets = tickets;
    this.transactionMetrics = transactionMetrics;
    this.ticketsSweeperManager = ticketsSweeperManager;
    this.printSpooler = printSpooler;
    this.clock = clock;
    this.cashDrawerShiftManager = cashDrawerShiftManager;
    this.lazyIntentParser = lazyIntentParser;
    this.lazyApplets = lazyApplets;
    this.cardReaderHub = cardReaderHub;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.employeeCacheUpdater = employeeCacheUpdater;
    this.permissionGatekeeper = permissionGatekeeper;
    this.apiTransactionController = apiTransactionController;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.apiRequestController = apiRequestController;
    this.systemPermissionsPresenter = systemPermissionsPresenter;
    this.lazyTopScreenChecker = lazyTopScreenChecker;
    this.helpBadge = helpBadge;
    this.tileAppearanceSettings = tileAppearanceSettings;
    this.home = home;
    internetState = RxJavaInteropExtensionsKt.toV2Observable(connectivityMonitor.internetState());
    this.screenNavigationLogger = screenNavigationLogger;
    this.softInputPresenter = softInputPresenter;
    this.navigationListener = navigationListener;
    this.readerBatteryStatusHandler = readerBatteryStatusHandler;
    this.appletSelection = appletSelection;
    this.deepLinkHelper = deepLinkHelper;
    this.onboardingDiverter = onboardingDiverter;
    this.tutorialCore = tutorialCore;
    this.dipperUiEvents = dipperUiEvents;
    this.buyerFlowStarter = buyerFlowStarter;
    this.tenderStarter = tenderStarter;
    this.lockScreenMonitor = lockScreenMonitor;
    this.additionalMainActivityScopeServices = additionalMainActivityScopeServices;
    this.additionalMainActivityBundlers = additionalMainActivityBundlers;
    this.recorderStateMonitor = recorderStateMonitor;
    this.rootViewSetup = rootViewSetup;
    this.posMainWorkflowRunner = posMainWorkflowRunner;
    this.bankAccountSettings = bankAccountSettings;
    this.unsyncedOpenTicketsSpinner = unsyncedOpenTicketsSpinner;
    this.redirectPipelineDecorator = redirectPipelineDecorator;
    this.sessionExpiredListener = sessionExpiredListener;
    this.additionalContainerLayerSetup = additionalContainerLayerSetup;
    this.appIdling = appIdling;
  }

  /**
   * Each subscription here is tied to the scope with disposeOnExit so that it ends when the scope
   * exits. Registered services share the scope's lifetime.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    scope.register(buyerFlowStarter.get());
    scope.register(dipperUiEvents.get());
    scope.register(tenderStarter.get());

    // A factory set earlier, for example by onActivityCreate, is kept. Only a missing one is
    // replaced, so every reset has a factory to call.
    if (startHistoryFactory == null) {
      setStartHistoryFactoryToDefault();
    }

    scope.register(recorderStateMonitor.get());

    // Forwards session-expired events from the bus to the listener for as long as the scope lives.
    MortarScopes.disposeOnExit(
        scope,
        badBus.events(AccountEvents.SessionExpired.class).subscribe(it -> {
          sessionExpiredListener.onSessionExpired();
        }));

    // Each cart change rechecks the payment-incomplete notification, which is hidden only once no
    // uncaptured authorization remains.
    MortarScopes.disposeOnExit(scope,
        badBus.events(OrderEntryEvents.CartChanged.class).subscribe(it -> {
          maybeHidePaymentIncompleteNotification();
        }));

    scope.register(x2ScreenRunner.get());
    scope.register(lazyNfcProcessor.get());
    // Gives the logger the top key of each completed traversal, tagged with this scope's simple
    // class name.
    screenNavigationLogger.init(scope, asPosContainer().topOfTraversalCompleting(),
        MainActivityScope.class.getSimpleName());

    // Bundlers registered with the scope's bundle service take part in saving and restoring its
    // state, including the optional extra bundlers added below.
    BundleService bundleService = BundleService.getBundleService(scope);
    bundleService.register(transaction.getBundler());
    bundleService.register(tickets.getBundler());
    bundleService.register(orderEntryScreenState.getBundler());
    bundleService.register(cashDrawerShiftManager.getBundler());
    bundleService.register(tileAppearanceSettings.getBundler());
    bundleService.register(apiTransactionController.getBundler());
    bundleService.register(apiReaderSettingsController.getBundler());
    bundleService.register(apiRequestController.getBundler());
    bundleService.register(posMainWorkflowRunner.get().getBundler());

    for (Bundler bundler : additionalMainActivityBundlers.get()) {
      bundleService.register(bundler);
    }

    // Registers both this container and a handler created by the transaction, each tied to this
    // scope.
    pauseAndResumeRegistrar.register(scope, this);
    pauseAndResumeRegistrar.register(scope, transaction.createPauseResumeHandler());

    readerBatteryStatusHandler.get().initialize(scope);
    scope.register(emvSwipePassthroughEnabler);
    scope.register(lazyTopScreenChecker.get());
    scope.register(helpBadge);
    scope.register(appletSelection.get());
    scope.register(onboardingDiverter.get());
    scope.register(tutorialCore);

    // Print queues are checked on every scope entry. The periodic tickets sync is scheduled only
    // when open tickets are enabled, while onExitScope stops syncing in either case.
    printSpooler.checkQueues();
    if (openTicketsSettings.isOpenTicketsEnabled()) {
      ticketsSweeperManager.schedulePeriodicSync();
    }
    scope.register(lockScreenMonitor.get());
    scope.register(bankAccountSettings);
    for (Scoped additionalScopedService : additionalMainActivityScopeServices.get()) {
      scope.register(additionalScopedService);
    }

    // When the connection comes back, restart any aborted secure sessions.
    MortarScopes.disposeOnExit(scope, internetState
        .skip(1) // Ignore the first event.
        .filter(state -> state == InternetState.CONNECTED)
        .subscribe(s -> {
          // Runs for CONNECTED emissions after the first. Each attached reader whose secure
          // session is ABORTED is asked to reinitialize it, and readers in other states are left
          // alone.
          for (CardReader reader : cardReaderHub.getCardReaders()) {
            if (reader.getCardReaderInfo().getSecureSessionState()
                == CardReaderInfo.SecureSessionState.ABORTED) {
              reader.reinitializeSecureSession();
            }
          }
        }));

    // Deep-link paths are gated on hasView, and a path equal to the previous one is dropped. Each
    // remaining path becomes a VIEW intent in onNewBranchLink.
    MortarScopes.disposeOnExit(scope, RxJavaInteropExtensionsKt.toV2Observable(deepLinkHelper.deepLinkPath())
        .compose(Rx2TransformersKt.gateBy(hasView))
        .distinctUntilChanged()
        .subscribe(this::onNewBranchLink));
  }

  /**
   * Sets up the root view before super.onLoad. A null savedInstanceState is treated as a new
   * process, so dangling authorizations are voided then, but not when the activity restores saved
   * state.
   */
  @Override public void onLoad(Bundle savedInstanceState) {
    RootView view = (RootView) getView();
    rootViewSetup.setUpRootView(view);
    super.onLoad(savedInstanceState);
    if (savedInstanceState == null) {
      autoVoid.voidDanglingAuthAfterCrash("New process started");
    }

    // Opening the hasView gate here means deep links navigate only once the root view exists.
    hasView.accept(true);

    // Called after the view is marked present, with the same RootView cast from getView.
    unsyncedOpenTicketsSpinner.setUpSpinner(view);
  }

  /**
   * Clears hasView only when the dropped view is the one currently held, so a late drop of an old
   * view after a new view has loaded leaves the gate open.
   */
  @Override
  public void dropView(MainActivityScope.View view) {
    if (view == getView()) {
      hasView.accept(false);
    }
    super.dropView(view);
  }

  @Override
  public void onResume() {
    printerScoutScheduler.onAppResume();
    passcodeEmployeeManagement.onAppResume();

    if (jailKeeper.getState() == JailKeeper.State.READY) {
      employeeCacheUpdater.refresh();
    }

    // Cancels a notification post still pending from onPause and hides one already shown.
    mainThread.cancel(showTransactionIncompleteNotification);
    paymentIncompleteNotifier.hideNotification();
    // Syncs only when more than 5000 ms passed since the last pause. For example, paused at 10000
    // and resumed at 14000 gives 4000, so no sync happens, while resuming at 16000 gives 6000 and
    // starts a background sync.
    if (clock.getElapsedRealtime() - lastPauseTime > MIN_PAUSE_RESUME_INTERVAL_TO_SYNC_MS) {
      jailKeeper.backgroundSync();
    }
  }

  @Override
  public void onPause() {
    printerScoutScheduler.onAppPause();
    passcodeEmployeeManagement.onAppPause();

    // The notification is posted to the main thread rather than shown directly, so an onResume
    // that arrives before the post runs can cancel it.
    if (transaction.hasUncapturedAuth()) {
      mainThread.post(showTransactionIncompleteNotification);
    }
    // Recorded after the notification decision, for the interval check in onResume.
    lastPauseTime = clock.getElapsedRealtime();
  }

  @Override
  protected void onExitScope() {
    // Stops the tickets sweeper whether or not open tickets were enabled, along with the printer
    // scout scheduler.
    ticketsSweeperManager.stopSyncing();
    printerScoutScheduler.stop();
  }

  @Override protected Flow getFlow() {
    return super.getFlow();
  }

  @Override protected BundleService extractBundleService(MainActivityScope.View view) {
    return BundleService.getBundleService(getView().getContext());
  }

  /**
   * Passes null as the previous history, so the start factory builds from nothing. The jail,
   * permission and lock-screen checks still apply.
   */
  @Override protected History getDefaultHistory() {
    return nextHistoryToShowWhileResetting(null);
  }

  @Override protected AdditionalContainerLayerSetup getAdditionalContainerLayerSetup() {
    return additionalContainerLayerSetup;
  }

  /**
   * Returns the initial detail screen of the first applet, in getApplets order, that is an
   * instance of the annotation's applet class. An unmatched class throws, so each class named by a
   * Master annotation needs a registered applet.
   */
  @Override protected Path initialDetailScreenForAnnotation(Master master) {
    Class<?> c = master.applet();
    for (Applet applet : lazyApplets.get().getApplets()) {
      if (c.isInstance(applet)) {
        return applet.getInitialDetailScreen();
      }
    }
    throw new UnsupportedOperationException("Unknown applet type " + c);
  }

  /**
   * Minimum time between onPause and onResume, in milliseconds, before onResume starts a jail
   * keeper background sync.
   */
  private static final long MIN_PAUSE_RESUME_INTERVAL_TO_SYNC_MS = 5000;

  /**
   * Exposes this container's navigation as a {@link PosContainer}.
   */
  PosContainer asPosContainer() {
    // Each call returns a new adapter. Its members delegate to this container or read its relays,
    // so every adapter sees the same state.
    return new PosContainer() {
      @Override public void goBackPastWorkflow(String runnerName) {
        // Goes back while the top key is a workflow key whose runner service name equals
        // runnerName, stopping at the first key that does not match.
        Flows.goBackWhile(requireFlow(), key ->
            key instanceof WorkflowTreeKey
                && ((WorkflowTreeKey) key).runnerServiceName.equals(runnerName));
      }

      @Override public void onActivityCreate(Intent intent) {
        MainActivityContainer.this.onActivityCreate(intent);
      }

      @Override public void onActivityNewIntent(Intent intent) {
        MainActivityContainer.this.onActivityNewIntent(intent);
      }

      @Override public void onActivityFinish() {
        MainActivityContainer.this.onActivityFinish();
      }

      @Override public Observable<Boolean> hasViewNow() {
        return hasView;
      }

      @Override public Observable<History> nextHistory() {
        // Drops a dispatched history equal to the previous one.
        return nextHistory.distinctUntilChanged();
      }

      @Override
      public Observable<Collection<ContainerTreeKey>> traversalByVisibleScreens() {
        // Emits once both relays hold a value and again whenever either changes, passing the pair
        // to topScreensByLayer.
        return Observable.combineLatest(traversalCompleting, nextHistory,
            MainActivityContainer.this::topScreensByLayer);
      }
      @Override
      public Observable<ContainerTreeKey> topOfTraversalCompleting() {
        // Maps each completed history to its top key only.
        return traversalCompleting.map(History::top);
      }

      @Override public boolean maybeGoBack() {
        return MainActivityContainer.this.maybeGoBack();
      }

      @Override public void resetHistory(HistoryFactory startHistoryFactory, Direction direction) {
        MainActivityContainer.this.resetHistory(startHistoryFactory, direction);
      }

      @Override public void resetHistory() {
        MainActivityContainer.this.resetHistory();
      }

      @Override public void pushStack(List<? extends ContainerTreeKey> stack) {
        Flows.pushStack(requireFlow(), stack);
      }

      @Override public void goBackPast(Class<?>... screenTypes) {
        Flows.goBackPast(requireFlow(), screenTypes);
      }

      @Override public boolean currentPathIncludes(Class<?> targetScreenType) {
        return MainActivityContainer.this.currentPathIncludes(targetScreenType);
      }

      @Override public void hideSoftKeyboard() {
        // Requires a current view, since getView() is used directly.
        MainActivityContainer.this.getView().hideSoftKeyboard();
      }
    };
  }

  /**
   * Replaces the current history with the one the container should show next (jail, system
   * permissions or the start history).
   */
  private void resetHistory() {
    // Uses the last dispatched history as the base for the next one and replaces the whole Flow
    // history with REPLACE direction.
    requireFlow().setHistory(nextHistoryToShowWhileResetting(nextHistory.getValue()), Direction.REPLACE);
  }

  /**
   * Chooses, in priority order: the jail screen when the jail cannot be skipped; a permission
   * screen unless IGNORE_SYSTEM_PERMISSIONS is enabled; then the factory history, with the lock
   * screen pushed on top when needed. Calling it may start a foreground sync through
   * shouldSkipJail, and it consumes the start factory once the first two checks pass.
   */
  private History nextHistoryToShowWhileResetting(History nextHistory) {
    if (!shouldSkipJail()) {
      return History.single(jailKeeper.getJailScreen());
    }

    // skip the system permissions screen if the feature is enabled to ignore
    // them.
    if (!features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)) {
      // Never-asked is checked before denied, so EnableDeviceSettingsScreen wins. The revoked
      // screen shows only when nothing is never-asked and getFirstDenied finds a permission.
      if (systemPermissionsPresenter.hasNeverAsked(PRIMARY_SYSTEM_PERMISSIONS)) {
        return History.single(EnableDeviceSettingsScreen.INSTANCE);
      }
      if (systemPermissionsPresenter.getFirstDenied(PRIMARY_SYSTEM_PERMISSIONS) != null) {
        return History.single(SystemPermissionRevokedScreen.INSTANCE);
      }
    }

    // The factory's permissions are read before the field is reset below, because the reset
    // replaces the factory.
    History newHistory = startHistoryFactory.createHistory(home, nextHistory);
    Set<Permission> requiredPermissions = startHistoryFactory.getPermissions();

    // The start history factory is used only once; set it back to the default.
    setStartHistoryFactoryToDefault();

    // On this path the lock screen key is pushed onto the new history, and the required
    // permissions are not checked.
    if (lockScreenMonitor.get().showLockScreen()) {
      return newHistory.buildUpon()
          .push(lockScreenMonitor.get().getEmployeeLockScreenKey())
          .build();
    }

    // If any of the requiredPermissions are granted, go to the history.
    if (requiredPermissions != null && !permissionGatekeeper.hasAnyPermission(
        requiredPermissions)) {
      // Ask for the permission when none of the required permissions is granted.
      permissionGatekeeper.runWhenAnyAccessGranted(requiredPermissions,
          new PermissionGatekeeper.When() {
            // Runs later, when access is granted, and installs the history built above with
            // REPLACE.
            @Override public void success() {
              requireFlow().setHistory(newHistory, Direction.REPLACE);
            }

            @Override public void failure() {
              // Intentionally do nothing here.
            }
          });
      // Show current state of showing history while processing permission request.
      if (this.nextHistory.hasValue()) {
        // Keeps showing the last dispatched history while the permission request is pending.
        return this.nextHistory.getValue();
      } else {
        // No history shown yet: fall back to the default start history, which must not
        // require permissions.
        Preconditions.checkState(startHistoryFactory.getPermissions() == null,
            "Default startHistoryFactory must not require permissions");
        // The field holds the default factory by now, and the parameter was null or the relay's
        // empty value in every caller shown, so this builds the home history from nothing.
        return startHistoryFactory.createHistory(home, nextHistory);
      }
    } else {
      // Reached when no permissions are required or at least one is already granted.
      return newHistory;
    }
  }

  /**
   * Puts the navigation listener and transaction metrics steps before the superclass steps so they
   * see every dispatch. Both return null and change nothing.
   */
  @Override protected List<RedirectStep> buildRedirectPipeline() {
    List<RedirectStep> steps = new ArrayList<>();

    steps.add(traversalInfo -> {
      navigationListener.onDispatch(traversalInfo);
      return null;
    });

    steps.add(traversalInfo -> {
      transactionMetrics.onScreenChange(traversalInfo.destination.<ContainerTreeKey>top());
      return null;
    });

    steps.addAll(super.buildRedirectPipeline());
    // The decorator may edit the list in place, and the same list instance is returned.
    redirectPipelineDecorator.get().updatePipeline(steps);
    return steps;
  }

  /**
   * Steps run in list order: API abort, missing-payment reset, full-screen transition, keyboard
   * prep and the nextHistory update come before the superclass steps, and the traversalCompleting
   * step comes last.
   */
  @Override protected void buildDispatchPipeline(List<DispatchStep> steps) {
    steps.add((traversalInfo, callback) -> {
      // May end an API transaction when navigation leaves it. Its result decides whether dispatch
      // continues.
      return apiTransactionController.abortOnEscapeFromApiTransaction(traversalInfo);
    });

    steps.add((traversalInfo, callback) -> {
      return resetForMissingPayment(traversalInfo, callback);
    });

    steps.add((traversalInfo, callback) -> {
      ContainerTreeKey previousScreen = traversalInfo.origin.top();
      ContainerTreeKey nextScreen = traversalInfo.destination.top();

      MainActivityScope.View view = null;
      // Captures the view only when entering full screen, so the cleanup below finishes exactly
      // the transition this step started.
      if (ContainerSpots.isEnteringFullScreen(previousScreen, nextScreen, traversalInfo.direction)) {
        view = getView();
        view.startEnterFullScreen();
      }
      final MainActivityScope.View enteredView = view;

      // Result.wrap supplies a cleanup block that finishes the full-screen entry, passes
      // completion on through the callback, then refreshes swipe passthrough for the destination
      // screen.
      return DispatchStep.Result.wrap("MainActivityScope: transition cleanup", () -> {
        if (enteredView != null) {
          enteredView.finishEnterFullScreen();
        }
        callback.onTraversalCompleted();
        emvSwipePassthroughEnabler.refreshSwipePassthrough(nextScreen);
      });
    });

    steps.add((traversalInfo, callback) -> {
      // Prepares the keyboard mode for the destination before the superclass steps run.
      softInputPresenter.prepKeyboardForScreen(traversalInfo.destination.top(),
          SoftInputMode.RESIZE);
      return DispatchStep.Result.go();
    });

    steps.add((traversalInfo, callback) -> {
      // notify subscribers of the history being traversed to
      nextHistory.accept(traversalInfo.destination);
      return DispatchStep.Result.go();
    });

    // Superclass steps are inserted here, between the steps above and the final completion step.
    super.buildDispatchPipeline(steps);

    steps.add((traversalInfo, callback) -> {
      return DispatchStep.Result.wrap("MainActivityScope: traversalCompleting", () -> {
        traversalCompleting.accept(traversalInfo.destination);
        // When HomeKt.isPrefixOf holds for home and the destination, the app is marked idle before
        // completion is passed on.
        if (HomeKt.isPrefixOf(home, traversalInfo.destination)) {
          appIdling.setIdle();
        }
        callback.onTraversalCompleted();
      });
    });
  }

  /**
   * A null factory keeps the current one, so a caller can reset with a different direction only.
   */
  private void resetHistory(HistoryFactory startHistoryFactory, Direction direction) {
    if (startHistoryFactory != null) {
      this.startHistoryFactory = startHistoryFactory;
    }
    requireFlow().setHistory(nextHistoryToShowWhileResetting(nextHistory.getValue()), direction);
  }

  /**
   * Kept in a field so that onResume cancels the same instance that onPause posted.
   */
  private final Runnable showTransactionIncompleteNotification = new Runnable() {
    @Override public void run() {
      paymentIncompleteNotifier.showNotification();
    }
  };

  /**
   * Only hides the notification. Showing it happens in onPause when an uncaptured authorization
   * exists.
   */
  private void maybeHidePaymentIncompleteNotification() {
    if (!transaction.hasUncapturedAuth()) {
      paymentIncompleteNotifier.hideNotification();
    }
  }

  /**
   * Wraps the path as an ACTION_VIEW intent and handles it like any new intent.
   */
  private void onNewBranchLink(String path) {
    Timber.d("Got branch link: %s", path);
    onActivityNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
  }

  private void onActivityNewIntent(Intent intent) {
    // When isBranReady is false and a bill payment exists, a warning is shown and the intent is
    // dropped, so navigation cannot leave that payment.
    if (!x2ScreenRunner.get().isBranReady() && transaction.hasBillPayment()) {
      requireFlow().set(
          new WarningDialogScreen(new WarningIds(com.squareup.sdk.reader.api.R.string.complete_payment_in_progress_title,
              com.squareup.sdk.reader.api.R.string.complete_payment_in_progress_message)));
      return;
    }

    // A go-back intent pops one screen and returns without touching the start factory or the
    // current employee.
    if (lazyIntentParser.get().isGoBackIntent(intent)) {
      requireFlow().goBack();
      return;
    }

    // Sets the start factory from the intent before the history is computed, since that
    // computation consumes it.
    onActivityCreate(intent);

    // May start a foreground sync or register a permission request, and consumes the factory
    // parsed above.
    History history = nextHistoryToShowWhileResetting(nextHistory.getValue());
    Object destination = history.top();

    // When isBranReady and HomeKt.contains holds for the destination, a PermissionDeniedScreen in
    // the path is dismissed and resetHistory computes the history again. By then the factory is
    // already back to the default if the first call reached it.
    if (x2ScreenRunner.get().isBranReady() && HomeKt.contains(home, destination, history)) {
      if (currentPathIncludes(PermissionDeniedScreen.class)) {
        permissionGatekeeper.dismiss(false);
      }
      resetHistory();
    } else {
      // Otherwise the history computed above is installed directly with REPLACE.
      requireFlow().setHistory(history, Direction.REPLACE);
    }

    // Runs after either navigation path, clearing the current employee whenever the passcode is
    // not unlocked.
    if (!passcodeEmployeeManagement.isUnlocked()) {
      passcodeEmployeeManagement.clearCurrentEmployee();
    }
  }

  /**
   * Tries, in order, dismissing a glass confirmation, the superclass back handling, then
   * x2ScreenRunner.isHodor, stopping at the first that returns true.
   */
  @Override public boolean maybeGoBack() {
    return glassConfirmController.maybeCancelAndRemoveGlass()
        || super.maybeGoBack()
        || x2ScreenRunner.get().isHodor();
  }

  /**
   * Requires at least one dispatched traversal, since the relay has no value before then. It
   * checks whether the top of the latest dispatched history is in the scope of the given type.
   */
  @Deprecated private boolean currentPathIncludes(Class<?> targetScreenType) {
    return nextHistory.getValue().<ContainerTreeKey>top().isInScopeOf(targetScreenType);
  }

  /**
   * Fails with a message when no Flow is available instead of returning null.
   */
  private Flow requireFlow() {
    return Preconditions.nonNull(getFlow(), "shadow.flow");
  }

  /**
   * A null parse result restores the default factory, replacing any non-default factory set
   * earlier.
   */
  private void onActivityCreate(Intent intent) {
    HistoryFactory startHistoryFactory = lazyIntentParser.get().parseIntent(intent);
    if (startHistoryFactory == null) {
      setStartHistoryFactoryToDefault();
    } else {
      this.startHistoryFactory = startHistoryFactory;
    }
  }

  /**
   * The default factory builds the home history from the given history and requires no
   * permissions. nextHistoryToShowWhileResetting relies on those null permissions when it falls
   * back to it.
   */
  private void setStartHistoryFactoryToDefault() {
    startHistoryFactory = new HistoryFactory() {
      @Override public History createHistory(Home home, History history) {
        return HomeKt.getHomeHistory(home, history);
      }

      @Override public Set<Permission> getPermissions() {
        return null;
      }
    };
  }

  /**
   * Checked by nextHistoryToShowWhileResetting unless IGNORE_SYSTEM_PERMISSIONS is enabled.
   */
  public static final SystemPermission[] PRIMARY_SYSTEM_PERMISSIONS = new SystemPermission[] {
      SystemPermission.LOCATION,
      SystemPermission.STORAGE,
      SystemPermission.PHONE,
  };

  /**
   * READY skips the jail and FAILED shows it without syncing. Any other state triggers a
   * foreground sync and skips only if that returns READY.
   */
  private boolean shouldSkipJail() {
    JailKeeper.State state = jailKeeper.getState();
    if (state == JailKeeper.State.FAILED) {
      // A failed sync always shows the jail screen.
      return false;
    }
    if (state == JailKeeper.State.READY) return true;
    // Otherwise skip the jail only if a foreground sync gets ready.
    return jailKeeper.foregroundSync() == JailKeeper.State.READY;
  }

  /**
   * Scans destination frames from the bottom. The first frame in the buyer flow scope or annotated
   * RequiresPayment marks the traversal as reaching payment. Such a traversal is stopped and the
   * history reset when the transaction has neither a payment nor a receipt for its last payment;
   * every other traversal continues.
   */
  private DispatchStep.Result resetForMissingPayment(Traversal traversal,
      TraversalCallback traversalCallback) {
    Iterable<ContainerTreeKey> newScreens = traversal.destination.framesFromBottom();
    boolean accessingPaymentScreen = false;

    for (ContainerTreeKey screen : newScreens) {
      if (accessingPaymentScreen || screen.isInScopeOf(InBuyerFlow.class) || Objects.isAnnotated(
          screen,
          RequiresPayment.class)) {
        accessingPaymentScreen = true;
        break;
      }
    }

    // If none of the new screens are in the payment flow or requires a payment,
    // go ahead with the next traversal step.
    if (!accessingPaymentScreen) {
      return DispatchStep.Result.go();
    }

    // Otherwise reset to the home screen if there is neither a payment nor a
    // receipt for the last payment.
    if (!transaction.hasPayment() && !transaction.hasReceiptForLastPayment()) {
      // Starts a reset to the computed history from inside this dispatch, then stops the current
      // traversal with a reason.
      resetHistory();
      return DispatchStep.Result.stop("Missing payment, redirect home.");
    }

    return DispatchStep.Result.go();
  }
}
