/*
 * Shows one CRM note supplied by the Runner as a card, lets the user edit its body, and saves or
 * deletes it through RolodexServiceHelper, optionally showing and opening its reminder. The screen
 * key only carries the parent crm path through parcels. The Presenter reads the note once at
 * construction, wires the view in onLoad, and drives a shared busy relay that disables the view
 * and the save button while a request runs. Save and delete each keep at most one request of their
 * kind running, and both are cancelled when the scope exits. On success the runner closes the
 * screen with the server's updated note after a save, or with null after a delete.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.rolodex.Note;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.protos.common.time.DateTime;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Main;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.Strings;
import com.squareup.util.ThreadEnforcer;
import com.squareup.util.Views;

import dagger.Subcomponent;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.subscriptions.Subscriptions;

import shadow.mortar.ViewPresenter;
import shadow.retrofit.RetrofitError;

/** Shows a note for editing. */
@CardScreen
@WithComponent(ViewNoteScreen.Component.class)
public class ViewNoteScreen extends InCrmScope implements LayoutScreen {
  public ViewNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_VIEW_NOTE;
  }

  @Override public int screenLayout() {
    return R.layout.crm_view_note_view;
  }

  /**
   * Reads back only the crm path that doWriteToParcel writes after the super state, so the two
   * must stay in step.
   */
  public static final Parcelable.Creator<ViewNoteScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey crmPath =
            parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new ViewNoteScreen(crmPath);
      });

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(ViewNoteView screen);
  }

  /**
   * Implemented by the parent flow: it supplies the note and handles closing and reminder
   * navigation. The Note overload receives the server's updated note after a save, or null after a
   * delete.
   */
  public interface Runner {
    void closeViewNoteScreen();

    void closeViewNoteScreen(Note updatedNote);

    Note getNoteForViewNoteScreen();

    void showReminderScreen(Reminder existingReminder);
  }

  static class Presenter extends ViewPresenter<ViewNoteView> {
    private static final String KEY_UNIQUE_KEY = "uniqueKey";

    /**
     * Starts false and is shared by both onLoad subscriptions and the save and delete paths; it is
     * true from the moment a request is subscribed until it fails or yields no note.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.create(false);
    private final Runner runner;
    private final ErrorsBarPresenter errorBarPresenter;
    private final ThreadEnforcer threadEnforcer;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    private final DateFormat noteDateFormatter;
    private final DateFormat reminderDateFormatter;
    private final DateFormat timeFormatter;
    private final Note savedNote;
    private final Locale locale;
    /**
     * Null until the first delete, then disposed before each new delete and on scope exit.
     */
    private Disposable deleteNoteDisposable = null;

    /**
     * Created in onLoad on a fresh load and read back from the bundle on restore; onSave writes
     * it, so onLoad must have run first.
     */
    private UUID uniqueKey;
    /**
     * Starts as an empty subscription so the unsubscribe calls in onSavePressed and onExitScope
     * always have a target, even before any save.
     */
    private Subscription updateNoteSubscription = Subscriptions.empty();
    private final Features features;

    @Inject Presenter(Runner runner, ErrorsBarPresenter errorsBarPresenter,
        @Main ThreadEnforcer threadEnforcer, RolodexServiceHelper rolodex, Res res,
        DateFormat noteDateFormatter, DateFormat reminderDateFormatter,
        DateFormat timeFormatter, Locale locale, Features features) {
      this.runner = runner;
      this.errorBarPresenter = errorsBarPresenter;
      this.threadEnforcer = threadEnforcer;
      this.rolodex = rolodex;
      this.res = res;
      this.noteDateFormatter = noteDateFormatter;
      this.reminderDateFormatter = reminderDateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;
      this.features = features;

      // The note is read once here; formatting, save and delete all work from this snapshot, not
      // from the edited text.
      savedNote = runner.getNoteForViewNoteScreen();

      // Limits the errors bar to one message.
      errorBarPresenter.setMaxMessages(1);
    }

    @Override protected void onExitScope() {
      if (deleteNoteDisposable != null && !deleteNoteDisposable.isDisposed()) {
        deleteNoteDisposable.dispose();
      }
      updateNoteSubscription.unsubscribe();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      ViewNoteView view = getView();
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
              res.getString(R.string.crm_view_note_title))
          .showUpButton(runner::closeViewNoteScreen)
          .setPrimaryButtonText(res.getString(R.string.save))
          .showPrimaryButton(() -> onSavePressed(view, view.getNote()))
          .build());

      // While busy, disables the up button and the whole view and shows progress.
      // distinctUntilChanged drops repeats, such as a false after the relay is already false.
      RxViews.unsubscribeOnDetach(view,
          () -> busy.distinctUntilChanged()
              .subscribe(busy -> {
                threadEnforcer.confine();
                view.setActionBarUpButtonEnabled(!busy);
                view.setEnabled(!busy);
                view.showProgress(busy);
              })
      );

      // Save is enabled only when not busy and the note is not blank. For example, busy false with
      // a blank note gives false, so save stays disabled.
      RxViews.unsubscribeOnDetach(view,
          () -> Observable.combineLatest(busy, view.noteIsBlank(), (b, ib) -> !b && !ib)
              .distinctUntilChanged()
              .subscribe(enabled -> {
                threadEnforcer.confine();
                view.setActionBarPrimaryButtonEnabled(enabled);
              })
      );

      view.showCreatorTimestamp(formatCreatorTimestamp(savedNote.creator_details,
          savedNote.occurred_at));

      // The reminder row is shown and clickable only with the CRM_REMINDERS feature. A click
      // passes savedNote.reminder, which may be null.
      if (features.isEnabled(Features.Feature.CRM_REMINDERS)) {
        view.showReminder(formatReminderTimestamp(savedNote.reminder));
        RxViews.unsubscribeOnDetach(view,
            () -> view.onReminderClicked()
                .subscribe(unit -> runner.showReminderScreen(savedNote.reminder)));
      }

      // A fresh load gets a new key and fills the editor with the saved body. On restore only the
      // key is read back, and the body is not pushed to the view again.
      if (savedInstanceState == null) {
        uniqueKey = UUID.randomUUID();
        view.showNote(savedNote.body);
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }
    }

    @Override protected void onSave(Bundle outState) {
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    /**
     * Sends noteBody as the new body of savedNote. Success closes the screen with the returned
     * note.
     */
    void onSavePressed(ViewNoteView view, String noteBody) {
      Views.hideSoftKeyboard(view);

      // Cancels any earlier update so that only the latest save can change busy or close the
      // screen.
      updateNoteSubscription.unsubscribe();
      updateNoteSubscription = rolodex.updateNote(savedNote, noteBody)
          .doOnSubscribe(() -> {
            threadEnforcer.confine();
            busy.call(true);
          })
          .subscribe(response -> {
            threadEnforcer.confine();
            // A missing response or note keeps the screen open and re-enables it, without showing
            // an error.
            if (response == null || response.note == null) {
              busy.call(false);
              return;
            }
            Views.hideSoftKeyboard(view);
            runner.closeViewNoteScreen(response.note);
          }, error -> {
            threadEnforcer.confine();
            busy.call(false);
            // Only RetrofitError shows the saving error in the bar. Any other error is rethrown as
            // OnErrorNotImplementedException after busy is cleared.
            if (error instanceof RetrofitError) {
              errorBarPresenter.addError("", res.getString(R.string.crm_note_saving_error));
            } else {
              throw new OnErrorNotImplementedException(error);
            }
          });
    }

    /**
     * Deletes savedNote. Success closes the screen with null; failure clears busy and shows the
     * deleting error.
     */
    void onDeletePressed() {
      threadEnforcer.confine();
      if (deleteNoteDisposable != null && !deleteNoteDisposable.isDisposed()) {
        deleteNoteDisposable.dispose();
      }
      deleteNoteDisposable = rolodex.deleteNote(savedNote)
          .doOnSubscribe(disposable -> {
            threadEnforcer.confine();
            busy.call(true);
          })
          .subscribe(result -> result.handle(
              serviceSuccess -> runner.closeViewNoteScreen(null),
              serviceFailure -> {
                threadEnforcer.confine();
                busy.call(false);
                showErrorBar();
              }
          ));
    }

    /**
     * Builds the creator-and-time label. When the employee full name is non-blank, the creator
     * phrase gets full_name, date and time; otherwise, including a null creatorDetails or
     * employee, only the date and time are used.
     */
    private String formatCreatorTimestamp(CreatorDetails creatorDetails,
        DateTime occurredAt) {
      final Date date = ProtoTimes.asDate(occurredAt, locale);

      if (creatorDetails != null
          && creatorDetails.employee != null
          && !Strings.isBlank(creatorDetails.employee.read_only_full_name)) {
        return res.phrase(R.string.crm_note_creator_timestamp)
            .put("full_name", creatorDetails.employee.read_only_full_name)
            .put("date", noteDateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      } else {
        return res.phrase(R.string.date_format)
            .put("date", noteDateFormatter.format(date))
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
      }
    }

    /**
     * Returns the "none" string when there is no reminder or it has no scheduled_at. Otherwise it
     * formats the date with the reminder formatter and the time with the shared time formatter.
     */
    private String formatReminderTimestamp(Reminder reminder) {
      if (reminder == null || reminder.scheduled_at == null) {
        return res.getString(R.string.crm_reminder_none);
      }
      final Date date = ProtoTimes.asDate(reminder.scheduled_at, locale);

      return res.phrase(R.string.date_format)
          .put("date", reminderDateFormatter.format(date))
          .put("time", timeFormatter.format(date))
          .format()
          .toString();
    }

    private void showErrorBar() {
      errorBarPresenter.addError("", res.getString(R.string.crm_note_deleting_error));
    }
  }
}
