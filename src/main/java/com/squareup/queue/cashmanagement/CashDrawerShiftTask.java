/*
 * Base of the shift tasks: the constructor encodes the shift once and copies its client id in the
 * clear, execute decodes the bytes and hands the shift to the subclass's call, and that call's
 * success or failure goes on to the queue's callback.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.cashmanagement.CashManagementService;
import java.io.IOException;
import javax.inject.Inject;

/**
 * One step of a cash drawer shift sent to the server: the shift as it stood at that step, queued
 * as its encoded bytes. Subclasses name the call.
 */
abstract class CashDrawerShiftTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final byte[] shift;
  /**
   * Kept beside the bytes so the id can be read, and printed by toString, without decoding the
   * shift.
   */
  private final String clientCashDrawerShiftId;

  @Inject transient CashManagementService cashManagementService;

  CashDrawerShiftTask(CashDrawerShift shift) {
    this.shift = CashDrawerShift.ADAPTER.encode(shift);
    this.clientCashDrawerShiftId = shift.client_cash_drawer_shift_id;
  }

  public String getClientCashDrawerShiftId() {
    return clientCashDrawerShiftId;
  }

  abstract CashManagementService.Response call(CashManagementService service,
      CashDrawerShift shift);

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    CashDrawerShift decoded;
    try {
      decoded = CashDrawerShift.ADAPTER.decode(shift);
    } catch (IOException e) {
      // A shift that fails to decode is reported as an unexpected error, and call is never
      // reached.
      callback.unexpectedError(e);
      return;
    }
    call(cashManagementService, decoded).successOrFailure().subscribe(callback::accept);
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{clientCashDrawerShiftId='" + clientCashDrawerShiftId
        + "'}";
  }
}
