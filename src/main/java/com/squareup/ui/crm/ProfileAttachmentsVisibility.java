package com.squareup.ui.crm;

import com.squareup.settings.server.Features;
import javax.inject.Inject;

/** Whether customer profiles show their attachments section; follows its feature flag. */
public class ProfileAttachmentsVisibility {
  private final Features features;

  @Inject public ProfileAttachmentsVisibility(Features features) {
    this.features = features;
  }

  public boolean isEnabled() {
    return features.isEnabled(Features.Feature.CRM_USE_PROFILE_ATTACHMENTS);
  }
}
