package com.squareup.money;

import com.squareup.protos.common.Money;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import javax.inject.Inject;

/**
 * The cash amounts a buyer is likely to hand over for a total: the total itself, then the total
 * rounded up to the next whole 1, 5, 10, 20, 50 and 100 of the currency's major unit, each offered
 * once and only when above the total. A total of $13.40 gives $13.40, $14, $15, $20, $50, $100.
 */
public class QuickCashCalculator {
  private static final long[] STEPS = {1, 5, 10, 20, 50, 100};

  @Inject public QuickCashCalculator() {
  }

  public List<Money> buildQuickCashOptions(Money total) {
    List<Money> options = new ArrayList<>();
    options.add(total);
    int digits = Math.max(Currency.getInstance(total.currency_code.name()).getDefaultFractionDigits(),
        0);
    long unit = (long) Math.pow(10, digits);
    long last = total.amount;
    for (long step : STEPS) {
      long size = step * unit;
      long rounded = (total.amount / size + 1) * size;
      if (total.amount % size == 0 && total.amount > 0) rounded = total.amount;
      if (rounded > last) {
        options.add(new Money(rounded, total.currency_code));
        last = rounded;
      }
    }
    return options;
  }
}
