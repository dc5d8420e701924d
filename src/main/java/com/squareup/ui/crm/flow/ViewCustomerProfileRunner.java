/*
 * Drives the customer-profile screens inside a CRM scope, reusing the state and helpers it gets
 * from AbstractCrmScopeRunner (features, flow, crmPath, contact, holdsCustomer and the X2 seller
 * runner). When the scope is entered it registers the event loader and, if enabled, the attachment
 * loader, listens for add-card-on-file results and seeds the base contact from crmPath. Most other
 * methods either change the customer held by the sale or move Flow to a screen chosen from the
 * scope type. Deleting a contact keeps a single disposable that is disposed before any new delete
 * and when the scope exits.
 */
package com.squareup.ui.crm.flow;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.OrderEntryAppletGateway;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.StandardReceiver;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.LoyaltySettings;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog;
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen;
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.v2.CustomersAppletDetailScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.flow.AdjustPointsWorkflow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsWorkflow;
import com.squareup.ui.main.PosContainer;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.util.MortarScopes;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;

final class ViewCustomerProfileRunner extends AbstractCrmScopeRunner {

  /**
   * Holds the in-flight delete request, if any; null until the first delete.
   */
  private Disposable deleteContactDisposable = null;

  private final OrderEntryAppletGateway orderEntryAppletGateway;
  private final RolodexEventLoader eventLoader;
  private final RolodexAttachmentLoader attachmentLoader;

  /**
   * All but three dependencies are passed straight to the base class; the order entry gateway and
   * the two loaders are kept here.
   */
  @Inject ViewCustomerProfileRunner(
      OrderEntryAppletGateway orderEntryAppletGateway,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      RolodexAttachmentLoader attachmentLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneNumberHelper,
      RetrofitQueue queue,
      EmployeeManagement employeeManagement,
      PermissionGatekeeper permissionGatekeeper,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryWorkflow billHistoryWorkflow,
      AddCardOnFileWorkflow addCardOnFileWorkflow,
      ManageCouponsAndRewardsWorkflow couponsWorkflow,
      MergeCustomersWorkflow mergeCustomersWorkflow,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ViewCustomerConfiguration viewCustomerConfiguration,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      AppointmentLinkingHandler appointmentLinkingHandler,
      PosContainer posContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsWorkflow adjustPointsWorkflow,
      LoyaltySettings loyaltySettings,
      StandardReceiver standardReceiver,
      ProfileAttachmentsVisibility profileAttachmentsVisibility,
      MaybeCameraHelper maybeCameraHelper,
      ChooseCustomerFlow chooseCustomerFlow
  ) {
    super(rolodex,
        loyalty,
        features,
        analytics,
        flow,
        res,
        phoneNumberHelper,
        queue,
        employeeManagement,
        permissionGatekeeper,
        billHistoryWorkflow,
        clientInvoiceServiceHelper,
        couponsWorkflow,
        addCardOnFileWorkflow,
        mergeCustomersWorkflow,
        accountStatusSettings,
        onboardingDiverter,
        viewCustomerConfiguration,
        invoicesCustomerLoader,
        x2SellerScreenRunner,
        appointmentLinkingHandler,
        posContainer,
        updateCustomerFlow,
        adjustPointsWorkflow,
        standardReceiver,
        loyaltySettings,
        profileAttachmentsVisibility,
        maybeCameraHelper,
        chooseCustomerFlow
    );
    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.eventLoader = eventLoader;
    this.attachmentLoader = attachmentLoader;
  }

  @Override public void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // The base class has already entered the scope; with buyer profiles disabled, no loaders are
    // registered, no add-card listener is set up and no base contact is set.
    if (features.isEnabled(Features.Feature.CRM_DISABLE_BUYER_PROFILE)) {
      return;
    }

    // Registered with the scope so the loader follows this scope's enter and exit.
    scope.register(eventLoader);

