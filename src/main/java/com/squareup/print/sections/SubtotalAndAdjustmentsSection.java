package com.squareup.print.sections;

import com.squareup.money.MoneyMath;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The amounts between the items and the total: the subtotal, the discounts and comps taken off
 * (negative), the service charge (auto gratuity, when the merchant may see it), the taxes added on
 * top of prices, and, on a receipt of a payment (not a bill printed before paying), the tip and
 * the cash rounding. Lines of zero are left out.
 */
public final class SubtotalAndAdjustmentsSection {
  public final List<LabelAmountPair> rows;

  public SubtotalAndAdjustmentsSection(List<LabelAmountPair> rows) {
    this.rows = Collections.unmodifiableList(rows);
  }

  /**
   * @param tip the tip to print, or null (a split-tender bill prints each tender's tip in its
   *     tender section instead)
   * @param roundingAdjustment the cash rounding, or null
   * @param isBill a bill printed before payment: no tip or rounding yet
   * @param showAdditiveTaxes whether the taxes added on top of prices get a line each
   */
  public static SubtotalAndAdjustmentsSection fromOrder(ReceiptFormatter formatter, Order order,
      Money tip, Money roundingAdjustment, boolean canSeeAutoGratuity, boolean isBill,
      boolean showAdditiveTaxes) {
    List<LabelAmountPair> rows = new ArrayList<>();
    rows.add(new LabelAmountPair(formatter.getString(R.string.print_subtotal),
        formatter.formatMoney(order.getSubtotal())));
    addIfNotZero(rows, formatter, R.string.print_discount, order.getNegativeAllNonCompDiscounts());
    addIfNotZero(rows, formatter, R.string.print_comp, order.getAllComps());
    if (canSeeAutoGratuity && order.getAutoGratuity() != null) {
      addIfNotZero(rows, formatter, R.string.print_service_charge, order.getAutoGratuityAmount());
    }
    if (showAdditiveTaxes) {
      for (OrderAdjustment tax : order.getAdditiveTaxOrderAdjustments()) {
        if (tax.appliedMoney == null || MoneyMath.isZero(tax.appliedMoney)) continue;
        String name = tax.name == null || tax.name.isEmpty()
            ? formatter.getString(R.string.print_tax) : tax.name;
        rows.add(new LabelAmountPair(name, formatter.formatMoney(tax.appliedMoney)));
      }
    }
    if (!isBill) {
      addIfNotZero(rows, formatter, R.string.print_tip, tip);
      addIfNotZero(rows, formatter, R.string.print_rounding, roundingAdjustment);
    }
    return new SubtotalAndAdjustmentsSection(rows);
  }

  private static void addIfNotZero(List<LabelAmountPair> rows, ReceiptFormatter formatter,
      int label, Money amount) {
    String formatted = formatter.formatMoneyOrNullIfZero(amount);
    if (formatted != null) rows.add(new LabelAmountPair(formatter.getString(label), formatted));
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.divider();
    SectionUtils.rows(builder, rows);
  }

  @Override public boolean equals(Object o) {
    return o instanceof SubtotalAndAdjustmentsSection
        && rows.equals(((SubtotalAndAdjustmentsSection) o).rows);
  }

  @Override public int hashCode() {
    return rows.hashCode();
  }
}
