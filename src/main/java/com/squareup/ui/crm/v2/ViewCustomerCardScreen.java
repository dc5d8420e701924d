package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow showing the customer's profile over the screen beneath (in a
 * sale, an invoice, an appointment).
 */
@CardScreen
public class ViewCustomerCardScreen extends InCrmScope {
  public ViewCustomerCardScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ViewCustomerCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ViewCustomerCardScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));
}
