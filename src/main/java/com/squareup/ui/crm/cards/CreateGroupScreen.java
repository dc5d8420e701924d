/*
 * Card key for naming and saving a new customer group, a child of the update-customer scope, which
 * it returns as its parent key and parcels. The Dagger subcomponent yields a Runner that closes
 * the card, either passing the saved group back or passing nothing.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/**
 * The card where a new customer group is named and saved.
 */
@CardScreen
@WithComponent(CreateGroupScreen.Component.class)
public class CreateGroupScreen extends RegisterTreeKey {
  public final UpdateCustomerScope updateCustomerScope;

  public CreateGroupScreen(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  @Override public Object getParentKey() {
    return updateCustomerScope;
  }

  /**
   * Stores the scope after the superclass data. CREATOR reads it back in the same position with
   * UpdateCustomerScope's class loader.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(updateCustomerScope, flags);
  }

  public static final Parcelable.Creator<CreateGroupScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new CreateGroupScreen(
          in.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public interface Runner {
    /** Closes with the group saved. */
    void closeCreateGroupScreen(Group group);

    /**
     * Closes with no group passed back.
     */
    void closeCreateGroupScreen();
  }
}
