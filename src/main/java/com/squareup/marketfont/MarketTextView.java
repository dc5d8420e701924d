package com.squareup.marketfont;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A {@link android.widget.TextView} whose text is drawn the way the Market fonts want it. */
public class MarketTextView extends AppCompatTextView {
  public MarketTextView(Context context) {
    this(context, null);
  }

  public MarketTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    MarketUtils.configureOptimalPaintFlags(getPaint());
  }

  public MarketTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    MarketUtils.configureOptimalPaintFlags(getPaint());
  }
}
