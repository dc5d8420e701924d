package com.squareup.navigation;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.ui.main.RegisterTreeKey;

import javax.inject.Inject;

import shadow.flow.Traversal;

/**
 * Logs the analytics name of the screen each traversal is dispatched to (before the container's
 * redirects), for screens that have one.
 */
public class AnalyticsNavigationListener implements NavigationListener {
  private final Analytics analytics;

  @Inject public AnalyticsNavigationListener(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override public void onDispatch(Traversal traversal) {
    Object top = traversal.destination.top();
    if (!(top instanceof RegisterTreeKey)) return;
    RegisterViewName viewName = ((RegisterTreeKey) top).getAnalyticsName();
    if (viewName != null) analytics.logView(viewName);
  }
}
