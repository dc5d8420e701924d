/*
 * Forwards SMS generation requests to a MySmsManager, applying an optional carrier name filter
 * first. It offers one path for a chosen SIM slot and one for a single SIM.
 */
package ir.galbevel.android.advancedsmsmanager.model;

public class SendSmsModelImpl implements SendSmsModel {

    private MySmsManager smsManager;

    public SendSmsModelImpl(MySmsManager smsManager) {
        this.smsManager = smsManager;
    }

    @Override
    public void generateSMSForMultiSimCards(int slotId, String phoneNumber
            , int messageLength, int messageId, String message, String carrierName
            , MySmsManager.SMSManagerCallBack callback) {
        // When the carrier name is null, the filter is left untouched, so any filter set earlier
        // on this manager stays in effect.
        if (carrierName != null) smsManager.setCarrierNameFilter(carrierName);
        smsManager.generateSMS(slotId, phoneNumber, messageLength, messageId, message, callback);
    }

    @Override
    public void generateSMSForSingleSimCard(int delayTime, String message, String carrierName
            , MySmsManager.SMSManagerCallBack callback) {
        if (carrierName != null) smsManager.setCarrierNameFilter(carrierName);
        // This path passes only the delay, message and callback; no slot, phone number, length or
        // message id is supplied.
        smsManager.generateSMS(delayTime, message, callback);
    }
}
