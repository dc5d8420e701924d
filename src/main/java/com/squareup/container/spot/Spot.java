package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where on the screen a view comes from when it is shown, and where it goes when it leaves: the
 * animations the container plays when swapping one view for another. Spots are parceled with the
 * screen hints that name them, so each is a singleton with a {@link #forSpotSingleton} CREATOR.
 */
public abstract class Spot implements Parcelable {
  /** True when the incoming view is drawn over the outgoing one while they animate. */
  public final boolean isOverlay;

  protected Spot(boolean isOverlay) {
    this.isOverlay = isOverlay;
  }

  public void forwardIncomingAnimation(AnimatorSet set, ViewGroup hostContainer, View incomingView,
      View outgoingView) {
  }

  public void forwardOutgoingAnimation(AnimatorSet set, ViewGroup hostContainer, View incomingView,
      View outgoingView) {
  }

  public void backwardIncomingAnimation(AnimatorSet set, ViewGroup hostContainer,
      View incomingView, View outgoingView) {
  }

  public void backwardOutgoingAnimation(AnimatorSet set, ViewGroup hostContainer,
      View incomingView, View outgoingView) {
  }

  /** Adds the animations of a move in the given direction to {@code set}. */
  public final void addAnimations(boolean forward, AnimatorSet set, ViewGroup hostContainer,
      View incomingView, View outgoingView) {
    if (forward) {
      forwardIncomingAnimation(set, hostContainer, incomingView, outgoingView);
      forwardOutgoingAnimation(set, hostContainer, incomingView, outgoingView);
    } else {
      backwardIncomingAnimation(set, hostContainer, incomingView, outgoingView);
      backwardOutgoingAnimation(set, hostContainer, incomingView, outgoingView);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  /** Singletons write nothing; their CREATOR hands the instance back. */
  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  @Override public String toString() {
    return getClass().getSimpleName();
  }

  public static <T extends Spot> Parcelable.Creator<T> forSpotSingleton(final T instance) {
    return new Parcelable.Creator<T>() {
      @Override public T createFromParcel(Parcel source) {
        return instance;
      }

      @SuppressWarnings("unchecked")
      @Override public T[] newArray(int size) {
        return (T[]) java.lang.reflect.Array.newInstance(instance.getClass(), size);
      }
    };
  }
}
