/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid; the registry does not serve
 * it): hands out this installation's push token. With no push service the token is made up once
 * per process ("standin-" and a random UUID), so the app has a stable value to send its backend.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = "standin-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
