package com.squareup.queue;

import com.f2prateek.rx.preferences.Preference;

import java.util.Map;

/**
 * Records the users whose queue file was found corrupt (the preference maps a user id to true).
 * The authenticator tells it who is logged in, so that a corrupt queue is put down to that user.
 */
public class CorruptQueueRecorder {
  private final Preference<Map<String, Boolean>> usersWithInvalidQueueFile;
  private String loggedInUser;

  public CorruptQueueRecorder(Preference<Map<String, Boolean>> usersWithInvalidQueueFile) {
    this.usersWithInvalidQueueFile = usersWithInvalidQueueFile;
  }

  /** The id of the user logged in now; null once logged out. */
  public void setLoggedInUser(String userId) {
    loggedInUser = userId;
  }
}
