package com.squareup.crm;

/** Whether the email collection screen is offered after a sale. See RealEmailCollectionSettings. */
public interface EmailCollectionSettings {
  boolean isEmailCollectionEnabled();

  void setEmailCollectionEnabled(boolean enabled);
}
