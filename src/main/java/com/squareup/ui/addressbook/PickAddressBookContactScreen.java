package com.squareup.ui.addressbook;

import android.net.Uri;
import android.os.Parcel;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Picks a contact from the device's address book to fill in the customer being edited; its
 * runner gets the contact's name, email, phone and photo, or just the close.
 */
@WithComponent(PickAddressBookContactScreen.Component.class)
public final class PickAddressBookContactScreen extends RegisterTreeKey {
  private final UpdateCustomerScope updateCustomerScope;

  public PickAddressBookContactScreen(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  @Override public UpdateCustomerScope getParentKey() {
    return updateCustomerScope;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(updateCustomerScope, flags);
  }

  public static final Creator<PickAddressBookContactScreen> CREATOR = PathCreator.fromParcel(
      parcel -> new PickAddressBookContactScreen(
          parcel.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  public interface Runner {
    /** Closes the screen without a contact. */
    void closePickAddressBookContactScreen();

    /** Closes the screen with the contact picked. */
    void closePickAddressBookContactScreen(String fullName, String primaryEmail,
        String primaryPhone, Uri photoUri);
  }

  public interface Component {
    Runner runner();
  }
}
