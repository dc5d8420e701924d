package com.squareup.ui.crm.flow;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen of a customer flow, nested in the key of the flow that shows it. */
public abstract class InCrmScope extends RegisterTreeKey {
  public final RegisterTreeKey crmPath;

  protected InCrmScope(RegisterTreeKey crmPath) {
    this.crmPath = crmPath;
  }

  @Override public RegisterTreeKey getParentKey() {
    return crmPath;
  }
}
