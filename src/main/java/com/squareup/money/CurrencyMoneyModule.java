package com.squareup.money;

/** The money bindings that need the merchant's currency (logged-in scope). */
@dagger.Module
public abstract class CurrencyMoneyModule {
}
