package com.squareup.print.sections;

import com.squareup.marketfont.MarketFont;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;

/**
 * How the receipt's tender paid: its name and amount (for cash, the amount handed over), the line
 * describing it (card brand and digits), on a split-tender bill the tender's amount without tip
 * and its tip, the change given back for cash, the balance left on a gift card, the account the
 * buyer chose and the cardholder's name. Null values are left out.
 */
public final class TenderSection {
  public final String tenderName;
  public final String description;
  public final String total;
  public final String netTotal;
  public final String tip;
  public final String change;
  public final String remainingBalance;
  public final String accountUsed;
  public final String cardholderName;
  private final String netTotalLabel;
  private final String tipLabel;
  private final String changeLabel;
  private final String remainingBalanceLabel;

  private TenderSection(ReceiptFormatter formatter, String tenderName, String description,
      String total, String netTotal, String tip, String change, String remainingBalance,
      String accountUsed, String cardholderName) {
    this.tenderName = tenderName;
    this.description = description;
    this.total = total;
    this.netTotal = netTotal;
    this.tip = tip;
    this.change = change;
    this.remainingBalance = remainingBalance;
    this.accountUsed = accountUsed;
    this.cardholderName = cardholderName;
    this.netTotalLabel = formatter.getString(R.string.print_tender_amount);
    this.tipLabel = formatter.getString(R.string.print_tip);
    this.changeLabel = formatter.getString(R.string.print_change);
    this.remainingBalanceLabel = formatter.getString(R.string.print_remaining_balance);
  }

  /**
   * @param isCash change is printed for cash tenders only
   * @param netTotal the tender's amount without tip, or null (single-tender bills)
   * @param cardholderName the name read from the card, or null
   */
  public static TenderSection fromOrder(ReceiptFormatter formatter, Order order,
      Money remainingBalance, Money tip, boolean isCash, Money change, String tenderName,
      String tenderDescription, Money total, Money netTotal, String cardholderName,
      String accountUsed) {
    return new TenderSection(formatter, tenderName, tenderDescription,
        formatter.formatMoney(total), formatter.formatMoney(netTotal), formatter.formatMoney(tip),
        isCash ? formatter.formatMoney(change) : null, formatter.formatMoney(remainingBalance),
        formatter.phraseOrNull(R.string.print_account_used, "account", accountUsed),
        cardholderName);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.divider();
    SectionUtils.rowIfPresent(builder, netTotalLabel, netTotal);
    SectionUtils.rowIfPresent(builder, tipLabel, tip);
    builder.twoColumns(tenderName == null ? "" : tenderName, total == null ? "" : total,
        MarketFont.Weight.MEDIUM);
    SectionUtils.textIfPresent(builder, description);
    SectionUtils.textIfPresent(builder, cardholderName);
    SectionUtils.textIfPresent(builder, accountUsed);
    SectionUtils.rowIfPresent(builder, changeLabel, change);
    SectionUtils.rowIfPresent(builder, remainingBalanceLabel, remainingBalance);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TenderSection)) return false;
    TenderSection that = (TenderSection) o;
    return SectionUtils.same(tenderName, that.tenderName)
        && SectionUtils.same(description, that.description)
        && SectionUtils.same(total, that.total) && SectionUtils.same(netTotal, that.netTotal)
        && SectionUtils.same(tip, that.tip) && SectionUtils.same(change, that.change)
        && SectionUtils.same(remainingBalance, that.remainingBalance)
        && SectionUtils.same(accountUsed, that.accountUsed)
        && SectionUtils.same(cardholderName, that.cardholderName);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(tenderName, description, total, netTotal, tip, change,
        remainingBalance, accountUsed, cardholderName);
  }
}
