package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionUxHint;

/**
 * Whether the server revoked this device's secure sessions, and what it said. Once revoked it
 * stays revoked, and readers connecting later see it too.
 */
public class SecureSessionRevocationState {
  private boolean revoked;
  private String title;
  private String description;
  private CrSecureSessionUxHint uxHint;

  public synchronized void setRevoked(String title, String description,
      CrSecureSessionUxHint uxHint) {
    this.revoked = true;
    this.title = title;
    this.description = description;
    this.uxHint = uxHint;
  }

  public synchronized boolean isRevoked() {
    return revoked;
  }

  public synchronized String getTitle() {
    return title;
  }

  public synchronized String getDescription() {
    return description;
  }

  public synchronized CrSecureSessionUxHint getUxHint() {
    return uxHint;
  }
}
