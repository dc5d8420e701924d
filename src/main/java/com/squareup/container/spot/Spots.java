/*
 * Holds the singleton spots and the helpers they share to build animators. Each spot fills an
 * AnimatorSet through Spot's four hooks. Every animator runs for the platform's short animation
 * time, and all of them start together when the set starts. A hook a spot doesn't override adds
 * nothing, so the view it would move stays still.
 */
package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/** The spots screens are shown in. */
public final class Spots {
  private Spots() {
  }

  /** Swaps views in place, with no motion. */
  public static final Here HERE = Here.INSTANCE;
  /** Slides the new view in from the right and the old one out to the left; back reverses it. */
  public static final Right RIGHT = Right.INSTANCE;
  /** As {@link #RIGHT}, for screens whose action bar stays put; only the content moves. */
  public static final RightStableActionBar RIGHT_STABLE_ACTION_BAR = RightStableActionBar.INSTANCE;
  /** Slides the new view up from below, over the old one; back slides it down again. */
  public static final Below BELOW = Below.INSTANCE;
  /** As {@link #RIGHT}, on the buyer's screens. */
  public static final BuyerRight BUYER_RIGHT = BuyerRight.INSTANCE;
  /** Fades the new view in while it rises a little, over the old one; the buyer's screens. */
  public static final BuyerTweenY BUYER_TWEEN_Y = BuyerTweenY.INSTANCE;
  /** Grows the new view into place over the old one; back shrinks it away. */
  public static final GrowOver GROW_OVER = GrowOver.INSTANCE;

  /**
   * Milliseconds from the platform's config_shortAnimTime resource, looked up again for each
   * animator.
   */
  static long duration(View view) {
    return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  /**
   * Adds a TRANSLATION_X animator with no ordering against the others, so it starts with the rest
   * of the set.
   */
  static void slideX(AnimatorSet set, View view, float from, float to) {
    set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to)
        .setDuration(duration(view)));
  }

  static void slideY(AnimatorSet set, View view, float from, float to) {
    set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to)
        .setDuration(duration(view)));
  }

  /**
   * Overrides no hook, so addAnimations leaves the set empty and the views are swapped without
   * motion.
   */
  public static final class Here extends Spot {
    static final Here INSTANCE = new Here();
    /**
     * Returns INSTANCE from the parcel, so an unparceled Here is this same object.
     */
    public static final Parcelable.Creator<Here> CREATOR = forSpotSingleton(INSTANCE);

    private Here() {
      super(false);
    }
  }

  /** Horizontal slide shared by the right-hand spots. */
  abstract static class Horizontal extends Spot {
    Horizontal() {
      super(false);
    }

    /**
     * With a host 1080 wide, going forward moves the new view from 1080 to 0 while the old one
     * goes from 0 to -1080. Going back mirrors this: the new view moves from -1080 to 0 and the
     * old one from 0 to 1080.
     */
    @Override public void forwardIncomingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideX(set, in, host.getWidth(), 0);
    }

    @Override public void forwardOutgoingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideX(set, out, 0, -host.getWidth());
    }

    @Override public void backwardIncomingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideX(set, in, -host.getWidth(), 0);
    }

    @Override public void backwardOutgoingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideX(set, out, 0, host.getWidth());
    }
  }

  /**
   * Right, RightStableActionBar and BuyerRight move identically; as separate singletons, each
   * parcels back as its own type.
   */
  public static final class Right extends Horizontal {
    static final Right INSTANCE = new Right();
    public static final Parcelable.Creator<Right> CREATOR = forSpotSingleton(INSTANCE);

    private Right() {
    }
  }

  public static final class RightStableActionBar extends Horizontal {
    static final RightStableActionBar INSTANCE = new RightStableActionBar();
    public static final Parcelable.Creator<RightStableActionBar> CREATOR = forSpotSingleton(INSTANCE);

    private RightStableActionBar() {
    }
  }

  public static final class BuyerRight extends Horizontal {
    static final BuyerRight INSTANCE = new BuyerRight();
    public static final Parcelable.Creator<BuyerRight> CREATOR = forSpotSingleton(INSTANCE);

    private BuyerRight() {
    }
  }

  /**
   * An overlay with two hooks. Going forward, the new view rises over the still old view, from
   * 1920 to 0 in a host 1920 tall. Going back, the leaving view drops from 0 to 1920 and the view
   * beneath stays still.
   */
  public static final class Below extends Spot {
    static final Below INSTANCE = new Below();
    public static final Parcelable.Creator<Below> CREATOR = forSpotSingleton(INSTANCE);

    private Below() {
      super(true);
    }

    @Override public void forwardIncomingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideY(set, in, host.getHeight(), 0);
    }

    @Override public void backwardOutgoingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      slideY(set, out, 0, host.getHeight());
    }
  }

  public static final class BuyerTweenY extends Spot {
    static final BuyerTweenY INSTANCE = new BuyerTweenY();
    public static final Parcelable.Creator<BuyerTweenY> CREATOR = forSpotSingleton(INSTANCE);

    private BuyerTweenY() {
      super(true);
    }

    /**
     * Fade and rise run together through with. The rise is a tenth of the host's height, so in a
     * host 1920 tall the view starts 192 below its place.
     */
    @Override public void forwardIncomingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      long duration = duration(in);
      set.play(ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(in, View.TRANSLATION_Y, host.getHeight() / 10f, 0f)
              .setDuration(duration));
    }

    @Override public void backwardOutgoingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      // Reverses the entry: fades out while sinking from 0 to a tenth of the host's height.
      long duration = duration(out);
      set.play(ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(out, View.TRANSLATION_Y, 0f, host.getHeight() / 10f)
              .setDuration(duration));
    }
  }

  public static final class GrowOver extends Spot {
    static final GrowOver INSTANCE = new GrowOver();
    public static final Parcelable.Creator<GrowOver> CREATOR = forSpotSingleton(INSTANCE);

    private GrowOver() {
      super(true);
    }

    @Override public void forwardIncomingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      long duration = duration(in);
      // Scales both axes from 0.8 to 1 while fading in, all at once; with the default pivot at the
      // view's center, the view grows from its middle.
      set.play(ObjectAnimator.ofFloat(in, View.SCALE_X, 0.8f, 1f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(in, View.SCALE_Y, 0.8f, 1f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f).setDuration(duration));
    }

    @Override public void backwardOutgoingAnimation(AnimatorSet set, ViewGroup host, View in,
        View out) {
      long duration = duration(out);
      // Reverses the entry: the view shrinks to 0.8 and fades out, while the view beneath stays
      // still.
      set.play(ObjectAnimator.ofFloat(out, View.SCALE_X, 1f, 0.8f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(out, View.SCALE_Y, 1f, 0.8f).setDuration(duration))
          .with(ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f).setDuration(duration));
    }
  }
}
