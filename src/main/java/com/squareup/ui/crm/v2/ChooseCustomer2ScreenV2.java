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
 * Card screen of a customer flow where the customer for the sale is searched for and picked.
 */
@CardScreen
public class ChooseCustomer2ScreenV2 extends InCrmScope {
  public ChooseCustomer2ScreenV2(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ChooseCustomer2ScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ChooseCustomer2ScreenV2(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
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
