package com.squareup.settings;

import com.squareup.util.Unique;
import javax.inject.Inject;

/** This installation's id: made once, then kept in its local setting. */
public class InstallationIdGenerator {
  private final Unique unique;

  @Inject public InstallationIdGenerator(Unique unique) {
    this.unique = unique;
  }

  public synchronized String getInstallationId(LocalSetting<String> setting) {
    String id = setting.get();
    if (id == null || id.trim().isEmpty()) {
      id = unique.generate();
      setting.set(id);
    }
    return id;
  }
}
