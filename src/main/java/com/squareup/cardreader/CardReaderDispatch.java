package com.squareup.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.lcr.CrCardreaderType;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * API for interacting with card readers.
 */
public interface CardReaderDispatch {

    /**
     * Listens for events concerning a {@link PaymentInteraction}'s success or failure.
     */
    interface CompletedPaymentListener {

        /**
         * Indicates that a payment has been approved by the card and accepted
         * by the terminal.
         *
         * @param cardReaderInfo information about the CardReader that processed the payment.
         * @param authorizationData A byte array containing tender data & signature data.
         * @param cardReaderResponse The response received from the CardReader backend.
         * @param signatureRequested True if the information in authorizationData includes a Signature.
         * @param paymentTimings A block of performance marks, used to measure the speed of interactions.
         */
        void onSmartPaymentApproved(CardReaderInfo cardReaderInfo, byte[] authorizationData,
                CrPaymentStandardMessage cardReaderResponse, boolean signatureRequested, PaymentTimings paymentTimings);

        /**
         * Declined counterpart of onSmartPaymentApproved. It carries no signature flag.
         */
        void onSmartPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] authorizationData,
                CrPaymentStandardMessage cardReaderResponse, PaymentTimings paymentTimings);

        /**
         * Reports a payment reversed after authorization, with the same data as a decline.
         */
        void onSmartPaymentReversed(CardReaderInfo cardReaderInfo, byte[] authorizationData,
                CrPaymentStandardMessage cardReaderResponse, PaymentTimings paymentTimings);

        /**
         * Catch-all for payments that were neither approved, declined nor reversed.
         *
         * @param cardReaderInfo information about the CardReader that processed the payment.
         * @param cardReaderResponse The message received from the CardReaderBackend.
         * @param paymentTimings A block of performance marks, used to measure the speed of interactions.
         */
        void onSmartPaymentTerminated(CardReaderInfo cardReaderInfo,
                CrPaymentStandardMessage cardReaderResponse, PaymentTimings paymentTimings);
    }

    /**
     * Reader-level events not tied to one payment: identity, firmware, secure session, tamper,
     * core dump, power and comms.
     */
    interface CardReaderListener {

        /**
         * Called when the hardware serial number of the card reader is received.
         *
         * @param deviceName the hardware serial number.
         */
        void onHardwareSerialNumberReceived(String deviceName);

        /**
         * Indicates that a request for firmware version or update was completed,
         * or a spontaneous response about firmware version from the reader.
         * @param crFirmwareAssetVersions firmware versions information from CardReader.
         */
        void onVersionInfo(FirmwareAssetVersionInfo[] crFirmwareAssetVersions);

        /**
         * Indicates that the card reader's firmware version was received.
         * @param majorVersion the firmware version.
         */
        void onFirmwareVersionReceived(String majorVersion);

        /**
         * Notification that a secure session decryption error has occurred.
         *
         * @param crResult The error encountered.
         */
        void onSecureSessionError(CrSecureSessionResult crResult);

        /**
         * Indicates that the backend has queued up a message for transmission to the server.
         *
         * @param message The message to deliver to the server.
         */
        void onSecureSessionSendToServer(byte[] message);

        /**
         * Indicates that the session is fully initialized and encrypting payments. May receive
         * multiple times.
         */
        void onSecureSessionValid();

        /**
         * Indicates that the secure session is no longer valid.
         */
        void onSecureSessionInvalid();

        /**
         * Indicates that tamper status and/or clear tamper alert status has changed.
         *
         * @param crTamperStatus the latest status.
         */
        void onTamperStatus(CrTamperStatus crTamperStatus);

        /**
         * Indicates that the backend has queued up tamper data for transmission to the server.
         *
         * @param dataExtendedWithReaderSerialNumber The tamper data to deliver to the server.
         */
        void onTamperData(byte[] dataExtendedWithReaderSerialNumber);

        /**
         * Notifies the listener that the card presence has changed.
         * @param cardIsPresent representing whether a card is present (inserted) or not.
         */
        void onCardPresenceChange(boolean cardIsPresent);

        /**
         * This event is generated after the CardReader is initialized and ready to be used.
         * @param cardReaderType the card reader type.
         */
        void onReaderReady(CrCardreaderType cardReaderType);

        /**
         * Indicates that the reader reported an error.
         */
        void onReaderError(CrsReaderError readerError);

        /**
         * Reports the progress of a core dump transfer.
         */
        void onCoreDumpProgress(int numOfBytes, int segmentNum, int bytesPerSegment);

        /**
         * Indicates that there exists a core dump data from reader.
         * @param exist true or false depending on if there is a core dump.
         */
        void onCoreDumpExists(boolean exist);

        /**
         * Indicates that core dump data is received from reader.
         */
        void onCoreDumpReceived(byte[] xferId, byte[] data);

        /**
         * Indicates that capabilities supported by this reader have been received.
         * @param cardReaderCapabilities supported capabilities.
         */
        void onCapabilitiesReceived(boolean supportsManinInTheMiddle, List<CrsCapability> cardReaderCapabilities);

        /**
         * Indicates that the reader's comms protocol version was acquired.
         * @param majorVersion version info.
         */
        void onCommsVersionAcquired(CrCommsVersionResult majorVersion, AssetUpdateRequest.CommsProtocolVersion ourVersion,
                AssetUpdateRequest.CommsProtocolVersion theirVersion);

        /**
         * Audio-jack reader could not establish a connection.
         */
        void onAudioReaderFailedToConnect();

        void onTmsCountryCode(String ticket);

        /**
         * Result of triggerCoreDump.
         */
        void onCoreDumpTriggered(boolean success);

        /**
         * Result of eraseCoreDump.
         */
        void onCoreDumpErased();

        void logEvent(ReaderEventLogger.FirmwareEventLog event);

        /**
         * The title and message come with a UX hint for how to present the denial.
         */
        void onSecureSessionDenied(String errorTitle, String errorMessage, CrSecureSessionUxHint uxHint);

        void onPowerStatus(CardReaderBatteryInfo cardReaderBatteryInfo);

        /**
         * Answer with the battery's charge cycle count.
         */
        void onChargeCycleCountReceived(int cycleCount);

        void onCommsRateUpdated(ReaderEventLogger.CommsRate commsRate);

        void onCardReaderBackendInitialized();
    }

    /**
     * Events from updateFirmware and requestFirmwareManifest.
     */
    interface FirmwareUpdateListener {
        void onFirmwareUpdateSuccess();

        void onFirmwareUpdateError(CrsFirmwareUpdateResult crsFirmwareUpdateResult);

        /**
         * Progress reported as a percentage.
         */
        void onFirmwareUpdateProgress(int percentComplete);

        void onTmsCountryCode(String ticket);

        /**
         * The manifest comes with the comms protocol version the update expects.
         */
        void onManifestReceived(byte[] firmwareManifest, boolean isFactoryImagingMode, AssetUpdateRequest.CommsProtocolVersion expectedVersion);

        void onVersionInfo(FirmwareAssetVersionInfo[] crFirmwareAssetVersions);
    }

    /**
     * Contactless events. Each maps to a message shown to the buyer.
     */
    interface NfcPaymentListener {
        /**
         * Requests that the card be tapped.
         */
        void onRequestTapCard();

        // NFC callbacks

        void onNfcProcessingError();

        void onNfcSeePaymentDeviceForInstructions();

        void onNfcPresentCardAgain();

        void onNfcActionRequired();

        void onNfcLimitExceededTryAnotherCard();

        void onNfcLimitExceededInsertCard();

        void onNfcCardDeclined();

        void onNfcUnlockPaymentDevice();

        void onNfcTryAnotherCard();

        void onNfcCardBlocked();

        void onNfcInterfaceUnavailable();

        /**
         * The tap was not completed in time. The timings cover the attempt.
         */
        void onPaymentNfcTimedOut(PaymentTimings timings);

        void onNfcCollision();
    }

    /**
     * Events during a payment started by startPaymentInteraction.
     */
    interface PaymentListener {
        void onListApplications(EmvApplication[] applications);

        void onHardwarePinRequested(SecureTouchPinRequestData secureTouchPinRequestData);

        void onSoftwarePinRequested(PinRequestData pinRequestData);

        /**
         * cardPresent distinguishes an authorization with the card still in the reader.
         */
        void sendAuthorization(byte[] authData, boolean cardPresent, CardInfo cardInfo);

        void sendContactlessAuthorization(byte[] authData, CardInfo cardInfo);

        void sendTmnAuthorization(byte[] authData);

        void onCardholderNameReceived(CardInfo cardInfo);

        void onDisplayRequest(CrsTmnMessage crsTmnMessage, String additionalText, String deviceName);

        void onTmnWriteNotify();

        void onAudioRequest(CrsTmnAudio crsAudioMessage);

        void onUseChipCard();

        void onPaymentContinuingDueToSwipe();

        void onCardError();

        void onCardRemovedDuringPayment();

        void onMagSwipeSuccess(SwipeEvents.SuccessfulSwipe successfulSwipe);

        void onSigRequested();

        void onMagSwipeFailed(SwipeEvents.FailedSwipe magSwipe);

        void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator chipCardFallbackIndicator);

        void onMagswipeFallbackSuccess(CardTender.Card.ChipCardFallbackIndicator chipCardFallbackIndicator,
                SwipeEvents.SuccessfulSwipe event, CrPaymentStandardMessage crCardPaymentResult);

        void onSecureTouchPinPadEvent(SecureTouchFeatureEvent event);

        /**
         * The names line up with accountTypes by index. The choice is returned through
         * selectAccountType.
         */
        void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes, List<String> names, String identifier);

        /**
         * Data to hand to the TMN plug. The reply goes back through sendTmnDataToReader.
         */
        void onTmnDataToTmn(String plugId, byte[] idBlockForTmn);

        void onTmnTransactionComplete(TmnTransactionResult transactionResult, PaymentTimings paymentTimings);

        void onMagSwipePassthrough(SwipeEvents.SuccessfulSwipe swipe);
    }

    /**
     * A message made of an optional title and lines of text.
     */
    class UserInteractionMessage implements Parcelable {
        /**
         * The message title.
         */
        public final String title;
        /**
         * The lines of the message body.
         */
        public final List<String> lines;

        /**
         * Private, so instances come only from Builder, buildMessage or CREATOR.
         */
        private UserInteractionMessage(String title, List<String> lines) {
            this.title = title;
            this.lines = lines;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class match, so a subclass instance is never equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            UserInteractionMessage dialog = (UserInteractionMessage) o;

            // Title may be null. Two null titles compare equal.
            if (title != null ? !title.equals(dialog.title) : dialog.title != null) {
                return false;
            }
            return lines.equals(dialog.lines);
        }

        @Override
        public int hashCode() {
            int result = title != null ? title.hashCode() : 0;
            // Standard 31-multiplier hash. With a null title the result is 31 * 0 +
            // lines.hashCode(), which is just the lines' hash.
            result = 31 * result + lines.hashCode();
            return result;
        }

        @Override
        public int describeContents() {
            // Holds only strings, so there are no file descriptors to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order (title, then lines) must match the read order in createFromParcel.
            dest.writeString(title);
            dest.writeStringList(lines);
        }

        /**
         * Lines keep their array order. The title may be null.
         */
        public static UserInteractionMessage buildMessage(String title, String[] lines) {
            return addLines(lines).title(title).build();
        }

        public static UserInteractionMessage buildMessage(String[] lines) {
            return addLines(lines).build();
        }

        /**
         * A null array throws in the loop. Null entries are added as they are.
         */
        private static UserInteractionMessage.Builder addLines(String[] lines) {
            UserInteractionMessage.Builder builder = new UserInteractionMessage.Builder();
            for (final String line : lines) {
                builder.addLine(line);
            }
            return builder;
        }

        public static final Creator<UserInteractionMessage> CREATOR = new Creator<UserInteractionMessage>() {
            @Override
            public UserInteractionMessage createFromParcel(final Parcel source) {
                // Reads in the same order writeToParcel wrote.
                return new UserInteractionMessage(source.readString(), source.createStringArrayList());
            }

            @Override
            public UserInteractionMessage[] newArray(final int size) {
                return new UserInteractionMessage[size];
            }
        };

        public static class Builder {
            private String title;
            /**
             * build() passes this same list to the message, so lines added after build also appear
             * in messages already built.
             */
            private List<String> lines = new ArrayList<String>();

            public UserInteractionMessage build() {
                return new UserInteractionMessage(title, lines);
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder addLine(String line) {
                this.lines.add(line);
                return this;
            }
        }
    }

    /**
     * Both feature statuses are passed as raw ints.
     */
    void initializeFeatures(int appFeatureStatus, int transportFeatureStatus);

    void setReaderFeatureFlags(ReaderProtos.ReaderFeatureFlags flags);

    void initializeCardReader();

    void initializeSecureSession();

    void reinitializeSecureSession();

    void enableSwipePassthrough(boolean enabled);

    void processSecureSessionMessageFromServer(byte[] secureSessionMessageFromServer);

    /**
     * Gets basic battery info for the card reader. Results arrive asynchronously through
     * {@link CardReaderListener#onPowerStatus(CardReaderBatteryInfo)}.
     */
    void requestPowerStatus();

    /**
     * Requests information about the system.
     */
    void requestSystemInfo();

    /**
     * Requests the tamper status. Results arrive asynchronously via
     * {@link CardReaderListener#onTamperStatus(CrTamperStatus)}.
     */
    void requestTamperStatus();

    /**
     * Requests tamper data. Results arrive asynchronously via {@link CardReaderListener#onTamperData(byte[])}.
     */
    void requestTamperData();

    void forgetReader();

    void identify();

    void reset();

    void powerOff();

    void powerOn();

    void updateFirmware(Asset firmwareAsset);

    void ackTmnWriteNotify();

    void cancelTmnRequest();

    /**
     * Called once per PIN digit. The block is sent with submitPinBlock.
     */
    void onPinDigitEntered(int digit);

    void onPinBypass();

    void submitPinBlock();

    void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event);

    void startPaymentInteraction(PaymentInteraction paymentInteraction);

    void onPinPadReset();

    void startTmnMiryo(CrsTmnBrandId miryoType, String amount);

    /**
     * Hint of how long, in seconds, the reader should stay powered.
     */
    void sendReaderPowerupHint(int durationInSeconds);

    void checkCardPresence();

    void selectApplication(EmvApplication application);

    void cancelPayment();

    void clearFlaggedTamperStatus();

    void pauseFirmwareUpdate();

    void requestFirmwareManifest();

    void requestCoreDump();

    void retrieveCoreDump();

    void eraseCoreDump();

    void triggerCoreDump();

    /**
     * Passes issuer response data back to the reader after authorization.
     */
    void processARPC(byte[] arpcData);

    void sendTmnDataToReader(byte[] response);

    void selectAccountType(CrPaymentAccountType accountType);

}
