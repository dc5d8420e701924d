/*
 * Opening step of a shift's queued calls: the base class keeps and decodes the shift, and this
 * subclass only picks the create call.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.server.cashmanagement.CashManagementService;

/** A shift was opened: sends it, with its starting cash. */
public class CashDrawerShiftCreate extends CashDrawerShiftTask {
  public CashDrawerShiftCreate(CashDrawerShift shift) {
    super(shift);
  }

  /**
   * Runs from the base execute with the shift just decoded from the queued bytes.
   */
  @Override CashManagementService.Response call(CashManagementService service,
      CashDrawerShift shift) {
    return service.createShift(shift);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }
}
