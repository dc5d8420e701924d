/*
 * Decides how each message goes out and hands it to a SendSmsModel, reporting results to whichever
 * SendSmsView is attached when the result arrives. sendSms reads the active SIMs through
 * activeSims. With two or more, it picks a slot, numbers the message and posts the multi-SIM send
 * on the main looper after the delay. With one SIM, none, or an unreadable list, it wraps number
 * and text with MySmsManager.toSmsUri and leaves the delay to the model.
 */
package ir.galbevel.android.advancedsmsmanager.presenter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import ir.galbevel.android.advancedsmsmanager.model.MySmsManager;
import ir.galbevel.android.advancedsmsmanager.model.SendSmsModel;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import java.util.List;

/**
 * Chooses how a message goes out: with more than one active SIM it picks the slot whose carrier
 * matches (else the first) and sends there; otherwise it sends on the only SIM. Results go to the
 * attached view.
 */
public class SendSmsPresenter {

    private final SendSmsModel model;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SendSmsView view;
    /**
     * Counter for multi-SIM message ids, so the first is 1; the single-SIM path does not use it.
     */
    private int lastMessageId;

    public SendSmsPresenter(SendSmsModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    public void attachView(SendSmsView view) {
        this.view = view;
    }

    public void sendSms(final String phoneNumber, final String message, final String carrierName, int delayTime) {
        // The view field is read when a result comes in, not when sending, so a null view drops
        // the result and a view attached later still receives it.
        final MySmsManager.SMSManagerCallBack callback = new MySmsManager.SMSManagerCallBack() {
            @Override
            public void onSmsSent(int messageId) {
                if (view != null) {
                    view.showSmsSent(messageId);
                }
            }

            @Override
            public void onSmsFailed(int messageId, String error) {
                if (view != null) {
                    view.showSmsFailed(messageId, error);
                }
            }
        };
        List<SubscriptionInfo> sims = activeSims();
        // Choosing a slot needs at least two SIMs; a null or one-element list takes the single-SIM
        // branch.
        if (sims != null && sims.size() > 1) {
            SubscriptionInfo sim = sims.get(0);
            if (carrierName != null) {
                for (SubscriptionInfo info : sims) {
                    CharSequence carrier = info.getCarrierName();
                    // Case-insensitive substring match, and the first match in list order wins: a
                    // filter of "one" selects a SIM named "Carrier One".
                    if (carrier != null && carrier.toString().toLowerCase().contains(carrierName.toLowerCase())) {
                        sim = info;
                        break;
                    }
                }
            }
            final int slotId = sim.getSimSlotIndex();
            // The id is taken before the delay, so ids follow the order of the calls.
            final int messageId = ++lastMessageId;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A messageLength of 0 lets SmsManager divide the text in
                    // MySmsManager.generateSMS. carrierName goes along too, so the model checks
                    // the carrier again on the fallback SIM.
                    model.generateSMSForMultiSimCards(slotId, phoneNumber, 0, messageId, message, carrierName, callback);
                }
            }, Math.max(0, delayTime));
        } else {
            model.generateSMSForSingleSimCard(delayTime, MySmsManager.toSmsUri(phoneNumber, message), carrierName, callback);
        }
    }

    /**
     * Null when they can't be read (before Android 5.1, or without READ_PHONE_STATE).
     */
    private List<SubscriptionInfo> activeSims() {
        if (Build.VERSION.SDK_INT < 22) {
            return null;
        }
        try {
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return subscriptionManager == null ? null : subscriptionManager.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            return null;
        }
    }
}
