package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Chooses which tender of a split-tender bill to reissue the receipt of. */
@WithComponent(SelectReceiptTenderScreen.Component.class)
public final class SelectReceiptTenderScreen extends RegisterTreeKey {
  public static final Parcelable.Creator<SelectReceiptTenderScreen> CREATOR =
      new ContainerTreeKey.PathCreator<SelectReceiptTenderScreen>() {
        @Override protected SelectReceiptTenderScreen doCreateFromParcel(android.os.Parcel source) {
          return new SelectReceiptTenderScreen();
        }

        @Override public SelectReceiptTenderScreen[] newArray(int size) {
          return new SelectReceiptTenderScreen[size];
        }
      };

  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Subcomponent
  public interface Component {
  }
}
