/*
 * Splits the client over three threads. The worker thread, started once in onStartCommand, runs
 * discovery and then the blocking read loop; a single-thread executor carries every message frame;
 * a main-thread Handler delivers callbacks and stopSelf. LocalClient reaches the service through
 * the static running field and sets the receivers in the other two static fields. onDestroy sets
 * stopped before closing the sockets, so blocked calls that fail afterwards end quietly without
 * callbacks.
 */
package dev.sytanex.localnet;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import dev.sytanex.localnet.discovery.models.DiscoveryReply;
import dev.sytanex.localnet.models.Payload;
import dev.sytanex.localnet.utils.NetworkUtil;
import dev.sytanex.localnet.utils.SerializationUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs the client: sends discovery datagrams to the broadcast addresses (NetworkUtil) on the ports
 * a DiscoverySocketThread may have taken, connects over TCP to the first server that answers,
 * sends the hello payload and then reads what the server sends. The service stops itself when
 * discovery fails or the connection ends.
 */
public class ClientService extends Service {

    private static final String TAG = "ClientService";

    static final String EXTRA_HELLO = "dev.sytanex.localnet.HELLO";

    /** DiscoverySocketThread's first port; it counts down from there while ports are taken. */
    static final int DISCOVERY_PORT = 52100;
    /**
     * Probes go to ports 52100 down to 52091 on each broadcast address.
     */
    static final int DISCOVERY_PORT_COUNT = 10;
    /**
     * Five rounds of 2000 ms listening give about ten seconds before the timeout callback.
     */
    static final int DISCOVERY_ROUNDS = 5;
    static final int DISCOVERY_ROUND_MS = 2000;
    static final int CONNECT_TIMEOUT_MS = 5000;
    private static final byte[] DISCOVERY_PROBE = "dev.sytanex.localnet.DISCOVER".getBytes();

    private static final int STATUS_DISCOVERED = 1;
    private static final int STATUS_SESSION = 2;
    private static final int STATUS_TIMEOUT = 3;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance;
     * LocalClient.sendSessionMessage sends through it.
     */
    static volatile ClientService running;
    /**
     * Written by LocalClient and read on the main thread as each callback is delivered, so a
     * receiver replaced later gets the later events.
     */
    static volatile LocalClient.DiscoveryStatusReceiver statusReceiver;
    static volatile LocalClient.OnMessageReceiver messageReceiver;

