package com.squareup.print.sections;

import com.squareup.CountryCode;
import com.squareup.marketfont.MarketFont;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.settings.server.AccountStatusSettings;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/** What the receipt sections share: which receipts carry a tax table, and how rows are drawn. */
public final class SectionUtils {
  /**
   * Countries whose tax receipts must show each tax rate with the amount it was taken on and the
   * amount it collected (VAT/GST/consumption tax invoices).
   */
  private static final Set<CountryCode> TAX_BREAKDOWN_COUNTRIES =
      EnumSet.of(CountryCode.JP, CountryCode.GB, CountryCode.IE, CountryCode.FR, CountryCode.ES,
          CountryCode.AU);

  private SectionUtils() {
  }

  /** Whether the receipt prints the tax table: only for a merchant in such a country. */
  public static boolean canShowTaxBreakDownTable(AccountStatusSettings settings) {
    CountryCode countryCode = settings.getUserSettings().getCountryCodeOrNull();
    return countryCode != null && TAX_BREAKDOWN_COUNTRIES.contains(countryCode);
  }

  /** Adds a text row unless the text is null or empty. */
  static void textIfPresent(ThermalBitmapBuilder builder, String text) {
    if (text != null && !text.isEmpty()) builder.text(text);
  }

  /** Adds a label/amount row unless the amount is null. */
  static void rowIfPresent(ThermalBitmapBuilder builder, String label, String amount) {
    if (amount != null) builder.twoColumns(label == null ? "" : label, amount, MarketFont.Weight.REGULAR);
  }

  static void rows(ThermalBitmapBuilder builder, List<LabelAmountPair> rows) {
    for (LabelAmountPair row : rows) rowIfPresent(builder, row.label, row.amount);
  }

  static boolean same(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
