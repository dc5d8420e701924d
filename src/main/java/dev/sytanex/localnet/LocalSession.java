package dev.sytanex.localnet;

import android.os.Bundle;

import dev.sytanex.localnet.models.ConnectedClients;
import dev.sytanex.localnet.models.Payload;

/**
 * The server side's logic while clients are connected. The server creates one with its no-argument
 * constructor (LocalServer.setSession) and calls it on the main thread: messages from clients
 * arrive in onReceiveMessage, events from the server's own UI in onEvent. The send methods go to
 * one client, to every client, or to the server's UI (LocalServer.OnUiEventReceiver.onUiEvent).
 */
public abstract class LocalSession implements Communicator {

    private Communicator communicator;

    public LocalSession() {
    }

    void attach(Communicator communicator) {
        this.communicator = communicator;
    }

    public abstract void onCreate(Bundle extras, ConnectedClients clients);

    public abstract void onReceiveMessage(long clientId, Payload<?> message);

    public abstract void onEvent(Payload<?> event);

    @Override
    public void sendMessage(long id, Payload<?> payload) {
        if (communicator != null) {
            communicator.sendMessage(id, payload);
        }
    }

    @Override
    public void sendBroadcastMessage(Payload<?> payload) {
        if (communicator != null) {
            communicator.sendBroadcastMessage(payload);
        }
    }

    @Override
    public void sendUiEvent(Payload<?> payload) {
        if (communicator != null) {
            communicator.sendUiEvent(payload);
        }
    }
}
