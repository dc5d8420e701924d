/*
 * Lists a customer's notes under a section header whose action adds a note. setViewData rebuilds
 * the rows on each call, showing the All Notes link and reminder labels as the data asks. Clicks
 * leave the view as streams: the header action for adding, the All Notes link, and a relay that
 * emits the note behind a tapped row.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.RxViews;
import com.squareup.util.Views;

import java.util.List;

import kotlin.Unit;

import rx.Observable;

/**
 * Inline view showing a customer's notes.
 */
public class NotesSectionView extends LinearLayout {
  /**
   * A publish relay, so only subscribers present at the time of a tap receive the note.
   */
  private final PublishRelay<Note> noteClicked = PublishRelay.create();

  private final Observable<Unit> onAllNotesClicked;

  private final LinearLayout rows;
  private final View allNotes;
  private final ProfileSectionHeader sectionHeader;

  public NotesSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.crm_notes_section_view_v2, this);
    setOrientation(LinearLayout.VERTICAL);

    sectionHeader = Views.findById(this, R.id.crm_section_header);
    rows = Views.findById(this, R.id.crm_notes_rows);
    allNotes = Views.findById(this, R.id.crm_notes_all_notes);

    sectionHeader.setTitle(getResources().getString(R.string.crm_notes_section_header_uppercase));
    sectionHeader.setActionButton(getResources().getString(R.string.crm_add_note_label),
        ProfileSectionHeader.ActionButtonState.ENABLED);

    // Created once so every caller of onAllNotesClicked gets the same stream.
    onAllNotesClicked = RxViews.debouncedOnClicked(allNotes);
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving state always throws, so this view must have saveEnabled set to false.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
  }

  public Observable<Unit> onAllNotesClicked() {
    return onAllNotesClicked;
  }

  public Observable<Unit> onAddNoteClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Note> onNoteClicked() {
    return noteClicked;
  }

  public static class ViewData {
    /**
     * True if the "All Notes" link should be shown.
     */
    public final boolean showAll;

    public final boolean showReminders;

    /**
     * Notes to show.
     */
    public final List<Note> notes;

    public ViewData(
        boolean showAll,
        boolean showReminders,
        List<Note> notes) {
      this.showAll = showAll;
      this.showReminders = showReminders;
      this.notes = notes;
    }
  }

  public void setViewData(ViewData viewData) {
    // Old rows are removed so each call replaces the list rather than appending to it.
    rows.removeAllViews();

    Views.setVisibleOrGone(allNotes, viewData.showAll);

    // Only show divider between List/Action if there is at least one note.
    sectionHeader.setDividerVisible(!viewData.notes.isEmpty());

    for (Note note : viewData.notes) {
      // Each row is inflated against rows and then added to it.
      SmartLineRow row = Views.inflate(R.layout.crm_v2_profile_smartlinerow, rows);
      rows.addView(row);
      bindRow(row, note, viewData.showReminders);
    }
  }

  private void bindRow(
      SmartLineRow row,
      Note note,
      boolean showReminders
  ) {

    row.setTitleText(note.body);
    row.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View item) {
        noteClicked.call(note);
      }
    });

    // The reminder label appears only when reminders are enabled and the note has a scheduled
    // reminder. Rows are freshly inflated on every setViewData, so there is no earlier label to
    // clear.
    if (showReminders && note.reminder != null && note.reminder.scheduled_at != null) {
      row.setValueText(getResources().getString(R.string.crm_reminder));
      row.setValueVisible(true);
      row.setPreserveValueText(true);
    }
  }
}
