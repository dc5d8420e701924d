package com.squareup.sdk.reader.internal;

import com.squareup.sdk.reader.checkout.Money;

/** Formats a Reader SDK Money for display, e.g. "$1.50". */
public interface MoneyFormatHelper {

  String format(Money money);
}
