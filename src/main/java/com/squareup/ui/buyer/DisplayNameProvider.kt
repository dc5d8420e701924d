package com.squareup.ui.buyer

/** The name the buyer screens show beside the total (a ticket or customer name), when there is one. */
interface DisplayNameProvider {
  val shouldShowDisplayName: Boolean
  val displayNameText: String
}
