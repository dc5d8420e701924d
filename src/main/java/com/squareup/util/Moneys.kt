/*
 * USD extension properties on Int, Long and Double build a Money in cents by multiplying by 100
 * and rounding, so 0.125.USD gives 12.5, rounded to 13.
 */
@file:JvmName("Moneys")

package com.squareup.util

import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money

import kotlin.math.roundToLong

val Int.USD: Money
  get() =
    Money.Builder()
        .amount((this * 100.0).roundToLong())
        .currency(Currency.USD)
        .build()

val Long.USD: Money
  get() =
    Money.Builder()
        .amount((this * 100.0).roundToLong())
        .currency(Currency.USD)
        .build()

val Double.USD: Money
  get() =
    Money.Builder()
        .amount((this * 100.0).roundToLong())
        .currency(Currency.USD)
        .build()
