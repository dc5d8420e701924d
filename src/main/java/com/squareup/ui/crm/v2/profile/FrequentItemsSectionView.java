/*
 * Builds a vertical profile section in code, stacking a header with no action button, a container
 * of item rows and a "view all" button. setViewData rebuilds the rows from a ViewData on every
 * call and hides the whole section when the list is empty. Clicks on the button reach callers
 * through onViewAllClicked, whose stream is created once in the constructor.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;
import java.util.List;
import kotlin.Unit;
import rx.Observable;

/** Profile section listing the items the customer buys most, with a link to all of them. */
public class FrequentItemsSectionView extends LinearLayout {
  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button viewAll;
  private final Observable<Unit> onViewAllClicked;

  public FrequentItemsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    sectionHeader = new ProfileSectionHeader(context);
    sectionHeader.setTitle(getResources().getString(R.string.crm_frequent_items_header));
    // Null text with GONE removes the header's action button, so the only action in this section
    // is the view-all button.
    sectionHeader.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);
    rows = new LinearLayout(context);
    rows.setOrientation(VERTICAL);
    viewAll = new Button(context);
    viewAll.setText(R.string.crm_view_all);
    addView(sectionHeader);
    addView(rows);
    addView(viewAll);
    // Made once, so every caller of onViewAllClicked gets the same click stream for the same
    // button.
    onViewAllClicked = RxViews.debouncedOnClicked(viewAll);
  }

  public void setViewData(ViewData viewData) {
    // Rows are cleared before the empty check, so an empty update leaves no stale rows behind if
    // the section is shown again later.
    rows.removeAllViews();
    // Returning here skips the viewAll update, so the button keeps its last visibility until the
    // next non-empty data arrives.
    if (viewData.items.isEmpty()) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    sectionHeader.setDividerVisible(true);
    for (ProfileLineRow.ViewData item : viewData.items) {
      ProfileLineRow row = new ProfileLineRow(getContext());
      row.setInfo(item);
      rows.addView(row);
    }
    Views.setVisibleOrGone(viewAll, viewData.showViewAll);
  }

  public Observable<Unit> onViewAllClicked() {
    return onViewAllClicked;
  }

  /** The rows shown (item and times bought), and whether some were left out. */
  public static class ViewData {
    public final List<ProfileLineRow.ViewData> items;
    public final boolean showViewAll;

    public ViewData(List<ProfileLineRow.ViewData> items, boolean showViewAll) {
      this.items = items;
      this.showViewAll = showViewAll;
    }
  }
}
