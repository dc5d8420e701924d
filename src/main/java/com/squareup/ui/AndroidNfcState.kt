package com.squareup.ui

import android.app.Activity
import android.nfc.NfcAdapter
import javax.inject.Inject

/**
 * Whether the device's own NFC is on. While it is, the device's NFC would answer a card tapped to
 * the reader, so the activity keeps it from dispatching tags while it is in front.
 */
class AndroidNfcState @Inject constructor() {
  private var activity: Activity? = null

  fun takeView(activity: Activity) {
    this.activity = activity
  }

  fun dropView(activity: Activity) {
    if (this.activity === activity) this.activity = null
  }

  /** True when the device has NFC and it is on. */
  fun isEnabled(): Boolean {
    val activity = activity ?: return false
    return NfcAdapter.getDefaultAdapter(activity)?.isEnabled == true
  }
}
