package com.squareup.ui.activity;

import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;

/**
 * The screen that reissues the selected bill's receipt, opened over the screen that shows the
 * bill (the activity applet, a customer's history).
 */
@WithComponent(IssueReceiptScreen.Component.class)
public final class IssueReceiptScreen extends RegisterTreeKey {
  private final RegisterTreeKey parentKey;

  public IssueReceiptScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Subcomponent
  public interface Component {
    IssueReceiptScreenRunner issueReceiptScreenRunner();
  }
}
