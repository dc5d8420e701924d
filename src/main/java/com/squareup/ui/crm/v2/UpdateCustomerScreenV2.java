/*
 * Declares the navigation key of the create-or-edit customer card, placed under the
 * update-customer scope, together with the Runner contract and the ScreenData it streams. The
 * Runner hands out the contact being edited, takes edits back through onContactUpdated, emits
 * ScreenData for progress, enabled controls and errors, opens the groups, date-attribute and
 * enum-attribute pickers, and ends the edit by saving or closing. The key holds only the scope,
 * written after the base key's data and read back first by CREATOR.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.crm.rows.EditDateAttributeRow;
import com.squareup.ui.crm.rows.EnumAttribute;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;
import com.squareup.x2.customers.CustomerInfoWithState;
import dagger.Subcomponent;
import kotlin.Unit;
import rx.Observable;

/**
 * The card where a customer is created or edited: the contact form, its groups and custom
 * attributes, and saving.
 */
@CardScreen
@WithComponent(UpdateCustomerScreenV2.Component.class)
public class UpdateCustomerScreenV2 extends RegisterTreeKey {
  public final UpdateCustomerScope updateCustomerScope;

  public UpdateCustomerScreenV2(UpdateCustomerScope updateCustomerScope) {
    this.updateCustomerScope = updateCustomerScope;
  }

  /**
   * Makes the update-customer scope this card's parent, the same parent
   * ChooseDateAttributeDialogScreen returns, so the card and the date dialog sit under one scope.
   */
  @Override public Object getParentKey() {
    return updateCustomerScope;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(updateCustomerScope, flags);
  }

  public static final Parcelable.Creator<UpdateCustomerScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new UpdateCustomerScreenV2(
          in.readParcelable(UpdateCustomerScope.class.getClassLoader())));

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public interface Runner {
    Contact getContact();

    /** Emits when a dialog screen (a date attribute) changed the contact under the form. */
    Observable<Unit> contactChangedByDialogScreen();

    Observable<ScreenData> getScreenData();

    void onContactUpdated(Contact contact);

    void showChooseGroupsScreen();

    /**
     * The attribute passed here carries its index in the contact's attribute list as well as its
     * definition, so the date picked can be put back at that position.
     */
    void showChooseCustomDateAttributeScreen(EditDateAttributeRow.DateAttribute attribute);

    void showChooseEnumAttributeScreen(EnumAttribute enumAttribute);

    void X2displayCustomerDetailsOnBran(CustomerInfoWithState.State state);

    void closeUpdateCustomerScreen();

    void saveContact();

    String analyticsPathName();

    UpdateCustomerFlow.Type getType();

    String getTitle();

    boolean shouldShowAddressBookButton();

    void addressBookClicked();
  }

  /** What the form shows besides the contact: progress, which controls are on, and the error. */
  public static class ScreenData {
    public final boolean busy;
    public final boolean saveEnabled;
    public final boolean contactEditEnabled;
    public final boolean canDisplayDetailsToBuyer;
    /** Empty when there is no error. */
    public final String errorMessage;

    /**
     * All fields are public and final, so a change to any of them means building and emitting a
     * new ScreenData rather than changing one in place.
     */
    public ScreenData(boolean busy, boolean saveEnabled, boolean contactEditEnabled,
        boolean canDisplayDetailsToBuyer, String errorMessage) {
      this.busy = busy;
      this.saveEnabled = saveEnabled;
      this.contactEditEnabled = contactEditEnabled;
      this.canDisplayDetailsToBuyer = canDisplayDetailsToBuyer;
      this.errorMessage = errorMessage;
    }
  }
}
