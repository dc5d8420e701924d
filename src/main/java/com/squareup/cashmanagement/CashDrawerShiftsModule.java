/*
 * Dagger module that wires cash drawer shift management. It exposes the payments-facing interface
 * through the same CashDrawerShiftManager that it builds here. That manager is a
 * RealCashDrawerShiftManager assembled from injected services, settings and a SQLite-backed shift
 * store.
 */
package com.squareup.cashmanagement;

import android.app.Application;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.user.UserDirectory;
import com.squareup.util.MainThread;

import dagger.Binds;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Named;

@dagger.Module
public abstract class CashDrawerShiftsModule {
  /**
   * Code that injects CashDrawerShiftManagerForPayments gets the CashDrawerShiftManager instance,
   * so payments see the same manager that the rest of the app drives.
   */
  @Binds abstract CashDrawerShiftManagerForPayments bindsCashDrawerShiftManagerForPayments(
      CashDrawerShiftManager cashDrawerShiftManager);

  /**
   * This method has no scope annotation, so Dagger calls it for each request unless an including
   * component scopes the binding. The injected store is the SQLite store built by
   * provideCashDrawerShiftStore below.
   */
  @Provides static CashDrawerShiftManager provideCashDrawerShifts(
      RealTaskQueuer taskQueuer,
      Executor ioExecutor,
      MainThread mainThread,
      CashDrawerShiftStore store,
      @Named("has-cash-drawer-data") Preference<Boolean> hasOpenCashDrawerShift,
      CashManagementService cashManagementService,
      String deviceId,
      CurrencyCode currencyCode,
      BundleKey<CashDrawerShift> cashDrawerShiftKey,
      EmployeeManagement employeeManagement,
      CashManagementSettings settings,
      Analytics analytics,
      CashDrawerShiftReportPrintingDispatcher cashDrawerShiftReportPrintingDispatcher) {
    // Arguments are passed positionally in the constructor's order; several share types with other
    // bindings, so reordering them needs care.
    return new RealCashDrawerShiftManager(taskQueuer,
        ioExecutor,
        mainThread,
        store,
        hasOpenCashDrawerShift,
        cashManagementService,
        deviceId,
        currencyCode,
        cashDrawerShiftKey,
        employeeManagement,
        settings,
        analytics,
        cashDrawerShiftReportPrintingDispatcher);
  }

  /**
   * Shifts are kept in a SQLite database file of their own in the logged-in user's directory.
   */
  @Provides static CashDrawerShiftStore provideCashDrawerShiftStore(
      Application application,
      @UserDirectory File userDirectory) {
    // Because this method is also unscoped, each call opens a new store object on the same file,
    // so shift data survives the store instances.
    return new SqliteCashDrawerShiftStore(application,
        new File(userDirectory, "cash-drawer-shifts.db"));
  }
}
