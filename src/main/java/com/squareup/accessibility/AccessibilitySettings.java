package com.squareup.accessibility;

import android.app.Application;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.view.MotionEvent;

/** Provides access to accessibility settings. */
public final class AccessibilitySettings {
  private static final String GOOGLE_TALKBACK_SERVICE =
      "com.android.talkback/com.google.android.marvin.talkback.TalkBackService";
  private static final String ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED =
      "accessibility_display_magnification_enabled";
  /**
   * A press needs exactly two pointers down. Holding it for 5000 ms flips TalkBack.
   */
  private static int TALKBACK_POINTER_COUNT = 2;
  private static int TOGGLE_TALKBACK_PRESS_MS = 5000;
  private Handler handler = new Handler();
  private Runnable toggleTalkBackRunnable = this::toggleTalkBack;
  private Application context;
  private boolean pressing = false;

  public AccessibilitySettings(final Application context) {
    this.context = context;
  }

  /**
   * Enables or disables the Google Talkback service.
   *
   * Also updates Android's global accessibility flag, which stays on while either TalkBack or
   * magnification is enabled.
   * */
  public void setTalkBackEnabled(boolean enabled) {
    // The whole services list is overwritten. Enabling leaves only TalkBack, and disabling writes
    // null, which removes every listed service.
    Secure.putString(context.getContentResolver(),
        Secure.ENABLED_ACCESSIBILITY_SERVICES, enabled ? GOOGLE_TALKBACK_SERVICE : null);

    // Both settings are read back after the write so the global flag matches what is stored.
    boolean accessibilityEnabled = isTalkBackEnabled() || isMagnificationEnabled();
    setAccessibilityEnabled(accessibilityEnabled);
  }

  /** See {@link #setTalkBackEnabled}. */
  public boolean isTalkBackEnabled() {
    // Only an exact match counts, so TalkBack listed alongside another service reads as disabled.
    return GOOGLE_TALKBACK_SERVICE.equals(
        Secure.getString(context.getContentResolver(), Secure.ENABLED_ACCESSIBILITY_SERVICES));
  }

  public void setMagnificationEnabled(boolean enabled) {
    Secure.putInt(context.getContentResolver(), ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED,
        enabled ? 1 : 0);

    boolean accessibilityEnabled = isTalkBackEnabled() || isMagnificationEnabled();
    setAccessibilityEnabled(accessibilityEnabled);
  }

  public boolean isMagnificationEnabled() {
    // A missing setting reads as 0, which means off.
    return Secure.getInt(context.getContentResolver(), ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED,
        0) > 0;
  }

  /**
   * Start a press if exactly two pointers touch at once, or stop the press if any touch goes
   * away. Given a long enough press, TalkBack is toggled on or off.
   *
   * Only one press can be active at a time. A new gestuer must be used to cancel the previous one.
   *
   * Returns true if a press started, false if a press stopped, and null otherwise.
   */
  public Boolean maybeToggleTalkBack(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_DOWN:
        // The pressing check stops a repeat down from posting a second timer. Three pointers give
        // a count of 3, which starts nothing.
        if (!pressing && event.getPointerCount() == TALKBACK_POINTER_COUNT) {
          startPress();
          return true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      // Lifting any pointer, or a cancel, stops a pending toggle before it fires.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_UP:
        if (pressing) {
          stopPress();
          return false;
        }
        break;
    }
    return null;
  }

  private void setAccessibilityEnabled(boolean enabled) {
    Secure.putInt(context.getContentResolver(), Secure.ACCESSIBILITY_ENABLED, enabled ? 1 : 0);
  }

  private boolean isAccessibilityEnabled() {
    return Secure.getInt(context.getContentResolver(), Secure.ACCESSIBILITY_ENABLED, 0) > 0;
  }

  private void startPress() {
    pressing = true;
    // The handler is bound to the thread that built this object, so the toggle runs there.
    handler.postDelayed(toggleTalkBackRunnable, TOGGLE_TALKBACK_PRESS_MS);
  }

  private void stopPress() {
    pressing = false;
    handler.removeCallbacks(toggleTalkBackRunnable);
  }

  private void toggleTalkBack() {
    // Clearing pressing lets the next two-finger touch start a new press.
    stopPress();
    setTalkBackEnabled(!isTalkBackEnabled());
  }
}
