package com.squareup.ui.crm.flow;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen or dialog of the profile attachments flow, nested in its {@link ProfileAttachmentsScope}. */
public abstract class InProfileAttachmentsScope extends RegisterTreeKey {
  public final ProfileAttachmentsScope profileAttachmentsPath;

  protected InProfileAttachmentsScope(ProfileAttachmentsScope profileAttachmentsPath) {
    this.profileAttachmentsPath = profileAttachmentsPath;
  }

  @Override public ProfileAttachmentsScope getParentKey() {
    return profileAttachmentsPath;
  }
}
