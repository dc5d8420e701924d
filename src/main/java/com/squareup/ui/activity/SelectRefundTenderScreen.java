/*
 * Key for the refund-tender picker. It shares the select-tender layout with the receipt picker but
 * hands the view a coordinator made for the REFUND purpose, so a tapped tender goes to the
 * runner's refund path. With no state to keep, restoring from a parcel creates a new instance.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;
import android.view.View;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/** Chooses which tender of a split-tender bill to refund. */
@WithComponent(SelectRefundTenderScreen.Component.class)
public final class SelectRefundTenderScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider {
  public static final Parcelable.Creator<SelectRefundTenderScreen> CREATOR =
      new ContainerTreeKey.PathCreator<SelectRefundTenderScreen>() {
        @Override protected SelectRefundTenderScreen doCreateFromParcel(android.os.Parcel source) {
          // Nothing is stored in the parcel, so a fresh key is all that restoring needs.
          return new SelectRefundTenderScreen();
        }

        @Override public SelectRefundTenderScreen[] newArray(int size) {
          return new SelectRefundTenderScreen[size];
        }
      };

  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  @Override public int screenLayout() {
    // The layout is shared with SelectReceiptTenderScreen; the Purpose given below is what sets
    // the two apart.
    return R.layout.activity_applet_select_tender_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // A new coordinator is built from the view's component each time one is asked for, fixed to
    // REFUND.
    return Components.component(view, Component.class).selectTenderCoordinatorFactory()
        .create(SelectTenderCoordinator.Purpose.REFUND);
  }

  @Subcomponent
  public interface Component {
    /**
     * This is the only entry point provideCoordinator uses to get a coordinator.
     */
    SelectTenderCoordinator.Factory selectTenderCoordinatorFactory();
  }
}
