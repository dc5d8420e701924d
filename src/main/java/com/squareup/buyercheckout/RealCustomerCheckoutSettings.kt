/*
 * Exposes two customer checkout preferences, each reported as enabled only while the
 * `BUYER_CHECKOUT` feature is on.
 */
package com.squareup.buyercheckout

import com.f2prateek.rx.preferences.Preference
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import javax.inject.Inject

class RealCustomerCheckoutSettings @Inject constructor(
  private val features: Features,
  @DefaultCustomerCheckoutEnabled private val defaultCustomerCheckoutEnabled: Preference<Boolean>,
  @SkipCartScreenEnabled private val skipCartScreenEnabled: Preference<Boolean>
) : CustomerCheckoutSettings {
  override val isDefaultCustomerCheckoutEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT) && defaultCustomerCheckoutEnabled.get() == true

  override val isSkipCartScreenEnabled: Boolean
    get() = features.isEnabled(BUYER_CHECKOUT) && skipCartScreenEnabled.get() == true

  override fun setDefaultCustomerCheckoutEnabled(defaultBuyerCheckoutEnabled: Boolean) {
    // Setters write the preference regardless of the feature, so a stored true takes effect once
    // the feature is enabled.
    defaultCustomerCheckoutEnabled.set(defaultBuyerCheckoutEnabled)
  }

  override fun setSkipCartScreenEnabled(skipCartScreenEnabled: Boolean) {
    this.skipCartScreenEnabled.set(skipCartScreenEnabled)
  }
}
