package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.server.cashmanagement.CashManagementService;

/** A shift changed while open (paid in or out, description): sends it as it stands. */
public class CashDrawerShiftUpdate extends CashDrawerShiftTask {
  public CashDrawerShiftUpdate(CashDrawerShift shift) {
    super(shift);
  }

  @Override CashManagementService.Response call(CashManagementService service,
      CashDrawerShift shift) {
    return service.updateShift(shift);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }
}
