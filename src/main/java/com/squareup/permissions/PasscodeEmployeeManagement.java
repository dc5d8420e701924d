package com.squareup.permissions;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.PasscodeTimeout;
import com.squareup.util.Clock;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;

/**
 * Passcode employee management: employees unlock the register with their own passcode, and what
 * they may do follows from their permissions (owners may do everything). The register locks
 * again after the inactivity timeout, when it goes to the background (if the timeout says so),
 * and, in transaction lock mode, after each sale. The timer is held while a buyer flow runs.
 *
 * A passcode matches an employee when PBKDF2-HMAC-SHA1 of it, with the employee's salt and
 * iteration count, gives the employee's passcode hash (lower-case hex).
 */
@SingleIn(LoggedInScope.class)
public class PasscodeEmployeeManagement {
  private static final int HASH_BITS = 256;

  private final EmployeesStore employeesStore;
  private final EmployeeManagementSettings settings;
  private final Clock clock;

  private Employee currentEmployee;
  private long lastInteractionMillis;
  private long pausedAtMillis = -1;
  private int timerHolds;

  @Inject public PasscodeEmployeeManagement(EmployeesStore employeesStore,
      EmployeeManagementSettings settings, Clock clock) {
    this.employeesStore = employeesStore;
    this.settings = settings;
    this.clock = clock;
  }

  public boolean isEnabled() {
    return settings.isPasscodeEmployeeManagementEnabled();
  }

  public boolean isTransactionLockModeEnabled() {
    return settings.isTransactionLockModeEnabled();
  }

  public synchronized Employee getCurrentEmployee() {
    return currentEmployee;
  }

  public synchronized String getCurrentEmployeeToken() {
    return currentEmployee == null ? null : currentEmployee.token;
  }

  public synchronized void clearCurrentEmployee() {
    currentEmployee = null;
  }

  /** With guest mode on, no one needs to have unlocked the register; that nobody is the guest. */
  public synchronized boolean isCurrentEmployeeAGuest() {
    return currentEmployee == null && settings.isGuestModeEnabled();
  }

  public synchronized boolean isOwnerLoggedIn() {
    return currentEmployee != null && (currentEmployee.is_owner()
        || currentEmployee.is_account_owner());
  }

  public synchronized boolean isAccountOwnerLoggedIn() {
    return currentEmployee != null && currentEmployee.is_account_owner();
  }

  public synchronized boolean currentEmployeeHasPermission(Permission permission) {
    return currentEmployee != null && hasPermission(currentEmployee, permission);
  }

  /** Unlocked: someone entered a passcode and the timeout has not run out since. */
  public synchronized boolean isUnlocked() {
    return currentEmployee != null && !timedOut();
  }

  public synchronized void onUserInteraction() {
    lastInteractionMillis = clock.getElapsedRealtime();
  }

  public synchronized void onAppPause() {
    pausedAtMillis = clock.getElapsedRealtime();
  }

  /**
   * Back from the background: a timeout that locks on backgrounding, or one that ran out while
   * in the background, ends the session.
   */
  public synchronized void onAppResume() {
    if (pausedAtMillis >= 0 && timerHolds == 0) {
      PasscodeTimeout timeout = settings.getTimeout();
      if ((timeout != null && timeout.shouldLockOnAppBackgrounded()) || timedOut()) {
        currentEmployee = null;
      }
    }
    pausedAtMillis = -1;
    lastInteractionMillis = clock.getElapsedRealtime();
  }

  /** Holds the inactivity timer until {@code until} completes (or fails). */
  public void disableTimer(Completable until) {
    synchronized (this) {
      timerHolds++;
    }
    until.subscribe(this::releaseTimer, error -> releaseTimer());
  }

  private synchronized void releaseTimer() {
    timerHolds--;
    lastInteractionMillis = clock.getElapsedRealtime();
  }

  public Maybe<Employee> maybeOneEmployeeByToken(String token) {
    return employeesStore.allEmployees().firstElement()
        .flatMap(employees -> {
          for (Employee employee : employees) {
            if (employee.token != null && employee.token.equals(token)) {
              return Maybe.just(employee);
            }
          }
          return Maybe.empty();
        });
  }

