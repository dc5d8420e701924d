package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsTmnBrandId;

/**
 * One attached card reader: its identity, what is known about it, and the commands the app sends
 * to it.
 */
public interface CardReader {
  Id getId();

  CardReaderInfo getCardReaderInfo();

  void cancelPayment();

  void enableSwipePassthrough(boolean enabled);

  void reinitializeSecureSession();

  /** Drops the reader's pairing so it is not connected again. */
  void forget();

  void ackTmnWriteNotify();

  void cancelTmnRequest();

  void sendTmnDataToReader(byte[] data);

  void startTmnPayment(CrsTmnBrandId brandId, String transactionId, long amountAuthorized);

  void startTmnRefund(CrsTmnBrandId brandId, String transactionId, long amountAuthorized);

  void startTmnCheckBalance(CrsTmnBrandId brandId, String transactionId, long amountAuthorized);

  void startTmnTestPayment(CrsTmnBrandId brandId, String transactionId, long amountAuthorized);

  /** Identifies a reader for as long as it is attached; compared by value. */
  final class Id {
    public final int id;

    public Id(int id) {
      this.id = id;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      return id == ((Id) o).id;
    }

    @Override public int hashCode() {
      return id;
    }

    @Override public String toString() {
      return "CardReader.Id{" + id + "}";
    }
  }
}
