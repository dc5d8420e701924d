package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShift;

/** The cash drawer shifts of this device, kept on disk. Calls block: make them off the main thread. */
public interface CashDrawerShiftStore {
  /** The latest shift not yet closed (open or ended), or null when there is none. */
  CashDrawerShift getOpenShift();
}
