package com.squareup.print.sections;

import com.squareup.marketfont.MarketFont;
import com.squareup.payment.Order;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.TaxBreakdown;

/**
 * The receipt's total, in bold, and under it the tax included in prices. Where the receipt
 * carries a tax table (SectionUtils.canShowTaxBreakDownTable) the table shows the included tax
 * per rate, so the line is left out.
 */
public final class TotalSection {
  public final String label;
  public final String total;
  /** Null when no tax is included in prices, or when the tax table shows it. */
  public final String includedTax;
  public final String includedTaxLabel;

  public TotalSection(String label, String total, String includedTaxLabel, String includedTax) {
    this.label = label;
    this.total = total;
    this.includedTaxLabel = includedTaxLabel;
    this.includedTax = includedTax;
  }

  public static TotalSection fromOrder(ReceiptFormatter formatter, Order order,
      TaxBreakdown taxBreakdown, Money total, AccountStatusSettings settings) {
    String includedTax = null;
    boolean tableShowsTaxes = SectionUtils.canShowTaxBreakDownTable(settings)
        && !taxBreakdown.getEntries().isEmpty();
    if (!tableShowsTaxes) {
      includedTax = formatter.formatMoneyOrNullIfZero(
          new Money(order.getInclusiveTaxesAmount(), order.getCurrencyCode()));
    }
    return new TotalSection(formatter.getString(R.string.print_total), formatter.formatMoney(total),
        formatter.getString(R.string.print_tax_included), includedTax);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.divider();
    builder.twoColumns(label, total == null ? "" : total, MarketFont.Weight.MEDIUM);
    SectionUtils.rowIfPresent(builder, includedTaxLabel, includedTax);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TotalSection)) return false;
    TotalSection that = (TotalSection) o;
    return SectionUtils.same(label, that.label) && SectionUtils.same(total, that.total)
        && SectionUtils.same(includedTaxLabel, that.includedTaxLabel)
        && SectionUtils.same(includedTax, that.includedTax);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(label, total, includedTaxLabel, includedTax);
  }
}
