package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Prepares a shift's report for the printers: the report's payload, with the shift's paid in and
 * paid out events (the only ones the report lists).
 */
public class CashDrawerShiftReportPrintingDispatcher {
  static final String PAID_IN = CashDrawerShiftEvent.Type.PAID_IN.name();
  static final String PAID_OUT = "PAID_OUT";

  private final CashReportPayloadFactory payloadFactory;

  @Inject public CashDrawerShiftReportPrintingDispatcher(CashReportPayloadFactory payloadFactory) {
    this.payloadFactory = payloadFactory;
  }

  public CashReportPayload buildReport(CashDrawerShift shift) {
    List<CashDrawerShiftEvent> paidInOut = new ArrayList<>();
    for (CashDrawerShiftEvent event : shift.events) {
      if (PAID_IN.equals(event.event_type) || PAID_OUT.equals(event.event_type)) {
        paidInOut.add(event);
      }
    }
    return payloadFactory.buildPayload(shift, paidInOut);
  }
}
