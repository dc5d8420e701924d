/*
 * A stateless key under the activity applet's scope. Restoring it from a parcel just builds a new
 * instance, and its subcomponent exposes nothing.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Tells the seller that settling tips failed for some tenders. */
@WithComponent(TipSettlementFailedDialogScreen.Component.class)
public final class TipSettlementFailedDialogScreen extends RegisterTreeKey {
  public static final Parcelable.Creator<TipSettlementFailedDialogScreen> CREATOR =
      new ContainerTreeKey.PathCreator<TipSettlementFailedDialogScreen>() {
        // The key has no fields, so there is nothing to read back from the parcel.
        @Override protected TipSettlementFailedDialogScreen doCreateFromParcel(android.os.Parcel source) {
          return new TipSettlementFailedDialogScreen();
        }

        @Override public TipSettlementFailedDialogScreen[] newArray(int size) {
          return new TipSettlementFailedDialogScreen[size];
        }
      };

  /**
   * Like the tender pickers, this dialog's key sits under the activity applet's scope.
   */
  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Subcomponent
  public interface Component {
  }
}
