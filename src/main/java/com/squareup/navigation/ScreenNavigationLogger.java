package com.squareup.navigation;

import com.squareup.container.ContainerTreeKey;
import com.squareup.log.OhSnapLogger;
import com.squareup.util.MortarScopes;
import io.reactivex.Observable;
import javax.inject.Inject;
import shadow.mortar.MortarScope;

/**
 * Leaves a crash-report breadcrumb for each screen that a container shows, so that a crash report
 * tells the screens the seller went through. A screen shown again right after itself is one
 * breadcrumb.
 */
public class ScreenNavigationLogger {
  private final OhSnapLogger ohSnapLogger;

  @Inject public ScreenNavigationLogger(OhSnapLogger ohSnapLogger) {
    this.ohSnapLogger = ohSnapLogger;
  }

  /** Logs the tops of {@code screens} until {@code scope} exits. */
  public void init(MortarScope scope, Observable<ContainerTreeKey> screens, String containerName) {
    MortarScopes.disposeOnExit(scope, screens
        .distinctUntilChanged()
        .subscribe(screen -> ohSnapLogger.log(OhSnapLogger.EventType.NAVIGATION,
            containerName + " shows " + screen)));
  }
}
