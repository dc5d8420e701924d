package com.squareup.ui.activity;

import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

/**
 * The screen that reissues the selected bill's receipt, opened over the screen that shows the
 * bill (the activity applet, a customer's history). Its runner keeps, across restarts, which
 * receipt was already sent.
 */
@WithComponent(IssueReceiptScreen.Component.class)
public final class IssueReceiptScreen extends RegisterTreeKey implements RegistersInScope {
  private final RegisterTreeKey parentKey;

  public IssueReceiptScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public void register(MortarScope scope) {
    BundleService.getBundleService(scope)
        .register(Components.component(scope, Component.class).issueReceiptScreenRunner());
  }

  @Subcomponent
  public interface Component {
    IssueReceiptScreenRunner issueReceiptScreenRunner();
  }
}
