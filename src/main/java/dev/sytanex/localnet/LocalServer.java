package dev.sytanex.localnet;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dev.sytanex.localnet.models.Payload;

/**
 * The serving end. init() starts ServerService, which accepts clients over TCP and answers their
 * discovery datagrams (DiscoverySocketThread). Connecting clients are reported to the receiver;
 * once a session is set, their messages go to the session and what the session sends to the UI
 * comes back to the receiver. Call from the main thread.
 */
public class LocalServer {

    private static final String TAG = "LocalServer";

    public interface OnUiEventReceiver {

        void onUiEvent(Payload<?> payload);

        /**
         * The payload is the one the client passed to LocalClient.connect.
         */
        void onClientConnected(Payload<?> payload);
    }

    private final Context context;
    private OnUiEventReceiver receiver;

    public LocalServer(Context context) {
        this.context = context;
    }

    /**
     * There is one server per app, so the last receiver set is the one that is called.
     */
    public void setReceiver(OnUiEventReceiver receiver) {
        this.receiver = receiver;
        ServerService.receiver = receiver;
    }

    public void init() {
        context.startService(new Intent(context, ServerService.class));
    }

    /**
     * Starts a new session of the given class (replacing a running one); every connected client
     * is told that the session started.
     */
    public void setSession(Class<? extends LocalSession> sessionClass) {
        ServerService service = ServerService.running;
        if (service != null) {
            service.startSession(sessionClass);
        } else {
            ServerService.pendingSession = sessionClass;
        }
    }

    /**
     * Hands an event from this device's UI to the session (LocalSession.onEvent).
     */
    public void sendLocalSessionEvent(Payload<?> payload) {
        ServerService service = ServerService.running;
        if (service != null) {
            service.onLocalEvent(payload);
        } else {
            Log.d(TAG, "server not running, event dropped");
        }
    }

    /**
     * Stops ServerService: clients are disconnected and discovery stops.
     */
    public void shutdown() {
        if (receiver != null && ServerService.receiver == receiver) {
            ServerService.receiver = null;
        }
        context.stopService(new Intent(context, ServerService.class));
    }
}
