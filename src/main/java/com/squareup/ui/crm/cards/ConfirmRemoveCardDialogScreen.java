package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Dialog screen of a customer flow asking to confirm the removal of a card on file.
 */
public class ConfirmRemoveCardDialogScreen extends InCrmScope {
  public ConfirmRemoveCardDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ConfirmRemoveCardDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmRemoveCardDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    Contact getContactForUnlinkInstrumentDialog();

    InstrumentSummary getInstrumentForUnlinkInstrumentDialog();

    /** Confirmed: the card is removed on the removing screen that replaces this dialog. */

    void unlinkInstrumentConfirmClicked();
  }
}
