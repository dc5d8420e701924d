/*
 * Drives the customer-profile screens of a CRM scope. It loads a contact and its loyalty status,
 * exposes them as Rx streams to many screen runners, and routes navigation between note, reminder,
 * invoice, appointment, card-on-file, coupon and loyalty screens through Flow. onEnterScope must
 * run before anything else: it reads the scope key into crmPath, holdsCustomer and holdsCoupons,
 * and wires subscriptions so that pushing a contact into baseContact starts both a contact fetch
 * and a loyalty-status fetch, with switchMap dropping stale responses. Loaded contacts land in the
 * contact relay and are mirrored into holdsCustomer when it already holds the same token.
 * Per-screen values such as the note, reminder, conversation token or instrument being acted on
 * are stored by a show method before its screen is pushed, and read back by that screen's getter.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.api.items.Discount;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.appointmentsapi.AppointmentLinkingTarget.CreateAppointmentForCustomerTarget;
import com.squareup.appointmentsapi.AppointmentLinkingTarget.ViewAppointmentTarget;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.datafetch.Rx1AbstractLoader.Progress;
import com.squareup.datafetch.Rx1AbstractLoader.Results;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.ui.CrmInvoiceListRunner;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.permissions.PermissionGatekeeper.When;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.invoice.GetMetricsRequest.MetricQuery;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.invoice.MetricType;
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.StandardReceiver;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.settings.server.LoyaltySettings;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ChooseCustomerScreen;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllAppointmentsScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.ConfirmRemoveCardDialogScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator;
import com.squareup.ui.crm.cards.CustomerInvoiceScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsWorkflow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsWorkflow;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen.ScreenData;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.RxJavaInteropExtensionsKt;
import com.squareup.util.RxTuples;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.threeten.bp.Instant;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.subscriptions.Subscriptions;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.retrofit.RetrofitError;

import static com.squareup.analytics.RegisterActionName.CARD_ON_FILE_REMOVE_CARD;
import static com.squareup.crm.RolodexProtoHelper.formatExpirationPolicy;
import static com.squareup.crm.RolodexProtoHelper.getContactFullName;
import static com.squareup.crm.RolodexProtoHelper.getLoyaltyTokenForContact;
import static com.squareup.crm.RolodexProtoHelper.removeNoteFromContact;
import static com.squareup.crm.RolodexProtoHelper.updateNoteForContact;
import static com.squareup.permissions.Permission.CARD_ON_FILE;
import static com.squareup.permissions.Permission.MANAGE_CUSTOMERS;
import static com.squareup.permissions.Permission.UPDATE_LOYALTY;
import static com.squareup.settings.server.Features.Feature.CRM_MANAGE_LOYALTY_IN_DIRECTORY;
import static com.squareup.settings.server.Features.Feature.CRM_USE_PROFILE_ATTACHMENTS_UPLOAD;
import static com.squareup.settings.server.Features.Feature.LOYALTY_EXPIRE_POINTS;
import static com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey.TRANSFER_LOYALTY;
import static com.squareup.ui.crm.ChooseCustomerFlow.start;
import static com.squareup.ui.crm.cards.AllAppointmentsScreen.Type.PAST;
import static com.squareup.ui.crm.cards.AllAppointmentsScreen.Type.UPCOMING;
import static com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState.ERROR;
import static com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState.LOADING;
import static com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState.UNINITIALIZED;
import static com.squareup.ui.crm.flow.AbstractCrmScopeRunner.ContactLoadingState.VALID;
import static com.squareup.ui.crm.flow.CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION;
import static com.squareup.updatecustomerapi.UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD;
import static com.squareup.updatecustomerapi.UpdateCustomerFlow.Type.EDIT;
import static com.squareup.util.MortarScopes.unsubscribeOnExit;
import static com.squareup.util.Preconditions.checkState;
import static hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single;
import static shadow.flow.Direction.BACKWARD;
import static shadow.flow.Direction.REPLACE;
import static shadow.mortar.bundler.BundleService.getBundleService;

/**
 * Base class for CRM scope runners. Actual behavior for each {@link CrmScopeType} is left up to
 * concrete subclasses.
 *
 * Loads a {@link Contact} from the server and emits the result on
 * {@link #contactForViewCustomerScreen()}.
 */
public abstract class AbstractCrmScopeRunner extends CrmScope.BaseRunner implements
    ViewCustomerCoordinator.Runner, CustomerActivityScreen.Runner, CreateNoteScreen.Runner,
    AllNotesScreen.Runner, ViewNoteScreen.Runner, AllFrequentItemsScreen.Runner,
    SendMessageScreen.Runner, ConversationCardScreen.Runner, AddCouponScreen.Runner,
    ReminderScreen.Runner, AllAppointmentsScreen.Runner, CustomerInvoiceScreen.Runner,
    CrmInvoiceListRunner, UpdateLoyaltyPhoneScreen.Runner, UpdateLoyaltyPhoneConflictDialogScreen
    .Runner, DeleteSingleCustomerConfirmationScreen.Runner, RemovingCardOnFileScreen.Runner,
    LoyaltySectionBottomDialogScreen.Runner, ConfirmSendLoyaltyStatusDialogScreen.Runner,
    SeeAllRewardTiersScreen.Runner, ExpiringPointsScreen.Runner,
    DeleteLoyaltyAccountConfirmationScreen.Runner, DeletingLoyaltyAccountScreen.Runner,
    TransferringLoyaltyAccountScreen.Runner {

  /**
   * Mapping with no fields set. getLoyaltyAccountMapping emits it when the loyalty status has no
   * account, so subscribers get a value rather than a null.
   */
  protected static final LoyaltyAccountMapping EMPTY_LOYALTY_ACCOUNT_MAPPING = new
      LoyaltyAccountMapping.Builder()
      .build();

  /**
   * Read from the scope in onEnterScope. Every screen pushed from this class is built with it, and
   * its type, contact, readOnly flag and source-contact field steer several methods, so no runner
   * method may be called before the scope is entered.
   */
  protected CrmScope crmPath;
  /**
   * Sale-side customer holder taken from the scope key. updateMaybeHoldsCustomers writes a loaded
   * contact into it only when it already holds a customer with the same token.
   */
  protected HoldsCustomer holdsCustomer;
  /**
   * Taken from the scope key and may be null there. rewardTierClicked checks for null before
   * redeeming; addCouponClicked and removeCouponClicked call it directly.
   */
  protected HoldsCoupons holdsCoupons;

  /**
   * Set by showConfirmUnlinkInstrumentDialog and cleared by successRemoveCardOnFile after the
   * analytics event is logged. getInstrumentTokenForUnlinkInstrumentDialog reads it without a
   * check, so the removing screen relies on the dialog having set it first.
   */
  private InstrumentSummary instrumentForUnlinkInstrumentDialog = null;
  /**
   * Starts as an empty subscription so unsubscribe can be called before anything is assigned. It
   * is released in onExitScope and before the add-card workflow starts.
   */
  protected Subscription unlinkInstrumentSubscription = Subscriptions.empty();
  /**
   * Holds the in-flight redeemPoints call. rewardTierClicked unsubscribes the previous one before
   * assigning a new one, so only the latest tap's response is handled.
   */
  protected Subscription redeemRewardTierRpcSubscription = Subscriptions.empty();
  /**
   * True while a reward-tier redemption runs. contactLoadingState folds it in, so the profile
   * reports LOADING during redemption. The failure branch of rewardTierClicked sets it back to
   * false.
   */
  private final BehaviorRelay<Boolean> busyWithRedeemRewardTierRpc =
      BehaviorRelay.create(false);

  /**
   * The note on ViewNoteScreen. closeViewNoteScreen(null) uses its token to drop the note from the
   * contact, and closeReminderScreen(Reminder) rebuilds it with the new reminder.
   */
  protected Note noteForViewNoteScreen = null;
  /**
   * Written by showAddCouponScreen (null from the no-argument overload) and returned by
   * getMessageForSendMessageScreen.
   */
  protected String sendMessageScreenMessage;
  private String tokenForConversationScreen = null;
  /**
   * Details for the invoice whose id was last set. It starts as an empty Optional and is fed by
   * the invoice-id pipeline built in onEnterScope.
   */
  private final BehaviorRelay<Optional<InvoiceDisplayDetails>> currentInvoice =
      BehaviorRelay.create(Optional.empty());
  /**
   * Has no initial value, so the invoice pipeline stays idle until setCurrentInvoiceId or
   * clearCurrentInvoice emits. An empty string stands for no invoice.
   */
  private final BehaviorRelay<String> currentInvoiceId = BehaviorRelay.create();
  /**
   * True while a loyalty phone create or update call is subscribed. saveLoyaltyPhone drives it
   * through doOnSubscribe and doOnTerminate, so it returns to false on both success and error.
   */
  protected BehaviorRelay<Boolean> saveLoyaltyPhoneInProgress = BehaviorRelay.create();
  /**
   * saveLoyaltyPhone emits true when the save failed without a usable conflict. It emits false
   * after a success, or when a conflict was found and the conflict dialog was shown.
   */
  protected BehaviorRelay<Boolean> updateLoyaltyPhoneError = BehaviorRelay.create();
  /**
   * First conflicting contact from a loyalty phone save. It is handed with
   * conflictingLoyaltyPhoneNumber to the conflict dialog and to the merge proposal.
   */
  protected Contact conflictingLoyaltyContact;
  protected String conflictingLoyaltyPhoneNumber;

  /**
   * Contact whose token drives loading. Each emission, including requestGetContact re-emitting the
   * same value, starts a new contact fetch. Through the token subscription in onEnterScope it also
   * starts a new loyalty-status fetch.
   */
  private final BehaviorRelay<Contact> baseContact = BehaviorRelay.create();
  protected final RolodexServiceHelper rolodex;
  protected final LoyaltyServiceHelper loyalty;
  protected final Features features;
  protected final Analytics analytics;
  protected final Flow flow;
  protected final Res res;

  /**
   * Latest loaded contact. Many getters read it with getValue, which is null until the first fetch
   * or setLoadedContact publishes one.
   */
  protected BehaviorRelay<Contact> contact = BehaviorRelay.create();
  /**
   * Cached loyalty response. Methods that call getValue on it (getLoyaltyAccountToken,
   * confirmSendLoyaltyStatus, saveLoyaltyPhone, rewardTierClicked and others) expect a response to
   * have arrived already.
   */
  protected BehaviorRelay<GetLoyaltyStatusForContactResponse> loyaltyStatus = BehaviorRelay
      .create();
  /**
   * Carries the contact token whose loyalty status should be loaded. requestGetLoyaltyStatus
   * re-emits its current value to force a reload without a new token.
   */
  private BehaviorRelay<String> requestGetLoyaltyStatus = BehaviorRelay.create();
  /**
   * Starts UNINITIALIZED so the combined state reports LOADING until the first contact fetch
   * finishes.
   */
  protected final BehaviorRelay<ContactLoadingState> contactLoadingState = BehaviorRelay.create
      (ContactLoadingState.UNINITIALIZED);
  protected final BehaviorRelay<ContactLoadingState> loyaltyLoadingState = BehaviorRelay.create
      (ContactLoadingState.UNINITIALIZED);
  /**
   * Reminder under edit. showReminderScreen and closeReminderScreen(Reminder) set it; closing the
   * note screens clears it.
   */
  protected Reminder reminder = null;

  private final PhoneNumberHelper phoneHelper;
  private final RetrofitQueue retrofitQueue;
  private final EmployeeManagement employeeManagement;
  protected final PermissionGatekeeper permissionGatekeeper;
  private final BillHistoryWorkflow billHistoryWorkflow;
  private final ManageCouponsAndRewardsWorkflow manageCouponWorkflow;
  protected final AddCardOnFileWorkflow addCardOnFileWorkflow;
  protected final MergeCustomersWorkflow mergeCustomersWorkflow;
  private final ClientInvoiceServiceHelper invoiceService;
  private final AccountStatusSettings accountStatusSettings;
  private final OnboardingDiverter onboardingDiverter;
  protected final ViewCustomerConfiguration viewCustomerConfiguration;
  protected final InvoicesCustomerLoader invoicesCustomerLoader;
  protected final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  private final AppointmentLinkingHandler appointmentLinkingHandler;
  private final PosContainer mainContainer;
  protected final UpdateCustomerFlow updateCustomerFlow;
  private final AdjustPointsWorkflow adjustPointsWorkflow;
  private final StandardReceiver standardReceiver;
  protected final LoyaltySettings loyaltySettings;
  protected final ProfileAttachmentsVisibility profileAttachmentsVisibility;
  protected final MaybeCameraHelper cameraHelper;
  protected final ChooseCustomerFlow chooseCustomerFlow;

  /**
   * Only stores dependencies. Everything that needs the scope, including crmPath and the holders,
   * is set up in onEnterScope.
   */
  protected AbstractCrmScopeRunner(
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneHelper,
      RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      PermissionGatekeeper permissionGatekeeper,
      BillHistoryWorkflow billHistoryWorkflow,
      ClientInvoiceServiceHelper invoiceService,
      ManageCouponsAndRewardsWorkflow manageCouponWorkflow,
      AddCardOnFileWorkflow addCardOnFileWorkflow,
      MergeCustomersWorkflow mergeCustomersWorkflow,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      AppointmentLinkingHandler appointmentLinkingHandler,
      PosContainer mainContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsWorkflow adjustPointsWorkflow,
      StandardReceiver standardReceiver,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsVisibility profileAttachmentsVisibility,
      MaybeCameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow) {
    this.rolodex = rolodex;
    this.loyalty = loyalty;
    this.features = features;
    this.analytics = analytics;
    this.flow = flow;
    this.res = res;
    this.phoneHelper = phoneHelper;
    this.retrofitQueue = retrofitQueue;
    this.employeeManagement = employeeManagement;
    this.permissionGatekeeper = permissionGatekeeper;
    this.billHistoryWorkflow = billHistoryWorkflow;
    this.manageCouponWorkflow = manageCouponWorkflow;
    this.addCardOnFileWorkflow = addCardOnFileWorkflow;
    this.mergeCustomersWorkflow = mergeCustomersWorkflow;
    this.invoiceService = invoiceService;
    this.accountStatusSettings = accountStatusSettings;
    this.onboardingDiverter = onboardingDiverter;
    this.viewCustomerConfiguration = viewCustomerConfiguration;
    this.invoicesCustomerLoader = invoicesCustomerLoader;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.appointmentLinkingHandler = appointmentLinkingHandler;
    this.mainContainer = mainContainer;
    this.updateCustomerFlow = updateCustomerFlow;
    this.adjustPointsWorkflow = adjustPointsWorkflow;
    this.standardReceiver = standardReceiver;
    this.loyaltySettings = loyaltySettings;
    this.profileAttachmentsVisibility = profileAttachmentsVisibility;
    this.cameraHelper = cameraHelper;
    this.chooseCustomerFlow = chooseCustomerFlow;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
  }

  @Override public void onSave(Bundle outState) {
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The scope's key is the CrmScope. Its holders are copied out next so later methods need not
    // go back through the key.
    crmPath = RegisterTreeKey.get(scope);
    holdsCustomer = crmPath.holdsCustomer;
    holdsCoupons = crmPath.holdsCoupons;

    // Registers the loader with the scope so it receives the scope's enter and exit callbacks.
    scope.register(invoicesCustomerLoader);
    // Registration with the bundle service lets these workflows save and restore their state along
    // with the scope.
    getBundleService(scope).register(addCardOnFileWorkflow);
    getBundleService(scope).register(billHistoryWorkflow);
    getBundleService(scope).register(manageCouponWorkflow);
    getBundleService(scope).register(adjustPointsWorkflow);

    x2SellerScreenRunner.enteringSaveCustomer();

    // Load the Contact whenever base contact changes.
    unsubscribeOnExit(scope,
        baseContact.map(it -> it.contact_token)
            .switchMap(
                contactToken -> getContactFromRolodex(contactToken)
                    .compose(standardReceiver.succeedOrFail(
                        response -> response.status.success && response.contact != null))
                    .doOnSubscribe(() -> contactLoadingState.call(LOADING)))
            .subscribe(contactOutcome -> contactOutcome.handle(
                response -> {
                  // Reached only when status.success is true and the response contact is non-null,
                  // per the succeedOrFail predicate above. Because of switchMap, a slower response
                  // for an earlier token never gets here once a newer base contact has arrived.
                  setLoadedContact(response.contact);
                  // VALID is emitted after the contact is published, so a view reacting to VALID
                  // already finds the contact in the relay. On failure the previously loaded
                  // contact stays in place.
                  contactLoadingState.call(VALID);
                },
                failure -> contactLoadingState.call(ContactLoadingState.ERROR))));

    // update the request for loyalty status whenever the base contact changes.
    unsubscribeOnExit(scope, baseContact.map(it -> it.contact_token).subscribe(requestGetLoyaltyStatus));

    // load the loyalty status when requested and cache the response
    unsubscribeOnExit(scope,
        requestGetLoyaltyStatus
        .switchMap(
            contactToken -> toV1Single(
                loyalty.getLoyaltyStatusForContactToken(contactToken))
                .toObservable()
                .doOnSubscribe(() -> loyaltyLoadingState.call(LOADING)))
        .subscribe(loyaltyOutcome -> loyaltyOutcome.handle(
            response -> {
              // The response is cached before the state becomes VALID. A failure sets only ERROR,
              // so a previously cached status stays readable.
              loyaltyStatus.call(response);
              loyaltyLoadingState.call(VALID);
            },
            failure -> loyaltyLoadingState.call(ContactLoadingState.ERROR))));


    // When the update customer flow returns an edited contact, update the contact immediately.
    unsubscribeOnExit(scope, updateCustomerFlow.results()
        .filter(updateCustomerResult -> updateCustomerResult.getType() == EDIT)
        // Commit the new customer and update the history.
        .subscribe(updateCustomerResult -> {
          // A null contact in the edit result leaves the loaded contact as it was; the history is
          // still edited below.
          if (updateCustomerResult.getContact() != null) {
            setLoadedContact(updateCustomerResult.getContact());
          }

          // Applies the update flow's own history function with BACKWARD direction, so the edit
          // screens are closed as that flow specifies.
          Flows.editHistory(flow, BACKWARD, updateCustomerResult.getHistoryFunc());

        }));

    // Refresh when we successfully manage coupons
    unsubscribeOnExit(scope,
        manageCouponWorkflow.onResult().subscribe(__ -> requestGetLoyaltyStatus()));

    // After points are adjusted, reloads loyalty status and syncs the sale holder with the loaded
    // contact. withLatestFrom drops results that arrive before any contact was loaded.
    unsubscribeOnExit(scope,
        adjustPointsWorkflow
            .onResult()
            .withLatestFrom(contact, (__, baseConact) -> baseConact)
            .subscribe(contact -> {
              // Reloads only loyalty status; the contact itself is not refetched.
              requestGetLoyaltyStatus();
              updateMaybeHoldsCustomers(contact);

            }));

    // A merge result becomes the new base contact, which reloads both contact and loyalty status
    // through the pipelines above. LATEST backpressure keeps only the newest unprocessed result
    // when converting to an Rx1 Observable.
    unsubscribeOnExit(scope, RxJavaInteropExtensionsKt.toV1Observable(mergeCustomersWorkflow.onResult(), BackpressureStrategy.LATEST)
        .subscribe(this::setBaseContact));

    // Cancelling the add-card workflow is routed through cancelAddCardOnFile, so the
    // post-transaction case is handled in one place.
    unsubscribeOnExit(scope, addCardOnFileWorkflow.onCancel()
        .subscribe(__ -> cancelAddCardOnFile()));

    // Sets the page size before any load is requested, so the first page uses the coordinator's
    // size.
    invoicesCustomerLoader.setDefaultPageSize(CustomerInvoiceCoordinator.INVOICES_FIRST_PAGE_SIZE);

    // distinctUntilChanged skips a repeated id, so setting the same invoice twice does not
    // refetch. switchMap drops the fetch for an older id when a new one arrives.
    unsubscribeOnExit(scope, currentInvoiceId.distinctUntilChanged()
        .switchMap(invoiceId -> {
          // The empty id used by clearCurrentInvoice yields an empty Optional with no service
          // call.
          if (invoiceId.isEmpty()) {
            return Observable.just(Optional.<InvoiceDisplayDetails>empty());
          }
          return invoiceService.get(invoiceId)
              .map(response -> Optional.ofNullable(response.invoice))
              .onErrorReturn(error -> {
                // A RetrofitError becomes an empty Optional, so the screen shows no invoice and
                // the stream keeps running. Any other error is rethrown wrapped in
                // OnErrorNotImplementedException.
                if (error instanceof RetrofitError) {
                  return Optional.empty();
                }
                throw new OnErrorNotImplementedException(error);
              });
        })
        .subscribe(currentInvoice));

    // Handles only chooser results tagged TRANSFER_LOYALTY, as started by
    // showChooseContactForTransfer. Each result is paired with the currently loaded contact as the
    // transfer source.
    unsubscribeOnExit(scope,
        chooseCustomerFlow.getResults()
            .filter(result -> {
              return result.getChooseCustomerResultKey() == TRANSFER_LOYALTY;
            })
            .withLatestFrom(contact, RxTuples.toPair())
            .subscribe(pair -> {
              // Only a ContactChosen result starts a transfer, with the loaded contact as source
              // and the chosen contact as destination. Other result kinds are ignored.
              if (pair.getFirst() instanceof ChooseCustomerFlow.Result.ContactChosen) {
                showTransferLoyaltyAccount(pair.getSecond(),
                    ((ChooseCustomerFlow.Result.ContactChosen) pair.getFirst()).getContact());
              }
            }));
  }

  @Override public void onExitScope() {
    // Subscriptions registered with unsubscribeOnExit end with the scope on their own. These two
    // are reassigned during the scope's life, so they are released here directly.
    unlinkInstrumentSubscription.unsubscribe();
    redeemRewardTierRpcSubscription.unsubscribe();
  }

  @Override public HoldsCoupons getHoldsCoupons() {
    return holdsCoupons;
  }

  /**
   * Emitting here starts both the contact fetch and the loyalty-status fetch wired in
   * onEnterScope.
   */
  protected void setBaseContact(Contact contact) {
    baseContact.call(contact);
  }

  /**
   * Publishes a contact without any fetch and keeps the sale holder in step when it holds the same
   * token.
   */
  protected void setLoadedContact(Contact contact) {
    this.contact.call(contact);
    updateMaybeHoldsCustomers(contact);
  }

  /**
   * Publishes the contact directly, then reloads loyalty status for whatever token
   * requestGetLoyaltyStatus last carried. baseContact is not emitted, so no contact fetch runs.
   */
  protected void setBaseAndLoadedContact(Contact contact) {
    setLoadedContact(contact);
    requestGetLoyaltyStatus();
  }

  /**
   * Requests a load on the contact from the server.
   *
   * Results will be emitted on streams {@link #contact} and {@link #contactForViewCustomerScreen}.
   *
   * If the load fails or the contact is invalid, {@link #contactLoadingState()}
   * will emit a {@link ContactLoadingState#ERROR}.
   *
   * If the load has succeeded and the contact data is loaded,
   * {@link #contactLoadingState()} will emit a {@link ContactLoadingState#VALID}.
   */
  protected void requestGetContact() {
    // Relays do not filter repeats, so re-emitting the current value reruns the switchMap
    // pipelines. This refetches the contact and, through the token subscription, the loyalty
    // status.
    baseContact.call(baseContact.getValue());
  }

  protected void requestGetLoyaltyStatus() {
    // Same re-emit approach as requestGetContact, but only the loyalty-status pipeline reruns.
    requestGetLoyaltyStatus.call(requestGetLoyaltyStatus.getValue());
  }

  protected String contactToken() {
    // Reads the loaded contact, so it requires one to have been published; before that getValue is
    // null.
    return contact.getValue().contact_token;
  }

  @Override public Observable<Contact> contactForViewCustomerScreen() {
    // distinctUntilChanged drops an emission equal to the previous one, for example when
    // requestGetContact returns unchanged data.
    return contact.distinctUntilChanged();
  }

  @Override public Observable<ContactLoadingState> contactLoadingState() {
    return Observable
        .combineLatest(
            contactLoadingState.distinctUntilChanged(),
            loyaltyLoadingState.distinctUntilChanged(),
            busyWithRedeemRewardTierRpc.distinctUntilChanged(),
            (contact, loyalty, redemption) -> new Triple<>(contact, loyalty, redemption)
        )
        .map(triple -> {
          ContactLoadingState contactLoadingState = triple.getFirst();
          ContactLoadingState loyaltyState = triple.getSecond();
          Boolean busyWithRedeemRewardTierRpc = triple.getThird();

          // Any pending or unstarted load, or a running redemption, reports LOADING. For example,
          // contact VALID, loyalty LOADING and not busy gives LOADING.
          if (contactLoadingState == UNINITIALIZED
              || contactLoadingState == LOADING
              || loyaltyState == UNINITIALIZED
              || loyaltyState == LOADING
              || busyWithRedeemRewardTierRpc) {
            return LOADING;
          }

          // Once nothing is loading, only the contact state decides. Contact VALID with loyalty
          // ERROR gives VALID, so a loyalty failure alone does not show the profile as failed;
          // contact ERROR gives ERROR.
          return contactLoadingState == VALID ? VALID : ERROR;
        })
        .distinctUntilChanged();
  }

  @Override public Observable<String> title() {
    // Merges base and loaded contacts so a name can show from the base contact before the fetch
    // completes. startWith supplies an immediate empty title.
    return Observable
        .merge(baseContact, contact)
        .map(contact -> getContactFullName(contact, res, true))
        .distinctUntilChanged()
        .startWith("");
  }

  @Override
  public Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus() {
    return loyaltyStatus.distinctUntilChanged();
  }

  @Override
  public Observable<ContactLoadingState> loyaltyLoadingState() {
    return loyaltyLoadingState.distinctUntilChanged();
  }

  private Observable<GetContactResponse> getContactFromRolodex(String contactToken) {
    // Chooses the attachments-aware call only when the attachments section would be shown. The
    // choice is made on each fetch, so it follows current visibility and camera availability.
    return showProfileAttachmentsSection()
           ? rolodex.getContactWithAttachments(contactToken)
           : rolodex.getContact(contactToken);
  }

  protected void cancelAddCardOnFile() {
    x2SellerScreenRunner.cancelSaveCard();
    // The seller-side display is always told to cancel. The save-card screen is popped here only
    // when the scope is not the post-transaction save-card type.
    if (getPathType() != X2_SAVE_CARD_POST_TRANSACTION) {
      Flows.goBackFrom(flow, CustomerSaveCardScreen.class);
    }
  }

  private void updateMaybeHoldsCustomers(Contact contact) {
    // The sale holder is written only when it already holds this same contact, so viewing another
    // customer's profile never replaces the sale's customer.
    if (isContactAddedToHoldsCustomer(contact)) {
      holdsCustomer.setCustomer(contact, null, null);
    }
  }

  protected boolean isContactAddedToHoldsCustomer(Contact contact) {
    // Matches by token only, so an edited copy of the held contact counts as added. A null token
    // never matches.
    return holdsCustomer.hasCustomer()
        && contact.contact_token != null
        && contact.contact_token.equals(holdsCustomer.getCustomerId());
  }

  @Override
  public CrmScopeType getPathType() {
    return crmPath.type;
  }

  @Override public void showConfirmUnlinkInstrumentDialog(InstrumentSummary instrument) {
    // Stored before the dialog is pushed; the dialog and the following RemovingCardOnFileScreen
    // read it back through the getters below.
    instrumentForUnlinkInstrumentDialog = instrument;
    flow.set(new ConfirmRemoveCardDialogScreen(crmPath));
  }

  // ConfirmRemoveCardDialogScreen Runner
  @Override public Contact getContactForUnlinkInstrumentDialog() {
    // Returns the loaded contact at call time; null before the first load.
    return contact.getValue();
  }

  @Override public InstrumentSummary getInstrumentForUnlinkInstrumentDialog() {
    return instrumentForUnlinkInstrumentDialog;
  }

  @Override public void unlinkInstrumentConfirmClicked() {
    // Goes back past the confirm dialog and adds the removing screen.
    Flows.goBackPastAndAdd(flow, new RemovingCardOnFileScreen(crmPath),
        ConfirmRemoveCardDialogScreen.class);
  }
  // End ConfirmRemoveCardDialogScreen Runner

  @Override public void successRemoveCardOnFile() {
    // Once the instrument has been cleared below, a further success callback does nothing, so the
    // refetch and analytics event happen once per removal.
    if (instrumentForUnlinkInstrumentDialog == null) {
      return;
    }

    // Refetches the contact so the removed card disappears from the profile. contactToken still
    // reads the currently loaded contact for the event.
    requestGetContact();

    analytics.logEvent(new CardOnFileActionEvent(CARD_ON_FILE_REMOVE_CARD,
        contactToken(), instrumentForUnlinkInstrumentDialog.instrument_token));
    // Cleared only after logging, because the event above needs the instrument token.
    instrumentForUnlinkInstrumentDialog = null;
  }

  // RemovingCardOnFileScreen Runner
  @Override public String getContactTokenForUnlinkInstrumentDialog() {
    return contactToken();
  }

  @Override public String getInstrumentTokenForUnlinkInstrumentDialog() {
    // Relies on the dialog having stored the instrument; after successRemoveCardOnFile it is null.
    return instrumentForUnlinkInstrumentDialog.instrument_token;
  }

  @Override public void closeRemovingCardOnFileScreen() {
    Flows.goBackFrom(flow, RemovingCardOnFileScreen.class);
  }

  // CustomerActivityScreen.Runner
  @Override public void showSaveCardToCustomerScreenV2() {
    checkState(contact != null);
    // When cards are accepted, the add-card workflow starts behind the CARD_ON_FILE permission
    // gate. Otherwise the user is diverted to onboarding only if the diverter says so; if not,
    // nothing happens.
    if (accountStatusSettings.getOnboardingSettings().acceptsCards()) {
      // Drops any unlink subscription that is still held before the add-card workflow starts.
      unlinkInstrumentSubscription.unsubscribe();
      permissionGatekeeper.runWhenAccessGranted(CARD_ON_FILE, new When() {
        @Override public void success() {
          // The contact is read when access is granted, not when the gate was opened, so a load
          // finishing in between is reflected.
          addCardOnFileWorkflow.showFirstScreen(contact.getValue());
        }
      });
    } else if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(
          OnboardingStarter.ActivationLaunchMode.PROMPT);
    }
  }

  @Override
  public void showCustomerActivityScreen() {
    // checkState guards that the activity-list feature is on; callers are expected to offer this
    // only when it is enabled.
    checkState(features.isEnabled(Feature.CUSTOMERS_ACTIVITY_LIST));
    flow.set(new CustomerActivityScreen(crmPath));
  }
  // End CustomerActivityScreen.Runner

  // AllAppointmentsScreen.Runner
  @Override public void closeAllAppointmentsScreen() {
    Flows.goBackFrom(flow, AllAppointmentsScreen.class);
  }

  @Override
  public Observable<List<CrmAppointmentRowViewModel>> pastAppointments() {
    // Appointment data is requested for the loaded contact's token at call time; each call asks
    // the renderer for a new stream.
    return viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
        .getAllPastAppointmentData(contactToken());
  }

  @Override
  public Observable<List<CrmAppointmentRowViewModel>> upcomingAppointments() {
    return viewCustomerConfiguration.getCrmAppointmentsDataRenderer()
        .getAllUpcomingAppointmentData(contactToken());
  }

  @Override public void showAppointmentDetail(String appointmentToken, Instant start) {
    // The appointments handler receives the target first, then the main container's history is
    // reset.
    appointmentLinkingHandler.handle(new ViewAppointmentTarget(appointmentToken, start));
    mainContainer.resetHistory();
  }

  @Override public void showCreateAppointment() {
    // Builds the create target from the loaded contact's token and display name, so a contact must
    // be loaded.
    appointmentLinkingHandler.handle(new CreateAppointmentForCustomerTarget(
        contactToken(), contact.getValue().display_name));
    mainContainer.resetHistory();
  }
  // End AllAppointmentsScreen.Runner

  // CustomerInvoiceScreen.Runner
  @Override public void showCustomerInvoiceScreen() {
    // Both opening and closing the invoice screen check that invoice linking is enabled.
    checkState(features.isEnabled(Feature.CUSTOMER_INVOICE_LINKING));
    flow.set(new CustomerInvoiceScreen(crmPath));
  }

  @Override public void closeCustomerInvoiceScreen() {
    checkState(features.isEnabled(Feature.CUSTOMER_INVOICE_LINKING));
    Flows.goBackFrom(flow, CustomerInvoiceScreen.class);
  }

  @Override public void setCurrentInvoiceId(String invoiceId) {
    // A new id starts a fetch through the pipeline in onEnterScope; repeating the current id does
    // nothing because of distinctUntilChanged.
    currentInvoiceId.call(invoiceId);
  }

  @Override
  public Observable<Optional<InvoiceDisplayDetails>> getCurrentInvoiceDisplayDetails() {
    // Returns the relay itself, so a new subscriber immediately receives the latest details,
    // starting with an empty Optional.
    return currentInvoice;
  }

  @Override public void clearCurrentInvoice() {
    // The empty string is the value the pipeline maps to an empty Optional without a service call.
    currentInvoiceId.call("");
  }

  @Override
  public Observable<Results<String, InvoiceDisplayDetails>> invoiceResults() {
    // Paging state comes straight from the loader; its contact token is set through
    // setInvoiceLoaderToken.
    return invoicesCustomerLoader.results();
  }

  @Override
  public Observable<Optional<Progress<String>>> loadingInvoices() {
    return invoicesCustomerLoader.progress();
  }

  @Override public void loadMoreInvoices(Integer pageSize) {
    invoicesCustomerLoader.loadMore(pageSize);
  }
  // End CustomerInvoiceScreen.Runner

  // ViewNoteScreen.Runner
  @Override public Note getNoteForViewNoteScreen() {
    return noteForViewNoteScreen;
  }

  @Override public void showViewNoteScreen(Note note) {
    // Stored before the screen is pushed; the screen reads it via getNoteForViewNoteScreen.
    noteForViewNoteScreen = note;
    flow.set(new ViewNoteScreen(crmPath));
  }

  @Override public void closeViewNoteScreen() {
    // Clearing both discards a reminder that was chosen but not saved.
    noteForViewNoteScreen = null;
    reminder = null;
    Flows.goBackFrom(flow, ViewNoteScreen.class);
  }

  @Override public void closeViewNoteScreen(Note note) {
    reminder = null;
    Contact updated;
    // A non-null note replaces or adds that note on the loaded contact. Null means the note was
    // deleted, and the token of the note being viewed is used, so noteForViewNoteScreen must still
    // be set here; it is cleared only afterwards.
    if (note != null) {
      // Modified or added note.
      updated = updateNoteForContact(contact.getValue(), note);
    } else {
      // Note was removed.
      updated = removeNoteFromContact(contact.getValue(),
          noteForViewNoteScreen.note_token);
    }

    noteForViewNoteScreen = null;
    Flows.goBackFrom(flow, ViewNoteScreen.class);
    // Publishes the locally edited contact; no server fetch happens here.
    setLoadedContact(updated);
  }
  // End ViewNoteScreen.Runner

  // AllNotesScreen.Runner
  @Override public Contact getContactForAllNotesScreen() {
    return contact.getValue();
  }

  @Override public void showAllNotesScreen() {
    flow.set(new AllNotesScreen(crmPath));
  }

  @Override public void closeAllNotesScreen() {
    Flows.goBackFrom(flow, AllNotesScreen.class);
  }
  // End AllNotesScreen.Runner

  // CreateNoteScreen.Runner
  @Override public Contact getContactForCreateNoteScreen() {
    return contact.getValue();
  }

  @Override public void showCreateNoteScreen() {
    flow.set(new CreateNoteScreen(crmPath));
  }

  @Override public void closeCreateNoteScreen() {
    // Cancelling discards any reminder picked for the new note.
    reminder = null;
    Flows.goBackFrom(flow, CreateNoteScreen.class);
  }

  @Override public void closeCreateNoteScreen(Contact updatedContact) {
    reminder = null;
    Flows.goBackFrom(flow, CreateNoteScreen.class);

    // The screen supplies the already updated contact, so it is published directly without a
    // refetch.
    setLoadedContact(updatedContact);
  }
  // End CreateNoteScreen.Runner

  @Override public void showAllFrequentItemsScreen() {
    flow.set(new AllFrequentItemsScreen(crmPath));
  }

  @Override public void showAllPastAppointmentsScreen() {
    flow.set(new AllAppointmentsScreen(crmPath, PAST));
  }

  @Override
  public void showAllUpcomingAppointmentsScreen() {
    flow.set(new AllAppointmentsScreen(crmPath, UPCOMING));
  }

  // AllFrequentItemsScreen.Runner
  @Override public void closeAllFrequentItemsScreen() {
    Flows.goBackFrom(flow, AllFrequentItemsScreen.class);
  }

  @Override public Contact getContactForAllFrequentItemsScreen() {
    return contact.getValue();
  }

  @Override public void showLoyaltySectionDropDown() {
    flow.set(new LoyaltySectionBottomDialogScreen(crmPath));
  }

  @Override public void viewExpiringPoints() {
    flow.set(new ExpiringPointsScreen(crmPath));
  }

  @Override public boolean canViewExpiringPoints() {
    // Requires both the expiring-points feature and a configured expiration policy.
    return features.isEnabled(LOYALTY_EXPIRE_POINTS) && loyaltySettings.getExpirationPolicy()
        != null;
  }

  @Override public void showDeleteLoyaltyAccount() {
    flow.set(new DeleteLoyaltyAccountConfirmationScreen(crmPath));
  }

  @Override public void deleteLoyaltyAccount() {
    Flows.goBackPastAndAdd(flow, new DeletingLoyaltyAccountScreen(crmPath),
        DeleteLoyaltyAccountConfirmationScreen.class);
  }

  @Override public void cancelDeleteLoyaltyAccount() {
    Flows.goBackPast(flow, DeleteLoyaltyAccountConfirmationScreen.class);
  }

  @Override public String getLoyaltyAccountToken() {
    // Requires a loyalty status whose account is set; before a load, or for a contact with no
    // account, this dereference fails.
    return loyaltyStatus.getValue().loyalty_account.loyalty_account_token;
  }

  @Override public void onDeletingLoyaltyAccountSuccess() {
    // Reloads loyalty status so the profile no longer shows the deleted account.
    requestGetLoyaltyStatus();
  }

  @Override public void closeDeletingLoyaltyAccountScreen() {
    Flows.goBackFrom(flow, DeletingLoyaltyAccountScreen.class);
  }

  // TransferringLoyaltyAccountScreen.Runner
  @Override public String getLoyaltyAccountPhoneNumber() {
    return getFormattedLoyaltyPhoneNumber();
  }

  @Override public String getSourceLoyaltyAccountToken() {
    // The source comes from the scope key, set when this scope was opened to receive a transfer.
    return getLoyaltyTokenForContact(crmPath.maybeSourceContactToTransferFrom);
  }

  @Override public String transferLoyaltyTargetContactToken() {
    // The target is the scope key's contact, not the loaded contact relay.
    return crmPath.contact.contact_token;
  }

  @Override public void transferLoyaltyAccount() {
    Flows.goBackPastAndAdd(flow, new TransferringLoyaltyAccountScreen(crmPath), ChooseCustomerScreen.class);
  }

  @Override public void closeTransferringLoyaltyAccountScreen(boolean transferComplete) {
    // When the transfer did not complete, no navigation happens here.
    if (transferComplete) {
      // In add-customer-to-sale scopes the history is edited in one REPLACE step. It pops the
      // transferring screen, the customer card and the chooser, plus a second customer card for
      // the split-ticket types.
      if (CrmScopeTypeKt.inAddCustomerToSale(crmPath.type)) {
        // Edit the history directly to skip past all of the transfer screens at once.
        Flows.editHistory(flow, REPLACE, historyBuilder -> {
          // On the top of all this, return from the TransferringLoyaltyAccountScreen.
          Histories.popLastScreen(historyBuilder, TransferringLoyaltyAccountScreen.class);
          // Dismiss this dialog, too.
          Histories.popLastScreen(historyBuilder, ViewCustomerCardScreen.class);

          // Clean up the ChooseCustomerScreen in the middle, too.
          Histories.popLastScreen(historyBuilder, ChooseCustomerScreen.class);

          // If we came from a split ticket within a sale, dismiss another such dialog.
          if (crmPath.type == CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET
              || crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET) {
            // Split-ticket scopes have one more customer card on the stack, so it is popped too.
            Histories.popLastScreen(historyBuilder, ViewCustomerCardScreen.class);
          }

          return historyBuilder;
        });

      } else {
        // Outside sale scopes, goBackPast unwinds through the listed screen classes.
        Flows.goBackPast(flow,
            TransferringLoyaltyAccountScreen.class,
            ViewCustomerCardScreen.class,
            ChooseCustomerScreen.class,
            ViewCustomerDetailScreen.class);
      }

    }
  }

  @Override public void showTransferLoyaltyAccount(Contact source, Contact destination) {
  }

  @Override public void showChooseContactForTransfer() {
    // The chooser's result returns through chooseCustomerFlow.getResults in onEnterScope, tagged
    // TRANSFER_LOYALTY.
    flow.set(
        start(crmPath, TRANSFER_LOYALTY, R.string.crm_loyalty_transfer_account_overflow, null,
        null, false, true));
  }

  @Override public boolean isForTransferringLoyalty() {
    // Non-null only in scopes opened with a source contact to transfer from.
    return crmPath.maybeSourceContactToTransferFrom != null;
  }
  // End TransferringLoyaltyAccountScreen.Runner

  @Override public void showSendLoyaltyStatusScreen() {
    flow.set(new ConfirmSendLoyaltyStatusDialogScreen(crmPath));
  }

  @Override public String getConfirmSendLoyaltyStatusCopy() {
    // The first phone mapping's formatted number fills the phone placeholder, or an empty string
    // when there is none.
    String phoneNumber = getFormattedLoyaltyPhoneNumber();
    return Phrase.from(res.getString(R.string.crm_loyalty_program_section_send_status_body))
        .put("phone", phoneNumber)
        .format()
        .toString();
  }

  @Override public void confirmSendLoyaltyStatus() {
    // Queues at most one status task, for the first TYPE_PHONE mapping, using that mapping's id as
    // phone token and the current employee's token. If no mapping is a phone, nothing is queued.
    for (LoyaltyAccountMapping mapping : loyaltyStatus.getValue().loyalty_account.mappings) {
      if (mapping.type == LoyaltyAccountMapping.Type.TYPE_PHONE) {
        retrofitQueue.add(new SendBuyerLoyaltyStatusTask.Builder().phoneToken(mapping.id)
            .employeeToken(employeeManagement.getCurrentEmployeeToken())
            .build());
        break;
      }
    }
  }

  @Override public void enterAdjustPointsFlow() {
    permissionGatekeeper.runWhenAccessGranted(UPDATE_LOYALTY, new When() {
      @Override public void success() {
        // The loyalty status is read when access is granted, so it is the latest cached response
        // at that moment.
        adjustPointsWorkflow.showFirstScreen(loyaltyStatus.getValue());
      }
    });
  }

  // AddCouponScreen.Runner
  @Override
  public void showAddCouponScreen() {
    showAddCouponScreen(null);
  }

  @Override
  public void showAddCouponScreen(String message) {
    // Stored before the screen is pushed, so getMessageForSendMessageScreen returns it; the
    // no-argument overload stores null.
    sendMessageScreenMessage = message;
    flow.set(new AddCouponScreen(crmPath));
  }

  @Override
  public void closeAddCouponScreen(Discount discount) {
    Flows.goBackFrom(flow, AddCouponScreen.class);
  }
  // End AddCouponScreen.Runner

  @Override public void showManageCouponsAndRewardsScreen() {
    permissionGatekeeper.runWhenAccessGranted(UPDATE_LOYALTY, new When() {
      @Override public void success() {
        // As with adjusting points, access is checked first and the cached loyalty status is read
        // only on success.
        manageCouponWorkflow.showFirstScreen(loyaltyStatus.getValue());
      }
    });
  }

  // ConversationCardScreen.Runner
  @Override public String getConversationTokenForConversationScreen() {
    return tokenForConversationScreen;
  }

  @Override public void showConversationScreen(String token) {
    // Stored before the screen is pushed and cleared when it closes, so a later conversation
    // screen never sees an old token.
    tokenForConversationScreen = token;
    flow.set(new ConversationCardScreen(crmPath));
  }

  @Override public void closeConversationScreen() {
    tokenForConversationScreen = null;
    Flows.goBackFrom(flow, ConversationCardScreen.class);
  }
  // End ConversationCardScreen.Runner

  // SendMessageScreen.Runner
  @Override public String getMessageForSendMessageScreen() {
    return sendMessageScreenMessage;
  }

  @Override public void showSendMessageScreen() {
    flow.set(new SendMessageScreen(crmPath));
  }

  @Override public Contact getContactForSendMessageScreen() {
    return contact.getValue();
  }
  // End SendMessageScreen.Runner

  // ReminderScreen.Runner
  @Override
  public Reminder getReminder() {
    return reminder;
  }

  @Override
  public void showReminderScreen(Reminder reminder) {
    // Stored before the screen is pushed, so getReminder returns it to the reminder screen.
    this.reminder = reminder;
    flow.set(new ReminderScreen(crmPath));
  }

  @Override
  public void closeReminderScreen() {
    Flows.goBackFrom(flow, ReminderScreen.class);
  }

  @Override
  public void closeReminderScreen(Reminder reminder) {
    if (noteForViewNoteScreen != null) {
      // Keep the note being viewed in sync with the new reminder. The note is not saved here.
      noteForViewNoteScreen = noteForViewNoteScreen.newBuilder().reminder(reminder).build();
    }
    // Also stored so the note screens see the chosen reminder; closing the note screens clears it
    // again.
    this.reminder = reminder;
    Flows.goBackFrom(flow, ReminderScreen.class);
  }
  // End ReminderScreen.Runner

  @Override public void showBillHistoryScreen(BillHistory billHistory) {
    billHistoryWorkflow.showFirstScreen(crmPath, false, billHistory);
  }

  @Override public void showBillHistoryScreen(String billId, String tenderToken) {
    billHistoryWorkflow.showFirstScreen(crmPath, false, billId, tenderToken);
  }

  // region UpdateLoyaltyPhoneScreen
  @Override public void showUpdateLoyaltyPhoneScreen() {
    permissionGatekeeper.runWhenAccessGranted(UPDATE_LOYALTY, new When() {
      @Override public void success() {
        flow.set(new UpdateLoyaltyPhoneScreen(crmPath));
      }
    });
  }

  @Override public void closeUpdateLoyaltyPhoneScreen() {
    Flows.goBackFrom(flow, UpdateLoyaltyPhoneScreen.class);
    // Reloads loyalty status after leaving, so the saved phone shows. Both save paths call this on
    // success without a conflict.
    requestGetLoyaltyStatus();
  }

  @Override public void saveLoyaltyPhone(String phone) {
    // Creating a new phone and updating an existing phone use different calls, and they
    // report conflicts differently.
    LoyaltyAccountMapping mapping = new LoyaltyAccountMapping.Builder()
        .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
        .raw_id(phone)
        .build();
    // With no loyalty account, a new account is created with the phone mapping for the loaded
    // contact, and conflicts come back inside a successful response. With an account, the first
    // mapping is updated, and conflicts arrive on the failure path.
    if (!LoyaltyServiceHelper.hasLoyaltyAccount(loyaltyStatus.getValue())) {
      toV1Single(loyalty.createLoyaltyAccount(mapping, contactToken())) // New phone
          .toObservable()
          .doOnSubscribe(() -> saveLoyaltyPhoneInProgress.call(true))
          .doOnTerminate(() -> saveLoyaltyPhoneInProgress.call(false))
          .subscribe(outcome -> outcome.handle(
              response -> {
                // Only the first conflicting contact is kept, and the typed phone becomes the
                // conflicting number.
                if (!response.conflicting_contacts.isEmpty()) {
                  conflictingLoyaltyContact = response.conflicting_contacts.get(0);
                  conflictingLoyaltyPhoneNumber = phone;
                  showUpdateLoyaltyPhoneConflictDialog(conflictingLoyaltyPhoneNumber, conflictingLoyaltyContact);
                } else {
                  closeUpdateLoyaltyPhoneScreen();
                }
                // The error flag is cleared on every success, including one that reported a
                // conflict.
                updateLoyaltyPhoneError.call(false);
              },
              failure -> updateLoyaltyPhoneError.call(true)));
    } else {
      // Updates the first mapping of the account without checking its type; the account must have
      // at least one mapping.
      String mappingToken = loyaltyStatus.getValue().loyalty_account.mappings.get(0)
          .loyalty_account_mapping_token;

      // Existing Phone
      toV1Single(loyalty.updateLoyaltyAccountMappings(mappingToken, mapping)) // Phone update
          .toObservable()
          .doOnSubscribe(() -> saveLoyaltyPhoneInProgress.call(true))
          .doOnTerminate(() -> saveLoyaltyPhoneInProgress.call(false))
          .subscribe(
              outcome -> outcome.handle(
              response -> {
                // No conflict detected, close.
                closeUpdateLoyaltyPhoneScreen();
                updateLoyaltyPhoneError.call(false);
              },
              failure -> {
                // A failure counts as a conflict only when it carries a response with conflicting
                // contacts. The number then comes from the first error's raw_value, so that list
                // must be non-empty.
                UpdateLoyaltyAccountMappingResponse response = outcome.getOkayResponse();
                if (response != null && !response.conflicting_contacts.isEmpty()) {
                  conflictingLoyaltyContact = response.conflicting_contacts.get(0);
                  conflictingLoyaltyPhoneNumber = response.errors.get(0).raw_value;
                  showUpdateLoyaltyPhoneConflictDialog(conflictingLoyaltyPhoneNumber, conflictingLoyaltyContact);
                  updateLoyaltyPhoneError.call(false);
                } else {
                  // Any other failure raises the error flag and leaves the phone screen open.
                  updateLoyaltyPhoneError.call(true);
                }
              }
          ));
    }
  }

  @Override public Observable<Boolean> saveLoyaltyPhoneInProgress() {
    // distinctUntilChanged suppresses repeats, for example several falses in a row.
    return saveLoyaltyPhoneInProgress.distinctUntilChanged();
  }

  @Override public Observable<Boolean> onUpdateLoyaltyError() {
    return updateLoyaltyPhoneError.distinctUntilChanged();
  }

  @Override public Observable<LoyaltyAccountMapping> getLoyaltyAccountMapping() {
    // A status without an account maps to the empty mapping; otherwise the first mapping is
    // returned without a type check.
    return loyaltyStatus.map(loyaltyStatus ->
        loyaltyStatus.loyalty_account == null ? EMPTY_LOYALTY_ACCOUNT_MAPPING : loyaltyStatus.loyalty_account.mappings.get(0));
  }
  // endregion UpdateLoyaltyPhoneScreen

  // region updateLoyaltyPhoneConflictScreen
  @Override public void showUpdateLoyaltyPhoneConflictDialog(String conflictingPhoneNumber, Contact conflictingContact) {
    conflictingLoyaltyPhoneNumber = conflictingPhoneNumber;
    conflictingLoyaltyContact = conflictingContact;
    // Goes back past the phone screen and adds the conflict dialog with REPLACE direction, storing
    // the number and contact first for the dialog's getters.
    Flows.goBackPastAndAdd(flow, REPLACE, new UpdateLoyaltyPhoneConflictDialogScreen(crmPath), UpdateLoyaltyPhoneScreen.class);
  }

  @Override public void showLoyaltyMergeProposal() {
    // The merge proposal gets the loaded contact and the stored conflict data. A finished merge
    // comes back through mergeCustomersWorkflow.onResult and becomes the new base contact.
    mergeCustomersWorkflow.showMergeProposalScreen(crmPath, contact.getValue(), conflictingLoyaltyContact, conflictingLoyaltyPhoneNumber);
  }

  @Override public void cancelUpdateLoyaltyPhoneConflictScreen() {
    // Pops both the conflict dialog and the phone screen.
    Flows.goBackPast(flow, UpdateLoyaltyPhoneScreen.class, UpdateLoyaltyPhoneConflictDialogScreen.class);
  }

  @Override public String getConflictingPhoneNumber() {
    // Null maps to an empty string, so the dialog always gets text.
    return conflictingLoyaltyPhoneNumber == null ? "" : conflictingLoyaltyPhoneNumber;
  }
  // end region

  @Override public void rewardTierClicked(RewardTier rewardTier) {
    if (holdsCoupons == null) {
      return; // If this CRM scope doesn't support coupons, there's nothing to do here.
    }

    // Closes the tiers screen first, then marks redemption as busy so the profile reports LOADING
    // until the call settles.
    Flows.goBackPast(flow, SeeAllRewardTiersScreen.class);
    busyWithRedeemRewardTierRpc.call(/* busy? */ true);
    // Drops an earlier redemption still in flight, so its result is not applied.
    redeemRewardTierRpcSubscription.unsubscribe();
    // Redeems against the phone token of the first loyalty_status entry, which must exist. On
    // success the subclass applies the returned coupon together with the loaded contact.
    redeemRewardTierRpcSubscription =
        toV1Single(loyalty.redeemPoints(rewardTier.coupon_definition_token,
            loyaltyStatus.getValue().loyalty_status.get(0).customer_identifier.phone_token,
            null))
            .toObservable()
            .subscribe(redeemRewardTierOutcome -> redeemRewardTierOutcome.handle(
                response -> applyCouponToCartAndAddCustomer(contact.getValue(), response.coupon),
                failure -> busyWithRedeemRewardTierRpc.call(false)));
  }

  /** Applies a coupon of the customer's rewards to the sale; only offered when the scope holds coupons. */
  @Override public void addCouponClicked(Coupon coupon) {
    holdsCoupons.apply(coupon);
  }

  @Override public void removeCouponClicked(Coupon coupon) {
    holdsCoupons.remove(coupon);
  }

  /**
   * Called on redemption success with the loaded contact and the redeemed coupon; each subclass
   * decides how the coupon and customer reach the sale.
   */
  protected abstract void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon);

  @Override public boolean showProfileAttachmentsSection() {
    // All three must hold. The same result also picks which rolodex call fetches the contact.
    return scopeSupportsProfileAttachments()
        && profileAttachmentsVisibility.isEnabled()
        && cameraHelper.isCameraOrGalleryAvailable();
  }

  /**
   * Package-private hook: each concrete runner states whether its scope can show profile
   * attachments.
   */
  abstract boolean scopeSupportsProfileAttachments();

  @Override public boolean showProfileAttachmentsUpload() {
    // Upload additionally requires its feature flag on top of the section being shown.
    return showProfileAttachmentsSection() && features.isEnabled(CRM_USE_PROFILE_ATTACHMENTS_UPLOAD);
  }

  @Override public void seeAllRewardTiersClicked() {
    flow.set(new SeeAllRewardTiersScreen(crmPath));
  }

  @Override
  public void cancelSeeAllRewardTiersScreen() {
    Flows.goBackFrom(flow, SeeAllRewardTiersScreen.class);
  }

  @Override public void showUpdateCustomerV2() {
    permissionGatekeeper.runWhenAccessGranted(
        MANAGE_CUSTOMERS, new When() {
          @Override
          public void success() {
            // Opens the update flow in EDIT mode for the loaded contact. Its result returns
            // through updateCustomerFlow.results in onEnterScope, which publishes the edited
            // contact and edits history.
            flow.set(updateCustomerFlow.getFirstScreen(crmPath, EDIT,
                REQUIRE_AT_LEAST_ONE_FIELD, crmPath.type, contact.getValue()));
          }
        });
  }

  @Override
  public Observable<GetMetricsResponse> getInvoiceMetrics(Contact contact) {
    // Uses the token of the contact passed in, not the loaded contact, with the three queries
    // below.
    return invoiceService.getMetrics(contact.contact_token, getMetricQueries());
  }

  @Override public void setInvoiceLoaderToken(String contactToken) {
    // Sets which contact the paged invoice loader reads for.
    invoicesCustomerLoader.setContactToken(contactToken);
  }

  @Override public List<MetricQuery> getMetricQueries() {
    // Builds a new list on each call with three queries: paid, outstanding and draft money.
    List<MetricQuery> metricQueries = new ArrayList<>();
    metricQueries.add(new MetricQuery.Builder()
            .metric_type(MetricType.PAID_MONEY)
            .build());
    metricQueries.add(new MetricQuery.Builder()
            .metric_type(MetricType.OUTSTANDING_MONEY)
            .build());
    metricQueries.add(new MetricQuery.Builder()
            .metric_type(MetricType.DRAFT_MONEY)
            .build());
    return metricQueries;
  }

  @Override public void showProfileAttachmentsScreen() {
    throw new UnsupportedOperationException();
  }

  @Override public void showUploadFileBottomSheet() {
    throw new UnsupportedOperationException();
  }

  @Override public boolean supportsLoyaltyDirectoryIntegration() {
    return features.isEnabled(CRM_MANAGE_LOYALTY_IN_DIRECTORY);
  }

  @Override public void removeThisCustomer() {
    throw new UnsupportedOperationException();
  }

  @Override public boolean isCustomerAddedToSale(String contactToken) {
    throw new UnsupportedOperationException();
  }

  @Override public boolean canStartNewSaleWithCustomerFromApplet() {
    return false;
  }

  @Override public void newSaleWithCustomerFromApplet() {
    throw new UnsupportedOperationException();
  }

  @Override public boolean isViewCustomerReadOnly() {
    // Read-only mode comes from the scope key, fixed for the life of the scope.
    return crmPath.readOnly;
  }

  @Override public Observable<ScreenData> expiringPointsScreenData() {
    // Each call builds a new request stream for the loaded contact's loyalty token. The stream
    // emits loading data first, then one ScreenData mapped from the response.
    return toV1Single(loyalty.getExpiringPoints(getLoyaltyTokenForContact(contact.getValue()))).toObservable()
        .map(response -> {
          // A success with deadlines shows them with the formatted expiration policy. A success
          // without deadlines shows an empty-state string. Any failure shows an error message
          // naming the plural points term.
          if (response instanceof SuccessOrFailure.HandleSuccess) {
            GetExpiringPointsStatusResponse goodResponse =
                ((SuccessOrFailure.HandleSuccess<GetExpiringPointsStatusResponse>) response)
                .getResponse();

            // For example, two upcoming deadlines give both deadlines plus the policy text, while
            // zero deadlines give the empty list with the empty-state message.
            if (goodResponse.upcoming_deadlines.size() > 0) {
              return new ScreenData(goodResponse.upcoming_deadlines,
                  formatExpirationPolicy(loyaltySettings.getExpirationPolicy(),
                      loyaltySettings.pointsTerms().getPlural(), res),
                  false, null);
            } else {
              return new ScreenData(goodResponse.upcoming_deadlines,
                  res.getString(R.string.crm_loyalty_program_section_view_expiring_points_empty),
                  false, null);
            }
          } else {
            String errorMessage = res.phrase(
                R.string.crm_loyalty_program_section_view_expiring_points_error)
                .put("points_terminology", loyaltySettings.pointsTerms().getPlural())
                .format().toString();
            return ScreenData.forError(errorMessage);
          }
        })
        .startWith(ScreenData.forLoading());
  }

  @Override public void closeExpiringPointsScreen() {
    Flows.goBackFrom(flow, ExpiringPointsScreen.class);
  }

  private String getFormattedLoyaltyPhoneNumber() {
    // Returns the first TYPE_PHONE mapping's raw id formatted by the phone helper, or an empty
    // string when no mapping is a phone; requires a loyalty account.
    for (LoyaltyAccountMapping mapping : loyaltyStatus.getValue().loyalty_account.mappings) {
      if (mapping.type == LoyaltyAccountMapping.Type.TYPE_PHONE) {
        return phoneHelper.format(mapping.raw_id);
      }
    }
    return "";
  }

  /**
   * Shared by contact and loyalty loading. UNINITIALIZED before the first request, LOADING while a
   * fetch is subscribed, then VALID or ERROR.
   */
  public enum ContactLoadingState {
    UNINITIALIZED,
    LOADING,
    VALID,
    ERROR
  }
}
