/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places:places; not served): the
 * kind of place an autocomplete search asks for.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
