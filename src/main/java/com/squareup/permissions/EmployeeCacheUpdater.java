package com.squareup.permissions;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.server.account.protos.AccountStatusResponse;

import javax.inject.Inject;

/**
 * Brings the stored employees up to date when the app comes back: the account status is fetched
 * again, and the employee it names (the one logged in) is stored anew.
 */
public class EmployeeCacheUpdater {
  private final AccountStatusProvider accountStatusProvider;
  private final EmployeesStore employeesStore;

  @Inject public EmployeeCacheUpdater(AccountStatusProvider accountStatusProvider,
      EmployeesStore employeesStore) {
    this.accountStatusProvider = accountStatusProvider;
    this.employeesStore = employeesStore;
  }

  /** Same as {@link #forceRefresh}: every call fetches the status again. */
  public void refresh() {
    forceRefresh();
  }

  /** Fetches the account status now, whether or not a fetch was made before. */
  public void forceRefresh() {
    accountStatusProvider.fetch().subscribe(result -> {
      if (result instanceof SuccessOrFailure.HandleSuccess) {
        AccountStatusResponse status =
            ((SuccessOrFailure.HandleSuccess<AccountStatusResponse>) result).getResponse();
        if (status.employee != null && status.employee.token != null) {
          employeesStore.update(Employee.fromEmployeesEntity(status.employee)).subscribe();
        }
      }
    });
  }
}
