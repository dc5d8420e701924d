package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow where, after a sale, the customer to save the card to is
 * searched for and picked.
 */
@CardScreen
public class ChooseCustomerToSaveScreenV2 extends InCrmScope {
  public ChooseCustomerToSaveScreenV2(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ChooseCustomerToSaveScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ChooseCustomerToSaveScreenV2(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    String getChooseCustomerScreenTitle();

    /** The search the list shows; never null. */
    String getSearchTerm();

    void setSearchTerm(String searchTerm);

    int getContactListScrollPosition();

    void setContactListScrollPosition(int contactListScrollPosition);

    RolodexContactLoader getContactLoaderForSearch();

    boolean canShowCreateCustomerScreen();

    void showCreateCustomerScreen();

    void closeChooseCustomerScreen();

    /** Closes with the customer picked. */
    void closeChooseCustomerScreen(Contact selectedContact);
  }
}
