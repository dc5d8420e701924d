package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow listing every item the customer buys often.
 */
@CardScreen
public class AllFrequentItemsScreen extends InCrmScope {
  public AllFrequentItemsScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<AllFrequentItemsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new AllFrequentItemsScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    Contact getContactForAllFrequentItemsScreen();

    void closeAllFrequentItemsScreen();
  }
}
