/*
 * Logs each send result from SendSmsPresenter at debug level and forwards it to an optional
 * listener.
 */
package ir.galbevel.android.advancedsmsmanager.view;

import android.util.Log;

import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;

/**
 * Where the presenter shows its results: each one is logged and passed to the listener.
 */
public class SendSmsView {

    private static final String TAG = "SendSmsView";

    public interface OnSmsResultListener {

        void onSmsSent(int messageId);

        void onSmsFailed(int messageId, String error);
    }

    private OnSmsResultListener listener;

    public SendSmsView(SendSmsPresenter presenter) {
        // The view registers itself, so the newest view built on a presenter replaces any earlier
        // one as the receiver of results.
        presenter.attachView(this);
    }

    public void setOnSmsResultListener(OnSmsResultListener listener) {
        this.listener = listener;
    }

    public void showSmsSent(int messageId) {
        Log.d(TAG, "SMS " + messageId + " sent");
        // With no listener set, the result is only logged.
        if (listener != null) {
            listener.onSmsSent(messageId);
        }
    }

    public void showSmsFailed(int messageId, String error) {
        Log.d(TAG, "SMS " + messageId + " failed: " + error);
        if (listener != null) {
            listener.onSmsFailed(messageId, error);
        }
    }
}
