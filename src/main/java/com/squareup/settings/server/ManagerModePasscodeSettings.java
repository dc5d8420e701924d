/*
 * Each restrict getter reads one Boolean flag through restrictions() and restricted(). A missing
 * flag inside a sent restrictions block therefore also counts as unrestricted.
 */
package com.squareup.settings.server;

import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.ManagerModeRestrictions;

/**
 * The manager passcode of an account without employee management: its hash, and which actions
 * it guards (a restricted action needs the passcode). With no restrictions sent, nothing is
 * restricted.
 */
public class ManagerModePasscodeSettings {
  /**
   * Captured at construction, so this instance keeps answering from the same status even after a
   * newer one arrives.
   */
  private final AccountStatusResponse status;

  ManagerModePasscodeSettings(AccountStatusResponse status) {
    this.status = status;
  }

  public boolean isManagerModePasscodeSet() {
    // Both parts are needed: a true flag and a present hash. A true flag with a null hash still
    // reads as not set.
    return Boolean.TRUE.equals(status.manager_mode_pin_set)
        && status.manager_mode_hashed_pin != null;
  }

  public String getManagerModeHashedPasscode() {
    // Null when no hash was sent, even if the pin-set flag is true.
    return status.manager_mode_hashed_pin;
  }

  public boolean restrictEditItems() {
    return restricted(restrictions().edit_items);
  }

  public boolean restrictFullSalesHistory() {
    return restricted(restrictions().full_sales_history);
  }

  public boolean restrictIssueRefunds() {
    return restricted(restrictions().issue_refunds);
  }

  public boolean restrictOpenTicketVoid() {
    return restricted(restrictions().open_ticket_void);
  }

  public boolean restrictSettings() {
    return restricted(restrictions().settings);
  }

  public boolean restrictUseInstantDeposit() {
    return restricted(restrictions().use_instant_deposit);
  }

  public boolean restrictSummariesAndReports() {
    return restricted(restrictions().summaries_and_reports);
  }

  public boolean restrictOpenCashDrawer() {
    return restricted(restrictions().open_cash_drawer);
  }

  /**
   * Substitutes an empty restrictions object so the getters never dereference a null block. Its
   * unset flags then fall through restricted() as false.
   */
  private ManagerModeRestrictions restrictions() {
    return status.manager_mode_restrictions != null ? status.manager_mode_restrictions
        : new ManagerModeRestrictions.Builder().build();
  }

  /**
   * Only an explicit TRUE restricts. Both null and FALSE give false.
   */
  private static boolean restricted(Boolean flag) {
    return Boolean.TRUE.equals(flag);
  }
}
