package com.squareup.buyercheckout

import javax.inject.Qualifier

/** Qualifies the stored preference: buyer checkout on by default. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultCustomerCheckoutEnabled
