/*
 * Keeps no state beyond the injected setting object, so each read and each write is handed to that
 * object when it is called.
 */
package com.squareup.crm;

import javax.inject.Inject;

/** Reads and writes the email collection setting through {@link EmailCollectionEnabledSetting}. */
public class RealEmailCollectionSettings implements EmailCollectionSettings {
  private final EmailCollectionEnabledSetting emailCollectionEnabledSetting;

  @Inject public RealEmailCollectionSettings(
      EmailCollectionEnabledSetting emailCollectionEnabledSetting) {
    this.emailCollectionEnabledSetting = emailCollectionEnabledSetting;
  }

  @Override public boolean isEmailCollectionEnabled() {
    return emailCollectionEnabledSetting.getValue();
  }

  @Override public void setEmailCollectionEnabled(boolean enabled) {
    // Nothing is cached here, so a later read returns whatever the setting object then holds.
    emailCollectionEnabledSetting.setValueLocally(enabled);
  }
}
