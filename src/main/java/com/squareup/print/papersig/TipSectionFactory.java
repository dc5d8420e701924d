package com.squareup.print.papersig;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.money.MoneyMath;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.ReceiptFormatter;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.util.Percentage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;

/**
 * Makes the {@link TipSections} of a receipt. Only card tenders of a merchant with tipping on,
 * whose tip is not in yet (to be written on the paper receipt), get tip lines. The suggestions are the merchant's own percentages, or 15, 20 and 25
 * percent, each worked out on the tender's amount.
 */
public class TipSectionFactory {
  public static final List<Double> DEFAULT_PERCENTAGES = Arrays.asList(15d, 20d, 25d);

  private final AccountStatusSettings settings;

  @Inject public TipSectionFactory(AccountStatusSettings settings) {
    this.settings = settings;
  }

  public TipSections createTipSectionForTenderHistory(TenderHistory tenderHistory,
      ReceiptFormatter formatter) {
    if (tenderHistory.type != TenderHistory.Type.CARD) return TipSections.NONE;
    TipSettings tipSettings = settings.getTipSettings();
    Money tip = tenderHistory.tip();
    if (!tipSettings.isEnabled() || (tip != null && !MoneyMath.isZero(tip))) {
      return TipSections.NONE;
    }
    return createTipSections(tenderHistory.amount, tipSettings, formatter);
  }

  /**
   * The tip lines of a receipt printed right after payment: for a tender that takes its tip on
   * paper and has none yet, with tipping on.
   */
  public TipSections createTipSectionForTender(BaseTender tender, ReceiptFormatter formatter) {
    TipSettings tipSettings = settings.getTipSettings();
    if (tender == null || !tender.supportsPaperSigAndTip() || !tipSettings.isEnabled()
        || tender.getTip() != null) {
      return TipSections.NONE;
    }
    return createTipSections(tender.getAmount(), tipSettings, formatter);
  }

  TipSections createTipSections(Money amount, TipSettings tipSettings,
      ReceiptFormatter formatter) {
    List<Double> percentages = tipSettings.isUsingCustomAmounts()
        && tipSettings.getCustomPercentages() != null
        && !tipSettings.getCustomPercentages().isEmpty()
        ? tipSettings.getCustomPercentages() : DEFAULT_PERCENTAGES;
    List<String> suggestions = new ArrayList<>();
    for (Double percentage : percentages) {
      if (percentage == null) continue;
      Money suggestedTip = MoneyMath.multiply(amount,
          BigDecimal.valueOf(percentage).movePointLeft(2), RoundingMode.HALF_UP);
      suggestions.add(formatter.getString(R.string.print_tip_suggestion)
          .replace("{percentage}", formatter.formatPercentage(Percentage.fromDouble(percentage)))
          .replace("{tip}", formatter.formatMoney(suggestedTip))
          .replace("{total}", formatter.formatMoney(MoneyMath.sum(amount, suggestedTip))));
    }
    return new TipSections(suggestions, formatter.getString(R.string.print_tip_line),
        formatter.getString(R.string.print_total_line));
  }
}
