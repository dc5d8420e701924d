package com.squareup.tenderpayment;

import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.client.devicesettings.TenderSettings;

/**
 * The tenders the select method screen knows of, and when each of them can be taken. Tenders the
 * seller records by hand ("other" tenders: a third-party card terminal, a check...) share the type
 * {@link #LEGACY_OTHER} and are told apart by their legacy other tender type id.
 */
public final class TenderSettingsManager {

  /** The tender type of every tender recorded by hand. */
  public static final TenderSettings.TenderType LEGACY_OTHER = TenderSettings.TenderType.LEGACY_OTHER;

  /**
   * The legacy other tender type id of a check. The ids of the other tenders the bill records
   * ({@link OtherTender.OtherTenderType}) run 1 to 4; a check is the next one.
   */
  private static final int CHECK_ID = 5;

  /** A card payment taken on another terminal and recorded here. */
  public static final TenderSettings.Tender THIRD_PARTY_CARD = legacyOther(OtherTender.OtherTenderType.THIRD_PARTY_CARD.getValue());

  /** A check. */
  public static final TenderSettings.Tender CHECK = legacyOther(CHECK_ID);

  /** When a tender can be taken. */
  public enum TenderAvailability {
    /** Online and offline alike: nothing has to reach the server. */
    ALWAYS,
    /** Online, or offline while the seller takes payments offline (store and forward). */
    OFFLINE,
    /** Only while connected. */
    ONLINE_ONLY
  }

  /**
   * Cash and hand-recorded tenders need no server and are always available; a card swiped,
   * dipped, tapped or keyed in may be taken offline (stored and forwarded); a card on file, a gift
   * card, installments, e-money and invoices are charged through the server and need a connection.
   */
  public static TenderAvailability supportedConnectivityModes(TenderSettings.Tender tender) {
    if (tender.tender_type == null) {
      throw new IllegalArgumentException("Tender without a type: " + tender);
    }
    switch (tender.tender_type) {
      case CASH:
      case LEGACY_OTHER:
        return TenderAvailability.ALWAYS;
      case CARD:
        return TenderAvailability.OFFLINE;
      case CARD_ON_FILE:
      case GIFT_CARD:
      case INVOICE:
      case INSTALLMENTS:
      case E_MONEY:
        return TenderAvailability.ONLINE_ONLY;
      default:
        throw new IllegalArgumentException("Unknown tender type: " + tender.tender_type);
    }
  }

  private static TenderSettings.Tender legacyOther(Integer legacyOtherTenderTypeId) {
    return new TenderSettings.Tender.Builder()
        .tender_type(LEGACY_OTHER)
        .legacy_other_tender_type_id(legacyOtherTenderTypeId)
        .build();
  }

  private TenderSettingsManager() {
  }
}
