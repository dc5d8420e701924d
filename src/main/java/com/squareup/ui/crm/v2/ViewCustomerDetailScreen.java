package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Screen of a customer flow showing the customer's profile in the detail pane of the customers
 * applet.
 */
public class ViewCustomerDetailScreen extends InCrmScope {
  public ViewCustomerDetailScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ViewCustomerDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ViewCustomerDetailScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));
}
