/*
 * A queue entry for a report email: the request is encoded once in the constructor, stays as bytes
 * while the entry waits, and is decoded only when the queue service runs it. The service field is
 * transient, so it is injected again after the entry is read back.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.protos.client.cashdrawers.EmailCashDrawerShiftReportRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.cashmanagement.CashManagementService;
import java.io.IOException;
import javax.inject.Inject;

/**
 * Asks the server to email a shift's report to an address; the request (shift id, address,
 * rendering options) is queued as its encoded bytes.
 */
public class CashDrawerShiftEmail implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  /**
   * Holds the request's wire bytes rather than its fields.
   */
  private final byte[] request;

  @Inject transient CashManagementService cashManagementService;

  public CashDrawerShiftEmail(EmailCashDrawerShiftReportRequest request) {
    this.request = EmailCashDrawerShiftReportRequest.ADAPTER.encode(request);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    EmailCashDrawerShiftReportRequest decoded;
    try {
      decoded = EmailCashDrawerShiftReportRequest.ADAPTER.decode(request);
    } catch (IOException e) {
      // Bytes that no longer decode end the task through unexpectedError, with no request sent.
      callback.unexpectedError(e);
      return;
    }
    cashManagementService.emailReport(decoded).successOrFailure().subscribe(callback::accept);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    // Only the byte count is printed, so the email address never reaches the logs.
    return "CashDrawerShiftEmail{" + request.length + " bytes}";
  }
}
