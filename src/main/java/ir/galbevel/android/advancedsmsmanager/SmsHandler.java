package ir.galbevel.android.advancedsmsmanager;

import android.content.Context;

import ir.galbevel.android.advancedsmsmanager.dagger.DaggerSmsManagerComponent;
import ir.galbevel.android.advancedsmsmanager.dagger.SmsManagerModule;
import ir.galbevel.android.advancedsmsmanager.presenter.SendSmsPresenter;
import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import javax.inject.Inject;

/**
 * Entry point of the library: sends SMS through Android's SmsManager. Sending needs the SEND_SMS
 * permission; choosing among several SIM cards also needs READ_PHONE_STATE (without it the
 * default SIM is used).
 */
public class SmsHandler {

    @Inject
    SendSmsPresenter presenter;

    @Inject
    SendSmsView view;

    public SmsHandler(Context context) {
        DaggerSmsManagerComponent.builder()
                .smsManagerModule(new SmsManagerModule(context))
                .build()
                .inject(this);
    }

    public void setOnSmsResultListener(SendSmsView.OnSmsResultListener listener) {
        view.setOnSmsResultListener(listener);
    }

    public void sendSms(String phoneNumber, String message) {
        presenter.sendSms(phoneNumber, message, null, 0);
    }

    /**
     * carrierName (may be null) restricts sending to a SIM of that carrier; delayTime is in
     * milliseconds.
     */
    public void sendSms(String phoneNumber, String message, String carrierName, int delayTime) {
        presenter.sendSms(phoneNumber, message, carrierName, delayTime);
    }
}
