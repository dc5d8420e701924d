package com.squareup.server.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.EmailCashDrawerShiftReportRequest;
import com.squareup.server.SimpleResponse;
import com.squareup.server.StandardResponse;

import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.POST;

/**
 * The server's cash management calls (cash drawer shifts), served through Retrofit; the cash
 * drawer shift manager is given it by {@code CashDrawerShiftsModule}. A shift is sent whole at
 * each step of its life (opened, updated with paid in/out events, ended, closed), known by its
 * client id; the server keeps the latest.
 */
public interface CashManagementService {
  @POST("/1.0/cash-drawer-shifts/create")
  Response createShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawer-shifts/update")
  Response updateShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawer-shifts/end")
  Response endShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawer-shifts/close")
  Response closeShift(@Body CashDrawerShift shift);

  @POST("/1.0/cash-drawer-shifts/email-report")
  Response emailReport(@Body EmailCashDrawerShiftReportRequest request);

  /** Accepted when the body says success. */
  class Response extends StandardResponse<SimpleResponse> {
    public Response(Factory<SimpleResponse> factory) {
      super(factory);
    }

    @Override public boolean isSuccessful(SimpleResponse response) {
      return response.isSuccessful();
    }
  }
}
