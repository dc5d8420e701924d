/*
 * Holds the device's current cash drawer shift and keeps a boolean preference in step with it
 * through setCurrentShift. The bundler is the way in: onLoad restores a shift saved in the bundle,
 * or, when there is none and none is in memory, reads the open shift from the store on the I/O
 * executor and sets it back on the main thread. onSave writes the shift into the bundle.
 */
package com.squareup.cashmanagement;

import android.os.Bundle;
import com.f2prateek.rx.preferences.Preference;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.util.MainThread;
import java.util.concurrent.Executor;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * Keeps this device's current cash drawer shift: the one not yet closed. It is saved with the
 * activity's state and restored from it; on a fresh start it is read from the store (off the main
 * thread), and {@code hasOpenCashDrawerShift} follows whether there is one.
 */
public class RealCashDrawerShiftManager implements CashDrawerShiftManager {
  private final RealTaskQueuer taskQueuer;
  private final Executor ioExecutor;
  private final MainThread mainThread;
  private final CashDrawerShiftStore store;
  private final Preference<Boolean> hasOpenCashDrawerShift;
  private final CashManagementService cashManagementService;
  private final String deviceId;
  private final CurrencyCode currencyCode;
  private final BundleKey<CashDrawerShift> cashDrawerShiftKey;
  private final EmployeeManagement employeeManagement;
  private final CashManagementSettings settings;
  private final Analytics analytics;
  private final CashDrawerShiftReportPrintingDispatcher reportPrintingDispatcher;

  /**
   * Null means there is no known shift; it is changed only through setCurrentShift, so the
   * preference follows it.
   */
  private CashDrawerShift currentShift;

  private final Bundler bundler = new Bundler() {
    @Override public String getMortarBundleKey() {
      // The class name keys this bundler's state within the scope's bundle.
      return RealCashDrawerShiftManager.class.getName();
    }

    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override public void onLoad(Bundle bundle) {
      // The bundle is null on a fresh start, so that case falls through to the store.
      CashDrawerShift restored = bundle == null ? null : cashDrawerShiftKey.get(bundle);
      if (restored != null) {
        setCurrentShift(restored);
      } else if (currentShift == null) {
        // The store's calls block, so the read runs on the I/O executor and the result is handed
        // back to the main thread.
        ioExecutor.execute(() -> {
          CashDrawerShift open = store.getOpenShift();
          mainThread.execute(() -> {
            // This is checked again because a restore may set a shift while the read runs, and the
            // stored shift must not overwrite it. A null result still sets the preference to
            // false.
            if (currentShift == null) setCurrentShift(open);
          });
        });
      }
    }

    @Override public void onSave(Bundle bundle) {
      // Nothing is saved when there is no shift, so the next load asks the store again.
      if (currentShift != null) cashDrawerShiftKey.put(bundle, currentShift);
    }

    @Override public void onExitScope() {
    }
  };

  public RealCashDrawerShiftManager(RealTaskQueuer taskQueuer, Executor ioExecutor,
      MainThread mainThread, CashDrawerShiftStore store, Preference<Boolean> hasOpenCashDrawerShift,
      CashManagementService cashManagementService, String deviceId, CurrencyCode currencyCode,
      BundleKey<CashDrawerShift> cashDrawerShiftKey, EmployeeManagement employeeManagement,
      CashManagementSettings settings, Analytics analytics,
      CashDrawerShiftReportPrintingDispatcher reportPrintingDispatcher) {
    this.taskQueuer = taskQueuer;
    this.ioExecutor = ioExecutor;
    this.mainThread = mainThread;
    this.store = store;
    this.hasOpenCashDrawerShift = hasOpenCashDrawerShift;
    this.cashManagementService = cashManagementService;
    this.deviceId = deviceId;
    this.currencyCode = currencyCode;
    this.cashDrawerShiftKey = cashDrawerShiftKey;
    this.employeeManagement = employeeManagement;
    this.settings = settings;
    this.analytics = analytics;
    this.reportPrintingDispatcher = reportPrintingDispatcher;
  }

  @Override public Bundler getBundler() {
    return bundler;
  }

  private void setCurrentShift(CashDrawerShift shift) {
    currentShift = shift;
    // Any shift whose state is not CLOSED counts as open: an ENDED shift sets the preference to
    // true, and a CLOSED shift or null sets it to false.
    hasOpenCashDrawerShift.set(shift != null && shift.state != CashDrawerShift.State.CLOSED);
  }
}
