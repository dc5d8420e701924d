package com.squareup.print.sections;

import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tax table: one row per tax of the {@link TaxBreakdown}, its letter (as marked on the items),
 * name and rate with the amount it was taken on, and the tax collected beside it.
 */
public final class MultipleTaxBreakdownSection {
  public final String title;
  public final List<LabelAmountPair> rows;

  public MultipleTaxBreakdownSection(String title, List<LabelAmountPair> rows) {
    this.title = title;
    this.rows = Collections.unmodifiableList(rows);
  }

  public static MultipleTaxBreakdownSection fromTaxBreakdown(ReceiptFormatter formatter,
      TaxBreakdown taxBreakdown, Res res) {
    List<LabelAmountPair> rows = new ArrayList<>();
    for (TaxBreakdown.Entry entry : taxBreakdown.getEntries()) {
      String label = res.phrase(R.string.print_tax_breakdown_row)
          .put("label", entry.label)
          .put("name", entry.name == null ? "" : entry.name)
          .put("percentage", entry.percentage == null ? "" : entry.percentage)
          .put("taxable", String.valueOf(formatter.formatMoney(entry.taxableMoney)))
          .format()
          .toString();
      rows.add(new LabelAmountPair(label, formatter.formatMoney(entry.taxMoney)));
    }
    return new MultipleTaxBreakdownSection(res.getString(R.string.print_tax_breakdown), rows);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (rows.isEmpty()) return;
    builder.divider();
    builder.text(title);
    SectionUtils.rows(builder, rows);
  }
}
