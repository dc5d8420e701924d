package com.squareup.ui.library.coupon;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.ForPercentage;
import com.squareup.text.Formatter;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Strings;
import javax.inject.Inject;

/**
 * Writes what a coupon takes off: its percentage ("10%") or its amount ("$5.00") in the account's
 * currency, and a coupon's name, which is its discount's name or else that value.
 */
public class CouponDiscountFormatter {
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final CurrencyCode currencyCode;

  @Inject public CouponDiscountFormatter(Formatter<Money> moneyFormatter,
      @ForPercentage Formatter<Percentage> percentageFormatter, CurrencyCode currencyCode) {
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
    this.currencyCode = currencyCode;
  }

  /** The percentage when the discount has one, else the amount; empty when it has neither. */
  public CharSequence formatShortestDescription(Coupon.Discount discount) {
    Percentage percentage = Numbers.parsePercentage(discount.percentage, null);
    if (percentage != null) {
      return percentageFormatter.format(percentage);
    }
    if (discount.amount != null && discount.amount.cents != null) {
      return moneyFormatter.format(MoneyBuilder.of(discount.amount.cents, currencyCode));
    }
    return "";
  }

  public CharSequence formatName(Coupon coupon) {
    if (coupon.discount == null) {
      return "";
    }
    if (!Strings.isBlank(coupon.discount.name)) {
      return coupon.discount.name;
    }
    return formatShortestDescription(coupon.discount);
  }
}
