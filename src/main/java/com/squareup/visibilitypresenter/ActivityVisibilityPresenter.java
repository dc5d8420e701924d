package com.squareup.visibilitypresenter;

import android.content.Context;
import javax.inject.Inject;
import shadow.mortar.Presenter;
import shadow.mortar.bundler.BundleService;

/** Knows whether the activity it presents is started (visible) or stopped. */
public class ActivityVisibilityPresenter extends Presenter<VisibleActivity> {
  private boolean activityVisible;

  @Inject public ActivityVisibilityPresenter() {
  }

  /** Called from the activity's onStart. */
  public void activityStart() {
    activityVisible = true;
  }

  /** Called from the activity's onStop. */
  public void activityStop() {
    activityVisible = false;
  }

  /** True between the activity's start and stop, while it is the presenter's view. */
  public boolean isActivityVisible() {
    return hasView() && activityVisible;
  }

  /** The view is the activity itself. */
  @Override protected BundleService extractBundleService(VisibleActivity view) {
    return BundleService.getBundleService((Context) view);
  }
}
