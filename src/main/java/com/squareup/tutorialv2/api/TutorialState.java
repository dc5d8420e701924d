package com.squareup.tutorialv2.api;

import android.content.res.Resources;
import java.util.Arrays;
import java.util.List;

/**
 * What the tutorial views show for one step: the text, an optional button and the event it posts,
 * the colours, the step count, and where the tip points (a view found by tag or id, or none for
 * the banner).
 */
public final class TutorialState {
  /** Nothing to show: the tutorial views hide. */
  public static final TutorialState CLEAR = new TutorialState(0, null, -1, null, 0, 0,
      AnchorState.NO_ANCHOR, null, -1, TooltipPosition.BELOW_CENTER, 0, 0);

  public enum AnchorState { NO_ANCHOR, TAG_ANCHOR, ID_ANCHOR }

  public enum TooltipGravity {
    TOOLTIP_ABOVE_ANCHOR,
    TOOLTIP_BELOW_ANCHOR;

    public TooltipGravity opposite() {
      return this == TOOLTIP_ABOVE_ANCHOR ? TOOLTIP_BELOW_ANCHOR : TOOLTIP_ABOVE_ANCHOR;
    }
  }

  public enum TooltipAlignment {
    TOOLTIP_ALIGN_LEFT,
    TOOLTIP_ALIGN_CENTER,
    TOOLTIP_ALIGN_RIGHT;

    /** The same alignment seen in a right-to-left layout. */
    public TooltipAlignment rtl() {
      switch (this) {
        case TOOLTIP_ALIGN_LEFT:
          return TOOLTIP_ALIGN_RIGHT;
        case TOOLTIP_ALIGN_RIGHT:
          return TOOLTIP_ALIGN_LEFT;
        default:
          return this;
      }
    }

    /** This alignment first, then the others to try when it does not fit. */
    public List<TooltipAlignment> checkingOrder() {
      switch (this) {
        case TOOLTIP_ALIGN_LEFT:
          return Arrays.asList(TOOLTIP_ALIGN_LEFT, TOOLTIP_ALIGN_CENTER, TOOLTIP_ALIGN_RIGHT);
        case TOOLTIP_ALIGN_RIGHT:
          return Arrays.asList(TOOLTIP_ALIGN_RIGHT, TOOLTIP_ALIGN_CENTER, TOOLTIP_ALIGN_LEFT);
        default:
          return Arrays.asList(TOOLTIP_ALIGN_CENTER, TOOLTIP_ALIGN_LEFT, TOOLTIP_ALIGN_RIGHT);
      }
    }
  }

  /** Where a tooltip sits against its anchor. */
  public enum TooltipPosition {
    ABOVE_LEFT(TooltipAlignment.TOOLTIP_ALIGN_LEFT, TooltipGravity.TOOLTIP_ABOVE_ANCHOR),
    ABOVE_CENTER(TooltipAlignment.TOOLTIP_ALIGN_CENTER, TooltipGravity.TOOLTIP_ABOVE_ANCHOR),
    ABOVE_RIGHT(TooltipAlignment.TOOLTIP_ALIGN_RIGHT, TooltipGravity.TOOLTIP_ABOVE_ANCHOR),
    BELOW_LEFT(TooltipAlignment.TOOLTIP_ALIGN_LEFT, TooltipGravity.TOOLTIP_BELOW_ANCHOR),
    BELOW_CENTER(TooltipAlignment.TOOLTIP_ALIGN_CENTER, TooltipGravity.TOOLTIP_BELOW_ANCHOR),
    BELOW_RIGHT(TooltipAlignment.TOOLTIP_ALIGN_RIGHT, TooltipGravity.TOOLTIP_BELOW_ANCHOR);

    public final TooltipAlignment alignment;
    public final TooltipGravity gravity;

    TooltipPosition(TooltipAlignment alignment, TooltipGravity gravity) {
      this.alignment = alignment;
      this.gravity = gravity;
    }
  }

  /** The text, a string resource (0 for none). */
  public final int contentId;
  /** The text, when it is not a resource. */
  public final CharSequence contentText;
  /** The button's text resource, or -1 for no button. */
  public final int buttonTextId;
  /** What the button posts to the tutorial. */
  public final String buttonEvent;
  /** Colour resources of the background and of the close button. */
  public final int backgroundColor;
  public final int closeButtonColor;
  public final AnchorState anchorState;
  public final String tagAnchor;
  public final int idAnchor;
  public final TooltipPosition tooltipPosition;
  /** This step's number and the number of steps; 0 when the tutorial does not count steps. */
  public final int step;
  public final int stepCount;

  public TutorialState(int contentId, CharSequence contentText, int buttonTextId,
      String buttonEvent, int backgroundColor, int closeButtonColor, AnchorState anchorState,
      String tagAnchor, int idAnchor, TooltipPosition tooltipPosition, int step, int stepCount) {
    this.contentId = contentId;
    this.contentText = contentText;
    this.buttonTextId = buttonTextId;
    this.buttonEvent = buttonEvent;
    this.backgroundColor = backgroundColor;
    this.closeButtonColor = closeButtonColor;
    this.anchorState = anchorState;
    this.tagAnchor = tagAnchor;
    this.idAnchor = idAnchor;
    this.tooltipPosition = tooltipPosition;
    this.step = step;
    this.stepCount = stepCount;
  }

  public boolean hasNoContent() {
    return contentId == 0 && (contentText == null || contentText.length() == 0);
  }

  public boolean hasStep() {
    return step > 0 && stepCount > 0;
  }

  public CharSequence content(Resources resources) {
    return contentText != null ? contentText : resources.getText(contentId);
  }

  @Override public String toString() {
    return "TutorialState{content=" + (contentText != null ? contentText : contentId)
        + ", step=" + step + "/" + stepCount + ", anchor=" + anchorState + "}";
  }
}
