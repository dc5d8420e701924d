/*
 * Lays out a generic profile section: a header with a title and an optional action, a list of line
 * rows, and an optional call-to-action button. setViewData rebuilds the section from a ViewData
 * value and hides it entirely when there is neither a header action nor any row. The header-action
 * and button clicks are exposed as observables for callers to subscribe to.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.squareup.sdk.reader.api.R;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;

import java.util.List;

import kotlin.Unit;

import rx.Observable;

public class SimpleSectionView extends LinearLayout {

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button callToAction;
  private final Observable<Unit> ctaButtonClicked;

  public SimpleSectionView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.crm_v2_simple_section, this);
    setOrientation(VERTICAL);

    sectionHeader = Views.findById(this, R.id.crm_simple_section_header);
    rows = Views.findById(this, R.id.crm_simple_section_rows);
    callToAction = Views.findById(this, R.id.crm_simple_section_cta_button);
    // Created once in the constructor, so every caller of getCtaButtonClicked gets the same
    // debounced stream.
    ctaButtonClicked = RxViews.debouncedOnClicked(callToAction);
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving view state is not supported.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void setViewData(ViewData viewData) {
    sectionHeader.setTitle(viewData.headerTitle);
    sectionHeader.setActionButton(viewData.headerActionName, viewData.headerActionButtonState);

    // Rows are removed before the visibility check, so a hidden section holds no stale rows.
    rows.removeAllViews();

    // Do not show this section if no data to display
    if (viewData.headerActionButtonState == ProfileSectionHeader.ActionButtonState.GONE
        && viewData.lineData.isEmpty()) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    // show a divider under the section header if we have data rows to display
    sectionHeader.setDividerVisible(!viewData.lineData.isEmpty());
    for (ProfileLineRow.ViewData lineItem : viewData.lineData) {
      ProfileLineRow row = new ProfileLineRow(getContext());
      row.setInfo(lineItem);
      rows.addView(row);
    }

    // A null bottomButtonText leaves the button's text and visibility as they were.
    if (viewData.bottomButtonText != null) {
      callToAction.setText(viewData.bottomButtonText);
      callToAction.setVisibility(VISIBLE);
    }
  }

  public Observable<Unit> onEditButtonClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Unit> getCtaButtonClicked() {
    return ctaButtonClicked;
  }

  /**
   * The inputs to setViewData. lineData must be non-null because isEmpty is called on it.
   */
  public static class ViewData {

    final String headerTitle;
    final String headerActionName;
    final ProfileSectionHeader.ActionButtonState headerActionButtonState;
    final List<ProfileLineRow.ViewData> lineData;
    final String bottomButtonText;

    public ViewData(
        String headerTitle,
        String headerActionName,
        ProfileSectionHeader.ActionButtonState headerActionButtonState,
        List<ProfileLineRow.ViewData> lineData,
        String bottomButtonText
    ) {
      this.headerTitle = headerTitle;
      this.headerActionName = headerActionName;
      this.headerActionButtonState = headerActionButtonState;
      this.lineData = lineData;
      this.bottomButtonText = bottomButtonText;
    }
  }
}
