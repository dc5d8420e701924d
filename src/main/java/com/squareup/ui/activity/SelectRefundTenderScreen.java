package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Chooses which tender of a split-tender bill to refund. */
@WithComponent(SelectRefundTenderScreen.Component.class)
public final class SelectRefundTenderScreen extends RegisterTreeKey {
  public static final Parcelable.Creator<SelectRefundTenderScreen> CREATOR =
      new ContainerTreeKey.PathCreator<SelectRefundTenderScreen>() {
        @Override protected SelectRefundTenderScreen doCreateFromParcel(android.os.Parcel source) {
          return new SelectRefundTenderScreen();
        }

        @Override public SelectRefundTenderScreen[] newArray(int size) {
          return new SelectRefundTenderScreen[size];
        }
      };

  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Subcomponent
  public interface Component {
  }
}
