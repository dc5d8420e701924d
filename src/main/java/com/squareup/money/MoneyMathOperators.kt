/*
 * Lets Money values be compared with <, >, <= and >= through MoneyMath.
 */
package com.squareup.money

import com.squareup.protos.common.Money

operator fun Money.compareTo(money: Money): Int {
  return if (MoneyMath.greaterThan(this, money)) 1 else if (MoneyMath.isEqual(this, money)) 0 else -1
}
