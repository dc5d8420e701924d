package com.squareup.tenderpayment

import javax.inject.Qualifier

/**
 * Qualifies the stored set of employee tokens that have seen the collect cash dialog once, so it
 * isn't shown to them again.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CollectCashModalShown
