/*
 * Drives the buyer-facing part of checkout while a buyer scope is active. On entering the scope it
 * subscribes to touches, history changes, finished traversals, auto-capture events, workflow
 * results and locale overrides, and it removes these on exit. Navigation goes through goTo and
 * setHistory. Both first let completeBuyerFlowForFastCheckout skip a legacy receipt screen and end
 * the flow directly. Workflow results are dispatched by type to handlers that move forward, ask to
 * cancel, or finish. Finishing and cancelling converge on completeBuyerFlow and
 * afterPaymentOrTenderDropped, which route to split tender, invoices, an API caller or a history
 * reset. buyerPath and currentHistory are set from onEnterScope and its subscriptions, so that
 * method must run before the navigation methods.
 */
package com.squareup.ui.buyer;

import androidx.core.util.Preconditions;

import com.squareup.api.ApiErrorResult;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionState;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.autocapture.PerformAutoCapture;
import com.squareup.badbus.BadBus;
import com.squareup.buyer.language.BuyerLanguageScreen;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.receipt.ReceiptResult;
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.crm.CustomerManagementSettings;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.log.CheckoutInformationEventLogger;
import com.squareup.log.fastcheckout.CheckoutInformationEvent.TenderType;
import com.squareup.loyalty.LoyaltyEventPublisher;
import com.squareup.loyalty.MaybeLoyaltyEvent;
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent;
import com.squareup.notifications.AutoCaptureNotifier;
import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.pauses.PausesAndResumes;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.RequiresAuthorization;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.permissions.PermissionGatekeeper.When;
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType;
import com.squareup.protos.client.bills.Tender.LoyaltyDetails;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.receipt.ReceiptSender;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsStartArgs;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.statusbar.event.StatusBarEventManager;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.TouchEventMonitor;
import com.squareup.ui.buyer.auth.AuthSpinnerScreen;
import com.squareup.ui.buyer.auth.CardProcessingBootstrapScreen;
import com.squareup.ui.buyer.auth.EmvApprovedScreen;
import com.squareup.ui.buyer.crm.EmailCollectionScreen;
import com.squareup.ui.buyer.emv.CardholderNameProcessor.NameFetchInfo;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen;
import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import com.squareup.ui.buyer.loyalty.LoyaltyScreen;
import com.squareup.ui.buyer.loyalty.LoyaltyStatusSentDialog;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen;
import com.squareup.ui.buyer.receipt.ReceiptResultHelper;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.ReceiptScreenLegacy;
import com.squareup.ui.buyer.signature.SignScreen;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen;
import com.squareup.ui.buyer.tip.TipScreen;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult;
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult;
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyFailure;
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Strings;

import dagger.Lazy;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import shadow.com.squareup.workflow.SoftInputMode;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.flow.History;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

import static com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION;
import static com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT;
import static com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED;
import static com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_READER_INITIATED;
import static com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_UNEXPECTED;
import static com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.UNSET;
import static com.squareup.permissions.Permission.CARD_ON_FILE;
import static com.squareup.permissions.Permission.MANAGE_CUSTOMERS;
import static com.squareup.print.payload.PaymentReceiptPayloadFactory.getTenderForPrinting;
import static com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT;
import static com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED;
import static com.squareup.util.MortarScopes.completeOnExit;
import static com.squareup.util.MortarScopes.disposeOnExit;
import static com.squareup.util.Preconditions.checkState;
import static hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable;
import static io.reactivex.BackpressureStrategy.LATEST;
import static shadow.flow.Direction.BACKWARD;
import static shadow.flow.Direction.FORWARD;

/**
 * Its lifetime follows the buyer MortarScope. It is registered for pause and resume so that
 * returning to the app restarts the quick timer.
 */
public class BuyerScopeRunner implements Scoped, PausesAndResumes {
  /**
   * Holds the subscriptions that onExitScope, completeBuyerFlow and afterPaymentOrTenderDropped
   * stop. CompositeSubscription.clear unsubscribes them but leaves the composite usable for later
   * adds.
   */
  private final CompositeSubscription subs = new CompositeSubscription();
  /**
   * A BehaviorSubject replays its latest event to each new subscriber. An event that arrives while
   * auto capture is disabled is therefore delivered once enableAutoCapture subscribes again.
   */
  private final BehaviorSubject<PerformAutoCapture> autoCaptureSubject = BehaviorSubject.create();
  /**
   * The filter's Func1 is one shared instance, so lastEvent survives across re-subscriptions and
   * drops a replay of the event already handled. Example: event E passes and is handled, capture
   * is disabled and then re-enabled, and E is replayed; lastEvent == E, so it is dropped. A new
   * event F differs and passes.
   */
  private final Observable<PerformAutoCapture> performAutoCapture = autoCaptureSubject.filter(
      new Func1<PerformAutoCapture, Boolean>() {
        private PerformAutoCapture lastEvent;

        @Override public Boolean call(PerformAutoCapture event) {
          if (lastEvent != event) {
            lastEvent = event;
            return true;
          } else {
            return false;
          }
        }
      });

  /**
   * Set first in onEnterScope and passed to every buyer screen this class builds.
   */
  private BuyerScope buyerPath;
  /**
   * Non-null exactly while auto capture is enabled; enableAutoCapture and disableAutoCapture keep
   * it that way.
   */
  private Subscription autoCaptureSubscription;
  /**
   * The latest history whose top is in BuyerScope. It stays null until the first such history
   * arrives, and the methods that read its top need it set.
   */
  private History currentHistory;
  /**
   * Sticky: once a BuyerOrderTicketNameScreen has been shown it stays true for the scope. On exit
   * or a drop, cart renaming is then allowed again.
   */
  private boolean displayedOrderTicketNameScreen;
  /**
   * UNSET means the buyer has made no receipt choice; onNewSaleClicked then reports the receipt as
   * declined.
   */
  private ReceiptResult.ReceiptSelectionType receiptSelectionMade = UNSET;
  /**
   * A blank value means hasValidSmsNumber reports false.
   */
  private String validSmsNumber;
  /**
   * Only completion matters here, because elements are ignored. Completing it ends the fullscreen
   * mode started in onEnterScope, and a completed PublishSubject cannot start it again.
   */
  private PublishSubject<Unit> enterFullscreenModeUntil = PublishSubject.create();
  /**
   * A blank value means hasValidEmailAddress reports false.
   */
  private String validEmailAddress;

  private final BadBus badBus;
  private final AutoCaptureControl autoCaptureControl;
  private final AutoCaptureNotifier autoCaptureNotifier;
  private final AutoVoid autoVoid;
  private final Transaction transaction;
  private final PauseAndResumeRegistrar pauseAndResumeRegistrar;
  private final CheckoutInformationEventLogger checkoutInformationEventLogger;
  private final TouchEventMonitor touchEventMonitor;
  private final NfcProcessor nfcProcessor;
  private final BuyerWorkflow buyerWorkflow;
  private final PosContainer mainContainer;
  private final TenderStarter tenderStarter;
  private final ChangeHudToaster changeHudToaster;
  private final BuyerFacingScreensState buyerFacingScreensState;
  private final PermissionGatekeeper permissionGatekeeper;
  private final TenderInEdit tenderInEdit;
  private final ActiveCardReader activeCardReader;
  private final SoftInputPresenter softInput;
  private final CustomerManagementSettings customerManagementSettings;
  private final NameFetchInfo nameFetchInfo;
  private final ApiTransactionController apiTransactionController;
  private final ApiTransactionState apiTransactionState;
  private final Flow flow;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final Observable<LoyaltyEvent> loyaltyEvent;
  private final Observable<MaybeLoyaltyEvent> maybeLoyaltyEvent;
  private final Observable<LoyaltyDetails.ReasonForNoStars> missedLoyaltyReason;
  private final boolean isReaderSdk;
  private final InvoicesAppletRunner invoicesAppletRunner;
  private final Features features;
  private final BuyerFlowReceiptManager buyerFlowReceiptManager;
  private final StatusBarEventManager statusBarEventManager;
  private final BuyerFlowWorkflowRunner buyerFlowWorkflowRunner;
  private final TransactionMetrics transactionMetrics;
  private final DisplayNameProvider displayNameProvider;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final SeparatedPrintoutsLauncher separatedPrintoutsLauncher;
  /**
   * The helper is not created until the first get().
   */
  private final Lazy<ReceiptResultHelper> receiptHelper;
  private ReceiptSender receiptSender;
  private final PaymentProcessingEventSink paymentProcessingEventSink;

