/*
 * Builds the adjustment and total rows under returned items: fromReturnCart adds a row per
 * additive tax returned and a tip row, then sums the returned amount and tip into the return
 * total. renderBitmap prints the adjustments, then the total in medium weight.
 */
package com.squareup.print.sections;

import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.ReturnTax;
import com.squareup.money.MoneyMath;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The amounts under the returned items: each tax added on top of prices that the return gives
 * back, the tip given back, and the total refunded (the returned lines as collected, plus the
 * tip). Amounts given back print negative.
 */
public final class ReturnSubtotalAndAdjustmentsSection {
  public final List<LabelAmountPair> adjustments;
  public final LabelAmountPair total;

  public ReturnSubtotalAndAdjustmentsSection(List<LabelAmountPair> adjustments,
      LabelAmountPair total) {
    this.adjustments = Collections.unmodifiableList(adjustments);
    this.total = total;
  }

  public static ReturnSubtotalAndAdjustmentsSection fromReturnCart(ReceiptFormatter formatter,
      ReturnCart returnCart) {
    List<LabelAmountPair> adjustments = new ArrayList<>();
    // Its currency code is reused for each returned tax amount.
    Money returned = returnCart.getTotalReturnAmount();
    for (ReturnTax returnTax : returnCart.getAdditiveReturnTaxes()) {
      adjustments.add(new LabelAmountPair(returnTax.getTax().name, formatter.formatNegativeMoney(
          new Money(returnTax.getAppliedAmount(), returned.currency_code))));
    }
    Money tip = returnCart.getTipAmount();
    // No tip row when the tip is null or zero.
    if (tip != null && !MoneyMath.isZero(tip)) {
      adjustments.add(new LabelAmountPair(formatter.getString(R.string.print_tip),
          formatter.formatNegativeMoney(tip)));
    }
    // The tip is added to the returned amount; e.g. 10.00 returned with a 1.50 tip gives 11.50,
    // printed as -11.50.
    Money total = MoneyMath.sumNullSafe(returned, tip);
    return new ReturnSubtotalAndAdjustmentsSection(adjustments,
        new LabelAmountPair(formatter.getString(R.string.print_return_total),
            formatter.formatNegativeMoney(total)));
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    SectionUtils.rows(builder, adjustments);
    // The total line always prints, even when there are no adjustments.
    builder.twoColumns(total.label, total.amount, com.squareup.marketfont.MarketFont.Weight.MEDIUM);
  }
}
