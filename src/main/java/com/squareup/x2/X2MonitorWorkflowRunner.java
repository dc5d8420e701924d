package com.squareup.x2;

import shadow.mortar.MortarScope;

/**
 * Watches a connected X2 (seller-facing hardware) and runs its workflows in the activity scope.
 * MainActivity asks the activity's parent component for it and lets it register its services.
 */
public interface X2MonitorWorkflowRunner {
  /** Adds this runner's services to the activity scope being built. */
  void registerServices(MortarScope.Builder scopeBuilder);

  interface ParentComponent {
    X2MonitorWorkflowRunner x2MonitorWorkflowRunner();
  }

  /** For devices that are no X2: there is nothing to monitor, so nothing is registered. */
  final class NoOp implements X2MonitorWorkflowRunner {
    @Override public void registerServices(MortarScope.Builder scopeBuilder) {
    }
  }
}