  /**
   * Stores the collaborators and adapts the loyalty publisher's RxJava 2 streams to RxJava 1,
   * which the rest of this class uses.
   */
  @Inject public BuyerScopeRunner(
      AutoCaptureControl autoCaptureControl,
      AutoCaptureNotifier autoCaptureNotifier,
      AutoVoid autoVoid,
      Transaction transaction,
      BadBus badBus,
      PauseAndResumeRegistrar pauseAndResumeRegistrar,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      TouchEventMonitor touchEventMonitor,
      NfcProcessor nfcProcessor,
      BuyerWorkflow buyerWorkflow,
      PosContainer mainContainer,
      TenderStarter tenderStarter,
      ChangeHudToaster changeHudToaster,
      BuyerFacingScreensState buyerFacingScreensState,
      PermissionGatekeeper permissionGatekeeper,
      TenderInEdit tenderInEdit,
      ActiveCardReader dipper,
      SoftInputPresenter softInput,
      CustomerManagementSettings customerManagementSettings,
      NameFetchInfo nameFetchInfo,
      ApiTransactionController apiTransactionController,
      ApiTransactionState apiTransactionState,
      Flow flow,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      LoyaltyEventPublisher loyaltyEventPublisher, boolean isReaderSdk,
      InvoicesAppletRunner invoicesAppletRunner,
      Features features,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      StatusBarEventManager statusBarEventManager,
      BuyerFlowWorkflowRunner buyerFlowWorkflowRunner,
      TransactionMetrics transactionMetrics,
      DisplayNameProvider displayNameProvider,
      BuyerLocaleOverride buyerLocaleOverride,
      SeparatedPrintoutsLauncher separatedPrintoutsLauncher,
      Lazy<ReceiptResultHelper> receiptHelper,
      ReceiptSender receiptSender, PaymentProcessingEventSink paymentProcessingEventSink) {
    this.autoCaptureControl = autoCaptureControl;
    this.autoCaptureNotifier = autoCaptureNotifier;
    this.autoVoid = autoVoid;
    this.transaction = transaction;
    this.badBus = badBus;
    this.pauseAndResumeRegistrar = pauseAndResumeRegistrar;
    this.checkoutInformationEventLogger = checkoutInformationEventLogger;
    this.touchEventMonitor = touchEventMonitor;
    this.nfcProcessor = nfcProcessor;
    this.buyerWorkflow = buyerWorkflow;
    this.mainContainer = mainContainer;
    this.tenderStarter = tenderStarter;
    this.changeHudToaster = changeHudToaster;
    this.buyerFacingScreensState = buyerFacingScreensState;
    this.permissionGatekeeper = permissionGatekeeper;
    this.tenderInEdit = tenderInEdit;
    // The parameter named dipper is kept as activeCardReader.
    this.activeCardReader = dipper;
    this.softInput = softInput;
    this.customerManagementSettings = customerManagementSettings;
    this.nameFetchInfo = nameFetchInfo;
    this.apiTransactionController = apiTransactionController;
    this.apiTransactionState = apiTransactionState;
    this.flow = flow;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    // LATEST backpressure keeps only the newest loyalty event when a subscriber falls behind.
    this.loyaltyEvent = toV1Observable(loyaltyEventPublisher.getLoyaltyEvent(), LATEST);
    this.maybeLoyaltyEvent = toV1Observable(loyaltyEventPublisher.getMaybeLoyaltyEvent(), LATEST);
    this.missedLoyaltyReason =
        toV1Observable(loyaltyEventPublisher.getMissedLoyaltyReason(), LATEST);
    this.isReaderSdk = isReaderSdk;
    this.invoicesAppletRunner = invoicesAppletRunner;
    this.features = features;
    this.buyerFlowReceiptManager = buyerFlowReceiptManager;
    this.statusBarEventManager = statusBarEventManager;
    this.buyerFlowWorkflowRunner = buyerFlowWorkflowRunner;
    this.transactionMetrics = transactionMetrics;
    this.displayNameProvider = displayNameProvider;
    this.buyerLocaleOverride = buyerLocaleOverride;
    this.separatedPrintoutsLauncher = separatedPrintoutsLauncher;
    this.receiptHelper = receiptHelper;
    this.receiptSender = receiptSender;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Must run before anything else, because every screen created later is built from buyerPath.
    buyerPath = RegisterTreeKey.get(scope);

    // The employee passcode timer stays disabled until this scope exits.
    passcodeEmployeeManagement.disableTimer(completeOnExit(scope));
    statusBarEventManager.enterFullscreenMode(enterFullscreenModeUntil.ignoreElements());

    // The change HUD is prepared only when a bill payment exists and already has a tender added.
    if (transaction.hasBillPayment() && transaction.asBillPayment().hasLastAddedTender()) {
      changeHudToaster.prepare(transaction.asBillPayment());
    }

    checkoutInformationEventLogger.startCheckoutIfHasNot();
    // Every touch restarts the quick timer and is logged as a tap.
    subs.add(touchEventMonitor.observeTouchEvents().subscribe(ignored -> {
      restartQuickTimer();
      checkoutInformationEventLogger.tap();
    }));
    // Track the current buyer history and react to each buyer screen shown.
    subs.add(toV1Observable(mainContainer.nextHistory(), LATEST)  //
        .filter(nextHistory -> nextHistory.<ContainerTreeKey>top().isInScopeOf(BuyerScope.class))
        .subscribe(currentHistory -> {
          this.currentHistory = currentHistory;
          // Auto capture is disabled on every history change and re-enabled only when the
          // traversal completes, so a capture cannot start mid-transition.
          ContainerTreeKey screen = currentHistory.top();
          disableAutoCapture();

          checkoutInformationEventLogger.showScreen();
          boolean isTipScreen = TipScreen.isTipScreen(screen);
          // Screens annotated RequiresBuyerInteraction, and tip screens, count as buyer-facing.
          // completeBuyerFlowForFastCheckout later uses this to decide whether the receipt screen
          // can be skipped.
          if (screen.getClass().isAnnotationPresent(RequiresBuyerInteraction.class)
              || isTipScreen) {
            buyerFacingScreensState.buyerFacingScreenShown();
          }

          // A workflow key shown while the buyer workflow runner is running is exempt from the
          // payment requirement below.
          boolean isCustomWorkflowScreen =
              buyerFlowWorkflowRunner.isWorkflowRunning() && screen instanceof WorkflowTreeKey;

          // Invariant: every other buyer screen must either be in a PaymentExempt scope or have a
          // payment on the transaction, otherwise showing it throws.
          if (!screen.isInScopeOf(PaymentExempt.class) && !isCustomWorkflowScreen
              && transaction.getPayment() == null) {
            throw new IllegalStateException(String.format(
                "Screen %s requires a payment (does not implement PaymentExempt).", screen));
          }
          // The |= keeps the flag true after the ticket name screen is left.
          displayedOrderTicketNameScreen |= (screen instanceof BuyerOrderTicketNameScreen);

          softInput.prepKeyboardForScreen(screen, SoftInputMode.RESIZE);
        }));
    // Auto capture turns back on only after traversal to a buyer screen has completed.
    subs.add(toV1Observable(mainContainer.topOfTraversalCompleting(), LATEST)  //
        .filter(screen -> screen.isInScopeOf(BuyerScope.class))
        .subscribe(screen -> enableAutoCapture()));
    // Bus events feed the replaying subject; they are acted on only while enableAutoCapture's
    // subscription exists.
    disposeOnExit(scope, badBus.events(PerformAutoCapture.class).subscribe(this::onAutoCapture));
    pauseAndResumeRegistrar.register(scope, this);

    // Keeps NFC monitoring active for the buyer flow; onExitScope decides whether it stops.
    nfcProcessor.continueMonitoring();

    // All buyer workflow results reach handleWorkflowResult until the scope exits.
    disposeOnExit(scope, buyerFlowWorkflowRunner.onResult().subscribe(this::handleWorkflowResult));

    // A buyer locale override goes to the tender being edited if there is one. Otherwise it goes
    // to the last added tender of the bill payment; with neither present it is ignored.
    subs.add(buyerLocaleOverride.localeOverrideFactory().subscribe(localeOverrideFactory -> {
      if (tenderInEdit.isEditingTender()) {
        tenderInEdit.requireBaseTender().setBuyerSelectedLocale(localeOverrideFactory.getLocale());
      } else if (transaction.hasBillPayment()
          && transaction.requireBillPayment().hasLastAddedTender()) {
        transaction.requireBillPayment()
            .requireLastAddedTender()
            .setBuyerSelectedLanguage(localeOverrideFactory.getLocale());
      }
    }));
  }

