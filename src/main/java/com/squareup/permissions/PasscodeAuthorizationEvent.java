package com.squareup.permissions;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** A step of a passcode authorization, with the permissions that were asked for (or null). */
public class PasscodeAuthorizationEvent extends ActionEvent {
  public final String requested_permissions;

  public PasscodeAuthorizationEvent(RegisterActionName actionName, String requestedPermissions) {
    super(actionName);
    this.requested_permissions = requestedPermissions;
  }
}
