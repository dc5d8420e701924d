package com.squareup.ui.permissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.util.SystemPermission;
import io.reactivex.Single;
import javax.inject.Inject;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Tells the user why the app needs a system permission that was denied. Allowing asks for it again;
 * the presenter opens the app's settings when Android no longer asks. The presenter comes from the
 * component of the scope the dialog shows in, through {@link #inject}.
 */
public abstract class SystemPermissionDialog implements DialogFactory {
  @Inject SystemPermissionsPresenter permissionsPresenter;

  private final SystemPermission permission;
  private final String title;
  private final String message;

  protected SystemPermissionDialog(SystemPermission permission, String title, String message) {
    this.permission = permission;
    this.title = title;
    this.message = message;
  }

  /** Injects this dialog's members from the component of the scope of {@code context}. */
  protected abstract void inject(Context context);

  @Override public Single<Dialog> create(Context context) {
    inject(context);
    return Single.just(new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Allow",
            (dialog, which) -> permissionsPresenter.requestPermission(permission))
        .setNegativeButton(android.R.string.cancel, null)
        .create());
  }
}
