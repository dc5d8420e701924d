/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): an amount in
 * the smallest unit of its currency (cents for USD).
 */
package com.squareup.sdk.reader.checkout;

public final class Money {

    private final long amount;
    private final CurrencyCode currencyCode;

    public Money(long amount, CurrencyCode currencyCode) {
        if (currencyCode == null) {
            throw new NullPointerException("currencyCode");
        }
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public long getAmount() {
        return amount;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Money && ((Money) o).amount == amount && ((Money) o).currencyCode == currencyCode;
    }

    @Override
    public int hashCode() {
        return (int) (amount ^ (amount >>> 32)) * 31 + currencyCode.hashCode();
    }

    @Override
    public String toString() {
        return amount + " " + currencyCode;
    }
}
