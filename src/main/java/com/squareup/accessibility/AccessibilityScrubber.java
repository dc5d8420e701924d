/*
 * A FrameLayout that hides itself whenever none of its children take up space, and that tags
 * accessibility events from its subtree with its own content description. A global layout
 * listener, registered while the view is attached, reruns the visibility check on each layout
 * pass. When a child asks to send an event, a record carrying this view's class name and
 * description is appended to it. getPiiRecord later finds that record by class name, and
 * sendPiiScrubbedEvent builds a new event around it, so the new event carries this view's
 * description instead of the child's content.
 */
package com.squareup.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityRecord;
import android.widget.FrameLayout;

import com.squareup.sdk.reader.api.R;

/**
 * Sets it's visibility to GONE if every child view is also gone. Provides a global layout listener
 * that invisibles itself as soon as there are no children shown. Use with care because manually
 * toggling visibility on children will not trigger this workflow.
 */
public class AccessibilityScrubber extends FrameLayout {
  private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

  public AccessibilityScrubber(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Reads the description the super constructor set from XML attributes; a missing or empty one
    // falls back to the default string resource.
    CharSequence preResolvedDescription = super.getContentDescription();
    if (preResolvedDescription == null || preResolvedDescription.length() == 0) {
      setContentDescription(
          context.getResources().getString(R.string.accessibility_scrubber_default_content_description));
    } else {
      setContentDescription(preResolvedDescription);
    }

    // Kept in a field so the same listener instance can be removed in onDetachedFromWindow.
    onGlobalLayoutListener = this::setVisibility;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    // Makes the visibility match the children at attach time, without waiting for the next layout
    // pass.
    setVisibility();
  }

  @Override protected void onDetachedFromWindow() {
    getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    super.onDetachedFromWindow();
  }

  @Override public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
    AccessibilityRecord record = AccessibilityRecord.obtain();
    record.setSource(this);
    record.setClassName(getClass().getCanonicalName());
    record.setContentDescription(getContentDescription());
    event.appendRecord(record);
    return super.onRequestSendAccessibilityEvent(child, event);
  }

  /** @return {@link AccessibilityRecord} created from {@link #onRequestSendAccessibilityEvent}.
   *          Null if no {@link AccessibilityRecord} found. */
  public static AccessibilityRecord getPiiRecord(AccessibilityEvent event) {
    final int N = event.getRecordCount();
    String className = AccessibilityScrubber.class.getCanonicalName();
    for (int i = 0; i < N; i++) {
      AccessibilityRecord record = event.getRecord(i);
      CharSequence recordClassName = record.getClassName();
      // Matches on the canonical name set in onRequestSendAccessibilityEvent, and the first match
      // wins. A subclass's record would not match, because getClass() there gives the subclass
      // name.
      if (recordClassName != null && recordClassName.toString().equals(className)) {
        return record;
      }
    }
    return null;
  }

  /** Send an {@link AccessibilityEvent} with AccessibilityRecord from the
   *  given {@link AccessibilityScrubber}. */
  public static void sendPiiScrubbedEvent(View view, AccessibilityEvent event,
      AccessibilityRecord record) {
    AccessibilityEvent piiScrubbedEvent = AccessibilityEvent.obtain(event.getEventType());

    piiScrubbedEvent.setClassName(event.getClassName());
    piiScrubbedEvent.setPackageName(event.getPackageName());
    piiScrubbedEvent.setEnabled(event.isEnabled());
    piiScrubbedEvent.appendRecord(record);
    piiScrubbedEvent.setContentDescription(record.getContentDescription());
    piiScrubbedEvent.setAction(event.getAction());

    Accessibility.submitAccessibilityEvent(view, piiScrubbedEvent);
  }

  private void setVisibility() {
    int childCount = getChildCount();

    int visibility = GONE;
    for (int i = 0; i < childCount; i++) {
      final int nextChildVisibility = getChildAt(i).getVisibility();

      // INVISIBLE counts as shown because the child keeps its space. Only all-GONE children, or no
      // children at all, make this view GONE.
      if (nextChildVisibility == VISIBLE || nextChildVisibility == INVISIBLE) {
        visibility = VISIBLE;
        break;
      }
    }

    setVisibility(visibility);
  }

  public void setContentDescription(int stringResId) {
    setContentDescription(getContext().getResources().getText(stringResId));
  }
}