    private Handler mainHandler;
    private ExecutorService writer;
    private Thread worker;
    private volatile boolean stopped;
    /**
     * Kept so onDestroy can close it and wake a blocked receive in discover.
     */
    private volatile DatagramSocket discoverySocket;
    private volatile Socket socket;
    /**
     * Null until the connection's streams exist; send drops messages while it is null.
     */
    private volatile DataOutputStream out;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        // One thread, so message frames leave in the order send was called.
        writer = Executors.newSingleThreadExecutor();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start creates the worker; the hello of later start intents is ignored.
        if (worker == null) {
            Payload<?> extra = intent != null ? (Payload<?>) intent.getSerializableExtra(EXTRA_HELLO) : null;
            // Without a hello payload in the intent, the device model is sent instead.
            final Payload<?> hello = extra != null ? extra : new Payload<>(Build.MODEL);
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    runClient(hello);
                }
            }, "localnet-client");
            worker.start();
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
        // Closing the datagram socket makes a blocked receive throw, which discover treats as
        // shutdown because stopped is already set.
        DatagramSocket datagramSocket = discoverySocket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
        // Closed after the writes already queued, so a last message still goes out.
        Runnable close = new Runnable() {
            @Override
            public void run() {
                closeSocket();
            }
        };
        try {
            writer.execute(close);
        } catch (RejectedExecutionException e) {
            // The executor can refuse once it is shut down; the socket is then closed right here.
            close.run();
        }
        writer.shutdown();
        super.onDestroy();
    }

    void send(final Payload<?> payload) {
        try {
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    // Checked when the task runs; during discovery the writer is idle, so a
                    // message sent then runs at once and is dropped.
                    if (out == null) {
                        Log.d(TAG, "not connected yet, message dropped");
                        return;
                    }
                    write(ServerService.FRAME_MESSAGE, payload);
                }
            });
        } catch (RejectedExecutionException e) {
            Log.d(TAG, "stopped, not sent");
        }
    }

    private void runClient(Payload<?> hello) {
        InetSocketAddress server = discover();
        if (server == null) {
            if (!stopped) {
                Log.d(TAG, "no server found");
                notifyStatus(STATUS_TIMEOUT);
                stopOnMainThread();
            }
            return;
        }
        try {
            Socket s = new Socket();
            // Stored before connect so onDestroy's closeSocket can abort a connect still in
            // progress.
            socket = s;
            s.connect(server, CONNECT_TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            // The hello is written on the worker thread; write is synchronized, so it cannot
            // interleave with a frame from the writer thread.
            write(ServerService.FRAME_HELLO, hello);
            Log.d(TAG, "connected to " + server);
            notifyStatus(STATUS_DISCOVERED);
            while (!stopped) {
                // Each frame is one type byte followed by a payload; a closed or dropped
                // connection makes the read throw and ends the loop.
                int type = in.readByte();
                final Payload<?> payload = SerializationUtil.readPayload(in);
                // Frames of any other type still have their payload read, which keeps the stream
                // aligned, and are then ignored.
                if (type == ServerService.FRAME_SESSION_START) {
                    notifyStatus(STATUS_SESSION);
                } else if (type == ServerService.FRAME_MESSAGE) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LocalClient.OnMessageReceiver receiver = messageReceiver;
                            if (receiver != null) {
                                receiver.onMessageReceived(payload);
                            }
                        }
                    });
                }
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            if (!stopped) {
                Log.d(TAG, "connection to " + server + " ended: " + e.getMessage());
                // out is still null when the failure came before the streams were set up, as with
                // a failed connect, and that is reported as a timeout; a connection that ends
                // later gives no status callback.
                if (out == null) {
                    notifyStatus(STATUS_TIMEOUT);
                }
            }
        } finally {
            closeSocket();
            // After onDestroy the service is already stopping, so stopSelf is only posted for an
            // ending the service did not ask for.
            if (!stopped) {
                stopOnMainThread();
            }
        }
    }

    /**
     * Returns the address of the first server that answers, or null after the last round.
     */
    private InetSocketAddress discover() {
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            discoverySocket = datagramSocket;
            datagramSocket.setBroadcast(true);
            List<InetAddress> addresses = NetworkUtil.getBroadcastAddresses();
            // One 15000-byte buffer serves every receive; a longer datagram is cut to that length.
            byte[] buffer = new byte[15000];
            for (int round = 0; round < DISCOVERY_ROUNDS && !stopped; round++) {
                for (InetAddress address : addresses) {
                    for (int port = DISCOVERY_PORT; port > DISCOVERY_PORT - DISCOVERY_PORT_COUNT; port--) {
                        try {
                            datagramSocket.send(new DatagramPacket(DISCOVERY_PROBE, DISCOVERY_PROBE.length, address, port));
                        } catch (IOException e) {
                            // e.g. no route for this broadcast address; the others may still work
                            Log.d(TAG, "probe to " + address + " failed: " + e.getMessage());
                            // Leaves only the port loop, skipping this address's remaining ports.
                            break;
                        }
                    }
                }
                long deadline = System.currentTimeMillis() + DISCOVERY_ROUND_MS;
                long left;
                while (!stopped && (left = deadline - System.currentTimeMillis()) > 0) {
                    // The timeout is what remains of the round, so packets that are not replies
                    // don't stretch it; left is above zero here, so the timeout is never zero,
                    // which would mean waiting forever.
                    datagramSocket.setSoTimeout((int) left);
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        datagramSocket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    try {
                        Object reply = SerializationUtil.deserialize(packet.getData(), packet.getOffset(), packet.getLength());
                        if (reply instanceof DiscoveryReply) {
                            DiscoveryReply discoveryReply = (DiscoveryReply) reply;
                            Log.d(TAG, "found " + discoveryReply.getServerName() + " at " + packet.getAddress());
                            // The host is the reply's sender and the port is the one the reply
                            // names; the TCP connection goes there.
                            return new InetSocketAddress(packet.getAddress(), discoveryReply.getPort());
                        }
                    } catch (IOException | ClassNotFoundException e) {
                        Log.d(TAG, "not a discovery reply from " + packet.getAddress());
                    }
                }
            }
        } catch (IOException e) {
            // When stopped, the error comes from onDestroy closing the socket and is not logged.
            if (!stopped) {
                Log.d(TAG, "discovery error " + e.getMessage());
            }
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            discoverySocket = null;
        }
        return null;
    }

    /**
     * Also called from the worker thread for the hello; the lock keeps each type byte, payload and
     * flush together.
     */
    private synchronized void write(int type, Payload<?> payload) {
        try {
            out.writeByte(type);
            SerializationUtil.writePayload(out, payload);
            out.flush();
        } catch (IOException e) {
            Log.d(TAG, "send failed: " + e.getMessage());
            // Closing the socket makes the worker's blocked read fail, which ends the connection
            // and stops the service.
            closeSocket();
        }
    }

    private void closeSocket() {
        // Reached from the writer, the worker and onDestroy; closing an already closed Socket has
        // no effect.
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.d(TAG, "close " + e.getMessage());
            }
        }
    }

    private void notifyStatus(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LocalClient.DiscoveryStatusReceiver receiver = statusReceiver;
                // Checked at delivery, so a status posted just before onDestroy is dropped.
                if (receiver == null || stopped) {
                    return;
                }
                if (status == STATUS_DISCOVERED) {
                    receiver.onServerDiscovered();
                } else if (status == STATUS_SESSION) {
                    receiver.onSessionStart();
                } else {
                    receiver.onDiscoveryTimeout();
                }
            }
        });
    }

    /**
     * Posted so stopSelf runs on the main thread rather than on the worker.
     */
    private void stopOnMainThread() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        });
    }
}
