package com.squareup.tutorialv2.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.squareup.sdk.reader.api.R;
import com.squareup.tutorialv2.api.TutorialState;

import java.util.Arrays;

/**
 * Attaches and positions a PopupWindow to an anchor view.
 */
class TutorialTooltipController {
  private final PopupWindow popup;
  private final int arrowMarginX;
  private final int arrowWidth;

  private View upArrow;
  private View downArrow;
  private int verticalOverflow;

  // Kept around to avoid allocation during alignToAnchor() calls
  private final int[] anchorScreenLocation = new int[2];
  private final Rect displayFrame = new Rect();

  TutorialTooltipController(PopupWindow popup, Resources resources) {
    this.popup = popup;
    this.arrowMarginX = resources.getDimensionPixelSize(R.dimen.tooltip_tip_margin_horizontal);
    this.arrowWidth = resources.getDimensionPixelOffset(R.dimen.tooltip_arrow_width);
  }

  /**
   * Binds the arrows to the top and bottom of the tooltip view so that {@link #alignToAnchor(View, TutorialState.TooltipPosition)}
   * can location them accurately
   * @param upArrow the view showing the up arrow separating the anchor on the top
   * @param downArrow the view showing the down arrow separating the anchor on the bottom
   */
  public void bindArrowViews(View upArrow, View downArrow) {
    // Arrows must be bound before alignToAnchor runs, because positioning sets their visibility
    // and translation.
    this.upArrow = upArrow;
    this.downArrow = downArrow;
  }

  /**
   * Nulls out the up and down arrow views.
   */
  public void unbindArrowViews() {
    this.upArrow = null;
    this.downArrow = null;
  }

  /**
   * Increase or decreases the allowed amount of vertical overflow when attempting to fit the PopupWindow
   * on the screen.
   *
   * @param overflowPixels the number of pixels to increase or decrease the vertical clipping bounds for
   */
  public void setVerticalOverflow(int overflowPixels) {
    verticalOverflow = overflowPixels;
  }

  /**
   * Attempts to positions the tip or banner window to fit the bounds of the screen and relative to their anchor,
   * giving preference to the {@code position}'s {@link TutorialState.TooltipPosition#alignment} and
   * {@link TutorialState.TooltipPosition#gravity} but giving up those preferences if the window doesn't fit
   * on the screen.
   *
   * @param target the anchor to compute alignment for. if View#isAttachedToWindow returns false, positioning is assumed
   *               to be incorrect and no positioning will be computed.
   * @param position the ideal alignment and gravity that is preferred, this method may not compute layout with that
   *                 parameters if they do not fit on screen
   */
  public void alignToAnchor(View target, TutorialState.TooltipPosition position) {
    if (target == null) return;

    // If the view is detached, its height and width will be wrong.
    if (!target.isAttachedToWindow()) return;

    // The popup's window layout params are read and then changed in place. lp.x and lp.y end up as
    // screen coordinates.
    ViewGroup viewGroup = (ViewGroup) popup.getContentView().getRootView();
    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) viewGroup.getLayoutParams();

    // Perform layout work
    int popupWidth = lp.width;
    // The width comes from the layout params and may be MATCH_PARENT. The height comes from the
    // last measure pass.
    int popupHeight = viewGroup.getMeasuredHeight();
    int anchorHeight = target.getHeight();
    int anchorWidth = target.getWidth();
    View anchorRoot = target.getRootView();
    target.getLocationOnScreen(anchorScreenLocation);

    anchorRoot.getWindowVisibleDisplayFrame(displayFrame);
    // Overflow widens the vertical fit bounds. For example, an overflow of 20 on a frame from 0 to
    // 1000 allows -20 to 1020.
    displayFrame.top -= verticalOverflow;
    displayFrame.bottom += verticalOverflow;

    TutorialState.TooltipAlignment alignment = position.alignment;
    boolean isAnchorRightToLeftDirection = target.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    if (isAnchorRightToLeftDirection) {
      // Alignment is mirrored for right-to-left anchors before any fitting is tried.
      alignment = alignment.rtl();
    }

    if (popupWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
      align(alignment, lp, popupWidth, anchorWidth, displayFrame.left, displayFrame.right);
    } else {
      // When the tooltip is ALWAYS on the same side of the screen, we don't need to realign it,
      // only the arrows.
      alignArrows(alignment, lp.x, target.getMeasuredWidth());
    }
    determineGravity(position.gravity, lp, popupHeight, anchorHeight, displayFrame.top, displayFrame.bottom);

