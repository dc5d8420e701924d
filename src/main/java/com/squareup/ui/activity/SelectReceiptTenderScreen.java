/*
 * Key for the receipt-tender picker. It inflates the shared select-tender layout and gives the
 * view a SelectTenderCoordinator built for the RECEIPT purpose. That coordinator's rows then call
 * back into the bill history runner. The key holds no state, so restoring it from a parcel just
 * builds a new instance.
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

/** Chooses which tender of a split-tender bill to reissue the receipt of. */
@WithComponent(SelectReceiptTenderScreen.Component.class)
public final class SelectReceiptTenderScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider {
  public static final Parcelable.Creator<SelectReceiptTenderScreen> CREATOR =
      new ContainerTreeKey.PathCreator<SelectReceiptTenderScreen>() {
        // No fields are written, so none are read back.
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

  @Override public int screenLayout() {
    // This is the same layout the refund picker uses; only the purpose passed to the coordinator
    // differs between the two screens.
    return R.layout.activity_applet_select_tender_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The factory comes from the component found through the view, and each call builds a new
    // coordinator bound to the RECEIPT purpose.
    return Components.component(view, Component.class).selectTenderCoordinatorFactory()
        .create(SelectTenderCoordinator.Purpose.RECEIPT);
  }

  @Subcomponent
  public interface Component {
    /**
     * This exposes the injected factory so that provideCoordinator can reach it from the view's
     * component.
     */
    SelectTenderCoordinator.Factory selectTenderCoordinatorFactory();
  }
}
