package com.squareup.cashmanagement;

import shadow.mortar.bundler.Bundler;

/**
 * The part of the cash drawer shift manager that the payment screens hold: it keeps the current
 * shift across process restore through its bundler.
 */
public interface CashDrawerShiftManagerForPayments {
  Bundler getBundler();
}
