/*
 * Gates actions behind employee permissions: callers hand over a When callback, which runs at once
 * if the current employee or an in-progress grant covers the request, and otherwise is stored
 * while a relay signals that the permission-denied screen should show. That screen calls
 * attemptPasscode, which picks a passcode check by the kind of the stored When, and then dismiss,
 * which runs success or failure and clears the pending When. Three pieces of state tie the calls
 * together: the single pending `when`, the `requested` set from the latest request, and `granted`,
 * which holds `requested` only while a success callback runs so nested checks pass. Owner,
 * account-owner and employee-login flows each use their own When subclass to choose the check.
 */
package com.squareup.permissions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

/**
 * Checks that employees logged in have Permissions that give them access to different parts of the
 * application and asks them to enter their personal passcode if they do not.
 */
@PermissionGatekeeperScope
public class PermissionGatekeeper {

  /**
   * Permissions from the latest runWhenAnyAccessGranted call, set even on the fast path;
   * dismiss(true) copies them into granted for the length of the success callback.
   */
  private Set<Permission> requested = Collections.emptySet();
  /** Set of permissions that have already been granted in a block of unknown length. */
  private Set<Permission> granted = Collections.emptySet();

  /**
   * The one pending callback; each new request that needs the screen overwrites it without calling
   * the earlier one.
   */
  private When when;
  /**
   * Starts false; accept(true) asks observers to show the denied screen, accept(false) to hide it.
   */
  private final BehaviorRelay<Boolean> shouldShowPermissionDeniedScreenSubject =
      BehaviorRelay.createDefault(false);
  /**
   * distinctUntilChanged drops repeats and skip(1) drops the value the relay replays when the
   * shared chain first subscribes, so observers see only later changes; share() gives late
   * observers no replay of the current state.
   */
  private final Observable<Boolean> sharedShouldBeShowingPermissionDeniedScreen =
      shouldShowPermissionDeniedScreenSubject.distinctUntilChanged().skip(1).share();

  private final Analytics analytics;
  private final EmployeeManagement employeeManagement;
  private final Features features;
  private final PasscodesSettings passcodesSettings;
  private final EmployeeCacheUpdater cacheUpdater;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;

  @Inject public PermissionGatekeeper(Analytics analytics,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      Features features,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeCacheUpdater cacheUpdater,
      PasscodesSettings passcodesSettings) {
    this.analytics = analytics;
    this.employeeManagement = employeeManagement;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.features = features;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.cacheUpdater = cacheUpdater;
    this.passcodesSettings = passcodesSettings;
  }

  public Observable<Boolean> shouldBeShowingPermissionDeniedScreen() {
    return sharedShouldBeShowingPermissionDeniedScreen;
  }

  public void dismiss(boolean authorized) {
    dismiss(authorized, false);
  }

  /**
   * Unless skipCallbacks is true, a When must be pending here. With skipCallbacks the pending When
   * is dropped without success, failure or a token reset; the cancel event is logged only for an
   * unauthorized wrapped request.
   */
  public void dismiss(boolean authorized, boolean skipCallbacks) {
    if (!authorized && when instanceof LoggingPermissionWhenWrapper) {
      LoggingPermissionWhenWrapper loggingPermissionWhenWrapper =
          (LoggingPermissionWhenWrapper) when;
      analytics.logEvent(
              new PasscodeAuthorizationEvent(RegisterActionName.PASSCODE_AUTHORIZATION_CANCELED,
              permissionSetToString(loggingPermissionWhenWrapper.permissions)));
    }

    // The screen is hidden before callbacks run, so a callback that starts a new request can set
    // the relay back to true and that value stays.
    shouldShowPermissionDeniedScreenSubject.accept(false);

    if (skipCallbacks) {
      when = null;
      return;
    }

    // Captured because a callback may store a new request in `when`; the token is reset on the
    // original, and `when` is cleared only if no callback replaced it.
    When pending = when;
    if (authorized) {
      try {
        // While success runs, hasPermission and hasAnyPermission also accept the just-verified
        // permissions; finally restores the empty set even if success throws.
        granted = requested;
        when.success();
      } finally {
        granted = Collections.emptySet();
      }
    } else {
      when.failure();
    }
    pending.resetAuthorizedEmployeeToken();
    if (when == pending) {
      when = null;
    }
  }

