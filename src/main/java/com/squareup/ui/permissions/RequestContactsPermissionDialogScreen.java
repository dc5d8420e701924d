/*
 * A dialog screen that lives under the UpdateCustomerScope it is given: that scope is its parent
 * key, it is the only thing written to the parcel, and CREATOR reads it back to rebuild the
 * screen. The Factory turns the contacts permission and its texts into a SystemPermissionDialog,
 * whose Allow button asks the presenter for that permission again.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.os.Parcel;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.SystemPermission;

/**
 * Shown when the user picks a customer from the address book but has denied the app access to
 * contacts: asks for the permission again.
 */
@DialogScreen(RequestContactsPermissionDialogScreen.Factory.class)
public final class RequestContactsPermissionDialogScreen extends RegisterTreeKey {
  private final UpdateCustomerScope updateCustomerScope;

  public RequestContactsPermissionDialogScreen(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  @Override public UpdateCustomerScope getParentKey() {
    return updateCustomerScope;
  }

  /**
   * CREATOR reads exactly this one parcelable, with UpdateCustomerScope's class loader, so
   * anything added here must be read back there in the same order.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(updateCustomerScope, flags);
  }

  public static final Creator<RequestContactsPermissionDialogScreen> CREATOR =
      PathCreator.fromParcel(parcel -> new RequestContactsPermissionDialogScreen(
          parcel.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  public static class Factory extends SystemPermissionDialog {
    public Factory() {
      super(SystemPermission.CONTACTS, "Allow access to contacts",
          "To add a customer from your address book, allow access to your contacts.");
    }

    @Override protected void inject(Context context) {
      // create calls this first, so permissionsPresenter is set from UpdateCustomerScope's
      // component before the Allow button can use it; the dialog must therefore be shown inside
      // that scope.
      Components.componentInParent(context, UpdateCustomerScope.Component.class).inject(this);
    }
  }
}
