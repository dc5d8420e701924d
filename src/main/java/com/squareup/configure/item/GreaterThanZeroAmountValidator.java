package com.squareup.configure.item;

import com.squareup.protos.common.Money;
import javax.inject.Inject;

/** Accepts an amount above zero; no amount is not accepted. */
public class GreaterThanZeroAmountValidator implements ConfigureItemDetailScreen.ItemAmountValidator {
  @Inject public GreaterThanZeroAmountValidator() {
  }

  @Override public boolean validate(Money money) {
    return money != null && money.amount != null && money.amount > 0;
  }
}
