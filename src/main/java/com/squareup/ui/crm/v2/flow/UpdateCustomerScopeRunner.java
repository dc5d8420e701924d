/*
 * Drives the create-or-edit customer screens inside one update-customer scope. On entering the
 * scope it reads the flow type, validation rule, scope type and starting contact from the scope
 * key, then keeps one working Contact that the group, date, enum-attribute, address-book and
 * buyer-entry paths each replace. Screens read that contact, plus a combined busy/error/display
 * stream. Saving validates the contact, upserts it with a per-runner key, and on success hands the
 * server's contact back through UpdateCustomerFlow. The contact, busy flag, error text, pending
 * enum attribute and key are written to and read back from the bundle.
 */
package com.squareup.ui.crm.v2.flow;

import android.net.Uri;
import android.os.Bundle;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.crm.events.CrmEvent;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.UpsertContactResponse;
import com.squareup.register.tutorial.InvoiceTutorialRunner;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.text.Emails;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.addressbook.PickAddressBookContactScreen;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled;
import com.squareup.ui.crm.flow.ChooseGroupsWorkflow;
import com.squareup.ui.crm.flow.CrmScopeType;
import com.squareup.ui.crm.flow.CrmScopeTypeKt;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.crm.rows.EditDateAttributeRow;
import com.squareup.ui.crm.rows.EnumAttribute;
import com.squareup.ui.crm.v2.CrmDynamicEvent;
import com.squareup.ui.crm.v2.UpdateCustomerScreenV2;
import com.squareup.ui.crm.v2.profile.ChooseEnumAttributeScreenV2;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.permissions.RequestContactsPermissionDialogScreen;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.MortarScopes;
import com.squareup.util.Preconditions;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.SystemPermission;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import com.squareup.x2.customers.CustomerInfoWithState;

import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;
import shadow.retrofit.RetrofitError;

