package com.squareup.buyercheckout

import javax.inject.Qualifier

/** Qualifies the stored preference: buyer checkout skips the buyer cart. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipCartScreenEnabled
