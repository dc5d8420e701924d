/*
 * Builds the Dagger object graph for this main activity. It combines the shared main-activity
 * modules with checkout, buyer flow, tender, CRM, card reader dipping and payment workflow
 * modules. The nested Module binds most other features to no-op, not-supported or empty
 * implementations. The few real bindings serve checkout requests, transactions, the reader message
 * bar and logout on session expiry. The extended ParentComponent interfaces let child scopes, such
 * as R12 pairing, pairing help, buyer, tender, CRM card-on-file, buyer flow workflow and the
 * reader message bar view, create their own subcomponents from this one.
 */
package com.squareup.ui.main;

import com.squareup.account.SessionExpiredListener;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.NoApiAddCardOnFileController;
import com.squareup.api.NoApiReaderSettingsController;
import com.squareup.api.RealApiRequestController;
import com.squareup.api.RealApiTransactionController;
import com.squareup.applet.Applets;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.appointmentsapi.NoAppointmentLinkingHandler;
import com.squareup.bankaccount.BankAccountSettings;
import com.squareup.bankaccount.InstantDepositAnalytics;
import com.squareup.bankaccount.NoBankAccountSettings;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.cardreader.dipper.CardReaderUIDipperModule;
import com.squareup.checkoutflow.CheckoutflowModule;
import com.squareup.container.AdditionalContainerLayerSetup;
import com.squareup.checkoutflow.emoney.EmoneyWorkflowModule;
import com.squareup.checkoutflow.installments.InstallmentsNoOpModule;
import com.squareup.crm.CrmModule;
import com.squareup.crm.RolodexLoaders;
import com.squareup.dagger.SingleInMainActivity;
import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.invoicesappletapi.NewInvoiceFeaturesTutorialRunner;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.messagebar.ReaderMessageBarView;
import com.squareup.messagebar.RealReaderMessageBar;
import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.opentickets.TicketsSweeperManager;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.orderentry.NoOrderEntryAppletModule;
import com.squareup.permissions.PermissionGatekeeperScope;
import com.squareup.permissions.ui.LockScreenMonitor;
import com.squareup.register.tutorial.InvoiceTutorialRunner;
import com.squareup.register.tutorial.RegisterTutorial;
import com.squareup.register.tutorial.TutorialApi;
import com.squareup.register.tutorial.TutorialScreenEmitter;
import com.squareup.sdk.reader.authorization.ReaderSdkLogoutListener;
import com.squareup.separatedprintouts.api.NoSeparatedPrintoutsWorkflowModule;
import com.squareup.sku.DuplicateSkuResultController;
import com.squareup.tenderpayment.PosPaymentWorkflowModule;
import com.squareup.tenderpayment.invoices.NoInvoiceTenderSettingModule;
import com.squareup.tmn.TmnModule;
import com.squareup.tutorialv2.NoTutorialV2Module;
import com.squareup.tutorialv2.TutorialCreator;
import com.squareup.tutorialv2.api.TutorialCoordinator;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.activity.ActivityAppletGateway;
import com.squareup.ui.activity.ActivityAppletStarter;
import com.squareup.ui.activity.ActivitySearchPaymentStarter;
import com.squareup.ui.activity.CardPresentRefundFactory;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.buyer.BuyerFlowModule;
import com.squareup.ui.buyer.BuyerScopeComponent;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled;
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor;
import com.squareup.ui.crm.emv.PosCofDippedCardInfoProcessor;
import com.squareup.ui.crm.flow.UpdateCustomerModule;
import com.squareup.ui.help.HelpBadge;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.ui.main.errors.GoBackAfterWarning;
import com.squareup.ui.main.errors.ReaderSdkGoBackAfterWarning;
import com.squareup.ui.settings.SettingsAppletGateway;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkPairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen;
import com.squareup.ui.tender.TenderPaymentLegacyModule;
import com.squareup.ui.tender.TenderScope;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.x2.NoSquareDeviceMainActivityModule;
import com.squareup.x2.NoX2MonitorWorkflowRunnerModule;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.multibindings.IntoSet;

