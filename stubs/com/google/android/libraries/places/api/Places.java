/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places:places; the registry does
 * not serve it): setting up the SDK. Nothing is contacted; the API key is only remembered.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static void createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
    }
}
