/*
 * Nests a dialog under the customer flow's key and parcels that key, so the dialog can be rebuilt
 * when the history is restored. Its Factory gets the Runner from the scope's Dagger subcomponent
 * and builds an AlertDialog: the message is the runner's copy, the send button calls
 * confirmSendLoyaltyStatus, and cancel has no listener, so it only closes the dialog.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Dialog screen of a customer flow asking to confirm texting the customer their loyalty status.
 */
@DialogScreen(ConfirmSendLoyaltyStatusDialogScreen.Factory.class)
@WithComponent(ConfirmSendLoyaltyStatusDialogScreen.Component.class)
public class ConfirmSendLoyaltyStatusDialogScreen extends InCrmScope {
  public ConfirmSendLoyaltyStatusDialogScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // The flow's key goes after whatever the superclass writes, matching the single readParcelable
    // in CREATOR; writing anything more here means reading it there in the same position.
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ConfirmSendLoyaltyStatusDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmSendLoyaltyStatusDialogScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  /**
   * Supplies the dialog's message text and the action run when the seller confirms; the dialog
   * itself holds no other state.
   */
  public interface Runner {
    String getConfirmSendLoyaltyStatusCopy();

    void confirmSendLoyaltyStatus();
  }

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The context must belong to a scope whose component exposes this subcomponent, or the
      // runner can't be looked up.
      Runner runner = Components.component(context, Component.class).runner();
      // The dialog is built right away, so the Single emits it as soon as it is subscribed to.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.crm_loyalty_send_status_title)
          .setMessage(runner.getConfirmSendLoyaltyStatusCopy())
          .setPositiveButton(R.string.crm_loyalty_send_status_send,
              (d, which) -> runner.confirmSendLoyaltyStatus())
          .setNegativeButton(R.string.cancel, null)
          .create());
    }
  }
}
