/*
 * Shows TutorialCore's state stream as either a banner or an anchored tooltip. attach subscribes
 * to core.state() on the main scheduler for as long as the banner view stays attached. Each state
 * picks the tooltip when an anchor view is found under the root view, and the banner otherwise,
 * then fills in colors, text, step count and button. Taps, dismissals and button clicks are posted
 * back to the core. setRootView should be called before a state with content arrives, because
 * anchor lookup and step text both dereference rootView.
 */
package com.squareup.tutorialv2;

import android.content.res.Resources;
import android.view.View;

import com.squareup.phrase.Phrase;
import com.squareup.sdk.reader.api.R;
import com.squareup.tutorialv2.api.TutorialCoordinator;
import com.squareup.tutorialv2.api.TutorialCore;
import com.squareup.tutorialv2.api.TutorialState;
import com.squareup.tutorialv2.view.TutorialBannerView;
import com.squareup.tutorialv2.view.TutorialTooltipView;
import com.squareup.tutorialv2.view.TutorialView;
import com.squareup.util.Main;
import com.squareup.util.RxViews;

import javax.inject.Inject;

import rx.Scheduler;

import shadow.timber.log.Timber;

/** Coordinates the view layer of {@link TutorialCore} */
public class RealTutorialCoordinator extends TutorialCoordinator {

  private final TutorialCore core;
  private final Scheduler mainScheduler;

  private Resources resources;
  private TutorialView banner;
  private TutorialView tooltip;
  private View rootView;

  @Inject RealTutorialCoordinator(TutorialCore core, @Main Scheduler mainScheduler) {
    this.core = core;
    this.mainScheduler = mainScheduler;
  }

  @Override public void attach(View banner) {
    this.resources = banner.getResources();
    this.banner = (TutorialBannerView) banner;
    // A new tooltip is built from the banner's context on every attach.
    this.tooltip = TutorialTooltipView.create(banner.getContext());

    RxViews.unsubscribeOnDetach(banner, () -> core.state()
        .observeOn(mainScheduler)
        .subscribe(this::onTutorialState));
  }

  @Override public void detach(View banner) {
    super.detach(banner);

    hideAllViews();

    this.rootView = null;
  }

  @Override public void setRootView(View rootView) {
    this.rootView = rootView;
  }

  private void onTutorialState(TutorialState state) {
    Timber.d("Received TutorialState: %s", state);

    if (state.hasNoContent()) {
      hideAllViews();
      return;
    }

    View container;
    TutorialView view;
    View anchor = maybeFindAnchor(state);
    // Only one view shows at a time: the view not chosen is hidden before the chosen one is filled
    // in and shown.
    if (anchor != null) {
      container = anchor;
      view = tooltip;
      banner.hide();
    } else {
      container = rootView;
      view = banner;
      tooltip.hide();
    }

    // A buttonTextId of -1 means no button; otherwise a click posts the state's buttonEvent to the
    // core.
    if (state.buttonTextId != -1) {
      view.setButton(state.buttonTextId, v -> core.post(state.buttonEvent));
    } else {
      view.hideButton();
    }

    view.setViewBackgroundColor(state.backgroundColor);
    view.setCloseButtonColor(state.closeButtonColor);
    view.setContentText(state.content(resources));
    view.setStepsText(stepsText(state));
    view.setOnInteractionListener(new TutorialView.OnInteractionListener() {
      @Override public void onDismissed() {
        core.postExitRequest();
      }

      @Override public void onTapped() {
        core.post("Tutorial content tapped");
      }
    });

    view.show(container, state.tooltipPosition);
  }

  private View maybeFindAnchor(TutorialState state) {
    View anchor;
    switch (state.anchorState) {
      case TAG_ANCHOR:
        anchor = rootView.findViewWithTag(state.tagAnchor);
        break;
      case ID_ANCHOR:
        anchor = rootView.findViewById(state.idAnchor);
        break;
      case NO_ANCHOR:
        anchor = null;
        break;
      default:
        throw new IllegalArgumentException("Unexpected anchorState");
    }
    return anchor;
  }

  private CharSequence stepsText(TutorialState state) {
    // Returns null when the state has no step; otherwise it fills step and step_count into the
    // tutorial_progress string, for example step 2 and step_count 5.
    if (!state.hasStep()) return null;
    return Phrase.from(rootView, R.string.tutorial_progress)
        .put("step", state.step)
        .put("step_count", state.stepCount)
        .format();
  }

  /**
   * Used both for states without content and on detach.
   */
  private void hideAllViews() {
    banner.hide();
    tooltip.hide();
  }
}
