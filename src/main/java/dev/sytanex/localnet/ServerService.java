package dev.sytanex.localnet;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import dev.sytanex.localnet.discovery.models.DiscoveryReply;
import dev.sytanex.localnet.models.ConnectedClients;
import dev.sytanex.localnet.models.Payload;
import dev.sytanex.localnet.utils.SerializationUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the server: a TCP server socket on a free port, and a DiscoverySocketThread that answers
 * discovery datagrams with that port. Each client connection is read on its own thread; what it
 * sends is handled on the main thread, and writes go out on one writer thread.
 *
 * Every frame on a connection is one type byte followed by a payload (SerializationUtil).
 */
public class ServerService extends Service implements Communicator {

    private static final String TAG = "ServerService";

    /** client to server, first frame: the payload given to LocalClient.connect */
    static final int FRAME_HELLO = 1;
    /** either way: a session message */
    static final int FRAME_MESSAGE = 2;
    /** server to client: a session started */
    static final int FRAME_SESSION_START = 3;

    static volatile ServerService running;
    static volatile LocalServer.OnUiEventReceiver receiver;
    /** a session asked for before the service was created */
    static volatile Class<? extends LocalSession> pendingSession;

    private final Map<Long, Connection> clients = new ConcurrentHashMap<>();
    private final AtomicLong nextClientId = new AtomicLong(1);
    // Client messages that arrive before a session exists, handed to it when it starts.
    private final List<Long> heldClientIds = new ArrayList<>();
    private final List<Payload<?>> heldMessages = new ArrayList<>();

