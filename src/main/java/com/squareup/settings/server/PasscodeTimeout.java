package com.squareup.settings.server;

/** How long the register stays unlocked without use, and whether it locks when backgrounded. */
public interface PasscodeTimeout {

  boolean shouldLockOnAppBackgrounded();

  /** The value the server stores for this timeout. */
  String serverName();

  /** The timeout in milliseconds; negative for never. */
  int timeoutInMs();
}