  public boolean hasPermission(Permission permission) {
    return granted.contains(permission) || employeeManagement.hasPermission(permission);
  }

  public boolean hasAnyPermission(Set<Permission> permissions) {
    // An empty set is rejected, so an empty request can never pass vacuously.
    Preconditions.nonEmpty(permissions, "permissions");
    return SquareCollections.setsIntersect(granted, permissions)
        || employeeManagement.hasAnyPermission(permissions);
  }

  public void loginEmployee(When when) {
    // Only these two login kinds are accepted; the employee cache is force-refreshed before the
    // screen is shown, and attemptPasscode later switches the current user.
    if (when instanceof EmployeePasscodeUnlockWhen || when instanceof OwnerLoginWhen) {
      this.when = when;
      cacheUpdater.forceRefresh();
      shouldShowPermissionDeniedScreenSubject.accept(true);
    } else {
      throw new IllegalArgumentException("When needs to be an instance of either EmployeePasscodeUnlockWhen or OwnerLoginWhen");
    }
  }

  public void runWhenAccessGranted(Permission permission, When when) {
    runWhenAccessGranted(permission, when, false);
  }

  public void runWhenAnyAccessGranted(Set<Permission> permissions, When when) {
    runWhenAnyAccessGranted(permissions, when, false);
  }

  /**
   * Require that an employee explicitly enter their passcode even if
   * they already have the required permission or
   * the permission has already been granted by an employee who entered their passcode.
   */
  public void runWhenAccessExplicitlyGranted(Permission permission, When when) {
    // Cancelling a sale skips the passcode entirely when team permissions are on and the setting
    // does not require a passcode to back out; success then runs with the current employee's token
    // and nothing is logged. Any other case requires re-entry unless canSkipPasscodeReentry says
    // otherwise.
    if (permission == Permission.CANCEL_BUYER_FLOW
        && passcodesSettings.isTeamPermissionsEnabled()
        && !passcodesSettings.getLatestState().requirePasscodeWhenBackingOutOfSale) {
      when.authorizedEmployeeToken = employeeManagement.getCurrentEmployeeToken();
      when.success();
      when.resetAuthorizedEmployeeToken();
    } else {
      runWhenAccessGranted(permission, when, !canSkipPasscodeReentry(permission));
    }
  }

  public void runWhenAccessGrantedByOwner(OwnerPasscodeUnlockWhen when) {
    analytics.logEvent(
            new PasscodeAuthorizationEvent(RegisterActionName.OWNER_PASSCODE_AUTHORIZATION_PROMPT, null));
    // Stored even when the owner is already logged in and success runs at once, so the When stays
    // pending until a later dismiss or request.
    this.when = when;
    if (passcodeEmployeeManagement.isOwnerLoggedIn()) {
      when.authorizedEmployeeToken = employeeManagement.getCurrentEmployeeToken();
      when.success();
      when.resetAuthorizedEmployeeToken();
    } else {
      shouldShowPermissionDeniedScreenSubject.accept(true);
    }
  }

  public void runWhenAccessGrantedByAccountOwner(AccountOwnerPasscodeUnlockWhen when) {
    analytics.logEvent(new PasscodeAuthorizationEvent(
        RegisterActionName.ACCOUNT_OWNER_PASSCODE_AUTHORIZATION_PROMPT, null));
    this.when = when;
    if (passcodeEmployeeManagement.isAccountOwnerLoggedIn()) {
      when.authorizedEmployeeToken = employeeManagement.getCurrentEmployeeToken();
      when.success();
      when.resetAuthorizedEmployeeToken();
    }
    else {
      shouldShowPermissionDeniedScreenSubject.accept(true);
    }
  }

  public void dismissPermissionDeniedScreen() {
    shouldShowPermissionDeniedScreenSubject.accept(false);
  }

  private void runWhenAccessGranted(Permission permission, When when,
      boolean requirePasscodeReentry) {
    runWhenAnyAccessGranted(Collections.singleton(permission), when, requirePasscodeReentry);
  }

