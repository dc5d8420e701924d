/*
 * Checks how tip options become two-line labels. A percentage option shows its percent on top and
 * its full money amount below. An amount-only option shows its short money on the top line and has
 * no bottom line. Simple lambda formatters make each expected string easy to work out.
 */
package com.squareup.tipping;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import java.util.List;
import org.junit.Test;

public class TipOptionsTest {
  /**
   * Turns cents into dollars with two-digit cents: 150 gives "$1" and ".50", so "$1.50".
   */
  private final Formatter<Money> money = m -> "$" + m.amount / 100 + "." + String.format("%02d", m.amount % 100);
  /**
   * Keeps whole dollars only: 200 gives "$2", which is the top line expected for the amount-only
   * option.
   */
  private final Formatter<Money> shortMoney = m -> "$" + m.amount / 100;
  private final Formatter<Percentage> percent = p -> p.toString() + "%";

  private static Money cents(long amount) {
    return new Money.Builder().amount(amount).currency_code(CurrencyCode.USD).build();
  }

  @Test public void percentageOptionsShowAmountBelowAndAmountOptionsOneLine() {
    List<TipOption> options = asList(
        new TipOption.Builder().percentage(15.0).tip_money(cents(150)).build(),
        new TipOption.Builder().tip_money(cents(200)).build());

    List<FormattedTipOption> formatted =
        TipOptions.INSTANCE.buildFormattedTipOptions(options, money, percent, shortMoney);

    assertEquals(2, formatted.size());
    // The expected text comes from the same formatter, so the assertion does not depend on how
    // Percentage prints itself.
    assertEquals(percent.format(Percentage.fromDouble(15.0)), formatted.get(0).getTopLine());
    assertEquals("$1.50", formatted.get(0).getBottomLine());
    assertEquals("$2", formatted.get(1).getTopLine());
    assertNull(formatted.get(1).getBottomLine());
  }
}
