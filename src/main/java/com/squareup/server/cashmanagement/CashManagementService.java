package com.squareup.server.cashmanagement;

/**
 * The server's cash management calls (cash drawer shifts), served through Retrofit; the cash
 * drawer shift manager is given it by {@code CashDrawerShiftsModule}.
 */
public interface CashManagementService {
}
