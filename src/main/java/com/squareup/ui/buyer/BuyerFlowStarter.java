package com.squareup.ui.buyer;

import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.SingleInMainActivity;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.MortarScopes;
import dagger.Lazy;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Follows the main container's screens while the main activity's scope lives, and tells whether
 * the buyer flow (a screen in {@link BuyerScope} or in an {@link InBuyerFlow}) is showing.
 */
@SingleInMainActivity
public class BuyerFlowStarter implements Scoped {
  private final Lazy<PosContainer> container;
  private boolean showing;

  @Inject public BuyerFlowStarter(Lazy<PosContainer> container) {
    this.container = container;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, container.get()
        .topOfTraversalCompleting()
        .subscribe(this::onScreen));
  }

  @Override public void onExitScope() {
    showing = false;
  }

  private void onScreen(ContainerTreeKey screen) {
    showing = screen.isInScopeOf(BuyerScope.class) || screen.isInScopeOf(InBuyerFlow.class);
  }

  /** True while the top screen belongs to the buyer flow. */
  public boolean isShowing() {
    return showing;
  }
}
