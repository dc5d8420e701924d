package com.squareup;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/** Registered on the logged-in scope as it is built; lives as long as that scope. */
@SingleIn(LoggedInScope.class)
public class LoggedInScopeRunner implements Scoped, LoggedInScopeNotifier {
  @Inject public LoggedInScopeRunner() {
  }

  @Override public void onEnterScope(MortarScope scope) {
    Timber.d("Entered the logged-in scope %s", scope.getName());
  }

  @Override public void onExitScope() {
    Timber.d("Left the logged-in scope");
  }
}
