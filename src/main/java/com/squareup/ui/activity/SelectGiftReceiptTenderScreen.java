/*
 * A stateless navigation key under the activity applet's scope. Restoring it from a parcel builds
 * a new instance. Its Dagger subcomponent exposes nothing, and the key itself declares no layout
 * or coordinator.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Chooses which tender of a split-tender bill to print a gift receipt for. */
@WithComponent(SelectGiftReceiptTenderScreen.Component.class)
public final class SelectGiftReceiptTenderScreen extends RegisterTreeKey {
  public static final Parcelable.Creator<SelectGiftReceiptTenderScreen> CREATOR =
      new ContainerTreeKey.PathCreator<SelectGiftReceiptTenderScreen>() {
        // The key has no fields, so nothing is read from the parcel and any restored copy is
        // interchangeable with another.
        @Override protected SelectGiftReceiptTenderScreen doCreateFromParcel(android.os.Parcel source) {
          return new SelectGiftReceiptTenderScreen();
        }

        @Override public SelectGiftReceiptTenderScreen[] newArray(int size) {
          return new SelectGiftReceiptTenderScreen[size];
        }
      };

  /**
   * The parent key places this screen under the activity applet's scope, like its sibling tender
   * pickers.
   */
  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Subcomponent
  public interface Component {
  }
}
