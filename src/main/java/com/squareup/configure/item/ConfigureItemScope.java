package com.squareup.configure.item;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import shadow.mortar.MortarScope;

/**
 * The configure-item flow over one line: a new one (a {@link WorkingItem}) or the cart's line at
 * {@link #indexToEdit}. Its runner holds the line's state while the flow's screens are shown. A
 * working item is not written to the parcel: a restored scope over a new line edits an empty one.
 */
@WithComponent(ConfigureItemScope.Component.class)
public final class ConfigureItemScope extends RegisterTreeKey implements RegistersInScope {
  public static final int NEW_ITEM = -1;

  public static final Parcelable.Creator<ConfigureItemScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey parent =
            parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
        int index = parcel.readInt();
        return index == NEW_ITEM
            ? new ConfigureItemScope(parent, new WorkingItem())
            : new ConfigureItemScope(parent, index);
      });

  public final RegisterTreeKey parentPath;
  public final WorkingItem workingItem;
  /** The cart index of the line edited, or {@link #NEW_ITEM}. */
  public final int indexToEdit;

  public ConfigureItemScope(RegisterTreeKey parentPath, WorkingItem workingItem) {
    this.parentPath = parentPath;
    this.workingItem = workingItem;
    this.indexToEdit = NEW_ITEM;
  }

  public ConfigureItemScope(RegisterTreeKey parentPath, int indexToEdit) {
    this.parentPath = parentPath;
    this.workingItem = null;
    this.indexToEdit = indexToEdit;
  }

  @Override public Object getParentKey() {
    return parentPath;
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    out.writeParcelable(parentPath, flags);
    out.writeInt(indexToEdit);
  }

  @Subcomponent
  public interface Component {
    ConfigureItemScopeRunner scopeRunner();

    ConfigureItemDetailScreen.Component configureItemDetail();
  }

  /** Implemented by components that can create {@link Component}. */
  public interface ParentComponent {
    ConfigureItemScope.Component configureItemScope();
  }
}
