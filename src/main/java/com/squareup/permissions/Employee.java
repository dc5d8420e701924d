/*
 * Holds one employee record and converts it between three forms: a database row read through
 * MAPPER (the columns of get_all_employees, including the joined permissions column), the server's
 * EmployeesEntity proto in both directions, and the EmployeeModel accessors that the store and the
 * passcode checks read. Every field is final, and the constructor copies the permissions into an
 * unmodifiable insertion-ordered set, so later changes to the caller's set never reach an
 * Employee. Equality and hashing cover every field; toString shows only the token and names.
 */
package com.squareup.permissions;

import com.squareup.server.account.protos.EmployeesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import shadow.com.squareup.sqldelight.prerelease.RowMapper;

/**
 * An employee of the merchant as the device keeps it: names, passcode hash (with its salt and
 * iteration count), time-card state, what the employee may do (permission strings) and role.
 * Compares by value.
 */
public final class Employee implements EmployeeModel {
  /**
   * Builds the get_all_employees query, whose column names are the ones MAPPER reads.
   */
  public static final EmployeeModel.Factory<Employee> FACTORY = new EmployeeModel.Factory<>();

  /** Reads an employee row of get_all_employees. */
  public static final RowMapper<Employee> MAPPER = cursor -> new Employee(
      EmployeeModel.Columns.text(cursor, "token"),
      EmployeeModel.Columns.text(cursor, "first_name"),
      EmployeeModel.Columns.text(cursor, "last_name"),
      EmployeeModel.Columns.text(cursor, "employee_number"),
      EmployeeModel.Columns.text(cursor, "hashed_passcode"),
      EmployeeModel.Columns.text(cursor, "salt"),
      EmployeeModel.Columns.integer(cursor, "iterations"),
      EmployeeModel.Columns.text(cursor, "timecard_id"),
      EmployeeModel.Columns.text(cursor, "clockin_time"),
      EmployeeModel.Columns.flag(cursor, "active"),
      EmployeeModel.Columns.flag(cursor, "can_access_register_with_passcode"),
      EmployeeModel.Columns.flag(cursor, "can_track_time"),
      Boolean.TRUE.equals(EmployeeModel.Columns.flag(cursor, "is_account_owner")),
      Boolean.TRUE.equals(EmployeeModel.Columns.flag(cursor, "is_owner")),
      EmployeeModel.Columns.text(cursor, "role_token"),
      EmployeeModel.Columns.permissions(cursor));

  /**
   * The key of the record: InsertEmployee replaces rows by it, and permission rows point back to
   * it.
   */
  public final String token;
  private final String firstName;
  private final String lastName;
  private final String employeeNumber;
  /**
   * Read together with salt and iterations; toEmployeesEntity writes a credential only when this
   * is non-null, so a salt without a hash is not sent.
   */
  public final String hashedPasscode;
  public final String salt;
  /**
   * Null when the server sent no passcode credential.
   */
  private final Integer iterations;
  private final String timecardId;
  private final String clockinTime;
  /**
   * These three stay nullable all the way through: null from the server is stored as SQL NULL and
   * read back as null.
   */
  private final Boolean active;
  private final Boolean canAccessRegisterWithPasscode;
  private final Boolean canTrackTime;
  /**
   * Primitive, so null from the server or the row becomes false through Boolean.TRUE.equals.
   */
  private final boolean isAccountOwner;
  private final boolean isOwner;
  public final String roleToken;
  /**
   * Never null: a null argument becomes an empty set.
   */
  public final Set<String> permissions;

  public Employee(String token, String firstName, String lastName, String employeeNumber,
      String hashedPasscode, String salt, Integer iterations, String timecardId,
      String clockinTime, Boolean active, Boolean canAccessRegisterWithPasscode,
      Boolean canTrackTime, boolean isAccountOwner, boolean isOwner, String roleToken,
      Set<String> permissions) {
    this.token = token;
    this.firstName = firstName;
    this.lastName = lastName;
    this.employeeNumber = employeeNumber;
    this.hashedPasscode = hashedPasscode;
    this.salt = salt;
    this.iterations = iterations;
    this.timecardId = timecardId;
    this.clockinTime = clockinTime;
    this.active = active;
    this.canAccessRegisterWithPasscode = canAccessRegisterWithPasscode;
    this.canTrackTime = canTrackTime;
    this.isAccountOwner = isAccountOwner;
    this.isOwner = isOwner;
    this.roleToken = roleToken;
    // With null permissions, toEmployeesEntity still sends an empty list rather than null.
    this.permissions = permissions == null ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
  }

