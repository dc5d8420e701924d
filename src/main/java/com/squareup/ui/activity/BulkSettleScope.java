/*
 * A stateless navigation key nested under the activity applet's scope. Because it holds no fields,
 * restoring it from a parcel reads nothing back and simply builds a fresh instance.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/** Settles the tips of many awaiting tenders at once; its screens share this scope. */
@WithComponent(BulkSettleScope.Component.class)
public final class BulkSettleScope extends RegisterTreeKey {
  public static final Parcelable.Creator<BulkSettleScope> CREATOR =
      new ContainerTreeKey.PathCreator<BulkSettleScope>() {
        @Override protected BulkSettleScope doCreateFromParcel(android.os.Parcel source) {
          return new BulkSettleScope();
        }

        @Override public BulkSettleScope[] newArray(int size) {
          return new BulkSettleScope[size];
        }
      };

  @Override public Object getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }

  /**
   * This subcomponent declares no provision methods, so the scope exposes no objects of its own
   * through it.
   */
  @Subcomponent
  public interface Component {
  }
}
