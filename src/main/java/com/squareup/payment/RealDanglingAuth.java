package com.squareup.payment;

import com.squareup.persistent.AtomicSyncedValue;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Remembers the card authorization in flight on disk, so that one left behind by a crash (taken
 * but neither captured nor voided) can be found when the app starts again and voided.
 */
public class RealDanglingAuth {
  private final AtomicSyncedValue<AuthorizationInfo> lastAuth;

  @Inject public RealDanglingAuth(AtomicSyncedValue<AuthorizationInfo> lastAuth) {
    this.lastAuth = lastAuth;
  }

  /** Called once the payment is authorized: until cleared, it is dangling. */
  public void onAuthorized(String uniqueKey) {
    lastAuth.set(new AuthorizationInfo(uniqueKey));
  }

  /** Called once the authorization is captured or voided. */
  public void clear() {
    lastAuth.set(null);
  }

  /** The authorization left in flight, or null when there is none. */
  @Nullable public AuthorizationInfo getDanglingAuth() {
    return lastAuth.get();
  }

  /** What is kept of an authorization (as JSON): the payment's unique key. */
  public static final class AuthorizationInfo {
    public final String uniqueKey;

    public AuthorizationInfo(String uniqueKey) {
      this.uniqueKey = uniqueKey;
    }

    @Override public String toString() {
      return "AuthorizationInfo{" + uniqueKey + "}";
    }
  }
}
