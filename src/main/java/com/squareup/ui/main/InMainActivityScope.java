package com.squareup.ui.main;

/** A key nested directly in the main activity's scope. */
public abstract class InMainActivityScope extends RegisterTreeKey {
  @Override public Object getParentKey() {
    return MainActivityScope.INSTANCE;
  }
}
