/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): a completed
 * checkout: the transaction ids, where and when it was taken, and the money collected.
 */
package com.squareup.sdk.reader.checkout;

import java.util.Date;

public final class CheckoutResult {

    private final String transactionId;
    private final String transactionClientId;
    private final String locationId;
    private final Date createdAt;
    private final Money totalMoney;
    private final Money totalTipMoney;

    public CheckoutResult(String transactionId, String transactionClientId, String locationId, Date createdAt,
                          Money totalMoney, Money totalTipMoney) {
        this.transactionId = transactionId;
        this.transactionClientId = transactionClientId;
        this.locationId = locationId;
        this.createdAt = createdAt;
        this.totalMoney = totalMoney;
        this.totalTipMoney = totalTipMoney;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionClientId() {
        return transactionClientId;
    }

    public String getLocationId() {
        return locationId;
    }

    public Date getCreatedAt() {
        return new Date(createdAt.getTime());
    }

    public Money getTotalMoney() {
        return totalMoney;
    }

    public Money getTotalTipMoney() {
        return totalTipMoney;
    }
}
