package com.squareup.ui.buyer.signature

/**
 * The seller's refund policy as the buyer reads it before signing: [title] names the business,
 * [policy] is the policy's text (null when the seller set none).
 */
data class RefundPolicy(
  val title: String,
  val policy: String?
)
