/*
 * Shows a customer's appointments as a profile section built in code: a header whose action button
 * books an appointment, a container holding one row per appointment, and a view-all button.
 * setViewData rebuilds the rows from the view model on each call and shows or hides parts by its
 * flags. Clicks leave through three observables: the header action, the tapped row's appointment
 * model, and the debounced view-all clicks.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel;
import com.squareup.crm.viewcustomerconfiguration.api.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;
import kotlin.Unit;
import rx.Observable;

/**
 * Profile section listing the customer's upcoming (or past) appointments: a row per appointment,
 * the header button to book one, and the link to all of them.
 */
public class AppointmentsSectionView extends LinearLayout {
  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button viewAll;
  private final Observable<Unit> onViewAllClicked;
  private final PublishRelay<CrmAppointmentRowViewModel> appointmentClicked = PublishRelay.create();

  public AppointmentsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    sectionHeader = new ProfileSectionHeader(context);
    rows = new LinearLayout(context);
    rows.setOrientation(VERTICAL);
    viewAll = new Button(context);
    viewAll.setText(R.string.crm_view_all);
    addView(sectionHeader);
    addView(rows);
    addView(viewAll);
    // Created once here, so every subscriber shares the clicks of the same button across all
    // setViewData calls.
    onViewAllClicked = RxViews.debouncedOnClicked(viewAll);
  }

  /** A disabled section is hidden. */
  public void setViewData(CrmAppointmentsSectionViewModel viewData) {
    // Rows are cleared before the enabled check, so a section that becomes disabled keeps no stale
    // rows.
    rows.removeAllViews();
    if (!viewData.isEnabled) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    sectionHeader.setTitle(viewData.title);
    sectionHeader.setActionButton(getResources().getString(R.string.crm_appointments_book),
        viewData.actionButtonEnabled ? ProfileSectionHeader.ActionButtonState.ENABLED
            : ProfileSectionHeader.ActionButtonState.GONE);
    // The header divider shows only when at least one appointment row follows it.
    sectionHeader.setDividerVisible(!viewData.appointments.isEmpty());
    for (final CrmAppointmentRowViewModel appointment : viewData.appointments) {
      SmartLineRow row = Views.inflate(R.layout.crm_v2_profile_smartlinerow, rows);
      row.setTitleText(appointment.title);
      row.setSubtitleText(appointment.subtitle);
      row.setSubtitleVisible(true);
      // Each listener captures its own appointment, so a tap emits the model of the row tapped,
      // with repeated quick taps debounced.
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(android.view.View v) {
          appointmentClicked.call(appointment);
        }
      });
      rows.addView(row);
    }
    // The view-all button follows its own flag in the model, regardless of how many rows were
    // added.
    Views.setVisibleOrGone(viewAll, viewData.viewAllButtonEnabled);
  }

  public Observable<Unit> getSectionHeaderActionClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<CrmAppointmentRowViewModel> getAppointmentClicked() {
    return appointmentClicked;
  }

  public Observable<Unit> getOnViewAllClicked() {
    return onViewAllClicked;
  }
}