import java.util.Collections;
import java.util.List;

import shadow.mortar.Scoped;

@PermissionGatekeeperScope
@SingleInMainActivity
@Subcomponent(modules = {
    BlankHomeScreenModule.class,
    ReaderSdkMainActivityComponent.Module.class,
    CommonMainActivityModule.class,
    EmoneyWorkflowModule.class,
    NoSquareDeviceMainActivityModule.class,
    NoX2MonitorWorkflowRunnerModule.class,
    PosMainWorkflowModule.class,
    PosPaymentWorkflowModule.class,
    NoReaderTutorialModule.class,
    NoAppletDrawerRootViewModule.class,
    BuyerFlowModule.class,
    NoSeparatedPrintoutsWorkflowModule.class,
    NoInvoiceTenderSettingModule.class,
    NoOrderEntryAppletModule.class,
    MaybeContactAddressBookEnabled.NoContactAddressBookModule.class,
    TenderPaymentLegacyModule.class,
    CheckoutflowModule.class,
    UpdateCustomerModule.class,
    InstallmentsNoOpModule.class,
    CardReaderUIDipperModule.class,
    NoTutorialV2Module.class,
    TmnModule.class,
    CrmModule.class,
    RolodexLoaders.GroupLoaderModule.class,
    RolodexLoaders.MerchantLoaderModule.class
})
public interface ReaderSdkMainActivityComponent
    extends ReaderSdkR12PairingScreen.ParentComponent, ReaderSdkPairingHelpScreen.ParentComponent,
    CommonMainActivityComponent, BuyerScopeComponent.ParentComponent,
    CrmScopeApiCardOnFileParentComponent, BuyerFlowWorkflowRunner.ParentComponent,
    TenderScope.ParentComponent, ReaderMessageBarView.Component {
  // An abstract class can hold both @Binds methods and static @Provides methods. Dagger never
  // needs an instance of it.
  @dagger.Module
  abstract class Module {
    /**
     * Incoming intents are parsed by ReaderSdkIntentParser, both for go-back checks and for
     * building the next history.
     */
    @Binds abstract IntentParser bindIntentParser(ReaderSdkIntentParser parser);

    @Binds
    abstract AppointmentLinkingHandler provideAppointmentLinkingHandler(
        NoAppointmentLinkingHandler handler);

    @Binds
    abstract InvoiceTutorialRunner noInvoiceTutorialApi(
        InvoiceTutorialRunner.NoInvoiceTutorialRunner runner);

    @Binds
    abstract TutorialCoordinator noTutorialCoordinator(
        TutorialCoordinator.NoOp coordinator);

    @Binds
    abstract TutorialApi noTutorialApi(
        TutorialApi.NoOpTutorialApi api);

    @Binds
    abstract ReaderMessageBar readerMessageBar(RealReaderMessageBar readerMessageBar);

    /**
     * The main container's redirect pipeline is decorated by the ReaderSdk-specific decorator
     * instead of a shared one.
     */
    @Binds
    abstract MainActivityContainer.RedirectPipelineDecorator bindRedirectPipelineDecorator(
        ReaderSdkRedirectPipelineDecorator decorator);

    /**
     * The help badge, bank account settings and tutorial screen emitter all resolve to
     * implementations that do nothing.
     */
    @Binds
    abstract HelpBadge noHelpBadge(HelpBadge.NoHelpBadge helpBadge);

    @Binds
    abstract BankAccountSettings noBankAccountSettings(NoBankAccountSettings settings);

    @Binds
    abstract TutorialScreenEmitter noOpEmitter(
        TutorialScreenEmitter.NoOpTutorialScreenEmitter emitter);

    /**
     * The lock screen, duplicate-SKU, settings, exchanges, activity, refund, search and items
     * entry points all resolve to No* implementations.
     */
    @Binds
    abstract LockScreenMonitor lockScreenMonitor(
        LockScreenMonitor.NoLockScreenMonitor noLockScreenMonitor);

    @Binds
    abstract DuplicateSkuResultController noDuplicateSkuResultController(
        DuplicateSkuResultController.NoDuplicateSkuResultController noop);

    @Binds
    abstract SettingsAppletGateway noSettingsAppletGateway(
        SettingsAppletGateway.NoSettingsAppletGateway gateway);

    @Binds
    abstract ExchangesHost bindExchangesHost(ExchangesHost.NoExchangesHost exchangesHost);

    @Binds
    abstract ActivityAppletGateway noActivityAppletGateway(
        ActivityAppletGateway.NoActivityAppletGateway gateway);

    @Binds
    abstract CardPresentRefundFactory noCardPresentRefundFactory(
        CardPresentRefundFactory.NoCardPresentRefundFactory factory);

    @Binds
    abstract ActivitySearchPaymentStarter noActivitySearchPaymentStarter(
        ActivitySearchPaymentStarter.NoActivitySearchPaymentStarter starter);

    @Binds
    abstract ItemsAppletGateway noItemsAppletScreenGateway(
        ItemsAppletGateway.NoItemsAppletGateway gateway);

    @Binds
    abstract EditItemGateway noEditItemGateway(
        EditItemGateway.NoEditItemGateway gateway);

    /**
     * The main workflow runner locates its parent scope through the ReaderSdk finder.
     */
    @Binds
    abstract PosMainWorkflowRunner.ParentScopeFinder bindPosMainWorkflowParentScopeFinder(
        ReaderSdkMainWorkflowParentScopeFinder finder);

    /**
     * Session expiry is routed to ReaderSdkLogoutListener. The same type is also added to the
     * Scoped set at the end of this module.
     */
    @Binds abstract SessionExpiredListener sessionExpiredListener(
        ReaderSdkLogoutListener readerSdkLogoutListener);

    /** The main activity serves the checkout requests of the reader SDK's checkout manager. */
    @Binds abstract ApiRequestController apiRequestController(
        RealApiRequestController controller);

    /**
     * Transactions are handled by the real controller, paired with the real request controller
     * above.
     */
    @Binds abstract ApiTransactionController apiTransactionController(
        RealApiTransactionController controller);

    /** Reader settings and store-card requests are served by other activities. */
    @Binds abstract ApiReaderSettingsController noApiReaderSettingsController(
        NoApiReaderSettingsController controller);

    /**
     * Card-on-file requests resolve to the No controller, like the reader settings requests.
     */
    @Binds abstract ApiAddCardOnFileController noApiAddCardOnFileController(
        NoApiAddCardOnFileController controller);

    /**
     * The go-back-after-warning and dipped-card-on-file processing bindings are real
     * implementations, not no-ops.
     */
    @Binds abstract GoBackAfterWarning goBackAfterWarning(
        ReaderSdkGoBackAfterWarning goBackAfterWarningImpl);

    @Binds abstract CofDippedCardInfoProcessor cofDippedCardInfoProcessor(
        PosCofDippedCardInfoProcessor cofDippedCardInfoProcessor);

    /**
     * Print error popups are bound to a NoOp binder.
     */
    @Binds abstract PrintErrorPopupViewBinder bindPrintErrorPopupViewBinder(
        PrintErrorPopupViewBinder.NoOp popupViewBinder);

    @Binds
    abstract InstantDepositAnalytics noInstantDepositAnalytics(
        InstantDepositAnalytics.NoInstantDepositAnalytics api);

    /**
     * MainActivity still calls takeView and dropView on the camera helper, which this no-op
     * accepts.
     */
    @Binds
    abstract MaybeCameraHelper bindCameraHelper(MaybeCameraHelper.NoOp noOp);

    /**
     * The jail keeper resolves to its No implementation.
     */
    @Binds abstract JailKeeper noJailKeeper(JailKeeper.NoJailKeeper jailKeeper);

    /** No contactless field is run: no reader is ever ready for taps. */
    @Binds abstract NfcProcessor noNfcProcessor(NfcProcessor.NoOp nfcProcessor);

    /** The main container adds no layers to the standard ones. */
    @Provides static AdditionalContainerLayerSetup provideAdditionalContainerLayerSetup() {
      return AdditionalContainerLayerSetup.None.INSTANCE;
    }

    /**
     * No applets are offered, so there is no applet list to show.
     */
    @Provides static Applets provideApplets() {
      return Applets.NoApplets.INSTANCE;
    }

    /**
     * Each empty list makes its consumers iterate over nothing rather than receive null, for both
     * tutorial creators and deep link handlers.
     */
    @Provides static List<TutorialCreator> provideTutorialCreators() {
      return Collections.emptyList();
    }

    @Provides static List<DeepLinkHandler> provideDeepLinkHandlers() {
      return Collections.emptyList();
    }

    /**
     * Activity applet starting, instant deposit and the invoice runners are all given their
     * NOT_SUPPORTED or NotSupported constants.
     */
    @Provides static ActivityAppletStarter provideActivityAppletStarter() {
      return ActivityAppletStarter.NotSupported.INSTANCE;
    }

    @Provides static InstantDepositRunner provideInstantDepositRunner() {
      return InstantDepositRunner.NOT_SUPPORTED_2;
    }

    @Provides static InvoicesAppletRunner provideInvoicesAppletRunner() {
      return InvoicesAppletRunner.NOT_SUPPORTED;
    }

    @Provides static NewInvoiceFeaturesTutorialRunner provideNewInvoiceFeaturesTutorialRunner() {
      return NewInvoiceFeaturesTutorialRunner.NOT_SUPPORTED;
    }

    @Provides static EditInvoiceInTenderRunner editInvoiceInTenderRunner() {
      return EditInvoiceInTenderRunner.NOT_SUPPORTED;
    }

    /**
     * No register tutorials are registered, so this list is empty as well.
     */
    @Provides static List<RegisterTutorial> registerTutorials() {
      return Collections.emptyList();
    }

    /**
     * This provider has no scope, so each injection gets a new NoOp diverter. The same holds for
     * the tickets sweeper manager and onboarding runner below.
     */
    @Provides static OnboardingDiverter noDivertToOnboarding() {
      return new OnboardingDiverter.NoOp();
    }

    /**
     * The unsynced open tickets spinner resolves to a shared NoOp instance.
     */
    @Provides static UnsyncedOpenTicketsSpinner providesOpenTicketsSpinner() {
      return UnsyncedOpenTicketsSpinner.NoOp.INSTANCE;
    }

    /** The open tickets are kept in memory only (InMemoryTickets), so none is synced. */
    @Provides static TicketsSweeperManager noTicketsSweeperManager() {
      return new TicketsSweeperManager.NoOp();
    }

    @Provides static OnboardingWorkflowRunner noOnboardingWorkflowRunner() {
      return new OnboardingWorkflowRunner.NoOp();
    }

    /**
     * Invoice share URLs go to a no-op launcher. MainActivity still calls takeActivity and
     * dropActivity on it.
     */
    @Provides static InvoiceShareUrlLauncher bindShareUrlLauncher() {
      return InvoiceShareUrlLauncher.NoOp.INSTANCE;
    }

    /**
     * Contributes the logout listener to the multibound Set of Scoped, together with any
     * contributions made by the listed modules.
     */
    @Provides @IntoSet static Scoped provideAdditionalMainActivityScopeServicesAsSet(
        ReaderSdkLogoutListener readerSdkLogoutListener) {
      return readerSdkLogoutListener;
    }
  }
}
