/*
 * Builds the buyer-facing action bar, a RelativeLayout whose children come from one of two layouts
 * picked at construction: a tablet layout with a new-sale button, customer buttons and a left
 * flank, or a plain layout with an up glyph. Setters fill the total, subtitle, call to action and
 * ticket name, and hide each one whose text is blank. On tablets, onMeasure measures those
 * children again so the center column takes at most half the width and the flanks share the rest.
 * In tablet portrait with new sale shown, attaching to a window posts a drop of the center text
 * and a fade-in of the left flank, which run at once when view state was restored.
 */
package com.squareup.ui.buyer.actionbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Numbers;

import static android.animation.ObjectAnimator.ofFloat;
import static com.squareup.glyph.GlyphTypeface.Glyph.BACK_ARROW_LARGE;
import static com.squareup.glyph.GlyphTypeface.Glyph.CUSTOMER;
import static com.squareup.glyph.GlyphTypeface.Glyph.CUSTOMER_ADD;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setBackgroundResourceCompat;
import static com.squareup.util.Views.setVisibleOrGone;
import static java.lang.Math.max;
import static java.lang.Math.min;

public class BuyerActionBar extends RelativeLayout {
  /**
   * Fade-in length and delay for the left flank, and drop length and delay for the center text;
   * all are skipped (zero) once wasRecreated is set.
   */
  private static final int FADE_IN_TOTAL_DURATION_MS = 300;
  private static final int FADE_IN_TOTAL_DELAY_MS = 400;
  private static final int DROP_TOTAL_DURATION_MS = 300;
  private static final int DROP_TOTAL_DELAY_MS = 200;
  /**
   * Fraction of the bar's width the center column may take on a tablet before it is measured again
   * to fit.
   */
  private static final float MAX_TABLET_BLOCK_WIDTH = 0.5f;
  private static final int NEW_SALE_IMAGE_BACKGROUND_ID =
      R.drawable.marin_selector_black_transparent_fifty_border_white_transparent_twenty;

  /**
   * Resource flags and sizes are read once here, so the layout choice and animations follow the
   * configuration in force when the view was built.
   */
  private final boolean isTablet;
  private final boolean isPortrait;
  private final int marinGutterQuarter;
  private final int marinBuyerPerimeterGap;
  private final boolean showNewSale;

  private final TextView total;
  private final TextView subtitle;
  private final TextView orderTicketName;
  private final TextView callToAction;
  private Runnable dropAnimations;
  private Runnable fadeInAnimations;

  /**
   * These five are only found in whichever layout the constructor inflates, so the ones from the
   * other layout stay null; for example, upGlyphButton is null on a tablet with new sale shown.
   */
  private SquareGlyphView upGlyphButton;
  private TextView newSaleButton;
  private LinearLayout leftFlank;
  private SquareGlyphView customerButton;
  private SquareGlyphView customerAddCardButton;
  /**
   * Set when saved state is restored, so attach-time animations run with no delay and no duration.
   */
  private boolean wasRecreated;

