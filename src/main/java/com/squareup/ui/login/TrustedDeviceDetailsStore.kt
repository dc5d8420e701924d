package com.squareup.ui.login

import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.settings.LocalSetting
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * The trusted-device details the server handed out after a two-factor check with "remember this
 * device", one per person, kept on the device. A login sends the ones still valid, so that those
 * people skip the two-factor step.
 */
class TrustedDeviceDetailsStore @Inject constructor(
  private val setting: LocalSetting<LinkedHashMap<String, TrustedDeviceDetails>>,
  private val clock: Clock
) {
  /** Keeps [details] for its person, replacing what was kept for them. */
  fun update(details: TrustedDeviceDetails) {
    val all = LinkedHashMap(setting.get(LinkedHashMap()))
    all[details.person_token ?: ""] = details
    setting.set(all)
  }

  /** Drops the details whose time has passed, stores the rest, and returns them. */
  fun removeExpiredDeviceDetails(): Map<String, TrustedDeviceDetails> {
    val all = setting.get(LinkedHashMap())
    val now = clock.currentTimeMillis
    val valid = LinkedHashMap(all.filterValues { (it.expires_at_ms ?: 0L) > now })
    if (valid.size != all.size) setting.set(valid)
    return valid
  }
}
