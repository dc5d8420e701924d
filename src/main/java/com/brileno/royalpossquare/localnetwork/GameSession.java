/*
 * Relays local-network traffic: each message from a client is passed to sendUiEvent, and each
 * event is passed on through sendBroadcastMessage; onCreate only logs.
 */
package com.brileno.royalpossquare.localnetwork;

import android.os.Bundle;
import android.util.Log;

import dev.sytanex.localnet.LocalSession;
import dev.sytanex.localnet.models.ConnectedClients;
import dev.sytanex.localnet.models.Payload;

public class GameSession extends LocalSession {

    private static final String TAG = "LOCAL\u00a0NET";

    @Override
    public void onCreate(Bundle extras, ConnectedClients clients) {
        Log.d(TAG, "GS onCreate");

    }

    @Override
    public void onReceiveMessage(long clientId, Payload message) {
        Log.d(TAG, "GS onReceiveMessage");

        sendUiEvent(message);
    }

    @Override
    public void onEvent(Payload<?> event) {
        Log.d(TAG, "GS onEvent");

        sendBroadcastMessage(event);
    }
}
