package com.squareup.user;

import java.util.LinkedHashSet;
import java.util.Set;

/** The server notifications the user dismissed (by id), kept as JSON in the user's settings. */
public class DismissedNotifications {
  private final Set<String> ids = new LinkedHashSet<>();

  public boolean isDismissed(String notificationId) {
    return ids.contains(notificationId);
  }

  public void dismiss(String notificationId) {
    ids.add(notificationId);
  }
}
