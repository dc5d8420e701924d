package com.brileno.royalpossquare.print.sunmi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Shows the connection state of the dual-screen link (message 1, its obj the status text) on the
 * customer display. Holds the screen weakly, so a message queued after the screen closed is
 * dropped.
 */
public class MyHandler extends Handler {
    private static final String TAG = "MyHandler";
    private final WeakReference<Activity> activityRef;

    public MyHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (msg.what == 1 && msg.obj != null) {
            Log.d(TAG, "connection: " + msg.obj);
            Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
