/*
 * An ActionEvent for the given action that adds one detail string, stored as given.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;

/** An action with one free-form detail. */
public class DetailEvent extends ActionEvent {
  public final String detail;

  public DetailEvent(RegisterActionName actionName, String detail) {
    super(actionName);
    this.detail = detail;
  }
}
