/*
 * Shows a customer's cards on file as a header plus one CardOnFileRow per card, rebuilt on each
 * setViewData. Each row's unlink clicks are forwarded into one shared relay, and those forwarding
 * subscriptions are collected in rowClicks so they end when the rows are rebuilt or the view
 * detaches. The header's action button adds a card and appears only when ViewData allows it.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.CardOnFileRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import java.util.List;
import kotlin.Unit;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Profile section listing the customer's cards on file, with adding and removing cards. */
public class CardOnFileSectionView extends LinearLayout {
  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final PublishRelay<InstrumentSummary> unlinkInstrumentClicked = PublishRelay.create();
  /**
   * Not final: a CompositeSubscription cannot take new subscriptions once unsubscribed, so
   * setViewData replaces it.
   */
  private CompositeSubscription rowClicks = new CompositeSubscription();

  public CardOnFileSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    sectionHeader = new ProfileSectionHeader(context);
    sectionHeader.setTitle(getResources().getString(R.string.crm_cardonfile_header));
    rows = new LinearLayout(context);
    rows.setOrientation(VERTICAL);
    addView(sectionHeader);
    addView(rows);
  }

  public void setViewData(ViewData viewData) {
    // Ends the old rows' forwarding subscriptions before their views are removed, so removed rows
    // can no longer emit.
    rowClicks.unsubscribe();
    rowClicks = new CompositeSubscription();
    rows.removeAllViews();
    sectionHeader.setActionButton(getResources().getString(R.string.crm_cardonfile_add_card),
        viewData.canAddCard ? ProfileSectionHeader.ActionButtonState.ENABLED
            : ProfileSectionHeader.ActionButtonState.GONE);
    sectionHeader.setDividerVisible(!viewData.cards.isEmpty());
    for (CardOnFileRow.ViewData card : viewData.cards) {
      CardOnFileRow row = new CardOnFileRow(getContext());
      row.setViewData(card);
      // Each row feeds the shared relay, so subscribers of unlinkInstrumentClicked see taps from
      // every row without resubscribing after a rebuild.
      Subscription clicks = row.onUnlinkClicked().subscribe(unlinkInstrumentClicked);
      rowClicks.add(clicks);
      rows.addView(row);
    }
  }

  public Observable<Unit> addCardClicked() {
    return sectionHeader.onActionClicked();
  }

  /** Emits the card whose remove button was tapped. */
  public Observable<InstrumentSummary> unlinkInstrumentClicked() {
    return unlinkInstrumentClicked;
  }

  @Override protected void onDetachedFromWindow() {
    // Ends the row subscriptions when the view leaves the window; a later setViewData starts a
    // fresh set.
    rowClicks.unsubscribe();
    super.onDetachedFromWindow();
  }

  /**
   * The rows to show, in order, and whether the header's add-card button appears.
   */
  public static class ViewData {
    public final List<CardOnFileRow.ViewData> cards;
    public final boolean canAddCard;

    public ViewData(List<CardOnFileRow.ViewData> cards, boolean canAddCard) {
      this.cards = cards;
      this.canAddCard = canAddCard;
    }
  }
}