  /**
   * Dispatches on the result's type. A result type not listed here throws
   * UnsupportedOperationException.
   */
  private void handleWorkflowResult(BuyerWorkflowResult result) {
    if (result instanceof BuyerWorkflowResult.SelectingLanguage) {
      showSelectBuyerLanguageScreen();
    } else if (result instanceof BuyerWorkflowResult.StoreAndForwardQuickEnableResult) {
      // Only the Enable subtype turns store-and-forward on; any other quick-enable result is
      // treated as declining.
      boolean enable = result instanceof BuyerWorkflowResult.StoreAndForwardQuickEnableResult.Enable;
      finishStoreAndForwardQuickEnableScreen(enable);
    } else if (result instanceof BuyerWorkflowResult.CardProcessingResult) {
      handleCardProcessingResult((BuyerWorkflowResult.CardProcessingResult) result);
    } else if (result instanceof BuyerWorkflowResult.BuyerWorkflowTipResult) {
      handleTipResult(result);
    } else if (result instanceof BuyerWorkflowResult.EmoneyPaymentProcessingResult) {
      handleEmoneyPaymentProcessingResult(result);
    } else if (result instanceof BuyerWorkflowResult.BuyerWorkflowReceiptResult) {
      handleReceiptResult(result);
    } else if (result instanceof BuyerWorkflowResult.SeparatedPrintoutsFinished) {
      handleSeparatedPrintoutsFinished();
    } else {
      throw new UnsupportedOperationException("This workflow result " + result
          + " is not supported");
    }
  }

  /**
   * Only Canceled is handled, by going back one screen; any other card processing result throws.
   */
  private void handleCardProcessingResult(BuyerWorkflowResult.CardProcessingResult result) {
    if (result instanceof BuyerWorkflowResult.CardProcessingResult.Canceled) {
      flow.goBack();
    } else {
      throw new UnsupportedOperationException("This workflow result " + result
          + " is not supported");
    }
  }

  /**
   * An entered tip continues to the tender's next step. Exiting the tip goes to the cancel
   * confirmation, and confirmCancelPayment receives false as its isFromTip value.
   */
  private void handleTipResult(BuyerWorkflowResult result) {
    if (result instanceof BuyerWorkflowResult.BuyerWorkflowTipResult.TipEntered) {
      standAloneTipSelected();
    } else if (result instanceof BuyerWorkflowResult.BuyerWorkflowTipResult.ExitTip) {
      confirmCancelPayment(false);
    } else {
      throw new UnsupportedOperationException("This tip result is not supported " + result);
    }
  }

