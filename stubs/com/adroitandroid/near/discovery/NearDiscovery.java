/*
 * Stand-in for Near (com.adroitandroid:near; no registry serves it): finds other devices running
 * it on the local network, by UDP broadcast on port PORT. makeDiscoverable(name) announces this
 * device under that name every ping interval until the discoverable timeout (then
 * onDiscoverableTimeout) or makeNonDiscoverable(); startDiscovery() listens for announcements and
 * reports the set of peers heard in the last three ping intervals through onPeersUpdate whenever
 * it changes, until the discovery timeout (then onDiscoveryTimeout) or stopDiscovery(). A socket
 * that can't be opened gives onDiscoveryFailure. Listener calls come on the Looper given to
 * setDiscoveryListener. A device does not list itself. Peers are Hosts for NearConnect.
 */
package com.adroitandroid.near.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adroitandroid.near.model.Host;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NearDiscovery {

    public static final int PORT = 6788;
    private static final String MAGIC = "NEAR1";

    public interface Listener {
        void onPeersUpdate(Set<Host> hosts);

        void onDiscoveryTimeout();

        void onDiscoveryFailure(Throwable e);

        void onDiscoverableTimeout();
    }

    public static class Builder {
        private Context context;
        private long discoverableTimeoutMillis = 60000;
        private long discoveryTimeoutMillis = 60000;
        private long pingIntervalMillis = 5000;
        private Listener listener;
        private Looper looper;

        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDiscoverableTimeoutMillis(long millis) {
            this.discoverableTimeoutMillis = millis;
            return this;
        }

        public Builder setDiscoveryTimeoutMillis(long millis) {
            this.discoveryTimeoutMillis = millis;
            return this;
        }

        public Builder setDiscoverablePingIntervalMillis(long millis) {
            this.pingIntervalMillis = millis;
            return this;
        }

        public Builder setDiscoveryListener(Listener listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
            return this;
        }

        public NearDiscovery build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("NearDiscovery needs a context and a listener");
            }
            if (pingIntervalMillis <= 0) {
                throw new IllegalStateException("The ping interval must be positive");
            }
            return new NearDiscovery(this);
        }
    }

    private final long discoverableTimeoutMillis;
    private final long discoveryTimeoutMillis;
    private final long pingIntervalMillis;
    private final Listener listener;
    private final Handler handler;
    private final String instanceId = UUID.randomUUID().toString();

    private volatile DatagramSocket announcer;
    private volatile DatagramSocket receiver;
    private final Runnable discoverableTimeout = new Runnable() {
        @Override
        public void run() {
            if (announcer != null) {
                makeNonDiscoverable();
                listener.onDiscoverableTimeout();
            }
        }
    };
    private final Runnable discoveryTimeout = new Runnable() {
        @Override
        public void run() {
            if (receiver != null) {
                stopDiscovery();
                listener.onDiscoveryTimeout();
            }
        }
    };

    private NearDiscovery(Builder b) {
        discoverableTimeoutMillis = b.discoverableTimeoutMillis;
        discoveryTimeoutMillis = b.discoveryTimeoutMillis;
        pingIntervalMillis = b.pingIntervalMillis;
        listener = b.listener;
        handler = new Handler(b.looper != null ? b.looper : Looper.getMainLooper());
    }

    public synchronized void makeDiscoverable(String hostName) {
        makeNonDiscoverable();
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
        } catch (final IOException e) {
            fail(e);
            return;
        }
        announcer = socket;
        final byte[] ping = (MAGIC + "\n" + instanceId + "\n" + hostName).getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress everyone = InetAddress.getByName(System.getProperty("localnet.discovery_address", "255.255.255.255"));
                    while (announcer == socket) {
                        socket.send(new DatagramPacket(ping, ping.length, everyone, PORT));
                        Thread.sleep(pingIntervalMillis);
                    }
                } catch (IOException | InterruptedException e) {
                    if (announcer == socket) {
                        fail(e);
                    }
                }
            }
        }, "NearDiscovery-announce").start();
        handler.postDelayed(discoverableTimeout, discoverableTimeoutMillis);
    }

    public synchronized void makeNonDiscoverable() {
        handler.removeCallbacks(discoverableTimeout);
        DatagramSocket s = announcer;
        announcer = null;
        if (s != null) {
            s.close();
        }
    }

    public synchronized void startDiscovery() {
        if (receiver != null) {
            return;
        }
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(PORT));
            socket.setSoTimeout((int) Math.min(Integer.MAX_VALUE, pingIntervalMillis));
        } catch (final IOException e) {
            fail(e);
            return;
        }
        receiver = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                listen(socket);
            }
        }, "NearDiscovery-listen").start();
        handler.postDelayed(discoveryTimeout, discoveryTimeoutMillis);
    }

    public synchronized void stopDiscovery() {
        handler.removeCallbacks(discoveryTimeout);
        DatagramSocket s = receiver;
        receiver = null;
        if (s != null) {
            s.close();
        }
    }

    public boolean isDiscovering() {
        return receiver != null;
    }

    private void listen(DatagramSocket socket) {
        Map<String, Host> hostById = new HashMap<>();
        Map<String, Long> lastSeen = new HashMap<>();
        Set<Host> reported = new HashSet<>();
        byte[] buf = new byte[1024];
        while (receiver == socket) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                String[] parts = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)
                        .split("\n", 3);
                if (parts.length == 3 && parts[0].equals(MAGIC) && !parts[1].equals(instanceId)) {
                    hostById.put(parts[1], new Host(packet.getAddress(), parts[2]));
                    lastSeen.put(parts[1], System.currentTimeMillis());
                }
            } catch (SocketTimeoutException e) {
                // no announcement this interval: only expiry below
            } catch (IOException e) {
                if (receiver == socket) {
                    fail(e);
                }
                return;
            }
            long now = System.currentTimeMillis();
            for (String id : new HashSet<>(lastSeen.keySet())) {
                if (now - lastSeen.get(id) > 3 * pingIntervalMillis) {
                    lastSeen.remove(id);
                    hostById.remove(id);
                }
            }
            final Set<Host> current = new HashSet<>(hostById.values());
            if (!current.equals(reported) && receiver == socket) {
                reported = current;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPeersUpdate(current);
                    }
                });
            }
        }
    }

    private void fail(final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDiscoveryFailure(e);
            }
        });
    }
}
