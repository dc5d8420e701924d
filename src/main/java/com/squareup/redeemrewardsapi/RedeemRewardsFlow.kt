package com.squareup.redeemrewardsapi

import com.squareup.container.ContainerTreeKey

/** The flow that redeems a customer's loyalty rewards. */
interface RedeemRewardsFlow {
  /** The flow's first screen. */
  val firstScreen: ContainerTreeKey

  /** For builds that can't redeem rewards: starting the flow is an error. */
  object NotSupported : RedeemRewardsFlow {
    override val firstScreen: ContainerTreeKey
      get() = throw UnsupportedOperationException("Redeeming rewards is not supported")
  }
}
