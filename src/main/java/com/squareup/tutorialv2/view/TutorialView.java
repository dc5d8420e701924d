package com.squareup.tutorialv2.view;

import android.view.View;
import com.squareup.tutorialv2.api.TutorialState;

/** A view that shows a tutorial step: the banner, or a tooltip on the anchor. */
public interface TutorialView {
  interface OnInteractionListener {
    void onDismissed();

    void onTapped();
  }

  void setOnInteractionListener(OnInteractionListener listener);

  void setViewBackgroundColor(int colorRes);

  void setCloseButtonColor(int colorRes);

  void setContentText(CharSequence text);

  void setContentText(int textRes);

  void setStepsText(CharSequence text);

  void show(View anchor, TutorialState.TooltipPosition position);

  void hide();

  void setButton(int text, View.OnClickListener onClickListener);

  void hideButton();
}
