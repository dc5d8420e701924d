package com.squareup.ui.buyer.storeandforward

/**
 * The quick enable of offline payments: the prompt shows until the seller accepts, then the
 * permission to change the setting is asked for (a denial goes back to the prompt).
 */
sealed class StoreAndForwardQuickEnableState {
  object ShowingScreen : StoreAndForwardQuickEnableState()
  object RequestingPermission : StoreAndForwardQuickEnableState()

  companion object {
    /** Every quick enable starts at the prompt. */
    fun start(): StoreAndForwardQuickEnableState = ShowingScreen
  }
}
