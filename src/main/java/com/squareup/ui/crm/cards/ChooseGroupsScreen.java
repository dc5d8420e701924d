/*
 * Defines the card key for picking the groups of the customer being edited; it sits under the
 * update-customer scope, which it returns as its parent key and writes to the parcel. Its Dagger
 * subcomponent gives the card's code a Runner. The Runner supplies the contact, opens group
 * creation, and closes the card with or without a changed contact.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/**
 * The card where the groups of the customer being edited are picked (and new ones started).
 */
@CardScreen
@WithComponent(ChooseGroupsScreen.Component.class)
public class ChooseGroupsScreen extends RegisterTreeKey {
  /**
   * The parent scope. getParentKey returns it and doWriteToParcel stores it, and it is the only
   * field this class writes.
   */
  public final UpdateCustomerScope updateCustomerScope;

  public ChooseGroupsScreen(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  @Override public Object getParentKey() {
    return updateCustomerScope;
  }

  /**
   * Writes the scope after the superclass data. CREATOR reads it back in that position with
   * UpdateCustomerScope's class loader.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(updateCustomerScope, flags);
  }

  public static final Parcelable.Creator<ChooseGroupsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ChooseGroupsScreen(
          in.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public interface Runner {
    Contact getContact();

    void showCreateGroupScreen();

    /** Closes with the contact carrying the groups picked. */
    void closeChooseGroupsScreen(Contact contact);

    /**
     * Closes with no contact passed back.
     */
    void closeChooseGroupsScreen();
  }
}