    private Handler mainHandler;
    private ExecutorService writer;
    private Thread serverThread;
    private volatile boolean stopped;
    private volatile ServerSocket serverSocket;
    private volatile DiscoverySocketThread discovery;
    private LocalSession session;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        writer = Executors.newSingleThreadExecutor();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (serverThread == null) {
            serverThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve();
                }
            }, "localnet-server");
            serverThread.start();
        }
        Class<? extends LocalSession> sessionClass = pendingSession;
        if (sessionClass != null) {
            pendingSession = null;
            startSession(sessionClass);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        if (running == this) {
            running = null;
        }
        closeServerSocket();
        closeDiscovery();
        // Closed after the writes already queued, so a last event still goes out.
        final List<Connection> connections = new ArrayList<>(clients.values());
        clients.clear();
        Runnable closeAll = new Runnable() {
            @Override
            public void run() {
                for (Connection connection : connections) {
                    connection.close();
                }
            }
        };
        try {
            writer.execute(closeAll);
        } catch (RejectedExecutionException e) {
            closeAll.run();
        }
        writer.shutdown();
        session = null;
        super.onDestroy();
    }

    private void serve() {
        try {
            serverSocket = new ServerSocket(0);
            if (stopped) {
                closeServerSocket();
                return;
            }
            int port = serverSocket.getLocalPort();
            discovery = new DiscoverySocketThread(new DiscoveryReply(Build.MODEL, port));
            new Thread(discovery, "localnet-discovery").start();
            waitForDiscoverySocket();
            Log.d(TAG, "serving on port " + port);
            while (!stopped) {
                Socket socket = serverSocket.accept();
                long id = nextClientId.getAndIncrement();
                Connection connection;
                try {
                    connection = new Connection(id, socket);
                } catch (IOException e) {
                    Log.d(TAG, "client " + id + " not accepted: " + e.getMessage());
                    socket.close();
                    continue;
                }
                clients.put(id, connection);
                new Thread(connection, "localnet-client-" + id).start();
            }
        } catch (IOException e) {
            if (!stopped) {
                Log.d(TAG, "server error " + e.getMessage());
            }
        } finally {
            closeServerSocket();
        }
    }

    /**
     * DiscoverySocketThread binds its socket on its own thread; if the service stops meanwhile,
     * the socket is closed here once it exists.
     */
    private void waitForDiscoverySocket() {
        for (int i = 0; i < 200 && discovery.socket == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (stopped) {
            closeDiscovery();
        }
    }

    private void closeServerSocket() {
        ServerSocket socket = serverSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d(TAG, "close " + e.getMessage());
            }
        }
    }

    private void closeDiscovery() {
        DiscoverySocketThread thread = discovery;
        if (thread != null && thread.socket != null) {
            thread.closeSocket();
        }
    }

    void startSession(Class<? extends LocalSession> sessionClass) {
        LocalSession newSession;
        try {
            newSession = sessionClass.getConstructor().newInstance();
        } catch (Exception e) {
            Log.d(TAG, "cannot create session " + sessionClass.getName() + ": " + e);
            return;
        }
        session = newSession;
        newSession.attach(this);
        newSession.onCreate(new Bundle(), new ConnectedClients(clients.keySet()));
        Payload<String> start = new Payload<>(sessionClass.getName());
        for (Connection connection : clients.values()) {
            send(connection, FRAME_SESSION_START, start);
        }
        for (int i = 0; i < heldMessages.size(); i++) {
            newSession.onReceiveMessage(heldClientIds.get(i), heldMessages.get(i));
        }
        heldClientIds.clear();
        heldMessages.clear();
    }

    void onLocalEvent(Payload<?> payload) {
        if (session != null) {
            session.onEvent(payload);
        } else {
            Log.d(TAG, "no session, event dropped");
        }
    }

    @Override
    public void sendMessage(long id, Payload<?> payload) {
        Connection connection = clients.get(id);
        if (connection != null) {
            send(connection, FRAME_MESSAGE, payload);
        }
    }

    @Override
    public void sendBroadcastMessage(Payload<?> payload) {
        for (Connection connection : clients.values()) {
            send(connection, FRAME_MESSAGE, payload);
        }
    }

    @Override
    public void sendUiEvent(final Payload<?> payload) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LocalServer.OnUiEventReceiver uiReceiver = receiver;
                if (uiReceiver != null) {
                    uiReceiver.onUiEvent(payload);
                }
            }
        });
    }

    private void send(final Connection connection, final int type, final Payload<?> payload) {
        try {
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    connection.write(type, payload);
                }
            });
        } catch (RejectedExecutionException e) {
            Log.d(TAG, "stopped, not sent");
        }
    }

    /** Runs on the main thread. */
    private void onFrame(long clientId, int type, Payload<?> payload) {
        if (stopped) {
            return;
        }
        if (type == FRAME_HELLO) {
            boolean hadSession = session != null;
            LocalServer.OnUiEventReceiver uiReceiver = receiver;
            if (uiReceiver != null) {
                uiReceiver.onClientConnected(payload);
            }
            // A session set by the receiver above already told every client, this one included.
            Connection connection = clients.get(clientId);
            if (hadSession && connection != null) {
                send(connection, FRAME_SESSION_START, new Payload<>(session.getClass().getName()));
            }
        } else if (type == FRAME_MESSAGE) {
            if (session != null) {
                session.onReceiveMessage(clientId, payload);
            } else {
                heldClientIds.add(clientId);
                heldMessages.add(payload);
            }
        }
    }

    private class Connection implements Runnable {
        private final long id;
        private final Socket socket;
        private final DataOutputStream out;

        Connection(long id, Socket socket) throws IOException {
            this.id = id;
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (!stopped) {
                    final int type = in.readByte();
                    final Payload<?> payload = SerializationUtil.readPayload(in);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFrame(id, type, payload);
                        }
                    });
                }
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                Log.d(TAG, "client " + id + " gone: " + e.getMessage());
            } finally {
                clients.remove(id);
                close();
            }
        }

        synchronized void write(int type, Payload<?> payload) {
            try {
                out.writeByte(type);
                SerializationUtil.writePayload(out, payload);
                out.flush();
            } catch (IOException e) {
                Log.d(TAG, "send to client " + id + " failed: " + e.getMessage());
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d(TAG, "close " + e.getMessage());
            }
        }
    }
}