  private void handleEmoneyPaymentProcessingResult(BuyerWorkflowResult result) {
    if (result instanceof EmoneySuccess) {
      // Success captures and moves to the receipt screen through goTo, so the fast-checkout skip
      // may apply.
      goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true));
    } else if (result instanceof EmoneyFailure) {
      confirmCancelPayment(false);
    } else {
      throw new UnsupportedOperationException("This emoney payment result is not supported "
          + result);
    }
  }

  private void handleReceiptResult(BuyerWorkflowResult result) {
    // Fetched before dispatch, so every branch requires a receipt for the last payment.
    PaymentReceipt paymentReceipt = transaction.requireReceiptForLastPayment();
    if (result instanceof BuyerWorkflowReceiptResult.NewSaleClicked) {
      String uniqueKey = ((BuyerWorkflowReceiptResult.NewSaleClicked) result).getUniqueKey();
      onNewSaleClicked(uniqueKey);
    } else if (result instanceof BuyerWorkflowReceiptResult.ReceiptSelectionMade) {
      BuyerWorkflowReceiptResult.ReceiptSelectionMade receiptSelectionMade =
          (BuyerWorkflowReceiptResult.ReceiptSelectionMade) result;
      // The selection is recorded before the transaction is ended so that later reads, such as
      // onNewSaleClicked, see the buyer's choice.
      setReceiptSelectionMade(receiptSelectionMade.getReceiptSelectionType());
      receiptHelper.get().endTransaction(isPaymentComplete(), receiptSelectionMade.getUniqueKey());
    } else if (result instanceof BuyerWorkflowReceiptResult.UpdateCustomerClicked) {
      goToFirstCrmScreen(paymentReceipt);
      // Only the tentative end time is updated, because the buyer may still come back to finish
      // checkout after the customer screens.
      checkoutInformationEventLogger.updateTentativeEndTime();
    } else if (result instanceof BuyerWorkflowReceiptResult.AddCardClicked) {
      goToFirstAddCardScreen(paymentReceipt);
    } else {
      throw new UnsupportedOperationException("This receipt result is not supported " + result);
    }
  }

  /**
   * If separated printouts will launch for the chosen receipt type, the flow finishes later in
   * handleSeparatedPrintoutsFinished. Otherwise the transaction is ended and the flow completed
   * here.
   */
  private void onNewSaleClicked(String uniqueKey) {
    PaymentReceipt paymentReceipt = transaction.requireReceiptForLastPayment();
    ReceiptResultHelper receiptHelperValue = receiptHelper.get();

    ReceiptSelectionType receiptSelectionType = getReceiptSelectionMade();

    boolean willSeparatedPrintoutsLaunchForReceiptSelection =
        buyerFlowReceiptManager.willSeparatedPrintoutsLaunchForReceiptSelection(
            receiptSelectionType);
    // No receipt choice was made, so the receipt is reported as declined before either path.
    if (!isReceiptSelectionMade()) {
      receiptSender.receiptDeclined(paymentReceipt);
    }
    if (willSeparatedPrintoutsLaunchForReceiptSelection) {
      SeparatedPrintoutsStartArgs separatedPrintoutsStartArgs =
          buyerFlowReceiptManager.getSeparatedPrintoutsStartArgsForReceiptSelection(
              receiptSelectionType, uniqueKey);
      startSeparatedPrintoutsWorkflow(separatedPrintoutsStartArgs);
    } else {
      // Order matters: missed opportunities are queued and the transaction ended before finish,
      // and completeBuyerFlow runs last because it leaves the buyer flow.
      receiptHelperValue.checkAndEnqueueMissedOpportunity();
      receiptHelperValue.endTransaction(isPaymentComplete(), uniqueKey);
      receiptHelperValue.finish(paymentReceipt);
      completeBuyerFlow(paymentReceipt.getPayment());
    }
  }

  /**
   * Called when the printouts workflow returns; it completes the flow with the last payment's
   * receipt payment.
   */
  private void handleSeparatedPrintoutsFinished() {
    Payment payment = transaction.requireReceiptForLastPayment().getPayment();
    completeBuyerFlow(payment);
  }

  @Override public void onPause() {
  }

  @Override public void onResume() {
    // Touches can be missed while paused, so resuming restarts the timer as a touch would.
    restartQuickTimer();
  }

  @Override public void onExitScope() {
    // With a split tender bill payment, NFC monitoring is left running for the following tender.
    if (!transaction.hasSplitTenderBillPayment()) {
      nfcProcessor.stopMonitoringSoon();
    }

    // Clearing subs does not cover auto capture or the scope-bound subscriptions; those are
    // handled separately below or by the scope.
    subs.clear();
    if (displayedOrderTicketNameScreen) {
      transaction.setCanRenameCart(true);
    }

    // Auto capture holds its own subscription outside subs, so it must be stopped explicitly.
    disableAutoCapture();

    // Ends fullscreen mode. If separated printouts already completed the subject, this second
    // completion is ignored.
    enterFullscreenModeUntil.onComplete();
  }

  /**
   * Only records the event; a capture happens only while enableAutoCapture's subscription is
   * active.
   */
  void onAutoCapture(PerformAutoCapture event) {
    autoCaptureSubject.onNext(event);
  }

  private void enableAutoCapture() {
    // Idempotent: a second call while already enabled keeps the existing subscription.
    if (autoCaptureSubscription != null) return;

    autoCaptureSubscription = performAutoCapture.subscribe(__ -> {
      permissionGatekeeper.dismiss(false, true);
      RequiresAuthorization payment = transaction.requireAuthPayment();
      // A capturable payment goes on to the receipt. Otherwise the void is reported and the
      // payment dropped as a client timeout.
      if (payment.canAutoCapture()) {
        if (!isReaderSdk) {
          autoCaptureNotifier.show(payment.getTotal());
        }
        // Example: history [A, CancelNonEmvPaymentScreen] becomes [A, receipt screen]. A pending
        // cancel confirmation is replaced rather than stacked under the receipt.
        History.Builder newHistory = currentHistory.buildUpon();
        if (newHistory.peek() instanceof CancelNonEmvPaymentScreen) {
          newHistory.pop();
        }
        newHistory.push(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, false));
        setHistory(newHistory.build(), FORWARD);
      } else {
        autoVoid.reportVoidOnTimeout(payment.getTotal());
        dropPayment(CANCEL_BILL_CLIENT_INITIATED_TIMEOUT);
      }
    });
  }

  /**
   * Safe to call when already disabled; nulling the field lets enableAutoCapture subscribe again.
   */
  private void disableAutoCapture() {
    if (autoCaptureSubscription != null) {
      autoCaptureSubscription.unsubscribe();
      autoCaptureSubscription = null;
    }
  }

  public boolean shouldShowDisplayNamePerScreen() {
    return displayNameProvider.getShouldShowDisplayName();
  }

  public String getDisplayNameText() {
    return displayNameProvider.getDisplayNameText();
  }

  public ReceiptSelectionType getReceiptSelectionMade() {
    // Throws if setReceiptSelectionMade stored null; UNSET is the value for no choice.
    return Preconditions.checkNotNull(receiptSelectionMade);
  }

  public boolean isReceiptSelectionMade() {
    return getReceiptSelectionMade() != UNSET;
  }

  public void setReceiptSelectionMade(ReceiptSelectionType receiptSelectionMade) {
    this.receiptSelectionMade = receiptSelectionMade;
  }

  /**
   * True once the transaction no longer holds a payment.
   */
  public boolean isPaymentComplete() {
    return !transaction.hasPayment();
  }

  /**
   * Completes the buyer flow directly when the receipt screen would be skipped.
   *
   * @return true if the buyer flow was completed and the given screen should not be shown.
   */
  boolean completeBuyerFlowForFastCheckout(RegisterTreeKey key) {

    // The skip applies only to a ReceiptScreenLegacy key that is not an InvoicePaidScreen, and
    // only when the receipt manager agrees, given whether any buyer-facing screen was shown.
    if ((key instanceof ReceiptScreenLegacy) && !(key instanceof InvoicePaidScreen)
        && buyerFlowReceiptManager.shouldSkipReceiptScreen(
        buyerFacingScreensState.isAnyBuyerFacingScreenShown())) {
      PaymentReceipt paymentReceipt = transaction.requireReceiptForLastPayment();
      // Auto print is started without waiting for or observing its result.
      buyerFlowReceiptManager.maybeAutoPrintReceipt(paymentReceipt).subscribe();
      // A contactless-style tender still shows its receipt screen, so false is returned and the
      // caller navigates normally.
      if (showReceiptScreenForContactlessPayment(paymentReceipt)) {
        return false;
      }

      // The checkout event is finished only for a complete payment; a split tender leaves the
      // logging open.
      if (paymentReceipt.getPayment().isComplete()) {
        checkoutInformationEventLogger.setEmailOnFile(paymentReceipt.hasDefaultEmail());

        Payment payment = paymentReceipt.getPayment();
        TenderType tenderTypeForLogging = payment.getTenderTypeForLogging();
        String uuid = payment.getBillId().server_id;
        checkoutInformationEventLogger.finishCheckout(tenderTypeForLogging, uuid, true);
      }
      String remainingBalanceTextForHud = paymentReceipt.getRemainingBalanceTextForHud();
      // A null text means there is no remaining balance to toast.
      if (remainingBalanceTextForHud != null) {
        changeHudToaster.prepareRemainingBalanceToast(remainingBalanceTextForHud);
      }
      completeBuyerFlow(paymentReceipt.getPayment());
      return true;
    }
    return false;
  }

  /**
   * Paper receipts use the paper printout variant when the manager allows it. Otherwise the
   * no-paper variant is used if that will launch. With neither, metrics end for a completed
   * payment and the flow completes.
   */
  public void startSeparatedPrintoutsOrCompleteBuyerFlow() {
    Payment payment = transaction.requireReceiptForLastPayment().getPayment();
    String orderName = transaction.requireReceiptForLastPayment().getOrderDisplayName();
    String uniqueKey = transaction.getUniqueKey();
    ReceiptSelectionType receiptSelectionType = getReceiptSelectionMade();
    if (receiptSelectionType == ReceiptSelectionType.PAPER
        && buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithPaperReceipt()) {
      SeparatedPrintoutsStartArgs separatedPrintoutsStartArgs =
          SeparatedPrintoutsStartArgs.withPaperReceipt(orderName, uniqueKey);
      startSeparatedPrintoutsWorkflow(separatedPrintoutsStartArgs);
    } else if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithNoPaperReceipt()) {
      SeparatedPrintoutsStartArgs separatedPrintoutsStartArgs =
          SeparatedPrintoutsStartArgs.noPaperReceipt(orderName, uniqueKey);
      startSeparatedPrintoutsWorkflow(separatedPrintoutsStartArgs);
    } else {
      if (isPaymentComplete()) {
        transactionMetrics.endTransaction(uniqueKey);
      }
      completeBuyerFlow(payment);
    }
  }

  public void goToFirstScreenAfterTicketName() {
    // Goes through goTo, so a receipt screen returned here may be skipped by fast checkout.
    goTo(buyerWorkflow.getFirstScreenAfterTicketName(buyerPath));
  }

  public void goToFirstCrmScreen(final PaymentReceipt paymentReceipt) {
    // Navigation happens only after the MANAGE_CUSTOMERS permission is granted.
    permissionGatekeeper.runWhenAccessGranted(MANAGE_CUSTOMERS,
        new When() {
          @Override public void success() {
            goTo(CrmScope.firstPostTransactionCrmScreen(buyerPath, paymentReceipt));
          }
        });
  }

  public void goToFirstAddCardScreen(final PaymentReceipt paymentReceipt) {
    // Navigation happens only after CARD_ON_FILE is granted.
    permissionGatekeeper.runWhenAccessGranted(CARD_ON_FILE,
        new When() {
          @Override public void success() {
            Payment payment = paymentReceipt.getPayment();
            BillPayment maybeBillPayment = null;
            // The payment is passed again as a BillPayment when it is one, and as null otherwise.
            if (payment instanceof BillPayment) {
              maybeBillPayment = (BillPayment) payment;
            }
            goTo(CrmScope.firstPostTransactionAddCardScreen(buyerPath, payment,
                maybeBillPayment));
          }
        });
  }

  /**
   * @return false if the next screen would still be the auth spinner, so no screen was set;
   * true otherwise.
   */
  public boolean goToFirstScreenAfterAuthSpinner() {
    // Check if is EmvApprovedScreen
    if (currentHistory.top() instanceof EmvApprovedScreen) {
      // An approved EMV payment goes straight to the post-approval screen, and true is returned.
      goTo(buyerWorkflow.getFirstScreenAfterAuthApproved(buyerPath));
      return true;
    }

    // Requires currentHistory to be set; its top decides the branch, and any other top throws the
    // AssertionError below.
    if (currentHistory.top() instanceof AuthSpinnerScreen) {
      InBuyerScope nextScreen = buyerWorkflow.getFirstPostAuthMagStripeScreen(buyerPath);

      //If next screen is SpinnerScreen, return without setting any screen
      if (nextScreen instanceof AuthSpinnerScreen) {
        // Returning false tells the caller that nothing changed and the spinner stays up.
        return false;
      }
      // The last AuthSpinnerScreen is removed before pushing, so going back does not return to the
      // spinner.
      History.Builder builder = popLastScreen(AuthSpinnerScreen.class);
      builder.push(nextScreen);
      setHistory(builder.build(), FORWARD);
      return true;
    }

    throw new AssertionError(
        String.format("Unexpected screen. Found %s but needed EmvApprovedScreen or "
            + "AuthSpinnerScreen", currentHistory.top().getClass().getName()));
  }

  public void showReceiptScreen() {
    // The true argument matches the other receipt paths here; auto capture passes false.
    goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true));
  }

  public void showSelectBuyerLanguageScreen() {
    // Uses flow.set directly, so no fast-checkout check runs for the language screen.
    flow.set(new BuyerLanguageScreen());
  }

  /**
   * Subscriptions are cleared first so later history events cannot act on a finished flow. An
   * incomplete payment in a split tender returns to split tender. An invoice payment reports to
   * the invoices runner; everything else completes normally.
   */
  public void completeBuyerFlow(Payment newLastPayment) {
    if (customerManagementSettings.isAddCustomerToSaleEnabled()) {
      newLastPayment.enqueueAttachContactTask();
    }
    subs.clear();

    // Both conditions are needed: a complete payment leaves even a split tender bill.
    if (!newLastPayment.isComplete() && transaction.hasSplitTenderBillPayment()) {
      tenderStarter.goToSplitTender();
    } else {
      if (newLastPayment.getOrder().hasInvoice()) {
        paymentProcessingEventSink.paymentCompleted();
        invoicesAppletRunner.invoicePaymentSucceeded();
      } else {
        paymentProcessingEventSink.paymentCompleted();
        normalBuyerFlowCompleted();
      }
    }
  }

  public void confirmCancelPayment(boolean isFromTip) {
    // A live payment shows a confirmation screen first; with none there is nothing to confirm, so
    // it is dropped at once as human-initiated.
    if (transaction.hasPayment()) {
      goTo(new CancelNonEmvPaymentScreen(buyerPath, isFromTip));
    } else {
      afterPaymentOrTenderDropped(CANCEL_BILL_HUMAN_INITIATED);
    }
  }

  public void dropPayment(CancelBillType reason) {
    // The transaction drops the payment first, so the cleanup below sees the dropped state.
    transaction.dropPayment(reason);
    afterPaymentOrTenderDropped(reason);
  }

  /**
   * Maps the bill cancel reason to the API error reported to an API caller. Any reason not listed
   * here, for example a new enum value, maps to BUYER_FLOW_CANCELED_UNEXPECTED.
   */
  private ApiErrorResult mapReason(CancelBillType reason) {
    switch (reason) {
      case CANCEL_BILL_HUMAN_INITIATED:
        return BUYER_FLOW_CANCELED_HUMAN_INITIATED;
      case CANCEL_BILL_CLIENT_INITIATED_TIMEOUT:
        return BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT;
      case CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION:
        return BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION;
      case CANCEL_BILL_READER_INITIATED:
        return BUYER_FLOW_CANCELED_READER_INITIATED;
      default:
        return BUYER_FLOW_CANCELED_UNEXPECTED;
    }
  }

  public void dropPaymentOrTender(boolean goHome) {
    // Always uses the human-initiated reason.
    transaction.dropPaymentOrTender(goHome, CANCEL_BILL_HUMAN_INITIATED);
    afterPaymentOrTenderDropped(CANCEL_BILL_HUMAN_INITIATED);
  }

  public void goToStoreAndForward() {
    // The outcome returns through handleWorkflowResult as a StoreAndForwardQuickEnableResult.
    buyerFlowWorkflowRunner.start(BuyerScopeInput.RunningStoreAndForwardQuickEnable.INSTANCE);
  }

  private void finishStoreAndForwardQuickEnableScreen(boolean enableSAF) {
    // Example: [A, W1, W2] with workflow keys W1 and W2 becomes [A]. Enabling then pushes the auth
    // screen forward, giving [A, auth]; declining goes backward to A.
    History.Builder builder = Histories.popWhile(currentHistory.buildUpon(),
        WorkflowTreeKey.class);
    Direction direction = BACKWARD;

    if (enableSAF) {
      builder.push(getAuthSpinnerScreen());
      direction = FORWARD;
    }
    setHistory(builder.build(), direction);
  }

  public void finishPartialAuthWarningScreen() {
    // Moves from the partial auth warning to whichever screen the buyer workflow picks next.
    Flows.goFromTo(flow, PartialAuthWarningScreen.class,
        buyerWorkflow.getPostPartialAuthWarningScreen(buyerPath));
  }

  private void standAloneTipSelected() {
    // The tip screen decides the next step by tender type. Mag stripe and instrument tenders are
    // promoted onto the bill and then authorized or moved past auth as the bill decides.
    if (tenderInEdit.isMagStripeTender()) {
      MagStripeTender magStripeTender = transaction.requireBillPayment().promoteMagStripeCardTender();
      RegisterTreeKey nextScreen = transaction.requireBillPayment().shouldCallAuthOnTender(
          magStripeTender) ? getAuthSpinnerScreen()
          : buyerWorkflow.getFirstPostAuthScreen(buyerPath);
      flow.set(nextScreen);
    } else if (tenderInEdit.isSmartCardTender()) {
      if (tenderInEdit.requireSmartCardTender().isContactless()) {
        // Resume the contactless payment after the tip.
        flow.set(new PayContactlessScreen(buyerPath));
      } else {
        // Start EMV authorization after the tip.
        flow.set(buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath));
      }
    } else if (tenderInEdit.isInstrumentTender()) {
      InstrumentTender instrumentTender = transaction.requireBillPayment().promoteInstrumentTender();
      RegisterTreeKey nextScreen = transaction.requireBillPayment().shouldCallAuthOnTender(
          instrumentTender) ? getAuthSpinnerScreen()
          : buyerWorkflow.getFirstPostAuthScreen(buyerPath);
      flow.set(nextScreen);
    } else {
      // Otherwise, we began a signature tender
      checkState(!tenderInEdit.isEditingTender(),
          "Expected a pre-auth tip screen, where no tender should be in edit.");
      if (transaction.requireSignedPayment().askForSignature()) {
        flow.set(SignScreen.getSignScreen(buyerPath, features));
      } else {
        flow.set(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true));
      }
    }
  }

  public void contactlessPaymentStartedAfterPreAuthTip() {
    // After a pre-auth tip, leaves the contactless screen for the first EMV auth screen.
    Flows.goFromTo(flow, PayContactlessScreen.class,
        buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath));
  }

  public void finishCouponScreen() {
    goTo(buyerWorkflow.doFinishCouponScreen(buyerPath));
  }

  public void claimCoupon(Coupon coupon) {
    // The false argument is passed through to the buyer workflow unchanged.
    goTo(buyerWorkflow.doClaimCoupon(buyerPath, coupon, false));
  }

  private void normalBuyerFlowCompleted() {
    // Asserts that no card remains. Then either no payment remains and fees and discounts are
    // checked, or an incomplete one remains; a complete one is an error.
    transaction.assertNoCard();
    Payment payment = transaction.getPayment();

    if (payment == null) {
      transaction.assertNoPayment();
      transaction.checkFees();
      transaction.checkDiscounts();
    } else if (payment.isComplete()) {
      // A payment remaining after the buyer flow must not already be complete.
      throw new IllegalStateException("Unexpected completed payment after buyer flow completed.");
    }

    // Transaction lock mode signs the employee out, except while a split tender bill with at least
    // one tender continues.
    if (passcodeEmployeeManagement.isTransactionLockModeEnabled() &&
        !transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
      passcodeEmployeeManagement.clearCurrentEmployee();
    }

    // An API caller may take over navigation; if it does not, the main container history is reset.
    if (!apiTransactionController.handleBuyerFlowCompleted()) {
      mainContainer.resetHistory();
    }
  }

  /** Clean up after a payment or tender drop. */
  private void afterPaymentOrTenderDropped(CancelBillType reason) {
    // Reader cancellation and renaming apply only when the ticket name screen was shown. A reader
    // that is mid-payment is cancelled so the card is released.
    if (displayedOrderTicketNameScreen) {
      if (activeCardReader.hasActiveCardReader()) {
        CardReader cardReader = activeCardReader.getActiveCardReader();
        if (cardReader != null) {
          if (cardReader.getCardReaderInfo().isInPayment()) {
            cardReader.cancelPayment();
          }
        }
      }
      transaction.setCanRenameCart(true);
      // Together with allowing cart renaming, this lets the next payment start the ticket name
      // step afresh.
      nameFetchInfo.reset();
    }
    subs.clear();

    // Split tender returns to tender selection only when the API transaction state supports it; an
    // API split tender otherwise falls through to the API branch.
    if (apiTransactionState.splitTenderSupported()
        && transaction.hasSplitTenderBillPayment()) {
      paymentProcessingEventSink.paymentCanceled(reason);
      tenderStarter.goToSplitTender();
    } else if (transaction.isTakingPaymentFromInvoice()) {
      // The invoice id is read before reset, since reset clears the transaction.
      String invoiceId = transaction.requireInvoiceId();
      transaction.reset();
      paymentProcessingEventSink.paymentCanceled(reason);
      invoicesAppletRunner.invoicePaymentCanceled(invoiceId);
    } else if (!apiTransactionController.handleApiTransactionCanceled((ContainerTreeKey) currentHistory.top(), mapReason(reason))) {
      paymentProcessingEventSink.paymentCanceled(reason);
      mainContainer.resetHistory();
    }
  }

  public void exit() {
    // Same as a cancel not coming from the tip screen.
    confirmCancelPayment(false);
  }

  private void goTo(RegisterTreeKey nextScreen) {
    // Every navigation through goTo first gives fast checkout a chance to finish the flow instead
    // of showing the screen.
    if (!completeBuyerFlowForFastCheckout(nextScreen)) {
      flow.set(nextScreen);
    }
  }

  private <T extends ContainerTreeKey> History.Builder popLastScreen(Class<T> screenToRemove) {
    // Works on a copy built from currentHistory; the caller pushes onto it and sets it.
    return Histories.popLastScreen(currentHistory.buildUpon(), screenToRemove);
  }

  /** Restarts the quick timer if the current payment requires authorization. */
  private void restartQuickTimer() {
    // Only payments that need authorization have a quick timer; otherwise this does nothing.
    RequiresAuthorization payment = transaction.asAuthPayment();
    if (payment != null) {
      autoCaptureControl.restartQuickTimer(payment);
    }
  }

  private void setHistory(History newHistory, Direction direction) {
    // The top of every history set here must be a RegisterTreeKey, or the cast fails.
    if (!completeBuyerFlowForFastCheckout((RegisterTreeKey) newHistory.top())) {
      flow.setHistory(newHistory, direction);
    }
  }

  private boolean showReceiptScreenForContactlessPayment(final PaymentReceipt paymentReceipt) {
    BaseTender baseTender = getTenderForPrinting(paymentReceipt);
    // True only if a printable tender exists, it does not support a paper signature and tip, and
    // the transaction does not skip receipts.
    return baseTender != null
        && !baseTender.supportsPaperSigAndTip()
        && !transaction.shouldSkipReceipt();
  }

  /**
   * The RxJava 1 loyalty stream built in the constructor, shared by each caller.
   */
  public Observable<LoyaltyEvent> loyaltyEvent() {
    return loyaltyEvent;
  }

  public Observable<MaybeLoyaltyEvent> maybeLoyaltyEvent() {
    return maybeLoyaltyEvent;
  }

  public Observable<LoyaltyDetails.ReasonForNoStars> missedLoyaltyReason() {
    return missedLoyaltyReason;
  }

  public void goToLoyaltyScreen(PaymentReceipt paymentReceipt, LoyaltyEvent event) {
    // The loyalty event must belong to the same tender as the receipt, or checkState fails.
    checkState(event.matchesOtherTenderIdPair(paymentReceipt.getTenderIdPair()),
        "Receipt and LoyaltyEvent Tender do not match.");
    flow.set(new LoyaltyScreen(buyerPath, event));
  }

  public boolean hasValidSmsNumber() {
    // Only a non-blank value counts as valid.
    return !Strings.isBlank(validSmsNumber);
  }

  public void setValidSmsNumber(String smsNumber) {
    this.validSmsNumber = smsNumber;
  }

  public String getValidSmsNumber() {
    return validSmsNumber;
  }

  public boolean hasValidEmailAddress() {
    // Only a non-blank value counts as valid.
    return !Strings.isBlank(validEmailAddress);
  }

  public void setValidEmailAddress(String validEmailAddress) {
    this.validEmailAddress = validEmailAddress;
  }

  public String getValidEmailAddress() {
    return validEmailAddress;
  }

  public void goToEmailCollectionScreen() {
    flow.set(new EmailCollectionScreen(buyerPath));
  }

  public void gotoAuthSpinnerScreen() {
    // Uses flow.set directly; the screen type depends on the auth workflow feature flag.
    flow.set(getAuthSpinnerScreen());
  }

  public void startSeparatedPrintoutsWorkflow(
      SeparatedPrintoutsStartArgs separatedPrintoutsStartArgs) {
    // Fullscreen ends before the printouts launch; the flow completes later in
    // handleSeparatedPrintoutsFinished.
    enterFullscreenModeUntil.onComplete();
    separatedPrintoutsLauncher.launchViaBootstrapScreen(
        buyerPath, separatedPrintoutsStartArgs);
  }

  public void showLoyaltyStatusDialog() {
    // Goes through goTo, so fast checkout is checked even for this dialog.
    goTo(new LoyaltyStatusSentDialog(buyerPath));
  }

  private RegisterTreeKey getAuthSpinnerScreen() {
    // With USE_AUTH_WORKFLOW on, auth starts from the card processing bootstrap screen instead of
    // the auth spinner.
    return features.isEnabled(Feature.USE_AUTH_WORKFLOW)
        ? new CardProcessingBootstrapScreen(buyerPath) :
        new AuthSpinnerScreen(buyerPath);
  }
}
