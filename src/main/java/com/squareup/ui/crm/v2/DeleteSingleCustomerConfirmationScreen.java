package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Dialog screen of a customer flow asking to confirm deleting the customer.
 */
public class DeleteSingleCustomerConfirmationScreen extends InCrmScope {
  public DeleteSingleCustomerConfirmationScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<DeleteSingleCustomerConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new DeleteSingleCustomerConfirmationScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void deleteSingleCustomer();

    void cancelDeleteSingleCustomer();
  }
}
