/*
 * A compound view for picking a birthday whose year is optional: a date picker limited from the
 * start of 1895 to today minus 13 years, plus a tappable row with a checkbox that shows or hides
 * the year column. Hiding the year slides the picker and fades the year column, then stores the
 * shown year in savedYear and pins the picker to leap year 2000. Showing it puts savedYear back
 * before the column reappears. The animators are built only after the first measure, because their
 * offset depends on the year column's width, and the click handler relies on them existing.
 * savedYear survives instance state, and getBirthday reports it while the year is hidden.
 */
package com.squareup.ui.crm.cards.birthday;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinCheckBox;
import com.squareup.marin.widgets.MarinDatePicker;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.OnMeasuredCallback;
import com.squareup.util.Views;

import java.util.Calendar;

import shadow.com.squareup.mortar.BundleSavedState;

public class BirthdayPicker extends LinearLayout {
  /**
   * The earliest selectable date is January 1 of this year, set in onFinishInflate.
   */
  private static final int MIN_YEAR = 1895;
  /**
   * The latest selectable date is today minus this many years; for example, today in year Y gives
   * the same day and time in Y minus 13.
   */
  private static final int MIN_YEARS_OLD = 13;

  // Year kept in the picker while no year is provided, so that Feb 29th stays selectable.
  private static final int LEAP_YEAR = 2000; // Leap year for Feb 29th.
  private static final String KEY_SAVED_YEAR = "savedYear";

  /**
   * Duration of the slide and fade steps, read from resources.
   */
  private final int shortAnimTimeMs;

  private LinearLayout provideYear;
  private MarinCheckBox provideYearCheckbox;
  private MarinDatePicker datePicker;
  private Animator hideYearAnimator;
  private Animator showYearAnimator;
  // Year stored when the year column is hidden, restored when it is shown again.
  private int savedYear;

