package com.squareup.accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/** Helper class for Accessibility related features. */
@SuppressWarnings("WeakerAccess") public class Accessibility {

  private Accessibility() {
  }

  /** Marks the passed view as important in accessibility. */
  public static void setImportantForAccessibility(View view) {
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
  }

  /** Announces text for screen readers. Has no effect for sighted readers. */
  public static void announceForAccessibility(View view, int resId) {
    // A null view makes both announce overloads do nothing instead of throwing.
    if (view == null) return;
    String text = view.getResources().getString(resId);
    announceForAccessibility(view, text);
  }

  /** Announces text for screen readers. Has no effect for sighted readers. */
  public static void announceForAccessibility(View view, CharSequence text) {
    if (view == null) return;
    view.announceForAccessibility(text);
  }

  /**
   * Submit an AccessibilityEvent if accessibility is enabled.
   */
  public static void submitAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    AccessibilityManager am =
        (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

    // Nothing is sent while accessibility is off. The view must be non-null because its context
    // supplies the manager.
    if (!am.isEnabled()) {
      return;
    }

    am.sendAccessibilityEvent(accessibilityEvent);
  }
}