  public BuyerActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources resources = getResources();
    isTablet = resources.getBoolean(R.bool.sq_is_tablet);
    isPortrait = resources.getBoolean(R.bool.sq_is_portrait);
    marinGutterQuarter = resources.getDimensionPixelSize(R.dimen.marin_gutter_quarter);
    // The perimeter gap only adds to the drop distance on tablets; phones use zero.
    marinBuyerPerimeterGap = isTablet ? resources.getDimensionPixelSize(R.dimen.marin_buyer_perimeter_gap) : 0;

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BuyerActionBar);
    showNewSale = a.getBoolean(R.styleable.BuyerActionBar_showNewSale, false);

    // Only tablets with the showNewSale attribute get the new-sale layout, and later tablet code
    // that touches leftFlank, newSaleButton or customerAddCardButton relies on this pairing.
    if (isTablet && showNewSale) {
      final View view = inflate(context, R.layout.buyer_flow_action_bar_new_sale, this);
      newSaleButton = findById(view, R.id.buyer_actionbar_new_sale_button);
      customerButton = findById(view, R.id.buyer_actionbar_customer_button);
      customerAddCardButton = findById(view,  R.id.buyer_actionbar_customer_add_card_button);
      leftFlank = findById(view, R.id.buyer_actionbar_left_flank);
    } else {
      inflate(context, R.layout.buyer_flow_action_bar, this);
      upGlyphButton = findById(this, R.id.buyer_actionbar_up_glyph);
    }

    // These four ids are looked up on this after inflating, so both layouts must define them.
    total = findById(this, R.id.buyer_actionbar_total);
    orderTicketName = findById(this, R.id.buyer_actionbar_name);
    subtitle = findById(this, R.id.buyer_actionbar_subtitle);
    callToAction = findById(this, R.id.buyer_actionbar_call_to_action);

    // The call-to-action attribute is read before recycle, since a TypedArray must not be used
    // after it is recycled.
    setCallToAction(a.getString(R.styleable.BuyerActionBar_callToAction));

    a.recycle();
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
    wasRecreated = true;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The flank is hidden first and only shown when the fade starts, so it never flashes at full
    // opacity; the drop is posted 200 ms before the fade, which comes at 400 ms.
    if (isTablet && showNewSale && isPortrait) {
      dropAnimations = this::dropAnimations;
      fadeInAnimations = this::fadeInAnimations;

      setVisibleOrGone(leftFlank, false);
      postDelayed(dropAnimations, wasRecreated ? 0 : DROP_TOTAL_DELAY_MS);
      postDelayed(fadeInAnimations, wasRecreated ? 0 : FADE_IN_TOTAL_DELAY_MS);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // Cancels any pending posts so the animations don't start on a detached view; when nothing was
    // posted the fields are still null.
    removeCallbacks(dropAnimations);
    removeCallbacks(fadeInAnimations);
    super.onDetachedFromWindow();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The early return also guarantees that leftFlank, used below, was inflated whenever
    // showNewSale is true.
    if (!isTablet) {
      // Only tablets need the custom column sizing below.
      return;
    }

    int max_h = getResources().getDimensionPixelSize(R.dimen.marin_min_height);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // For example, a 1000 px bar gives a 500 px pane, and an exact spec of 500 px, since a
    // non-negative child size under an EXACTLY mode yields exactly that size.
    int pane = (int) (width * MAX_TABLET_BLOCK_WIDTH);
    int pane_spec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, pane);

    int leftFlankHeight = (showNewSale) ? leftFlank.getMeasuredHeight() : 0;
    int height = max(total.getMeasuredHeight(), max(leftFlankHeight, orderTicketName.getMeasuredHeight()));
    // Every child gets the height of its tallest peer, capped at the marin_min_height dimension.
    int hInc = min(max_h, height);
    int hSpec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, hInc);

    // Size the center column (total and call-to-action) thresholded at MAX_TABLET_BLOCK_WIDTH.
    setMeasurements(total, pane, pane_spec, hSpec);

    // Size the order ticket name to fit one side of the remaining space.
    int flankWidth = (width - total.getMeasuredWidth()) / 2;
    // With width 1000 and a total 500 px wide, each flank gets (1000 - 500) / 2 = 250 px.
    int flank_spec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, flankWidth);
    if (orderTicketName.getVisibility() != GONE) {
      setMeasurements(orderTicketName, flankWidth, flank_spec, hSpec);
    }
    final boolean showNewSaleAndSaveCard = showNewSale && newSaleButton.getVisibility() != GONE
        && customerAddCardButton.getVisibility() != GONE;
    // When both the new-sale and save-card buttons are visible, the flank and ticket name may each
    // take half the width.
    if (showNewSaleAndSaveCard) {
      int leftFlankWidth = width / 2;
      int leftFlankWidth_spec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, leftFlankWidth);
      setMeasurements(leftFlank, leftFlankWidth, leftFlankWidth_spec, hSpec);
      // Also cap the order ticket name at half of the width.
      setMeasurements(orderTicketName, leftFlankWidth, leftFlankWidth_spec, hSpec);
      // Resize the center column (total and call-to-action); outside portrait it leaves
      // room for a flank on each side.
      int newWidth = width;
      // In landscape the total must leave room for a flank on each side: a 300 px flank in a 1000
      // px bar leaves 1000 - 600 = 400 px for the total.
      if (!isPortrait) {
        newWidth = width - (leftFlank.getMeasuredWidth() * 2);
      }
      int newSpec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, newWidth);
      setMeasurements(total, newWidth, newSpec, hSpec);
    } else if (showNewSale && newSaleButton.getVisibility() != GONE) {
      setMeasurements(leftFlank, flankWidth, flank_spec, hSpec);
    }
  }

  public void setTotal(CharSequence label) {
    total.setText(label);
    // Blank text makes the view GONE, which the tablet measuring then skips for the ticket name.
    total.setVisibility(isBlank(label) ? GONE : VISIBLE);
  }

  public void setSubtitle(CharSequence label) {
    subtitle.setText(label);
    subtitle.setVisibility(isBlank(label) ? GONE : VISIBLE);
  }

  public void setCallToAction(CharSequence label) {
    callToAction.setText(label);
    callToAction.setVisibility(isBlank(label) ? GONE : VISIBLE);
  }

  public void setTicketName(CharSequence ticketName) {
    orderTicketName.setText(ticketName);
    orderTicketName.setVisibility(isBlank(ticketName) ? GONE : VISIBLE);
    // Order numbers get the larger headline size in pixels; nothing here restores the earlier
    // size, so a later non-order name keeps the larger text.
    if (isTablet && Numbers.isOrderNumber(ticketName.toString())) {
      orderTicketName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimensionPixelSize(R.dimen.text_checkout_headline));
    }
  }

  public void setOnCustomerClicked(DebouncedOnClickListener listener) {
    customerButton.setOnClickListener(listener);
  }

  /**
   * The button is always made visible; the glyph shows whether a customer is already attached.
   */
  public void showCustomerButton(boolean hasCustomer) {
    customerButton.setVisibility(VISIBLE);
    customerButton.setGlyph(
        hasCustomer ? CUSTOMER : CUSTOMER_ADD);
  }

  public void setOnCustomerAddCardClicked(DebouncedOnClickListener listener) {
    customerAddCardButton.setOnClickListener(listener);
  }

  public void showCustomerAddCardButton(boolean visible) {
    setVisibleOrGone(customerAddCardButton, visible);
  }

  public void setOnUpGlyphClicked(DebouncedOnClickListener listener) {
    upGlyphButton.setOnClickListener(listener);
  }

  public void setOnNewSaleClicked(DebouncedOnClickListener listener) {
    newSaleButton.setOnClickListener(listener);
  }

  public void setNewSaleButtonText(String text) {
    newSaleButton.setText(text);
  }

  /** Switches text and glyphs to white and uses translucent button backgrounds, for display over an image. */
  public void setAppearanceForImageBackground() {
    // The colour is read from resources each call, and the customer buttons are only restyled when
    // their layout created them.
    final int white = getResources().getColor(R.color.marin_white);
    newSaleButton.setTextColor(white);
    total.setTextColor(white);
    subtitle.setTextColor(white);
    orderTicketName.setTextColor(white);
    callToAction.setTextColor(white);
    setBackgroundResourceCompat(newSaleButton, NEW_SALE_IMAGE_BACKGROUND_ID);

    if (customerButton != null) {
      customerButton.setGlyphColor(white);
      customerButton.setGlyph(customerButton.getGlyph());
      setBackgroundResourceCompat(customerButton, NEW_SALE_IMAGE_BACKGROUND_ID);
    }
    if (customerAddCardButton != null) {
      customerAddCardButton.setGlyphColor(white);
      customerAddCardButton.setGlyph(customerAddCardButton.getGlyph());
      setBackgroundResourceCompat(customerAddCardButton, NEW_SALE_IMAGE_BACKGROUND_ID);
    }
  }

  public void showBackArrow() {
    upGlyphButton.setGlyph(BACK_ARROW_LARGE);
  }

  /**
   * The hit rect is in this bar's coordinates, as View.getHitRect reports it relative to the
   * parent.
   */
  public void getNewSaleButtonRect(Rect outRect) {
    newSaleButton.getHitRect(outRect);
  }

  public TextView getNewSaleButton() {
    return newSaleButton;
  }

  public void getSaveCardButtonRect(Rect outRect) {
    customerAddCardButton.getHitRect(outRect);
  }

  public void hideUpButton() {
    setVisibleOrGone(upGlyphButton, false);
  }

  private void dropAnimations() {
    final int heightDifference;
    if (showNewSale) {
      // The center text moves down by its own height plus a quarter gutter: a 60 px total with a 4
      // px quarter gutter drops 64 px.
      heightDifference = total.getHeight() + marinGutterQuarter;
    } else {
      heightDifference = total.getHeight() + marinGutterQuarter + marinBuyerPerimeterGap;
    }

    // The three views animate from their layout top in Y, all by the same distance so they keep
    // their spacing.
    final ObjectAnimator totalAnimator = ofFloat(total, Y, total.getTop(),
        total.getTop() + heightDifference);
    final ObjectAnimator subtitleAnimator = ofFloat(subtitle, Y, subtitle.getTop(),
        subtitle.getTop() + heightDifference);
    final ObjectAnimator calltoActionAnimator = ofFloat(callToAction, Y, callToAction.getTop(),
        callToAction.getTop() + heightDifference);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(wasRecreated ? 0 : DROP_TOTAL_DURATION_MS);
    animatorSet.playTogether(totalAnimator, subtitleAnimator, calltoActionAnimator);
    animatorSet.start();
  }

  private void fadeInAnimations() {
    // Alpha goes from 0 to 1 with a decelerating curve; the flank is made visible in
    // onAnimationStart so it appears only once the fade begins.
    final ObjectAnimator leftFlankAnimation = ofFloat(leftFlank, View.ALPHA, 0, 1);
    leftFlankAnimation.setDuration(wasRecreated ? 0 : FADE_IN_TOTAL_DURATION_MS);
    leftFlankAnimation.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        setVisibleOrGone(leftFlank, true);
      }
    });
    leftFlankAnimation.setInterpolator(new DecelerateInterpolator());
    leftFlankAnimation.start();
  }

  /**
   * Only shrinks: a view wider than length is measured with spec, while a narrower one is measured
   * again at its own width with the shared height, so a 200 px view against a 250 px limit stays
   * 200 px.
   */
  private void setMeasurements(View view, int length, int spec, int hSpec) {
    int subViewWidth = view.getMeasuredWidth();
    if (subViewWidth > length) {
      view.measure(spec, hSpec);
    } else {
      // The view already fits; keep it at its current width.
      int wSpec = getChildMeasureSpec(View.MeasureSpec.EXACTLY, 0, subViewWidth);
      view.measure(wSpec, hSpec);
    }
  }
}
