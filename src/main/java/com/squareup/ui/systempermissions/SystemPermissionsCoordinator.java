package com.squareup.ui.systempermissions;

import android.view.View;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.SystemPermission;

import static com.squareup.ui.main.MainActivityContainer.PRIMARY_SYSTEM_PERMISSIONS;

import shadow.com.squareup.coordinators.Coordinator;

/**
 * The system permission screens: a message, and a button that asks for the first of the main
 * activity's permissions that is not granted (one that is always denied opens the app's settings).
 */
public final class SystemPermissionsCoordinator extends Coordinator {
  /** What the screens take from the main activity's component. */
  public interface Component {
    SystemPermissionsPresenter systemPermissionsPresenter();
  }

  private final SystemPermissionsPresenter presenter;
  private final int messageId;

  SystemPermissionsCoordinator(View view, int messageId) {
    this.presenter = Components.component(view, Component.class).systemPermissionsPresenter();
    this.messageId = messageId;
  }

  @Override public void attach(View view) {
    ((TextView) view.findViewById(R.id.system_permissions_message)).setText(messageId);
    view.findViewById(R.id.system_permissions_button).setOnClickListener(button -> {
      for (SystemPermission permission : PRIMARY_SYSTEM_PERMISSIONS) {
        if (!presenter.has(permission)) {
          presenter.requestPermission(permission);
          return;
        }
      }
    });
  }
}
