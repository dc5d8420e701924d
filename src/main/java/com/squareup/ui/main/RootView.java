package com.squareup.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.squareup.dagger.Components;
import shadow.flow.TraversalCallback;

/**
 * The main activity's root view: the content layout, with the card, full sheet and
 * card-over-sheet layouts stacked over it (each hidden until a screen of its layer shows). While
 * a traversal runs it swallows input.
 */
public class RootView extends FrameLayout implements MainActivityScope.View {
  private final FrameLayout content;
  private final FrameLayout card;
  private final FrameLayout fullSheet;
  private final FrameLayout cardOverSheet;
  private boolean intercepting;
  private boolean fullScreen;
  private MainActivityContainer container;

  public RootView(Context context) {
    this(context, null);
  }

  public RootView(Context context, AttributeSet attrs) {
    super(context, attrs);
    content = layer(context, true);
    card = layer(context, false);
    fullSheet = layer(context, false);
    cardOverSheet = layer(context, false);
  }

  private FrameLayout layer(Context context, boolean visible) {
    FrameLayout layer = new FrameLayout(context);
    layer.setVisibility(visible ? VISIBLE : GONE);
    addView(layer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return layer;
  }

  /**
   * The container shows its screens in this view while it is attached. The activity's scope may be
   * gone by the time the window goes, so the container found on attach is the one left.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    container = container();
    container.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    container.dropView(this);
    super.onDetachedFromWindow();
  }

  private MainActivityContainer container() {
    return Components.componentInParent(getContext(), Component.class).mainActivityContainer();
  }

  /** What the root view takes from the main activity's component. */
  public interface Component {
    MainActivityContainer mainActivityContainer();
  }

  @Override public ViewGroup getContentLayout() {
    return content;
  }

  @Override @Nullable public ViewGroup getMasterLayout() {
    return null;
  }

  @Override public ViewGroup getCardLayout() {
    return card;
  }

  @Override public ViewGroup getFullSheetLayout() {
    return fullSheet;
  }

  @Override public ViewGroup getCardOverSheetLayout() {
    return cardOverSheet;
  }

  @Override public void setCardVisible(boolean visible, boolean animate,
      TraversalCallback callback) {
    show(card, visible, callback);
  }

  @Override public void setFullSheetVisible(boolean visible, boolean animate,
      TraversalCallback callback) {
    show(fullSheet, visible, callback);
  }

  @Override public void setCardOverSheetVisible(boolean visible, boolean animate,
      TraversalCallback callback) {
    show(cardOverSheet, visible, callback);
  }

  private void show(FrameLayout layer, boolean visible, TraversalCallback callback) {
    layer.setVisibility(visible ? VISIBLE : GONE);
    callback.onTraversalCompleted();
  }

  @Override public boolean isInterceptingInputEvents() {
    return intercepting;
  }

  @Override public void interceptInputEvents(boolean intercept) {
    intercepting = intercept;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    return intercepting || super.dispatchTouchEvent(event);
  }

  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    return intercepting || super.dispatchKeyEvent(event);
  }

  public boolean isFullScreen() {
    return fullScreen;
  }

  @Override public void startEnterFullScreen() {
    fullScreen = true;
    setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
  }

  @Override public void finishEnterFullScreen() {
    requestLayout();
  }

  @Override public void hideSoftKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
  }
}
