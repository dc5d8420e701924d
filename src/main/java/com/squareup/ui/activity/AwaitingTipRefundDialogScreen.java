package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Asks the seller to add the tip before refunding a bill that still awaits one; the refund waits until the tip is settled. */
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
}