    if (features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS)) {
      scope.register(attachmentLoader);
    }

    // The subscription is disposed when the scope exits. Each result replaces the loaded contact,
    // then rewinds history using the result's history function.
    MortarScopes.unsubscribeOnExit(scope,
        addCardOnFileWorkflow.onResult().subscribe(result -> {
          setLoadedContact(result.getContact());
          Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc(),
              history -> {
                // On the X2 post-transaction path, with the seller on the post-transaction
                // monitor, the pip tender scope is pushed back on top of the rewound history.
                if (getPathType() == CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION
                    && x2SellerScreenRunner.isOnPostTransactionMonitor()) {
                  history.push(x2SellerScreenRunner.pipTenderScope());
                }
                return history;
              });
        })
    );

    // Runs after the listeners are in place, taking the starting contact from the scope's path.
    setBaseContact(crmPath.contact);
  }

  @Override public void onExitScope() {
    super.onExitScope();

    // Stops a pending delete so its callback cannot clear the customer or navigate after the scope
    // is gone.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }
  }

  @Override public void goBackFromViewCustomer() {
    // The X2 save-customer prompt is dismissed only outside the Customers applet and not when
    // adding a customer to an in-progress sale.
    if (!inCustomersApplet()
        && crmPath.type != CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION) {
      x2SellerScreenRunner.dismissSaveCustomer();
    }
    closeReviewCustomerScreen(false);
  }

  /**
   * The flag matters only on the card branch: true closes the card, false goes back from it.
   * Applet paths go back from the detail screen whatever the flag.
   */
  private void closeReviewCustomerScreen(boolean addingCustomerToSale) {
    if (crmPath.type == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET) {
      Flows.goBackFrom(flow, ViewCustomerDetailScreen.class);
    } else if (crmPath.type == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_RETAIL_HOME_APPLET) {
      // The calculated key builds the new history from the current one by popping a single entry
      // and applying it with REPLACE.
      flow.set(new CalculatedKey("goBackFrom[ViewCustomerDetailScreen]", history ->
          Command.setHistory(history.buildUpon().pop(1).build(), Direction.REPLACE)));
    } else if (getPathType() != CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION) {
      if (addingCustomerToSale) {
        Flows.closeCard(flow, ViewCustomerCardScreen.class);
      } else {
        Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
      }
    } else if (getPathType() == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD) {
      Flows.goBackFrom(flow, ViewCustomerCardScreen.class);
    }
  }

  @Override public void addThisCustomerToSale() {
    // Only the contact is set; the two other arguments are passed as null.
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    closeReviewCustomerScreen(true);
  }

  @Override public void removeThisCustomer() {
    // Must not be called inside the Customers applet.
    Preconditions.checkState(!inCustomersApplet());
    holdsCustomer.setCustomer(null, null, null);
    x2SellerScreenRunner.dismissSaveCustomer();
    // Invoice and estimate edit paths go back from the card; all other paths close it.
    if (getPathType() == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE
        || getPathType() == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE) {
      closeReviewCustomerScreen(false);
    } else {
      closeReviewCustomerScreen(true);
    }
  }

  @Override public boolean isCustomerAddedToSale(String token) {
    // True only when a customer is held and its id equals the given token.
    return holdsCustomer.hasCustomer() && token.equals(holdsCustomer.getCustomerId());
  }

  @Override public void closeCustomerActivityScreen() {
    // Fails fast unless the customers activity list feature is enabled.
    Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMERS_ACTIVITY_LIST));
    Flows.goBackFrom(flow, CustomerActivityScreen.class);
  }

  @Override public void closeSendMessageScreen() {
    // Clears the draft message before leaving so the screen does not reopen with it.
    sendMessageScreenMessage = null;
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void closeSendMessageScreen(Conversation conversation) {
    sendMessageScreenMessage = null;
    // After a send, the event loader is refreshed before going back.
    eventLoader.refresh();
    Flows.goBackFrom(flow, SendMessageScreen.class);
  }

  @Override public void showInvoiceReadOnlyScreen(String invoiceToken) {
    // Requires the customer invoice linking feature; the read-only screen receives crmPath.
    Preconditions.checkState(features.isEnabled(Features.Feature.CUSTOMER_INVOICE_LINKING));
    flow.set(new InvoiceDetailReadOnlyScreen(invoiceToken, crmPath));
  }

  @Override public void showConflictingContact() {
    // Not allowed on the invoice-in-detail path; otherwise a read-only copy of this scope is shown
    // for the conflicting loyalty contact.
    Preconditions.checkState(crmPath.type != CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL);
    flow.set(CrmScope.newReadOnlyCrmScopeCopy(crmPath, conflictingLoyaltyContact));
  }

  @Override public void showMergeContacts() {
    mergeCustomersWorkflow.showFirstScreen(crmPath, contact.getValue());
  }

  @Override public void showProfileAttachmentsScreen() {
    // Each attachments screen gets a new ProfileAttachmentsScope built from crmPath; the list and
    // upload sheet use the current contact with no attachment.
    flow.set(new ProfileAttachmentsScreen(
        new ProfileAttachmentsScope(crmPath, contact.getValue(), null, null)));
  }

  @Override public void showUploadFileBottomSheet() {
    flow.set(new ProfileAttachmentsUploadBottomDialog(new ProfileAttachmentsScope(crmPath,
        contact.getValue(),
        null,
        null)));
  }

  @Override
  public void showOverflowBottomSheet(Contact contact, Attachment attachment) {
    // Unlike the list and upload screens, these two take the contact and attachment passed in, not
    // the runner's current contact.
    flow.set(new ProfileAttachmentsOverflowBottomDialog(
        new ProfileAttachmentsScope(crmPath, contact,
            attachment,
            null)));
  }

  @Override public void showImagePreviewScreen(Contact contact, Attachment attachment) {
    flow.set(new ProfileAttachmentsImagePreviewScreen(
        new ProfileAttachmentsScope(crmPath, contact, attachment,
            null)));
  }

  @Override public void newSaleWithCustomerFromApplet() {
    // Only valid inside the Customers applet: the contact becomes the sale's customer, then the
    // order entry applet is opened.
    Preconditions.checkState(inCustomersApplet());
    holdsCustomer.setCustomer(contact.getValue(), null, null);
    orderEntryAppletGateway.activateApplet();
  }

  @Override public boolean canStartNewSaleWithCustomerFromApplet() {
    return orderEntryAppletGateway.hasOrderEntryApplet();
  }

  @Override public void showDeleteSingleCustomerScreen() {
    flow.set(new DeleteSingleCustomerConfirmationScreen(crmPath));
  }

  @Override protected void applyCouponToCartAndAddCustomer(Contact contact, Coupon coupon) {
    // The coupon is applied first in every case. In the applet a new sale starts; if this contact
    // is already the held customer, the card is just dismissed and closed; otherwise the contact
    // is added to the sale.
    holdsCoupons.apply(coupon);
    if (inCustomersApplet()) {
      newSaleWithCustomerFromApplet();
    } else if (isContactAddedToHoldsCustomer(contact)) {
      x2SellerScreenRunner.dismissSaveCustomer();
      closeReviewCustomerScreen(false);
    } else {
      addThisCustomerToSale();
    }
  }

  @Override public void deleteSingleCustomer() {
    // Only one delete runs at a time; starting another drops the previous callback.
    if (deleteContactDisposable != null) {
      deleteContactDisposable.dispose();
    }

    deleteContactDisposable = rolodex
        .deleteContact(
            contact.getValue())
        .subscribe(result -> result.handle(response -> {
          // If the customer from this contact is in the sale, clear the customer info.
          if (holdsCustomer.hasCustomer() && contactToken() != null
              && contactToken().equals(holdsCustomer.getCustomerId())) {
            holdsCustomer.setCustomer(null, null, null);
          }

          // The contact is cleared only after the held-customer check above has run.
          contact = null;

          // Leaves both the confirmation and the detail screen after a successful delete.
          Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class,
              CustomersAppletDetailScreen.class);
        }, error -> {
          // Failures are ignored.
        }));
  }

  @Override public void cancelDeleteSingleCustomer() {
    // Cancelling leaves only the confirmation screen, returning to the profile.
    Flows.goBackPast(flow, DeleteSingleCustomerConfirmationScreen.class);
  }

  @Override boolean scopeSupportsProfileAttachments() {
    // Attachments are offered inside the Customers applet and on the invoice-in-detail path only.
    return inCustomersApplet() || crmPath.type == CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL;
  }

  @Override public void showTransferLoyaltyAccount(Contact contact, Contact loyaltyContact) {
    // The loyalty contact is passed before the contact, the reverse of this method's parameter
    // order.
    flow.set(CrmScope.newTransferLoyaltyCustomerCard(crmPath, crmPath.type, loyaltyContact, contact));
  }

  private boolean inCustomersApplet() {
    // Decided from crmPath.type alone.
    return CrmScopeTypeKt.inCustomersApplet(crmPath.type);
  }
}
