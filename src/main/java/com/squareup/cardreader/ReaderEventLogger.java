/*
 * Turns each reader event into one Timber debug line, using format strings with %s placeholders,
 * so every argument is printed through its string form. The nested value classes carry an event's
 * details, and when one is passed to a log method its toString is what the line shows.
 * GattConnectionEvent is made only through its of factories and PaymentFeatureEvent only through
 * its Builder. The initialized flag is set by initialize and read by isInitialized. The log
 * methods write whether or not initialize has run.
 */
package com.squareup.cardreader;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.GattConnectionEventName;
import com.squareup.cardreader.lcr.CrCommsRate;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentTransactionType;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnRequestType;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.wavpool.swipe.AudioEvent;
import java.util.UUID;
import javax.inject.Inject;
import shadow.timber.log.Timber;

/**
 * Writes what happens to readers (connections, Bluetooth state, GATT failures, payments, secure
 * session revocations, firmware logs) to the log, one line an event.
 */
public class ReaderEventLogger {
  /**
   * Only ever goes from false to true; nothing in this class resets it.
   */
  private boolean initialized;

  @Inject public ReaderEventLogger() {
  }

  public void initialize() {
    initialized = true;
    Timber.d("ReaderEventLogger initialized");
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void logBleConnectionEnqueued(WirelessConnection connection, BleConnectType type) {
    // connection must be non-null, since its name and address are read before logging.
    Timber.d("BLE connection enqueued for %s (%s), %s", connection.getName(),
        connection.getAddress(), type);
  }

  /** reconnectMode: what the listener decided about reconnecting, and why. */
  public void logBleDisconnectedEvent(CardReader.Id cardReaderId, WirelessConnection connection,
      ConnectionState.Disconnected disconnected, boolean disconnectRequested,
      Object reconnectMode) {
    // reconnectMode is typed Object and printed through its string form, so any value is accepted
    // and a null prints as null.
    Timber.d("BLE reader %s (%s) disconnected: %s, requested %s, %s", cardReaderId,
        connection.getAddress(), disconnected, disconnectRequested, reconnectMode);
  }

  /** detail: what caused the change, when known. */
  public void logBleConnectionStateChange(CardReader.Id cardReaderId,
      WirelessConnection connection, String previousState, String currentState, String detail) {
    // A null detail adds nothing, while a non-null one is appended in parentheses. For example,
    // states A and B with detail "timeout" log ": A -> B (timeout)", and with null they log ": A
    // -> B".
    Timber.d("BLE reader %s (%s): %s -> %s%s", cardReaderId, connection.getAddress(),
        previousState, currentState, detail == null ? "" : " (" + detail + ")");
  }

  public void logBleReaderForceUnpaired(WirelessConnection connection) {
    Timber.d("BLE reader %s force-unpaired", connection.getAddress());
  }

  public void logSerialNumberReceived(WirelessConnection connection, String serialNumber) {
    Timber.d("BLE reader %s serial number %s", connection.getAddress(), serialNumber);
  }

  public void logBluetoothStatusChanged(String state, boolean multipleAdvertisementSupported,
      boolean suppliesBleAdvertiser, boolean supportsBle, boolean supportsBluetooth) {
    // The four flags print in parameter order: multi-adv, advertiser, ble, bluetooth.
    Timber.d("Bluetooth %s (multi-adv %s, advertiser %s, ble %s, bluetooth %s)", state,
        multipleAdvertisementSupported, suppliesBleAdvertiser, supportsBle, supportsBluetooth);
  }

  public void logGattConnectionEvent(GattConnectionEvent event) {
    // Prints the event's toString. For an event made with of(name) alone, the line shows
    // service=null characteristic=null descriptor=null.
    Timber.d("GATT %s", event);
  }

  public void logSecureSessionRevoked(CardReaderInfo cardReaderInfo, String errorCode,
      String errorMessage, CrSecureSessionUxHint uxHint) {
    Timber.d("Secure session revoked for %s: %s %s (%s)", cardReaderInfo, errorCode, errorMessage,
        uxHint);
  }

  public void logPaymentFeatureEvent(PaymentFeatureEvent event) {
    Timber.d("Payment feature %s", event);
  }

  public void logFirmwareEvent(FirmwareEventLog event) {
    Timber.d("Firmware event %s", event);
  }

  public void logAudioEvent(AudioEvent event) {
    // event must be non-null, since its name and detail are read from it.
    Timber.d("Audio event %s: %s", event.getName(), event.getDetail());
  }

  /** The receive and transmit rates of an audio reader's link. */
  public static class CommsRate {
    public final CrCommsRate inRate;
    public final String inChannelName;
    public final CrCommsRate outRate;
    public final String outChannelName;

    public CommsRate(CrCommsRate inRate, String inChannelName, CrCommsRate outRate,
        String outChannelName) {
      this.inRate = inRate;
      this.inChannelName = inChannelName;
      this.outRate = outRate;
      this.outChannelName = outChannelName;
    }

    @Override public String toString() {
      // With rates X and Y on channels A and B, this prints CommsRate{in=X/A, out=Y/B}.
      return "CommsRate{in=" + inRate + "/" + inChannelName + ", out=" + outRate + "/"
          + outChannelName + "}";
    }
  }

  /** One entry of the reader firmware's own event log. */
  public static class FirmwareEventLog {
    public final int timestamp;
    public final int eventId;
    public final String message;

    public FirmwareEventLog(int timestamp, int eventId, String message) {
      this.timestamp = timestamp;
      this.eventId = eventId;
      this.message = message;
    }

    @Override public String toString() {
      // With timestamp 120, id 7 and message "boot", this prints FirmwareEventLog{120 #7 boot}.
      return "FirmwareEventLog{" + timestamp + " #" + eventId + " " + message + "}";
    }
  }

  /** A failed GATT step, on a service and characteristic. */
  public static class GattConnectionEvent {
    public final GattConnectionEventName name;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final UUID descriptorUuid;

    /**
     * Private, so every event comes from an of overload, which decides which of the three UUIDs
     * are filled.
     */
    private GattConnectionEvent(GattConnectionEventName name, UUID serviceUuid,
        UUID characteristicUuid, UUID descriptorUuid) {
      this.name = name;
      this.serviceUuid = serviceUuid;
      this.characteristicUuid = characteristicUuid;
      this.descriptorUuid = descriptorUuid;
    }

    /**
     * For steps not tied to a characteristic; all three UUIDs stay null.
     */
    public static GattConnectionEvent of(GattConnectionEventName name) {
      return new GattConnectionEvent(name, null, null, null);
    }

    /**
     * For callers that have only the UUIDs; the descriptor stays null.
     */
    public static GattConnectionEvent of(GattConnectionEventName name, UUID serviceUuid,
        UUID characteristicUuid) {
      return new GattConnectionEvent(name, serviceUuid, characteristicUuid, null);
    }

    public static GattConnectionEvent of(GattConnectionEventName name,
        BluetoothGattCharacteristic characteristic) {
      // characteristic must be non-null because getUuid is called on it. Its service may be
      // missing; see serviceUuidOf.
      return new GattConnectionEvent(name, serviceUuidOf(characteristic),
          characteristic.getUuid(), null);
    }

    public static GattConnectionEvent of(GattConnectionEventName name,
        BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {
      // Unlike the characteristic, a null descriptor is allowed and gives a null descriptor UUID.
      return new GattConnectionEvent(name, serviceUuidOf(characteristic),
          characteristic.getUuid(), descriptor == null ? null : descriptor.getUuid());
    }

    private static UUID serviceUuidOf(BluetoothGattCharacteristic characteristic) {
      // A characteristic without a service yields null instead of calling getUuid on null.
      return characteristic.getService() == null ? null : characteristic.getService().getUuid();
    }

    @Override public String toString() {
      // All three UUIDs always appear, so a missing one prints as null.
      return name + " service=" + serviceUuid + " characteristic=" + characteristicUuid
          + " descriptor=" + descriptorUuid;
    }
  }

  /** A payment command sent to the reader, with what it carried. */
  public static class PaymentFeatureEvent {
    /**
     * Names which command or callback the event stands for. It is the only field that build()
     * requires.
     */
    public enum Event {
      START_PAYMENT,
      START_TMN_PAYMENT,
      CANCEL_PAYMENT,
      ON_CARD_ACTION_REQUIRED,
      ON_CARD_PRESENCE_CHANGED,
      ON_PAYMENT_COMPLETE,
      ON_TMN_PAYMENT_COMPLETE
    }

    /**
     * Fields not set on the Builder stay null, or 0 and false for the primitive ones, so an event
     * carries only what its kind filled in.
     */
    public final Event event;
    public final CardReaderInfo cardReaderInfo;
    public final CrPaymentTransactionType transactionType;
    public final CrsTmnRequestType requestType;
    public final CrsTmnBrandId brandId;
    public final String transactionId;
    public final long amountAuthorized;
    public final CrPaymentResult startPaymentResult;
    public final CrPaymentCardAction cardAction;
    public final CardInfo cardInfo;
    public final CrPaymentPaymentResult paymentResult;
    public final CrPaymentStandardMessage standardMessage;
    public final TmnTransactionResult tmnTransactionResult;
    public final boolean approvedOffline;
    public final boolean present;
    public final boolean willContinuePayment;

    private PaymentFeatureEvent(Builder builder) {
      // Copies the builder's values into final fields, so setter calls on the builder after
      // build() do not change this event.
      event = builder.event;
      cardReaderInfo = builder.cardReaderInfo;
      transactionType = builder.transactionType;
      requestType = builder.requestType;
      brandId = builder.brandId;
      transactionId = builder.transactionId;
      amountAuthorized = builder.amountAuthorized;
      startPaymentResult = builder.startPaymentResult;
      cardAction = builder.cardAction;
      cardInfo = builder.cardInfo;
      paymentResult = builder.paymentResult;
      standardMessage = builder.standardMessage;
      tmnTransactionResult = builder.tmnTransactionResult;
      approvedOffline = builder.approvedOffline;
      present = builder.present;
      willContinuePayment = builder.willContinuePayment;
    }

    @Override public String toString() {
      // Prints every field whatever the event kind. A card event shows tmn=null/null, and a TMN
      // event shows type=null.
      return event + " " + cardReaderInfo + " type=" + transactionType + " tmn=" + requestType
          + "/" + brandId + " id=" + transactionId + " amount=" + amountAuthorized + " result="
          + startPaymentResult + " action=" + cardAction + " card=" + cardInfo + " paymentResult="
          + paymentResult + " message=" + standardMessage + " tmnResult=" + tmnTransactionResult
          + " offline=" + approvedOffline + " present=" + present + " continues="
          + willContinuePayment;
    }

    /**
     * Each setter returns this so calls chain, and setting a field twice keeps the last value. For
     * example, new Builder().event(Event.CANCEL_PAYMENT).build() gives amount=0, offline=false and
     * null for the rest.
     */
    public static class Builder {
      private Event event;
      private CardReaderInfo cardReaderInfo;
      private CrPaymentTransactionType transactionType;
      private CrsTmnRequestType requestType;
      private CrsTmnBrandId brandId;
      private String transactionId;
      private long amountAuthorized;
      private CrPaymentResult startPaymentResult;
      private CrPaymentCardAction cardAction;
      private CardInfo cardInfo;
      private CrPaymentPaymentResult paymentResult;
      private CrPaymentStandardMessage standardMessage;
      private TmnTransactionResult tmnTransactionResult;
      private boolean approvedOffline;
      private boolean present;
      private boolean willContinuePayment;

      public Builder event(Event event) {
        this.event = event;
        return this;
      }

      public Builder cardReaderInfo(CardReaderInfo cardReaderInfo) {
        this.cardReaderInfo = cardReaderInfo;
        return this;
      }

      public Builder transactionType(CrPaymentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
      }

      public Builder requestType(CrsTmnRequestType requestType) {
        this.requestType = requestType;
        return this;
      }

      public Builder brandId(CrsTmnBrandId brandId) {
        this.brandId = brandId;
        return this;
      }

      public Builder transactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
      }

      public Builder amountAuthorized(long amountAuthorized) {
        this.amountAuthorized = amountAuthorized;
        return this;
      }

      public Builder startPaymentResult(CrPaymentResult startPaymentResult) {
        this.startPaymentResult = startPaymentResult;
        return this;
      }

      public Builder cardAction(CrPaymentCardAction cardAction) {
        this.cardAction = cardAction;
        return this;
      }

      public Builder cardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        return this;
      }

      public Builder paymentResult(CrPaymentPaymentResult paymentResult) {
        this.paymentResult = paymentResult;
        return this;
      }

      public Builder standardMessage(CrPaymentStandardMessage standardMessage) {
        this.standardMessage = standardMessage;
        return this;
      }

      public Builder tmnTransactionResult(TmnTransactionResult tmnTransactionResult) {
        this.tmnTransactionResult = tmnTransactionResult;
        return this;
      }

      public Builder approvedOffline(boolean approvedOffline) {
        this.approvedOffline = approvedOffline;
        return this;
      }

      public Builder present(boolean present) {
        this.present = present;
        return this;
      }

      public Builder willContinuePayment(boolean willContinuePayment) {
        this.willContinuePayment = willContinuePayment;
        return this;
      }

      public PaymentFeatureEvent build() {
        // Checked before construction, so a missing event fails at build time rather than showing
        // up later as null in the log.
        if (event == null) throw new IllegalStateException("event is required");
        return new PaymentFeatureEvent(this);
      }
    }
  }
}