  private void runWhenAnyAccessGranted(Set<Permission> requested, When when,
      boolean requirePasscodeReentry) {
    // Employee-login Whens belong to loginEmployee; sending one here fails the state check.
    Preconditions.checkState(!(when instanceof EmployeePasscodeUnlockWhen),
        "Should only be using runWhenAnyAccessGranted() with PermissionGatekeeper.When");
    Preconditions.nonEmpty(requested, "permissions");
    this.requested = requested;
    // The fast path is taken unless re-entry is both required and enforceable. A granted set
    // passes it only when it holds one of the requested permissions, so a request made inside a
    // dismiss(true) success callback succeeds at once only for permissions already granted.
    if (!(requirePasscodeReentry & employeeManagement.canForcePasscodeReentry())
        && hasAnyPermission(requested)) {
      // User was permitted without passcode, or credentials were already verified.
      when.authorizedEmployeeToken = employeeManagement.getCurrentEmployeeToken();
      // The token is set just before success and reset just after, so getAuthorizedEmployeeToken
      // works only inside the callback.
      when.success();
      when.resetAuthorizedEmployeeToken();
      return;
    }

    // Passcode needs to be entered, and needs to be verified.
    RegisterActionName actionName = shouldAskForPasscode()
        ? RegisterActionName.PASSCODE_AUTHORIZATION_PROMPT
        : RegisterActionName.EMPLOYEE_ACCESS_DENIED;
    // Logs the set's toString form, while the wrapper's later events use the pipe-joined names
    // from permissionSetToString.
    analytics.logEvent(new PasscodeAuthorizationEvent(actionName, requested.toString()));
    // Wrapping makes the eventual success or failure log an accepted or failed event alongside the
    // caller's callback.
    this.when = new LoggingPermissionWhenWrapper(when, requested);
    shouldShowPermissionDeniedScreenSubject.accept(true);
  }

  /**
   * The passcode check is chosen by the pending When's type; if none matches, including when
   * nothing is pending, the empty Disposable is returned and handleAuthorized is never called.
   * None of the branches calls dismiss; that is left to the handler.
   */
  public Disposable attemptPasscode(String passcode, final Consumer<Boolean> handleAuthorized) {
    Disposable subscription = Disposables.empty();
    if (when instanceof LoggingPermissionWhenWrapper) {
      final LoggingPermissionWhenWrapper loggingWhen = (LoggingPermissionWhenWrapper) when;
      subscription = employeeManagement.checkPermissionForPasscode(passcode, loggingWhen.permissions)
          .subscribe(result -> {
            if (result.didAuthorize) {
              // The verified employee's token goes onto the wrapped When before the handler runs,
              // so a following dismiss(true) lets success read it.
              loggingWhen.setAuthorizedEmployeeToken(result.employeeToken);
            }
            handleAuthorized.accept(result.didAuthorize);
          });
    } else if (when instanceof OwnerLoginWhen) {
      // map(true) plus toSingle(false) turns an emitted employee into true and an empty result
      // into false.
      subscription = passcodeEmployeeManagement.setCurrentUserToOwnerWithPasscode(passcode)
          .map(employee -> true)
          .toSingle(false)
          .subscribe(handleAuthorized);
    } else if (when instanceof EmployeePasscodeUnlockWhen) {
      Permission permission = ((EmployeePasscodeUnlockWhen) when).getPermission();
      subscription = passcodeEmployeeManagement.setCurrentUserToUserWithPasscodeAndPermission(passcode, permission)
          .map(employee -> true)
          .toSingle(false)
          .subscribe(handleAuthorized);
    } else if (when instanceof OwnerPasscodeUnlockWhen) {
      // The owner checks report only didAuthorize and set no token on the When.
      subscription = passcodeEmployeeManagement.checkIfOwnerPasscode(passcode)
          .subscribe(result -> handleAuthorized.accept(result.didAuthorize));
    } else if (when instanceof AccountOwnerPasscodeUnlockWhen) {
      subscription = passcodeEmployeeManagement.checkIfAccountOwnerPasscode(passcode)
          .subscribe(result -> handleAuthorized.accept(result.didAuthorize));
    }
    return subscription;
  }

  public boolean shouldAskForPasscode() {
    // Login flows always prompt for a passcode; other requests defer to employee management.
    if (when instanceof EmployeePasscodeUnlockWhen || when instanceof OwnerLoginWhen ) {
      return true;
    }
    return employeeManagement.shouldAskForPasscode();
  }

