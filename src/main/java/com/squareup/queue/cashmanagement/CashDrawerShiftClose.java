package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.server.cashmanagement.CashManagementService;

/** A shift was closed (its cash counted): sends it with the cash counted. */
public class CashDrawerShiftClose extends CashDrawerShiftTask {
  public CashDrawerShiftClose(CashDrawerShift shift) {
    super(shift);
  }

  @Override CashManagementService.Response call(CashManagementService service,
      CashDrawerShift shift) {
    return service.closeShift(shift);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }
}