  /** The employee the server sent; the passcode comes from its passcode-only credential. */
  public static Employee fromEmployeesEntity(EmployeesEntity entity) {
    // With no credential, the hash, salt and iterations all stay null, and passcodeMatches will
    // then reject every passcode.
    EmployeesEntity.PasscodeOnlyCredential credential = entity.passcode_only_credential;
    // Copying the server's permission list into a LinkedHashSet drops repeats and keeps first
    // order, e.g. [a, b, a] becomes {a, b}.
    return new Employee(entity.token, entity.first_name, entity.last_name,
        entity.employee_number,
        credential == null ? null : credential.hashed_passcode,
        credential == null ? null : credential.salt,
        credential == null ? null : credential.iterations,
        entity.timecard_id, entity.clockin_time, entity.active,
        entity.can_access_register_with_passcode, entity.can_track_time,
        Boolean.TRUE.equals(entity.is_account_owner), Boolean.TRUE.equals(entity.is_owner),
        entity.role_token,
        entity.permissions == null ? null : new LinkedHashSet<>(entity.permissions));
  }

  /**
   * Not an exact inverse of fromEmployeesEntity: owner flags that came in as null go out as false,
   * and null permissions go out as an empty list.
   */
  public EmployeesEntity toEmployeesEntity() {
    return new EmployeesEntity.Builder()
        .token(token)
        .first_name(firstName)
        .last_name(lastName)
        .employee_number(employeeNumber)
        .passcode_only_credential(hashedPasscode == null ? null
            : new EmployeesEntity.PasscodeOnlyCredential.Builder()
                .hashed_passcode(hashedPasscode)
                .salt(salt)
                .iterations(iterations)
                .build())
        .timecard_id(timecardId)
        .clockin_time(clockinTime)
        .active(active)
        .can_access_register_with_passcode(canAccessRegisterWithPasscode)
        .can_track_time(canTrackTime)
        .is_account_owner(isAccountOwner)
        .is_owner(isOwner)
        .role_token(roleToken)
        .permissions(new ArrayList<>(permissions))
        .build();
  }

  /**
   * These accessors return the fields unchanged, so the public fields and the accessors always
   * agree.
   */
  @Override public String token() {
    return token;
  }

  @Override public String first_name() {
    return firstName;
  }

  @Override public String last_name() {
    return lastName;
  }

  @Override public String employee_number() {
    return employeeNumber;
  }

  @Override public String hashed_passcode() {
    return hashedPasscode;
  }

  @Override public String salt() {
    return salt;
  }

  @Override public Integer iterations() {
    return iterations;
  }

  @Override public String timecard_id() {
    return timecardId;
  }

  @Override public String clockin_time() {
    return clockinTime;
  }

  @Override public Boolean active() {
    return active;
  }

  @Override public Boolean can_access_register_with_passcode() {
    return canAccessRegisterWithPasscode;
  }

  @Override public Boolean can_track_time() {
    return canTrackTime;
  }

  @Override public boolean is_account_owner() {
    return isAccountOwner;
  }

  @Override public boolean is_owner() {
    return isOwner;
  }

  @Override public String role_token() {
    return roleToken;
  }

  /**
   * Permissions compare as sets, so the order in which they arrived does not matter.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Employee)) return false;
    Employee e = (Employee) o;
    return isAccountOwner == e.isAccountOwner && isOwner == e.isOwner
        && Objects.equals(token, e.token) && Objects.equals(firstName, e.firstName)
        && Objects.equals(lastName, e.lastName) && Objects.equals(employeeNumber, e.employeeNumber)
        && Objects.equals(hashedPasscode, e.hashedPasscode) && Objects.equals(salt, e.salt)
        && Objects.equals(iterations, e.iterations) && Objects.equals(timecardId, e.timecardId)
        && Objects.equals(clockinTime, e.clockinTime) && Objects.equals(active, e.active)
        && Objects.equals(canAccessRegisterWithPasscode, e.canAccessRegisterWithPasscode)
        && Objects.equals(canTrackTime, e.canTrackTime) && Objects.equals(roleToken, e.roleToken)
        && permissions.equals(e.permissions);
  }

  /**
   * Uses the same fields as equals, so equal employees hash alike.
   */
  @Override public int hashCode() {
    return Objects.hash(token, firstName, lastName, employeeNumber, hashedPasscode, salt,
        iterations, timecardId, clockinTime, active, canAccessRegisterWithPasscode, canTrackTime,
        isAccountOwner, isOwner, roleToken, permissions);
  }

  /**
   * Missing names print as "null", e.g. a null first name and last name B give "Employee{t, null
   * B}".
   */
  @Override public String toString() {
    // Never the passcode hash or salt.
    return "Employee{" + token + ", " + firstName + " " + lastName + "}";
  }
}
