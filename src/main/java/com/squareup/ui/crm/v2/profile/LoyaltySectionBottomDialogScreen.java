package com.squareup.ui.crm.v2.profile;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Bottom sheet of a customer flow with the actions of the loyalty section: expiring points,
 * adjusting points, the phone, sending the status, transferring and deleting the account.
 */
public class LoyaltySectionBottomDialogScreen extends InCrmScope {
  public LoyaltySectionBottomDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<LoyaltySectionBottomDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new LoyaltySectionBottomDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    boolean canViewExpiringPoints();

    void viewExpiringPoints();

    void enterAdjustPointsFlow();

    void showUpdateLoyaltyPhoneScreen();

    void showSendLoyaltyStatusScreen();

    void showChooseContactForTransfer();

    void showDeleteLoyaltyAccount();

    boolean supportsLoyaltyDirectoryIntegration();
  }
}
