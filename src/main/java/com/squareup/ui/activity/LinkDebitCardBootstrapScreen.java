/*
 * Bootstrap key that starts the link-debit-card workflow. Its parent key is the shared
 * LinkDebitCardScope instance. When the key is registered into that scope, it starts a new
 * workflow with the stored start argument and then destroys the scope it was given. It is not
 * persistent, leaves the navigation direction to the default by returning null, and takes its
 * registered flag from the interface's default implementation.
 */
package com.squareup.ui.activity;

import com.squareup.container.BootstrapTreeKey;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.debitcard.LinkDebitCardScope;
import com.squareup.debitcard.LinkDebitCardWorkflowRunner;
import com.squareup.debitcard.LinkDebitCardWorkflowStartArg;
import com.squareup.ui.main.RegisterTreeKey;

import shadow.flow.Direction;
import shadow.mortar.MortarScope;

class LinkDebitCardBootstrapScreen extends RegisterTreeKey implements MaybePersistent, RegistersInScope, BootstrapTreeKey {

  private LinkDebitCardWorkflowStartArg linkDebitCardWorkflowStartArg;

  LinkDebitCardBootstrapScreen(LinkDebitCardWorkflowStartArg linkDebitCardWorkflowStartArg) {
    this.linkDebitCardWorkflowStartArg = linkDebitCardWorkflowStartArg;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Override public Object getParentKey() {
    return LinkDebitCardScope.INSTANCE;
  }

  @Override public void register(MortarScope parentScope) {
    // The workflow must be started before the scope is destroyed on the next line.
    LinkDebitCardWorkflowRunner.startNewWorkflow(parentScope, linkDebitCardWorkflowStartArg);
    parentScope.destroy();
  }

  @Override public boolean getHasRegistered() {
    return BootstrapTreeKey.DefaultImpls.getHasRegistered(this);
  }

  @Override public Direction getDirectionOverride() {
    return null;
  }
}
