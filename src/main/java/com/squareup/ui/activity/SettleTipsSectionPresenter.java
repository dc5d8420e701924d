package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.dagger.SingleIn;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.TenderStatusCache;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

/**
 * Presents the settle tips section of the bill history detail: the tenders of the shown bill that
 * were signed on paper and still await the tip the seller copies from the receipt, each with a tip
 * field, and the tips already added on this device. Adding a tip records it in the
 * {@link TenderStatusCache}, which tells this device's sales history which tenders were tipped
 * until the server's history shows it.
 */
@SingleIn(BillHistoryDetailScreen.class)
public class SettleTipsSectionPresenter extends ViewPresenter<SettleTipsSectionView> {
  private final TenderStatusCache tenderStatusCache;
  private final MoneyLocaleHelper moneyLocaleHelper;
  private final Formatter<Money> moneyFormatter;
  private final Res res;

  private BillHistory bill;

  @Inject SettleTipsSectionPresenter(TenderStatusCache tenderStatusCache,
      MoneyLocaleHelper moneyLocaleHelper, Formatter<Money> moneyFormatter, Res res) {
    this.tenderStatusCache = tenderStatusCache;
    this.moneyLocaleHelper = moneyLocaleHelper;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
  }

  /** The bill whose tenders the section shows. */
  public void setBill(BillHistory bill) {
    this.bill = bill;
    update();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    update();
  }

  /**
   * Adds {@code tipText} as the tip of {@code tender}; text holding no amount adds nothing. A tip of
   * zero settles the tender with no tip.
   */
  void settleTip(TenderHistory tender, CharSequence tipText) {
    Money tip = moneyLocaleHelper.extractMoney(tipText);
    if (tip == null || !MoneyMath.isPositive(tip) && !MoneyMath.isZero(tip)) return;
    tenderStatusCache.markTipped(tender.id, tip);
    update();
  }

  /**
   * Whether {@code tender} awaits its tip: what this device last knew of it ({@code entry}) wins
   * over the loaded history, which may not show a tip just added (nor a tender just signed) yet.
   */
  private static boolean isAwaitingTip(TenderHistory tender, TenderStatusCache.CacheEntry entry) {
    return entry != null ? entry.awaitingTip : tender.isAwaitingMerchantTip();
  }

  private void update() {
    if (!hasView()) return;
    SettleTipsSectionView view = getView();
    view.clearTenders();
    if (bill == null) {
      view.setVisible(false);
      return;
    }
    boolean any = false;
    for (TenderHistory tender : bill.getTenders()) {
      TenderStatusCache.CacheEntry entry = tenderStatusCache.get(tender.id);
      if (isAwaitingTip(tender, entry)) {
        view.addTenderAwaitingTip(tender, res.phrase(R.string.activity_applet_tip_tender)
            .put("tender", tender.getDescription(res))
            .put("amount", moneyFormatter.format(tender.amount))
            .format());
        any = true;
      } else if (entry != null && entry.tip != null && tender.isAwaitingMerchantTip()) {
        view.addTippedTender(res.phrase(R.string.activity_applet_tip_added)
            .put("tender", tender.getDescription(res))
            .put("tip", moneyFormatter.format(entry.tip))
            .format());
        any = true;
      }
    }
    view.setVisible(any);
  }
}
