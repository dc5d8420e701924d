/*
 * Exposes the order hub sync periods read from the account status response's features block, and
 * the upcoming-orders flag read from Features.
 */
package com.squareup.settings.server

import com.squareup.server.account.protos.AccountStatusResponse

class OrderHubSettings(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features,
) {
  /**
   * A sync period of 0 is treated as unset.
   */
  fun getOrderHubSyncPeriodWithNotifications(): Long? {
    val syncPeriod = accountStatusResponse.features?.order_hub_sync_period_with_notifications
    // A missing features block or field yields null, as does 0; any other value is returned
    // unchanged.
    return if (syncPeriod == 0L) null else syncPeriod
  }

  fun getOrderHubSyncPeriodWithoutNotifications(): Long? {
    val syncPeriod = accountStatusResponse.features?.order_hub_sync_period_without_notifications
    return if (syncPeriod == 0L) null else syncPeriod
  }

  fun getCanSupportUpcomingOrders(): Boolean {
    return features.isEnabled(Features.Feature.ORDERHUB_SUPPORTS_UPCOMING_ORDERS)
  }
}
