package com.squareup.configure.item;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen of the configure-item flow, nested in the {@link ConfigureItemScope} it edits. */
public abstract class InConfigureItemScope extends RegisterTreeKey {
  public final ConfigureItemScope configureItemPath;

  protected InConfigureItemScope(ConfigureItemScope configureItemPath) {
    this.configureItemPath = configureItemPath;
  }

  @Override public ConfigureItemScope getParentKey() {
    return configureItemPath;
  }
}
