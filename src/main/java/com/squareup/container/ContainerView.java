package com.squareup.container;

import android.content.Context;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import shadow.flow.TraversalCallback;

/**
 * The view a {@link ContainerPresenter} shows its layers in: a content layout always, and master,
 * card, full sheet and card-over-sheet layouts where the device's layout has them.
 */
public interface ContainerView {
  Context getContext();

  ViewGroup getContentLayout();

  @Nullable ViewGroup getMasterLayout();

  @Nullable ViewGroup getCardLayout();

  @Nullable ViewGroup getFullSheetLayout();

  @Nullable ViewGroup getCardOverSheetLayout();

  /** Shows or hides the card layout, then calls {@code callback}. */
  void setCardVisible(boolean visible, boolean animate, TraversalCallback callback);

  void setFullSheetVisible(boolean visible, boolean animate, TraversalCallback callback);

  void setCardOverSheetVisible(boolean visible, boolean animate, TraversalCallback callback);

  /** While true, touches and keys are swallowed: a traversal is under way. */
  boolean isInterceptingInputEvents();

  void interceptInputEvents(boolean intercept);
}
