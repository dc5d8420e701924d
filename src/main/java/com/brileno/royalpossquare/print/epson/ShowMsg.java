package com.brileno.royalpossquare.print.epson;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;

/**
 * Shows the errors and warnings of the EPSON printer to the user: a dialog on a screen, a toast
 * from a service. Callers run on worker threads too, so the message is always shown on the main
 * thread.
 */
public class ShowMsg {

    /**
     * "method: reason" for a failed printer call; the reason of an Epos2Exception is the name of
     * its error status, of any other exception its text.
     */
    public static void showException(Exception e, String method, Context context) {
        String reason;
        if (e instanceof Epos2Exception) {
            reason = getEposExceptionText(((Epos2Exception) e).getErrorStatus());
        } else {
            reason = e.toString();
        }
        show(method + ": " + reason, context);
    }

    public static void showMsg(String msg, Context context) {
        show(msg, context);
    }

    private static void show(final String msg, final Context context) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setMessage(msg)
                            .setPositiveButton(android.R.string.ok, null)
                            .create()
                            .show();
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Name of an error status of the ePOS2 SDK; the number itself for a status without a name.
     */
    private static String getEposExceptionText(int state) {
        switch (state) {
            case Epos2Exception.ERR_PARAM:
                return "ERR_PARAM";
            case Epos2Exception.ERR_CONNECT:
                return "ERR_CONNECT";
            case Epos2Exception.ERR_TIMEOUT:
                return "ERR_TIMEOUT";
            case Epos2Exception.ERR_MEMORY:
                return "ERR_MEMORY";
            case Epos2Exception.ERR_ILLEGAL:
                return "ERR_ILLEGAL";
            case Epos2Exception.ERR_PROCESSING:
                return "ERR_PROCESSING";
            case Epos2Exception.ERR_NOT_FOUND:
                return "ERR_NOT_FOUND";
            case Epos2Exception.ERR_IN_USE:
                return "ERR_IN_USE";
            case Epos2Exception.ERR_TYPE_INVALID:
                return "ERR_TYPE_INVALID";
            case Epos2Exception.ERR_DISCONNECT:
                return "ERR_DISCONNECT";
            case Epos2Exception.ERR_FAILURE:
                return "ERR_FAILURE";
            default:
                return String.valueOf(state);
        }
    }
}
