package ir.galbevel.android.advancedsmsmanager.model;

/**
 * Sends an SMS on a chosen SIM slot, or on the only SIM after a delay. A non-null carrier name
 * makes the send fail unless the SIM's carrier matches it.
 */
public interface SendSmsModel {

    void generateSMSForMultiSimCards(int slotId, String phoneNumber
            , int messageLength, int messageId, String message, String carrierName
            , MySmsManager.SMSManagerCallBack callback);

    /**
     * The message is an "smsto:" address with the text as its body parameter
     * (MySmsManager.toSmsUri).
     */
    void generateSMSForSingleSimCard(int delayTime, String message, String carrierName
            , MySmsManager.SMSManagerCallBack callback);
}
