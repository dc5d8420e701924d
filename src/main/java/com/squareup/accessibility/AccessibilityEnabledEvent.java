/*
 * An app event named accessibility_settings. It takes a snapshot, when built, of whether the
 * system accessibility manager is enabled and whether touch exploration is on.
 */
package com.squareup.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import com.squareup.eventstream.v2.AppEvent;

/** Whether accessibility services (such as a screen reader) are on, logged at sign in. */
public class AccessibilityEnabledEvent extends AppEvent {
  public final boolean accessibility_enabled;
  public final boolean touch_exploration_enabled;

  public AccessibilityEnabledEvent(Context context) {
    super("accessibility_settings");
    AccessibilityManager manager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    // If the context has no accessibility service, both flags are false and nothing is thrown.
    this.accessibility_enabled = manager != null && manager.isEnabled();
    this.touch_exploration_enabled = manager != null && manager.isTouchExplorationEnabled();
  }
}
