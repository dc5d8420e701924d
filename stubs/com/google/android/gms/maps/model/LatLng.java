/*
 * Stand-in for Google Maps (com.google.android.gms.maps.model.LatLng; the registry does not serve
 * play-services): a latitude/longitude pair in degrees, as Place.getLatLng() returns it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