public class UpdateCustomerScopeRunner implements Bundler, SystemPermissionsPresenter.PermissionListener,
        UpdateCustomerScreenV2.Runner, ChooseEnumAttributeScreenV2.Runner, PickAddressBookContactScreen.Runner {

  /**
   * Request code passed to requestPermission for the contacts permission; onGranted receives it
   * back.
   */
  private static final int PERMISSION_REQUEST_CODE = 100;

  private final Flow flow;
  private final Features features;
  private final SystemPermissionsPresenter permissionsPresenter;
  private final Analytics analytics;
  private final RolodexServiceHelper rolodex;
  private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  private final ChooseGroupsWorkflow chooseGroupsWorkflow;
  private final ChooseDateAttributeWorkflow updateDateWorkflow;
  private final Res res;
  private final UpdateCustomerFlow updateCustomerFlow;
  private final InvoiceTutorialRunner invoiceTutorialRunner;
  private final MaybeContactAddressBookEnabled maybeContactAddressBook;
  private final RolodexGroupLoader rolodexGroupLoader;
  private final PhoneNumberHelper phoneNumberHelper;

  /**
   * Holds the in-flight upsert. It starts empty so saveContact and onExitScope can unsubscribe
   * without a null check, and each new save cancels the previous request.
   */
  private Subscription updateContactSubscription = Subscriptions.empty();
  /**
   * Built only in onEnterScope, so getScreenData returns null if called before the scope is
   * entered.
   */
  private Observable<UpdateCustomerScreenV2.ScreenData> updateCustomerScreenData;

  private UpdateCustomerScope updateCustomerScope;

  private CrmScopeType crmScopeType;
  private String analyticsPathName;
  private UpdateCustomerFlow.ContactValidationType contactValidationType;
  private UpdateCustomerFlow.Type type;

  /**
   * Working copy of the customer, seeded from the scope's base contact and replaced wholesale by
   * every edit path; saveContact sends whatever is here.
   */
  private Contact contact;
  /**
   * Attribute being edited between showChooseEnumAttributeScreen and
   * closeChooseEnumAttributeScreen; null outside that window.
   */
  private EnumAttribute enumAttribute;

  /**
   * Sent with every upsert from this runner and kept across retries and bundle restores, so
   * repeated saves of the same customer carry the same key.
   */
  private UUID uniqueKey = UUID.randomUUID();
  /**
   * BehaviorSubjects so the screen stream and onSave always see a current value; busy starts false
   * and the error text starts empty, meaning no message.
   */
  private BehaviorSubject<Boolean> busy = BehaviorSubject.create(false);
  private BehaviorSubject<String> errorString = BehaviorSubject.create("");
  /**
   * Fires after the date workflow rewrites the contact, so an open screen knows to re-read
   * getContact.
   */
  private final PublishRelay<Unit> contactChangedByDialogScreen = PublishRelay.create();

  @Inject
  public UpdateCustomerScopeRunner(
      Flow flow,
      Features features,
      SystemPermissionsPresenter permissionsPresenter,
      Analytics analytics,
      RolodexServiceHelper rolodex,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      ChooseGroupsWorkflow chooseGroupsWorkflow,
      ChooseDateAttributeWorkflow updateDateWorkflow,
      Res res,
      UpdateCustomerFlow updateCustomerFlow,
      InvoiceTutorialRunner invoiceTutorialRunner,
      MaybeContactAddressBookEnabled maybeContactAddressBook,
      RolodexGroupLoader rolodexGroupLoader,
      PhoneNumberHelper phoneNumberHelper) {

    this.flow = flow;
    this.features = features;
    this.permissionsPresenter = permissionsPresenter;
    this.analytics = analytics;
    this.rolodex = rolodex;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.chooseGroupsWorkflow = chooseGroupsWorkflow;
    this.updateDateWorkflow = updateDateWorkflow;
    this.res = res;
    this.updateCustomerFlow = updateCustomerFlow;
    this.invoiceTutorialRunner = invoiceTutorialRunner;
    this.maybeContactAddressBook = maybeContactAddressBook;
    this.rolodexGroupLoader = rolodexGroupLoader;
    this.phoneNumberHelper = phoneNumberHelper;
  }

  /**
   * Every field read by the screen methods, and the screen data stream, are first set here, so
   * this has to run before any of them.
   */
  @Override public void onEnterScope(MortarScope scope) {
    updateCustomerScope = RegisterTreeKey.get(scope);
    type = updateCustomerScope.type;
    contactValidationType = updateCustomerScope.contactValidationType;
    crmScopeType = updateCustomerScope.crmScopeType;
    contact = updateCustomerScope.baseContact;

    // A null scope type takes the fixed Customers Applet analytics path; any other type derives
    // its path from the scope type.
    if (crmScopeType != null) {
      // In the X2 post-transaction case the starting contact is handed to the seller runner before
      // any edits happen.
      if (crmScopeType == CrmScopeType.X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION) {
        x2SellerScreenRunner.saveCustomerContact(contact);
      }
      analyticsPathName = CrmDynamicEvent.getUpdateCustomerAnalyticsPathType(crmScopeType);
    } else {
      analyticsPathName = "Customers Applet";
    }

    // Groups are loaded only outside the Customers and Retail Home applets.
    if (!CrmScopeTypeKt.inCustomersApplet(crmScopeType)
        && !CrmScopeTypeKt.inRetailHomeApplet(crmScopeType)
        && crmScopeType != null) {
      // Registering ties the loader's lifetime to this scope; member counts are switched off for
      // these loads.
      scope.register(rolodexGroupLoader);
      rolodexGroupLoader.setIncludeCounts(false);
    }

    // onExitScope checks the same condition, so a listener added here is removed on exit.
    if (shouldShowAddressBookButton()) {
      permissionsPresenter.addPermissionListener(this);
    }

    // Subscribe to each screen workflow and store their results.
    MortarScopes.unsubscribeOnExit(scope, chooseGroupsWorkflow.onResult()
        .subscribe(contact -> {
          onContactUpdated(contact);
          analytics.logEvent(CrmDynamicEvent.createEditContactEvent(analyticsPathName, type, "Group"));
        }));

    if (features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES)) {
      // Subscribed only with custom attributes on, matching the checkState in
      // showChooseCustomDateAttributeScreen.
      MortarScopes.unsubscribeOnExit(scope, updateDateWorkflow.onResult()
          .subscribe(contact -> {
            onContactUpdated(contact);
            contactChangedByDialogScreen.call(Unit.INSTANCE);
          }));
    }

    // Buyer-entered details are merged into the current contact, then the update screen replaces
    // the top of the history so it reopens with the merged data.
    MortarScopes.unsubscribeOnExit(scope, x2SellerScreenRunner.onBuyerContactEntered()
        .subscribe(state -> {
          onContactUpdated(state.updateContact(contact));
          Flows.replaceTop(flow, new UpdateCustomerScreenV2(updateCustomerScope), Direction.FORWARD);
        }));

    // combineLatest emits only once all three sources have a value: busy and error have initial
    // values, and startWith(false) supplies the third. The second and third flags are both the
    // negation of busy, so a running upsert gives (true, false, false, canDisplay, error).
    updateCustomerScreenData = Observable.combineLatest(
        busy.distinctUntilChanged(),
        errorString.distinctUntilChanged(),
        x2SellerScreenRunner.onCanDisplayDetailsToBuyer()
            .startWith(false)
            .distinctUntilChanged(),
        (isBusy, error, canDisplayDetails) -> new UpdateCustomerScreenV2.ScreenData(
            isBusy,
            !isBusy,
            !isBusy,
            canDisplayDetails,
            error));

    // Tells the seller runner the state: CREATING for the CREATE type, EDITING for any other type.
    x2SellerScreenRunner.onCreateOrEditCustomer(
        updateCustomerScope,
        contact,
        type == UpdateCustomerFlow.Type.CREATE
            ? CustomerInfoWithState.State.CREATING
            : CustomerInfoWithState.State.EDITING);
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  /**
   * Cancels any pending upsert so no response arrives after the scope is gone.
   */
  @Override public void onExitScope() {
    if (shouldShowAddressBookButton()) {
      permissionsPresenter.removePermissionListener(this);
    }
    updateContactSubscription.unsubscribe();
  }

  @Override public Contact getContact() {
    return contact;
  }

  @Override public Observable<Unit> contactChangedByDialogScreen() {
    return contactChangedByDialogScreen;
  }

  @Override public Observable<UpdateCustomerScreenV2.ScreenData> getScreenData() {
    return updateCustomerScreenData;
  }

  /**
   * For the invoice scope, reports to the tutorial whether the new contact passes validation; a
   * null error id from isValidCustomer means it is valid.
   */
  @Override public void onContactUpdated(Contact contact) {
    this.contact = contact;
    if (crmScopeType == CrmScopeType.ADD_CUSTOMER_TO_INVOICE) {
      invoiceTutorialRunner.invoiceCustomerUpdated(isValidCustomer(this.contact, contactValidationType)
          == null);
    }
  }

  @Override public void showChooseGroupsScreen() {
    chooseGroupsWorkflow.showFirstScreen(updateCustomerScope, contact);
  }

  @Override public void showChooseCustomDateAttributeScreen(EditDateAttributeRow.DateAttribute attribute) {
    // Only reachable with custom attributes on; otherwise this throws.
    Preconditions.checkState(features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES));
    updateDateWorkflow.showFirstScreen(updateCustomerScope, contact, attribute);
  }

  @Override public void showChooseEnumAttributeScreen(EnumAttribute enumAttribute) {
    Preconditions.checkState(features.isEnabled(Features.Feature.CRM_CUSTOM_ATTRIBUTES));
    // Stored before navigating so the chooser screen can read it through getEnumAttribute.
    this.enumAttribute = enumAttribute;
    flow.set(new ChooseEnumAttributeScreenV2(updateCustomerScope));
  }

  @Override public EnumAttribute getEnumAttribute() {
    return enumAttribute;
  }

  @Override public void closeChooseEnumAttributeScreen(AttributeSchema.Attribute attribute) {
    // Writes the chosen attribute at the stored definition key and index. This needs enumAttribute
    // to still be set, from showChooseEnumAttributeScreen or from onLoad, and it is cleared
    // afterwards.
    contact = RolodexProtoHelper.updateAttributeForContact(
        contact, enumAttribute.definition.key, attribute, enumAttribute.index);
    enumAttribute = null;
    Flows.goBackFrom(flow, ChooseEnumAttributeScreenV2.class);
  }

  @Override public void X2displayCustomerDetailsOnBran(CustomerInfoWithState.State state) {
    // The state argument is not consulted; the current working contact is sent as is.
    x2SellerScreenRunner.displayCustomerDetails(contact);
  }

  @Override public void closeUpdateCustomerScreen() {
    analytics.logEvent(CrmDynamicEvent.createEditContactEvent(analyticsPathName, type, "Close"));
    // A null contact in the result marks a close without saving.
    complete(null);
  }

  @Override public void saveContact() {
    // A validation failure shows the resource's message and returns before any request is made.
    Integer customerValidationError = isValidCustomer(contact, contactValidationType);
    if (customerValidationError != null) {
      errorString.onNext(res.getString(customerValidationError));
      busy.onNext(false);
      return;
    }

    // Cancelling first means only the latest request's response or error can update the screen.
    updateContactSubscription.unsubscribe();
    updateContactSubscription = rolodex.upsertContact(contact, uniqueKey)
        .doOnSubscribe(() -> {
          AndroidMainThreadEnforcer.checkMainThread();
          errorString.onNext("");
          busy.onNext(true);
        })
        .subscribe(response -> {
          AndroidMainThreadEnforcer.checkMainThread();
          onSavingResponse(response);
        }, e -> {
          AndroidMainThreadEnforcer.checkMainThread();
          busy.onNext(false);

          // Network failures become a user message with busy cleared; any other error is rethrown
          // wrapped in OnErrorNotImplementedException.
          if (e instanceof RetrofitError) {
            errorString.onNext(res.getString(R.string.crm_contact_saving_error));
          } else {
            throw new OnErrorNotImplementedException(e);
          }
        });
  }

  @Override public String analyticsPathName() {
    return analyticsPathName;
  }

  @Override public UpdateCustomerFlow.Type getType() {
    return type;
  }

  @Override public String getTitle() {
    // Creating shows a fixed title; editing shows the working contact's full name, so the title
    // follows name edits.
    return type == UpdateCustomerFlow.Type.CREATE
        ? res.getString(R.string.crm_create_new_customer_title)
        : RolodexProtoHelper.getContactFullName(contact, res, true);
  }

  /**
   * Analytics depend on type and scope. A CREATE in the appointment scope logs one action, and the
   * two invoice scopes log another. Any other CREATE logs an action and an event, while an edit
   * logs an action and two events.
   */
  private void onSavingResponse(UpsertContactResponse response) {
    if (type == UpdateCustomerFlow.Type.CREATE) {
      if (crmScopeType == CrmScopeType.ADD_CUSTOMER_TO_APPOINTMENT) {
        analytics.logAction(RegisterActionName.APPOINTMENT_CREATE_CUSTOMER);
      } else if (crmScopeType == CrmScopeType.ADD_CUSTOMER_TO_INVOICE
          || crmScopeType == CrmScopeType.CREATE_CUSTOMER_FOR_INVOICE) {
        analytics.logAction(RegisterActionName.INVOICE_CREATE_CUSTOMER);
      } else {
        analytics.logAction(RegisterActionName.CRM_CREATE_CONTACT);
        analytics.logEvent(new CrmEvent(RegisterActionName.CRM_CREATE_CONTACT));
      }
    } else {
      analytics.logAction(RegisterActionName.CRM_EDIT_CONTACT_SAVED);
      analytics.logEvent(new CrmEvent(RegisterActionName.CRM_EDIT_CONTACT_SAVED));
      analytics.logEvent(CrmDynamicEvent.createEditContactEvent(analyticsPathName, type, "Save"));
    }

    // A response without a contact counts as a failure: busy drops and the response status's
    // localized title is shown as the error.
    if (response.contact != null) {
      complete(response.contact);
    } else {
      busy.onNext(false);
      errorString.onNext(response.status.localized_title);
    }
  }

  @Override public void closePickAddressBookContactScreen() {
    Flows.goBackFrom(flow, PickAddressBookContactScreen.class);
  }

  /**
   * Each field is copied only when it passes its check, so a blank name, invalid email or invalid
   * phone leaves the existing value in place.
   */
  @Override
  public void closePickAddressBookContactScreen(
      String fullName, String primaryEmail, String primaryPhone, Uri photoUri) {
    if (!Strings.isBlank(fullName)) {
      contact = RolodexProtoHelper.setName(contact, fullName);
    }
    if (Emails.isValid(primaryEmail)) {
      contact = RolodexProtoHelper.setEmail(contact, primaryEmail);
    }
    if (phoneNumberHelper.isValid(primaryPhone)) {
      contact = RolodexProtoHelper.setPhone(contact, primaryPhone);
    }
    Flows.goBackFrom(flow, PickAddressBookContactScreen.class);
  }

  /**
   * The seller runner steps back first, then the result is emitted with a history edit that pops
   * UpdateCustomerScreenV2, so the caller lands on the screen beneath it.
   */
  private void complete(Contact contact) {
    x2SellerScreenRunner.goBackInCustomerFlow();
    updateCustomerFlow.emitResult(new UpdateCustomerFlow.Result(type, contact, builder -> {
        Histories.popLastScreen(builder, UpdateCustomerScreenV2.class);
        return builder;
    }));
  }

  /**
   * Returns the string resource id of the first failing check, or null when the contact passes.
   * For example, under REQUIRE_FIRST_LAST_EMAIL a contact with a given name, a blank surname and a
   * valid email returns the last-name error. REQUIRE_AT_LEAST_ONE_FIELD only rejects a missing
   * profile, and any other rule always passes.
   */
  private static Integer isValidCustomer(
      Contact contact,
      UpdateCustomerFlow.ContactValidationType contactValidationType) {
    switch (contactValidationType) {
      case REQUIRE_FIRST_LAST_EMAIL:
        if (contact.profile == null) {
          return R.string.crm_add_customer_first_name_validation_error;
        }
        if (Strings.isBlank(contact.profile.given_name)) {
          return R.string.crm_add_customer_first_name_validation_error;
        }
        if (Strings.isBlank(contact.profile.surname)) {
          return R.string.crm_add_customer_last_name_validation_error;
        }
        if (Strings.isBlank(contact.profile.email_address) || !Emails.isValid(
            contact.profile.email_address)) {
          return R.string.crm_add_customer_email_address_validation_error;
        }
        break;
      case REQUIRE_AT_LEAST_ONE_FIELD:
        if (contact.profile == null) {
          return R.string.crm_add_customer_first_name_validation_error;
        }
        break;
      default:
        break;
    }

    return null;
  }

  @Override public boolean shouldShowAddressBookButton() {
    // Only the create flow offers the address book, and only when the address-book feature reports
    // enabled.
    return type == UpdateCustomerFlow.Type.CREATE && maybeContactAddressBook.isEnabled();
  }

  @Override public void addressBookClicked() {
    // With IGNORE_SYSTEM_PERMISSIONS on, the status check is skipped and the picker opens
    // directly.
    if (!features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)) {
      SystemPermissionsPresenter.Status status = permissionsPresenter.getStatus(SystemPermission.CONTACTS);
      switch (status) {
        case ALWAYS_DENIED:
        case DENIED:
          // The user denied permission, and we need to ask her to go into Settings to change it.
          flow.set(new RequestContactsPermissionDialogScreen(updateCustomerScope));
          break;
        case NEVER_ASKED:
          // Ask for permission and call onGranted when it's done.
          permissionsPresenter.requestPermission(PERMISSION_REQUEST_CODE,
              SystemPermission.CONTACTS);
          break;
        case GRANTED:
          // We already have permission, do whatever we would've done if they had just granted it.
          flow.set(new PickAddressBookContactScreen(updateCustomerScope));
          break;
        default:
          throw new IllegalStateException("Unknown permission status: " + status.name());
      }

    } else {
      flow.set(new PickAddressBookContactScreen(updateCustomerScope));
    }
  }

  @Override public void onGranted(int requestCode, SystemPermission permission) {
    if (permission == SystemPermission.CONTACTS) {
      // Grants for DETECTED_ON_RESUME and NO_CODE are ignored. Any other code, including
      // PERMISSION_REQUEST_CODE, opens the address book picker.
      if (requestCode != SystemPermissionsPresenter.DETECTED_ON_RESUME
          && requestCode != SystemPermissionsPresenter.NO_CODE) {
        flow.set(new PickAddressBookContactScreen(updateCustomerScope));
      }
    }
  }

  /**
   * Denials need no action here; the next click reads the status again and routes to the settings
   * dialog.
   */
  @Override public void onDenied(int requestCode, SystemPermission permission) {
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // A null bundle means a fresh start, so the values set in onEnterScope and the field
    // initializers are kept.
    if (savedInstanceState == null) return;

    contact = Protos.loadProto(Contact.ADAPTER, savedInstanceState, "contact");
    // Busy is restored as the AND of the current value and the saved one; on a runner whose busy
    // is still the initial false, this yields false whatever was saved.
    busy.onNext(busy.getValue() && savedInstanceState.getBoolean("busy"));
    errorString.onNext(savedInstanceState.getString("errorString"));
    enumAttribute = EnumAttribute.load(savedInstanceState, "enumAttribute");
    // Reusing the saved key keeps a save retried after restore under the same key as before.
    uniqueKey = UUID.fromString(savedInstanceState.getString("uniqueKey"));
  }

  @Override public void onSave(Bundle outState) {
    // A null contact is stored as a null byte array via encodeOrNull.
    outState.putByteArray("contact", ProtosPure.encodeOrNull(contact));
    outState.putBoolean("busy", busy.getValue());
    outState.putString("errorString", errorString.getValue());
    EnumAttribute.save(enumAttribute, outState, "enumAttribute");
    outState.putString("uniqueKey", uniqueKey.toString());
  }
}
