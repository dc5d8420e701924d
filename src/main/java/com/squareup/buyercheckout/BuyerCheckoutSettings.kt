package com.squareup.buyercheckout

/** How the buyer checkout starts: skipCart goes straight past the buyer cart. */
data class BuyerCheckoutSettings(val skipCart: Boolean)
