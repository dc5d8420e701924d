/*
 * Holds the identifying strings printed near the top of a receipt and draws each one as a plain
 * text line. A section is built either straight from the constructor or through fromOrder, which
 * derives the ticket and dining-option text from an order. Equality and hashing cover all five
 * fields, so two sections with the same text compare equal.
 */
package com.squareup.print.sections;

import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;

/**
 * The codes that identify a payment on its receipt: the receipt number, the card authorization
 * code (card tenders only), the tender's sequential number, the ticket's name and the order's
 * dining option. The numbers come already formatted; a null one is left out.
 */
public final class CodesSection {
  public final String receiptNumber;
  public final String authorizationCode;
  public final String sequentialTenderNumber;
  public final String ticketName;
  public final String diningOption;

  public CodesSection(String receiptNumber, String authorizationCode,
      String sequentialTenderNumber, String ticketName, String diningOption) {
    this.receiptNumber = receiptNumber;
    this.authorizationCode = authorizationCode;
    this.sequentialTenderNumber = sequentialTenderNumber;
    this.ticketName = ticketName;
    this.diningOption = diningOption;
  }

  /**
   * The ticket name goes into the print_ticket_name phrase through phraseOrNull under the key
   * "name". The receipt number, authorization code and sequential number pass through unchanged.
   */
  public static CodesSection fromOrder(AccountStatusSettings settings, ReceiptFormatter formatter,
      Order order, String receiptNumber, String authorizationCode, String sequentialTenderNumber,
      String ticketName) {
    // An order without a dining option gets a null one here.
    String diningOption = order.hasDiningOption() ? order.getDiningOptionName() : null;
    return new CodesSection(receiptNumber, authorizationCode, sequentialTenderNumber,
        formatter.phraseOrNull(R.string.print_ticket_name, "name", ticketName), diningOption);
  }

  /**
   * The print order differs from the constructor's order: the sequential tender number comes
   * before the authorization code.
   */
  public void renderBitmap(ThermalBitmapBuilder builder) {
    SectionUtils.textIfPresent(builder, receiptNumber);
    SectionUtils.textIfPresent(builder, sequentialTenderNumber);
    SectionUtils.textIfPresent(builder, authorizationCode);
    SectionUtils.textIfPresent(builder, ticketName);
    SectionUtils.textIfPresent(builder, diningOption);
  }

  /**
   * Compares all five fields pairwise with SectionUtils.same; the first mismatch ends the check.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CodesSection)) return false;
    CodesSection that = (CodesSection) o;
    return SectionUtils.same(receiptNumber, that.receiptNumber)
        && SectionUtils.same(authorizationCode, that.authorizationCode)
        && SectionUtils.same(sequentialTenderNumber, that.sequentialTenderNumber)
        && SectionUtils.same(ticketName, that.ticketName)
        && SectionUtils.same(diningOption, that.diningOption);
  }

  /**
   * Hashes the same five fields that equals compares, so equal sections give equal hashes.
   */
  @Override public int hashCode() {
    return java.util.Objects.hash(receiptNumber, authorizationCode, sequentialTenderNumber,
        ticketName, diningOption);
  }
}
