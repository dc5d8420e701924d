/*
 * Tracks Android runtime permission state for the activity bound to this presenter and reports
 * changes to registered listeners and to an observable. A permission's status comes from the
 * checker plus a stored set of permissions already requested: requested but not granted is DENIED
 * when the permission reports a selective denial, otherwise ALWAYS_DENIED. A request either shows
 * the system prompt or, for ALWAYS_DENIED, opens the app settings screen. Permissions can change
 * outside the app, so onSave snapshots the granted names and the next onResume compares that
 * snapshot with live checks, firing events tagged DETECTED_ON_RESUME.
 */
package com.squareup.ui.systempermissions;

import com.squareup.dagger.SingleInMainActivity;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.squareup.ui.systempermissions.SystemPermissionsPresenter.Status.ALWAYS_DENIED;
import static com.squareup.ui.systempermissions.SystemPermissionsPresenter.Status.DENIED;
import static com.squareup.ui.systempermissions.SystemPermissionsPresenter.Status.GRANTED;
import static com.squareup.ui.systempermissions.SystemPermissionsPresenter.Status.NEVER_ASKED;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.pauses.PausesAndResumes;
import com.squareup.settings.EnumSetLocalSetting;
import com.squareup.util.Intents;
import com.squareup.util.SystemPermission;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.mortar.MortarScope;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;
import shadow.timber.log.Timber;

