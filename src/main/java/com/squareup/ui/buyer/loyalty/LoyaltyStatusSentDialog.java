/*
 * A buyer-flow dialog key whose factory builds an alert with a fixed message and an OK button.
 * Pressing OK and cancelling the dialog both go back one step in the Flow history. Only the buyer
 * scope is parceled, and reading it back is handed to LoyaltyStatusSentDialogParcelFunc.
 */
package com.squareup.ui.buyer.loyalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;
import shadow.flow.Flow;

/** Tells the buyer flow that the buyer's loyalty status has been sent; OK closes it. */
@DialogScreen(LoyaltyStatusSentDialog.Factory.class)
public final class LoyaltyStatusSentDialog extends InBuyerScope {
  public LoyaltyStatusSentDialog(BuyerScope buyerPath) {
    super(buyerPath);
  }

  /** Written last so that {@link LoyaltyStatusSentDialogParcelFunc} reads it back. */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
  }

  /**
   * Parsing is delegated to the singleton INSTANCE rather than a lambda. It must read exactly what
   * doWriteToParcel writes.
   */
  public static final Creator<LoyaltyStatusSentDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(LoyaltyStatusSentDialogParcelFunc.INSTANCE);

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The dialog is built right away and wrapped in an already-completed Single. Cancelling,
      // such as with back, takes the same goBack path as OK, so the dialog never closes without
      // popping its key.
      return Single.just(new AlertDialog.Builder(context)
          .setMessage(R.string.buyer_loyalty_status_sent)
          .setPositiveButton(android.R.string.ok, (dialog, which) -> Flow.get(context).goBack())
          .setOnCancelListener(dialog -> Flow.get(context).goBack())
          .create());
    }
  }
}
