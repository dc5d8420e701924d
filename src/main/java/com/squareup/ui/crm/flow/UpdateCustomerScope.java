/*
 * Defines a navigation scope for the update-customer flow, carrying the parent key, flow type,
 * contact validation type, CRM scope type and a starting contact. The Dagger module binds the
 * screen Runner interfaces to their implementations, and the subcomponent exposes the runner and
 * the per-screen components. When the scope is entered, register takes the component from the
 * Mortar scope and hands its runner to the scope's BundleService. Parcelling writes four of the
 * five fields and the CREATOR reads them back in the same order, so the two must change together.
 */
package com.squareup.ui.crm.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.addressbook.PickAddressBookContactScreen;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.cards.ChooseGroupsScreen;
import com.squareup.ui.crm.cards.CreateGroupScreen;
import com.squareup.ui.crm.v2.ChooseDateAttributeDialogScreen;
import com.squareup.ui.crm.v2.UpdateCustomerScreenV2;
import com.squareup.ui.crm.v2.flow.ChooseDateAttributeWorkflow;
import com.squareup.ui.crm.v2.flow.UpdateCustomerScopeRunner;
import com.squareup.ui.crm.v2.profile.ChooseEnumAttributeScreenV2;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.permissions.SystemPermissionDialog;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.updatecustomerapi.UpdateCustomerFlowKt;

import dagger.Binds;
import dagger.Subcomponent;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

/**
 * This scope configures the UpdateCustomer workflow.
 */
@WithComponent(UpdateCustomerScope.Component.class)
public class UpdateCustomerScope extends RegisterTreeKey implements RegistersInScope, PaymentExempt {
  /**
   * Returned by getParentKey, so this scope sits under that key in the container tree; it is also
   * parcelled first.
   */
  public final RegisterTreeKey parentKey;
  public final UpdateCustomerFlow.Type type;
  public final UpdateCustomerFlow.ContactValidationType contactValidationType;
  public final CrmScopeType crmScopeType;
  /**
   * Not written to the parcel; a scope restored through CREATOR gets an empty Contact here
   * instead.
   */
  public final Contact baseContact;

  public UpdateCustomerScope(
      RegisterTreeKey parentKey,
      UpdateCustomerFlow.Type type,
      UpdateCustomerFlow.ContactValidationType contactValidationType,
      CrmScopeType crmScopeType,
      Contact baseContact) {
    this.parentKey = parentKey;
    this.type = type;
    this.contactValidationType = contactValidationType;
    this.crmScopeType = crmScopeType;
    this.baseContact = baseContact;
  }

  /**
   * The parent is the key passed in at construction, not derived from any other field.
   */
  @Override public Object getParentKey() {
    return parentKey;
  }

  /**
   * The same UpdateCustomerScopeRunner type backs three screen runners, while groups and date
   * attributes are served by their own workflow classes.
   */
  @dagger.Module
  public abstract static class Module {
    @Binds abstract UpdateCustomerScreenV2.Runner UpdateCustomerScreenV2Runner(
        UpdateCustomerScopeRunner runner);

    @Binds abstract ChooseEnumAttributeScreenV2.Runner ChooseEnumAttributeScreenV2Runner(
        UpdateCustomerScopeRunner runner);

    @Binds abstract PickAddressBookContactScreen.Runner providePickAddressBookContactScreen(
        UpdateCustomerScopeRunner runner);

    @Binds abstract ChooseGroupsScreen.Runner provideChooseGroupsScreenRunner(
        ChooseGroupsWorkflow chooseGroupsWorkflow);

    @Binds abstract CreateGroupScreen.Runner provideCreateGroupScreenRunner(
        CreateGroupWorkflow createGroupWorkflow);

    @Binds abstract ChooseDateAttributeDialogScreen.Runner ChooseDateAttributeDialogScreenRunner(
        ChooseDateAttributeWorkflow workflow);
  }

  /**
   * Exposes the runner so register can reach it, plus one child component per screen shown in this
   * scope.
   */
  @SuppressWarnings("unused")
  @Subcomponent(modules = Module.class)
  public interface Component {
    UpdateCustomerScopeRunner runner();

    void inject(SystemPermissionDialog dialog);

    SystemPermissionsPresenter systemPermissionsPresenter();

    UpdateCustomerScreenV2.Component updateCustomerScreenV2();

    ChooseEnumAttributeScreenV2.Component chooseEnumAttributeScreenV2();

    PickAddressBookContactScreen.Component pickAddressBookContactScreen();

    CreateGroupScreen.Component createGroupScreen();

    ChooseGroupsScreen.Component chooseGroupsScreen();

    ChooseDateAttributeDialogScreen.Component chooseDateAttributeDialogScreen();
  }

  /**
   * Implemented by a parent component so it can create this scope's subcomponent.
   */
  public interface ParentComponent {
    Component updateCustomerScope();
  }

  /**
   * The runner is registered with the bundle service so it takes part in this scope's bundle save
   * and restore.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);

    BundleService.getBundleService(scope).register(component.runner());
  }

  /**
   * Order here must match the reads in CREATOR: parent key, type ordinal, validation type, CRM
   * scope type.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(parentKey, flags);
    // Stored by ordinal and read back with values()[ordinal], so reordering the Type constants
    // would restore a different type.
    outParcel.writeInt(type.ordinal());
    outParcel.writeInt(UpdateCustomerFlowKt.toInt(contactValidationType));
    outParcel.writeInt(CrmScopeTypeKt.toInt(crmScopeType));
  }

  /**
   * Rebuilds the scope from a parcel; the parent key is cast to RegisterTreeKey, and the int
   * values go back through the matching conversion functions.
   */
  public static final Parcelable.Creator<UpdateCustomerScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inParcel -> new UpdateCustomerScope(
          (RegisterTreeKey) inParcel.readParcelable(RegisterTreeKey.class.getClassLoader()),
          UpdateCustomerFlow.Type.values()[inParcel.readInt()],
          UpdateCustomerFlowKt.toContactValidationType(inParcel.readInt()),
          CrmScopeTypeKt.toCrmScopeType(inParcel.readInt()),
          // The base contact is not parcelled, so an empty contact is used.
          new Contact.Builder().build()
      ));
}
