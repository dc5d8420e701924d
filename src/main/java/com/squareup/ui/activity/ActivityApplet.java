/*
 * Defines the activity applet entry. It supplies the applet's title, the sales history list as its
 * single home screen, and the bill detail screen as the first detail screen. Its badge comes from
 * the activity badge count, which arrives as an RxJava 1 stream and is converted to an RxJava 2
 * stream before each value is mapped to a badge.
 */
package com.squareup.ui.activity;

import android.content.res.Resources;

import com.squareup.applet.Applet;
import com.squareup.applet.HistoryFactoryApplet;
import com.squareup.container.ContainerTreeKey;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.RxJavaInteropExtensionsKt;

import dagger.Lazy;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import shadow.flow.History;
import shadow.flow.path.Path;

public class ActivityApplet extends HistoryFactoryApplet {

  public static final String INTENT_SCREEN_EXTRA = "SALES_HISTORY";

  private final ActivityBadge activityBadge;

  @Inject
  public ActivityApplet(Lazy<PosContainer> container, ActivityBadge activityBadge) {
    super(container);
    this.activityBadge = activityBadge;
  }

  @Override public String getText(Resources res) {
    return res.getString(R.string.titlecase_activity);
  }

  /**
   * The history argument is ignored, so the same one-screen list is returned whatever the history
   * holds.
   */
  @Override protected List<ContainerTreeKey> getHomeScreens(History history) {
    return Collections.singletonList(SalesHistoryScreen.INSTANCE);
  }

  @Override
  public Path getInitialDetailScreen() {
    return BillHistoryDetailScreen.INSTANCE;
  }

  @Override public Observable<Applet.Badge> badge() {
    return RxJavaInteropExtensionsKt.toV2Observable(activityBadge.count()).map(Applet.Badge::toBadge);
  }

  @Override public String getAnalyticsName() {
    return "activity";
  }

  @Override public String getIntentScreenExtra() {
    return INTENT_SCREEN_EXTRA;
  }
}