@SingleInMainActivity
public class SystemPermissionsPresenter extends Presenter<Activity>
    implements ActivityCompat.OnRequestPermissionsResultCallback, PausesAndResumes {
  @Inject public SystemPermissionsPresenter(EnumSetLocalSetting<SystemPermission> askedPermissions,
      PauseAndResumePresenter pauseAndResumePresenter, SystemPermissionsChecker checker) {
    this.askedPermissions = askedPermissions;
    this.pauseAndResumePresenter = pauseAndResumePresenter;
    this.checker = checker;
  }

  @Override protected BundleService extractBundleService(Activity view) {
    return BundleService.getBundleService(view);
  }

  /**
   * Bridge to {@link SystemPermission#requestPermission}. Notifies registered {@link
   * PermissionListener}s.
   */
  @Override public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
      final int[] grantResults) {
    // Pairs permissions[p] with grantResults[p], so both arrays are read by the same index and are
    // expected to have the same length.
    for (int p = 0; p < permissions.length; p++) {
      SystemPermission systemPermission = SystemPermission.fromPermissionName(permissions[p]);
      if (grantResults[p] == PERMISSION_GRANTED) {
        // A snapshot exists only between onSave/onLoad and the next onResume; adding the newly
        // granted name keeps that resume from firing a second granted event for the same
        // permission.
        if (lastGrantedNames != null) {
          // Copies before adding, so the list set by onLoad or onSave is not changed in place.
          lastGrantedNames = new ArrayList<>(lastGrantedNames);
          lastGrantedNames.add(systemPermission.name());
        }
        fireGranted(requestCode, systemPermission);
      } else {
        Timber.d("Permission %s denied.", permissions[p]);
        fireDenied(requestCode, systemPermission);
      }
    }
  }

  @Override public void onPause() {

  }

  /**
   * Checks to see if granted permissions have been changed since the last activity pause.
   */
  @Override public void onResume() {
    // A null snapshot means nothing was saved since the last resume, so there is nothing to
    // compare.
    if (lastGrantedNames != null) {
      SystemPermission[] systemPermissions = SystemPermission.values();
      Activity activity = getView();

      // Compares every permission, not only those named in the snapshot. For example, if CAMERA
      // was in the saved list but the checker now reports it missing, listeners get
      // onDenied(DETECTED_ON_RESUME, CAMERA).
      for (SystemPermission systemPermission : systemPermissions) {
        boolean granted = checker.hasPermission(systemPermission, activity);
        boolean lastGranted = lastGrantedNames.contains(systemPermission.name());

        if (!lastGranted && granted) {
          fireGranted(DETECTED_ON_RESUME, systemPermission);
        } else if (lastGranted && !granted) {
          fireDenied(DETECTED_ON_RESUME, systemPermission);
        }
      }

      // Clearing the snapshot makes the comparison run once per save.
      lastGrantedNames = null;
    }
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Registration is what delivers the onPause and onResume calls to this presenter.
    pauseAndResumePresenter.register(scope, this);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // Restores the snapshot after the activity is recreated, so the following onResume can still
    // detect changes.
    if (savedInstanceState != null && savedInstanceState.containsKey(GRANTED_PERMISSIONS)) {
      lastGrantedNames = savedInstanceState.getStringArrayList(GRANTED_PERMISSIONS);
    }
  }

  /*
   * Store the list of granted permissions for comparison at resume. This acts sort of like a
   * user-space pause screen, notifying listeners when system permissions change, even if the
   * user denies permissions that had previously been granted.
   */
  @Override protected void onSave(Bundle outState) {
    // The snapshot is also kept in the field, so a resume that follows a save without recreation
    // has a baseline to compare against.
    lastGrantedNames = SystemPermission.allGrantedNames(getView());
    outState.putStringArrayList(GRANTED_PERMISSIONS, new ArrayList<>(lastGrantedNames));
  }

  /**
   * Checks run in order: a live grant wins, then the stored asked set separates NEVER_ASKED from
   * the two denied states. Throws if no activity is bound, and so does every method built on it.
   */
  public Status getStatus(SystemPermission permission) {
    if (!hasView()) {
      throw new IllegalStateException("No activity bound to presenter!");
    }
    Activity activity = getView();
    if (checker.hasPermission(permission, activity)) {
      return GRANTED;
    } else if (askedPermissions.get().contains(permission)) {
      return (permission.hasSelectivelyDenied(activity)) ? DENIED : ALWAYS_DENIED;
    } else {
      return NEVER_ASKED;
    }
  }

  public void requestPermission(final SystemPermission systemPermission) {
    requestPermission(NO_CODE, systemPermission);
  }

  /**
   * Attempt to request permission, starting the settings activity if it is always denied.
   */
  public void requestPermission(final int requestCode, SystemPermission systemPermission) {
    if (!hasView()) {
      throw new IllegalStateException("No activity bound to presenter!");
    }
    Activity activity = getView();
    // An already-granted permission needs no prompt; listeners still get onGranted with the
    // caller's request code.
    if (checker.hasPermission(systemPermission, activity)) {
      fireGranted(requestCode, systemPermission);
      return;
    }

    // Status is read before the permission is added to the asked set. Otherwise a first request
    // would be classed by hasSelectivelyDenied instead of NEVER_ASKED and could open settings
    // instead of prompting.
    SystemPermissionsPresenter.Status status = getStatus(systemPermission);

    // Builds a new set and stores it back, so the setting itself holds the updated set.
    Set<SystemPermission> asked = new HashSet<>(askedPermissions.get());
    asked.add(systemPermission);
    askedPermissions.set(asked);
    if (status == ALWAYS_DENIED) {
      activity.startActivity(Intents.getAppSettingsIntent(activity));
    } else {
      systemPermission.requestPermission(activity, requestCode);
    }
  }

  /**
   * When requesting permission with {@link #requestPermission}, the user will not be prompted
   * if {@code canAskDirectly(missingPermission)} returns {@code false}
   */
  public boolean canAskDirectly(SystemPermission systemPermission) {
    // True for every status except ALWAYS_DENIED, which requestPermission answers by opening
    // settings instead of prompting.
    return getStatus(systemPermission).isAskable();
  }

  // Listener registration

  public void addPermissionListener(PermissionListener listener) {
    listeners.add(listener);
  }

  public void removePermissionListener(PermissionListener listener) {
    listeners.remove(listener);
  }

  // Permission state tests.

  public boolean has(SystemPermission permission) {
    return GRANTED.equals(getStatus(permission));
  }

  /**
   * Returns true for an empty argument list.
   */
  public boolean hasAll(SystemPermission... systemPermissions) {
    for (SystemPermission systemPermission : systemPermissions) {
      if (!has(systemPermission)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns false for an empty argument list.
   */
  public boolean hasNeverAsked(SystemPermission... systemPermissions) {
    for (SystemPermission systemPermission : systemPermissions) {
      if (getStatus(systemPermission).equals(NEVER_ASKED)) {
        return true;
      }
    }
    return false;
  }

  /**
   * NEVER_ASKED does not count as denied; returns null when no argument is DENIED or
   * ALWAYS_DENIED.
   */
  public SystemPermission getFirstDenied(SystemPermission... systemPermissions) {
    for (SystemPermission systemPermission : systemPermissions) {
      if (getStatus(systemPermission).isDenied()) {
        return systemPermission;
      }
    }
    return null;
  }

  // Observables

  public Observable<Boolean> allGranted(final SystemPermission... systemPermissions) {
    // The relay starts with a default value, so each subscriber gets the current answer at once
    // and then one per fired event. hasAll runs at emission time and needs a bound activity, and
    // distinctUntilChanged drops repeated results.
    return permissionsChanged.map(x -> hasAll(systemPermissions))
        .distinctUntilChanged();
  }

  // Helpers

  private void fireGranted(int requestCode, SystemPermission systemPermission) {
    Timber.d("Permission %s granted.", systemPermission.name());
    // The relay is signalled before listeners run, for grants and denials alike.
    permissionsChanged.accept(Unit.INSTANCE);
    for (PermissionListener listener : listeners) {
      listener.onGranted(requestCode, systemPermission);
    }
  }

  private void fireDenied(int requestCode, SystemPermission systemPermission) {
    Timber.d("Permission %s denied.", systemPermission.name());
    permissionsChanged.accept(Unit.INSTANCE);
    for (PermissionListener listener : listeners) {
      listener.onDenied(requestCode, systemPermission);
    }
  }

  // Listeners

  public interface PermissionListener {
    void onGranted(int requestCode, SystemPermission systemPermission);
    void onDenied(int requestCode, SystemPermission systemPermission);
  }

  // Internal

  public enum Status {
    NEVER_ASKED,
    GRANTED,
    DENIED,
    ALWAYS_DENIED;

    public boolean isAskable() {
      return this != ALWAYS_DENIED;
    }

    public boolean isDenied() {
      return this == DENIED || this == ALWAYS_DENIED;
    }
  }

  /**
   * NO_CODE is the request code used by the one-argument requestPermission; DETECTED_ON_RESUME
   * tags events found by the resume comparison.
   */
  public static final int NO_CODE = 1;
  public static final int DETECTED_ON_RESUME = 2;

  /**
   * Names of permissions granted at the last save or load, or null when no comparison is pending.
   */
  List<String> lastGrantedNames;

  private static final String GRANTED_PERMISSIONS = "granted-permissions";

  private final List<PermissionListener> listeners = new ArrayList<>();
  private final Relay<Unit> permissionsChanged = BehaviorRelay.createDefault(Unit.INSTANCE);

  private final EnumSetLocalSetting<SystemPermission> askedPermissions;
  private final PauseAndResumePresenter pauseAndResumePresenter;
  private final SystemPermissionsChecker checker;
}