  /**
   * Serializes all the permissions in a {@code permissionSet} into a single {@link String},
   * separated by "|".
   */
  static String permissionSetToString(Set<Permission> permissionSet) {
    // Names follow the set's iteration order; a set holding only CANCEL_BUYER_FLOW becomes
    // "CANCEL_BUYER_FLOW".
    Preconditions.nonEmpty(permissionSet, "permissions");

    String[] permissions = new String[permissionSet.size()];
    int i = 0;
    Iterator<Permission> iterator = permissionSet.iterator();
    while (iterator.hasNext()) {
      permissions[i] = iterator.next().name();
      i++;
    }

    return Strings.join(permissions, "|");
  }

  /**
   * Determines on a per-action basis whether or not a passcode needs to be
   * re-entered during a transaction.
   *
   * @param permission the permission to check if passcode re-entry is required
   * @return true if passcode reentry should be skipped
   */
  private boolean canSkipPasscodeReentry(Permission permission) {
    // An employee counts as a guest only in passcode employee management mode.
    boolean guestEmployee =
        employeeManagementModeDecider.getMode() == EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT
            && passcodeEmployeeManagement.isCurrentEmployeeAGuest();

    switch (permission) {
      case CANCEL_BUYER_FLOW:
        // Skip unless the feature is on and either team passcodes are enabled or the employee is
        // not a guest. Feature on, team passcode off, guest: the inner test is false, so this
        // returns true and re-entry is skipped. Feature on, team passcode on: it returns false and
        // re-entry is required.
        return !(features.isEnabled(Features.Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION)
            && (passcodesSettings.isTeamPasscodeEnabled(passcodesSettings.getLatestState())
                || !guestEmployee));
      default:
        return false;
    }
  }

  /**
   * Forwards everything to the caller's When and adds analytics; the token lives on the inner
   * When, which is the object whose success reads it.
   */
  private class LoggingPermissionWhenWrapper extends When {

    private final When when;
    private final Set<Permission> permissions;

    LoggingPermissionWhenWrapper(When when, Set<Permission> permissions) {
      this.when = when;
      this.permissions = permissions;
    }

    @Override public void success() {
      analytics.logEvent(
              new PasscodeAuthorizationEvent(RegisterActionName.PASSCODE_AUTHORIZATION_ACCEPTED,
              permissionSetToString(permissions)));
      when.success();
    }

    @Override public void failure() {
      analytics.logEvent(
              new PasscodeAuthorizationEvent(RegisterActionName.PASSCODE_AUTHORIZATION_FAILED,
              permissionSetToString(permissions)));
      when.failure();
    }

    @Override protected String getAuthorizedEmployeeToken() {
      return when.getAuthorizedEmployeeToken();
    }

    @Override void resetAuthorizedEmployeeToken() {
      when.resetAuthorizedEmployeeToken();
    }

    private void setAuthorizedEmployeeToken(String authorizedEmployeeToken) {
      when.authorizedEmployeeToken = authorizedEmployeeToken;
    }
  }

  public abstract static class When {

    /**
     * Compared by reference, so only this constant marks the token as unset.
     */
    private static final String INVALID_EMPLOYEE_TOKEN = "INVALID_EMPLOYEE_TOKEN";
    /**
     * Package-private so the gatekeeper can write the token just before success runs.
     */
    String authorizedEmployeeToken = INVALID_EMPLOYEE_TOKEN;

    public abstract void success();

    /**
     * Failure is optional; by default a denial does nothing.
     */
    public void failure() {
    }

    protected String getAuthorizedEmployeeToken() {
      // Throws when called outside the window in which the gatekeeper has set a token.
      Preconditions.checkState(authorizedEmployeeToken != INVALID_EMPLOYEE_TOKEN,
          "Should only use within When.success().");
      return authorizedEmployeeToken;
    }

    void resetAuthorizedEmployeeToken() {
      authorizedEmployeeToken = INVALID_EMPLOYEE_TOKEN;
    }
  }

  public abstract static class OwnerLoginWhen extends When {

  }

  public abstract static class OwnerPasscodeUnlockWhen extends When {

  }

  public abstract static class AccountOwnerPasscodeUnlockWhen extends When {

  }

  /**
   * Carries the permission that attemptPasscode requires the logging-in employee to hold.
   */
  public abstract static class EmployeePasscodeUnlockWhen extends When {
    private final Permission permission;

    protected EmployeePasscodeUnlockWhen(Permission permission) {
      this.permission = permission;
    }

    protected Permission getPermission() {
      return permission;
    }
  }
}
