package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.server.cashmanagement.CashManagementService;

/** A shift was ended (no more sales go to it): sends it with its expected cash. */
public class CashDrawerShiftEnd extends CashDrawerShiftTask {
  public CashDrawerShiftEnd(CashDrawerShift shift) {
    super(shift);
  }

  @Override CashManagementService.Response call(CashManagementService service,
      CashDrawerShift shift) {
    return service.endShift(shift);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }
}
