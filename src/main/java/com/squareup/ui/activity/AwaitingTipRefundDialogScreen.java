package com.squareup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** Asks the seller to add the tip before refunding a bill that still awaits one; the refund waits until the tip is settled. */
@DialogScreen(AwaitingTipRefundDialogScreen.Factory.class)
@WithComponent(AwaitingTipRefundDialogScreen.Component.class)
public final class AwaitingTipRefundDialogScreen extends RegisterTreeKey {
  public static final Parcelable.Creator<AwaitingTipRefundDialogScreen> CREATOR =
      new ContainerTreeKey.PathCreator<AwaitingTipRefundDialogScreen>() {
        @Override protected AwaitingTipRefundDialogScreen doCreateFromParcel(android.os.Parcel source) {
          return new AwaitingTipRefundDialogScreen();
        }

        @Override public AwaitingTipRefundDialogScreen[] newArray(int size) {
          return new AwaitingTipRefundDialogScreen[size];
        }
      };

  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Subcomponent
  public interface Component {
  }

  /** Says why the refund can't start yet; the tip is added in the bill's settle tips section. */
  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.activity_applet_awaiting_tip_refund_title)
          .setMessage(R.string.activity_applet_awaiting_tip_refund_message)
          .setPositiveButton(R.string.ok, null)
          .create());
    }
  }
}
