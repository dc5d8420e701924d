package com.squareup.queue;

import com.f2prateek.rx.preferences.Preference;

import java.util.LinkedHashMap;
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

  /** A queue entry of the logged-in user could not be read: marks that user's queue file corrupt. */
  public void recordCorruptQueue() {
    String user = loggedInUser;
    if (user == null) return;
    Map<String, Boolean> users = usersWithInvalidQueueFile.get();
    Map<String, Boolean> updated = users == null ? new LinkedHashMap<>() : new LinkedHashMap<>(users);
    updated.put(user, true);
    usersWithInvalidQueueFile.set(updated);
  }
}
