/*
 * Answers who is on the register and what they may do, by switching on the mode that
 * EmployeeManagementModeDecider reports; most methods read that mode again on every call. Passcode
 * employee management mode delegates to PasscodeEmployeeManagement, and employee login mode reads
 * the signed-in employee and their mobile permission strings from AccountStatusSettings. Manager
 * passcode mode uses per-permission restriction flags and a stored bcrypt hash, owner mode grants
 * everything, and mobile staff mode grants a fixed list. The manager passcode check runs the hash
 * comparison on the computation scheduler and delivers its result on the main scheduler. On
 * entering its Mortar scope it logs an analytics event when the mode is employee login.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagementModeDecider.Mode;
import com.squareup.permissions.PasscodeEmployeeManagement.PasscodeResult;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.settings.server.ManagerModePasscodeSettings;
import com.squareup.util.Main;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.org.mindrot.jbcrypt.BCrypt;

import static com.squareup.permissions.EmployeeInfo.createEmployeeInfo;
import static com.squareup.permissions.EmployeeManagementEvent.forEmailLogin;
import static com.squareup.permissions.EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN;
import static com.squareup.permissions.Permission.CANCEL_BUYER_FLOW;
import static com.squareup.permissions.Permission.CARD_ON_FILE;
import static com.squareup.permissions.Permission.EDIT_TAXES_IN_SALE;
import static com.squareup.permissions.Permission.FULL_SALES_HISTORY;
import static com.squareup.permissions.Permission.INVOICES_APPLET;
import static com.squareup.permissions.Permission.ISSUE_REFUNDS;
import static com.squareup.permissions.Permission.MANAGE_CUSTOMERS;
import static com.squareup.permissions.Permission.SETTINGS;
import static com.squareup.permissions.Permission.SETTLE_ALL_TIPS;
import static com.squareup.permissions.Permission.UPDATE_LOYALTY;
import static io.reactivex.Single.fromCallable;

/**
 * Scoped so the Mortar scope calls onEnterScope and onExitScope; only entering does any work.
 */
public class RealEmployeeManagement implements EmployeeManagement, Scoped {

  private final Features features;
  private final AccountStatusSettings accountStatusSettings;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  private final EmployeeManagementSettings employeeManagementSettings;
  /**
   * mainScheduler receives passcode-check results, while computationScheduler runs the bcrypt
   * comparison away from it.
   */
  private final Scheduler mainScheduler;
  private final Scheduler computationScheduler;
  private final Res res;
  private final Analytics analytics;

  @Inject public RealEmployeeManagement(Features features, AccountStatusSettings accountStatusSettings,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      EmployeeManagementSettings employeeManagementSettings,
      @Main Scheduler mainScheduler, Scheduler computationScheduler, Res res,
      Analytics analytics) {
    this.accountStatusSettings = accountStatusSettings;
    this.employeeManagementModeDecider = employeeManagementModeDecider;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.features = features;
    this.employeeManagementSettings = employeeManagementSettings;
    this.mainScheduler = mainScheduler;
    this.computationScheduler = computationScheduler;
    this.res = res;
    this.analytics = analytics;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Only employee login mode logs this event; the version string sent is "v3" for merchants on
    // team permissions and "v2" otherwise.
    if (employeeManagementModeDecider.getMode() == EMPLOYEE_LOGIN) {
      // Log an event that the merchant is using eldm.
      String permissionsVersion = accountStatusSettings.getMerchantRegisterSettings()
          .useTeamPermissions() ? "v3" : "v2";
      // In this mode getCurrentEmployee takes its EMPLOYEE_LOGIN branch, so the token and role
      // token come from the employees entity stored in account status settings.
      Employee currentEmployee = getCurrentEmployee();
      analytics.logEvent(forEmailLogin(permissionsVersion,
          currentEmployee.token,
          currentEmployee.roleToken));
    }
  }

