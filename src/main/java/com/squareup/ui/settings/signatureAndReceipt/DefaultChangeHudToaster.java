package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.money.MoneyMath;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.HudToaster;
import com.squareup.sdk.reader.api.R;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Holds at most one prepared toast: the change of the bill's last tender when that tender gives
 * change back (nothing when it gives none), or the remaining balance of a split bill. Showing it
 * forgets it, so each prepared toast shows once.
 */
public class DefaultChangeHudToaster implements ChangeHudToaster {
  private final HudToaster hudToaster;
  private final Res res;
  private final Formatter<Money> moneyFormatter;

  private CharSequence preparedToast;

  @Inject public DefaultChangeHudToaster(HudToaster hudToaster, Res res,
      Formatter<Money> moneyFormatter) {
    this.hudToaster = hudToaster;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public void prepare(BillPayment billPayment) {
    clear();
    if (billPayment == null || !billPayment.hasLastAddedTender()) return;
    BaseTender tender = billPayment.getLastAddedTender();
    if (!(tender instanceof BaseTender.ReturnsChange)) return;
    Money change = ((BaseTender.ReturnsChange) tender).getChange();
    if (!MoneyMath.isPositive(change)) return;
    preparedToast = res.phrase(R.string.buyer_send_receipt_title_cash_change_only)
        .put("amount", moneyFormatter.format(change))
        .format();
  }

  @Override public void prepareRemainingBalanceToast(CharSequence remainingBalanceText) {
    preparedToast = remainingBalanceText;
  }

  @Override public void toastIfAvailable() {
    if (preparedToast == null) return;
    hudToaster.toastShortHud(Glyph.CIRCLE_CHECK, preparedToast, null);
    preparedToast = null;
  }

  @Override public void clear() {
    preparedToast = null;
  }
}
