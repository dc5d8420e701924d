package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * The detail pane of the customers applet: the profile of the chosen customer, or nothing.
 */
public class CustomersAppletDetailScreen extends InCrmScope {
  public CustomersAppletDetailScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<CustomersAppletDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new CustomersAppletDetailScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));
}
