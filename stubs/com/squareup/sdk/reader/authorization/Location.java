/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.authorization): the
 * seller location that an authorization code signs the device in to. The stand-in reports one
 * location, in the currency of the device's locale.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.checkout.CurrencyCode;

public final class Location {

    private final String locationId;
    private final String name;
    private final String businessName;
    private final CurrencyCode currencyCode;

    public Location(String locationId, String name, String businessName, CurrencyCode currencyCode) {
        this.locationId = locationId;
        this.name = name;
        this.businessName = businessName;
        this.currencyCode = currencyCode;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public boolean isCardProcessingActivated() {
        return true;
    }
}
