package com.squareup.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import java.util.List;

/** Small helpers for finding, showing, measuring and inflating views. */
public final class Views {
  private Views() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findById(View view, int id) {
    return (T) view.findViewById(id);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T inflate(int layoutId, ViewGroup parent) {
    return (T) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
    return (T) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
  }

  public static void setVisibleOrGone(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setVisibleOrInvisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /** Shows the text, or hides the view when the text is empty. */
  public static void setTextAndVisibility(TextView view, CharSequence text) {
    view.setText(text);
    setVisibleOrGone(view, text != null && text.length() > 0);
  }

  public static void setBackgroundResourceCompat(View view, int resId) {
    // setBackgroundResource drops the padding on old platforms; keep it.
    int left = view.getPaddingLeft();
    int top = view.getPaddingTop();
    int right = view.getPaddingRight();
    int bottom = view.getPaddingBottom();
    view.setBackgroundResource(resId);
    view.setPadding(left, top, right, bottom);
  }

  public static boolean isAttachedToWindowCompat(View view) {
    return view.isAttachedToWindow();
  }

  public static int generateViewId() {
    return View.generateViewId();
  }

  public static void hideSoftKeyboard(View view) {
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void showSoftKeyboard(View view) {
    showSoftKeyboard(view, false);
  }

  /** With {@code requestFocus} the view takes focus first, as the keyboard types into it. */
  public static void showSoftKeyboard(View view, boolean requestFocus) {
    if (requestFocus) view.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  public static int getVerticalMargins(View view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
      return margins.topMargin + margins.bottomMargin;
    }
    return 0;
  }

  public static Point getDisplaySize(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    wm.getDefaultDisplay().getSize(size);
    return size;
  }

  /** The enum at {@code index}'s int value as an ordinal into {@code values}, else the default. */
  public static <T extends Enum<T>> T getEnum(TypedArray array, int index, List<T> values,
      T defaultValue) {
    int ordinal = array.getInt(index, -1);
    if (ordinal < 0 || ordinal >= values.size()) return defaultValue;
    return values.get(ordinal);
  }

  /** True under an instrumentation run (a test runner on the class path). */
  public static boolean noAnimationsForInstrumentation() {
    return RobolectricState.IN_ROBOLECTRIC_TESTS;
  }

  public static void fadeIn(View view, long durationMs) {
    view.setAlpha(0f);
    view.setVisibility(View.VISIBLE);
    ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(durationMs).start();
  }

  /** Runs {@code onDetach} once, the next time {@code view} is detached from its window. */
  public static void onDetach(View view, final Runnable onDetach) {
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override public void onViewAttachedToWindow(View v) {
      }

      @Override public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        onDetach.run();
      }
    });
  }

  /**
   * Calls back as soon as the view has a size: right away when it is already measured, else on
   * the first pre-draw after layout.
   */
  public static void waitForMeasure(final View view, final OnMeasuredCallback callback) {
    int width = view.getWidth();
    int height = view.getHeight();
    if (width > 0 && height > 0) {
      callback.onMeasured(view, width, height);
      return;
    }
    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) observer.removeOnPreDrawListener(this);
        callback.onMeasured(view, view.getWidth(), view.getHeight());
        return true;
      }
    });
  }
}
