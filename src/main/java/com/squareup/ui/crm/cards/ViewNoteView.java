/*
 * A vertical layout built in code, driven by the ViewNoteScreen presenter while the view is
 * attached. The presenter pushes the body, action bar settings, progress and reminder text through
 * the package-private setters, and reads back the body and two event streams. Each edit updates a
 * relay that tracks whether the body is blank; each reminder tap feeds another relay.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import javax.inject.Inject;
import kotlin.Unit;
import rx.Observable;

/**
 * The view of {@link ViewNoteScreen}: an action bar, the note's editable body, who wrote it and
 * when, and its reminder row, with a spinner while the note is being saved.
 */
public class ViewNoteView extends LinearLayout {
  @Inject ViewNoteScreen.Presenter presenter;

  private final ActionBarView actionBar;
  private final EditText note;
  private final TextView creatorTimestamp;
  private final TextView reminder;
  private final ProgressBar progress;
  /**
   * Starts true so a subscriber sees blank before any text arrives; a BehaviorRelay hands each new
   * subscriber the latest value.
   */
  private final BehaviorRelay<Boolean> noteIsBlank = BehaviorRelay.create(true);
  /**
   * A PublishRelay delivers only taps made after subscribing and replays none.
   */
  private final PublishRelay<Unit> reminderClicked = PublishRelay.create();

  public ViewNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    actionBar = new ActionBarView(context);
    addView(actionBar);

    note = new EditText(context);
    note.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // The text is trimmed, so a body of only spaces or newlines counts as blank. showNote also
        // lands here, because setText fires the watcher.
        noteIsBlank.call(s.toString().trim().isEmpty());
      }
    });
    addView(note);

    creatorTimestamp = new TextView(context);
    addView(creatorTimestamp);

    reminder = new TextView(context);
    // Hidden until showReminder gives it text; nothing in this view hides it again.
    reminder.setVisibility(GONE);
    reminder.setOnClickListener(v -> reminderClicked.call(Unit.INSTANCE));
    addView(reminder);

    progress = new ProgressBar(context);
    // Hidden until showProgress(true).
    progress.setVisibility(GONE);
    addView(progress);

    // Skipped in the layout editor, where there is no component to inject from.
    if (!isInEditMode()) {
      Components.component(context, ViewNoteScreen.Component.class).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with dropView on detach, so the presenter holds this view only while it is attached.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter releases the view before super finishes detaching it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Disabling a LinearLayout does not disable its children, so the two interactive ones are set
   * here. The action bar is controlled through its own setters.
   */
  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    note.setEnabled(enabled);
    reminder.setEnabled(enabled);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    // Action bar changes go through the bar's own presenter, not the view.
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  String getNote() {
    // Returns the raw text, untrimmed, unlike the blank check.
    return note.getText().toString();
  }

  void showNote(String body) {
    note.setText(body);
  }

  /** Whether the body is empty or only whitespace, now and on each edit. */
  Observable<Boolean> noteIsBlank() {
    return noteIsBlank;
  }

  void showProgress(boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  void showCreatorTimestamp(String text) {
    creatorTimestamp.setText(text);
  }

  void showReminder(String text) {
    reminder.setText(text);
    reminder.setVisibility(VISIBLE);
  }

  Observable<Unit> onReminderClicked() {
    return reminderClicked;
  }
}