  /** @return the token of the employee who is currently on the register, if there is one */
  @Override public String getCurrentEmployeeToken() {
    // Any mode other than these two returns null, so callers must handle a null token in owner,
    // manager passcode and mobile staff modes.
    switch (employeeManagementModeDecider.getMode()) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        return passcodeEmployeeManagement.getCurrentEmployeeToken();
      case EMPLOYEE_LOGIN:
        return accountStatusSettings.getEmployeeSettings().getEmployeeToken();
      default:
        return null;
    }
  }

  /**
   * Turns a null employee, which getCurrentEmployee gives for any mode other than passcode or
   * employee login, into the shared EMPTY info so callers never receive null here.
   */
  @Override public EmployeeInfo getCurrentEmployeeInfo() {
    Employee currentEmployee = getCurrentEmployee();

    if (currentEmployee != null) {
      return createEmployeeInfo(currentEmployee);
    } else {
      return EmployeeInfo.EMPTY;
    }
  }

  /** @return the employee who is currently on the register, if there is one */
  @Override public Employee getCurrentEmployee() {
    // Uses the same mode split as getCurrentEmployeeToken; in employee login mode the Employee is
    // converted from the stored employees entity each time this is called.
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        return passcodeEmployeeManagement.getCurrentEmployee();
      case EMPLOYEE_LOGIN:
        return Employee.fromEmployeesEntity(
            accountStatusSettings.getEmployeeSettings().getEmployeesEntity());
      default:
        return null;
    }
  }

  /**
   * Only passcode employee management allows forcing passcode re-entry; an unlisted mode throws
   * instead of defaulting, so a new Mode value needs a case here.
   */
  @Override public boolean canForcePasscodeReentry() {
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        return true;
      case MANAGER_PASSCODE:
      case EMPLOYEE_LOGIN:
      case OWNER:
      case MOBILE_STAFF:
        return false;
      default:
        throw new IllegalStateException("Unexpected EmployeeManagementMode: " + mode);
    }
  }

  /**
   * Unlike canForcePasscodeReentry, this also counts employee login, and it returns false for
   * other modes instead of throwing.
   */
  @Override public boolean isEldmEnabled() {
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
      case EMPLOYEE_LOGIN:
        return true;
      default:
        return false;
    }
  }

  /**
   * Ignores the current mode and asks PasscodeEmployeeManagement directly.
   */
  @Override public boolean arePasscodesEnabled() {
    return passcodeEmployeeManagement.isEnabled();
  }

  /**
   * Looks the token up through PasscodeEmployeeManagement whatever the mode and converts a hit to
   * the client proto via EmployeeInfo.createEmployeeProto(res); the Maybe stays empty when no
   * employee matches.
   */
  @Override public Maybe<com.squareup.protos.client.Employee> oneEmployeeProtoByToken(String token) {
    return passcodeEmployeeManagement.maybeOneEmployeeByToken(token)
        .map(
            employee -> createEmployeeInfo(employee).createEmployeeProto(res));
  }

  @Deprecated @Override
  public Employee getEmployeeByToken(String employeeToken) {
    // Blocks the calling thread until the lookup finishes; a found employee becomes
    // Optional.of(employee), an empty Maybe becomes Optional.empty(), which is also the default
    // passed to the blocking helper, and getValueOrNull then yields the employee or null.
    return Rx2BlockingSupport.getValueOrDefault(
        passcodeEmployeeManagement.maybeOneEmployeeByToken(employeeToken)
            .map(Optional::of)
            .toSingle(Optional.empty())
            .toObservable(), Optional.empty()).getValueOrNull();
  }

  /** @return true if signed in employee has the given permission, false otherwise */
  @Override public boolean hasPermission(Permission permission) {
    // Wraps the single permission in a one-element set, so all per-mode rules live in
    // hasAnyPermission.
    return hasAnyPermission(Collections.singleton(permission));
  }

  /** @return true if signed in employee has at least one of the permissions, false otherwise */
  @Override public boolean hasAnyPermission(Set<Permission> permissions) {
    // For an empty set, owner mode still returns true, while every other branch returns false
    // because it finds no matching permission.
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        return hasAnyPermissionForPasscodeEmployeeManagement(permissions);
      case EMPLOYEE_LOGIN:
        return hasAnyPermissionForEmployeeLogin(permissions);
      case MANAGER_PASSCODE:
        return hasAnyPermissionForManagerPasscode(permissions);
      case OWNER:
        return true;
      case MOBILE_STAFF:
        return hasAnyPermissionForMobileStaff(permissions);
      default:
        throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
    }
  }

  /**
   * Reads the manager passcode settings once and stops at the first granted permission; for
   * example, {EDIT_ITEMS, SETTLE_ALL_TIPS} is granted even when item editing is restricted,
   * because SETTLE_ALL_TIPS is always granted.
   */
  private boolean hasAnyPermissionForManagerPasscode(Set<Permission> permissions) {
    ManagerModePasscodeSettings managerModePasscodeSettings =
        accountStatusSettings.getManagerModePasscodeSettings();
    for (Permission permission : permissions) {
      if (hasPermissionForManagerPasscode(
          permission, managerModePasscodeSettings, features)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true at the first permission the current passcode employee holds, otherwise false.
   */
  private boolean hasAnyPermissionForPasscodeEmployeeManagement(Set<Permission> permissions) {
    for (Permission permission : permissions) {
      if (passcodeEmployeeManagement.currentEmployeeHasPermission(permission)) {
        return true;
      }
    }
    return false;
  }

  private boolean hasAnyPermissionForEmployeeLogin(Set<Permission> permissions) {
    // CANCEL_BUYER_FLOW is granted to every logged-in employee before their stored permission
    // strings are consulted.
    if (permissions.contains(CANCEL_BUYER_FLOW)) {
      return true;
    }

    for (Permission permission : permissions) {
      if (doesMobileEmployeeHavePermission(permission)) {
        return true;
      }
    }
    return false;
  }

  private boolean hasAnyPermissionForMobileStaff(Set<Permission> permissions) {
    // Mobile staff get a fixed list of nine permissions, independent of settings; a set passes if
    // it contains any of them, so {SETTINGS, ISSUE_REFUNDS} is true while {SETTINGS} alone is
    // false.
    return permissions.contains(ISSUE_REFUNDS)
        || permissions.contains(FULL_SALES_HISTORY)
        || permissions.contains(EDIT_TAXES_IN_SALE)
        || permissions.contains(CANCEL_BUYER_FLOW)
        || permissions.contains(SETTLE_ALL_TIPS)
        || permissions.contains(MANAGE_CUSTOMERS)
        || permissions.contains(CARD_ON_FILE)
        || permissions.contains(UPDATE_LOYALTY)
        || permissions.contains(INVOICES_APPLET);
  }

  private boolean doesMobileEmployeeHavePermission(Permission permission) {
    // A permission counts only if its mobile permission string appears exactly in the permission
    // strings of the logged-in employee's entity.
    return accountStatusSettings.getEmployeeSettings().getEmployeesEntity().permissions
        .contains(permission.getMobilePermissionString());
  }

  @Override public boolean shouldAskForPasscode() {
    // Passcode prompts apply in passcode employee management and manager passcode modes, the same
    // two modes in which checkPermissionForPasscode returns a result instead of throwing.
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
      case MANAGER_PASSCODE:
        return true;
      case EMPLOYEE_LOGIN:
      case OWNER:
      case MOBILE_STAFF:
        return false;
      default:
        throw new IllegalStateException(
            "Unable to check passcode enabled status for mode " + mode.name());
    }
  }

  @Override
  public Single<PasscodeResult> checkPermissionForPasscode(
      String passcode, Set<Permission> permissions) {
    // Callers should consult shouldAskForPasscode first, because employee login, owner and mobile
    // staff modes throw here rather than return a failed result.
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
        return passcodeEmployeeManagement.passcodeProvidesPermission(passcode, permissions);
      case EMPLOYEE_LOGIN:
      case OWNER:
      case MOBILE_STAFF:
        throw new IllegalStateException("Impossible to check passcode in mode " + mode.name());
      case MANAGER_PASSCODE:
        return checkManagerPasscode(passcode);
      default:
        throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
    }
  }

  @Override public boolean shouldDisplayFeature(Permission permission) {
    // SETTINGS is shown in every mode, before the mode is even read.
    if (permission.equals(SETTINGS)) {
      return true;
    }
    Mode mode = employeeManagementModeDecider.getMode();
    switch (mode) {
      case PASSCODE_EMPLOYEE_MANAGEMENT:
      case MANAGER_PASSCODE:
      case OWNER:
        return true;
      case EMPLOYEE_LOGIN:
        return doesMobileEmployeeHavePermission(permission);
      // Apart from SETTINGS handled above, mobile staff see only the ISSUE_REFUNDS feature.
      case MOBILE_STAFF:
        return permission.equals(ISSUE_REFUNDS);
      default:
        throw new IllegalStateException("Unknown mode for permissions check: " + mode.name());
    }
  }

  @Override public boolean shouldShowClockInButton() {
    Mode mode = employeeManagementModeDecider.getMode();
    // Both conditions are needed: employee login or owner mode, and timecards enabled; passcode
    // and manager passcode modes never show the button.
    return (mode == Mode.EMPLOYEE_LOGIN || mode == Mode.OWNER)
        && employeeManagementSettings.isTimecardEnabled();
  }

  @Override public boolean onFreeTier() {
    if (!accountStatusSettings.getMerchantRegisterSettings()
        .useTeamPermissions()) {
      // we're on V2, so we're not on any special tier!
      return false;
    }

    // On team permissions, free tier means exactly that there is no active employee management
    // subscription.
    return !accountStatusSettings.getSubscriptions().hasActiveEmployeeManagementSubscription();
  }

  /**
   * The stored hash is read when this method is called, not on subscription; BCrypt.checkpw, which
   * is slow by design, runs on the computation scheduler, and its true or false result is wrapped
   * by PasscodeResult.forManagerPasscode and delivered on the main scheduler.
   */
  private Single<PasscodeResult> checkManagerPasscode(String passcode) {
    String managerModeHashedPasscode =
        accountStatusSettings.getManagerModePasscodeSettings().getManagerModeHashedPasscode();
    return fromCallable(() -> BCrypt.checkpw(passcode, managerModeHashedPasscode))
        .subscribeOn(computationScheduler)
        .map(PasscodeResult::forManagerPasscode)
        .observeOn(mainScheduler);
  }

  private static boolean hasPermissionForManagerPasscode(Permission permission,
      ManagerModePasscodeSettings managerModePasscodeSettings, Features features) {
    // Each Permission value needs its own case here; an unlisted one throws, so adding a
    // Permission requires deciding its manager passcode rule.
    switch (permission) {
      case USE_PASSCODE_RESTRICTED_DISCOUNT:
        return false;
      case EDIT_ITEMS:
        // Restriction flags are inverted into grants: restrictEditItems() true makes EDIT_ITEMS
        // false, and the same pattern holds for the other restrict calls below.
        return !managerModePasscodeSettings.restrictEditItems();
      case FULL_SALES_HISTORY:
        return !managerModePasscodeSettings.restrictFullSalesHistory();
      case SETTLE_ALL_TIPS:
        return true;
      case ISSUE_REFUNDS:
        return !managerModePasscodeSettings.restrictIssueRefunds();
      case OPEN_TICKET_VOID:
        return !managerModePasscodeSettings.restrictOpenTicketVoid();
      case OPEN_TICKET_MANAGE_ALL:
        return false;
      case SETTINGS:
        return !managerModePasscodeSettings.restrictSettings();
      case USE_INSTANT_DEPOSIT:
        return !managerModePasscodeSettings.restrictUseInstantDeposit();
      case CANCEL_BUYER_FLOW:
        // Gated by a feature flag rather than a passcode setting: granted only while
        // MANAGER_PASSCODE_TO_CANCEL_BUYER_FLOW is disabled.
        return !features.isEnabled(Feature.MANAGER_PASSCODE_TO_CANCEL_BUYER_FLOW);
      case SUMMARIES_AND_REPORTS:
        return !managerModePasscodeSettings.restrictSummariesAndReports();
      case OPEN_CASH_DRAWER:
        return !managerModePasscodeSettings.restrictOpenCashDrawer();
      case CHANGE_OFFLINE_MODE_SETTING:
        return false;
      case UPDATE_LOYALTY:
      case EDIT_TAXES_IN_SALE:
      case MANAGE_CUSTOMERS:
      case CARD_ON_FILE:
      case INVOICES_APPLET:
      case VIEW_EXPECTED_IN_CASH_DRAWER:
      case MANAGE_ORDERS:
        return true;
      case MANAGE_SQUARE_CARD:
      case CREATE_BANK_ACCOUNT:
      case DEPOSITS_APPLET:
        return false;
      default:
        // All permissions should be accounted for
        throw new IllegalStateException("Unknown permission for manager passcode: " + permission);
    }
  }

  /**
   * Nothing to release, since onEnterScope keeps no subscriptions.
   */
  @Override public void onExitScope() {
  }
}
