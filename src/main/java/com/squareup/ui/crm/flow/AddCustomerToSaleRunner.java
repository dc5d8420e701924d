/*
 * Drives a CRM scope in which a customer is chosen, created or viewed and then attached to a sale,
 * invoice or appointment, or used for a card save after a transaction, with most choices branching
 * on the scope's path type. On entering the scope it registers three loaders with the Mortar scope
 * and subscribes to results from the add-card-on-file workflow and the update-customer flow, and
 * each result becomes a history edit through Flow. A chosen contact either goes to holdsCustomer
 * or becomes the base contact shown on ViewCustomerCardScreen. The search term survives state
 * saving through the Bundle, while the scroll position and the conflicting loyalty contact live
 * only in memory.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.datafetch.Rx1AbstractLoader;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.BillPayment;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.StandardReceiver;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.LoyaltySettings;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomer3ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsWorkflow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsWorkflow;
import com.squareup.ui.main.PosContainer;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.util.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;

/**
 * A CRM scope runner for the add-customer-to-sale flow, which is now deprecated
 */
@Deprecated
public final class AddCustomerToSaleRunner extends AbstractCrmScopeRunner implements
        ChooseCustomer2ScreenV2.Runner,
        ChooseCustomer3ScreenV2.Runner,
        ChooseCustomerToSaveScreenV2.Runner {

    /**
     * Bundle key under which onSave writes searchTerm and onLoad reads it back.
     */
    private static final String KEY_SEARCH_TERM = "searchTerm";

    /**
     * Also passed to the superclass; kept here for the dismiss, cancel and back calls this runner
     * makes during navigation.
     */
    private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
    /**
     * Receives each newly created contact in customerCreated so that it appears among the recent
     * contacts.
     */
    private final RolodexRecentContactLoader recentContactLoader;
    /**
     * Handed to the choose-customer screens through getContactLoaderForSearch.
     */
    private final RolodexContactLoader contactLoaderForSearch;
    /**
     * Refreshed when the send-message screen closes with a conversation.
     */
    private final RolodexEventLoader eventLoader;

    /**
     * Written by showUpdateLoyaltyPhoneConflictDialog and read by showConflictingContact; it stays
     * null until the dialog has been shown.
     */
    private Contact conflictingLoyaltyContact = null;
    /**
     * Held in memory only and never written to the Bundle, so after the runner is recreated it
     * starts again at 0.
     */
    private int contactListScrollPosition;
    /**
     * null means no term has been entered; getSearchTerm turns that into an empty string for
     * callers.
     */
    private String searchTerm = null;

    /**
     * Nearly every collaborator goes straight to AbstractCrmScopeRunner; only the two contact
     * loaders, the event loader and the X2 runner are also stored in this class.
     */
    @Inject public AddCustomerToSaleRunner(
            RolodexContactLoader contactLoaderForSearch,
            RolodexRecentContactLoader recentContactLoader,
            RolodexServiceHelper rolodexServiceHelper,
            LoyaltyServiceHelper loyaltyServiceHelper,
            RolodexEventLoader eventLoader,
            Features features,
            Analytics analytics,
            Flow flow,
            Res res,
            PhoneNumberHelper phoneNumberHelper,
            RetrofitQueue queue,
            EmployeeManagement employeeManagement,
            PermissionGatekeeper permissionGatekeeper,
            AccountStatusSettings accountStatusSettings,
            OnboardingDiverter onboardingDiverter,
            MaybeX2SellerScreenRunner x2SellerScreenRunner, BillHistoryWorkflow billHistoryWorkflow,
            AddCardOnFileWorkflow addCardOnFileWorkflow,
            ManageCouponsAndRewardsWorkflow manageCouponsAndRewardsWorkflow,
            ViewCustomerConfiguration viewCustomerConfiguration,
            InvoicesCustomerLoader invoicesCustomerLoader,
            ClientInvoiceServiceHelper invoiceServiceHelper,
            MergeCustomersWorkflow mergeCustomersWorkflow,
            AppointmentLinkingHandler appointmentHandler,
            PosContainer container,
            UpdateCustomerFlow updateCustomerFlow,
            AdjustPointsWorkflow adjustPointsWorkflow,
            LoyaltySettings loyaltySettings,
            StandardReceiver standardReceiver,
            ProfileAttachmentsVisibility profileAttachmentsVisibility,
            MaybeCameraHelper cameraHelper,
            ChooseCustomerFlow chooseCustomerFlow) {
        super(rolodexServiceHelper, loyaltyServiceHelper, features,
                analytics, flow, res, phoneNumberHelper, queue, employeeManagement,
                permissionGatekeeper, billHistoryWorkflow, invoiceServiceHelper,
                manageCouponsAndRewardsWorkflow, addCardOnFileWorkflow, mergeCustomersWorkflow,
                accountStatusSettings, onboardingDiverter,
                viewCustomerConfiguration,
                invoicesCustomerLoader,
                x2SellerScreenRunner,
                appointmentHandler,
                container,
                updateCustomerFlow,
                adjustPointsWorkflow,
                standardReceiver,
                loyaltySettings,
                profileAttachmentsVisibility,
                cameraHelper,
                chooseCustomerFlow);

        this.contactLoaderForSearch = contactLoaderForSearch;
        this.recentContactLoader = recentContactLoader;
        this.eventLoader = eventLoader;
        this.x2SellerScreenRunner = x2SellerScreenRunner;
    }

    /**
     * Registering the loaders ties their lifecycle to this scope, and each subscription is
     * unsubscribed when the scope exits, so results stop reaching the runner once it is gone.
     */
    @Override public void onEnterScope(MortarScope scope) {
        super.onEnterScope(scope);

        scope.register(contactLoaderForSearch);
        scope.register(recentContactLoader);
        scope.register(eventLoader);

        // The card result handler is chosen once, on entry, from the path type: both save-card
        // paths finish in saveCardPostTransactionResult and every other path finishes in
        // addCardOnResult.
        Observable<AddCardOnFileWorkflowResult> addCardResult = addCardOnFileWorkflow.onResult();
        Action1<AddCardOnFileWorkflowResult> onAddCardResult;
        if (getPathType() == CrmScopeType.SAVE_CARD_POST_TRANSACTION
                || getPathType() == CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION) {
            onAddCardResult = result -> saveCardPostTransactionResult(result);
        } else {
            onAddCardResult = result -> addCardOnResult(result);
        }
        MortarScopes.unsubscribeOnExit(scope, addCardResult.subscribe(onAddCardResult));

        // Only CREATE results from the update-customer flow are handled; results of any other type
        // are filtered out.
        MortarScopes.unsubscribeOnExit(scope,
                updateCustomerFlow
                        .results()
                        .filter(result -> result.getType() == UpdateCustomerFlow.Type.CREATE)
                        .subscribe(result -> customerCreated(result)));

        // On a loyalty-transfer path the contact carried by the path becomes the base contact at
        // once.
        if (isForTransferringLoyalty()) {
            setBaseContact(crmPath.contact);
        }
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // savedInstanceState is null on first creation, and searchTerm then stays null.
        if (savedInstanceState == null) return;

        searchTerm = savedInstanceState.getString(KEY_SEARCH_TERM);
    }

    @Override public void onSave(Bundle outState) {
        super.onSave(outState);
        // A null term is stored as null, and getString hands that null back on restore.
        outState.putString(KEY_SEARCH_TERM, searchTerm);
    }

    @Override public void showCreateCustomerScreen() {
        // Runs only once MANAGE_CUSTOMERS access is granted. Save-card paths start the card
        // workflow with an empty contact. Every other path opens the create flow: invoice paths
        // require first name, last name and email, other paths need at least one field, and the
        // new contact is prefilled from the current search term.
        permissionGatekeeper.runWhenAccessGranted(Permission.MANAGE_CUSTOMERS,
                new PermissionGatekeeper.When() {
                    @Override public void success() {
                        switch (getPathType()) {
                            case SAVE_CARD_POST_TRANSACTION:
                            case X2_SAVE_CARD_POST_TRANSACTION:
                                addCardOnFileWorkflow.showFirstScreen(new Contact.Builder().build());
                                break;
                            default:
                                flow.set(updateCustomerFlow.getFirstScreen(crmPath,
                                        UpdateCustomerFlow.Type.CREATE,
                                        CrmScopeTypeKt.isInvoicePath(crmPath.type)
                                                ? UpdateCustomerFlow.ContactValidationType.REQUIRE_FIRST_LAST_EMAIL
                                                : UpdateCustomerFlow.ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD,
                                        crmPath.type,
                                        RolodexProtoHelper.newContactFromSearchTermOrGroup(searchTerm, null)));
                        }
                    }
                });
    }

    /**
     * Creation is offered on every path here; the permission check happens later, in
     * showCreateCustomerScreen.
     */
    @Override public boolean canShowCreateCustomerScreen() {
        return true;
    }

    /**
     * Profile attachments are not offered in this scope.
     */
    @Override boolean scopeSupportsProfileAttachments() {
        return false;
    }

    /**
     * Closes the chooser when nothing was selected. Each path type either pops the chooser class
     * it uses or only notifies the X2 runner: X2 save card cancels the save, and X2
     * post-transaction add-to-sale only dismisses. Any path type not listed throws
     * IllegalArgumentException.
     */
    @Override public void closeChooseCustomerScreen() {
        switch (getPathType()) {
            case SAVE_CARD_POST_TRANSACTION:
                x2SellerScreenRunner.dismissSaveCustomer();
                Flows.goBackFrom(flow, ChooseCustomerToSaveScreenV2.class);
                break;
            case X2_SAVE_CARD_POST_TRANSACTION:
                x2SellerScreenRunner.cancelSaveCard();
                break;
            case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
            case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
            case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
                x2SellerScreenRunner.dismissSaveCustomer();
                Flows.goBackFrom(flow, ChooseCustomer2ScreenV2.class);
                break;
            case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
                x2SellerScreenRunner.dismissSaveCustomer();
                break;
            case ADD_CUSTOMER_TO_APPOINTMENT:
            case ADD_CUSTOMER_TO_INVOICE:
                x2SellerScreenRunner.dismissSaveCustomer();
                Flows.goBackFrom(flow, ChooseCustomer3ScreenV2.class);
                break;
            default:
                throw new IllegalArgumentException("Invalid path type");
        }
    }

    /**
     * Save-card paths continue into the card-on-file workflow with the chosen contact. Invoice and
     * appointment paths give the contact to holdsCustomer and pop ChooseCustomer3ScreenV2. Any
     * other path opens the customer card with the contact as its base.
     */
    @Override public void closeChooseCustomerScreen(Contact selectedContact) {
        switch (getPathType()) {
            case SAVE_CARD_POST_TRANSACTION:
            case X2_SAVE_CARD_POST_TRANSACTION:
                addCardOnFileWorkflow.showFirstScreen(selectedContact);
                break;
            case ADD_CUSTOMER_TO_INVOICE:
            case ADD_CUSTOMER_TO_APPOINTMENT:
                x2SellerScreenRunner.dismissSaveCustomer();
                holdsCustomer.setCustomer(selectedContact, null, null);
                Flows.goBackFrom(flow, ChooseCustomer3ScreenV2.class);
                break;
            default:
                flow.set(new ViewCustomerCardScreen(crmPath));
                setBaseContact(selectedContact);
                break;
        }

    }

    /**
     * A null contact means the flow produced no customer, so history is only rewound through the
     * result's function. On invoice paths the contact is attached and the X2 dismissal is sent. On
     * all other paths the contact becomes the base contact and its card is shown.
     */
    private void customerCreated(UpdateCustomerFlow.Result result) {
        if (result.getContact() == null) {
            Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc());
        } else if (CrmScopeTypeKt.isInvoicePath(getPathType())) {
            x2SellerScreenRunner.dismissSaveCustomer();
            holdsCustomer.setCustomer(result.getContact(), null, null);
            Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc(), builder -> {
                // CREATE_CUSTOMER_FOR_INVOICE leaves ChooseCustomer3ScreenV2 in history; the other
                // invoice paths pop it along with the create screens.
                if (getPathType() != CrmScopeType.CREATE_CUSTOMER_FOR_INVOICE) {
                    Histories.popLastScreen(builder, ChooseCustomer3ScreenV2.class);
                }
                return builder;
            });
        } else {
            setBaseContact(result.getContact());
            // Make the new contact show up among the recent contacts.
            recentContactLoader.addContact(result.getContact());
            // The customer card is pushed on top of the history built by the result's function,
            // with REPLACE as the direction.
            Flows.editHistory(flow, Direction.REPLACE, result.getHistoryFunc(), builder -> {
                builder.push(new ViewCustomerCardScreen(crmPath));
                return builder;
            });
        }
    }

    @Override public RolodexContactLoader getContactLoaderForSearch() {
        return contactLoaderForSearch;
    }

    /**
     * Only the save-card paths and the add-to-invoice path have a title here; every other path
     * type throws IllegalArgumentException.
     */
    @Override public String getChooseCustomerScreenTitle() {
        switch (getPathType()) {
            case SAVE_CARD_POST_TRANSACTION:
            case X2_SAVE_CARD_POST_TRANSACTION:
                return res.getString(R.string.crm_cardonfile_savecard_header);
            case ADD_CUSTOMER_TO_INVOICE:
                return res.getString(R.string.crm_add_customer_to_invoice_title);
            default:
                throw new IllegalArgumentException("Invalid path type");
        }
    }

    @Override public String getSearchTerm() {
        // Never returns null, so callers can use the result without a null check.
        return searchTerm != null ? searchTerm : "";
    }

    @Override public void setSearchTerm(String newSearchTerm) {
        this.searchTerm = newSearchTerm;
    }

    @Override public int getContactListScrollPosition() {
        return contactListScrollPosition;
    }

    @Override public void setContactListScrollPosition(int contactListScrollPosition) {
        this.contactListScrollPosition = contactListScrollPosition;
    }

    /**
     * The invoice list methods delegate to the shared invoicesCustomerLoader, and the page size
     * passes through unchanged.
     */
    @Override public Observable<Rx1AbstractLoader.Results<String, InvoiceDisplayDetails>> invoiceResults() {
        return invoicesCustomerLoader.results();
    }

    @Override public Observable<Optional<Rx1AbstractLoader.Progress<String>>> loadingInvoices() {
        return invoicesCustomerLoader.progress();
    }

    @Override public void loadMoreInvoices(Integer pageSize) {
        invoicesCustomerLoader.loadMore(pageSize);
    }


    /**
     * Notifies the X2 runner before popping the customer card.
     */
    @Override public void goBackFromViewCustomer() {
        x2SellerScreenRunner.goBackInCustomerFlow();
        Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
    }

    @Override public void addThisCustomerToSale() {
        // The card's current contact is attached before the switch, so a path type that throws has
        // already set the customer and sent the X2 dismissal. The X2 post-transaction path stops
        // there with no navigation, and the in-app sale paths close the card.
        holdsCustomer.setCustomer(contact.getValue(), null, null);
        x2SellerScreenRunner.dismissSaveCustomer();
        switch (getPathType()) {
            case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
                break;
            case ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET:
            case ADD_CUSTOMER_TO_SALE_IN_TRANSACTION:
            case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
                Flows.closeCard(flow, ViewCustomerCardScreen.class);
                break;
            default:
                throw new IllegalArgumentException("Invalid path type");
        }
    }

    @Override public void closeCustomerActivityScreen() {
        // Fails the state check when the customer activity list feature is off.
        Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMERS_ACTIVITY_LIST));
        Flows.goBackFrom(flow, CustomerActivityScreen.class);
    }

    @Override public void closeSendMessageScreen() {
        // Clears the draft message before leaving, so the screen does not reopen with a stale
        // message.
        sendMessageScreenMessage = null;
        Flows.goBackFrom(flow, SendMessageScreen.class);
    }

    @Override public void closeSendMessageScreen(Conversation conversation) {
        // Unlike the no-argument version, this one also refreshes the event loader after a
        // conversation was sent.
        eventLoader.refresh();
        sendMessageScreenMessage = null;
        Flows.goBackFrom(flow, SendMessageScreen.class);
    }

    @Override public void showMergeContacts() {
        throw new UnsupportedOperationException();
    }

    @Override public void showInvoiceReadOnlyScreen(String clientInvoiceId) {
        // Fails the state check unless the customer invoice linking feature is enabled.
        Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
        flow.set(new InvoiceDetailReadOnlyScreen(clientInvoiceId, crmPath));
    }

    @Override public void showOverflowBottomSheet(Contact contact, Attachment attachment) {
        throw new UnsupportedOperationException();
    }

    @Override public void showImagePreviewScreen(Contact contact, Attachment attachment) {
        throw new UnsupportedOperationException();
    }

    @Override public void showDeleteSingleCustomerScreen() {
        throw new UnsupportedOperationException();
    }

    @Override public void deleteSingleCustomer() {
        throw new UnsupportedOperationException();
    }

    @Override public void cancelDeleteSingleCustomer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shows the contact stored when the conflict dialog opened, making it the base contact before
     * its card is set.
     */
    @Override public void showConflictingContact() {
        setBaseContact(conflictingLoyaltyContact);
        flow.set(new ViewCustomerCardScreen(crmPath));
    }

    /**
     * Stores both conflict values first so showConflictingContact can read them later. It then
     * calls goBackPastAndAdd with the dialog, REPLACE, and the loyalty phone screen and customer
     * card classes.
     */
    @Override public void showUpdateLoyaltyPhoneConflictDialog(
            String conflictingLoyaltyPhoneNumber, Contact conflictingPhoneContact) {
        this.conflictingLoyaltyPhoneNumber = conflictingLoyaltyPhoneNumber;
        conflictingLoyaltyContact = conflictingPhoneContact;
        Flows.goBackPastAndAdd(flow,
                Direction.REPLACE,
                new UpdateLoyaltyPhoneConflictDialogScreen(crmPath),
                UpdateLoyaltyPhoneScreen.class,
                ViewCustomerCardScreen.class);
    }

    /**
     * The tender token logged for analytics is the bill's server id only when holdsCustomer is a
     * BillPayment; otherwise it is null.
     */
    private String getTenderTokenForSaveCardPostTransaction() {
        return holdsCustomer instanceof BillPayment
                ? ((BillPayment) holdsCustomer).getBillId().server_id
                : null;
    }

    /**
     * The coupon is applied before addThisCustomerToSale runs, so on an unsupported path type the
     * coupon is already applied when that method throws.
     */
    @Override protected void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon) {
        holdsCoupons.apply(coupon);
        addThisCustomerToSale();
    }

    /**
     * The factory receives the target before the source, the reverse of this method's parameter
     * order.
     */
    @Override public void showTransferLoyaltyAccount(Contact source, Contact target) {
        flow.set(CrmScope.newTransferLoyaltyCustomerCard(crmPath, crmPath.type, target, source));
    }

    /**
     * Attaches the saved card's contact to the sale, logs a post-transaction card-on-file event
     * with that contact token, the tender token and the entry method, and then rewinds history.
     */
    private void saveCardPostTransactionResult(AddCardOnFileWorkflowResult result) {
        holdsCustomer.setCustomer(result.getContact(), null, null);

        String tenderToken = getTenderTokenForSaveCardPostTransaction();
        analytics.logEvent(new CardOnFileActionEvent(RegisterActionName.CARD_ON_FILE_ADD_CARD_POST_TRANSACTION,
                result.getContact().contact_token, tenderToken,
                result.getState().getEntryMethod()));

        Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc(), builder -> {
            // Pops the save chooser if it is on top, so going back does not land on it again.
            if (Objects.isInstance(builder.peek(), ChooseCustomerToSaveScreenV2.class)) {
                builder.pop();
            }
            // On X2 if pip entry was launched post tx, we return to it when
            // the card-saving workflow ends.
            if (getPathType() == CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION
                    && x2SellerScreenRunner.isOnPostTransactionMonitor()) {
                builder.push(x2SellerScreenRunner.pipTenderScope());
            }
            return builder;
        });
    }

    /**
     * On paths other than save card, the updated contact is loaded into the scope and history is
     * rewound through the result's function.
     */
    private void addCardOnResult(AddCardOnFileWorkflowResult result) {
        setLoadedContact(result.getContact());
        Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc());
    }
}
