/*
 * Fills DeepLinkHelper with no-ops: init and onActivityCreate do nothing, and deepLinkPath neither
 * emits nor completes. Its nested Dagger module binds it as the DeepLinkHelper.
 */
package com.squareup.analytics;

import android.app.Activity;
import dagger.Binds;
import javax.inject.Inject;
import rx.Observable;

/** For builds without deep links: none ever arrive. */
public class NoDeepLinkHelper implements DeepLinkHelper {
  @Inject public NoDeepLinkHelper() {
  }

  @Override public void init() {
  }

  @Override public void onActivityCreate(Activity activity) {
  }

  @Override public Observable<String> deepLinkPath() {
    return Observable.never();
  }

  @dagger.Module public abstract static class Module {
    @Binds abstract DeepLinkHelper bindDeepLinkHelper(NoDeepLinkHelper helper);
  }
}
