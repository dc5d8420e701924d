/*
 * Lists its presenter's messages as white rows on a red bar. Attaching to the window hands this
 * view to the presenter, which pushes the current errors through show(); detaching takes it back.
 */
package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Map;
import javax.inject.Inject;

/** A bar at the top of a screen listing the errors its {@link ErrorsBarPresenter} holds. */
public class ErrorsBarView extends LinearLayout {
  public interface Component {
    void inject(ErrorsBarView view);
  }

  /**
   * Filled by injection through Component or by setPresenter. If it is still null on attach, the
   * bar is never updated.
   */
  @Inject ErrorsBarPresenter presenter;

  public ErrorsBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setPresenter(ErrorsBarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (presenter != null) presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super, so the presenter stops pushing to it before it leaves the
    // window.
    if (presenter != null) presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void show(Map<String, CharSequence> errors) {
    // Rows are rebuilt from scratch on every update, in the map's iteration order.
    removeAllViews();
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    for (CharSequence message : errors.values()) {
      TextView text = new TextView(getContext());
      text.setText(message);
      text.setPadding(pad, pad / 2, pad, pad / 2);
      text.setTextColor(0xFFFFFFFF);
      addView(text);
    }
    setBackgroundColor(0xFFCF2E2E);
    // An empty map hides the whole bar.
    setVisibility(errors.isEmpty() ? GONE : VISIBLE);
  }
}
