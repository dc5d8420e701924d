/*
 * Runs a LocalServer and a LocalClient in one Robolectric process, talking over the loopback
 * address. Robolectric does not run started services by itself, so each side's service is built
 * from the Intent that init or connect queued and driven through a ServiceController. Callbacks
 * append to plain lists, and the test thread polls those lists with TestOutlet.await. The services
 * are destroyed in finally so their sockets close even when an assertion fails. The second test
 * writes a Payload holding a Date and expects reading it back to throw InvalidClassException.
 */
package dev.sytanex.localnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.localnetwork.GameSession;

import dev.sytanex.localnet.models.Payload;
import dev.sytanex.localnet.utils.SerializationUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A server and a client on this machine: the client finds the server by discovery datagrams,
 * connects, and a payload goes each way through the app's GameSession.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNetworkTest {

    @Test
    public void clientDiscoversServerAndPayloadsGoBothWays() throws Exception {
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        final List<Object> connected = new ArrayList<>();
        final List<Object> atServer = new ArrayList<>();
        final List<Object> atClient = new ArrayList<>();
        final List<String> status = new ArrayList<>();

        final LocalServer server = new LocalServer(app);
        server.setReceiver(new LocalServer.OnUiEventReceiver() {
            @Override
            public void onUiEvent(Payload<?> payload) {
                atServer.add(payload.getPayload());
            }

            @Override
            public void onClientConnected(Payload<?> payload) {
                // Receives the payload the client gave to connect, here "POS-1".
                connected.add(payload.getPayload());
                // as LocalKitchenActivity does on the first connection
                server.setSession(GameSession.class);
            }
        });
        // Clearing first makes getNextStartedService return the Intent queued by server.init
        // rather than an older one.
        shadowOf(app).clearStartedServices();
        server.init();
        // Creating the service and calling startCommand on it is what actually runs the server
        // side.
        ServiceController<ServerService> serverService =
                Robolectric.buildService(ServerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        LocalClient client = new LocalClient(app);
        client.connect(new Payload<>("POS-1"));
        client.setDiscoveryReceiver(new LocalClient.DiscoveryStatusReceiver() {
            @Override
            public void onServerDiscovered() {
                status.add("discovered");
            }

            @Override
            public void onSessionStart() {
                status.add("session");
            }

            @Override
            public void onDiscoveryTimeout() {
                status.add("timeout");
            }
        });
        client.setReceiver(new LocalClient.OnMessageReceiver() {
            @Override
            public void onMessageReceived(Payload<?> payload) {
                atClient.add(payload.getPayload());
            }
        });
        ServiceController<ClientService> clientService =
                Robolectric.buildService(ClientService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        try {
            // Waits for either outcome, so a discovery timeout fails the assertion below instead
            // of hanging; the status order shows discovery came before the session.
            TestOutlet.await(() -> status.contains("session") || status.contains("timeout"));
            assertEquals("[discovered, session]", status.toString());
            assertEquals("[POS-1]", connected.toString());

            // The JSON travels as an opaque string and arrives at the server's onUiEvent
            // unchanged.
            client.sendSessionMessage(new Payload<>("{\"order_no\":\"12\",\"action\":\"new\"}"));
            TestOutlet.await(() -> !atServer.isEmpty());
            assertEquals("[{\"order_no\":\"12\",\"action\":\"new\"}]", atServer.toString());

            // The reverse direction: a server session event reaches the client's
            // onMessageReceived.
            server.sendLocalSessionEvent(new Payload<Object>("{\"order_no\":\"12\",\"status\":\"ready\"}"));
            TestOutlet.await(() -> !atClient.isEmpty());
            assertEquals("[{\"order_no\":\"12\",\"status\":\"ready\"}]", atClient.toString());
        } finally {
            // Destroys the client before the server.
            clientService.destroy();
            serverService.destroy();
        }
    }

    @Test(expected = InvalidClassException.class)
    public void payloadOfAClassPeersDoNotSendIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writePayload accepts a Date, but readPayload is expected to refuse that class with
        // InvalidClassException.
        SerializationUtil.writePayload(new DataOutputStream(bytes), new Payload<>(new Date(0)));
        SerializationUtil.readPayload(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }
}