  /** Whether the employee with this passcode has any of the permissions. */
  public Single<PasscodeResult> passcodeProvidesPermission(String passcode,
      Set<Permission> permissions) {
    return employeeWithPasscode(passcode)
        .map(employee -> {
          for (Permission permission : permissions) {
            if (hasPermission(employee, permission)) {
              return PasscodeResult.forEmployee(employee);
            }
          }
          return PasscodeResult.DENIED;
        })
        .toSingle(PasscodeResult.DENIED);
  }

  public Maybe<Employee> setCurrentUserToOwnerWithPasscode(String passcode) {
    return employeeWithPasscode(passcode)
        .filter(employee -> employee.is_owner() || employee.is_account_owner())
        .doOnSuccess(this::setCurrentEmployee);
  }

  public Maybe<Employee> setCurrentUserToUserWithPasscodeAndPermission(String passcode,
      Permission permission) {
    return employeeWithPasscode(passcode)
        .filter(employee -> hasPermission(employee, permission))
        .doOnSuccess(this::setCurrentEmployee);
  }

  public Single<PasscodeResult> checkIfOwnerPasscode(String passcode) {
    return employeeWithPasscode(passcode)
        .filter(employee -> employee.is_owner() || employee.is_account_owner())
        .map(PasscodeResult::forEmployee)
        .toSingle(PasscodeResult.DENIED);
  }

  public Single<PasscodeResult> checkIfAccountOwnerPasscode(String passcode) {
    return employeeWithPasscode(passcode)
        .filter(Employee::is_account_owner)
        .map(PasscodeResult::forEmployee)
        .toSingle(PasscodeResult.DENIED);
  }

  private synchronized void setCurrentEmployee(Employee employee) {
    currentEmployee = employee;
    lastInteractionMillis = clock.getElapsedRealtime();
  }

  /** The active employee who may use the register with this passcode, if any. */
  private Maybe<Employee> employeeWithPasscode(String passcode) {
    return employeesStore.allEmployees().firstElement()
        .flatMap(employees -> {
          for (Employee employee : employees) {
            if (!Boolean.FALSE.equals(employee.active())
                && !Boolean.FALSE.equals(employee.can_access_register_with_passcode())
                && passcodeMatches(passcode, employee)) {
              return Maybe.just(employee);
            }
          }
          return Maybe.empty();
        });
  }

  private boolean timedOut() {
    if (timerHolds > 0) {
      return false;
    }
    PasscodeTimeout timeout = settings.getTimeout();
    if (timeout == null || timeout.timeoutInMs() < 0) {
      return false;
    }
    return clock.getElapsedRealtime() - lastInteractionMillis > timeout.timeoutInMs();
  }

  private static boolean hasPermission(Employee employee, Permission permission) {
    return employee.is_owner() || employee.is_account_owner()
        || employee.permissions.contains(permission.getMobilePermissionString());
  }

  static boolean passcodeMatches(String passcode, Employee employee) {
    if (passcode == null || employee.hashed_passcode() == null || employee.salt() == null
        || employee.iterations() == null) {
      return false;
    }
    return hash(passcode, employee.salt(), employee.iterations())
        .equalsIgnoreCase(employee.hashed_passcode());
  }

  static String hash(String passcode, String salt, int iterations) {
    try {
      PBEKeySpec spec = new PBEKeySpec(passcode.toCharArray(),
          salt.getBytes(StandardCharsets.UTF_8), iterations, HASH_BITS);
      byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
          .getEncoded();
      StringBuilder hex = new StringBuilder(hash.length * 2);
      for (byte b : hash) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("PBKDF2 is not available", e);
    }
  }

  /** Whether a passcode authorized the request, and whose it was. */
  public static final class PasscodeResult {
    static final PasscodeResult DENIED = new PasscodeResult(false, null);

    public final boolean didAuthorize;
    /** The employee whose passcode it was; null for the manager passcode or a denial. */
    public final String employeeToken;

    private PasscodeResult(boolean didAuthorize, String employeeToken) {
      this.didAuthorize = didAuthorize;
      this.employeeToken = employeeToken;
    }

    static PasscodeResult forEmployee(Employee employee) {
      return new PasscodeResult(true, employee.token);
    }

    public static PasscodeResult forManagerPasscode(boolean authorized) {
      return authorized ? new PasscodeResult(true, null) : DENIED;
    }
  }
}
