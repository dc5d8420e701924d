/*
 * A dialog-card key holding a RefundPolicy. It sits in the main activity scope rather than a buyer
 * scope, so no buyer path is parceled. Its factory finds this key on the context, reads the
 * policy, and builds a themed alert. Both OK and cancel go back in the Flow history.
 */
package com.squareup.ui.buyer.signature;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import com.squareup.container.layer.DialogCardScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;
import shadow.flow.Flow;

/** Shows the buyer the seller's refund policy over the sign screen; OK closes it. */
@DialogCardScreen(RefundPolicyDialogCard.Factory.class)
public final class RefundPolicyDialogCard extends InMainActivityScope {
  /**
   * This field is package-private so that Factory can read it after getting this key from the
   * context.
   */
  final RefundPolicy refundPolicy;

  public RefundPolicyDialogCard(RefundPolicy refundPolicy) {
    this.refundPolicy = refundPolicy;
  }

  /**
   * Only the title and then the policy text are written, and the policy may be null. CREATOR reads
   * the two strings back in that order to rebuild the RefundPolicy.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeString(refundPolicy.getTitle());
    parcel.writeString(refundPolicy.getPolicy());
  }

  public static final Creator<RefundPolicyDialogCard> CREATOR = PathCreator.fromParcel(
      parcel -> new RefundPolicyDialogCard(
          new RefundPolicy(parcel.readString(), parcel.readString())));

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The factory has no data of its own, so the policy is taken from the key that the dialog's
      // context carries.
      RefundPolicy policy = ((RefundPolicyDialogCard) RegisterTreeKey.get(context)).refundPolicy;
      // A null policy, meaning the seller set none, shows as an empty message under the business's
      // title.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(policy.getTitle())
          .setMessage(policy.getPolicy() == null ? "" : policy.getPolicy())
          .setPositiveButton(R.string.ok, (d, which) -> Flow.get(context).goBack())
          .setCancelable(true)
          .setOnCancelListener(d -> Flow.get(context).goBack())
          .create();
      return Single.just(dialog);
    }
  }
}
