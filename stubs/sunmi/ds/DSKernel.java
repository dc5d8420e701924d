/*
 * Stand-in for the Sunmi dual-screen library (sunmi.ds.DSKernel; no registry serves it). There is
 * no second screen: init() connects to the stand-in at once (onConnected(AIDL_CONN) on the main
 * thread); sendData keeps each packet where a run can read it (getSentPackets) and reports success
 * to the packet's callback on the main thread; deliver() plays the other screen, handing a message
 * to the receive callbacks of every initialised kernel on the main thread (DATA to onReceiveData,
 * CMD to onReceiveCMD).
 */
package sunmi.ds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DataPacket;

public class DSKernel {

    private static final List<WeakReference<DSKernel>> KERNELS = new ArrayList<>();
    private static final List<DataPacket> SENT = new ArrayList<>();
    private static long taskCounter = 0;

    private final List<IReceiveCallback> receiveCallbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private DSKernel() {
    }

    public static DSKernel newInstance() {
        return new DSKernel();
    }

    public void init(Context context, final IConnectionCallback callback) {
        synchronized (KERNELS) {
            boolean known = false;
            for (WeakReference<DSKernel> r : KERNELS) {
                known |= r.get() == this;
            }
            if (!known) {
                KERNELS.add(new WeakReference<>(this));
            }
        }
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnected(IConnectionCallback.ConnState.AIDL_CONN);
                }
            });
        }
    }

    public void addReceiveCallback(IReceiveCallback callback) {
        synchronized (receiveCallbacks) {
            if (callback != null && !receiveCallbacks.contains(callback)) {
                receiveCallbacks.add(callback);
            }
        }
    }

    public void sendData(final DataPacket packet) {
        final long taskId;
        synchronized (SENT) {
            SENT.add(packet);
            taskId = ++taskCounter;
        }
        if (packet != null && packet.getCallback() != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    packet.getCallback().onSendSuccess(taskId);
                }
            });
        }
    }

    /** Packets sent by any kernel so far, oldest first. */
    public static List<DataPacket> getSentPackets() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSentPackets() {
        synchronized (SENT) {
            SENT.clear();
        }
    }

    /** Plays the other screen: hands data to the receive callbacks of every initialised kernel. */
    public static void deliver(final DSData data) {
        List<IReceiveCallback> targets = new ArrayList<>();
        synchronized (KERNELS) {
            for (WeakReference<DSKernel> r : KERNELS) {
                DSKernel k = r.get();
                if (k == null) {
                    continue;
                }
                synchronized (k.receiveCallbacks) {
                    targets.addAll(k.receiveCallbacks);
                }
            }
        }
        Handler h = new Handler(Looper.getMainLooper());
        for (final IReceiveCallback cb : targets) {
            h.post(new Runnable() {
                @Override
                public void run() {
                    if (data.dataType == DSData.DataType.CMD) {
                        cb.onReceiveCMD(data);
                    } else {
                        cb.onReceiveData(data);
                    }
                }
            });
        }
    }
}
