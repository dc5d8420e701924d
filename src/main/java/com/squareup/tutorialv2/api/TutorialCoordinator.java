package com.squareup.tutorialv2.api;

import android.view.View;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;

/** Binds the tutorial banner; told the root view so that tooltips can find their anchors. */
public abstract class TutorialCoordinator extends Coordinator {
  public abstract void setRootView(View rootView);

  /** For apps without tutorials: shows nothing. */
  public static final class NoOp extends TutorialCoordinator {
    @Inject public NoOp() {
    }

    @Override public void setRootView(View rootView) {
    }
  }
}
