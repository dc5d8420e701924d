/*
 * Stand-in for Near (com.adroitandroid:near; no registry serves it): sends byte messages to peers
 * on the local network and receives theirs, over TCP port PORT. startReceiving() listens (all
 * interfaces) and hands each message from one of the peers given to forPeers (any sender if none
 * were given) to Listener.onReceive on the Looper given to setListener; send() delivers one message
 * to a peer on this NearConnect's worker thread (messages go in the order sent) and reports
 * onSendComplete/onSendFailure there too. A message goes as a 4-byte length and the bytes, one
 * per connection. Both ends must use this stand-in.
 */
package com.adroitandroid.near.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adroitandroid.near.model.Host;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class NearConnect {

    public static final int PORT = 6789;
    private static final int MAX_MESSAGE = 16 * 1024 * 1024;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public interface Listener {
        void onReceive(byte[] bytes, Host sender);

        void onSendComplete(long jobId);

        void onSendFailure(Throwable e, long jobId);

        void onStartListenFailure(Throwable e);
    }

    public static class Builder {
        private Context context;
        private Set<Host> peers = new HashSet<>();
        private Listener listener;
        private Looper looper;

        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder forPeers(Set<Host> peers) {
            this.peers = new HashSet<>(peers);
            return this;
        }

        public Builder setListener(Listener listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
            return this;
        }

        public NearConnect build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("NearConnect needs a context and a listener");
            }
            return new NearConnect(peers, listener, looper != null ? looper : Looper.getMainLooper());
        }
    }

    private final Set<Host> peers;
    private final Listener listener;
    private final Handler handler;
    private final AtomicLong jobIds = new AtomicLong();
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<Socket>());
    private ServerSocket server;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NearConnect-send");
        t.setDaemon(true);
        return t;
    });

    private NearConnect(Set<Host> peers, Listener listener, Looper looper) {
        this.peers = Collections.unmodifiableSet(peers);
        this.listener = listener;
        this.handler = new Handler(looper);
    }

    public long send(final byte[] bytes, final Host peer) {
        final long jobId = jobIds.incrementAndGet();
        sender.execute(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                open.add(socket);
                try {
                    socket.connect(new InetSocketAddress(peer.getAddress(), PORT), CONNECT_TIMEOUT_MS);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSendComplete(jobId);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSendFailure(e, jobId);
                        }
                    });
                } finally {
                    open.remove(socket);
                    close(socket);
                }
            }
        });
        return jobId;
    }

    public synchronized void startReceiving() {
        if (server != null) {
            return;
        }
        final ServerSocket s;
        try {
            s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(PORT));
        } catch (final IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartListenFailure(e);
                }
            });
            return;
        }
        server = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!s.isClosed()) {
                    try {
                        receive(s.accept());
                    } catch (IOException e) {
                        // closed by stopReceiving, or one failed accept: go on while open
                    }
                }
            }
        }, "NearConnect-receive").start();
    }

    private void receive(Socket socket) {
        open.add(socket);
        try {
            Host sender = senderOf(socket);
            if (sender == null) {
                return;
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = in.readInt();
            if (length < 0 || length > MAX_MESSAGE) {
                return;
            }
            final byte[] bytes = new byte[length];
            in.readFully(bytes);
            final Host from = sender;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceive(bytes, from);
                }
            });
        } catch (IOException e) {
            // incomplete message: dropped
        } finally {
            open.remove(socket);
            close(socket);
        }
    }

    /** The peer the connection comes from; with no peers given, a Host named by its address. */
    private Host senderOf(Socket socket) {
        if (peers.isEmpty()) {
            return new Host(socket.getInetAddress(), socket.getInetAddress().getHostAddress());
        }
        for (Host h : peers) {
            if (socket.getInetAddress().equals(h.getAddress())) {
                return h;
            }
        }
        return null;
    }

    public synchronized void stopReceiving(boolean abortCurrentTransfers) {
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                // already closed
            }
            server = null;
        }
        if (abortCurrentTransfers) {
            synchronized (open) {
                for (Socket s : open) {
                    close(s);
                }
            }
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
