package com.squareup.print;

import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Writes the amounts, dates, codes and labels of a printed receipt in one locale: the device's, or
 * the one the buyer picked (see ReceiptPayloadFactory.buildReceiptFormatter). The "...OrNull"
 * methods give null for a null or blank value, so that the receipt leaves the line out.
 */
public class ReceiptFormatter {
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final Locale locale;

  @Inject public ReceiptFormatter(Res res, Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter, Provider<Locale> localeProvider) {
    this(res, moneyFormatter, percentageFormatter, localeProvider.get());
  }

  public ReceiptFormatter(Res res, Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter, Locale locale) {
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
    this.locale = locale;
  }

  public Locale getLocale() {
    return locale;
  }

  /** A label of the receipt, in the receipt's language. */
  public String getString(int id) {
    return res.getString(id);
  }

  /** Null for null. */
  public String formatMoney(Money money) {
    if (money == null) return null;
    CharSequence formatted = moneyFormatter.format(money);
    return formatted == null ? null : formatted.toString();
  }

  /** Null for null or zero: the receipt leaves out a line of nothing. */
  public String formatMoneyOrNullIfZero(Money money) {
    return money == null || money.amount == null || money.amount == 0 ? null : formatMoney(money);
  }

  /** The amount as taken off: -2.00 for 2.00. */
  public String formatNegativeMoney(Money money) {
    if (money == null) return null;
    return formatMoney(new Money(-Math.abs(money.amount), money.currency_code));
  }

  public String formatPercentage(Percentage percentage) {
    if (percentage == null) return null;
    CharSequence formatted = percentageFormatter.format(percentage);
    return formatted == null ? null : formatted.toString();
  }

  /** A whole quantity without decimals ("2"), else as it stands ("1.5"). */
  public String quantity(BigDecimal quantity) {
    if (quantity == null) return null;
    BigDecimal stripped = quantity.stripTrailingZeros();
    return (stripped.scale() < 0 ? stripped.setScale(0) : stripped).toPlainString();
  }

  /** Date and time, e.g. "Dec 17, 2026 4:35 PM". */
  public String getDateDetailString(Date date) {
    if (date == null) return null;
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date);
  }

  public String getDateString(Date date) {
    if (date == null) return null;
    return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
  }

  public String getTimeString(Date date) {
    if (date == null) return null;
    return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
  }

  public String receiptNumber(String receiptNumber) {
    return phraseOrNull(R.string.print_receipt_number, "number", receiptNumber);
  }

  public String sequentialTenderNumber(String sequentialTenderNumber) {
    return phraseOrNull(R.string.print_tender_number, "number", sequentialTenderNumber);
  }

  public String authorizationCodeOrNull(String authorizationCode) {
    return phraseOrNull(R.string.print_auth_code, "code", authorizationCode);
  }

  public String applicationIdOrNull(String applicationId) {
    return phraseOrNull(R.string.print_application_id, "aid", applicationId);
  }

  public String cardholderVerificationMethodUsedOrNull(String cardholderVerificationMethod) {
    return phraseOrNull(R.string.print_cardholder_verification, "method",
        cardholderVerificationMethod);
  }

  /** The phrase with {key} set to value; null when value is null or blank. */
  public String phraseOrNull(int id, String key, String value) {
    if (value == null || value.trim().isEmpty()) return null;
    return res.phrase(id).put(key, value).format().toString();
  }
}