  public BirthdayPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflates the children into this layout; they are bound in onFinishInflate.
    shortAnimTimeMs = getResources().getInteger(R.integer.shortAnimTime);
    inflate(context, R.layout.crm_birthday_picker_view, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    datePicker.setMinDate(newCalendarForStartOf(MIN_YEAR).getTimeInMillis());
    datePicker.setMaxDate(newCalendarForNowMinusYears(MIN_YEARS_OLD).getTimeInMillis());
    // While the year is hidden, any change that lands in another year is pulled back to LEAP_YEAR
    // with the same month and day, so the hidden year never drifts.
    datePicker.getCalendarView().setOnDateChangeListener((view, newYear, month, day) -> {
      if (!provideYearCheckbox.isChecked() && newYear != LEAP_YEAR) {
        datePicker.updateDate(LEAP_YEAR, month, day);
      }
    });
    // Toggles the checkbox first, then cancels the opposite animator before starting the matching
    // one, so a quick second tap reverses the first.
    provideYear.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        provideYearCheckbox.toggle();
        if (provideYearCheckbox.isChecked()) {
          BirthdayPicker.this.hideYearAnimator.cancel();
          BirthdayPicker.this.showYearAnimator.start();
        } else {
          BirthdayPicker.this.showYearAnimator.cancel();
          BirthdayPicker.this.hideYearAnimator.start();
        }
      }
    });

    // The callback may fire on each measure; ranOnce makes the animators get built only once.
    Views.waitForMeasure(datePicker, new OnMeasuredCallback() {
      private boolean ranOnce;

      @Override public void onMeasured(View view, int width, int height) {
        if (!ranOnce) {
          onMeasuredOnce();
          ranOnce = true;
        }
      }
    });
  }

  /**
   * Only savedYear is stored here, alongside the super state.
   */
  @Override public Parcelable onSaveInstanceState() {
    final Bundle state = new Bundle();
    state.putInt(KEY_SAVED_YEAR, savedYear);
    return new BundleSavedState(super.onSaveInstanceState(), state);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // Any other state type goes straight to the superclass.
    if (state instanceof BundleSavedState) {
      final BundleSavedState saved = (BundleSavedState) state;
      savedYear = saved.bundle.getInt(KEY_SAVED_YEAR);
      super.onRestoreInstanceState(saved.getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  private void onMeasuredOnce() {
    // Pins the minimum width to the measured width, so that setting the year column to GONE does
    // not shrink the picker.
    datePicker.setMinimumWidth(datePicker.getWidth());

    // The slide offset is half the year column width plus the inner margin, negated when the year
    // is the leftmost column. For example, a width of 120 and a margin of 8 give 68, or -68 when
    // the year is leftmost.
    int year_width_half = datePicker.getYearPicker().getWidth() / 2;
    int translationX = year_width_half + datePicker.getInnerMargin();
    if (datePicker.isYearLeftmost()) {
      translationX = -translationX;
    }

    hideYearAnimator = buildHideYearAnimator(translationX);
    hideYearAnimator.addListener(new Animator.AnimatorListener() {

      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // Keep the shown year and switch the picker to the leap year while the year is hidden.
        savedYear = datePicker.getYear();
        datePicker.updateDate(LEAP_YEAR, datePicker.getMonth(), datePicker.getDayOfMonth());
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }
    });
    // Restores savedYear when the show animation starts, before the year column becomes visible.
    showYearAnimator = buildShowYearAnimator(translationX);
    showYearAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {
        datePicker.updateDate(savedYear, datePicker.getMonth(), datePicker.getDayOfMonth());
      }

      @Override public void onAnimationCancel(Animator animator) {
      }

      @Override public void onAnimationEnd(Animator animator) {
      }

      @Override public void onAnimationRepeat(Animator animator) {
      }
    });
    // Hide the year column right away when no year is provided.
    if (!provideYearCheckbox.isChecked()) {
      // Starting and then ending the animator jumps straight to its final state and still runs
      // onAnimationEnd, so savedYear takes the current year and the picker moves to LEAP_YEAR.
      hideYearAnimator.start();
      hideYearAnimator.end();
    }
  }

  /**
   * Sets the date, then toggles the checkbox only when it differs from yearIsKnown. This toggle
   * runs no animator, so the year column's visibility is not changed here.
   */
  public void setBirthday(BirthdayInfo info) {
    datePicker.updateDate(info.year, info.month, info.day);
    boolean shouldShowYear = info.yearIsKnown;
    if (shouldShowYear ^ provideYearCheckbox.isChecked()) {
      provideYearCheckbox.toggle();
    }
  }

  /**
   * The year comes from the picker when the checkbox is checked, and from savedYear otherwise. The
   * fourth argument is always false, and the last one is the checkbox state.
   */
  public BirthdayInfo getBirthday() {
    // Clear focus so the picker commits any pending edit.
    datePicker.clearFocus();
    return new BirthdayInfo(
        provideYearCheckbox.isChecked() ? datePicker.getYear() : savedYear,
         datePicker.getMonth(), datePicker.getDayOfMonth(), false, provideYearCheckbox.isChecked());
  }

  /**
   * Runs in two phases: the slide and the fade play together for shortAnimTimeMs, then the year
   * column is set to GONE. The interpolator is set on the outer set.
   */
  private Animator buildHideYearAnimator(int translationX) {

    ObjectAnimator translateHoursAnimator = new ObjectAnimator();
    translateHoursAnimator.setTarget(datePicker);
    translateHoursAnimator.setFloatValues(0, translationX);
    translateHoursAnimator.setPropertyName("translationX");

    ObjectAnimator hideHourAnimator = new ObjectAnimator();
    hideHourAnimator.setTarget(datePicker.getYearPicker());
    hideHourAnimator.setFloatValues(1, 0);
    hideHourAnimator.setPropertyName("alpha");
    AnimatorSet s1 = new AnimatorSet();
    s1.playTogether(translateHoursAnimator, hideHourAnimator);
    s1.setDuration(shortAnimTimeMs);
    ObjectAnimator removeFromViewAnim = new ObjectAnimator();
    removeFromViewAnim.setTarget(datePicker.getYearPicker());
    removeFromViewAnim.setFloatValues(View.GONE);
    removeFromViewAnim.setPropertyName("visibility");
    AnimatorSet animate = new AnimatorSet();
    animate.setInterpolator(new AccelerateDecelerateInterpolator());
    animate.playSequentially(s1, removeFromViewAnim);
    return animate;
  }

  /**
   * Plays the slide back to 0, the fade in and the VISIBLE visibility together, with durations set
   * on each animator rather than on the set.
   */
  private Animator buildShowYearAnimator(int translationX) {
    ObjectAnimator translateAnimator = new ObjectAnimator();
    translateAnimator.setTarget(datePicker);
    translateAnimator.setDuration(shortAnimTimeMs);
    translateAnimator.setFloatValues(translationX, 0);
    translateAnimator.setPropertyName("translationX");

    ObjectAnimator showMembersAnimator = new ObjectAnimator();
    showMembersAnimator.setTarget(datePicker.getYearPicker());
    showMembersAnimator.setDuration(shortAnimTimeMs);
    showMembersAnimator.setFloatValues(0f, 1f);
    showMembersAnimator.setPropertyName("alpha");

    ObjectAnimator addToViewAnimator = new ObjectAnimator();
    addToViewAnimator.setTarget(datePicker.getYearPicker());
    addToViewAnimator.setFloatValues(View.VISIBLE);
    addToViewAnimator.setPropertyName("visibility");

    AnimatorSet animate = new AnimatorSet();
    animate.setInterpolator(new AccelerateDecelerateInterpolator());
    animate.playTogether(translateAnimator, showMembersAnimator, addToViewAnimator);
    return animate;
  }

  /**
   * Midnight on January 1 in the default time zone. Calendar.set leaves the milliseconds of the
   * current time in place.
   */
  private static Calendar newCalendarForStartOf(int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
    return calendar;
  }

  /**
   * Keeps today's month, day and time of day. A February 29 moved to a non-leap year is normalized
   * by the lenient calendar to March 1.
   */
  private static Calendar newCalendarForNowMinusYears(int minus) {
    Calendar calendar = Calendar.getInstance();
    int newYear = calendar.get(Calendar.YEAR) - minus;
    calendar.set(Calendar.YEAR, newYear);
    return calendar;
  }

  /**
   * Looks up the children of the inflated layout; onFinishInflate calls this before using any of
   * them.
   */
  private void bindViews() {
    provideYear = Views.findById(this, R.id.crm_birthday_picker_provide_year);
    provideYearCheckbox = Views.findById(this, R.id.crm_birthday_picker_provide_year_check);
    datePicker = Views.findById(this, R.id.crm_birthday_picker_date_picker);
  }
}