    // START | TOP makes lp.x and lp.y offsets from the top-left, which matches the screen
    // coordinates computed above. A width and height of -1 keep the current size.
    lp.gravity = Gravity.START | Gravity.TOP;
    popup.update(lp.x, lp.y, -1, -1, true);
  }

  private void determineGravity(TutorialState.TooltipGravity ideal, WindowManager.LayoutParams lp, int popupHeight, int anchorHeight, int top, int bottom) {
    // Tries the preferred gravity first, then its opposite, stopping at the first one that fits
    // vertically.
    for (TutorialState.TooltipGravity gravity : Arrays.asList(ideal, ideal.opposite())) {
      positionWithGravity(gravity, lp, popupHeight, anchorHeight);
      if (fitsVertical(lp, popupHeight, top, bottom)) {
        break;
      }
    }
  }

  /**
   * Example: an anchor at y=300 that is 50 tall, with a popup 200 tall. Below gives y=350 and
   * above gives y=100. Any other gravity uses y=300 and leaves the arrows as they were.
   */
  private void positionWithGravity(TutorialState.TooltipGravity gravity, WindowManager.LayoutParams lp, int popupHeight, int anchorHeight) {
    int offsetY = anchorHeight;
    switch (gravity) {
      case TOOLTIP_ABOVE_ANCHOR:
        offsetY = -popupHeight;
        upArrow.setVisibility(View.GONE);
        downArrow.setVisibility(View.VISIBLE);
        break;
      case TOOLTIP_BELOW_ANCHOR:
        upArrow.setVisibility(View.VISIBLE);
        downArrow.setVisibility(View.GONE);
        break;
      default:
        offsetY = 0;
        break;
    }
    lp.y = anchorScreenLocation[1] + offsetY;
  }

  private void align(TutorialState.TooltipAlignment alignment, WindowManager.LayoutParams lp, int popupWidth, int anchorWidth, int viewportLeft, int viewportRight) {
    // Alternatives are tried in alignment.checkingOrder(). Arrows are aligned only for the first
    // alternative that fits.
    for (TutorialState.TooltipAlignment ideal : alignment.checkingOrder()) {
      switch (ideal) {
        case TOOLTIP_ALIGN_LEFT:
          lp.x = anchorScreenLocation[0];
          break;

        case TOOLTIP_ALIGN_CENTER:
          // Example: an anchor at x=100 that is 80 wide, with a popup 200 wide, gives 100 + 40 -
          // 100 = 40.
          lp.x = anchorScreenLocation[0] + (anchorWidth / 2) - (popupWidth / 2);
          break;

        case TOOLTIP_ALIGN_RIGHT:
          // With the same numbers, right alignment gives 100 - 200 + 80 = -20.
          lp.x = anchorScreenLocation[0] - popupWidth + anchorWidth;
      }
      // Abort if a view fits, otherwise keep trying alternative positions.
      if (fitsHorizontal(lp, popupWidth, viewportLeft, viewportRight)) {
        alignArrows(ideal, lp.x, anchorWidth);
        break;
      }
    }
  }

  private void alignArrows(TutorialState.TooltipAlignment alignment, int popupX, int anchorWidth) {
    // The shift is the anchor's left edge relative to the popup, and left alignment keeps it as
    // is. For example, with the anchor at 100, the popup at 40, an anchor width of 80, an arrow
    // width of 20 and a margin of 8, center gives 60 + 30 - 8 = 82.
    int shift = anchorScreenLocation[0] - popupX;
    switch (alignment) {
      case TOOLTIP_ALIGN_RIGHT:
        shift += anchorWidth - arrowWidth - 2 * arrowMarginX;
        break;
      case TOOLTIP_ALIGN_CENTER:
        shift += (anchorWidth - arrowWidth) / 2 - arrowMarginX;
        break;
    }
    upArrow.setTranslationX(shift);
    downArrow.setTranslationX(shift);
  }

  private boolean fitsHorizontal(WindowManager.LayoutParams lp, int popupWidth, int viewportLeft, int viewportRight) {
    // Both edges must lie inside the viewport, and touching an edge counts as fitting.
    return (lp.x + popupWidth <= viewportRight) && (lp.x >= viewportLeft);
  }

  private boolean fitsVertical(WindowManager.LayoutParams lp, int popupHeight, int viewportTop, int viewportBottom) {
    return (lp.y + popupHeight <= viewportBottom) && (lp.y >= viewportTop);
  }
}
