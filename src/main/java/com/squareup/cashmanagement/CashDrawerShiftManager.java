package com.squareup.cashmanagement;

/** Keeps the cash drawer shifts of this device: the shift now open, and its history. */
public interface CashDrawerShiftManager extends CashDrawerShiftManagerForPayments {
}
