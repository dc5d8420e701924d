package dev.sytanex.localnet;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dev.sytanex.localnet.models.Payload;

/**
 * The connecting end. connect() starts ClientService, which finds a server on the LAN by UDP
 * broadcast, connects to it over TCP and introduces itself with the given payload. A LocalClient
 * made later talks to the same running ClientService. Callbacks run on the main thread.
 */
public class LocalClient {

    private static final String TAG = "LocalClient";

    public interface DiscoveryStatusReceiver {

        /**
         * A server answered and the connection is open.
         */
        void onServerDiscovered();

        /**
         * The server started a session; messages now reach it.
         */
        void onSessionStart();

        /**
         * No server answered in time, or it could not be connected to.
         */
        void onDiscoveryTimeout();
    }

    public interface OnMessageReceiver {

        void onMessageReceived(Payload<?> payload);
    }

    private final Context context;
    private DiscoveryStatusReceiver discoveryReceiver;
    private OnMessageReceiver messageReceiver;

    public LocalClient(Context context) {
        this.context = context;
    }

    public void connect(Payload<?> hello) {
        Intent intent = new Intent(context, ClientService.class);
        intent.putExtra(ClientService.EXTRA_HELLO, hello);
        context.startService(intent);
    }

    public void setDiscoveryReceiver(DiscoveryStatusReceiver receiver) {
        this.discoveryReceiver = receiver;
        ClientService.statusReceiver = receiver;
    }

    /**
     * Receives what the server's session sends to this client.
     */
    public void setReceiver(OnMessageReceiver receiver) {
        this.messageReceiver = receiver;
        ClientService.messageReceiver = receiver;
    }

    /**
     * Sends to the server's session (LocalSession.onReceiveMessage).
     */
    public void sendSessionMessage(Payload<?> payload) {
        ClientService service = ClientService.running;
        if (service != null) {
            service.send(payload);
        } else {
            Log.d(TAG, "not connected, message dropped");
        }
    }

    public void shutdown() {
        if (discoveryReceiver != null && ClientService.statusReceiver == discoveryReceiver) {
            ClientService.statusReceiver = null;
        }
        if (messageReceiver != null && ClientService.messageReceiver == messageReceiver) {
            ClientService.messageReceiver = null;
        }
        context.stopService(new Intent(context, ClientService.class));
    }
}
