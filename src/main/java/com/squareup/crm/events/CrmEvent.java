package com.squareup.crm.events;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** An action taken in the customer directory, such as creating or saving a contact. */
public class CrmEvent extends ActionEvent {
  public CrmEvent(RegisterActionName actionName) {
    super(actionName);
  }
}
