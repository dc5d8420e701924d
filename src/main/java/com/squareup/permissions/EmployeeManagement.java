package com.squareup.permissions;

import com.squareup.permissions.PasscodeEmployeeManagement.PasscodeResult;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Set;

/**
 * Who is on the register and what they may do, whichever employee management mode the account
 * is in (passcodes, employee login, manager passcode, owner, mobile staff).
 */
public interface EmployeeManagement {

  /** The token of the employee on the register, or null when the mode has none. */
  String getCurrentEmployeeToken();

  /** The employee on the register, or EmployeeInfo.EMPTY when the mode has none. */
  EmployeeInfo getCurrentEmployeeInfo();

  /** The employee on the register, or null when the mode has none. */
  Employee getCurrentEmployee();

  boolean canForcePasscodeReentry();

  boolean isEldmEnabled();

  boolean arePasscodesEnabled();

  Maybe<com.squareup.protos.client.Employee> oneEmployeeProtoByToken(String token);

  /** Blocks; null for an unknown token. */
  @Deprecated Employee getEmployeeByToken(String employeeToken);

  boolean hasPermission(Permission permission);

  boolean hasAnyPermission(Set<Permission> permissions);

  boolean shouldAskForPasscode();

  Single<PasscodeResult> checkPermissionForPasscode(String passcode, Set<Permission> permissions);

  boolean shouldDisplayFeature(Permission permission);

  boolean shouldShowClockInButton();

  boolean onFreeTier();
}
