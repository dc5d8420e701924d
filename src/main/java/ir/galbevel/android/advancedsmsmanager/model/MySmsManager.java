package ir.galbevel.android.advancedsmsmanager.model;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

/**
 * Sends through Android's SmsManager: on the SIM in a given slot, or on the default SIM after a
 * delay. The callback tells whether SmsManager took the message; it runs on the caller's thread
 * (on the main thread for a delayed send).
 */
public class MySmsManager {

    public interface SMSManagerCallBack {

        void onSmsSent(int messageId);

        void onSmsFailed(int messageId, String error);
    }

    private static final String SMS_URI_BODY = "body=";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String carrierNameFilter;

    public MySmsManager(Context context) {
        this.context = context;
    }

    /**
     * Sends only when the SIM's carrier name contains this (case ignored); null accepts any.
     */
    public void setCarrierNameFilter(String carrierName) {
        this.carrierNameFilter = carrierName;
    }

    /**
     * An "smsto:" address carrying the text, the form the single-SIM send takes.
     */
    public static String toSmsUri(String phoneNumber, String text) {
        return "smsto:" + Uri.encode(phoneNumber) + "?" + SMS_URI_BODY + Uri.encode(text);
    }

    /**
     * Sends on the SIM in slotId. messageLength is the most characters per SMS part (0 or less:
     * SmsManager divides the text); messageId identifies the message to SmsManager and the
     * callback.
     */
    public void generateSMS(int slotId, String phoneNumber, int messageLength, int messageId, String message
            , SMSManagerCallBack callback) {
        if (Build.VERSION.SDK_INT < 22) {
            callback.onSmsFailed(messageId, "SIM slots need Android 5.1");
            return;
        }
        SubscriptionInfo info;
        try {
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            info = subscriptionManager == null ? null
                    : subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotId);
        } catch (SecurityException e) {
            callback.onSmsFailed(messageId, "no permission to read the SIM cards");
            return;
        }
        if (info == null) {
            callback.onSmsFailed(messageId, "no SIM in slot " + slotId);
            return;
        }
        String carrier = info.getCarrierName() == null ? null : info.getCarrierName().toString();
        if (!carrierMatches(carrier)) {
            callback.onSmsFailed(messageId, "carrier " + carrier + " is not " + carrierNameFilter);
            return;
        }
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId());
        send(smsManager, phoneNumber, message, messageLength, messageId, callback);
    }

    /**
     * Sends on the default SIM after delayTime milliseconds. The message is an "smsto:" address
     * with the text as its body (toSmsUri); the callback gets message id 0.
     */
    public void generateSMS(int delayTime, final String message, final SMSManagerCallBack callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendOnDefaultSim(message, callback);
            }
        }, Math.max(0, delayTime));
    }

    private void sendOnDefaultSim(String message, SMSManagerCallBack callback) {
        if (message == null || !message.startsWith("smsto:")) {
            callback.onSmsFailed(0, "not an smsto: address: " + message);
            return;
        }
        String address = message.substring("smsto:".length());
        String text = "";
        int query = address.indexOf('?');
        if (query >= 0) {
            String params = address.substring(query + 1);
            address = address.substring(0, query);
            for (String param : params.split("&")) {
                if (param.startsWith(SMS_URI_BODY)) {
                    text = Uri.decode(param.substring(SMS_URI_BODY.length()));
                }
            }
        }
        String phoneNumber = Uri.decode(address);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = telephonyManager == null ? null : telephonyManager.getSimOperatorName();
        if (!carrierMatches(carrier)) {
            callback.onSmsFailed(0, "carrier " + carrier + " is not " + carrierNameFilter);
            return;
        }
        send(SmsManager.getDefault(), phoneNumber, text, 0, 0, callback);
    }

    private boolean carrierMatches(String carrier) {
        if (carrierNameFilter == null || carrierNameFilter.trim().isEmpty()) {
            return true;
        }
        return carrier != null && carrier.toLowerCase().contains(carrierNameFilter.trim().toLowerCase());
    }

    private static ArrayList<String> split(String message, int partLength) {
        ArrayList<String> parts = new ArrayList<>();
        for (int i = 0; i < message.length(); i += partLength) {
            parts.add(message.substring(i, Math.min(message.length(), i + partLength)));
        }
        return parts;
    }

    /**
     * A text that fits one SMS goes as one; a longer one is cut into parts of partLength
     * characters, or by SmsManager when partLength is 0 or less.
     */
    private void send(SmsManager smsManager, String phoneNumber, String text, int partLength, int messageId
            , SMSManagerCallBack callback) {
        if (phoneNumber == null || phoneNumber.trim().isEmpty() || text == null || text.isEmpty()) {
            callback.onSmsFailed(messageId, "no phone number or no text");
            return;
        }
        try {
            ArrayList<String> parts;
            if (partLength > 0) {
                parts = split(text, partLength);
            } else if (SmsMessage.calculateLength(text, false)[0] <= 1) {
                parts = new ArrayList<>();
                parts.add(text);
            } else {
                parts = smsManager.divideMessage(text);
            }
            if (parts.size() == 1) {
                if (Build.VERSION.SDK_INT >= 30) {
                    smsManager.sendTextMessage(phoneNumber, null, parts.get(0), null, null, messageId);
                } else {
                    smsManager.sendTextMessage(phoneNumber, null, parts.get(0), null, null);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null, messageId);
                } else {
                    smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
                }
            }
        } catch (IllegalArgumentException | SecurityException | UnsupportedOperationException e) {
            callback.onSmsFailed(messageId, e.getMessage());
            return;
        }
        callback.onSmsSent(messageId);
    }
}
