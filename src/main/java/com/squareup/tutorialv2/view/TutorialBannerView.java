/*
 * The banner form of TutorialView, a ConstraintLayout whose child views are looked up once in
 * onFinishInflate, so its setters must not be called before inflation finishes. The caller fills
 * in the content text, the optional progress text, the optional button and the close glyph color.
 * show and hide only toggle the banner's own visibility. A baseline view is kept in step with
 * whether the progress text and the button are visible, and every setter that changes either one
 * recomputes it.
 */
package com.squareup.tutorialv2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.squareup.debounce.Debouncers;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketButton;
import com.squareup.sdk.reader.api.R;
import com.squareup.tutorialv2.api.TutorialState;
import com.squareup.util.Strings;
import com.squareup.util.Views;

public class TutorialBannerView extends ConstraintLayout implements TutorialView {
  private SquareGlyphView closeButton;
  private TextView contentText;
  private TextView progressText;
  private View baseline;
  private MarketButton button;

  public TutorialBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    this.contentText = Views.findById(this, R.id.tutorial2_content);
    this.progressText = Views.findById(this, R.id.tutorial2_progress_text);
    this.closeButton = Views.findById(this, R.id.tutorial2_cancel);
    this.button = Views.findById(this, R.id.tutorial2_button);
    this.baseline = Views.findById(this, R.id.tutorial2_baseline);

    // Sets the baseline's starting state from the inflated visibility of the progress text and the
    // button.
    resetBaselineVisibility();
  }

  /**
   * Close taps and whole-banner taps are debounced separately. Both handlers skip a null
   * listener.
   */
  @Override public void setOnInteractionListener(final OnInteractionListener listener) {
    this.closeButton.setOnClickListener(Debouncers.debounceRunnable(() -> {
          if (listener != null) {
            listener.onDismissed();
          }
        }));

    setOnClickListener(Debouncers.debounceRunnable(() -> {
      if (listener != null) {
        listener.onTapped();
      }
    }));
  }

  @Override public void setViewBackgroundColor(@ColorRes int color) {
    int colorInt = ContextCompat.getColor(getContext(), color);
    // The button text takes the same color as the banner background.
    super.setBackgroundColor(colorInt);
    this.button.setTextColor(colorInt);
  }

  @Override public void setCloseButtonColor(@ColorRes int color) {
    this.closeButton.setGlyphColor(ContextCompat.getColor(getContext(), color));
  }

  @Override public void setContentText(CharSequence text) {
    this.contentText.setText(text);
  }

  @Override public void setContentText(@StringRes int text) {
    this.contentText.setText(text);
  }

  @Override public void setStepsText(CharSequence text) {
    this.progressText.setText(text);
    // Progress text is gone when the text is blank, and the baseline is then recomputed because it
    // depends on that visibility.
    Views.setVisibleOrGone(progressText, !Strings.isBlank(text));
    resetBaselineVisibility();
  }

  @Override public void show(View anchor, TutorialState.TooltipPosition position) {
    // The anchor and position are ignored; the banner only becomes visible wherever its layout
    // places it.
    setVisibility(VISIBLE);
  }

  @Override public void hide() {
    setVisibility(GONE);
  }

  @Override public void setButton(int text, View.OnClickListener onClickListener) {
   this.button.setText(text);
   this.button.setOnClickListener(Debouncers.debounce(onClickListener));
   this.button.setVisibility(VISIBLE);
   resetBaselineVisibility();
  }

  @Override public void hideButton() {
    this.button.setVisibility(GONE);
    resetBaselineVisibility();
  }

  /**
   * The baseline is never drawn and only takes up space. It is GONE when both the button and the
   * progress text are gone, INVISIBLE with zero padding when only the progress text shows, and
   * INVISIBLE with noho_gap_20 top padding whenever the button shows.
   */
  private void resetBaselineVisibility() {
    boolean progressHidden = this.progressText.getVisibility() == GONE;
    boolean buttonHidden = this.button.getVisibility() == GONE;

    if (buttonHidden && progressHidden) {
      /* Nothing in the baseline? Hide it completely */
      this.baseline.setVisibility(GONE);
    } else if (buttonHidden) {
      this.baseline.setVisibility(INVISIBLE);
      this.baseline.setPadding(0, 0, 0, 0);
    } else {
      this.baseline.setVisibility(INVISIBLE);
      this.baseline.setPadding(0, getResources().getDimensionPixelSize(R.dimen.noho_gap_20), 0, 0);
    }
  }
}
