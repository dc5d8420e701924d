package com.squareup;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Named;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/**
 * Registered on the logged-in scope as it is built; lives as long as that scope, and registers
 * there the services that live only while logged in.
 */
@SingleIn(LoggedInScope.class)
public class LoggedInScopeRunner implements Scoped, LoggedInScopeNotifier {
  private final Set<Scoped> loggedInScopedItems;

  @Inject public LoggedInScopeRunner(@Named("loggedInScoped") Set<Scoped> loggedInScopedItems) {
    this.loggedInScopedItems = loggedInScopedItems;
  }

  @Override public void onEnterScope(MortarScope scope) {
    Timber.d("Entered the logged-in scope %s", scope.getName());
    for (Scoped item : loggedInScopedItems) {
      scope.register(item);
    }
  }

  @Override public void onExitScope() {
    Timber.d("Left the logged-in scope");
  }
}
